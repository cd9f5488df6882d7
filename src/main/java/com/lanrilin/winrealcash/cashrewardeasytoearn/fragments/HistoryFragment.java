/*
 * Shows the user's redeem history as a scrolling list fetched from the server. After ButterKnife
 * binds the views, onViewCreated runs FirstLoad, which places a banner ad, sets up the
 * RecyclerView and calls WalletHistory. A successful JSON reply with a true flag is parsed by Gson
 * into HistoryResponse, and its list goes to a fresh RecyclerViewAdapter. The static IsReload
 * flag, shared by every instance, lets other code ask for a refetch, which setUserVisibleHint
 * performs once the page has been seen. onDestroyView unbinds and nulls the bound views, which is
 * why the success callback checks BindData.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import butterknife.Unbinder;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.HistoryData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.model.HistoryResponse;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryFragment extends Fragment {

    /**
     * Static, so one flag serves every instance; it is cleared whenever it triggers a fetch and
     * after each fresh view load.
     */
    public static boolean IsReload=false;
    public LinearLayoutManager mLayoutManager;
    @BindView(R.id.BindData)
    RecyclerView BindData;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;

    List<HistoryData> AllHistory;
    HistoryResponse Response;
    RecyclerViewAdapter adapter;
    /**
     * Becomes true on the first visible hint and is never reset, so later hints can only refetch
     * and never count as a first visit.
     */
    boolean isVisited=false;
    /**
     * Holds the binding made in onCreateView; released in onDestroyView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FirstLoad();
        // The load just started already covers any pending reload request, so the flag is dropped.
        IsReload=false;
    }

    public void FirstLoad(){
        // The ad goes into AdLinear using the banner setting stored by SaveData, with btnBanner
        // passed alongside.
        GetServices.BannerAD(getContext(), AdLinear, SaveData.getBannerOne(getContext()), btnBanner);
        BindData.setHasFixedSize(true);
        BindData.setItemAnimator(new DefaultItemAnimator());
        // A new layout manager is made each time FirstLoad runs, because one manager cannot serve
        // two RecyclerView instances.
        mLayoutManager = new LinearLayoutManager(getContext());
        BindData.setLayoutManager(mLayoutManager);
        WalletHistory();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visible hint only marks the page visited, since onViewCreated has already
        // loaded the list.
        if (isVisibleToUser && !isVisited)
        {
            isVisited = true;
        }
        else if (isVisited && IsReload)
        {
            IsReload=false;
            WalletHistory();
        }
    }

    /**
     * Fetches the history and replaces the adapter on success; with no network it returns silently
     * and shows no message.
     */
    public void WalletHistory(){
        if(GetServices.GetNetworkStatus(getContext())){
            GetData.GetClient(getContext(), true).get(getContext(),GetServices.UserRedeemHistory,null,"application/json",  new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // If flag is false, the current list is left as it is. A missing flag throws
                    // JSONException, which is only printed. A page whose view is gone shows
                    // nothing.
                    if(response!=null && BindData!=null){
                        try {
                            Log.e("historywallet",response.toString());
                            if(response.getBoolean("flag")){
                                // The whole reply is parsed again by Gson into HistoryResponse,
                                // and a new adapter replaces the old one rather than updating it.
                                Response = new Gson().fromJson(response.toString(),HistoryResponse.class);
                                AllHistory=Response.getData();
                                adapter = new RecyclerViewAdapter(AllHistory,getContext());
                                BindData.setAdapter(adapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    // Both failure overloads show the same toast, one for a JSON error body and
                    // one for a plain-text body.
                    GetServices.ShowToast(getContext(), "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                    GetServices.ShowToast(getContext(), "Oops!!! Please try again");
                }

            });
        }
    }

    /**
     * Binds one row per HistoryData entry. It picks the currency, icon and label from the plan
     * type, and a status icon from the status code.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
        List<HistoryData> AdapterList;
        Context AdapterContext;
        public RecyclerViewAdapter(List<HistoryData> list,Context context) {
            AdapterContext=context;
            AdapterList=list;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;

            View v0 = LayoutInflater.from(AdapterContext).inflate(R.layout.history_fragment_cell, parent, false);
            vh = new ViewHolder0(v0);

            return vh;
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only ever builds ViewHolder0.
            ViewHolder0 viewHolder0 = (ViewHolder0) holder;
            viewHolder0.divRedeem.setVisibility(View.VISIBLE);
            // The match ignores case, so "paypal" with amount 5 shows "$. 5"; any other plan type,
            // not only Paytm, is shown as Paytm in rupees.
            if (AdapterList.get(position).getPlanType().equalsIgnoreCase("PayPal")) {
                viewHolder0.lblAmount.setText("$. " + AdapterList.get(position).getAmount() + "");
                viewHolder0.imgTyp.setImageResource(R.drawable.ic_paypal);
                viewHolder0.txt_type.setText("Paypal");
                viewHolder0.lblUserid.setText(AdapterList.get(position).getMobileNo());
            } else {
                viewHolder0.lblAmount.setText("Rs. " + AdapterList.get(position).getAmount() + "");
                viewHolder0.imgTyp.setImageResource(R.drawable.ic_paytm);
                viewHolder0.txt_type.setText("Paytm");
                viewHolder0.lblUserid.setText(AdapterList.get(position).getMobileNo());
            }
            viewHolder0.lblDate.setText(AdapterList.get(position).getDate());
            // Reset to visible because a recycled row may have hidden it. Status codes other than
            // 1, 0 and 2 hide it again below.
            viewHolder0.img_status.setVisibility(View.VISIBLE);
            if (AdapterList.get(position).getStatus().equalsIgnoreCase("1")) {//success
                viewHolder0.img_status.setImageResource(R.drawable.successful);
            } else if (AdapterList.get(position).getStatus().equalsIgnoreCase("0")) {//pending
                viewHolder0.img_status.setImageResource(R.drawable.pending);
            } else if (AdapterList.get(position).getStatus().equalsIgnoreCase("2")) {// cancel
                viewHolder0.img_status.setImageResource(R.drawable.cancel);
            } else {
                viewHolder0.img_status.setVisibility(View.GONE);
            }
            // The font is applied again to the whole row on every bind.
            GetServices.SetLayoutFont(AdapterContext, (ViewGroup)holder.itemView);
        }

        @Override
        public int getItemCount() {return AdapterList.size();}

        /**
         * Returning the position gives each row its own view type, so a pooled holder is only
         * reused for the same position. onCreateViewHolder ignores the type and inflates the same
         * cell.
         */
        @Override
        public int getItemViewType(int position) { return position;}

        /**
         * Looks up every cell view once, when the holder is created.
         */
        class ViewHolder0 extends RecyclerView.ViewHolder {
            public TextView lblUserid, lblDate, lblAmount, txt_type,lblViewreason;
            public ImageView img_status, imgTyp;
            public LinearLayout divRedeem;
            public ViewHolder0(View itemview) {
                super(itemview);
                divRedeem = itemview.findViewById(R.id.divRedeem);
                imgTyp = itemview.findViewById(R.id.imgType);
                img_status = itemview.findViewById(R.id.img_status);
                lblAmount = itemview.findViewById(R.id.lblAmount);
                txt_type = itemview.findViewById(R.id.txt_type);
                lblUserid = itemview.findViewById(R.id.lblUserid);
                lblDate = itemview.findViewById(R.id.lblDate);
                lblViewreason = itemview.findViewById(R.id.lblViewreason);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; calling unbind again on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
