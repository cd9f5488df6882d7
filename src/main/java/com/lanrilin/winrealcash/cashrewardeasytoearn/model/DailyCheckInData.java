/*
 * One entry of the daily check-in list, with its id, task name, status, type and coin reward as
 * Gson reads them from the response. Every field is a boxed type, so a key missing from the JSON
 * leaves that getter returning null.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.model;

import com.google.gson.annotations.SerializedName;

public class DailyCheckInData {

    @SerializedName("id")
    private Integer id;

    @SerializedName("task_name")
    private String taskName;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    @SerializedName("coin")
    private Integer coin;

    public Integer getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public Integer getCoin() {
        return coin;
    }
}
