/*
 * Connects SplashScreen's update panel, its two buttons, the logo and the version label to the
 * activity's fields, and routes the buttons to update and notupdate. The constructor finds each
 * required id under the source view and casts it. unbind reverses this once by nulling the fields
 * and removing both click listeners; a second call throws IllegalStateException.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.controller.SquareImageView;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  private View updateView;

  private View notupdateView;

  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target) {
    // Searches the decor view, so it must run after setContentView, as SplashScreen.onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreen_ViewBinding(final SplashScreen target, View source) {
    this.target = target;

    // A missing or mistyped id among these throws at bind time, with the quoted field name in the
    // message.
    target._lnr_updateapp = Utils.findRequiredViewAsType(source, R.id.lnr_updateapp, "field '_lnr_updateapp'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_update, "field '_btn_update' and method 'update'");
    target._btn_update = Utils.castView(view, R.id.btn_update, "field '_btn_update'", AppCompatButton.class);
    // Each button view is kept so unbind can detach its listener; the debounced listener lets only
    // the first of rapid repeated taps through.
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notupdate, "field '_btn_notupdate' and method 'notupdate'");
    target._btn_notupdate = Utils.castView(view, R.id.btn_notupdate, "field '_btn_notupdate'", AppCompatButton.class);
    notupdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notupdate();
      }
    });
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", SquareImageView.class);
    target.lblVersion = Utils.findRequiredViewAsType(source, R.id.lblVersion, "field 'lblVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._lnr_updateapp = null;
    target._btn_update = null;
    target._btn_notupdate = null;
    target.imgLogo = null;
    target.lblVersion = null;

    // Listeners are cleared while the saved views are still held, then the references are dropped.
    updateView.setOnClickListener(null);
    updateView = null;
    notupdateView.setOnClickListener(null);
    notupdateView = null;
  }
}
