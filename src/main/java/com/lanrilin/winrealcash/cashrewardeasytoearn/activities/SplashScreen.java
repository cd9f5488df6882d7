/*
 * Starts the app: shows the logo and version, waits for the
 * GetServices.Permissions_READ_PHONE_STATE check and the network, then posts the package name to
 * GetServices.GetUserData and decides where to go next. Control runs from onCreate through
 * LoadData or FirstLoad to SplashUser. A missing permission is handled in
 * onRequestPermissionsResult and a missing network by polling, and both loop back into LoadData or
 * SplashUser. A reply with its flag set is saved through SaveData and kept in the Response field,
 * which the update panel's buttons read later. If the reply's version code exceeds 2 an update
 * panel is shown; otherwise the activity finishes and opens the next screen.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilin.winrealcash.cashrewardeasytoearn.MyApplication;
import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.controller.SquareImageView;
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
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity
{
    /**
     * Filled by ButterKnife.bind in onCreate, so these are null before that call.
     */
    @BindView(R.id.imgLogo)                 SquareImageView imgLogo;
    @BindView(R.id.lblVersion)              TextView        lblVersion;

    /**
     * context and activity both point at this activity; handler is the shared Handler that
     * onDestroy clears, and runnable is the only task posted on it.
     */
    Context context;                                    Activity activity;
    Handler handler;                                    EnclosedData mcrypt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        // Binding has to follow setContentView so the ids resolve inside the splash layout.
        ButterKnife.bind(this);
        this.context                =   this;           activity        =           this;
        handler                     =   new Handler();  mcrypt          =   new EnclosedData();

        // Loaded once and reused: DisplayAlertMessage plays animShow, and notupdate plays
        // animHide.
        animShow                    =   AnimationUtils.loadAnimation( this, R.anim.anim_up);
        animHide                    =   AnimationUtils.loadAnimation( this, R.anim.anim_down);

        Glide.with(context).load(R.drawable.logo).into(imgLogo);

        // A NameNotFoundException is only printed, and the label keeps whatever text the layout
        // gives it.
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            lblVersion.setText("Version : " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Three starting paths: check passed and logged in goes straight to LoadData; check passed
        // but not logged in waits in FirstLoad; check failed asks again, and the answer arrives in
        // onRequestPermissionsResult.
        if(GetServices.Permissions_READ_PHONE_STATE(context)) {
            if(SaveData.getLogin(context))  LoadData();
            else                            FirstLoad();
        }
        else                                GetServices.Request_READ_PHONE_STATE(activity);
    }

    /**
     * After 2000 ms it re-runs the permission check and asks again if it fails. The task is posted
     * on its own new Handler, so onDestroy's removeCallbacks does not cancel it.
     */
    public void FirstLoad(){
        new Handler().postDelayed(new Runnable() {
            @Override public void run()
            {
                if(GetServices.Permissions_READ_PHONE_STATE(context))    LoadData();
                else GetServices.Request_READ_PHONE_STATE(activity);
            }
        }, 2000);
    }

    /**
     * Stores GetServices.GetAllIMEI into MyApplication.All_IMEI before the network check, so the
     * value is set even offline. Logged-in users continue to SplashUser; the rest finish this
     * screen and open LoginActivity.
     */
    public void LoadData(){
        MyApplication.All_IMEI = GetServices.GetAllIMEI(context);
        if(GetServices.GetNetworkStatus(context))
        {
                if(SaveData.getLogin(context)) SplashUser();
                else { finish(); GetServices.NewIntent(context, LoginActivity.class, false); }
        }
        else { GetServices.ShowMessageInternet(context, "Please check your internet connection"); GetInternet(); }
    }

    public void GetInternet(){
        // Polls every 500 ms with no retry limit until the network is up, then re-runs the
        // permission check. It ends with the screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isDestroyed()) return;
                if(GetServices.GetNetworkStatus(context))
                {
                    if(GetServices.Permissions_READ_PHONE_STATE(context))    LoadData();
                    else                                                     GetServices.Request_READ_PHONE_STATE(activity);
                }
                else                                                        GetInternet();
            }
        }, 500);
    }

    /**
     * Native method from the native-lib library loaded by the static block below; SplashUser
     * parses its returned string as MyPrm JSON.
     */
    public native String stringFromJNI();
    static { System.loadLibrary("native-lib");   }
    /**
     * Builds a one-field JSON body and posts it; the reply drives what is saved and which screen
     * opens next. When offline it hands off to GetNet, which retries through runnable.
     */
    public void SplashUser()
    {
        if(GetServices.GetNetworkStatus(context))
        {
            JSONObject  jsonParams      =   new JSONObject();
            Gson        gson            =   new Gson();
            // The body's key is the first entry of the list parsed from stringFromJNI, and its
            // value is this app's package name.
            MyPrm       myPrm           =   gson.fromJson(stringFromJNI(), MyPrm.class);
            List<String> prmList        =   myPrm.getMyPrm();
            StringEntity entity         =   null;
            // Any exception while building the body is printed and entity stays null; the post
            // below is sent regardless.
            try {
                jsonParams.put(prmList.get(0), context.getPackageName());
                entity         =   new StringEntity(jsonParams.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) { e.printStackTrace();  }

            // On success the JSON reply is handled below. Both onFailure overloads post runnable
            // after 500 ms, so failed requests repeat with no limit until onDestroy removes it.
            GetData.GetClient(context, true).post(context, GetServices.GetUserData, entity, "application/json", new JsonHttpResponseHandler() {
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // A null body is ignored and the screen stays as it is; a JSONException from
                    // any read below is printed the same way.
                    if (response != null) {
                        try {
                            // A true flag means the reply is used. A false flag shows the server's
                            // message and opens LoginActivity, and this branch does not call
                            // finish().
                            if (response.getBoolean("flag"))
                            {
                                Gson        gson    =   new Gson();
                                // Saved in the Response field because notupdate and update read it
                                // after the user taps the update panel.
                                Response            =   gson.fromJson(response.toString(), UserResponse.class);
                                // Every value is stored as a string. The two link URLs turn null
                                // into an empty string, while the other values go through "" + and
                                // so a null among them is saved as the text "null".
                                SaveData.setBalance(context, ""+ Response.getData().getUser().getFinalBalance());
                                SaveData.setTelegramLink(context, "" + ((Response.getData().getUser().getTelegramUrl() == null) ? "" : Response.getData().getUser().getTelegramUrl() ));
                                SaveData.setTelegramCoin(context, ""+ Response.getData().getUser().getTelegramCoin());
                                SaveData.setYoutubeLink(context, "" + ((Response.getData().getUser().getYoutubeUrl() == null) ? "" : Response.getData().getUser().getYoutubeUrl() ));
                                SaveData.setYoutubeCoin(context, ""+ Response.getData().getUser().getYoutubeCoin());
                                SaveData.setMobileAds(context, ""+ Response.getData().getGoogleAppId());
                                SaveData.setRs(context, ""+ Response.getData().getUser().getRs());
                                SaveData.setDoller(context, ""+ Response.getData().getUser().getDoller());
                                SaveData.setReferralCode(context, Response.getData().getUser().getReferralCode());

                                // Ad keys are saved by position: entry 0 goes to the One slot and
                                // entry 1 to the Two slot, and extra entries are ignored. A null
                                // or empty list leaves earlier saved keys in place; for example,
                                // three banners save the first two keys and drop the third.
                                List<G_Banner>   gBanners   =   Response.getData().getGBanner();
                                if(gBanners != null) {
                                    if(gBanners.size() > 0) SaveData.setBannerOne(context, gBanners.get(0).getKey());
                                    if(gBanners.size() >= 2) SaveData.setBannerTwo(context, gBanners.get(1).getKey());
                                }

                                // Each saved interstitial key is followed by GetInterstitialAd1 or
                                // GetInterstitialAd2 with a new InterstitialAd, so the second is
                                // set up only when the list has at least two entries.
                                List<G_Fullscreen>   gFullscreens   =   Response.getData().getGInterstitial();
                                if(gFullscreens != null)
                                {
                                    if(gFullscreens.size() > 0) {
                                        SaveData.setInterstitialOne(context, gFullscreens.get(0).getKey());
                                        GetServices.GetInterstitialAd1(context, new InterstitialAd(context));
                                    }
                                    if(gFullscreens.size() >= 2) {
                                        SaveData.setInterstitialTwo(context, gFullscreens.get(1).getKey());
                                        GetServices.GetInterstitialAd2(context, new InterstitialAd(context));
                                    }
                                }

                                // Only the first video key also triggers GetServices.VideoAd; the
                                // second is just saved.
                                List<G_Video>   gVideos     =   Response.getData().getGVideo();
                                if(gVideos != null)
                                {
                                    if(gVideos.size() > 0) {
                                        SaveData.setVideoOne(context, gVideos.get(0).getKey());
                                        GetServices.VideoAd(context);
                                    }
                                    if(gVideos.size() >= 2){
                                        SaveData.setVideoTwo(context, gVideos.get(1).getKey());
                                    }
                                }

                                List<G_Native>   gNatives     =   Response.getData().getGNative();
                                if(gNatives != null)
                                {
                                    if(gNatives.size() > 0) SaveData.setNativeOne(context, gNatives.get(0).getKey());
                                    if(gNatives.size() >= 2) SaveData.setNativeTwo(context, gNatives.get(1).getKey());
                                }

                                // Set only here, after every value above has been saved.
                                MyApplication.IsGetData = true;
                                // Routing compares the reply's version code with the constant 2.
                                // Hard update with code 3 shows the panel in mode 2, without a
                                // dismiss button. Hard update with code 2 or less opens
                                // UserProfile when there is no mobile number, otherwise FirstLoad.
                                // Soft update with code 3 shows mode 1, and soft update with code
                                // 2 or less opens FirstLoad with no mobile-number check.
                                if(Response.getData().getPackage().getHardUpdate())
                                {
                                    if(2 < Response.getData().getPackage().getVersionCode())
                                    {
                                        DisplayAlertMessage(2);
                                    }
                                    else
                                    {
                                        if(Response.getData().getUser().getMobileNo() == null) { finish(); GetServices.NewIntent(context, UserProfile.class, true); }
                                        else { finish(); GetServices.NewIntent(context, FirstLoad.class, true); }
                                    }
                                }
                                else
                                {
                                    if(2 < Response.getData().getPackage().getVersionCode())  DisplayAlertMessage(1);
                                    else { finish(); GetServices.NewIntent(context, FirstLoad.class, true); }
                                }
                            }
                            else {
                                GetServices.ShowToast(context, response.getString("message"));
                                GetServices.NewIntent(context, LoginActivity.class, true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                    handler.postDelayed(runnable,500);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    handler.postDelayed(runnable,500);
                }
            });


        }
        else  GetNet();
    }

    /**
     * Posts runnable on the shared handler after 500 ms, the same retry path the failed requests
     * use.
     */
    public void GetNet(){
        handler.postDelayed(runnable,500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the retries with the screen.
        handler.removeCallbacks(runnable);
    }
    /**
     * Calls SplashUser once the network is back; otherwise it reposts itself every 500 ms until
     * onDestroy removes it from handler.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(GetServices.GetNetworkStatus(context)) {
                    SplashUser();
            }
            else
            {
                    handler.postDelayed(runnable,500);
            }
        }
    };


    Animation                   animShow, animHide;
    /**
     * Set only by a successful SplashUser reply, and null until then.
     */
    UserResponse                Response;

    @BindView(R.id.btn_notupdate)    AppCompatButton _btn_notupdate;
    @BindView(R.id.btn_update)    AppCompatButton _btn_update;
    @BindView(R.id.lnr_updateapp)    LinearLayout _lnr_updateapp;


    /**
     * Reachable only from the panel in mode 1, which is shown after Response is set. Hides the
     * panel, then routes as SplashUser does: logged-in users go to UserProfile if they have no
     * mobile number, otherwise to FirstLoad; everyone else goes to LoginActivity.
     */
    @OnClick(R.id.btn_notupdate) public void notupdate(){
        _lnr_updateapp.startAnimation(animHide);
        if(SaveData.getLogin(context)) {
            if(Response.getData().getUser().getMobileNo() == null) { finish(); GetServices.NewIntent(context, UserProfile.class, true); }
            else { finish();    GetServices.NewIntent(context, FirstLoad.class, true);  }
        }
        else { finish();        GetServices.NewIntent(context, LoginActivity.class, true);  }
    }

    /**
     * 1 or 2 as passed to DisplayAlertMessage; it stays 0 until the panel is first shown.
     */
    int updateMode                =0;

    /**
     * Mode 1 opens the package URL from the reply. Any other mode opens this package's store page,
     * trying the market: scheme first and the web page when no app handles it. All exceptions are
     * swallowed, so a failed launch leaves the panel on screen.
     */
    @OnClick(R.id.btn_update) public void update(){
        try{
            if(updateMode == 1){
                String BaseUrl  =   Response.getData().getPackage().getUrl();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseUrl));
                    startActivity(intent);
                }
                catch (ActivityNotFoundException ex) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseUrl));
                    startActivity(intent);
                }
            }
            else {
                String appPackageName = getPackageName();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    startActivity(intent);
                }
            }
        }catch(Exception e){
        }
    }

    /**
     * Shows the update panel. The dismiss button is visible only in mode 1, so a hard update
     * (mode 2) offers just the update button.
     */
    public void DisplayAlertMessage(int mode){
        updateMode                =mode;
        _lnr_updateapp.setVisibility(View.VISIBLE);
        _lnr_updateapp.startAnimation(animShow);
        _btn_notupdate.setVisibility(View.GONE);
        if(updateMode==1){
            _btn_notupdate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only request code 200 is handled here; other codes just reach super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 200){
            // Any exception raised while handling the result is printed and otherwise ignored.
            try {
                // Every entry has to be granted, and the loop stops at the first denial. For
                // example, {GRANTED, DENIED} gives false, and an empty array also counts as
                // denied.
                boolean permissionGranted = false;
                for(int i = 0; i< grantResults.length; i++)
                {
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    {
                        permissionGranted = true;
                    }
                    else
                    {
                        permissionGranted = false;
                        break;
                    }
                }
                if(permissionGranted)   LoadData();
                else
                {
                    // After a denial, if the system would show a rationale, it toasts and asks
                    // again. If not, as after "don't ask again", it toasts after 100 ms and calls
                    // Request_DontAskMeAgain. Both branches re-check first and do nothing if the
                    // check now passes.
                    if (ActivityCompat.shouldShowRequestPermissionRationale( this, permissions[0]))
                    {
                        if(!GetServices.Permissions_READ_PHONE_STATE(context))
                        {
                            Toast.makeText(context, "Permission Required", Toast.LENGTH_SHORT).show();
                            GetServices.Request_READ_PHONE_STATE(activity);
                        }
                    }
                    else
                    {
                        if(!GetServices.Permissions_READ_PHONE_STATE(context))
                        {
                            new Handler().postDelayed(new Runnable() {
                                @Override public void run() {
                                    Toast.makeText(context, "Unable to get Permission", Toast.LENGTH_LONG).show();
                                }
                            }, 100);
                            GetServices.Request_DontAskMeAgain(context, activity);
                        }
                    }
                }
            } catch (Exception e) { e.printStackTrace(); }
        }
    }

}
