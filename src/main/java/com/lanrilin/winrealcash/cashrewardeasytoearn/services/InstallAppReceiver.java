/*
 * Credits the user when an app they were sent to download finishes installing, by reacting to a
 * package broadcast and reporting the install to the server. onReceive reads the installed package
 * name and checks a one-shot gate held jointly in GetServices static fields and SaveData
 * preferences. It then picks AddBalance or AddBalanceBumper from the saved offer kind. Both
 * methods build a JSON body whose keys come from the native stringFromJNI call and whose values
 * are transformed by EnclosedData. They post it asynchronously and store the returned balance on
 * success.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.TodayOffer;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.MyPrm;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallAppReceiver extends BroadcastReceiver {

    /**
     * Set from each onReceive call; the request methods use their own Context parameter instead.
     */
    Context mContext;
    /**
     * Holds the last received package name, taken from the intent data URI.
     */
    String packageName="";
    /**
     * Replaced with a fresh EnclosedData on every request.
     */
    EnclosedData mcrypt;
    private static final String TAG="Receiver";

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            if (intent != null) {
                mContext = context;
                // For a package URI the scheme-specific part is the bare package name. If the
                // intent has no data, this throws and the outer catch ends handling.
                packageName = intent.getData().getSchemeSpecificPart();
                if (packageName != null && !packageName.equalsIgnoreCase("")) {
                    // Acts only when an ad install is pending in both the static flag and the
                    // saved spinner flag, so installs the app did not start are ignored.
                    if (GetServices.isAdsAppInstall && SaveData.getSpinnerDownload(context)) {
                        // Both flags are cleared before any network work, so a second package
                        // broadcast cannot credit the same download twice.
                        SaveData.setSpinnerDownload(context, false);
                        GetServices.isAdsAppInstall = false;
                        GetServices.adsPackageName = packageName;
                        TodayOffer.CompleteDownload = 1;
                        SaveData.setSpinnerDownloadCount(context, 1);
                        final PackageManager pm = context.getPackageManager();
                        ApplicationInfo ai;
                        try {
                            ai = pm.getApplicationInfo(packageName, 0);
                        } catch (final PackageManager.NameNotFoundException e) {
                            ai = null;
                        }
                        // Falls back to "(unknown)" when the package cannot be looked up, so the
                        // name is never null.
                        final String applicationName = String.valueOf(ai != null ? pm.getApplicationLabel(ai) : "(unknown)");
                        // The bumper offer is checked first and returns early. Any saved value
                        // other than "bumperoffer" or "offer" sends no request.
                        if (SaveData.getIsBumperoffer(context).equalsIgnoreCase("bumperoffer")) {
                            AddBalanceBumper(context, "download", packageName, applicationName);
                            return;
                        }
                        if (SaveData.getIsBumperoffer(context).equalsIgnoreCase("offer")) {
                            AddBalance(context, "download", packageName, applicationName);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.d("package_name",""+e.toString());
        }
    }

    public void AddBalance(final Context mContext, String type, String pkg, String applicationName)
    {
        if (GetServices.GetNetworkStatusWithDialog(mContext))
        {
            StringEntity entity = null;
            JSONObject jsonParams = new JSONObject();
            mcrypt=new EnclosedData();
            // request parameter names come from the native library
            MyPrm myPrm=new Gson().fromJson(stringFromJNI(), MyPrm.class);

            // Index 0 names the type field and index 1 the package field, so the list needs at
            // least two entries.
            List<String> prmlist=myPrm.getMyPrm();

            try {
                // Each value is run through mcrypt.enclosed and then hex-encoded with bytesToHex
                // before being placed in the body.
                jsonParams.put(prmlist.get(0), EnclosedData.bytesToHex(mcrypt.enclosed(type)));
                jsonParams.put(prmlist.get(1), EnclosedData.bytesToHex(mcrypt.enclosed(pkg)));

                entity = new StringEntity(jsonParams.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The post is asynchronous, so onReceive returns before any of these callbacks run.
            GetData.GetClient(mContext,true).post(mContext, GetServices.AdvertiseView, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response)
                {
                    if (response != null) {
                        try {
                            // The server signals acceptance through the boolean "flag", not
                            // through the HTTP status.
                            if(response.getBoolean("flag"))
                            {
                                GetServices.ShowToast(mContext, "Thank you for installing app");
                                // A body such as {"flag":true,"data":{"final_balance":150}} saves
                                // the string "150" as the balance. A missing field throws
                                // JSONException, which is only logged.
                                final int balance = response.getJSONObject("data").getInt("final_balance");
                                SaveData.setBalance(mContext, "" + balance);
                                // Clearing the offer kind means a later install reaches neither
                                // branch in onReceive until it is set again.
                                SaveData.setIsBumperoffer(mContext, "");
                            }
                            else
                            {
                                GetServices.ShowToast(mContext, "Oops!!! Please try again");
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        GetServices.ShowToast(mContext, "Oops!!! Please try again");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
                {
                    GetServices.ShowToast(mContext, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                {
                    GetServices.ShowToast(mContext, "Oops!!! Please try again");
                }
            });
        }
    }

    /**
     * Works like AddBalance but posts to GetServices.BumperTaskAdvertiseView.
     */
    public void AddBalanceBumper(final Context mContext, String type, String pkg, String applicationName)
    {
        if (GetServices.GetNetworkStatusWithDialog(mContext))
        {
            StringEntity entity = null;
            JSONObject jsonParams = new JSONObject();
            mcrypt=new EnclosedData();
            // request parameter names come from the native library
            MyPrm myPrm=new Gson().fromJson(stringFromJNI(), MyPrm.class);

            List<String> prmlist=myPrm.getMyPrm();

            try {
                jsonParams.put(prmlist.get(0), EnclosedData.bytesToHex(mcrypt.enclosed(type)));
                jsonParams.put(prmlist.get(1), EnclosedData.bytesToHex(mcrypt.enclosed(pkg)));

                entity = new StringEntity(jsonParams.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            GetData.GetClient(mContext,true).post(mContext, GetServices.BumperTaskAdvertiseView, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response)
                {
                    if (response != null)
                    {
                        try {
                            if(response.getBoolean("flag"))
                            {
                                // The offer kind is cleared before the balance is read, so it is
                                // reset even if parsing "data" then fails.
                                SaveData.setIsBumperoffer(mContext, "");
                                GetServices.ShowToast(mContext, "Thank you for installing app");
                                final int balance = response.getJSONObject("data").getInt("final_balance");
                                SaveData.setBalance(mContext, "" + balance);

                            }
                            else
                            {
                                GetServices.ShowToast(mContext, "Oops!!! Please try again");
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        GetServices.ShowToast(mContext, "Oops!!! Please try again");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
                {
                    GetServices.ShowToast(mContext, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                {
                    GetServices.ShowToast(mContext, "Oops!!! Please try again");
                }
            });
        }
    }

    /**
     * Returns the JSON that Gson maps into MyPrm to supply the request parameter names.
     */
    public native String stringFromJNI();
    static {
        // Loads the library when the class is initialized, so the native method is bound before
        // the first request uses it.
        System.loadLibrary("native-lib");
    }
}
