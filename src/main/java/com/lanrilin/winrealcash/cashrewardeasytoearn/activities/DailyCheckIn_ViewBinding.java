/*
 * Binds the DailyCheckIn layout views to the activity's fields and sends clicks on the back and
 * notification icons to back() and notification() through debounced listeners. The constructor
 * does every lookup at once, and unbind reverses it by clearing the fields and detaching both
 * listeners. A second call to unbind throws IllegalStateException.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.controller.ExpandableHeightGridView;

public class DailyCheckIn_ViewBinding implements Unbinder {
  private DailyCheckIn target;

  private View imgBackView;

  private View imgNotificationView;

  @UiThread
  public DailyCheckIn_ViewBinding(DailyCheckIn target) {
    // Convenience form that searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyCheckIn_ViewBinding(final DailyCheckIn target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the view is absent or of the wrong type,
    // so the layout and the fields must stay in step.
    target.divMain = Utils.findRequiredViewAsType(source, R.id.divMain, "field 'divMain'", LinearLayout.class);
    target.lblBalance = Utils.findRequiredViewAsType(source, R.id.lblBalance, "field 'lblBalance'", TextView.class);
    target.BindData = Utils.findRequiredViewAsType(source, R.id.BindData, "field 'BindData'", ExpandableHeightGridView.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    // The raw view is kept so unbind can remove its listener later.
    imgBackView = view;
    // Butter Knife's debouncing listener ignores rapid repeat taps, so back() is not run twice in
    // quick succession.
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
    DailyCheckIn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a second unbind call fails the check above.
    this.target = null;

    target.divMain = null;
    target.lblBalance = null;
    target.BindData = null;
    target.AdLinear = null;
    target.btnBanner = null;
    target.img_back = null;
    target.img_notification = null;

    // Listeners are detached so the views no longer refer back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
  }
}
