/*
 * Fetches the news list from the server and shows it in a ListView, with a banner ad and a back
 * button. onCreate finds the views, starts the banner and calls GetNews. GetNews runs only when
 * the network check passes and shows a progress dialog for the life of the request. On a response
 * whose "flag" is true, it hands the "data" array to ListViewAdapter. A false flag shows the
 * server's "message" as a toast, and any failure shows a retry toast.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the news items the server holds (title, message, date), newest first. With no items it
 * shows "No news".
 */
public class NewsActivity extends AppCompatActivity {

    /**
     * Set to the activity in onCreate; the adapter and the response handler use it for inflating
     * views, dialogs and toasts.
     */
    Context context;
    ListView BindData;
    TextView lblNoNews;
    ListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity);
        context = this;

        LinearLayout AdLinear = findViewById(R.id.AdLinear);
        Button btnBanner = findViewById(R.id.btnBanner);
        ImageView img_back = findViewById(R.id.img_back);
        BindData = findViewById(R.id.BindData);
        lblNoNews = findViewById(R.id.lblNoNews);

        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        GetNews();
    }

    public void GetNews() {
        // When the network check returns false, the screen has neither a list nor the empty view.
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            // A GET with no params; the reply is read as a JSON object holding "flag", "data" and
            // "message".
            GetData.GetClient(context, true).get(context, GetServices.GetNews, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish runs after success and failure alike, so the dialog is dismissed in
                    // both cases.
                    GetServices.hideProgressDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // A null object body is dropped silently, with no list and no toast.
                    if (response != null) {
                        try {
                            if (response.getBoolean("flag")) {
                                // The adapter reads straight from this JSONArray. A missing "data"
                                // key throws JSONException, which is only logged.
                                adapter = new ListViewAdapter(response.getJSONArray("data"));
                                BindData.setAdapter(adapter);
                                // Shown instead of the list while the list is empty.
                                BindData.setEmptyView(lblNoNews);
                            } else {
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

                // This overload runs when the failure body is not JSON, so both kinds of error
                // show the same toast.
                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }

    /**
     * One news_cell per item of the server's data array.
     */
    public class ListViewAdapter extends BaseAdapter {

        /**
         * Rows map one to one to indexes in this array, and getItemId returns the index itself.
         */
        JSONArray AdapterList;

        public ListViewAdapter(JSONArray list) {
            this.AdapterList = list;
        }

        @Override
        public int getCount() {
            return AdapterList.length();
        }

        @Override
        public Object getItem(int position) {
            return AdapterList.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A null convertView means there is no recycled row, so a new news_cell is
                // inflated; otherwise the old row is refilled.
                convertView = LayoutInflater.from(context).inflate(R.layout.news_cell, parent, false);
            }
            TextView lblTitle = convertView.findViewById(R.id.lblTitle);
            TextView lblMessage = convertView.findViewById(R.id.lblMessage);
            TextView lblDate = convertView.findViewById(R.id.lblDate);

            // optString gives an empty string for a missing key, so a row with no title, message
            // or date shows blank text instead of failing.
            JSONObject item = AdapterList.optJSONObject(position);
            lblTitle.setText(item.optString("title"));
            lblMessage.setText(item.optString("message"));
            lblDate.setText(item.optString("date"));

            // The font is applied again on every bind, recycled rows included.
            GetServices.SetLayoutFont(context, (ViewGroup) convertView);
            return convertView;
        }
    }
}
