/*
 * Pager adapter base that leaves page creation to subclasses through getView and attaches each
 * page view to an SdkCenteredViewPager. The view itself is the page object, so isViewFromObject is
 * an identity test. The container passed in must be an SdkCenteredViewPager or the casts throw
 * ClassCastException.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.applovinnativad.support;

import android.view.View;
import android.view.ViewGroup;

public abstract class AppLovinSdkViewPagerAdapter extends SdkPagerAdapter
{
    @Override
    public Object instantiateItem(final ViewGroup container, final int position)
    {
        final SdkCenteredViewPager viewPager = (SdkCenteredViewPager) container;

        final View view = getView( position, viewPager );
        // Detaching first lets getView hand back a view already attached to this pager without
        // addView rejecting a child that has a parent.
        viewPager.removeView( view );
        viewPager.addView( view );

        return view;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object)
    {
        ((SdkCenteredViewPager) container).removeView( (View) object );
    }

    /**
     * Create a new view for the specified position.
     */
    public abstract View getView(final int position, final SdkCenteredViewPager viewPager);

    @Override
    public boolean isViewFromObject(final View view, final Object object)
    {
        return (view == object);
    }
}
