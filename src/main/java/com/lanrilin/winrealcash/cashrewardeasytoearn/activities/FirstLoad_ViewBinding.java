/*
 * Connects a FirstLoad screen to its layout. The constructor looks up six views by id and writes
 * them into the target's fields. It attaches debounced click listeners to seventeen views, which
 * forward to target.logout(), target.notification() or target.onViewClicked(view). Every clicked
 * view is also kept in a field here, so unbind() can later detach its listener. Lookups run
 * against the given root view, so the target's content view must already be set. unbind() may run
 * only once, because a second call throws IllegalStateException.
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

public class FirstLoad_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. unbind() sets it to null, and that null also marks
   * the binding as released.
   */
  private FirstLoad target;

  /**
   * Held only so unbind() can remove each listener. These are kept separately because most of
   * these views (the div ones and bumperoffer) have no field on the target.
   */
  private View btnLogoutView;
  private View imgNotificationView;
  private View divDailyCheckInView;
  private View divSpinView;
  private View divOfferView;
  private View divGroupView;
  private View divRedeemView;
  private View divNotificationView;
  private View divVerifyEarnView;
  private View divReferEarnView;
  private View divRateUsView;
  private View divHomeMenuView;
  private View divRedeemMenuView;
  private View divOfferMenuView;
  private View divProfileView;
  private View divHelpSupportView;
  private View bumperofferView;

  @UiThread
  public FirstLoad_ViewBinding(FirstLoad target) {
    // Uses the window's decor view as the search root, so any id in the activity's inflated layout
    // can be found. The content view must be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstLoad_ViewBinding(final FirstLoad target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type. The quoted
    // description names the field in that error.
    target.divMain = Utils.findRequiredViewAsType(source, R.id.divMain, "field 'divMain'", LinearLayout.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", TextView.class);
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", TextView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    // A view that is both a field and a click target is found once untyped, then cast. The same
    // View object can then receive the listener.
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'logout'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    // Debounced listener: a second click delivered before the first has finished dispatching is
    // dropped, so a quick double tap calls logout() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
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
    // From here on the views get no field on the target. All fifteen share target.onViewClicked,
    // which receives the clicked view p0 and has to tell the views apart itself, for example by
    // id.
    view = Utils.findRequiredView(source, R.id.divDailyCheckIn, "method 'onViewClicked'");
    divDailyCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divSpin, "method 'onViewClicked'");
    divSpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divOffer, "method 'onViewClicked'");
    divOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divGroup, "method 'onViewClicked'");
    divGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divRedeem, "method 'onViewClicked'");
    divRedeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divNotification, "method 'onViewClicked'");
    divNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divVerifyEarn, "method 'onViewClicked'");
    divVerifyEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divReferEarn, "method 'onViewClicked'");
    divReferEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divRateUs, "method 'onViewClicked'");
    divRateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divHomeMenu, "method 'onViewClicked'");
    divHomeMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divRedeemMenu, "method 'onViewClicked'");
    divRedeemMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divOfferMenu, "method 'onViewClicked'");
    divOfferMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divProfile, "method 'onViewClicked'");
    divProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divHelpSupport, "method 'onViewClicked'");
    divHelpSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the fifteen shared-handler views. A new click target added to this list also needs
    // its own field and a matching release in unbind().
    view = Utils.findRequiredView(source, R.id.bumperoffer, "method 'onViewClicked'");
    bumperofferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the assignments below can still reach the
    // activity.
    FirstLoad target = this.target;
    // Rejects a second unbind before any listener field is touched; those fields are already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the layout's views.
    target.divMain = null;
    target.txt_username = null;
    target.txt_email = null;
    target.imgProfile = null;
    target.btnLogout = null;
    target.img_notification = null;

    // Each listener is removed because each anonymous listener holds a reference to the target
    // activity.
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
    divDailyCheckInView.setOnClickListener(null);
    divDailyCheckInView = null;
    divSpinView.setOnClickListener(null);
    divSpinView = null;
    divOfferView.setOnClickListener(null);
    divOfferView = null;
    divGroupView.setOnClickListener(null);
    divGroupView = null;
    divRedeemView.setOnClickListener(null);
    divRedeemView = null;
    divNotificationView.setOnClickListener(null);
    divNotificationView = null;
    divVerifyEarnView.setOnClickListener(null);
    divVerifyEarnView = null;
    divReferEarnView.setOnClickListener(null);
    divReferEarnView = null;
    divRateUsView.setOnClickListener(null);
    divRateUsView = null;
    divHomeMenuView.setOnClickListener(null);
    divHomeMenuView = null;
    divRedeemMenuView.setOnClickListener(null);
    divRedeemMenuView = null;
    divOfferMenuView.setOnClickListener(null);
    divOfferMenuView = null;
    divProfileView.setOnClickListener(null);
    divProfileView = null;
    divHelpSupportView.setOnClickListener(null);
    divHelpSupportView = null;
    bumperofferView.setOnClickListener(null);
    bumperofferView = null;
  }
}
