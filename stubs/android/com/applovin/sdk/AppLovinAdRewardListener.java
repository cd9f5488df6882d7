/* Stand-in for AppLovin's AppLovinAdRewardListener: a parameter type of show(); the app passes null. */
package com.applovin.sdk;

/**
 * No methods here; AppLovin's declares the reward verification callbacks.
 */
public interface AppLovinAdRewardListener {
}
