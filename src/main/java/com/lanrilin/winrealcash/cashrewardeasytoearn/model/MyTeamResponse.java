/*
 * Wraps the "data" array of team members; getData is null when the key is missing.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyTeamResponse {

    @SerializedName("data")
    private List<MyTeamData> data;

    public List<MyTeamData> getData() {
        return data;
    }
}
