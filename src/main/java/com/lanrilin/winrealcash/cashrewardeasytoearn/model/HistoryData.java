/*
 * One redeem history row: plan type, amount, mobile number, date, status and remark, with the same
 * field names that WalletFragment sends in its redeem request. The date and status stay strings as
 * the server sent them, and missing keys read as null.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.model;

import com.google.gson.annotations.SerializedName;

public class HistoryData {

    @SerializedName("plan_type")
    private String planType;

    @SerializedName("amount")
    private Integer amount;

    @SerializedName("mobile_no")
    private String mobileNo;

    @SerializedName("date")
    private String date;

    @SerializedName("status")
    private String status;

    @SerializedName("remark")
    private String remark;

    public String getPlanType() {
        return planType;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }
}
