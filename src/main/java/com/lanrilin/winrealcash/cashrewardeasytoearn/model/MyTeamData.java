/*
 * One team member row, with the user name and email, from the my team response.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.model;

import com.google.gson.annotations.SerializedName;

public class MyTeamData {

    @SerializedName("user_name")
    private String userName;

    @SerializedName("email_id")
    private String emailId;

    public String getUserName() {
        return userName;
    }

    public String getEmailId() {
        return emailId;
    }
}
