/*
 * Wraps the "data" array of redeem history rows; getData is null when the key is missing.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryResponse {

    @SerializedName("data")
    private List<HistoryData> data;

    public List<HistoryData> getData() {
        return data;
    }
}
