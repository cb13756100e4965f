/*
 * Declares the views of activity_change_password as public final fields, including tc, the binding
 * of an included toolbar. Static factories inflate the layout or bind an existing tree to it. A
 * subclass passes the views it found to the protected constructor, which stores each one once.
 * Overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated ones, which name R.layout.activity_change_password.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText bindPhone;

  @NonNull
  public final AppCompatTextView bindPhoneTips;

  @NonNull
  public final AppCompatEditText newPassword;

  @NonNull
  public final AppCompatTextView newPasswordTips;

  @NonNull
  public final AppCompatTextView senCode;

  @NonNull
  public final AppCompatTextView sure;

  /**
   * A binding object rather than a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final AppCompatEditText verifyCode;

  @NonNull
  public final AppCompatTextView verifyCodeTip;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Parameters follow the alphabetical field order, bindPhone first and view3 last. Several share
   * a type, so the caller must match each view to the right name.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText bindPhone, AppCompatTextView bindPhoneTips,
      AppCompatEditText newPassword, AppCompatTextView newPasswordTips, AppCompatTextView senCode,
      AppCompatTextView sure, IncludeToolbarBinding tc, AppCompatEditText verifyCode,
      AppCompatTextView verifyCodeTip, View view1, View view2, View view3) {
    // _localFieldCount is the number of observed objects the subclass will register with the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhone = bindPhone;
    this.bindPhoneTips = bindPhoneTips;
    this.newPassword = newPassword;
    this.newPasswordTips = newPasswordTips;
    this.senCode = senCode;
    this.sure = sure;
    this.tc = tc;
    this.verifyCode = verifyCode;
    this.verifyCodeTip = verifyCodeTip;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached for the caller to place.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root joins parent during inflation; with false, parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // view must be the root of an activity_change_password tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is asked for R.layout.activity_change_password.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
