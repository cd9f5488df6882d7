/*
 * Binds TodayOffer's annotated view fields from a root view and wires the back and notification
 * icons to their handler methods through debouncing click listeners. unbind undoes all of it: it
 * nulls the fields and removes the listeners, and a second call throws.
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

public class TodayOffer_ViewBinding implements Unbinder {
  private TodayOffer target;

  private View imgBackView;

  private View imgNotificationView;

  @UiThread
  public TodayOffer_ViewBinding(TodayOffer target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayOffer_ViewBinding(final TodayOffer target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.divMain = Utils.findRequiredViewAsType(source, R.id.divMain, "field 'divMain'", LinearLayout.class);
    target.lblTask = Utils.findRequiredViewAsType(source, R.id.lblTask, "field 'lblTask'", TextView.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    target.btnClick = Utils.findRequiredViewAsType(source, R.id.btnClick, "field 'btnClick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    // The view is kept so that unbind can detach its listener later.
    imgBackView = view;
    // A debouncing listener ignores a second click that arrives in quick succession, so back() is
    // not run twice for one double tap.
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
    TodayOffer target = this.target;
    // The target reference doubles as the bound-state marker; nulling it first makes any later
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divMain = null;
    target.lblTask = null;
    target.AdLinear = null;
    target.btnBanner = null;
    target.btnClick = null;
    target.img_back = null;
    target.img_notification = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
  }
}
