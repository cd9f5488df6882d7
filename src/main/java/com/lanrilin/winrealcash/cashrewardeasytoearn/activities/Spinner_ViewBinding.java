/*
 * Wires the Spinner screen's views and two click handlers from a view tree into the Spinner's
 * fields, and later undoes that wiring. The constructor looks up each id under the source view and
 * assigns the cast view to the matching field. For the back and notification icons it also keeps
 * the view, so unbind can detach its listener. unbind may run once per binding; it clears every
 * field set here and drops both listeners so the views stop calling back into the Spinner.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;
import com.lanrilin.winrealcash.cashrewardeasytoearn.spinner.WheelView;

public class Spinner_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null check there is what rejects a second unbind.
   */
  private Spinner target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View imgBackView;

  private View imgNotificationView;

  /**
   * Searches the window's decor view, so the Spinner's content view must already be set or every
   * required lookup below fails.
   */
  @UiThread
  public Spinner_ViewBinding(Spinner target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Spinner_ViewBinding(final Spinner target, View source) {
    this.target = target;

    target.divMain = Utils.findRequiredViewAsType(source, R.id.divMain, "field 'divMain'", LinearLayout.class);
    target.lblBalance = Utils.findRequiredViewAsType(source, R.id.lblBalance, "field 'lblBalance'", TextView.class);
    target.lblComplete = Utils.findRequiredViewAsType(source, R.id.lblComplete, "field 'lblComplete'", TextView.class);
    target.myWheel = Utils.findRequiredViewAsType(source, R.id.myWheel, "field 'myWheel'", WheelView.class);
    target.imgCenter = Utils.findRequiredViewAsType(source, R.id.imgCenter, "field 'imgCenter'", ImageView.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    // The one found view serves as both the field value and the click source;
    // DebouncingOnClickListener lets only the first of rapid repeated taps reach back.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.divNativeAd = Utils.findRequiredViewAsType(source, R.id.divNativeAd, "field 'divNativeAd'", FrameLayout.class);
    target.txtSpin = Utils.findRequiredViewAsType(source, R.id.txtSpin, "field 'txtSpin'", TextView.class);
    target.layoutAppLovinNative = Utils.findRequiredViewAsType(source, R.id.layoutAppLovinNative, "field 'layoutAppLovinNative'", LinearLayout.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIcon'", ImageView.class);
    target.appRating = Utils.findRequiredViewAsType(source, R.id.appRating, "field 'appRating'", ImageView.class);
    target.appTitleTextView = Utils.findRequiredViewAsType(source, R.id.appTitleTextView, "field 'appTitleTextView'", TextView.class);
    target.appDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.appDescriptionTextView, "field 'appDescriptionTextView'", TextView.class);
    target.appDownloadButton = Utils.findRequiredViewAsType(source, R.id.appDownloadButton, "field 'appDownloadButton'", Button.class);
    target.mediaViewPlaceholder = Utils.findRequiredViewAsType(source, R.id.mediaViewPlaceholder, "field 'mediaViewPlaceholder'", FrameLayout.class);
    // Same pattern as the back icon: set the field, save the view for unbind, then attach a
    // debounced listener that calls notification.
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
    // Reading and clearing target first makes a second unbind fail fast with IllegalStateException
    // instead of touching state that is already cleared.
    Spinner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divMain = null;
    target.lblBalance = null;
    target.lblComplete = null;
    target.myWheel = null;
    target.imgCenter = null;
    target.AdLinear = null;
    target.btnBanner = null;
    target.img_back = null;
    target.divNativeAd = null;
    target.txtSpin = null;
    target.layoutAppLovinNative = null;
    target.appIcon = null;
    target.appRating = null;
    target.appTitleTextView = null;
    target.appDescriptionTextView = null;
    target.appDownloadButton = null;
    target.mediaViewPlaceholder = null;
    target.img_notification = null;

    // Listeners are removed while the saved views are still held, because once they are nulled the
    // binding can no longer reach them.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
  }
}
