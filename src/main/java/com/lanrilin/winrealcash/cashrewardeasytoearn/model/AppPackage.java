/*
 * Holds the app update info from the user data response: whether the update is forced, the version
 * code and the link, read through getters only.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.model;

import com.google.gson.annotations.SerializedName;

public class AppPackage {

    /**
     * false when the JSON lacks "hard_update", since a primitive boolean keeps its default.
     */
    @SerializedName("hard_update")
    private boolean hardUpdate;

    @SerializedName("version_code")
    private int versionCode;

    @SerializedName("url")
    private String url;

    public boolean getHardUpdate() {
        return hardUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }
}
