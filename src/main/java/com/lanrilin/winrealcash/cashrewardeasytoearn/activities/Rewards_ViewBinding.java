/*
 * Connects a Rewards activity to its layout. Each annotated view field is looked up by id and must
 * exist and have the declared type. The spin, back and notification views get click listeners that
 * call onViewClicked, back and notification. unbind reverses this, nulling the fields and
 * detaching the listeners.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;

public class Rewards_ViewBinding implements Unbinder {
  private Rewards target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View imgSpinView;

  private View imgBackView;

  private View imgNotificationView;

  @UiThread
  public Rewards_ViewBinding(Rewards target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Rewards_ViewBinding(final Rewards target, View source) {
    this.target = target;

    View view;
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    target.divMain = Utils.findRequiredViewAsType(source, R.id.divMain, "field 'divMain'", LinearLayout.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.imgGift, "field 'imgGift'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgSpin, "field 'imgSpin' and method 'onViewClicked'");
    target.imgSpin = Utils.castView(view, R.id.imgSpin, "field 'imgSpin'", ImageView.class);
    imgSpinView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores rapid repeats, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_notification, "field 'img_notification' and method 'notification'");
    target.img_notification = Utils.castView(view, R.id.img_notification, "field 'img_notification'", ImageView.class);
    imgNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notification();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Rewards target = this.target;
    // A second unbind throws rather than doing nothing, since target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AdLinear = null;
    target.btnBanner = null;
    target.divMain = null;
    target.imgGift = null;
    target.imgSpin = null;
    target.img_back = null;
    target.img_notification = null;

    imgSpinView.setOnClickListener(null);
    imgSpinView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
  }
}
