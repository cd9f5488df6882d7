/* Stand-in for AppLovin's AppLovinAdLoadListener: told when the stand-in video is loaded or not. */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
