/*
 * Gives typed access to the logout verification layout: a phone label, a code-entry view, confirm
 * and get-code controls, and the nested binding of an included toolbar layout. inflate builds from
 * R.layout.activity_logout_verify and bind wraps an existing tree; both go through
 * ViewDataBinding, which supplies the concrete binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jakode.verifycodeedittext.VerifyCodeEditText;
import com.telravex.healthcheck.R;

public abstract class ActivityLogoutVerifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView getCode;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final AppCompatTextView sure;

  /**
   * Binding of the included toolbar layout, not a View; its own fields give access to the
   * toolbar's widgets.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final VerifyCodeEditText verifyView;

  /**
   * The subclass passes _localFieldCount 1 because it observes the included toolbar binding as a
   * field.
   */
  protected ActivityLogoutVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView getCode, AppCompatTextView phone,
      AppCompatTextView sure, IncludeToolbarBinding tc, VerifyCodeEditText verifyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getCode = getCode;
    this.phone = phone;
    this.sure = sure;
    this.tc = tc;
    this.verifyView = verifyView;
  }

  /**
   * Inflates detached, so the root keeps no parent-relative layout params.
   */
  @NonNull
  public static ActivityLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutVerifyBinding>inflateInternal(inflater, R.layout.activity_logout_verify, null, false, component);
  }

  @NonNull
  public static ActivityLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutVerifyBinding>inflateInternal(inflater, R.layout.activity_logout_verify, root, attachToRoot, component);
  }

  /**
   * The view must be the root of activity_logout_verify for the layout id to select this binding.
   */
  public static ActivityLogoutVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogoutVerifyBinding)bind(component, view, R.layout.activity_logout_verify);
  }
}
