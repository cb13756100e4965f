/*
 * Exposes the five text views of activity_setting and tc, the binding of its included toolbar
 * layout, as final fields. The inflate overloads create the layout via
 * ViewDataBinding.inflateInternal, bind wraps an existing tree, and the forms without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated forms. ActivitySettingBindingImpl
 * fills each field once through the protected constructor.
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

import com.telravex.healthcheck.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accountLogout;

  @NonNull
  public final AppCompatTextView exit;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final AppCompatTextView settingPs;

  /**
   * A child binding object rather than a view; the toolbar's views are reached through its fields.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final AppCompatTextView userServiceProtocol;

  /**
   * The subclass passes 1 for _localFieldCount, and that slot is tc.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accountLogout, AppCompatTextView exit, AppCompatTextView privacyPolicy,
      AppCompatTextView settingPs, IncludeToolbarBinding tc,
      AppCompatTextView userServiceProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLogout = accountLogout;
    this.exit = exit;
    this.privacyPolicy = privacyPolicy;
    this.settingPs = settingPs;
    this.tc = tc;
    this.userServiceProtocol = userServiceProtocol;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent during inflation.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the activity_setting layout id and casts the result
    // to this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
