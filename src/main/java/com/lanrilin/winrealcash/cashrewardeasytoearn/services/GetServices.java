/*
 * Static helpers shared by every screen. The endpoint strings come from URL when the class loads.
 * One progress dialog, one cached font and four kept interstitials are shared across screens, so a
 * show call always acts on whatever the last load left. The interstitial listener reads and
 * updates SaveData flags and calls InstallAppReceiver, so ad callbacks can credit coins outside
 * the screen that showed the ad.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.services;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lanrilin.winrealcash.cashrewardeasytoearn.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Static helpers shared by every screen: server addresses, network checks, toasts and dialogs,
 * navigation, fonts, small animations, permissions, device ids and the ads.
 */
public class GetServices {

    // The one server setting; every endpoint below is built from it
    public static String URL = "http://127.0.0.1:" + System.getProperty("server.port", "8765") + "/";

    /**
     * Built once when the class loads; giving URL a new value later leaves these strings as they
     * were.
     */
    public static String GetUserData = URL + "GetUserData";
    public static String Android_Login = URL + "Android_Login";
    // The caller appends the city of the time zone
    public static String GetCurrentDate = URL + "GetCurrentDate?timezone=";
    public static String GetTask = URL + "GetTask";
    public static String GetBumperTask = URL + "GetBumperTask";
    public static String GET_Android_Todaytasktest = URL + "GET_Android_Todaytasktest";
    public static String AdvertiseView = URL + "AdvertiseView";
    public static String BumperTaskAdvertiseView = URL + "BumperTaskAdvertiseView";
    public static String SocialShare = URL + "SocialShare";
    public static String GET_GETPROFILE = URL + "GET_GETPROFILE";
    public static String DailyCheckIn = URL + "DailyCheckIn";
    public static String DailyCheckInCredit = URL + "DailyCheckInCredit";
    public static String GET_GETHELPSUPPORT = URL + "GET_GETHELPSUPPORT";
    public static String POST_HELPSUPPORTREQUEST = URL + "POST_HELPSUPPORTREQUEST";
    public static String UserRedeemHistory = URL + "UserRedeemHistory";
    public static String RedeemRequest = URL + "RedeemRequest";
    public static String GetMyTeam = URL + "GetMyTeam";
    public static String CreditSpin = URL + "CreditSpin";
    public static String CreditBumperTaskSpin = URL + "CreditBumperTaskSpin";
    public static String GetNews = URL + "GetNews";

    /**
     * Set when the user leaves the app through an interstitial (a download task), so that
     * InstallAppReceiver credits the next package install once.
     */
    public static boolean isAdsAppInstall = false;
    /**
     * Holds the package name of the ad install being tracked, and starts empty.
     */
    public static String adsPackageName = "";

    /**
     * Shared by showProgressDialog and hideProgressDialog, so at most one dialog is open at a
     * time.
     */
    static ProgressDialog progressDialog;
    static Typeface typeface;
    /**
     * The two main and two bumper interstitials, kept between screens so that a loaded ad can be
     * shown later.
     */
    static InterstitialAd interstitialAd1;
    static InterstitialAd interstitialAd2;
    static InterstitialAd interstitialAdBumper1;
    static InterstitialAd interstitialAdBumper2;

    // A null context (a fragment not attached yet) falls back to the application context
    public static boolean GetNetworkStatus(Context context) {
        if (context == null) context = MyApplication.context;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // null when no network is active, which counts as offline.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    // The dialog needs an Activity window; other contexts only get the answer
    public static boolean GetNetworkStatusWithDialog(Context context) {
        if (GetNetworkStatus(context)) return true;
        // Without an Activity nothing is shown, and the caller only gets false.
        if (context instanceof Activity) ShowMessageInternet(context, "Please check your internet connection");
        return false;
    }

    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void ShowMessageInternet(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    // clearTask: the new screen becomes the only one (routing to home or to login)
    public static void NewIntent(Context context, Class<?> cls, boolean clearTask) {
        Intent intent = new Intent(context, cls);
        // Without clearTask the new screen opens on top of the current one.
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void NewIntentClearTop(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Clears the whole task, so the target becomes the only screen and back leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    // One dialog for the whole app: overlapping requests share it
    public static void showProgressDialog(Context context) {
        // A second call while the dialog shows keeps the first one, so a single hide closes it for
        // every caller.
        if (progressDialog != null && progressDialog.isShowing()) return;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        // Cleared even when it was not showing, so the next show builds a dialog on its own
        // caller's context.
        progressDialog = null;
    }

    public static Typeface CustomFont(Context context) {
        // Loaded once from the first caller's assets, then reused for every view.
        if (typeface == null) typeface = Typeface.createFromAsset(context.getAssets(), "fonts/my_font.ttf");
        return typeface;
    }

    // Every TextView (buttons and edit texts included) in the group and its children
    public static void SetLayoutFont(Context context, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Groups are checked first and walked down, so nested text views in any depth get the
            // font.
            if (child instanceof ViewGroup) SetLayoutFont(context, (ViewGroup) child);
            else if (child instanceof TextView) ((TextView) child).setTypeface(CustomFont(context));
        }
    }

    public static Animation ButtonPress(Context context) {
        // Shrinks to 90% around the center for 100 ms and plays back once, so a press lasts 200
        // ms.
        Animation animation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    public static void AnimationPopUp(View view) {
        // Grows from 80% to full size around the center over 200 ms.
        Animation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    public static void CopyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ShowToast(context, "Copied");
    }

    public static void OpenUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // The store app when installed, else the store's web page
    public static void RatingMyApp(Context context) {
        try {
            // The market scheme opens the store app; with no app to handle it, the catch opens the
            // web page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static boolean Permissions_READ_PHONE_STATE(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    // The answer comes to the activity's onRequestPermissionsResult with request code 200
    public static void Request_READ_PHONE_STATE(Activity activity) {
        // The activity must handle code 200 in onRequestPermissionsResult to act on the answer.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);
    }

    // The permission can only be granted from the app's settings screen now
    public static void Request_DontAskMeAgain(final Context context, final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Phone permission is required. Please allow it in the app settings.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's own details page, where the user can grant the
                        // permission.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    // Slots 0 and 1; null without the permission or when the device refuses
    public static String[] GetAllIMEI(Context context) {
        try {
            // Without the permission it returns null before the phone service is touched.
            if (!Permissions_READ_PHONE_STATE(context)) return null;
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String[] imei = new String[2];
            // From API 26 getImei is used; older versions use getDeviceId with the same slot
            // index.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei[0] = tm.getImei(0);
                imei[1] = tm.getImei(1);
            } else {
                imei[0] = tm.getDeviceId(0);
                imei[1] = tm.getDeviceId(1);
            }
            return imei;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String GetTodayDate(String pattern, String unused) {
        // Formats now in the device time zone and locale; a bad pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // min included, max excluded
    public static int RandomBetween(int min, int max) {
        // RandomBetween(5, 10) draws nextInt(5), 0 to 4, and returns 5 to 9; max not above min
        // throws.
        return new Random().nextInt(max - min) + min;
    }

    // The button stands in for the banner until the banner has loaded
    public static void BannerAD(Context context, LinearLayout layout, String key, final Button btnBanner) {
        // The button shows until onAdLoaded hides it, so it stays when the banner never loads.
        btnBanner.setVisibility(View.VISIBLE);
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(key);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                btnBanner.setVisibility(View.GONE);
            }
        });
        // Cleared first, so calling again replaces the banner instead of adding a second one.
        layout.removeAllViews();
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void BannerADBumperoffer(Context context, LinearLayout layout, String key, Button btnBanner) {
        // Same banner logic; only the caller's key differs.
        BannerAD(context, layout, key, btnBanner);
    }

    /**
     * Loads an interstitial with the given unit id. Its listener marks a visit that leaves the
     * app for the install reward (a download task) or credits it (a click task), and reloads the
     * ad after it is closed.
     */
    static InterstitialAd LoadInterstitial(final InterstitialAd ad, String key) {
        // The unit id is set once per ad object, which is why the Show methods pass a fresh
        // InterstitialAd to each reload.
        ad.setAdUnitId(key);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                // Set on every visit that leaves the app, whatever the task type.
                isAdsAppInstall = true;
                // A click task is done when the user leaves the app through its ad
                Context context = MyApplication.context;
                String offer = SaveData.getIsBumperoffer(context);
                // Credits only a pending click task, when a spinner click is armed, its type is
                // "click" and the offer is "offer" or "bumperoffer".
                if (SaveData.getSpinnerClick(context) && SaveData.getSpinnerType(context).equalsIgnoreCase("click")
                        && (offer.equalsIgnoreCase("offer") || offer.equalsIgnoreCase("bumperoffer"))) {
                    // Cleared before the credit, so a second visit through the ad pays nothing
                    // more.
                    SaveData.setSpinnerClick(context, false);
                    // "bumperoffer" goes to the bumper credit; "offer" goes to the normal one.
                    if (offer.equalsIgnoreCase("bumperoffer")) new InstallAppReceiver().AddBalanceBumper(context, "click", "", "");
                    else new InstallAppReceiver().AddBalance(context, "click", "", "");
                }
            }

            @Override
            public void onAdClosed() {
                // Loads again on close, so the kept object is ready for the next show.
                ad.loadAd(new AdRequest.Builder().build());
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }

    public static void GetInterstitialAd1(Context context, InterstitialAd ad) {
        // Interstitial one's key; GetInterstitialAd2 uses key two, and the bumper loaders reuse
        // the same keys in their own slots.
        interstitialAd1 = LoadInterstitial(ad, SaveData.getInterstitialOne(context));
    }

    public static void GetInterstitialAd2(Context context, InterstitialAd ad) {
        interstitialAd2 = LoadInterstitial(ad, SaveData.getInterstitialTwo(context));
    }

    public static void GetInterstitialAdBumper1(Context context, InterstitialAd ad) {
        interstitialAdBumper1 = LoadInterstitial(ad, SaveData.getInterstitialOne(context));
    }

    public static void GetInterstitialAdBumper2(Context context, InterstitialAd ad) {
        interstitialAdBumper2 = LoadInterstitial(ad, SaveData.getInterstitialTwo(context));
    }

    public static void ShowInterstitialAd1(Context context) {
        // When the ad is not ready, this call only starts a new load and shows nothing; a later
        // call can show it.
        if (interstitialAd1 != null && interstitialAd1.isLoaded()) interstitialAd1.show();
        else GetInterstitialAd1(context, new InterstitialAd(context));
    }

    public static void ShowInterstitialAd2(Context context) {
        if (interstitialAd2 != null && interstitialAd2.isLoaded()) interstitialAd2.show();
        else GetInterstitialAd2(context, new InterstitialAd(context));
    }

    public static void ShowInterstitialAdBumper1(Context context) {
        if (interstitialAdBumper1 != null && interstitialAdBumper1.isLoaded()) interstitialAdBumper1.show();
        else GetInterstitialAdBumper1(context, new InterstitialAd(context));
    }

    public static void ShowInterstitialAdBumper2(Context context) {
        if (interstitialAdBumper2 != null && interstitialAdBumper2.isLoaded()) interstitialAdBumper2.show();
        else GetInterstitialAdBumper2(context, new InterstitialAd(context));
    }

    /**
     * The kept interstitial 1 when it is ready to show. Otherwise an ad without a unit id, which
     * reports onAdFailedToLoad: the caller sets its own listener and goes on from either callback.
     */
    public static InterstitialAd ShowInterstitialAd1Using(Context context) {
        // A ready ad is returned without a new load, so the caller's listener replaces the kept
        // one's.
        if (interstitialAd1 != null && interstitialAd1.isLoaded()) return interstitialAd1;
        InterstitialAd ad = new InterstitialAd(context);
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }

    public static void VideoAd(Context context) {
        // Starts the AppLovin SDK, then preloads a rewarded video with no listener; nothing here
        // shows it.
        AppLovinSdk.initializeSdk(context);
        AppLovinIncentivizedInterstitial.create(context).preload(null);
    }
}
