/*
 * Connects a HelpAndSuportActivity to its layout. The constructor fills seven of the activity's
 * view fields. It attaches debounced click listeners that call imgback(), onViewClicked() and
 * notification(). The three clicked views are also kept here, so unbind() can remove their
 * listeners after nulling the activity's fields. A second unbind() throws IllegalStateException.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilin.winrealcash.cashrewardeasytoearn.Custom.CustomRegularFontButton;
import com.lanrilin.winrealcash.cashrewardeasytoearn.Custom.CustomRegularFontEditText;
import com.lanrilin.winrealcash.cashrewardeasytoearn.R;

public class HelpAndSuportActivity_ViewBinding implements Unbinder {
  private HelpAndSuportActivity target;

  private View imgBackView;
  private View btnSubmitqueryView;
  private View imgNotificationView;

  @UiThread
  public HelpAndSuportActivity_ViewBinding(HelpAndSuportActivity target) {
    // Searches from the decor view, so it must run after setContentView, which is the order
    // onCreate uses before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndSuportActivity_ViewBinding(final HelpAndSuportActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at once, with the field named in the message.
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'imgback'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgback();
      }
    });
    target.edtQuery = Utils.findRequiredViewAsType(source, R.id.edt_query, "field 'edtQuery'", CustomRegularFontEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submitquery, "field 'btnSubmitquery' and method 'onViewClicked'");
    target.btnSubmitquery = Utils.castView(view, R.id.btn_submitquery, "field 'btnSubmitquery'", CustomRegularFontButton.class);
    btnSubmitqueryView = view;
    // Calls onViewClicked() without the view, since that method takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.BindData = Utils.findRequiredViewAsType(source, R.id.BindData, "field 'BindData'", RecyclerView.class);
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
    HelpAndSuportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as used, so the check above rejects any later call.
    this.target = null;

    target.AdLinear = null;
    target.btnBanner = null;
    target.imgBack = null;
    target.edtQuery = null;
    target.btnSubmitquery = null;
    target.BindData = null;
    target.img_notification = null;

    // Removing the listeners drops their references to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSubmitqueryView.setOnClickListener(null);
    btnSubmitqueryView = null;
    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
  }
}
