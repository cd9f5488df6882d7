/* Stand-in for AppLovin's AppLovinAdDisplayListener: a parameter type of show(); the app passes null. */
package com.applovin.sdk;

/**
 * No methods here; AppLovin's declares adDisplayed and adHidden.
 */
public interface AppLovinAdDisplayListener {
}
