/*
 * Plain ViewPager subclass: both constructors only pass their arguments to ViewPager, so it pages
 * exactly like one.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.applovinnativad.support;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager that hosts an AppLovinSdkViewPagerAdapter's page views.
 */
public class SdkCenteredViewPager extends ViewPager
{
    public SdkCenteredViewPager(final Context context)
    {
        super( context );
    }

    public SdkCenteredViewPager(final Context context, final AttributeSet attrs)
    {
        super( context, attrs );
    }
}
