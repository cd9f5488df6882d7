/*
 * Binds WalletPaypalFragment's fields to views of its layout and releases them in unbind, using
 * the same ids and field names as WalletFragment's binding. In the constructor each view is looked
 * up and type-checked; a missing id or wrong type aborts the binding with a message naming the
 * field. After unbind, the fragment's view fields are null until a new binding is created for a
 * fresh view.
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

public class WalletPaypalFragment_ViewBinding implements Unbinder {
  private WalletPaypalFragment target;

  @UiThread
  public WalletPaypalFragment_ViewBinding(WalletPaypalFragment target, View source) {
    this.target = target;

    // Called on the UI thread with the fragment's root view; all lookups search inside that view
    // only.
    target.divMain = Utils.findRequiredViewAsType(source, R.id.divMain, "field 'divMain'", LinearLayout.class);
    target.lblBalance = Utils.findRequiredViewAsType(source, R.id.lblBalance, "field 'lblBalance'", TextView.class);
    // Both grid fields require the app's ExpandableHeightGridView in the layout; a plain GridView
    // under these ids would fail the type check.
    target.BindDataPayTm = Utils.findRequiredViewAsType(source, R.id.BindDataPayTm, "field 'BindDataPayTm'", ExpandableHeightGridView.class);
    target.BindDataPayPal = Utils.findRequiredViewAsType(source, R.id.BindDataPayPal, "field 'BindDataPayPal'", ExpandableHeightGridView.class);
    target.divNativeAd = Utils.findRequiredViewAsType(source, R.id.divNativeAd, "field 'divNativeAd'", FrameLayout.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    // The next seven fields make up the AppLovin native ad: a container, an icon, a rating image,
    // a title, a description, a download button and a media frame.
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
    WalletPaypalFragment target = this.target;
    // target doubles as the "already unbound" marker: once it is null, further unbind calls throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field, so any newly bound view also needs its reset added
    // here.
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
