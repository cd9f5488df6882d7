/*
 * Wraps the "data" array of help and support entries; getData is null when the key is missing.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HelpsupportResponse {

    @SerializedName("data")
    private List<HelpsupoerData> data;

    public List<HelpsupoerData> getData() {
        return data;
    }
}
