/*
 * Connects Offer's three @BindView fields to views in the inflated layout and later clears them.
 * The constructor fails fast if a required id is missing or has the wrong type. unbind may run
 * only once per binding.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;

public class Offer_ViewBinding implements Unbinder {
  private Offer target;

  @UiThread
  public Offer_ViewBinding(Offer target, View source) {
    this.target = target;

    target.lblTask = Utils.findRequiredViewAsType(source, R.id.lblTask, "field 'lblTask'", TextView.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Offer target = this.target;
    // A second unbind call finds target already null and throws, instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTask = null;
    target.AdLinear = null;
    target.btnBanner = null;
  }
}
