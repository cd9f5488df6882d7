/* Stand-in for AppLovin's AppLovinAdClickListener: a parameter type of show(); the app passes null. */
package com.applovin.sdk;

/**
 * No methods here; AppLovin's declares adClicked.
 */
public interface AppLovinAdClickListener {
}
