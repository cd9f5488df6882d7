/*
 * ButterKnife binding for BumperofferActivity. It assigns the four view fields from the root view
 * and routes clicks on the back and notification icons to back() and notification(). It keeps the
 * two clickable views so that unbind can remove their listeners as well as clear the fields.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.controller.NonSwipeableViewPager;

public class BumperofferActivity_ViewBinding implements Unbinder {
  private BumperofferActivity target;

  private View imgBackView;

  private View imgNotificationView;

  @UiThread
  public BumperofferActivity_ViewBinding(BumperofferActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BumperofferActivity_ViewBinding(final BumperofferActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_notification, "field 'img_notification' and method 'notification'");
    target.img_notification = Utils.castView(view, R.id.img_notification, "field 'img_notification'", ImageView.class);
    imgNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.notification();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BumperofferActivity target = this.target;
    // A second call throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.img_notification = null;

    // Removing the listeners drops their references to the activity, which they captured through
    // the final target parameter.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
  }
}
