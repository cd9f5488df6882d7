/* Stand-in for the AppLovin SDK entry point: there is no ad network to initialize. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    /**
     * Empty; AppLovin's starts the SDK.
     */
    public static void initializeSdk(Context context) {
    }
}
