/*
 * Shows the signed-in user's profile: the cached photo, phone number, referral code and balance
 * from SaveData at once, and name, email and earning totals from the profile endpoint when the
 * request returns. The copy and share icons handle the referral code through the activity's
 * onClick, which uses a share message built in FirstLoad. On this screen the notification icon
 * opens a logout confirmation. Choosing yes clears saved data, unsubscribes from the news topic
 * and restarts at LoginActivity.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanrilin.winrealcash.cashrewardeasytoearn.MyApplication;
import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class EarningProfile extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.divMain)
    LinearLayout divMain;
    Context context;

    @BindView(R.id.lblUsername)
    TextView lblUsername;
    @BindView(R.id.lblEmail)
    TextView lblEmail;
    @BindView(R.id.lblMobileNo)
    TextView lblMobileNo;
    @BindView(R.id.lblReferearning)
    TextView lblReferearning;
    @BindView(R.id.lblEarning)
    TextView lblEarning;
    @BindView(R.id.lblPaytm_paypal)
    TextView lblPaytm_paypal;

    @BindView(R.id.lblBalance)
    TextView lblBalance;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_notification)
    ImageView img_notification;

    @BindView(R.id.imgCopy)
    ImageView imgCopy;
    @BindView(R.id.txt_referal)
    TextView txt_referal;

    @BindView(R.id.imgProfile)
    ImageView imgProfile;

    /**
     * Built in FirstLoad and sent by the share branch of onClick, so FirstLoad must run before a
     * share tap.
     */
    String shareMsg;

    @BindView(R.id.imgShare)
    ImageView imgShare;

    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;

    @BindView(R.id.btnBanner)
    Button btnBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earning_profile);
        ButterKnife.bind(this);
        context = this;

        setSupportActionBar(toolbar);

        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);

        toolbar.setTitle("");

        FirstLoad();
    }


    @OnClick(R.id.img_notification)
    public void notification() {
        // Here the notification icon leads to the logout dialog instead of a notifications screen.
        PopupLogout();
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    /**
     * The request is started first but completes asynchronously, so the cached values below are
     * shown before any server values arrive.
     */
    public void FirstLoad() {
        callAPI();

        // The photo is circle-cropped and loaded with Glide's automatic disk caching.
        Glide.with(context).load(SaveData.getPhotoUrl(context)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC).circleCrop()).into(imgProfile);
        lblMobileNo.setText(SaveData.getMobileNo(context));
        txt_referal.setText(SaveData.getReferralCode(context));
        lblBalance.setText(SaveData.getBalance(context));

        // Both icons share one listener, onClick, which tells them apart by identity.
        imgCopy.setOnClickListener(this);
        imgShare.setOnClickListener(this);

        // The message joins the app name, a store link ending in this app's package name, and the
        // saved referral code.
        shareMsg = "Hello Friends, " + getString(R.string.app_name) + " is Earning app with Rupee and Dollar Both and Also Earn with PayTm, PayPal Keep Share With Your Friend/Relative/AnyOne to Fast Earning. Thank You  \n Url : https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n Referral Code : " + SaveData.getReferralCode(context);
    }

    /**
     * Fetches the profile only when GetNetworkStatusWithDialog reports a connection; otherwise
     * nothing is requested and the server-backed labels keep their layout text.
     */
    public void callAPI() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {

            GetData.GetClient(context, true).get(context, GetServices.GET_GETPROFILE, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {
                            Log.e("responseprofile", response.toString());
                            // With a true flag, the data object fills five labels; earning,
                            // refer_earning and redeem are read as ints and shown as plain
                            // numbers, so 150 becomes "150".
                            if (response.getBoolean("flag")) {

                                // Keys are read in order; if one is missing, the getter throws,
                                // labels already set keep their new text and the rest stay
                                // unchanged.
                                JSONObject obj = response.getJSONObject("data");

                                lblUsername.setText(obj.getString("user_name"));
                                lblEmail.setText(obj.getString("email_id"));
                                lblEarning.setText(String.valueOf(obj.getInt("earning")));
                                lblReferearning.setText(String.valueOf(obj.getInt("refer_earning")));
                                lblPaytm_paypal.setText(String.valueOf(obj.getInt("redeem")));

                            } else {
                                GetServices.ShowToast(context, response.getString("message"));
                            }
                        } catch (JSONException e) {
                            // JSON errors are only logged, and no toast is shown.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Both failure forms show the same retry toast.
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returns the superclass result after the back handling has run.
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Replaced on every PopupLogout call.
     */
    AlertDialog.Builder builder;

    /**
     * Builds a new dialog on each call, titled with the centered app name on the primary color.
     */
    public void PopupLogout() {
        builder = new AlertDialog.Builder(context, R.style.AppThemeDialog);
        // Not cancelable, so a back press or an outside tap does not dismiss it and one of the
        // buttons must be pressed.
        builder.setCancelable(false);

        TextView tv = new TextView(context);
        tv.setText(getString(R.string.app_name));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 40, 0, 40);
        tv.setTextSize(20);
        tv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        tv.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        builder.setCustomTitle(tv);

        builder.setMessage("Are You Sure You Want To Logout");

        // The positive slot is labelled "No" and only dismisses the dialog; logout sits on the
        // neutral "Yes" button.
        builder.setPositiveButton("No", null);

        builder.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {


                // Saved data is cleared first in the logout sequence.
                SaveData.ClearData(context);
                // The topic name is the app name with spaces removed, followed by "News", so an
                // app named "My Rewards" leaves "MyRewardsNews".
                FirebaseMessaging.getInstance().unsubscribeFromTopic(getString(R.string.app_name).replace(" ", "") + "News");
                MyApplication.GetToken();

                // Closes this screen, then opens LoginActivity through NewIntentClearTop with a
                // fade transition.
                finish();
                GetServices.NewIntentClearTop(context, LoginActivity.class);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        builder.show();
    }

    @Override
    public void onClick(View v) {
        // The pop animation runs for whichever view was clicked, before the checks below.
        GetServices.AnimationPopUp(v);

        if (v == imgCopy) {
            // Copies the saved referral code, not the label's current text.
            GetServices.CopyToClipboard(SaveData.getReferralCode(context), context);
        }

        if (v == imgShare) {
            // A plain-text send intent, offered through a chooser titled "Share Via", with the app
            // name as subject.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
            startActivity(Intent.createChooser(sharingIntent, "Share Via"));
        }
    }
}
