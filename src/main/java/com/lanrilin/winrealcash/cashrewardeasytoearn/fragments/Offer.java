/*
 * Shows today's offer task for the user, either a click task or an install task, and turns a tap
 * on the rotating button into a task dialog that shows interstitial ads. When the activity is
 * ready, the fragment fires a request to the bumper-task endpoint and then wires the banner, the
 * tap listener, the label and the animation. A successful response stores the task type through
 * SaveData, redraws the label and then calls the same endpoint again through callAPI. That second
 * call decides whether the button stays enabled or a completion dialog appears. Static fields such
 * as btnClick and AdNo are shared by every instance and survive the fragment, so the ad
 * alternation carries over between visits.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class Offer extends Fragment implements View.OnClickListener {

    /**
     * Filled by ButterKnife through Offer_ViewBinding in onCreateView; ShowTaskType writes the
     * task name into it.
     */
    @BindView(R.id.lblTask)
    TextView lblTask;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; calling unbind
     * twice throws.
     */
    Unbinder unbinder;
    /**
     * Static counters that ShowTaskType resets to zero for whichever task type is stored; being
     * static, any class can read them, and they are shared across instances.
     */
    public static int CompleteDownload = 0, CompleteClick = 0;
    /**
     * AdNo picks the ad for the next dialog tap: true means the first interstitial, false means
     * the alternate one. It flips on each tap and is static, so the order carries over between
     * fragments. IsReload is cleared when the activity is created.
     */
    public static boolean AdNo = true, IsReload = false;
    Context context;
    /**
     * Looked up by hand rather than bound, and static so the response handlers can reach it as
     * Offer.btnClick; the view from the most recently created instance replaces any earlier one.
     */
    public static ImageView btnClick;
    /**
     * Loaded in FirstLoad; onClick starts it, so FirstLoad must have run before the first tap.
     */
    Animation startRotateAnimation;

    /**
     * Set on the first visible hint; both visible branches fetch the task, so it only records that
     * a visit happened.
     */
    boolean isVisited = false;

    public Offer() {

    }

    boolean is_load_first = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_offer, container, false);
        // Must follow inflate, since the binding looks its views up inside rootView; it fills
        // lblTask, AdLinear and btnBanner.
        unbinder = ButterKnife.bind(this, rootView);

        btnClick = rootView.findViewById(R.id.btnClick);

        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every SaveData, GetServices and dialog call below takes this context, so it must be set
        // before they run.
        context = getActivity();
        // Only starts an asynchronous request; its response arrives after FirstLoad has already
        // run.
        GetSpinners();
        // Shows the task type saved by an earlier response until GetSpinners' response stores
        // the new one and shows it again.
        FirstLoad();
        IsReload = false;

    }

    private void FirstLoad() {

        // Loads a banner ad into AdLinear using the banner id stored in SaveData, together with
        // btnBanner.
        GetServices.BannerADBumperoffer(context, AdLinear, SaveData.getBannerOne(context), btnBanner);

        btnClick.setOnClickListener(this);

        ShowTaskType();


        // Loaded after the listener is set, but tap handling runs later on the main thread, so it
        // is ready before onClick can run.
        startRotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_animation);

    }

    // Label and flag of the stored task type; shown again when a fetch stores a new type.
    private void ShowTaskType() {
        // The test is case-insensitive and anything other than "click" counts as download. For
        // example, a stored "CLICK" shows the click label, while "Download" shows the download
        // label and sets the download flag.
        if (!SaveData.getSpinnerType(context).equalsIgnoreCase("click")) {
            lblTask.setText(getString(R.string.download));
            CompleteDownload = 0;
            SaveData.setSpinnerDownload(context, true);
        } else {
            lblTask.setText(getString(R.string.click));
            CompleteClick = 0;
            SaveData.setSpinnerClick(context, true);
        }
    }

    /**
     * Checks the network, showing a dialog if it is down, then fetches the task JSON with a
     * progress dialog around the request. When "flag" is true, it stores data.type, redraws the
     * label and chains callAPI; when false, it silently disables the button; on failure it shows a
     * toast.
     */
    public void GetSpinners() {
        if (GetServices.GetNetworkStatusWithDialog(getActivity())) {
            GetData.GetClient(context, true).get(context, GetServices.GetBumperTask, null, "application/json", new JsonHttpResponseHandler() {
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
                public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
                    // A null body is ignored. A missing or mistyped key throws a JSONException,
                    // which is only printed, so the label and button keep their earlier state.
                    if (response != null) {
                        try {
                            if (response.getBoolean("flag")) {
                                JSONObject JsonObj = response.getJSONObject("data");
                                SaveData.setSpinnerType(context, JsonObj.getString("type"));
                                ShowTaskType();
                                // A second request to the same endpoint; its flag decides whether
                                // the tap button ends up enabled or the completion dialog shows.
                                callAPI();
                            } else {
                                Offer.btnClick.setEnabled(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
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


    /**
     * Same request as GetSpinners, called from setUserVisibleHint. It differs in checking the
     * network with the stored context, not getActivity(), and in showing the server's message when
     * the flag is false.
     */
    public void GetSpinner() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            GetData.GetClient(context, true).get(context, GetServices.GetBumperTask, null, "application/json", new JsonHttpResponseHandler() {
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
                public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
                    if (response != null) {
                        try {
                            if (response.getBoolean("flag")) {
                                JSONObject JsonObj = response.getJSONObject("data");
                                SaveData.setSpinnerType(context, JsonObj.getString("type"));
                                ShowTaskType();
                                callAPI();
                            } else {
                                Offer.btnClick.setEnabled(false);
                                // Runs after the button is disabled; if "message" is missing, the
                                // JSONException is only printed and no toast appears.
                                GetServices.ShowToast(context, response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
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

    /**
     * Each time the page becomes visible, the task is fetched again and the label refreshed. The
     * first time also records isVisited. Exceptions thrown while starting the request are printed
     * rather than allowed to crash the pager.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isVisited) {
            isVisited = true;
            try {
                GetSpinner();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (isVisibleToUser) {
            try {
                GetSpinner();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound views. btnClick is static and not bound, so it keeps pointing at
        // this view after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Only the rotating button is handled here, although the listener interface would accept
        // any view.
        if (v == btnClick) {
            btnClick.startAnimation(startRotateAnimation);
            // The 500 ms delay lets the rotation play before the dialog covers it; the Handler
            // posts to the looper of the current thread, which is the main thread for click
            // events.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Nothing opens once the user has left the page.
                    if (!isAdded() || getActivity().isFinishing()) return;
                    btnClick.clearAnimation();
                    // Fresh interstitials are created and handed to GetServices on every tap. The
                    // dialog buttons later ask GetServices to show the first or the second one,
                    // not these local objects directly.
                    InterstitialAd mInterstitialAd = new InterstitialAd(context);
                    GetServices.GetInterstitialAdBumper1(context, mInterstitialAd);

                    InterstitialAd InterstitialTwo = new InterstitialAd(context);
                    GetServices.GetInterstitialAdBumper2(context, InterstitialTwo);

                    ShowDialog();
                }
            }, 500);
        }
    }

    /**
     * Asks the bumper-task endpoint again. A false flag means the day's offer is used up: the
     * button is disabled, the stored bumper-offer marker is cleared and the completion dialog is
     * shown. A true flag re-enables the button. Failures are only logged.
     */
    public void callAPI() {
        GetData.GetClient(context, true).get(context, GetServices.GetBumperTask, null, "application/json", new JsonHttpResponseHandler() {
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
            public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
                if (response != null) {
                    try {
                        if (!response.getBoolean("flag")) {

                            Log.e("responsre", response.toString());
                            btnClick.setEnabled(false);
                            SaveData.setIsBumperoffer(context, "");
                            GameDialogComplete("Your today's \"Offer\" task completed! \nPlease visit tomorrow to get more offer and get more coin");

                        } else {
                            Log.e("responsre", response.toString());
                            btnClick.setEnabled(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

                Log.e("erreoe", String.valueOf(errorResponse));

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("erreoes", responseString);
            }
        });
    }

    /**
     * Full-screen and non-cancelable, so it closes only through Click/Install or Ok. Both buttons
     * run the same steps and dismiss this dialog, also when another one is open.
     */
    public void ShowDialog() {

        // A full-screen dialog with a semi-transparent dark window background, so the page stays
        // faintly visible behind it.
        final Dialog dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.app_dialog_today_offer);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
        dialog.setTitle("");
        dialog.setCancelable(false);

        TextView msg = dialog.findViewById(R.id.lblMessage);
        Button btnTask = dialog.findViewById(R.id.btnTask);
        TextView lblTitle = dialog.findViewById(R.id.lblTitle);
        Button ok = dialog.findViewById(R.id.btnOk);
        lblTitle.setText("Task");
        // Uses the same case-insensitive "click" test as ShowTaskType, so the button text and
        // message match the label on the page.
        if (SaveData.getSpinnerType(context).equalsIgnoreCase("click")) {
            btnTask.setText("Click");
            msg.setText(getString(R.string.click_text));
        } else {
            btnTask.setText("Install");
            msg.setText(getString(R.string.download_text));
        }

        btnTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
                SaveData.setSpinnerClick(context, true);
                SaveData.setIsBumperoffer(context, "bumperoffer");
                // Worked example: the first tap with AdNo true sets it to false and shows ad one.
                // The next tap sets it back to true and shows ad two, or ad one again when no
                // second interstitial id is stored (empty string).
                if (AdNo) {
                    AdNo = false;
                    GetServices.ShowInterstitialAdBumper1(context);
                } else {
                    AdNo = true;
                    if (SaveData.getInterstitialTwo(context).equalsIgnoreCase(""))
                        GetServices.ShowInterstitialAdBumper1(context);
                    else
                        GetServices.ShowInterstitialAdBumper2(context);
                }
            }
        });

        // A copy of the task button's handler, so closing the dialog with Ok also marks the task
        // and shows an ad.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
                SaveData.setSpinnerClick(context, true);
                SaveData.setIsBumperoffer(context, "bumperoffer");
                if (AdNo) {
                    AdNo = false;
                    GetServices.ShowInterstitialAdBumper1(context);
                } else {
                    AdNo = true;
                    if (SaveData.getInterstitialTwo(context).equalsIgnoreCase(""))
                        GetServices.ShowInterstitialAdBumper1(context);
                    else
                        GetServices.ShowInterstitialAdBumper2(context);
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows a full-screen, non-cancelable message with the title "Completed"; its only button just
     * dismisses it and changes no stored state.
     */
    public void GameDialogComplete(String message) {

        final Dialog dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.app_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
        dialog.setTitle("");
        dialog.setCancelable(false);

        AppCompatTextView msg = dialog.findViewById(R.id.lblMessage);

        TextView lblTitle = dialog.findViewById(R.id.lblTitle);
        Button ok = dialog.findViewById(R.id.btnOk);
        lblTitle.setText("Completed");
        msg.setText(message);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        dialog.show();
    }
}
