/*
 * Holds the whole login payload: the user, the session token, the Google app id, the four lists of
 * ad unit keys and the update package. Each list wraps single-key objects, so a caller reads a key
 * through index and getKey, and an absent list is null.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserData {

    @SerializedName("user")
    private User user;

    /**
     * Likely the value sent later as the "token" header, though the storing code is not in this
     * document.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("google_app_id")
    private String googleAppId;

    @SerializedName("g_banner")
    private List<G_Banner> gBanner;

    @SerializedName("g_interstitial")
    private List<G_Fullscreen> gInterstitial;

    @SerializedName("g_video")
    private List<G_Video> gVideo;

    @SerializedName("g_native")
    private List<G_Native> gNative;

    /**
     * The JSON key is "package", a Java keyword, so the field has another name and SerializedName
     * maps it.
     */
    @SerializedName("package")
    private AppPackage appPackage;

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public String getGoogleAppId() {
        return googleAppId;
    }

    public List<G_Banner> getGBanner() {
        return gBanner;
    }

    public List<G_Fullscreen> getGInterstitial() {
        return gInterstitial;
    }

    public List<G_Video> getGVideo() {
        return gVideo;
    }

    public List<G_Native> getGNative() {
        return gNative;
    }

    public AppPackage getPackage() {
        return appPackage;
    }
}
