/*
 * Screen of two link tasks. onCreate fills each row's coin label from SaveData, hides rows that
 * have no link, and routes all four clickable views to onClick. onClick tells the views apart by
 * identity. A tap on a task plays the pop-up animation, writes a marker into a static field of
 * FirstLoad, then opens the stored link.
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
 * The Telegram and YouTube tasks with their coins. A tap opens the stored link and marks the task
 * in FirstLoad.IsTelegramYouTube, so the home screen claims the coins when the user is back there.
 * A task whose stored link is empty is not offered.
 */
public class VerifyAndEarn extends AppCompatActivity implements View.OnClickListener {

    Context context;
    ImageView img_back;
    ImageView img_notification;
    LinearLayout divTelegram;
    LinearLayout divYoutube;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_and_earn);
        context = this;

        LinearLayout divMain = findViewById(R.id.divMain);
        LinearLayout AdLinear = findViewById(R.id.AdLinear);
        Button btnBanner = findViewById(R.id.btnBanner);
        TextView lblTelegramCoin = findViewById(R.id.lblTelegramCoin);
        TextView lblYoutubeCoin = findViewById(R.id.lblYoutubeCoin);
        img_back = findViewById(R.id.img_back);
        img_notification = findViewById(R.id.img_notification);
        divTelegram = findViewById(R.id.divTelegram);
        divYoutube = findViewById(R.id.divYoutube);

        GetServices.SetLayoutFont(context, divMain);
        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);

        // The coins are shown as "+ N Coins", with N taken as stored text; a stored "50" gives "+
        // 50 Coins".
        lblTelegramCoin.setText("+ " + SaveData.getTelegramCoin(context) + " Coins");
        lblYoutubeCoin.setText("+ " + SaveData.getYoutubeCoin(context) + " Coins");
        // A hidden row cannot be tapped, so its link is never opened.
        if (SaveData.getTelegramLink(context).equalsIgnoreCase("")) {
            divTelegram.setVisibility(View.GONE);
        }
        if (SaveData.getYoutubeLink(context).equalsIgnoreCase("")) {
            divYoutube.setVisibility(View.GONE);
        }

        // Listeners are set on hidden rows too; they only take effect when the row is visible.
        img_back.setOnClickListener(this);
        img_notification.setOnClickListener(this);
        divTelegram.setOnClickListener(this);
        divYoutube.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == img_back) {
            finish();
        }

        if (v == img_notification) {
            startActivity(new Intent(context, NewsActivity.class));
            GetServices.ShowInterstitialAd1(context);
        }

        if (v == divTelegram) {
            GetServices.AnimationPopUp(v);
            // The marker is set before OpenUrl, so it is in place whatever OpenUrl starts. A later
            // tap on the other task overwrites it, so only the last task tapped is kept.
            FirstLoad.IsTelegramYouTube = "telegram";
            GetServices.OpenUrl(context, SaveData.getTelegramLink(context));
        }

        if (v == divYoutube) {
            GetServices.AnimationPopUp(v);
            // Same order as for the first task: the marker is set before the link opens.
            FirstLoad.IsTelegramYouTube = "youtube";
            GetServices.OpenUrl(context, SaveData.getYoutubeLink(context));
        }
    }
}
