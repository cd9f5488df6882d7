/*
 * Signs the user in with a Google account, registers that account with the backend, and then opens
 * the next screen. A tap on the login image first needs a stored messaging token. It then reuses
 * the last signed-in account, or starts the Google sign-in flow, whose result comes back through
 * onActivityResult to the same handleSignInResult. Profile fields are saved to SaveData, and
 * SetRegistration reads them back, encrypts them with EnclosedData, and posts them as hex under
 * parameter names read from the native library. A successful reply fills SaveData with the
 * balance, links, ad keys and login token; failure paths revoke Google access when the stored
 * Google flag is set.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that ties the sign-in intent started in handleSignInResult to its result in
     * onActivityResult; results with any other code are passed to the superclass only.
     */
    private static final int RC_SIGN_IN = 7;
    @BindView(R.id.divMain)
    LinearLayout divMain;
    @BindView(R.id.imgLogin)
    ImageView imgLogin;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    /**
     * Built in onCreate with the email scope added. handleSignInResult uses it to start the
     * sign-in flow, and the registration failure handlers use it to revoke access.
     */
    GoogleSignInClient mGoogleSignInClient;
    Context context;
    /**
     * One encryptor per activity, created in onCreate and used for every field that
     * SetRegistration sends.
     */
    EnclosedData mcrypt;

    static {
        // Runs once when the class is loaded, before any instance can call the native
        // stringFromJNI.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // Binding must happen before the views are used below; divMain, imgLogo and imgLogin stay
        // null until then.
        ButterKnife.bind(this);
        context = this;
        mcrypt = new EnclosedData();

        GetServices.SetLayoutFont(context, divMain);
        Glide.with(context).load(R.drawable.app_logo).into(imgLogo);
        Glide.with(context).load(R.drawable.ic_google).into(imgLogin);

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // The click listener is attached only after mGoogleSignInClient exists, so a tap that
        // reaches handleSignInResult always has a client to start sign-in with.
        FirstLoad();
    }

    public void FirstLoad() {
        imgLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        v.setAnimation(GetServices.ButtonPress(context));
        // The messaging token is one of the values SetRegistration sends. When none is stored yet,
        // the tap only calls MyApplication.GetToken() and asks the user to try again, without
        // signing in.
        if (SaveData.getTokenFCM(context).equalsIgnoreCase("")) {
            MyApplication.GetToken();
            GetServices.ShowToast(context, "Please try again");
        } else {
            if (v == imgLogin) {
                // A cached account skips the sign-in screen. A null result makes
                // handleSignInResult launch the interactive flow instead.
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
                handleSignInResult(account);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in request is handled here.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; then nothing
                // is saved, and the user must tap again.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                handleSignInResult(account);
            } catch (ApiException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes one of two paths. With an account, it saves the profile and registers. With null, it
     * clears the login flags and starts the Google sign-in activity, whose result returns here
     * through onActivityResult.
     */
    public void handleSignInResult(GoogleSignInAccount account) {
        if (account != null) {
            // Each field defaults to an empty string, so SaveData never receives null when the
            // account lacks a value; for example, an account with no photo stores PhotoUrl as "".
            String ID = "";
            String Name = "";
            String GivenName = "";
            String FamilyName = "";
            String PhotoUrl = "";
            String Email = "";

            if (account.getId() != null) {
                ID = account.getId();
            }
            if (account.getDisplayName() != null) {
                Name = account.getDisplayName();
            }
            if (account.getGivenName() != null) {
                GivenName = account.getGivenName();
            }
            if (account.getFamilyName() != null) {
                FamilyName = account.getFamilyName();
            }
            if (account.getPhotoUrl() != null) {
                PhotoUrl = account.getPhotoUrl().toString();
            }
            if (account.getEmail() != null) {
                Email = account.getEmail();
            }

            SaveData.setID(context, ID);
            SaveData.setName(context, Name);
            SaveData.setGivenName(context, GivenName);
            SaveData.setFamilyName(context, FamilyName);
            SaveData.setPhotoUrl(context, PhotoUrl);
            SaveData.setEmail(context, Email);
            // Marks the account source as Google; every failure handler in SetRegistration checks
            // this flag before it revokes access.
            SaveData.setIsGoogle(context, true);
            SaveData.setIsFacebook(context, false);

            // SetRegistration reads these values back from SaveData, so they must be stored before
            // this call.
            SetRegistration();

        } else {

            // Clears the previous login state before the interactive sign-in begins.
            SaveData.setLogin(context, false);
            SaveData.setIsGoogle(context, false);
            SaveData.setIsFacebook(context, false);

            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    /**
     * Posts the encrypted name, email, device identifiers, account ID and messaging token to the
     * login endpoint. When offline, it hands over to GetNet, which calls this method again once
     * the network returns.
     */
    public void SetRegistration() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            // Request parameter names come from the native library
            MyPrm myPrm = gson.fromJson(stringFromJNI(), MyPrm.class);
            // The list is read by index below: 0 is the name, 1 the email, 2 and 3 the two device
            // identifiers, 4 the account ID and 5 the messaging token.
            List<String> PrmList = myPrm.getMyPrm();

            StringEntity entity = null;
            try {
                // Each value is encrypted by EnclosedData and converted to a hex string, so the
                // JSON carries text instead of raw bytes.
                jsonObject.put(PrmList.get(0), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getName(context))));
                jsonObject.put(PrmList.get(1), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getEmail(context))));
                String imeiS1 = "";
                String imeiS2 = "";
                // Device identifiers are looked up only when MyApplication.All_IMEI is null, and
                // the result is cached there for later calls. A null array or a null slot leaves
                // the matching value empty.
                if (MyApplication.All_IMEI == null) {
                    MyApplication.All_IMEI = GetServices.GetAllIMEI(context);
                    if (MyApplication.All_IMEI != null) {
                        if (MyApplication.All_IMEI[0] != null) {
                            imeiS1 = MyApplication.All_IMEI[0];
                        }
                        if (MyApplication.All_IMEI[1] != null) {
                            imeiS2 = MyApplication.All_IMEI[1];
                        }
                    }
                } else {
                    if (MyApplication.All_IMEI[0] != null) {
                        imeiS1 = MyApplication.All_IMEI[0];
                    }
                    if (MyApplication.All_IMEI[1] != null) {
                        imeiS2 = MyApplication.All_IMEI[1];
                    }
                }
                // An empty identifier is sent as a plain empty string instead of being encrypted.
                jsonObject.put(PrmList.get(2), imeiS1.equalsIgnoreCase("") ? "" : EnclosedData.bytesToHex(mcrypt.enclosed(imeiS1)));
                jsonObject.put(PrmList.get(3), imeiS2.equalsIgnoreCase("") ? "" : EnclosedData.bytesToHex(mcrypt.enclosed(imeiS2)));
                jsonObject.put(PrmList.get(4), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getID(context))));
                jsonObject.put(PrmList.get(5), EnclosedData.bytesToHex(mcrypt.enclosed(SaveData.getTokenFCM(context))));
                // The JSON text becomes the request body. If any step above throws, the exception
                // is only printed, and entity stays null.
                entity = new StringEntity(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*************************************************GetData******************************************************/
            GetData.GetClient(context, false).post(context, GetServices.Android_Login, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    // called before request is started
                    super.onStart();
                    // The dialog shown here is hidden in onFinish, which the handler calls after
                    // success and failure alike.
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        if (response != null) {
                            // A flag of true means the server accepted the account. The body is
                            // then mapped onto UserResponse, and its fields are copied into
                            // SaveData.
                            if (response.getBoolean("flag")) {
                                Gson gson = new Gson();
                                UserResponse loginData = gson.fromJson(response.toString(), UserResponse.class);
                                // The topic name is the app name with spaces removed, followed by
                                // "News"; for an app name of "My App", the topic is "MyAppNews".
                                FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.app_name).replace(" ", "") + "News");
                                SaveData.setBalance(context, loginData.getData().getUser().getFinalBalance() + "");
                                // Null link URLs are stored as empty strings instead of the text
                                // "null" that concatenation would produce.
                                SaveData.setTelegramLink(context, loginData.getData().getUser().getTelegramUrl() == null ? "" : loginData.getData().getUser().getTelegramUrl() + "");
                                SaveData.setTelegramCoin(context, loginData.getData().getUser().getTelegramCoin() + "");
                                SaveData.setYoutubeLink(context, loginData.getData().getUser().getYoutubeUrl() == null ? "" : loginData.getData().getUser().getYoutubeUrl() + "");
                                SaveData.setYoutubeCoin(context, loginData.getData().getUser().getYoutubeCoin() + "");
                                SaveData.setMobileAds(context, loginData.getData().getGoogleAppId() + "");
                                SaveData.setRs(context, loginData.getData().getUser().getRs() + "");
                                SaveData.setDoller(context, loginData.getData().getUser().getDoller() + "");

                                // Left-pad the balance with zeros to seven digits
                                String StringBalance = SaveData.getBalance(context);
                                // For a balance of "125", this is 4, which gives "0000125". With
                                // seven or more digits the count is zero or negative, and the loop
                                // adds nothing.
                                int LengthStringBalance = (7 - StringBalance.length());
                                for (int i = 0; i < LengthStringBalance; i++) {
                                    StringBalance = "0" + StringBalance;
                                }
                                SaveData.setMyCoin(context, StringBalance);

                                // The login flag is set only after the balance and profile values
                                // above are saved.
                                SaveData.setLogin(context, true);

                                SaveData.setLoginToken(context, loginData.getData().getToken());
                                SaveData.setReferralCode(context, loginData.getData().getUser().getReferralCode());

                                // Each ad list is read the same way: element 0 fills slot one and
                                // element 1 fills slot two. A null or empty list leaves the stored
                                // keys unchanged.
                                List<G_Banner> gBannerList = loginData.getData().getGBanner();
                                if (gBannerList != null) {
                                    if (gBannerList.size() > 0) {
                                        SaveData.setBannerOne(context, gBannerList.get(0).getKey());
                                    }
                                    if (gBannerList.size() >= 2) {
                                        SaveData.setBannerTwo(context, gBannerList.get(1).getKey());
                                    }
                                }

                                List<G_Fullscreen> gFullscreenList = loginData.getData().getGInterstitial();
                                if (gFullscreenList != null) {
                                    if (gFullscreenList.size() > 0) {
                                        SaveData.setInterstitialOne(context, gFullscreenList.get(0).getKey());
                                        // Each interstitial slot gets its own new InterstitialAd
                                        // right after its key is stored.
                                        GetServices.GetInterstitialAd1(context, new InterstitialAd(context));
                                    }
                                    if (gFullscreenList.size() >= 2) {
                                        SaveData.setInterstitialTwo(context, gFullscreenList.get(1).getKey());
                                        GetServices.GetInterstitialAd2(context, new InterstitialAd(context));
                                    }
                                }

                                List<G_Video> gVideoList = loginData.getData().getGVideo();
                                if (gVideoList != null) {
                                    if (gVideoList.size() > 0) {
                                        SaveData.setVideoOne(context, gVideoList.get(0).getKey());
                                        // Only the first video key triggers GetServices.VideoAd;
                                        // the second key is stored without a load call.
                                        GetServices.VideoAd(context);
                                    }
                                    if (gVideoList.size() >= 2) {
                                        SaveData.setVideoTwo(context, gVideoList.get(1).getKey());
                                    }
                                }

                                List<G_Native> gNativeList = loginData.getData().getGNative();
                                if (gNativeList != null) {
                                    if (gNativeList.size() > 0) {
                                        SaveData.setNativeOne(context, gNativeList.get(0).getKey());
                                    }
                                    if (gNativeList.size() >= 2) {
                                        SaveData.setNativeTwo(context, gNativeList.get(1).getKey());
                                    }
                                }

                                // mobile_no is read from the raw JSON rather than from
                                // UserResponse. A JSON null reads as the string "null" and sends
                                // the user to UserProfile; any other value is saved, and FirstLoad
                                // opens instead.
                                if (response.getJSONObject("data").getJSONObject("user").getString("mobile_no").equalsIgnoreCase("null")) {
                                    finish();
                                    GetServices.NewIntent(context, UserProfile.class, false);
                                } else {
                                    SaveData.setMobileNo(context, response.getJSONObject("data").getJSONObject("user").getString("mobile_no"));
                                    finish();
                                    GetServices.NewIntent(context, FirstLoad.class, true);
                                }

                            } else {
                                // On rejection, code 2 opens UserProfile. Any other code shows the
                                // server's message and revokes access when the Google flag is set.
                                int code = response.getInt("code");
                                if (code == 2) {
                                    finish();
                                    GetServices.NewIntent(context, UserProfile.class, false);
                                } else {
                                    GetServices.ShowToast(context, response.getString("message"));
                                    if (SaveData.getIsGoogle(context)) {
                                        mGoogleSignInClient.revokeAccess();
                                    }
                                }
                            }
                        } else {
                            // A null body is treated as a failure: access is revoked, and no
                            // message is shown.
                            if (SaveData.getIsGoogle(context)) {
                                mGoogleSignInClient.revokeAccess();
                            }
                        }
                    } catch (JSONException e) {
                        // A missing key such as flag, code or data lands here, and access is
                        // revoked in the same way.
                        e.printStackTrace();
                        if (SaveData.getIsGoogle(context)) {
                            mGoogleSignInClient.revokeAccess();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Both onFailure overloads behave alike; the library calls one or the other
                    // depending on whether the error body could be parsed as JSON.
                    if (SaveData.getIsGoogle(context)) {
                        mGoogleSignInClient.revokeAccess();
                    }
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    if (SaveData.getIsGoogle(context)) {
                        mGoogleSignInClient.revokeAccess();
                    }
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
            /*************************************************GetData******************************************************/

        } else {
            GetNet();
        }
    }

    /**
     * Checks every 200 ms while offline, then calls SetRegistration once. Each check posts a new
     * runnable instead of recursing on the stack. It ends with the screen.
     */
    public void GetNet() {
        // The Handler binds to the looper of the calling thread, so when this runs from the
        // activity, each check runs on the UI thread.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                if (GetServices.GetNetworkStatus(context)) {
                    SetRegistration();
                } else {
                    GetNet();
                }
            }
        }, 200);
    }

    /**
     * Returns JSON text that Gson maps onto MyPrm. It is implemented in native-lib, which the
     * static block loads.
     */
    public native String stringFromJNI();
}
