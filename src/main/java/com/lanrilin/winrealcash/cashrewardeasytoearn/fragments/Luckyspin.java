/*
 * Shows the spin wheel with the balance and the remaining bumper spins, and hands every spin to
 * BumperSpinActivity. A tap on the center image or on the spin text starts that activity for a
 * result. When it comes back with result code 1995, the remaining count is read from the result
 * and the balance is read again from SaveData. ButterKnife fills the view fields in onCreateView
 * and releases them in onDestroyView, and context is set in onViewCreated, so the click and result
 * handlers rely on both having run.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.BumperSpinActivity;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.Spinner;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.spinner.WheelView;

/**
 * The bumper offer's "Lucky Spin" page. Like the Spinner screen, but a tap opens
 * BumperSpinActivity, which credits the bumper spins.
 */
public class Luckyspin extends Fragment implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView; they only point at live views between that call
     * and unbind in onDestroyView.
     */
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
     * Kept from onCreateView so that onDestroyView can release the same binding.
     */
    Unbinder unbinder;
    /**
     * Set in onViewCreated from getActivity, and used by the click and result handlers to start
     * the activity and read SaveData.
     */
    Context context;

    /**
     * Remaining bumper spins passed to BumperSpinActivity. It starts at the server's daily bumper
     * count and then follows the "spin_count" each finished spin returns.
     */
    String remaining_count = "5";

    public Luckyspin() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_luckyspin, container, false);
        // Binding needs the inflated root, so it happens here before the view is returned;
        // onViewCreated then finds every field set.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosting activity, kept for the later callbacks, which have no context of their own.
        context = getActivity();

        GetServices.SetLayoutFont(context, divMain);
        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);

        // The same item list the Spinner screen builds, so both wheels show the same segments.
        myWheel.setData(Spinner.WheelItems(context));
        lblBalance.setText(SaveData.getBalance(context));
        // Shows "5" until the first result replaces it.
        lblComplete.setText(remaining_count);

        // Both targets share this fragment's onClick, so either one starts the same spin.
        imgCenter.setOnClickListener(this);
        txtSpin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap sends the current count, so BumperSpinActivity always starts from the last
        // value it returned.
        Intent intent = new Intent(context, BumperSpinActivity.class);
        intent.putExtra("remaining_count", remaining_count);
        // Request code 1 is set here, but onActivityResult only checks resultCode, so any result
        // with code 1995 updates this page.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a back press, leaves both labels as they were.
        super.onActivityResult(requestCode, resultCode, data);
        // 1995 is what BumperSpinActivity returns after a credited spin, with the remaining spins.
        if (resultCode == 1995) {
            // The returned string replaces the count as is, so the label and the next tap use
            // exactly what the activity sent back.
            remaining_count = data.getStringExtra("spin_count");
            lblComplete.setText(remaining_count);
            // The activity stored the new balance through SaveData, so it is read again here
            // rather than computed.
            lblBalance.setText(SaveData.getBalance(context));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields no longer point at live views, so nothing may touch
        // them until the next onCreateView.
        unbinder.unbind();
    }
}
