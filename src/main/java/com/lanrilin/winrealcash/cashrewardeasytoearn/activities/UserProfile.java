/*
 * Lets the user confirm a stored name and email, which are shown read-only, and enter a mobile
 * number and an optional referral code, then sends these with device identifiers to the login
 * endpoint. The request's JSON keys come from a string returned by the native library loaded in
 * the static block. Each value is passed through EnclosedData and hex-encoded. When the reply's
 * flag is true, the reply is parsed with Gson and the balance, links, token, referral code and ad
 * keys are saved in SaveData. Interstitial and video ads are then loaded, and the app moves on to
 * FirstLoad.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilin.winrealcash.cashrewardeasytoearn.MyApplication;
import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.G_Banner;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.G_Fullscreen;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.G_Native;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.G_Video;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.MyPrm;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.UserResponse;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.EnclosedData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile extends AppCompatActivity {
    EnclosedData mcrypt;

    static {
        // Runs when the class is first initialized, so the library is present before stringFromJNI
        // is called; if the library cannot be loaded, an UnsatisfiedLinkError is thrown.
        System.loadLibrary("native-lib");
    }

    @BindView(R.id.divMain)
    LinearLayout divMain;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.user)
    CircleImageView user;
    @BindView(R.id.txtFullName)
    EditText txtFullName;
    @BindView(R.id.txtMobile)
    EditText txtMobile;
    @BindView(R.id.txtEmail)
    EditText txtEmail;
    @BindView(R.id.txtReferralCode)
    EditText txtReferralCode;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile);
        ButterKnife.bind(this);
        context = this;
        // One instance is reused for every value in a request.
        mcrypt = new EnclosedData();
        GetServices.SetLayoutFont(context, divMain);
        FirstLoad();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void FirstLoad() {
        Glide.with(context).load(R.drawable.app_logo).into(imgLogo);
        // An empty stored photo URL falls back to the bundled user drawable.
        if (SaveData.getPhotoUrl(context).equalsIgnoreCase("")) {
            Glide.with(context).load(R.drawable.user).into(user);
        } else {
            Glide.with(context).load(SaveData.getPhotoUrl(context)).into(user);
        }
        txtFullName.setText(SaveData.getName(context));
        txtEmail.setText(SaveData.getEmail(context));
        // The name and email fields are locked to the stored values, yet onViewClicked still
        // checks them for emptiness.
        txtFullName.setEnabled(false);
        txtEmail.setEnabled(false);
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // Checks run in order (name, email, mobile), and only the first empty field gets an error.
        // The name and email are saved before later checks, even if the mobile number then fails;
        // the name is saved untrimmed and the email trimmed.
        if (TextUtils.isEmpty(txtFullName.getText().toString().trim())) {
            txtFullName.setError("Please enter your fullname");
        } else {
            SaveData.setName(context, txtFullName.getText().toString());
            if (TextUtils.isEmpty(txtEmail.getText().toString().trim())) {
                txtEmail.setError("Please enter your email");
            } else {
                SaveData.setEmail(context, txtEmail.getText().toString().trim());
                if (TextUtils.isEmpty(txtMobile.getText().toString().trim())) {
                    txtMobile.setError("Please enter your mobile no");
                } else {
                    UpdateUser();
                }
            }
        }
    }

    public void UpdateUser() {
        // Nothing is built or sent when the network check returns false.
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            JSONObject jsonParams = new JSONObject();
            String MyParams = stringFromJNI();
            Gson gsonParams = new Gson();
            // The native string is parsed into MyPrm; its list supplies, by position 0 to 7, the
            // JSON key for each of the eight values below.
            MyPrm mPrm = gsonParams.fromJson(MyParams, MyPrm.class);
            List<String> prmList = mPrm.getMyPrm();

            StringEntity entity = null;
            try {
                jsonParams.put(prmList.get(0), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getName(context))));
                jsonParams.put(prmList.get(1), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getEmail(context))));
                //------------All-IMEI-No-----------------------------
                String My_IMEI = "", My_Second_IMEI = "";
                // The identifier array is fetched once and cached in MyApplication's static field;
                // later calls reuse it. If the fetch returns null, both values stay empty.
                if (MyApplication.All_IMEI == null) {
                    MyApplication.All_IMEI = GetServices.GetAllIMEI(context);
                    if (MyApplication.All_IMEI != null) {
                        My_IMEI = (MyApplication.All_IMEI[0] == null) ? "" : MyApplication.All_IMEI[0];
                        My_Second_IMEI = (MyApplication.All_IMEI[1] == null) ? "" : MyApplication.All_IMEI[1];
                    }
                } else {
                    My_IMEI = (MyApplication.All_IMEI[0] == null) ? "" : MyApplication.All_IMEI[0];
                    My_Second_IMEI = (MyApplication.All_IMEI[1] == null) ? "" : MyApplication.All_IMEI[1];
                }
                // An empty identifier is sent as an empty string, without encoding.
                jsonParams.put(prmList.get(2), (My_IMEI.equalsIgnoreCase("")) ? "" : EnclosedData.bytesToHex(mcrypt.enclosed(My_IMEI)));
                jsonParams.put(prmList.get(3), (My_Second_IMEI.equalsIgnoreCase("")) ? "" : EnclosedData.bytesToHex(mcrypt.enclosed(My_Second_IMEI)));

                jsonParams.put(prmList.get(4), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getID(context))));
                jsonParams.put(prmList.get(5), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getTokenFCM(context))));
                jsonParams.put(prmList.get(6), EnclosedData.bytesToHex(mcrypt.enclosed(txtMobile.getText().toString().trim())));
                // A blank referral code is also sent as an empty string.
                jsonParams.put(prmList.get(7), TextUtils.isEmpty(txtReferralCode.getText().toString().trim()) ? "" : EnclosedData.bytesToHex(mcrypt.enclosed(txtReferralCode.getText().toString().trim())));

                entity = new StringEntity(jsonParams.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The entity is posted with an application/json content type, and the same
            // progress-dialog pattern as TodayOffer is used.
            GetData.GetClient(context, true).post(context, GetServices.Android_Login, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {
                            // A false flag shows the server's "message" text as a toast and stores
                            // nothing.
                            if (!response.getBoolean("flag")) {
                                GetServices.ShowToast(context, response.getString("message"));
                            } else {
                                // The mobile number is stored only after the server accepts it.
                                SaveData.setMobileNo(context, txtMobile.getText().toString().trim());
                                Gson gson = new Gson();
                                UserResponse obj = gson.fromJson(response.toString(), UserResponse.class);
                                // The topic is the app name with spaces removed plus "News"; for
                                // example, "My App" becomes "MyAppNews".
                                FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.app_name).replace(" ", "") + "News");
                                SaveData.setBalance(context, obj.getData().getUser().getFinalBalance() + "");
                                // A null URL is stored as an empty string.
                                SaveData.setTelegramLink(context, ((obj.getData().getUser().getTelegramUrl() == null) ? "" : obj.getData().getUser().getTelegramUrl()) + "");
                                SaveData.setTelegramCoin(context, obj.getData().getUser().getTelegramCoin() + "");
                                SaveData.setYoutubeLink(context, ((obj.getData().getUser().getYoutubeUrl() == null) ? "" : obj.getData().getUser().getYoutubeUrl()) + "");
                                SaveData.setYoutubeCoin(context, obj.getData().getUser().getYoutubeCoin() + "");
                                SaveData.setMobileAds(context, obj.getData().getGoogleAppId() + "");
                                SaveData.setRs(context, obj.getData().getUser().getRs() + "");
                                SaveData.setDoller(context, obj.getData().getUser().getDoller() + "");

                                String s = SaveData.getBalance(context);
                                // Left-pads the balance with zeros to seven characters; for
                                // example, "250" becomes "0000250". A value of seven or more
                                // characters makes j zero or negative, so it is left unchanged.
                                int j = 7 - s.length();
                                for (int k = 0; k < j; k++) {
                                    s = "0" + s;
                                }
                                SaveData.setMyCoin(context, s);
                                SaveData.setLogin(context, true);
                                SaveData.setLoginToken(context, obj.getData().getToken());
                                SaveData.setReferralCode(context, obj.getData().getUser().getReferralCode());

                                // Get Banner Ads
                                // Only the first two entries of each ad list are used, the first
                                // for slot one and the second for slot two. A null or empty list
                                // leaves the stored keys as they were.
                                List<G_Banner> gBanner = obj.getData().getGBanner();
                                if (gBanner != null) {
                                    if (gBanner.size() > 0) {
                                        SaveData.setBannerOne(context, gBanner.get(0).getKey());
                                    }
                                    if (gBanner.size() >= 2) {
                                        SaveData.setBannerTwo(context, gBanner.get(1).getKey());
                                    }
                                }

                                // Get FullScreen Ads
                                List<G_Fullscreen> gInterstitial = obj.getData().getGInterstitial();
                                if (gInterstitial != null) {
                                    if (gInterstitial.size() > 0) {
                                        SaveData.setInterstitialOne(context, gInterstitial.get(0).getKey());
                                        // Each interstitial is loaded with a fresh InterstitialAd
                                        // right after its key is saved.
                                        GetServices.GetInterstitialAd1(context, new InterstitialAd(context));
                                    }
                                    if (gInterstitial.size() >= 2) {
                                        SaveData.setInterstitialTwo(context, gInterstitial.get(1).getKey());
                                        GetServices.GetInterstitialAd2(context, new InterstitialAd(context));
                                    }
                                }

                                // get Video Ads
                                List<G_Video> gVideo = obj.getData().getGVideo();
                                if (gVideo != null) {
                                    if (gVideo.size() > 0) {
                                        SaveData.setVideoOne(context, gVideo.get(0).getKey());
                                        // Only slot one's key triggers a video ad load; the second
                                        // key is just stored.
                                        GetServices.VideoAd(context);
                                    }
                                    if (gVideo.size() >= 2) {
                                        SaveData.setVideoTwo(context, gVideo.get(1).getKey());
                                    }
                                }


                                // Get Native Ads
                                List<G_Native> gNative = obj.getData().getGNative();
                                if (gNative != null) {
                                    if (gNative.size() > 0) {
                                        SaveData.setNativeOne(context, gNative.get(0).getKey());
                                    }
                                    if (gNative.size() >= 2) {
                                        SaveData.setNativeTwo(context, gNative.get(1).getKey());
                                    }
                                }

                                // Finishing first removes this screen, so back navigation from
                                // FirstLoad does not return here.
                                finish();
                                GetServices.NewIntent(context, FirstLoad.class, true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                    // Both failure overloads show the same retry toast.
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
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
            });
        }
    }

    /**
     * Implemented in native-lib; its JSON result is parsed into MyPrm in UpdateUser.
     */
    public native String stringFromJNI();
}
