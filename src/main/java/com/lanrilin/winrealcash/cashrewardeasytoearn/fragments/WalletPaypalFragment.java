/*
 * Changes only PlanType and Amounts in the constructor, before onViewCreated reads them to set up
 * the page.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.fragments;

/**
 * Wallet page for PayPal: WalletFragment with the PayPal plan type and dollar amounts. Its own
 * binding fills the fields inherited from WalletFragment.
 */
public class WalletPaypalFragment extends WalletFragment {

    public WalletPaypalFragment() {
        PlanType = "PayPal";
        Amounts = new int[]{1, 2, 5, 10};
    }
}
