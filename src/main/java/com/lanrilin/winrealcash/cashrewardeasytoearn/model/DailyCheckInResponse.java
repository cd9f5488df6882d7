/*
 * Wraps the "data" array of the daily check-in response; getData is null when the key is missing.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyCheckInResponse {

    @SerializedName("data")
    private List<DailyCheckInData> data;

    public List<DailyCheckInData> getData() {
        return data;
    }
}
