/*
 * Shows a help-and-support screen. On creation it binds views, loads a banner ad and fetches the
 * user's past support questions from the server into a RecyclerView. Submitting a non-empty query
 * posts it as JSON. When the server replies with flag true, the input is cleared and GetHistory()
 * runs again to reload the list. Both requests show a progress dialog in onStart, hide it in
 * onFinish, and show the server's message field as a toast when flag is false. The inner adapter
 * renders each question and answer with one date chosen by the item's status.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilin.winrealcash.cashrewardeasytoearn.Custom.CustomRegularFontButton;
import com.lanrilin.winrealcash.cashrewardeasytoearn.Custom.CustomRegularFontEditText;
import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.HelpsupoerData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.HelpsupportResponse;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpAndSuportActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edt_query)
    CustomRegularFontEditText edtQuery;
    @BindView(R.id.btn_submitquery)
    CustomRegularFontButton btnSubmitquery;
    @BindView(R.id.BindData)
    RecyclerView BindData;

    /**
     * Replaced as a whole by each successful history fetch; stays empty until the first response
     * arrives.
     */
    List<HelpsupoerData> _list_history = new ArrayList<>();
    RecyclerViewAdapter adapter;

    /**
     * Set to this in onCreate. Every dialog, toast, ad and network call below reads it.
     */
    Context context;
    /**
     * Request body for the most recent submission, rebuilt on each click of the submit button.
     */
    StringEntity entity = null;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;

    @BindView(R.id.img_notification)
    ImageView img_notification;

    @OnClick(R.id.img_notification)
    public void notification(){
        startActivity(new Intent(context,NewsActivity.class));
        GetServices.ShowInterstitialAd1(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_suport);
        // Binding must come before setContent, which reads AdLinear, btnBanner and BindData.
        ButterKnife.bind(this);
        // Assigned before setContent, since the banner and history calls all use it.
        context=this;
        setContent();
    }

    private void setContent() {
        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        GetHistory();

    }

    @OnClick(R.id.img_back)
    public void imgback() {
        finish();
    }

    public void GetHistory() {
        // When the status check returns false, no request is made and the list keeps its current
        // contents.
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            // GET with no parameters. The handler's callbacks drive the progress dialog, fill the
            // list or show a toast.
            GetData.GetClient(context, true).get(context, GetServices.GET_GETHELPSUPPORT,
                    null, "application/json", new JsonHttpResponseHandler() {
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
                        public void onSuccess(int statusCode, Header[] headers, JSONObject resobj) {
                            // An empty body arrives here as null and is ignored. onFinish still
                            // hides the dialog.
                            if (resobj == null)
                                return;
                            try {
                                // getBoolean throws JSONException if flag is missing or not
                                // boolean. That exception lands in the catch and leaves the list
                                // as it was.
                                if (resobj.getBoolean("flag")) {
                                    Log.e("response",resobj.toString());
                                    // Gson re-parses the whole JSON into HelpsupportResponse, and
                                    // its data list becomes the new backing list.
                                    HelpsupportResponse response = new Gson().fromJson(resobj.toString(), HelpsupportResponse.class);
                                    _list_history = response.getData();
                                    // A fresh adapter and layout manager are installed on every
                                    // fetch instead of updating the old adapter. A refresh after a
                                    // submission therefore rebuilds the list from scratch.
                                    adapter = new RecyclerViewAdapter(_list_history, context);
                                    BindData.setAdapter(adapter);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                                    BindData.setLayoutManager(linearLayoutManager);
                                } else {
                                    GetServices.ShowToast(context, resobj.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errResponse) {
                            // Both failure overloads show the same toast. Which one runs depends
                            // on whether the error body parsed as JSON.
                            GetServices.ShowToast(context, "Oops!!! Please try again");
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            GetServices.ShowToast(context, "Oops!!! Please try again");
                        }
                    });
        }
    }

    @OnClick(R.id.btn_submitquery)
    public void onViewClicked() {
        // Only exactly empty text is rejected. A query made of spaces passes and is sent.
        if (edtQuery.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(context, "Query must not be null", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("question", edtQuery.getText().toString());
            entity = new StringEntity(obj.toString(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts the query. On flag true the input is cleared and GetHistory() reloads the list,
        // opening its own progress dialog.
        GetData.GetClient(context, true).post(context, GetServices.POST_HELPSUPPORTREQUEST, entity, "application/json", new JsonHttpResponseHandler() {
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
            public void onSuccess(int statusCode, Header[] headers, JSONObject resobj) {
                if (resobj == null)
                    return;
                try {
                    if (resobj.getBoolean("flag")) {
                        edtQuery.setText("");
                        GetHistory();
                    } else {
                        GetServices.ShowToast(context, resobj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errResponse) {
                GetServices.ShowToast(context, "Oops!!! Please try again");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                GetServices.ShowToast(context, "Oops!!! Please try again");
            }
        });
    }

    /**
     * Keeps the list it was built with, so it shows exactly the items of the fetch that created
     * it.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context AdapterContext;
        List<HelpsupoerData> AdapterList;

        public RecyclerViewAdapter(List<HelpsupoerData> list, Context mcontext) {
            this.AdapterContext = mcontext;
            this.AdapterList = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            View v = LayoutInflater.from(AdapterContext).inflate(R.layout.layouthelpsupport, viewGroup, false);
            return new ViewHolder0(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
            ViewHolder0 holder = (ViewHolder0) viewHolder;
            // Status 1 shows the answer date; any other status shows the question date. For
            // example, status 0 shows when the question was asked.
            if (AdapterList.get(i).getStatus().intValue() == 1) {
                holder.txt_date.setText(AdapterList.get(i).getAnswerDate());
            } else
                holder.txt_date.setText(AdapterList.get(i).getQuestionDate());

            // Answer text is set whatever the status, so the row shows whatever the server sent.
            holder.txt_msg.setText(AdapterList.get(i).getAnswer());
            holder.txt_que.setText(AdapterList.get(i).getQuestion());
        }

        @Override
        public int getItemCount() {
            return AdapterList.size();
        }

        /**
         * Caches the three text views of one row, so binding reuses them instead of looking them
         * up again.
         */
        class ViewHolder0 extends RecyclerView.ViewHolder {
            public AppCompatTextView txt_que, txt_msg, txt_date;

            public ViewHolder0(View view) {
                super(view);
                txt_que = view.findViewById(R.id.txt_que);
                txt_msg = view.findViewById(R.id.txt_msg);
                txt_date = view.findViewById(R.id.txt_date);
            }
        }
    }
}
