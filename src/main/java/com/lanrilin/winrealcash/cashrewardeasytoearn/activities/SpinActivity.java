/*
 * Runs a prize wheel that spins once per visit and reports the won amount to the server. onCreate
 * builds the wheel through LoadWheel and shows the remaining-count extra and the saved balance.
 * The spin starts only from the interstitial ad's close or load-failure callback. When the wheel
 * stops, CreditRequest sends the selected item's text as an encrypted parameter to the CreditSpin
 * endpoint. The reply updates the saved balance and the remaining count, and either dialog hands
 * spin_count back to the caller with result code 1995 before finishing.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.MyPrm;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.EnclosedData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.spinner.WheelView;
import com.lanrilin.winrealcash.cashrewardeasytoearn.spinner.WheelViewData.WheelItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpinActivity extends AppCompatActivity {
    public static int CompleteSpin = 0;
    @BindView(R.id.myWheel)
    WheelView myWheel;
    @BindView(R.id.img_back)
    ImageView img_back;
    EnclosedData mcrypt;
    Context context;

    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.divMain)
    LinearLayout divMain;

    /**
     * Set in onBackPressed so that a wheel which stops after the user has left does not send a
     * credit request.
     */
    boolean IsBackPress = false;

    /**
     * Holds the server's remaining_spin as a string until a dialog's OK button puts it into the
     * result intent; it stays empty if no successful reply arrived.
     */
    String spin_count = "";
    @BindView(R.id.lblComplete)
    TextView lblComplete;
    /**
     * Wheel items in slot order; the selection callback indexes this list with a 1-based index.
     */
    List<WheelItem> data;
    @BindView(R.id.imgCenter)
    ImageView imgCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        ButterKnife.bind(this);
        context = this;
        mcrypt = new EnclosedData();
        LoadWheel();

        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        GetServices.SetLayoutFont(context, divMain);

        Intent intent = getIntent();
        // The caller supplies remaining_count as a string extra; if it is absent, getStringExtra
        // gives null, which leaves the label empty.
        lblComplete.setText(intent.getStringExtra("remaining_count"));
        lblBalance.setText(SaveData.getBalance(context));
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // The spin depends on this ad's listener, so the listener must be attached before show is
        // called below.
        InterstitialAd ad = GetServices.ShowInterstitialAd1Using(context);

        // the wheel starts spinning once the interstitial is closed or fails to load
        ad.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                Log.e("TAG_SpinActivity", "onAdClosed");
                // Each callback picks a random number of rounds between 5 and 10 and a random
                // target slot between 1 and 13, then starts the wheel; the selection listener set
                // in LoadWheel fires when it stops.
                myWheel.setRound(GetServices.RandomBetween(5, 10));
                myWheel.startLuckyWheelWithTargetIndex(GetServices.RandomBetween(1, 13));

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("TAG_SpinActivity", "onAdFailedToLoad--s" + i);
                myWheel.setRound(GetServices.RandomBetween(5, 10));
                myWheel.startLuckyWheelWithTargetIndex(GetServices.RandomBetween(1, 13));
            }
        });
        // Whether or not an ad is shown, every branch requests a fresh InterstitialAd through
        // GetInterstitialAd1 for later use.
        if (ad != null) {
            if (ad.isLoaded()) {
                Log.e("TAG_SpinActivity", "isLoaded");
                ad.show();
                GetServices.GetInterstitialAd1(context, new InterstitialAd(context));

            } else {
                GetServices.GetInterstitialAd1(context, new InterstitialAd(context));
            }
        } else {
            GetServices.GetInterstitialAd1(context, new InterstitialAd(context));
        }

    }

    @BindView(R.id.lblBalance)
    TextView lblBalance;

    /**
     * Builds one WheelItem per entry of the spinner color array; the color at position i becomes
     * the slot color, and a fixed reward text is chosen by position.
     */
    public void LoadWheel() {


        data = new ArrayList<>();
        TypedArray colorRes = getResources().obtainTypedArray(R.array.spinner);

        for (int i = 0; i < colorRes.length(); i++) {
            WheelItem wheelItem = new WheelItem();


            // Slot texts by position: 0 to 3 map to the same digit, then 4 gives 5, 5 gives 10,
            // and so on up to 11, which gives 50; an entry past position 11 gets no text
            // assignment.
            if (i == 0)
                wheelItem.text = "0";
            else if (i == 1)
                wheelItem.text = "1";
            else if (i == 2)
                wheelItem.text = "2";
            else if (i == 3)
                wheelItem.text = "3";
            else if (i == 4)
                wheelItem.text = "5";
            else if (i == 5)
                wheelItem.text = "10";
            else if (i == 6)
                wheelItem.text = "15";
            else if (i == 7)
                wheelItem.text = "20";
            else if (i == 8)
                wheelItem.text = "22";
            else if (i == 9)
                wheelItem.text = "25";
            else if (i == 10)
                wheelItem.text = "30";
            else if (i == 11)
                wheelItem.text = "50";

            wheelItem.icon = R.drawable.blank;
            // getColor returns the default 0 for an entry that is not a color, so such a slot gets
            // color 0.
            wheelItem.color = colorRes.getColor(i, 0);
            data.add(wheelItem);
        }
        colorRes.recycle();


        myWheel.setData(data);

        myWheel.setLuckyRoundItemSelectedListener(new WheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // The wheel reports a 1-based index, so index - 1 selects the item; for example,
                // index 6 gives data.get(5), whose text "10" is sent as the point value.
                if (!IsBackPress) {
                    CreditRequest(data.get(index - 1).text);
                }

            }
        });
    }

    /**
     * Returns without any request, toast or dialog when GetNetworkStatus reports no connection, so
     * the activity stays open on the stopped wheel.
     */
    public void CreditRequest(String get_point) {

        if (!GetServices.GetNetworkStatus(context)) {
            return;
        }

        JSONObject jsonParams = new JSONObject();
        // request parameter names are supplied by the native library
        List<String> prmList = new Gson().fromJson(stringFromJNI(), MyPrm.class).getMyPrm();
        StringEntity entity = null;

        // Failures while building the body are only printed, leaving entity null before the post.
        try {
            // Only the first native key name is used; the point text is encrypted by mcrypt and
            // sent under that key as a hex string.
            jsonParams.put(prmList.get(0), EnclosedData.bytesToHex(mcrypt.enclosed(get_point)));


            entity = new StringEntity(jsonParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        GetData.GetClient(context, true).post(context, GetServices.CreditSpin, entity, "application/json", new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int status_code, Header[] headers, JSONObject jsonObject) {
                if (jsonObject == null) {
                    return;
                }
                try {


                    // A false flag shows the server message as a toast and leaves the balance,
                    // spin_count and the screen unchanged.
                    if (!jsonObject.getBoolean("flag")) {
                        GetServices.ShowToast(context, jsonObject.getString("message"));

                        return;
                    }

                    // remaining_spin is stored before final_balance, so a reply missing
                    // final_balance still updates spin_count but shows no dialog once the
                    // JSONException is caught.
                    spin_count = "" + jsonObject.getJSONObject("data").getInt("remaining_spin");


                    SaveData.setBalance(context, "" + jsonObject.getJSONObject("data").getInt("final_balance"));


                    // Equal values pick the Completed dialog, for example total_spin 5 and
                    // complete_spin 5; with 5 and 3 the Hurry! dialog with Get More is shown
                    // instead.
                    if (jsonObject.getJSONObject("data").getInt("total_spin") == jsonObject.getJSONObject("data").getInt("complete_spin")) {
                        GameDialogComplete(jsonObject.getString("message"));
                    } else {
                        GameDialog(jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

    /**
     * Shared static dialog; each dialog method replaces it, and the OK handlers dismiss whatever
     * it holds at that moment.
     */
    static Dialog dialog;

    public void GameDialogComplete(String message) {

        dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.app_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
        dialog.setTitle("");
        dialog.setCancelable(false);
        LinearLayout divDialog = dialog.findViewById(R.id.divDialog);

        GetServices.SetLayoutFont(context, divDialog);
        TextView lblTitle = dialog.findViewById(R.id.lblTitle);

        TextView lblMessage = dialog.findViewById(R.id.lblMessage);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        lblTitle.setText("Completed");
        lblMessage.setText(message);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent intent = getIntent();
                intent.putExtra("spin_count", spin_count);
                // Both dialogs return the launching intent with spin_count added and result code
                // 1995, so a caller that started this activity for a result receives the new
                // count.
                setResult(1995, intent);
                finish();

            }
        });
        try {
            // If the activity window is gone by the time the reply arrives, show throws, and the
            // error is only printed.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void GameDialog( String message) {

        dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.app_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
        dialog.setTitle("");
        dialog.setCancelable(false);
        LinearLayout divDialog = dialog.findViewById(R.id.divDialog);

        TextView lblTitle = dialog.findViewById(R.id.lblTitle);

        TextView lblMessage = dialog.findViewById(R.id.lblMessage);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        lblTitle.setText("Hurry!");
        btnOk.setText("Get More");
        lblMessage.setText(message);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent intent = getIntent();
                intent.putExtra("spin_count", spin_count);
                setResult(1995, intent);
                finish();
            }
        });

        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then IsBackPress is raised so a spin still in
        // motion will not request a credit when it stops.
        super.onBackPressed();
        IsBackPress = true;
        finish();
    }

    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Returns JSON text that Gson maps onto MyPrm to supply the request key name used in
     * CreditRequest.
     */
    public native String stringFromJNI();
}
