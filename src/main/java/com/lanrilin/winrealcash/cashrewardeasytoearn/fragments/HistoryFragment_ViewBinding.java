/*
 * Binds the three views HistoryFragment uses: the constructor finds each by id, checks its class
 * and writes it into the fragment's field, and unbind nulls those fields again. Once unbind has
 * run the binding holds no fragment, so a second call throws IllegalStateException.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when a required view is missing or of
    // another class.
    target.BindData = Utils.findRequiredViewAsType(source, R.id.BindData, "field 'BindData'", RecyclerView.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BindData = null;
    target.AdLinear = null;
    target.btnBanner = null;
  }
}
