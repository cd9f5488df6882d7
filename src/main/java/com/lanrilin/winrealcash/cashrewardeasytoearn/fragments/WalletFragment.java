/*
 * Lists redeem plans and posts a redeem request for the plan that is tapped. onViewCreated picks
 * the plan kind from PlanType, reads the coin rate from SaveData, hides the unused grid and fills
 * the other one through GridViewAdapter. A tap indexes Amounts by position and calls
 * RedeemRequest, whose handler stores the new balance and flags the History tab for reload.
 * PlanType and Amounts must be set before onViewCreated runs, which is how a subclass can change
 * the page through its constructor alone.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.controller.ExpandableHeightGridView;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetData;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wallet page for Paytm: the balance and a grid of plans, each with its cost in coins (amount
 * times the stored rate). A tap on a plan posts a redeem request. WalletPaypalFragment is the same
 * page with the PayPal plan type and amounts.
 */
public class WalletFragment extends Fragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.divMain)
    LinearLayout divMain;
    @BindView(R.id.lblBalance)
    TextView lblBalance;
    /**
     * Both grids exist in the layout; onViewCreated hides one and fills the other, depending on
     * IsPayPal.
     */
    @BindView(R.id.BindDataPayTm)
    ExpandableHeightGridView BindDataPayTm;
    @BindView(R.id.BindDataPayPal)
    ExpandableHeightGridView BindDataPayPal;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;

    // The AppLovin native ad views: bound, but kept hidden (GONE) by the layout.
    @BindView(R.id.divNativeAd)
    FrameLayout divNativeAd;
    @BindView(R.id.layoutAppLovinNative)
    LinearLayout layoutAppLovinNative;
    @BindView(R.id.appIcon)
    ImageView appIcon;
    @BindView(R.id.appRating)
    ImageView appRating;
    @BindView(R.id.appTitleTextView)
    TextView appTitleTextView;
    @BindView(R.id.appDescriptionTextView)
    TextView appDescriptionTextView;
    @BindView(R.id.appDownloadButton)
    Button appDownloadButton;
    @BindView(R.id.mediaViewPlaceholder)
    FrameLayout mediaViewPlaceholder;

    /**
     * Set in onCreateView and released in onDestroyView; the bound fields are only valid in
     * between.
     */
    Unbinder unbinder;
    /**
     * Set in onViewCreated, and used by the adapter, the request and the response callbacks.
     */
    Context context;

    /**
     * Sent as "plan_type". "PayPal" (any case) selects the PayPal grid, the dollar rate and icon;
     * anything else is Paytm in rupees.
     */
    String PlanType = "Paytm";
    /**
     * Plan amounts, in rupees for Paytm and in dollars for PayPal.
     */
    int[] Amounts = {10, 20, 50, 100};

    /**
     * Worked out once in onViewCreated from PlanType, then read by the adapter for the icon, the
     * currency prefix and the rate.
     */
    boolean IsPayPal;
    /**
     * Coins per currency unit, parsed in onViewCreated; the adapter multiplies each amount by it.
     */
    int Rate;

    public WalletFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // PlanType must already hold its final value here; a change after this point would not
        // switch the grid, the icon or the rate.
        IsPayPal = PlanType.equalsIgnoreCase("PayPal");
        // The stored rate is coins per 1 Rs or per 1 $, kept as text.
        Rate = Integer.parseInt(IsPayPal ? SaveData.getDoller(context) : SaveData.getRs(context));

        GetServices.SetLayoutFont(context, divMain);
        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        lblBalance.setText(SaveData.getBalance(context));

        // Only this grid gets the adapter and the click listener; the other stays empty and
        // hidden.
        ExpandableHeightGridView BindData = IsPayPal ? BindDataPayPal : BindDataPayTm;
        (IsPayPal ? BindDataPayTm : BindDataPayPal).setVisibility(View.GONE);
        // The adapter reads IsPayPal and Rate, so it must be set after both are assigned above.
        BindData.setAdapter(new GridViewAdapter());
        BindData.setOnItemClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager can call this before the view exists, so the lblBalance check keeps the balance
        // refresh to pages whose views are bound.
        super.setUserVisibleHint(isVisibleToUser);
        // The other plan page may have spent coins since this page was made
        if (isVisibleToUser && lblBalance != null) {
            lblBalance.setText(SaveData.getBalance(context));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid shows Amounts in array order, so the tapped position is the index of its
        // amount.
        RedeemRequest(Amounts[position]);
    }

    /**
     * Sends one redeem request for the given amount, in this page's currency. It returns at once,
     * after the dialog, when there is no connection. Otherwise it posts plan_type, amount and
     * mobile_no as JSON with the login token; the progress dialog is shown while the call runs,
     * and the outcome is reported by a toast.
     */
    public void RedeemRequest(int amount) {
        if (!GetServices.GetNetworkStatusWithDialog(context)) {
            return;
        }

        JSONObject jsonParams = new JSONObject();
        StringEntity entity = null;
        try {
            // For a Paytm tap on 50 the body is {"plan_type":"Paytm","amount":50,"mobile_no":...},
            // with the number stored in SaveData.
            jsonParams.put("plan_type", PlanType);
            jsonParams.put("amount", amount);
            jsonParams.put("mobile_no", SaveData.getMobileNo(context));
            entity = new StringEntity(jsonParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // true adds the login token header, which a redeem request needs.
        GetData.GetClient(context, true).post(context, GetServices.RedeemRequest, entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog is shared app-wide, so a request already in flight keeps its dialog
                // and onFinish closes it.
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
                        // A true flag means the server took the request and sent the balance left
                        // after the redeem.
                        if (response.getBoolean("flag")) {
                            // The balance is stored first, then shown from storage, so other
                            // screens read the same value.
                            SaveData.setBalance(context, "" + response.getJSONObject("data").getInt("final_balance"));
                            lblBalance.setText(SaveData.getBalance(context));
                            // The History tab reloads the next time it is shown.
                            HistoryFragment.IsReload = true;
                            GetServices.ShowToast(context, response.optString("message", "Request sent"));
                        } else {
                            // A false flag shows the server's message; the balance is left
                            // unchanged.
                            GetServices.ShowToast(context, response.getString("message"));
                        }
                    } catch (JSONException e) {
                        // A missing key ends here with a stack trace only, so the user sees no
                        // toast.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // This overload and the next both handle failures (a JSON error body or a non-JSON
                // one) and show the same toast.
                GetServices.ShowToast(context, "Oops!!! Please try again");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                GetServices.ShowToast(context, "Oops!!! Please try again");
            }
        });
    }

    /**
     * One wallet_plan_cell per amount: the amount in its currency and its cost in coins.
     */
    public class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One cell per amount, so Paytm and PayPal each show four plans.
            return Amounts.length;
        }

        @Override
        public Object getItem(int position) {
            return Amounts[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled cell is reused, so every field below is set again on each call and no
            // value from an earlier cell stays.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.wallet_plan_cell, parent, false);
            }
            ImageView imgType = view.findViewById(R.id.imgType);
            TextView lblAmount = view.findViewById(R.id.lblAmount);
            TextView lblCoin = view.findViewById(R.id.lblCoin);

            imgType.setImageResource(IsPayPal ? R.drawable.ic_paypal : R.drawable.ic_paytm);
            lblAmount.setText((IsPayPal ? "$. " : "Rs. ") + Amounts[position]);
            // For example, the PayPal plan 5 with Rate 80 shows "400 Coins".
            lblCoin.setText(Amounts[position] * Rate + " Coins");

            // Cells are inflated apart from divMain, so the font call in onViewCreated never
            // reached them and each cell gets its own here.
            GetServices.SetLayoutFont(context, (ViewGroup) view);
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
