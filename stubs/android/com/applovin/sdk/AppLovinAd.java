/* Stand-in for AppLovin's AppLovinAd: the handle the stand-in video hands to its listeners. */
package com.applovin.sdk;

/**
 * No methods here, unlike AppLovin's ad interface.
 */
public interface AppLovinAd {
}
