/*
 * Fetches the team list from the server and shows each member's user name and email in a ListView,
 * with a banner ad and buttons for back and news. onCreate binds the views, starts the banner and
 * calls GetMyTeam. A successful reply replaces AllMyTeam and installs a new ListViewAdapter over
 * it. When offline, GetNet posts the shared runnable on Handler h; it keeps checking until the
 * network returns, and onDestroy removes it.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.MyTeamData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.MyTeamResponse;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTeam extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    Context context;
    /**
     * Created in onCreate before GetMyTeam runs, because the offline path posts to it right away.
     */
    Handler h;
    /**
     * Replaced on each successful load; the new adapter holds this same list.
     */
    List<MyTeamData> AllMyTeam;
    ListViewAdapter adapter;
    @BindView(R.id.BindData)
    ListView BindData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_team);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        toolBar.setTitle("");
        context = this;
        h = new Handler();

        // Uses the first banner key that LoginActivity stored.
        GetServices.BannerAD(context,AdLinear, SaveData.getBannerOne(context),btnBanner);
        GetMyTeam();
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the offline retries with the screen.
        h.removeCallbacks(runnable);
    }

    @OnClick(R.id.img_notification)
    public void notification() {
        startActivity(new Intent(context, NewsActivity.class));
        // Starts the news screen first, then shows the first interstitial, whose key was stored at
        // login.
        GetServices.ShowInterstitialAd1(context);
    }
    public void GetMyTeam() {
        // The network check decides between sending the request now and polling; when offline,
        // control passes to GetNet.
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            /*************************************************GetData******************************************************/
            GetData.GetClient(context,true).get(context, GetServices.GetMyTeam, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    // called before request is started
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
                            if (response.getBoolean("flag")) {

                                Gson gson = new Gson();
                                MyTeamResponse obj = gson.fromJson(response.toString(), MyTeamResponse.class);
                                AllMyTeam = obj.getData();

                                // A new adapter is built for each response instead of updating the
                                // old one, so the list always shows the latest reply.
                                adapter = new ListViewAdapter(AllMyTeam, context);
                                BindData.setAdapter(adapter);

                            } else {
                                // A false flag shows the server's message and leaves the current
                                // list as it was.
                                GetServices.ShowToast(context, response.getString("message"));
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged, and the list keeps whatever it
                            // showed before.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Both failure overloads show the same toast and do not retry.
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
            /*************************************************GetData******************************************************/

        } else {
            GetNet();
        }
    }

    /**
     * Polls every 500 ms through the single runnable field; each run reposts itself until the
     * network is up, then calls GetMyTeam once, or until onDestroy removes it. Calling GetNet
     * twice queues two independent chains, because Handler accepts duplicate posts.
     */
    public void GetNet() {
        h.postDelayed(runnable, 500);
    }

    // Retries loading the team until the network is available
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable posts itself again, so removeCallbacks(runnable) in onDestroy cancels
            // whichever check is pending.
            if (GetServices.GetNetworkStatus(context)) {
                GetMyTeam();
            } else {
                h.postDelayed(runnable, 500);
            }
        }
    };

    /**
     * Adapter over the list it is given. Row views are reused through convertView, and each row
     * shows one member's user name and email.
     */
    public class ListViewAdapter extends BaseAdapter {

        Context AdapterContext;
        List<MyTeamData> AdapterList;
        int lastPosition = -1;

        public ListViewAdapter(List<MyTeamData> myteamData, Context context) {
            this.AdapterContext = context;
            this.AdapterList = myteamData;
        }

        @Override
        public int getCount() {
            return AdapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return AdapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the ID, so IDs follow list order rather than identifying
            // members.
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) AdapterContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent. Recycled rows skip this step and only get new text.
                convertView = inflater.inflate(R.layout.my_team_cell, null);
            }

            convertView.findViewById(R.id.lblCount);
            TextView lblUserName = convertView.findViewById(R.id.lblUserName);
            TextView lblEmailid = convertView.findViewById(R.id.lblEmailid);

            lblUserName.setText(AdapterList.get(position).getUserName());
            lblEmailid.setText(AdapterList.get(position).getEmailId());

            // SetLayoutFont runs on every call, for new and recycled rows alike.
            GetServices.SetLayoutFont(context, (ViewGroup) convertView);
            return convertView;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up navigation acts like the back key; returning true marks the event as handled.
        onBackPressed();
        return true;
    }
}
