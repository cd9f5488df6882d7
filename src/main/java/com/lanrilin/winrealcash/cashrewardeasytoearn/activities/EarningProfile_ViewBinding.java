/*
 * Connects an EarningProfile activity to its layout. The constructor looks up seventeen views by
 * id, stores them in the activity's fields, and wires the back and notification icons to the
 * activity's back() and notification() methods. unbind() reverses all of this by nulling the
 * fields and detaching both listeners, so it must follow a completed construction and may be
 * called only once.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;

public class EarningProfile_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private EarningProfile target;

  /**
   * Kept apart from the target's field so unbind can remove the click listener from the same view
   * instance it was set on.
   */
  private View imgBackView;

  private View imgNotificationView;

  @UiThread
  public EarningProfile_ViewBinding(EarningProfile target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningProfile_ViewBinding(final EarningProfile target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent under source
    // or the view has another type, so a layout mismatch fails at bind time rather than as a later
    // null.
    target.divMain = Utils.findRequiredViewAsType(source, R.id.divMain, "field 'divMain'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.lblUsername = Utils.findRequiredViewAsType(source, R.id.lblUsername, "field 'lblUsername'", TextView.class);
    target.lblEmail = Utils.findRequiredViewAsType(source, R.id.lblEmail, "field 'lblEmail'", TextView.class);
    target.lblMobileNo = Utils.findRequiredViewAsType(source, R.id.lblMobileNo, "field 'lblMobileNo'", TextView.class);
    target.lblBalance = Utils.findRequiredViewAsType(source, R.id.lblBalance, "field 'lblBalance'", TextView.class);
    target.lblEarning = Utils.findRequiredViewAsType(source, R.id.lblEarning, "field 'lblEarning'", TextView.class);
    target.lblReferearning = Utils.findRequiredViewAsType(source, R.id.lblReferearning, "field 'lblReferearning'", TextView.class);
    target.lblPaytm_paypal = Utils.findRequiredViewAsType(source, R.id.lblPaytm_paypal, "field 'lblPaytm_paypal'", TextView.class);
    target.txt_referal = Utils.findRequiredViewAsType(source, R.id.txt_referal, "field 'txt_referal'", TextView.class);
    target.imgCopy = Utils.findRequiredViewAsType(source, R.id.imgCopy, "field 'imgCopy'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    // The view is fetched once as a plain View, then cast for the field and reused for the
    // listener, so the field and the listener always share one instance.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap calls
    // back() once.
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
    EarningProfile target = this.target;
    // The guard runs before anything is cleared, so a second call throws instead of touching views
    // that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divMain = null;
    target.toolbar = null;
    target.imgProfile = null;
    target.lblUsername = null;
    target.lblEmail = null;
    target.lblMobileNo = null;
    target.lblBalance = null;
    target.lblEarning = null;
    target.lblReferearning = null;
    target.lblPaytm_paypal = null;
    target.txt_referal = null;
    target.imgCopy = null;
    target.imgShare = null;
    target.AdLinear = null;
    target.btnBanner = null;
    target.img_back = null;
    target.img_notification = null;

    // Listeners are detached as well as the fields nulled, because the anonymous listeners hold a
    // reference to target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
  }
}
