package com.lanrilin.winrealcash.cashrewardeasytoearn.applovinnativad.support;

import android.support.v4.view.PagerAdapter;

/**
 * Base of AppLovinSdkViewPagerAdapter; subclasses supply getCount and the page views.
 */
public abstract class SdkPagerAdapter extends PagerAdapter
{
}
