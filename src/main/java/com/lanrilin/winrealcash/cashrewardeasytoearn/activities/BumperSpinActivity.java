/*
 * Runs one spin of a prize wheel. onCreate fills the wheel from a colour array, shows the balance
 * and remaining count, and starts the spin only once the interstitial ad closes or fails to load.
 * When the wheel stops, the listener set in LoadWheel passes the landed item's label to
 * CreditRequest, which posts it encrypted under a field name read from native code. A successful
 * reply updates the stored and shown balance and opens one of two dialogs, both of which return
 * spin_count to the caller with result code 1995 and finish.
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

public class BumperSpinActivity extends AppCompatActivity {

    /**
     * Set by onBackPressed; the wheel listener checks it so that a spin ending after the user
     * leaves sends no credit request.
     */
    boolean IsBackPress = false;

    static {
        // Loads the native library behind stringFromJNI once, when the class loads, so the library
        // is in place before any instance can call that method.
        System.loadLibrary("native-lib");
    }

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

    @BindView(R.id.txtHeader)
    TextView txtHeader;

    /**
     * Wheel items in colour-array order; the wheel's selected index is mapped back into this list
     * by subtracting one.
     */
    List<WheelItem> data;

    Context context;

    public static int CompleteSpin = 0;

    /**
     * Static, so every instance of the activity shares it; each dialog method overwrites it, and
     * the OK handlers dismiss whatever it holds at that moment.
     */
    static Dialog dialog;

    EnclosedData mcrypt;

    /**
     * Filled from the server's remaining_spin in CreditRequest and handed back to the caller by
     * both dialogs; it stays empty until a successful reply arrives.
     */
    String spin_count = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        // Must follow setContentView so that the @BindView fields can be found in the inflated
        // layout; LoadWheel below needs myWheel bound.
        ButterKnife.bind(this);

        context = this;

        mcrypt = new EnclosedData();

        LoadWheel();

        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        GetServices.SetLayoutFont(context, divMain);

        Intent intent = getIntent();
        // Taken from the launching Intent; if the extra is absent, getStringExtra returns null.
        lblComplete.setText(intent.getStringExtra("remaining_count"));
        lblBalance.setText(SaveData.getBalance(context));

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtHeader.setText("Bumper Offer");

        Log.e("TAG_BSpinActivity", "----");

        InterstitialAd mInterstitialAd = GetServices.ShowInterstitialAd1Using(context);


        // The spin itself starts here. Once the ad is closed or fails to load, the wheel gets a
        // round count from RandomBetween(5, 10) and a target index from RandomBetween(1, 13).
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("TAG_BSpinActivity", "onAdClosed");
                myWheel.setRound(GetServices.RandomBetween(5, 10));
                myWheel.startLuckyWheelWithTargetIndex(GetServices.RandomBetween(1, 13));
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("TAG_BSpinActivity", "onAdFailedToLoad--b" + errorCode);
                myWheel.setRound(GetServices.RandomBetween(5, 10));
                myWheel.startLuckyWheelWithTargetIndex(GetServices.RandomBetween(1, 13));
            }
        });

        // Every branch hands a fresh InterstitialAd to GetInterstitialAdBumper1; only an ad that
        // is already loaded is shown here.
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                Log.e("TAG_SpinActivity", "isLoaded");
                mInterstitialAd.show();
                GetServices.GetInterstitialAdBumper1(context, new InterstitialAd(context));
            } else {
                GetServices.GetInterstitialAdBumper1(context, new InterstitialAd(context));
            }
        } else {
            GetServices.GetInterstitialAdBumper1(context, new InterstitialAd(context));
        }

    }

    /**
     * Builds one WheelItem per entry of the spinner colour array, gives items 0 to 11 fixed prize
     * labels and a blank icon, then registers the stop listener. Items past index 11 get a colour
     * but no text.
     */
    public void LoadWheel() {
        data = new ArrayList<>();
        TypedArray colorRes = getResources().obtainTypedArray(R.array.spinner);
        // Example: i = 4 gets the label 5 and colour entry 4; i = 11 gets the label 50.
        for (int i = 0; i < colorRes.length(); i++) {

            WheelItem wheelItem = new WheelItem();

            if (i == 0) {
                wheelItem.text = "0";
            } else if (i == 1) {
                wheelItem.text = "1";
            } else if (i == 2) {
                wheelItem.text = "2";
            } else if (i == 3) {
                wheelItem.text = "3";
            } else if (i == 4) {
                wheelItem.text = "5";
            } else if (i == 5) {
                wheelItem.text = "10";
            } else if (i == 6) {
                wheelItem.text = "15";
            } else if (i == 7) {
                wheelItem.text = "20";
            } else if (i == 8) {
                wheelItem.text = "22";
            } else if (i == 9) {
                wheelItem.text = "25";
            } else if (i == 10) {
                wheelItem.text = "30";
            } else if (i == 11) {
                wheelItem.text = "50";
            }

            wheelItem.icon = R.drawable.blank;
            wheelItem.color = colorRes.getColor(i, 0);
            data.add(wheelItem);
        }
        // Frees the TypedArray once all colours are read; it must not be read after this.
        colorRes.recycle();

        myWheel.setData(data);
        myWheel.setLuckyRoundItemSelectedListener(new WheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {

                // The index is treated as 1-based. For example, index 5 reads data.get(4), whose
                // label is 5, and that label is sent as the credit amount.
                if (!IsBackPress){
                    CreditRequest(data.get(index - 1).text);
                }


            }
        });
    }

    /**
     * Does nothing when GetNetworkStatus reports no connection. Otherwise it builds a JSON body
     * with a single field. The field name is the first entry of the MyPrm list parsed from
     * stringFromJNI(), and the value is the credit encrypted by EnclosedData and hex-encoded. The
     * body is then posted to CreditBumperTaskSpin.
     */
    public void CreditRequest(final String credit) {

        if (GetServices.GetNetworkStatus(context)) {

            JSONObject jsonObject = new JSONObject();

            StringEntity SE;

            List<String> param;

            Gson gson = new Gson();
            MyPrm myParams = gson.fromJson(stringFromJNI(), MyPrm.class);
            param = myParams.getMyPrm();

            // Any exception while encrypting or building the body is logged and leaves SE null
            // before the post below.
            try {

                jsonObject.put(param.get(0), EnclosedData.bytesToHex(mcrypt.enclosed(credit)));
                SE = new StringEntity(jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
                SE = null;

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                SE = null;
            } catch (Exception e) {
                e.printStackTrace();
                SE = null;
            }

            GetData.GetClient(context, true).post(context, GetServices.CreditBumperTaskSpin, SE, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {

                        try {

                            // A false flag means the server declined; its message is shown and the
                            // balance, count and dialogs are left untouched.
                            if (!response.getBoolean("flag")) {
                                GetServices.ShowToast(context, response.getString("message"));
                            } else {
                                // spin_count is set before either dialog opens, so the dialog's OK
                                // button returns this reply's remaining_spin.
                                spin_count = response.getJSONObject("data").getInt("remaining_spin") + "";
                                SaveData.setBalance(context, "" + response.getJSONObject("data").getInt("final_balance"));
                                lblBalance.setText("" + response.getJSONObject("data").getInt("final_balance"));

                                // When total_spin equals complete_spin, the completion dialog is
                                // shown; otherwise the ordinary one is. Example: total 5 and
                                // complete 5 give Completed; total 5 and complete 3 give Hurry!.
                                if (response.getJSONObject("data").getInt("total_spin") == response.getJSONObject("data").getInt("complete_spin")) {
                                    GameDialogComplete(response.getString("message"));
                                } else {
                                    GameDialog(response.getString("message"));
                                }

                                GetServices.ShowInterstitialAd1(context);
                            }

                        } catch (JSONException e) {
                            // A missing or mistyped field stops the rest of the update; values
                            // already saved or shown before it stay as they are.
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Both failure overloads show the same toast and make no retry; the activity
                    // stays open.
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }

    /**
     * Shows a full-screen dialog that cannot be cancelled, titled Completed and carrying the
     * server message. Its OK button dismisses the dialog, puts spin_count into the Intent, sets
     * result code 1995 and finishes the activity.
     */
    public void GameDialogComplete(String msg) {
        dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.app_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
        dialog.setTitle("");
        // Because the dialog cannot be cancelled, back cannot close it; OK is the only way out,
        // and it always ends the activity.
        dialog.setCancelable(false);
        LinearLayout divDialog = dialog.findViewById(R.id.divDialog);
        GetServices.SetLayoutFont(context, divDialog);
        TextView lblTitle = dialog.findViewById(R.id.lblTitle);
        TextView lblMessage = dialog.findViewById(R.id.lblMessage);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        lblTitle.setText("Completed");
        lblMessage.setText(msg);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent intent = getIntent();
                intent.putExtra("spin_count", spin_count);
                setResult(1995, intent);
                finish();
            }
        });
        // Any exception from show() is logged instead of stopping the app.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like GameDialogComplete, but the title is Hurry!, the button reads Get More and
     * SetLayoutFont is not applied. Its button ends the activity with the same result and
     * spin_count.
     */
    public void GameDialog(String msg) {
        dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.app_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
        dialog.setTitle("");
        dialog.setCancelable(false);
        dialog.findViewById(R.id.divDialog);
        TextView lblTitle = dialog.findViewById(R.id.lblTitle);
        TextView lblMessage = dialog.findViewById(R.id.lblMessage);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        lblTitle.setText("Hurry!");
        btnOk.setText("Get More");
        lblMessage.setText(msg);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
        // super.onBackPressed() already starts finishing the activity. The flag set next is what
        // stops a later wheel stop from sending credit.
        super.onBackPressed();
        IsBackPress = true;
        finish();
    }

    /**
     * Returns JSON that Gson maps onto MyPrm; CreditRequest uses the first entry of its list as
     * the request's field name.
     */
    public native String stringFromJNI();
}
