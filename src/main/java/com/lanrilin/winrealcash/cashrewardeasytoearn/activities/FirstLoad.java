/*
 * Runs the home screen of a reward app: it fills in the user's name, email and photo from stored
 * data and routes taps on menu tiles to other screens, mostly followed by an interstitial ad.
 * While a Telegram link is stored, an offer dialog appears at launch. Tapping Join sets the static
 * IsTelegramYouTube flag and opens the link, and the next onResume posts the claim and clears the
 * flag. The offer tiles first ask the server for a spinner type before opening TodayOffer. Logout
 * asks for confirmation, wipes stored data and returns to LoginActivity.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import de.mateware.snacky.Snacky;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstLoad extends AppCompatActivity {
    /**
     * Static, so it survives while the user is away in the opened link. Empty means no claim is
     * pending; "telegram" means a claim should be posted on return.
     */
    public static String IsTelegramYouTube = "";
    /**
     * A single shared dialog; the button handlers reach it through this field rather than through
     * a local variable.
     */
    static Dialog dialog;
    AlertDialog.Builder builder;
    @BindView(R.id.divMain)
    LinearLayout divMain;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.txt_username)
    TextView txt_username;
    @BindView(R.id.txt_email)
    TextView txt_email;
    @BindView(R.id.btnLogout)
    Button btnLogout;
    Context context;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is still true
     * exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_load);
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout; setContent below depends on those fields.
        ButterKnife.bind(this);
        context = this;
        // User data is requested only when MyApplication reports that it has not been loaded yet.
        if (!MyApplication.IsGetData) MyApplication.GeuUserData();

        // An empty stored link means there is nothing to offer. A successful Telegram claim
        // clears the link, so this dialog stops appearing.
        if (!SaveData.getTelegramLink(context).equalsIgnoreCase("")) {
            SocialDialog("Join us Telegram", "Join your Telegram Channel to Get latest Updates and Get Free " + SaveData.getTelegramCoin(context) + " Coins.");
        }

        setContent();
    }

    @OnClick(R.id.img_notification)
    public void notification() {
        // Opens the news screen and then requests an interstitial, the same pattern the tile
        // handlers use.
        startActivity(new Intent(context, NewsActivity.class));
        GetServices.ShowInterstitialAd1(context);
    }

    private void setContent() {
        txt_username.setText(SaveData.getName(context));
        txt_email.setText(SaveData.getEmail(context));
        // The photo is loaded from the stored URL, cropped to a circle and cached on disk using
        // Glide's automatic strategy.
        Glide.with(context).load(SaveData.getPhotoUrl(context)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC).circleCrop()).into(imgProfile);
    }


    @Override
    public void onBackPressed() {

        // Example: a back press at t=0 sets the flag and shows the snackbar, and a second press at
        // t=1.5 s finishes. By t=2.5 s the flag has already reset, so a press then only shows the
        // snackbar again.
        if (doubleBackToExitPressedOnce) {
            finish();
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;

        Snacky.builder()
                .setActivty(this)
                .setText("Click again to exit")
                .success()
                .show();

        // The reset is posted to this thread's looper, which is the UI thread here, so it never
        // runs in the middle of the check above.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);

    }

    @OnClick({R.id.divHomeMenu, R.id.divNotification, R.id.divProfile, R.id.divRedeem, R.id.divReferEarn, R.id.divHelpSupport, R.id.divRedeemMenu, R.id.bumperoffer,
            R.id.divVerifyEarn, R.id.divSpin, R.id.divOffer, R.id.divDailyCheckIn, R.id.divGroup, R.id.divRateUs, R.id.divOfferMenu})
    public void onViewClicked(View view) {
        // Every handled tile plays the pop-up animation first, including divHomeMenu, which does
        // nothing else.
        GetServices.AnimationPopUp(view);
        switch (view.getId()) {
            case R.id.divHomeMenu:
                break;

            case R.id.divNotification:
                GetServices.NewIntent(context, NewsActivity.class, false);
                GetServices.ShowInterstitialAd1(context);
                break;

            case R.id.divProfile:
                GetServices.NewIntent(context, EarningProfile.class, false);
                GetServices.ShowInterstitialAd1(context);
                break;

            case R.id.divRedeem:
            case R.id.divRedeemMenu:
                GetServices.NewIntent(context, WalletRequest.class, false);
                GetServices.ShowInterstitialAd1(context);
                break;

            case R.id.divReferEarn:
                GetServices.NewIntent(context, ReferAndEarn.class, false);
                GetServices.ShowInterstitialAd1(context);
                break;

            case R.id.divHelpSupport:
                GetServices.NewIntent(context, HelpAndSuportActivity.class, false);
                GetServices.ShowInterstitialAd1(context);
                break;

            case R.id.divVerifyEarn:
                GetServices.NewIntent(context, VerifyAndEarn.class, false);
                GetServices.ShowInterstitialAd1(context);
                break;

            case R.id.divSpin:
                GetServices.NewIntent(context, Spinner.class, false);
                GetServices.ShowInterstitialAd1(context);
                break;

            case R.id.divDailyCheckIn:
                GetServices.NewIntent(context, DailyCheckIn.class, false);
                GetServices.ShowInterstitialAd1(context);
                break;

            case R.id.divGroup:
                GetServices.NewIntent(context, MyTeam.class, false);
                GetServices.ShowInterstitialAd1(context);
                break;

            // Offer tiles do not navigate directly; GetSpinner opens TodayOffer only after the
            // server answers.
            case R.id.divOffer:
            case R.id.divOfferMenu:
                GetSpinner();
                break;

            case R.id.bumperoffer:
                GetServices.NewIntent(context, BumperofferActivity.class, false);
                GetServices.ShowInterstitialAd1(context);
                break;

            case R.id.divRateUs:
                GetServices.RatingMyApp(context);
                break;
        }
    }

    public void GetSpinner() {
        // The request goes out only when the network check passes.
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            AsyncHttpClient asyncHttpClient = GetData.GetClient(context, true);
            asyncHttpClient.get(context, GetServices.GetTask, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {
                            // When flag is true, data.type is stored before TodayOffer opens so
                            // that screen can read it. When flag is false, the server's message is
                            // shown instead.
                            if (response.getBoolean("flag")) {
                                JSONObject jsonObject = response.getJSONObject("data");
                                SaveData.setSpinnerType(context, jsonObject.getString("type"));
                                GetServices.NewIntent(context, TodayOffer.class, false);
                                GetServices.ShowInterstitialAd1(context);
                            } else {
                                GetServices.ShowToast(context, response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }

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

                // Both failure overloads, whether the body is JSON or plain text, show the same
                // retry toast.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the user returns from the opened link. SocialShare copies the flag
        // synchronously, so clearing it right afterwards is safe and stops a later resume from
        // posting the claim again.
        if (!IsTelegramYouTube.equalsIgnoreCase("")) {
            SocialShare();
            IsTelegramYouTube = "";
        }
    }

    public void SocialDialog(String title, String message) {
        dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.app_dialog_social);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
        dialog.setTitle("");
        // Not cancelable, so the dialog closes only through Join Now or Not Now.
        dialog.setCancelable(false);

        LinearLayout divDialog = dialog.findViewById(R.id.divDialog);
        TextView lblTitle = dialog.findViewById(R.id.lblTitle);
        TextView lblMessage = dialog.findViewById(R.id.lblMessage);
        Button btnJoinNow = dialog.findViewById(R.id.btnJoinNow);
        Button btnNotNow = dialog.findViewById(R.id.btnNotNow);

        lblTitle.setText(title);
        lblMessage.setText(message);

        GetServices.SetLayoutFont(context, divDialog);

        btnJoinNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The flag is set before the link opens so that onResume, on return, knows a
                // Telegram claim is pending.
                IsTelegramYouTube = "telegram";
                GetServices.OpenUrl(context, SaveData.getTelegramLink(context));
            }
        });

        btnNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void SocialShare() {

        // When the network check fails, nothing is posted for this claim.
        if (GetServices.GetNetworkStatus(context)) {
            // onResume resets IsTelegramYouTube before the response comes
            final String claimed = IsTelegramYouTube;
            JSONObject object = new JSONObject();
            StringEntity entity = null;
            try {
                // The request body is a single field, for example {"type":"telegram"}.
                object.put("type", IsTelegramYouTube);
                entity = new StringEntity(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            AsyncHttpClient asyncHttpClient = GetData.GetClient(context, true);
            asyncHttpClient.post(context, GetServices.SocialShare, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {

                        if (response != null) {

                            // A null response or a false flag leaves the stored links and balance
                            // unchanged.
                            if (response.getBoolean("flag")) {

                                // After a successful claim, the claimed kind's link is cleared so
                                // that task is not offered on later launches. The new balance is
                                // stored as text taken from data.final_balance.
                                if (claimed.equalsIgnoreCase("youtube")) SaveData.setYoutubeLink(context, "");
                                else SaveData.setTelegramLink(context, "");
                                SaveData.setBalance(context, "" + response.getJSONObject("data").getInt("final_balance"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }

    @OnClick(R.id.btnLogout)
    public void logout() {
        PopupLogout();

    }

    public void PopupLogout() {
        // Builder replaced on every call.
        builder = new AlertDialog.Builder(context, R.style.AppThemeDialog);
        // Not cancelable, so the user must pick No or Yes.
        builder.setCancelable(false);
        //First create a View and Set the Title to This View
        TextView title = new TextView(context);

        title.setText(getString(R.string.app_name));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 40, 0, 40);
        title.setTextSize(20);
        title.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        title.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));

        builder.setCustomTitle(title);

        builder.setMessage("Are You Sure You Want To Logout");
        // No sits on the positive button with no listener, so it only dismisses the dialog.
        builder.setPositiveButton("No", null);
        builder.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SaveData.ClearData(context);
                // The topic is the app name with spaces removed plus News; for example, "My App"
                // gives "MyAppNews".
                FirebaseMessaging.getInstance().unsubscribeFromTopic(getString(R.string.app_name).replace(" ", "") + "News");
                MyApplication.GetToken();
                // Stored data is cleared, the topic dropped and the token requested before this
                // activity finishes and the login screen opens with a fade.
                finish();
                GetServices.NewIntentClearTop(context, LoginActivity.class);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        builder.show();
    }
}
