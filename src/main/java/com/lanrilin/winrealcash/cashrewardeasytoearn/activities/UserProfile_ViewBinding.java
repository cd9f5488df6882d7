/*
 * Binds the UserProfile activity's logo, avatar, four text fields and submit button to its fields,
 * routes submit clicks to onViewClicked, and clears all of it in unbind. A lookup fails on a
 * missing id or a wrong view type, so the layout must hold every one. btnSubmitView keeps the
 * clicked view so its listener can still be removed after the target's fields are cleared.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfile_ViewBinding implements Unbinder {
  private UserProfile target;

  private View btnSubmitView;

  @UiThread
  public UserProfile_ViewBinding(UserProfile target) {
    // Uses the window's decor view as the source, so binding must come after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfile_ViewBinding(final UserProfile target, View source) {
    this.target = target;

    View view;
    target.divMain = Utils.findRequiredViewAsType(source, R.id.divMain, "field 'divMain'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", CircleImageView.class);
    target.txtFullName = Utils.findRequiredViewAsType(source, R.id.txtFullName, "field 'txtFullName'", EditText.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txtMobile, "field 'txtMobile'", EditText.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.txtReferralCode = Utils.findRequiredViewAsType(source, R.id.txtReferralCode, "field 'txtReferralCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself, so one
    // double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfile target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divMain = null;
    target.imgLogo = null;
    target.user = null;
    target.txtFullName = null;
    target.txtMobile = null;
    target.txtEmail = null;
    target.txtReferralCode = null;
    target.btnSubmit = null;

    // The listener is removed last, after the fields are cleared, so the view stops holding a
    // reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
