/*
 * Builds three tabs and gives each a custom bold white TextView in the app's font. A
 * FragmentStatePagerAdapter backs the tabs, with the two withdrawal fragments and the history
 * fragment as its pages. The pager ignores swipes, so the tab listener is the only thing that
 * moves it. Tabs and pages stay in step because both are indexed 0, 1 and 2 in the same order.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.controller.NonSwipeableViewPager;
import com.lanrilin.winrealcash.cashrewardeasytoearn.fragments.HistoryFragment;
import com.lanrilin.winrealcash.cashrewardeasytoearn.fragments.WalletFragment;
import com.lanrilin.winrealcash.cashrewardeasytoearn.fragments.WalletPaypalFragment;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;

/**
 * Wallet screen: tabs "Paytm", "PayPal" and "History" over a pager that changes page only through
 * the tabs.
 */
public class WalletRequest extends AppCompatActivity implements View.OnClickListener {

    Context context;

    /**
     * Reassigned in FirstLoad to the same three names; being static, it outlives this activity.
     */
    public static String[] TabName;

    TabPagerAdapter adapter;

    ImageView img_back;
    ImageView img_notification;
    TabLayout tabLayout;
    NonSwipeableViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_request);
        context = this;

        img_back = findViewById(R.id.img_back);
        img_notification = findViewById(R.id.img_notification);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        img_back.setOnClickListener(this);
        img_notification.setOnClickListener(this);
        // Must run after the views are found, because it adds the tabs and sets the adapter on
        // them.
        FirstLoad();
    }

    @Override
    public void onClick(View v) {
        if (v == img_back) {
            finish();
        }

        if (v == img_notification) {
            startActivity(new Intent(context, NewsActivity.class));
            GetServices.ShowInterstitialAd1(context);
        }
    }

    public void FirstLoad() {

        TabName = new String[]{"Paytm", "PayPal", "History"};

        // Tab positions follow this array (0 Paytm, 1 PayPal, 2 History), matching the cases in
        // getItem.
        for (int i = 0; i < TabName.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(TabName[i]));
        }

        for (int j = 0; j < tabLayout.getTabCount(); j++) {
            TextView tv = new TextView(context);
            // The custom view copies the tab's text, because a custom view replaces the tab's
            // default label.
            tv.setText(((tabLayout.getTabAt(j)).getText()));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            tv.setTypeface(GetServices.CustomFont(context), Typeface.BOLD);
            tabLayout.getTabAt(j).setCustomView(tv);
        }

        // The page count comes from the tab count, so a tab added here needs a matching case in
        // getItem.
        adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Without this call the pager would never change page, since it takes no swipes.
                viewPager.setCurrentItem(tab.getPosition());
                // A History page made beside PayPal before a redeem is reloaded on its first visit
                if (tab.getPosition() == 2 && HistoryFragment.IsReload) {
                    // The flag is cleared first. Then instantiateItem returns the HistoryFragment
                    // the adapter holds for page 2, or makes one, and that fragment's history is
                    // reloaded.
                    HistoryFragment.IsReload = false;
                    ((HistoryFragment) adapter.instantiateItem(viewPager, 2)).WalletHistory();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Set once from the tab count and reported by getCount.
         */
        int tabCount;

        public TabPagerAdapter(FragmentManager fm, int NumOfSubCandidate) {
            super(fm);
            this.tabCount = NumOfSubCandidate;
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return new WalletFragment();
                case 1:
                    return new WalletPaypalFragment();
                case 2:
                    return new HistoryFragment();
            }
            // Reached only for positions above 2; with tabCount at 3 the pager never asks for
            // them.
            return null;
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }
}
