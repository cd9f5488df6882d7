/*
 * Starts the app process and runs three startup jobs: it fetches a push token if none is saved,
 * loads the server date to reset daily counters, and registers a package-event receiver. It also
 * holds static state (context, handler, Token, IsGetData) that the static methods rely on.
 * GeuUserData posts the package name under a parameter name read from the native library's JSON.
 * It then copies balance, social links and ad unit keys into SaveData. Failed user-data requests
 * retry through the shared runnable every 500 ms, and date requests retry every 200 ms. onCreate
 * must set context and handler before any static method here runs.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.lanrilin.winrealcash.cashrewardeasytoearn.model.DateResponse;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.G_Banner;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.G_Fullscreen;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.G_Video;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.MyPrm;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.UserResponse;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.InstallAppReceiver;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends MultiDexApplication {
    /**
     * Created in onCreate on the main thread and shared by the user-data retry loop; it is null
     * until onCreate runs.
     */
    public static Handler handler;
    public static Context context;
    /**
     * Filled only when the token listener in GetToken succeeds in this process; it stays empty if
     * a token was already saved.
     */
    public static String Token = "";
    /**
     * Reset to false on every onCreate and set to true only after a user-data response whose
     * "flag" is true.
     */
    public static boolean IsGetData = false;

    static {
        // Runs once when the class loads, so the native stringFromJNI is bound before any static
        // method can call it.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files before onCreate, so classes outside the main dex can load
        // during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned first, because GetToken, SaveData and the network checks below all read
        // this static context.
        context = this;
        handler = new Handler();
        IsGetData = false;
        GetToken();
        // Set to true on every process start, not only the first install.
        SaveData.setFistTimeOpen(context,true);
        // Returns at once; the request or its 200 ms retries finish later on the handler's thread.
        GetCurrentDateJSONParse();
        // With a "package" data scheme, the filter matches only broadcasts whose data carries a
        // package name.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        intentFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
        intentFilter.addDataScheme("package");

        InstallAppReceiver eventReceiver = new InstallAppReceiver();
        registerReceiver(eventReceiver, intentFilter);
    }

    // Returns a JSON string holding the request parameter names
    public static native String stringFromJNI();
    public static String[] All_IMEI;
    /**
     * Sends one user-data request if the device is online; otherwise GetNet queues the shared
     * runnable, which calls back here once the network is up.
     */
    public static void GeuUserData(){
        if(GetServices.GetNetworkStatus(context)){
            JSONObject jsonObject = new JSONObject();
            // The native JSON is parsed into MyPrm on each call, and its first name is used as the
            // key for the package name.
            MyPrm myPrm = new Gson().fromJson(stringFromJNI(),MyPrm.class);
            List<String> myprm =  myPrm.getMyPrm();
            StringEntity stringEntity = null;
            try {
                jsonObject.put(myprm.get(0),context.getPackageName());
                stringEntity = new StringEntity(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            GetData.GetClient(context,true).post(context, GetServices.GetUserData, stringEntity,"application/json", new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        // A null body counts as a failure and is retried after 500 ms.
                        if(response == null){
                            handler.postDelayed(runnable, 500);
                            return;
                        }
                            // When "flag" is false the server message is shown as a toast and no
                            // retry is scheduled, so IsGetData stays false.
                            if(response.getBoolean("flag")){
                                UserResponse userResponse = new Gson().fromJson(response.toString(),UserResponse.class);

                                // Each value is stored as text; a null Telegram or YouTube URL is
                                // saved as "" rather than "null".
                                SaveData.setBalance(context,""+userResponse.getData().getUser().getFinalBalance());
                                SaveData.setTelegramLink(context,""+(userResponse.getData().getUser().getTelegramUrl() == null ? "" : userResponse.getData().getUser().getTelegramUrl()));
                                SaveData.setTelegramCoin(context,""+userResponse.getData().getUser().getTelegramCoin());
                                SaveData.setYoutubeLink(context,""+(userResponse.getData().getUser().getYoutubeUrl() == null ? "" : userResponse.getData().getUser().getYoutubeUrl()));
                                SaveData.setYoutubeCoin(context,""+userResponse.getData().getUser().getYoutubeCoin());
                                SaveData.setMobileAds(context,""+userResponse.getData().getGoogleAppId());

                                // Only the first two keys are used: with three banners, indices 0
                                // and 1 go to slots one and two and the third is dropped. A null
                                // or empty list leaves the earlier saved keys in place.
                                List<G_Banner> bannersList = userResponse.getData().getGBanner();
                                if(bannersList != null){
                                    if(bannersList.size() > 0){
                                        SaveData.setBannerOne(context,bannersList.get(0).getKey());
                                    }
                                    if(bannersList.size() >= 2){
                                        SaveData.setBannerTwo(context,bannersList.get(1).getKey());
                                    }
                                }

                                List<G_Fullscreen> g_fullscreenList = userResponse.getData().getGInterstitial();
                                if(g_fullscreenList != null){
                                    if(g_fullscreenList.size() > 0){
                                        SaveData.setInterstitialOne(context,g_fullscreenList.get(0).getKey());
                                    }
                                    if(g_fullscreenList.size() >= 2){
                                        SaveData.setInterstitialTwo(context,g_fullscreenList.get(1).getKey());
                                    }
                                }


                                List<G_Video> g_videoList = userResponse.getData().getGVideo();
                                if(g_videoList != null){
                                    if(g_videoList.size() > 0){
                                        SaveData.setVideoOne(context,g_videoList.get(0).getKey());
                                        // Called only when at least one video key exists, and only
                                        // after the first key has been saved.
                                        GetServices.VideoAd(context);
                                    }
                                    if(g_videoList.size() >= 2){
                                        SaveData.setVideoTwo(context,g_videoList.get(1).getKey());
                                    }
                                }
                                IsGetData = true;
                            }else{
                                GetServices.ShowToast(context,response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.postDelayed(runnable, 500);
                        }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Both failure overloads retry after 500 ms with no limit on the number of
                    // attempts.
                    handler.postDelayed(runnable, 500);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    handler.postDelayed(runnable, 500);
                }

            });
        }else{
            GetNet();
        }
    }

    // Retries loading the user data until the network is available
    public static Runnable runnable = new Runnable() {
        // Polls every 500 ms while offline; once online it calls GeuUserData, whose failures post
        // this same runnable again, so the loop ends only on a response, whether flag is true or
        // false.
        public void run() {
            if(GetServices.GetNetworkStatus(context)){
                GeuUserData();
            }else{
                handler.postDelayed(runnable, 500);
            }
        }
    };


    /**
     * Queues one delayed run of the shared runnable; calling it twice queues two runs.
     */
    public static void GetNet(){
        handler.postDelayed(runnable, 500);
    }

    /**
     * Asks Firebase only when no token is saved. The success listener writes both the static Token
     * and SaveData, and with no failure listener a failed request leaves both empty until the next
     * launch.
     */
    public static void GetToken() {
            if (SaveData.getTokenFCM(context).equalsIgnoreCase("")) {
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                            @Override
                            public void onSuccess(InstanceIdResult instanceIdResult) {
                                Token = instanceIdResult.getToken();
                                SaveData.setTokenFCM(context, Token);
                            }
                        });
            }
    }

    /**
     * Builds the date URL from the device time zone id after its first "/": "Asia/Kolkata" gives
     * "Kolkata". "UTC" has no "/", so indexOf returns -1 and the whole id is kept. An empty name
     * or any exception falls back to "kolkata".
     */
    public static void GetCurrentDateJSONParse(){
        if(GetServices.GetNetworkStatus(context)){
            String GetTimes="";
            try {
                String timeZoneId = TimeZone.getDefault().getID();
                String timeZoneName = timeZoneId.substring(timeZoneId.indexOf("/") + 1);
                if (!timeZoneName.equals("")) {
                    GetTimes = GetServices.GetCurrentDate + timeZoneName;
                } else {
                    GetTimes = GetServices.GetCurrentDate + "kolkata";
                }
            } catch (Exception e) {
                GetTimes = GetServices.GetCurrentDate + "kolkata";
            }

            // Offline, or on any failure, this method reposts itself every 200 ms without limit.
            GetData.GetClient(context,false).get(context, GetTimes, new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if(response != null){
                        DateResponse dateResponse =  new GsonBuilder().create().fromJson(response.toString(), DateResponse.class);
                        if (dateResponse == null) {
                            // The retry uses a new Handler bound to the callback's thread rather
                            // than the shared handler.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    GetCurrentDateJSONParse();
                                }
                            }, 200);
                            return;
                        }

                        // The timestamp is taken as seconds, cut to int, and multiplied by 1000L
                        // so the product is a long: 100 becomes 100000 ms. Formatting uses the
                        // device's default zone.
                        String dd = new SimpleDateFormat("dd/MM/yyyy").format(new Date(dateResponse.getTimestamp().intValue() * 1000L));
                        SaveData.setTodayDate(context,dd);
                        // A changed day resets the daily bonus flag and every game and spinner
                        // counter, then stores the new day, so the reset runs once per day. The
                        // first run, when no date is stored yet, also resets them.
                        if (!dd.equalsIgnoreCase(SaveData.getCurrentDate(context))) {
                            SaveData.setTodayBonus(context,true);
                            SaveData.setCurrentDate(context,dd);
                            SaveData.setTodayDiceCount(context,0);
                            SaveData.setTodayMathsCount(context,0);
                            SaveData.setTodayGKCount(context,0);
                            SaveData.setCurrentClick(context,0);
                            SaveData.setSpinnerClickCount(context,0);
                            SaveData.setSpinnerDownloadCount(context,0);
                            SaveData.setSpinnerTotal(context,0);
                            SaveData.setSpinnerTotalComp(context,0);
                        }
                    }else{
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                GetCurrentDateJSONParse();
                            }
                        }, 200);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            GetCurrentDateJSONParse();
                        }
                    }, 200);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            GetCurrentDateJSONParse();
                        }
                    }, 200);
                }
            });
        }else{
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    GetCurrentDateJSONParse();
                }
            }, 200);
        }
    }


}
