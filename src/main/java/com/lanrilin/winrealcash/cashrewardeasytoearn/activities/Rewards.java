/*
 * Shows a reward screen for the DailyCheckInData held in the static SelectedData and claims that
 * reward when the spin image is tapped. FirstLoad builds a JSON body whose key names come from the
 * native stringFromJNI call and whose values are the encrypted, hex-encoded time zone id and
 * reward id, then posts it to the DailyCheckInCredit endpoint. The spin image rotates while the
 * request runs. A positive reply saves the new balance, raises a reload flag on DailyCheckIn and
 * opens a modal dialog that closes the screen when dismissed.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.DailyCheckInData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.MyPrm;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.EnclosedData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Rewards extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    EnclosedData mcrypt;
    Context context;

    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;

    /**
     * Shared across instances; ShowDialog replaces it on each call, and the OK handler dismisses
     * whichever dialog it holds at that moment.
     */
    static Dialog dialog;
    @BindView(R.id.divMain)
    LinearLayout divMain;
    @BindView(R.id.imgGift)
    ImageView imgGift;
    @BindView(R.id.imgSpin)
    ImageView imgSpin;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    /**
     * The caller must set this before starting the activity; onCreate finishes at once when it is
     * null, and FirstLoad reads its id for the request.
     */
    public static DailyCheckInData SelectedData;
    Animation startRotateAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewards);
        ButterKnife.bind(this);
        context = this;
        mcrypt = new EnclosedData();
        // Checked after binding but before any ad, font or image work, so a missing selection
        // leaves the screen without loading anything else.
        if(SelectedData== null)   {
            finish();
            return;
        }
        GetServices.SetLayoutFont(context, divMain);

        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);

        Glide.with(context).load(R.drawable.gift_reward).into(imgGift);
        Glide.with(context).load(R.drawable.spin_2).into(imgSpin);
        startRotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_animation);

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

    @OnClick(R.id.imgSpin)
    public void onViewClicked() {
        FirstLoad();
    }

    /**
     * Returns at once, with no request and no animation, when GetNetworkStatus reports no
     * connection.
     */
    public void FirstLoad() {
        if (!GetServices.GetNetworkStatus(context)) {
            return;
        }

        JSONObject jsonParams = new JSONObject();
        // This fallback is sent only if reading the default time zone throws; normally the
        // device's zone id replaces it.
        String userTimezone = "Asia/Calcutta";
        try {
            userTimezone = TimeZone.getDefault().getID();
        } catch (Exception ignored) {
        }
        // request parameter names are supplied by the native library
        List<String> data = new Gson().fromJson(stringFromJNI(), MyPrm.class).getMyPrm();
        StringEntity entity = null;


        // Any exception in this block is only printed, leaving entity null, and the post below
        // still goes out.
        try {
            // Key names are taken by position from the native list, so it must hold at least two
            // entries: index 0 names the time zone field and index 1 the reward id field.
            jsonParams.put(data.get(0), EnclosedData.bytesToHex(mcrypt.enclosed(userTimezone)));
            jsonParams.put(data.get(1), EnclosedData.bytesToHex(mcrypt.enclosed(String.valueOf(SelectedData.getId()))));

            entity = new StringEntity(jsonParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posted with a JSON content type through the client from GetData; the handler callbacks
        // drive the animation, the balance update and the dialog.
        GetData.GetClient(context, true).post(context, GetServices.DailyCheckInCredit, entity, "application/json", new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int status_code, Header[] headers, JSONObject jsonObject) {
                if (jsonObject == null) {
                    return;
                }
                try {


                    // A false flag means the server refused the claim: its message is shown as a
                    // toast and nothing is saved.
                    if (!jsonObject.getBoolean("flag")) {
                        GetServices.ShowToast(context, jsonObject.getString("message"));

                        return;
                    }

                    DailyCheckIn.IsReload = true;
                    // The int at data.final_balance is stored as its decimal string, so 120
                    // becomes "120"; a missing field throws JSONException, which is printed and
                    // skips the dialog.
                    SaveData.setBalance(context, "" + jsonObject.getJSONObject("data").getInt("final_balance"));
                    ShowDialog("You got rewards", jsonObject.getString("message"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // onStart and onFinish bracket every request, so the spin image rotates until the
                // reply or failure has been handled.
                imgSpin.startAnimation(startRotateAnimation);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                imgSpin.clearAnimation();
            }

            @Override
            public void onFailure(int status_code, Header[] headers, Throwable throwable, JSONObject jsonObject) {

                GetServices.ShowToast(context, "Oops!!! Please try again");
            }

            @Override
            public void onFailure(int status_code, Header[] headers, String s, Throwable t) {

                GetServices.ShowToast(context, "Oops!!! Please try again");
            }
        });

    }

    public void ShowDialog(String title, String message) {

        dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.app_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
        dialog.setTitle("");
        dialog.setCancelable(false);

        TextView lblMessage = dialog.findViewById(R.id.lblMessage);

        TextView lblTitle = dialog.findViewById(R.id.lblTitle);

        Button btnOk = dialog.findViewById(R.id.btnOk);

        lblTitle.setText(title);
        lblMessage.setText(message);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // After dismissing, OK goes through onBackPressed, which finishes the activity.
                onBackPressed();
            }
        });

        dialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();

    }

    /**
     * Returns JSON text that Gson maps onto MyPrm; its getMyPrm list supplies the request key
     * names used in FirstLoad.
     */
    public native String stringFromJNI();

    static {
        System.loadLibrary("native-lib");
    }
}
