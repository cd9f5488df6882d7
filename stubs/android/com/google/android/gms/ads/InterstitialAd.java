/*
 * Stand-in for Google Mobile Ads' InterstitialAd: no ad network; reports load/show events on the
 * main looper so the app's code runs. A non-empty ad unit id loads, an empty one fails with no
 * fill; show() of a loaded ad opens and closes it (leaving the app first when
 * leaveApplicationOnShow is set).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    public static boolean leaveApplicationOnShow = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Google's throws when no unit id is set; this one never checks.
     */
    public void loadAd(AdRequest request) {
        final boolean filled = !TextUtils.isEmpty(adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = filled;
                if (adListener == null) {
                    return;
                }
                if (filled) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /**
     * Nothing is displayed, unlike Google's ad, which stays open until the user closes it.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final boolean leave = leaveApplicationOnShow;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                adListener.onAdOpened();
                if (leave) {
                    adListener.onAdLeftApplication();
                }
                adListener.onAdClosed();
            }
        });
    }
}
