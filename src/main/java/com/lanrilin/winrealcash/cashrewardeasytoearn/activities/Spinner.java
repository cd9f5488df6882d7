/*
 * Shows the balance, a remaining-spins count and a wheel of twelve items. A tap on the wheel's
 * centre or on the spin text opens SpinActivity for a result, sending remaining_count. When
 * SpinActivity finishes with result code 1995, its "spin_count" extra replaces the count and the
 * balance is read again from SaveData. ButterKnife's @OnClick wires back and notification, while
 * this class's onClick handles the two spin triggers.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.spinner.WheelView;
import com.lanrilin.winrealcash.cashrewardeasytoearn.spinner.WheelViewData.WheelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily spin screen. It shows the balance, the remaining spins and the wheel; a tap on the wheel's
 * centre or on "Spin now" opens SpinActivity, which spins and credits, and reports the remaining
 * spins back with result code 1995.
 */
public class Spinner extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.divMain)
    LinearLayout divMain;
    @BindView(R.id.lblBalance)
    TextView lblBalance;
    @BindView(R.id.lblComplete)
    TextView lblComplete;
    @BindView(R.id.myWheel)
    WheelView myWheel;
    @BindView(R.id.imgCenter)
    ImageView imgCenter;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    @BindView(R.id.txtSpin)
    TextView txtSpin;

    // The AppLovin native ad views: bound, but kept hidden (GONE) by the layout.
    @BindView(R.id.divNativeAd)
    FrameLayout divNativeAd;
    @BindView(R.id.layoutAppLovinNative)
    LinearLayout layoutAppLovinNative;
    @BindView(R.id.appIcon)
    ImageView appIcon;
    @BindView(R.id.appRating)
    ImageView appRating;
    @BindView(R.id.appTitleTextView)
    TextView appTitleTextView;
    @BindView(R.id.appDescriptionTextView)
    TextView appDescriptionTextView;
    @BindView(R.id.appDownloadButton)
    Button appDownloadButton;
    @BindView(R.id.mediaViewPlaceholder)
    FrameLayout mediaViewPlaceholder;

    /**
     * Holds the activity itself, for calls into GetServices and SaveData.
     */
    Context context;

    /**
     * Remaining spins passed to SpinActivity as "remaining_count". It starts at the server's daily
     * count and then follows the "spin_count" each finished spin returns.
     */
    String remaining_count = "10";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinner);
        // Must come after setContentView, because binding looks up the @BindView ids in the
        // content just set.
        ButterKnife.bind(this);
        context = this;

        GetServices.SetLayoutFont(context, divMain);
        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);

        myWheel.setData(WheelItems(context));
        lblBalance.setText(SaveData.getBalance(context));
        // Before any spin, the label shows the field's starting value "10".
        lblComplete.setText(remaining_count);

        imgCenter.setOnClickListener(this);
        txtSpin.setOnClickListener(this);
    }

    /**
     * The same twelve items, in the same order and colours, as SpinActivity and BumperSpinActivity
     * put on their wheels.
     */
    public static List<WheelItem> WheelItems(Context context) {
        // Wheel labels in slot order. Slot i takes colour i of R.array.spinner, so that array must
        // supply a colour for each of the twelve slots.
        String[] texts = {"0", "1", "2", "3", "5", "10", "15", "20", "22", "25", "30", "50"};
        List<WheelItem> data = new ArrayList<>();
        TypedArray colorRes = context.getResources().obtainTypedArray(R.array.spinner);
        for (int i = 0; i < texts.length; i++) {
            WheelItem wheelItem = new WheelItem();
            wheelItem.text = texts[i];
            // Every slot uses the same blank drawable, so only the label and the colour tell slots
            // apart.
            wheelItem.icon = R.drawable.blank;
            // An array entry with no value gives the default 0, which is a fully transparent
            // colour.
            wheelItem.color = colorRes.getColor(i, 0);
            data.add(wheelItem);
        }
        // The TypedArray is recycled only after the loop, because getColor reads from it until
        // then.
        colorRes.recycle();
        return data;
    }

    @Override
    public void onClick(View v) {
        // Both imgCenter and txtSpin lead here, so the clicked view is not checked.
        Intent intent = new Intent(context, SpinActivity.class);
        intent.putExtra("remaining_count", remaining_count);
        // onActivityResult does not check request code 1; only the result code decides what
        // happens.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1995 is what SpinActivity returns after a credited spin, with the remaining spins.
        if (resultCode == 1995) {
            // Any other result code, such as the one a back press gives, leaves the count and the
            // balance as they were.
            remaining_count = data.getStringExtra("spin_count");
            lblComplete.setText(remaining_count);
            lblBalance.setText(SaveData.getBalance(context));
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.img_notification)
    public void notification() {
        startActivity(new Intent(context, NewsActivity.class));
        GetServices.ShowInterstitialAd1(context);
    }
}
