/*
 * Fills WalletFragment's view fields from its inflated layout and nulls them again in unbind, so
 * the fragment drops its views when they are torn down. Each lookup requires the view to exist
 * with the stated type, otherwise construction fails with a message naming the field. The fields
 * cover the balance label, two ExpandableHeightGridView lists, the native-ad frame, the banner
 * area and the AppLovin native ad parts.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.controller.ExpandableHeightGridView;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    // Runs on the UI thread once per inflated view. All lookups happen here at once, so a single
    // missing id stops the binding before any field is used.
    target.divMain = Utils.findRequiredViewAsType(source, R.id.divMain, "field 'divMain'", LinearLayout.class);
    target.lblBalance = Utils.findRequiredViewAsType(source, R.id.lblBalance, "field 'lblBalance'", TextView.class);
    // These two fields are typed as the app's ExpandableHeightGridView, so the layout must declare
    // that class for these ids or the type check fails.
    target.BindDataPayTm = Utils.findRequiredViewAsType(source, R.id.BindDataPayTm, "field 'BindDataPayTm'", ExpandableHeightGridView.class);
    target.BindDataPayPal = Utils.findRequiredViewAsType(source, R.id.BindDataPayPal, "field 'BindDataPayPal'", ExpandableHeightGridView.class);
    target.divNativeAd = Utils.findRequiredViewAsType(source, R.id.divNativeAd, "field 'divNativeAd'", FrameLayout.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    // From here to mediaViewPlaceholder are the pieces of the AppLovin native ad layout: a
    // container, an icon, a rating image, a title, a description, a download button and a media
    // frame.
    target.layoutAppLovinNative = Utils.findRequiredViewAsType(source, R.id.layoutAppLovinNative, "field 'layoutAppLovinNative'", LinearLayout.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIcon'", ImageView.class);
    target.appRating = Utils.findRequiredViewAsType(source, R.id.appRating, "field 'appRating'", ImageView.class);
    target.appTitleTextView = Utils.findRequiredViewAsType(source, R.id.appTitleTextView, "field 'appTitleTextView'", TextView.class);
    target.appDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.appDescriptionTextView, "field 'appDescriptionTextView'", TextView.class);
    target.appDownloadButton = Utils.findRequiredViewAsType(source, R.id.appDownloadButton, "field 'appDownloadButton'", Button.class);
    target.mediaViewPlaceholder = Utils.findRequiredViewAsType(source, R.id.mediaViewPlaceholder, "field 'mediaViewPlaceholder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // Guards against a second unbind; target is cleared first, so only the first call reaches the
    // field resets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled here, so a view added to one list must also be
    // added to the other.
    target.divMain = null;
    target.lblBalance = null;
    target.BindDataPayTm = null;
    target.BindDataPayPal = null;
    target.divNativeAd = null;
    target.AdLinear = null;
    target.btnBanner = null;
    target.layoutAppLovinNative = null;
    target.appIcon = null;
    target.appRating = null;
    target.appTitleTextView = null;
    target.appDescriptionTextView = null;
    target.appDownloadButton = null;
    target.mediaViewPlaceholder = null;
  }
}
