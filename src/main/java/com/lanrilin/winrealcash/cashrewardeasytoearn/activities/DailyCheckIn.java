/*
 * Shows the daily check-in schedule as a grid of cells built from a server reply, and turns a tap
 * on an open cell into a rewarded video that leads to the Rewards screen. FirstLoad posts the
 * device time zone to the check-in endpoint, parses the reply with Gson and hands its list to
 * GridViewAdapter, which styles each cell by its status code. onItemClick reads the same list, so
 * the adapter and the click handler share AllDailyCheckIn. The static IsReload flag lets onResume
 * repeat the load once after it is set to true.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.Glide;
import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.controller.ExpandableHeightGridView;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.DailyCheckInData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.DailyCheckInResponse;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyCheckIn extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Public and static, so it can be set from outside this instance; onResume clears it before
     * reloading, so each time it is set causes one extra fetch.
     */
    public static boolean IsReload = false;

    @BindView(R.id.divMain)
    LinearLayout divMain;
    Context context;
    @BindView(R.id.lblBalance)
    TextView lblBalance;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_notification)
    ImageView img_notification;

    @BindView(R.id.BindData)
    ExpandableHeightGridView BindData;

    /**
     * Last parsed reply; AllDailyCheckIn holds its data list and stays null until the first
     * successful load.
     */
    DailyCheckInResponse Response;
    List<DailyCheckInData> AllDailyCheckIn;

    GridViewAdapter adapter;

    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;

    @BindView(R.id.btnBanner)
    Button btnBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_check_in);
        ButterKnife.bind(this);

        context = this;
        // Cleared here because a true value left from an earlier instance would make the first
        // onResume start a second fetch right after the one started below.
        IsReload = false;
        GetServices.SetLayoutFont(context, divMain);

        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);

        FirstLoad();

        // The grid has no items until an adapter is set after a successful load, so item clicks
        // cannot reach the list while it is still null.
        BindData.setOnItemClickListener(this);

    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    /**
     * Refreshes the balance label from saved data at once, then posts the time zone and rebuilds
     * the grid from the reply, but only when GetNetworkStatus reports a connection; with no
     * connection the grid keeps what it showed before.
     */
    public void FirstLoad() {
        lblBalance.setText(SaveData.getBalance(context));
        if (GetServices.GetNetworkStatus(context)) {
            JSONObject jParams = new JSONObject();

            // Fallback used only if reading the default zone throws; otherwise the device zone ID,
            // such as Europe/London, is sent.
            String userTimezone = "Asia/Calcutta";
            try {
                userTimezone = TimeZone.getDefault().getID();
            } catch (Exception ex) {

            }

            StringEntity entity = null;
            try {
                // The body is a one-key JSON object, for example {"timezone":"Europe/London"},
                // sent as application/json.
                jParams.put("timezone", userTimezone);
                entity = new StringEntity(jParams.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            GetData.GetClient(context, true).post(context, GetServices.DailyCheckIn, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    // The progress dialog spans the request: it is shown on start and hidden in
                    // onFinish, which runs after either success or failure.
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
                            // A false flag shows the server's message and leaves the grid as it
                            // was.
                            if (response.getBoolean("flag")) {
                                // The whole reply is parsed again with Gson, and a new adapter
                                // replaces any earlier one, so a reload redraws every cell.
                                Response = new Gson().fromJson(response.toString(), DailyCheckInResponse.class);

                                AllDailyCheckIn = Response.getData();
                                adapter = new GridViewAdapter(AllDailyCheckIn, context);
                                BindData.setAdapter(adapter);

                                BindData.setFocusable(false);

                            } else {
                                GetServices.ShowToast(context, response.getString("message"));
                            }
                        } catch (JSONException e) {
                            // A missing flag or message key ends up here; only the stack trace is
                            // printed and the screen is unchanged.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Both failure overloads show the same toast, whether or not the error body
                    // parsed as JSON.
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }

    /**
     * Adapts the check-in list to grid cells; it holds the list it was given rather than a copy of
     * its own, and item IDs equal positions.
     */
    public class GridViewAdapter extends BaseAdapter {

        List<DailyCheckInData> AdapterList;
        Context AdapterContext;

        public GridViewAdapter(List<DailyCheckInData> list, Context context) {
            this.AdapterContext = context;
            this.AdapterList = list;
        }

        @Override
        public int getCount() {
            return this.AdapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return AdapterList.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Recycled cells are reused as they are, so every branch below must reset the label's
            // visibility and text and both images, or a cell would keep the previous item's look.
            View v = view;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) AdapterContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the grid supplies default layout params when it adds
                // the cell.
                v = vi.inflate(R.layout.daily_check_in_cell, null);
            }

            final TextView lblTime = v.findViewById(R.id.lblTime);
            ImageView imgType = v.findViewById(R.id.imgType);
            TextView lblAmount = v.findViewById(R.id.lblAmount);
            ImageView imgStatus = v.findViewById(R.id.imgStatus);

            // Removes every ":00" from the task name, so "10:00" shows as "10" while "10:30" is
            // unchanged.
            lblTime.setText(AdapterList.get(position).getTaskName().replace(":00", ""));
            // Hidden by default; only status "1" and the final fallback branch show the amount.
            lblAmount.setVisibility(View.INVISIBLE);
            // Status "1" shows the amount as coins or spins by type, with the successful mark and
            // a coin or spin icon.
            if (AdapterList.get(position).getStatus().equalsIgnoreCase("1")) {
                lblAmount.setVisibility(View.VISIBLE);

                // Any type other than "coin", compared case-insensitively, is labelled as spins.
                if (AdapterList.get(position).getType().equalsIgnoreCase("coin")) {
                    lblAmount.setText(AdapterList.get(position).getCoin() + " Coins");
                } else {
                    lblAmount.setText(AdapterList.get(position).getCoin() + " Spin");
                }

                // Glide here uses the activity's context field, not AdapterContext.
                Glide.with(context).load(R.drawable.successful).into(imgStatus);
                if (AdapterList.get(position).getType().equalsIgnoreCase("coin")) {
                    Glide.with(context).load(R.drawable.coins_2).into(imgType);
                } else {
                    Glide.with(context).load(R.drawable.spin_2).into(imgType);
                }

            } else if (AdapterList.get(position).getStatus().equalsIgnoreCase("2")) {
                // Status "2" is the only state that reacts to taps (see onItemClick); it gets a
                // blank amount, the current mark and the gift icon.
                lblAmount.setText("");
                Glide.with(context).load(R.drawable.current).into(imgStatus);
                Glide.with(context).load(R.drawable.gift).into(imgType);

            } else if (AdapterList.get(position).getStatus().equalsIgnoreCase("3")) {
                // Status "3" looks like "2" but carries the pending mark, and taps on it are
                // ignored.
                lblAmount.setText("");
                Glide.with(context).load(R.drawable.pending).into(imgStatus);
                Glide.with(context).load(R.drawable.gift).into(imgType);

            } else {
                // Any other status, including unexpected values, shows the amount as status "1"
                // does, but with the cancel mark and the gift icon.
                lblAmount.setVisibility(View.VISIBLE);

                if (AdapterList.get(position).getType().equalsIgnoreCase("coin")) {
                    lblAmount.setText(AdapterList.get(position).getCoin() + " Coins");
                } else {
                    lblAmount.setText(AdapterList.get(position).getCoin() + " Spin");
                }

                Glide.with(context).load(R.drawable.cancel).into(imgStatus);
                Glide.with(context).load(R.drawable.gift).into(imgType);
            }

            // Fonts are applied on every bind, recycled cells included.
            GetServices.SetLayoutFont(context, (ViewGroup) v);

            return v;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only status "2" cells react; the tapped item is stored in the static
        // Rewards.SelectedData before the ad starts, and Rewards is opened when playback ends.
        if (AllDailyCheckIn.get(position).getStatus().equalsIgnoreCase("2")) {
            Rewards.SelectedData = AllDailyCheckIn.get(position);
            AppLovinVideo();
        }
    }

    @OnClick(R.id.img_notification)
    public void notification() {
        // Opens the news screen, then asks GetServices to show an interstitial.
        Intent ee = new Intent(context, NewsActivity.class);
        startActivity(ee);

        GetServices.ShowInterstitialAd1(context);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads once when IsReload has been set; the flag is cleared first so the next resume
        // does not fetch again.
        if (IsReload) {
            IsReload = false;
            FirstLoad();
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Initializes the AppLovin SDK and preloads a rewarded video; the video is shown only after
     * the load succeeds, and Rewards opens from the playback-ended callback.
     */
    public void AppLovinVideo() {
        AppLovinSdk.initializeSdk((Activity) context);

        // The cast to Activity holds because context is this activity, assigned in onCreate.
        final AppLovinIncentivizedInterstitial myIncent = AppLovinIncentivizedInterstitial.create((Activity) context);

        AppLovinAdVideoPlaybackListener appLovinAdVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                // Hides any progress dialog still showing once the video starts.
                GetServices.hideProgressDialog();
                Log.e("TAG_APPLOVIN", "Began");
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
                Log.e("TAG_APPLOVIN", "end");
                // The percentage and full-view arguments are ignored, so any end of playback opens
                // Rewards.
                GetServices.NewIntent(context, Rewards.class, false);
            }
        };


        myIncent.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                GetServices.hideProgressDialog();
                // Shown with the playback listener above; the other listener slots are passed
                // null.
                myIncent.show((Activity) context, null, appLovinAdVideoPlaybackListener, null, null);
            }

            @Override
            public void failedToReceiveAd(int i) {
                GetServices.hideProgressDialog();
                // A failed load only shows a toast; the item stored in Rewards.SelectedData stays
                // there.
                GetServices.ShowToast(context, "Oops!! Please try after sum time.");
            }
        });
    }

}
