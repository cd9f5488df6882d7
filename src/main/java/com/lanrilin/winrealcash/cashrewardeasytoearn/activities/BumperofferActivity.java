/*
 * Hosts a two-tab screen, Lucky Spin and Offer. Selecting a tab moves a NonSwipeableViewPager to
 * the matching fragment. onCreate binds the views and calls FirstLoad, which creates the tabs,
 * gives each a bold white custom TextView and attaches the pager adapter. The back icon finishes
 * the activity; the notification icon opens NewsActivity and then asks GetServices to show an
 * interstitial ad.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.controller.NonSwipeableViewPager;
import com.lanrilin.winrealcash.cashrewardeasytoearn.fragments.Luckyspin;
import com.lanrilin.winrealcash.cashrewardeasytoearn.fragments.Offer;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;

public class BumperofferActivity extends AppCompatActivity {

    Context context;

    /**
     * Static, so it is replaced on every FirstLoad and shared by all instances.
     */
    public static String[] TabName;

    TabPagerAdapter adapter;


    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;

    @BindView(R.id.img_notification)
    ImageView img_notification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bumperoffer);
        ButterKnife.bind(this);
        context = this;
        FirstLoad();
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.img_notification)
    public void notification() {
        startActivity(new Intent(context, NewsActivity.class));
        GetServices.ShowInterstitialAd1(context);
    }

    public void FirstLoad() {

        TabName = new String[]{"Lucky Spin", "Offer"};

        for (int i = 0; i < TabName.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(TabName[i]));
        }

        // Custom views are set only after all tabs exist. Each one copies its tab's text, so the
        // label stays the same but is drawn in the app font in bold and white.
        for (int j = 0; j < tabLayout.getTabCount(); j++) {
            TextView tv = new TextView(context);
            tv.setText(tabLayout.getTabAt(j).getText());
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            tv.setTypeface(GetServices.CustomFont(context), Typeface.BOLD);
            tabLayout.getTabAt(j).setCustomView(tv);
        }

        // The tab count, 2 here, sets how many pages the adapter offers.
        adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        // Only the tab-to-pager direction is wired; no listener updates the selected tab when the
        // pager's page changes.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Creates a new fragment for each requested position: 0 gives Luckyspin and 1 gives Offer. Any
     * other position would return null, but getCount limits positions to tabCount.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        int tabCount;

        public TabPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return new Luckyspin();
                case 1:
                    return new Offer();
            }
            return null;
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }
}
