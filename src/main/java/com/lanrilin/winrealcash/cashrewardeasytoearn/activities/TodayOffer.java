/*
 * Runs the daily offer task screen. On create it shows a banner ad, picks a click or download task
 * from the stored spinner type and sets that task's flag. Each time the screen resumes it asks the
 * server whether today's task is still open; a false flag clears the bumper-offer value and shows
 * a completion dialog that closes the screen. Tapping the task button spins it for half a second
 * and then opens a task dialog. That dialog's buttons record the offer and show an interstitial,
 * alternating between two ad slots through the static AdNo flag.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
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

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class TodayOffer extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    @BindView(R.id.lblTask)
    TextView lblTask;
    @BindView(R.id.btnClick)
    ImageView btnClick;
    Context context;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.divMain)
    LinearLayout divMain;
    /**
     * Static, so the alternation carries over between openings of this screen for the life of the
     * process; true means the next dialog tap shows interstitial slot one.
     */
    public static boolean AdNo = true;
    Animation startRotateAnimation;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.today_offer);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;
        // The banner uses the key stored as banner one, which the login response in UserProfile
        // saves.
        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        btnClick.setOnClickListener(this);

        // The comparison ignores case, and any other value, including an empty one, is treated as
        // the download task.
        if (SaveData.getSpinnerType(context).equalsIgnoreCase("click")) {
            CompleteClick = 0;
            SaveData.setSpinnerClick(context, true);
            lblTask.setText(getString(R.string.click));
        } else {
            CompleteDownload = 0;
            SaveData.setSpinnerDownload(context, true);
            lblTask.setText(getString(R.string.download));
        }
        // Loaded once here and reused on every tap of the task button.
        startRotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_animation);
    }

    /**
     * Static counters; onCreate resets only the one that matches the current task type.
     */
    public static int CompleteClick = 0, CompleteDownload = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so coming back from an ad or the news screen
        // checks the task status again.
        callAPI();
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


    @Override
    public void onClick(View view) {
        if (view == btnClick) {
            btnClick.startAnimation(startRotateAnimation);
            // The 500 ms delay lets the rotation play before the dialog opens; the Handler posts
            // to the looper of the thread that built it, here the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Nothing opens once the user has left the screen.
                    if (isFinishing()) return;
                    btnClick.clearAnimation();
                    ShowDialog();
                }
            }, 500);
        }
    }

    private void callAPI() {
        // Plain GET with no parameters; only the boolean "flag" field of the reply is acted on.
        GetData.GetClient(context, true).get(context, GetServices.GET_Android_Todaytasktest, null, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (response != null) {
                    try {
                        // getBoolean throws JSONException if "flag" is missing or not a boolean;
                        // the catch below only prints it, so no dialog appears.
                        if (!response.getBoolean("flag")) {
                            Log.e("responsre", response.toString());
                            // Clears the value that the task dialog's buttons set to "offer", so a
                            // finished day no longer counts as an open offer.
                            SaveData.setIsBumperoffer(context, "");
                            GameDialogComplete("Your today's \"Offer\" task completed! \nPlease visit tomorrow to get more offer and get more coin");
                        } else {
                            Log.e("responsre", response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                Log.e("erreoes", response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                Log.e("erreoe", String.valueOf(response));
            }

            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog shown here is hidden in onFinish, which runs after either
                // success or failure.
                GetServices.showProgressDialog(context);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                GetServices.hideProgressDialog();
            }
        });
    }

    /**
     * The dialog is not cancelable, so the back key cannot close it; only its two buttons can.
     * Both buttons do the same work: dismiss this dialog, set the spinner-click flag, mark the
     * bumper offer as "offer", and show an interstitial.
     */
    public void ShowDialog() {
        final Dialog dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.app_dialog_today_offer);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
        dialog.setTitle("");
        dialog.setCancelable(false);
        final TextView lblMessage = dialog.findViewById(R.id.lblMessage);
        final Button btnTask = dialog.findViewById(R.id.btnTask);
        TextView lblTitle = dialog.findViewById(R.id.lblTitle);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        lblTitle.setText("Task");
        // Uses the same spinner-type test as onCreate, so the button text and message match the
        // task label already on screen.
        if (SaveData.getSpinnerType(context).equalsIgnoreCase("click")) {
            btnTask.setText("Click");
            lblMessage.setText(getString(R.string.click_text));
        } else {
            btnTask.setText("Install");
            lblMessage.setText(getString(R.string.download_text));
        }
        btnTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                SaveData.setSpinnerClick(context, true);
                SaveData.setIsBumperoffer(context, "offer");
                // Example: the first tap, with AdNo true, shows slot one and sets AdNo to false;
                // the next tap sets it back to true and shows slot two, or slot one again if no
                // second interstitial key is stored.
                if (AdNo) {
                    AdNo = false;
                    GetServices.ShowInterstitialAd1(context);
                } else {
                    AdNo = true;
                    if (SaveData.getInterstitialTwo(context).equalsIgnoreCase("")) {
                        GetServices.ShowInterstitialAd1(context);
                    } else {
                        GetServices.ShowInterstitialAd2(context);
                    }
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                SaveData.setSpinnerClick(context, true);
                SaveData.setIsBumperoffer(context, "offer");
                if (AdNo) {
                    AdNo = false;
                    GetServices.ShowInterstitialAd1(context);
                } else {
                    AdNo = true;
                    if (SaveData.getInterstitialTwo(context).equalsIgnoreCase("")) {
                        GetServices.ShowInterstitialAd1(context);
                    } else {
                        GetServices.ShowInterstitialAd2(context);
                    }
                }
            }
        });
        dialog.show();
    }


    /**
     * Also not cancelable; its only way out is the OK button, which dismisses it and then leaves
     * the screen through onBackPressed.
     */
    public void GameDialogComplete(String Message) {
        final Dialog dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.app_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
        dialog.setTitle("");
        dialog.setCancelable(false);
        AppCompatTextView lblMessage = dialog.findViewById(R.id.lblMessage);
        TextView lblTitle = dialog.findViewById(R.id.lblTitle);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        lblTitle.setText("Completed");
        lblMessage.setText(Message);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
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
        // finish is called before the default back handling, so the activity is closed even if the
        // superclass handles the event another way.
        finish();
        super.onBackPressed();
    }
}
