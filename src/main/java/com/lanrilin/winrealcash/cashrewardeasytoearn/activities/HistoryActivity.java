/*
 * Shows the user's redeem history as a scrolling list loaded from a server endpoint. onCreate
 * binds the annotated views with ButterKnife, stores the activity as context, then calls
 * FirstLoad. FirstLoad configures the RecyclerView and calls WalletHistory, which fetches the
 * history JSON. When the response flag is true, WalletHistory parses it with Gson and attaches a
 * new RecyclerViewAdapter. The adapter draws each HistoryData row with payment type, amount, date
 * and a status icon. Rows with status "2" show a reason link that opens openDialog with the row's
 * remark.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.HistoryData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.HistoryResponse;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryActivity extends AppCompatActivity {

    /**
     * Set from the last successful response; the adapter keeps a reference to this same list
     * rather than its own copy.
     */
    List<HistoryData> AllHistory;
    HistoryResponse Response;
    Context context;
    Unbinder unbinder;
    /**
     * A new adapter is created and attached on every successful load, replacing any earlier one.
     */
    RecyclerViewAdapter adapter;
    @BindView(R.id.BindData)
    RecyclerView BindData;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_notification)
    ImageView img_notification;

    public LinearLayoutManager mLayoutManager;
    /**
     * Starts NewsActivity first and only then calls GetServices.ShowInterstitialAd1, both with the
     * activity as context.
     */
    @OnClick(R.id.img_notification)
    public void notification() {
        startActivity(new Intent(context,NewsActivity.class));
        GetServices.ShowInterstitialAd1(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_history);
        ButterKnife.bind(this);
        // Must be assigned before FirstLoad, because FirstLoad, WalletHistory and the adapter all
        // use this field.
        context = this;
        FirstLoad();
    }

    @OnClick(R.id.img_back)
    public void click(){
        finish();
    }

    /**
     * Passes the banner container, the banner setting read by SaveData.getBannerOne and the banner
     * button to GetServices.BannerAD. It then prepares the list before any data arrives.
     */
    public void FirstLoad() {
        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);


        // Tells RecyclerView that item changes never resize the list itself, so it can skip
        // re-measuring on updates.
        BindData.setHasFixedSize(true);

        BindData.setItemAnimator(new DefaultItemAnimator());
        mLayoutManager = new LinearLayoutManager(context);
        BindData.setLayoutManager(mLayoutManager);
        // Called last so the layout manager is already in place when the adapter is attached.
        WalletHistory();
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context AdapterContext;
        List<HistoryData> AdapterList;

        public RecyclerViewAdapter(List<HistoryData> list, Context context) {
            this.AdapterContext = context;
            this.AdapterList = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder;
            LayoutInflater inflater = LayoutInflater.from(AdapterContext);
            View v0 = inflater.inflate(R.layout.history_fragment_cell, parent, false);
            viewHolder = new ViewHolder0(v0);

            return viewHolder;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder0 holder0 = (ViewHolder0) holder;
            holder0.divRedeem.setVisibility(View.VISIBLE);

            // The match is case-insensitive, so "paypal" also shows a dollar prefix: amount 5
            // gives "$. 5". Any other plan type, including unknown ones, falls into the Paytm
            // branch with an "Rs. " prefix.
            if (AdapterList.get(position).getPlanType().equalsIgnoreCase("PayPal")) {
                holder0.lblAmount.setText("$. " + AdapterList.get(position).getAmount());
                holder0.imgTyp.setImageResource(R.drawable.ic_paypal);
                holder0.txt_type.setText("Paypal");
                holder0.lblUserid.setText(AdapterList.get(position).getMobileNo());
            } else {

                holder0.lblAmount.setText("Rs. " + AdapterList.get(position).getAmount());
                holder0.imgTyp.setImageResource(R.drawable.ic_paytm);
                holder0.txt_type.setText("Paytm");
                holder0.lblUserid.setText(AdapterList.get(position).getMobileNo());

            }

            holder0.lblDate.setText(AdapterList.get(position).getDate());
            // The icon and reason link are reset before the status check, so a row reused from a
            // cancelled item does not keep its reason link.
            holder0.img_status.setVisibility(View.VISIBLE);
            holder0.lblViewreason.setVisibility(View.GONE);
            // Status "1" shows the success icon and "0" the pending icon. "2" shows the cancel
            // icon plus the reason link, and any other value hides the icon.
            if (AdapterList.get(position).getStatus().equalsIgnoreCase("1"))
                holder0.img_status.setImageResource(R.drawable.successful);
            else if (AdapterList.get(position).getStatus().equalsIgnoreCase("0"))
                holder0.img_status.setImageResource(R.drawable.pending);
            else if (AdapterList.get(position).getStatus().equalsIgnoreCase("2")) {
                holder0.img_status.setImageResource(R.drawable.cancel);
                holder0.lblViewreason.setVisibility(View.VISIBLE);
            } else
                holder0.img_status.setVisibility(View.GONE);


            // The listener is attached to every row but re-checks status "2" at click time, so
            // only cancelled rows open the remark dialog.
            holder0.lblViewreason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdapterList.get(position).getStatus().equalsIgnoreCase("2")) {
                        openDialog(AdapterList.get(position).getRemark());
                    }
                }
            });

            // Applies GetServices' font setup to all views in the row after the content is set.
            GetServices.SetLayoutFont(AdapterContext, (ViewGroup) holder0.itemView);
        }

        @Override
        public int getItemCount() {
            return AdapterList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Looks up the row's child views once per inflated cell so binds do not repeat
         * findViewById.
         */
        class ViewHolder0 extends RecyclerView.ViewHolder {
            public LinearLayout divRedeem;
            public ImageView imgTyp;
            public ImageView img_status;
            public TextView lblAmount,txt_type, lblUserid, lblDate, lblViewreason;

            public ViewHolder0(View itemView) {
                super(itemView);
                divRedeem = itemView.findViewById(R.id.divRedeem);
                imgTyp = itemView.findViewById(R.id.imgType);
                img_status = itemView.findViewById(R.id.img_status);
                lblAmount = itemView.findViewById(R.id.lblAmount);
                txt_type= itemView.findViewById(R.id.txt_type);
                lblUserid = itemView.findViewById(R.id.lblUserid);
                lblDate = itemView.findViewById(R.id.lblDate);
                lblViewreason = itemView.findViewById(R.id.lblViewreason);

            }
        }
    }

    public void WalletHistory() {
        // When GetServices.GetNetworkStatus returns false, nothing is requested and no message is
        // shown.
        if (GetServices.GetNetworkStatus(context)) {
            AsyncHttpClient client = GetData.GetClient(context, true);
            client.get(context, GetServices.UserRedeemHistory, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {
                            Log.e("historywallet", response.toString());
                            // A false flag leaves the current list as it is. A missing "flag" key
                            // throws JSONException, which is caught below and only printed.
                            if (response.getBoolean("flag")) {
                                Gson gson = new Gson();
                                // The whole response is re-read by Gson into HistoryResponse,
                                // whose getData supplies the rows.
                                Response = gson.fromJson(response.toString(), HistoryResponse.class);
                                AllHistory = Response.getData();
                                adapter = new RecyclerViewAdapter(AllHistory, context);
                                BindData.setAdapter(adapter);


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Called for failures with a JSON error body; the overload below handles
                // plain-text bodies. Both show the same toast.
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

    public void openDialog(String Text) {
        // Full-screen dialog that is not cancelable, so back and outside taps are ignored and only
        // btnOk closes it.
        final Dialog dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.app_dialogredemreason);
        // The ARGB colour has alpha AA, so the screen behind shows through a partly transparent
        // dark layer.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
        dialog.setTitle("");
        dialog.setCancelable(false);
        dialog.findViewById(R.id.divDialog);

        /* Initialization */

        TextView lblMessage = dialog.findViewById(R.id.lblMessage);
        Button btnOk = dialog.findViewById(R.id.btnOk);

        lblMessage.setText(Text);

        /* Events */

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }
}
