/*
 * The user part of the user data response: the balance, the Telegram and YouTube links with their
 * coin rewards, the rs and doller values, the referral code and the mobile number. Every number is
 * a boxed Integer, so a key the server leaves out reads as null, and unboxing it would throw.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.model;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * The same key the redeem response returns inside its data object.
     */
    @SerializedName("final_balance")
    private Integer finalBalance;

    @SerializedName("telegram_url")
    private String telegramUrl;

    @SerializedName("telegram_coin")
    private Integer telegramCoin;

    @SerializedName("youtube_url")
    private String youtubeUrl;

    @SerializedName("youtube_coin")
    private Integer youtubeCoin;

    @SerializedName("rs")
    private Integer rs;

    @SerializedName("doller")
    private Integer doller;

    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("mobile_no")
    private String mobileNo;

    public Integer getFinalBalance() {
        return finalBalance;
    }

    public String getTelegramUrl() {
        return telegramUrl;
    }

    public Integer getTelegramCoin() {
        return telegramCoin;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public Integer getYoutubeCoin() {
        return youtubeCoin;
    }

    public Integer getRs() {
        return rs;
    }

    public Integer getDoller() {
        return doller;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
