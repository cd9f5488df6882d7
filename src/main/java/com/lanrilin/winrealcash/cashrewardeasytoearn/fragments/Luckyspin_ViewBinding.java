/*
 * Binds sixteen of Luckyspin's views from its inflated layout: labels, a WheelView and its centre
 * image, banner ad views and a group of native ad views. The constructor assigns each found view
 * to the fragment field of the same name. unbind nulls all of them and drops the fragment
 * reference, so it can run once only, and Luckyspin must not use these fields after unbinding.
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
import com.lanrilin.winrealcash.cashrewardeasytoearn.spinner.WheelView;

public class Luckyspin_ViewBinding implements Unbinder {
  private Luckyspin target;

  /**
   * Must run on the UI thread. Every lookup requires the view to exist with the given type, so a
   * layout lacking any one id fails construction.
   */
  @UiThread
  public Luckyspin_ViewBinding(Luckyspin target, View source) {
    this.target = target;

    target.divMain = Utils.findRequiredViewAsType(source, R.id.divMain, "field 'divMain'", LinearLayout.class);
    target.lblBalance = Utils.findRequiredViewAsType(source, R.id.lblBalance, "field 'lblBalance'", TextView.class);
    target.lblComplete = Utils.findRequiredViewAsType(source, R.id.lblComplete, "field 'lblComplete'", TextView.class);
    // The wheel is looked up as the project's own WheelView class, so the layout must declare that
    // class for this id.
    target.myWheel = Utils.findRequiredViewAsType(source, R.id.myWheel, "field 'myWheel'", WheelView.class);
    target.imgCenter = Utils.findRequiredViewAsType(source, R.id.imgCenter, "field 'imgCenter'", ImageView.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    target.divNativeAd = Utils.findRequiredViewAsType(source, R.id.divNativeAd, "field 'divNativeAd'", FrameLayout.class);
    target.txtSpin = Utils.findRequiredViewAsType(source, R.id.txtSpin, "field 'txtSpin'", TextView.class);
    // The remaining lookups fill the native ad card: its container, icon, rating image, title,
    // description, download button and a media placeholder.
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
    Luckyspin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even this call leaves the binding spent.
    this.target = null;

    target.divMain = null;
    target.lblBalance = null;
    target.lblComplete = null;
    target.myWheel = null;
    target.imgCenter = null;
    target.AdLinear = null;
    target.btnBanner = null;
    target.divNativeAd = null;
    target.txtSpin = null;
    target.layoutAppLovinNative = null;
    target.appIcon = null;
    target.appRating = null;
    target.appTitleTextView = null;
    target.appDescriptionTextView = null;
    target.appDownloadButton = null;
    target.mediaViewPlaceholder = null;
  }
}
