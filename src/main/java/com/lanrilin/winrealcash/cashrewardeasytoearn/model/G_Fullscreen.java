/*
 * Holds one interstitial ad unit key from the "g_interstitial" list of the user data.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.model;

import com.google.gson.annotations.SerializedName;

public class G_Fullscreen {

    @SerializedName("key")
    private String key;

    public String getKey() {
        return key;
    }
}
