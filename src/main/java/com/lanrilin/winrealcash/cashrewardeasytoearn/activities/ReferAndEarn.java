/*
 * Shows the stored referral code and lets the user copy it or share it in a text message. onCreate
 * sets the fonts and the banner ad, fills in the code and builds shareMsg once. It then routes all
 * four clickable views to onClick, which compares the clicked view by identity with each field.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;

/**
 * Shows the user's referral code, with copy and share as on the earning profile.
 */
public class ReferAndEarn extends AppCompatActivity implements View.OnClickListener {

    Context context;
    ImageView img_back;
    ImageView img_notification;
    TextView txt_referal;
    Button btnCopy;
    Button btnShare;
    /**
     * Built once in onCreate from the app name, the package name and the referral code as stored
     * at that moment. A code changed later is not in it until the screen is recreated.
     */
    String shareMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refer_and_earn);
        context = this;

        LinearLayout divMain = findViewById(R.id.divMain);
        LinearLayout AdLinear = findViewById(R.id.AdLinear);
        Button btnBanner = findViewById(R.id.btnBanner);
        img_back = findViewById(R.id.img_back);
        img_notification = findViewById(R.id.img_notification);
        txt_referal = findViewById(R.id.txt_referal);
        btnCopy = findViewById(R.id.btnCopy);
        btnShare = findViewById(R.id.btnShare);

        GetServices.SetLayoutFont(context, divMain);
        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);

        // onClick reads the code from SaveData again when copying, so copy uses the current stored
        // value while shareMsg keeps the value read here.
        txt_referal.setText(SaveData.getReferralCode(context));
        shareMsg = "Hello Friends, " + getString(R.string.app_name) + " is Earning app with Rupee and Dollar Both and Also Earn with PayTm, PayPal Keep Share With Your Friend/Relative/AnyOne to Fast Earning. Thank You  \n Url : https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n Referral Code : " + SaveData.getReferralCode(context);

        img_back.setOnClickListener(this);
        img_notification.setOnClickListener(this);
        btnCopy.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, not else-ifs; v matches at most one field, so only one
        // branch runs.
        if (v == img_back) {
            finish();
        }

        if (v == img_notification) {
            startActivity(new Intent(context, NewsActivity.class));
            // The interstitial is requested after the news screen has been started.
            GetServices.ShowInterstitialAd1(context);
        }

        if (v == btnCopy) {
            GetServices.AnimationPopUp(v);
            GetServices.CopyToClipboard(SaveData.getReferralCode(context), context);
        }

        if (v == btnShare) {
            GetServices.AnimationPopUp(v);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
            // createChooser shows the picker every time, even when one app is set as the default
            // for text/plain sends.
            startActivity(Intent.createChooser(sharingIntent, "Share Via"));
        }
    }
}
