/*
 * Holds the list of strings under the JSON key "MyPrm", which is capitalised as it stands.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPrm {

    @SerializedName("MyPrm")
    private List<String> myPrm;

    public List<String> getMyPrm() {
        return myPrm;
    }
}
