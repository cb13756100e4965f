/*
 * A typed holder for the activity_account_logout layout. It exposes an image, two text views and
 * the included toolbar's binding as final fields, and offers static inflate and bind entry points.
 * The non-deprecated forms pass the default binding component on to the deprecated ones, which do
 * the work through ViewDataBinding. ActivityAccountLogoutBindingImpl fills the fields from the
 * array of mapped views.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public abstract class ActivityAccountLogoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView choose;

  @NonNull
  public final AppCompatTextView logoutProtocol;

  @NonNull
  public final AppCompatTextView sure;

  /**
   * The toolbar is an include, so this field holds a nested binding rather than a view. The
   * toolbar's own views are reached through tc.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  /**
   * _localFieldCount is the number of observed child objects. ActivityAccountLogoutBindingImpl
   * passes 1 here, for the toolbar include.
   */
  protected ActivityAccountLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView choose, AppCompatTextView logoutProtocol, AppCompatTextView sure,
      IncludeToolbarBinding tc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choose = choose;
    this.logoutProtocol = logoutProtocol;
    this.sure = sure;
    this.tc = tc;
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToParent false, the root comes back detached and gets no layout
    // params from a container.
    return ViewDataBinding.<ActivityAccountLogoutBinding>inflateInternal(inflater, R.layout.activity_account_logout, null, false, component);
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent straight away. With false, parent only
    // supplies the layout params.
    return ViewDataBinding.<ActivityAccountLogoutBinding>inflateInternal(inflater, R.layout.activity_account_logout, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAccountLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_account_logout.
    return (ActivityAccountLogoutBinding)bind(component, view, R.layout.activity_account_logout);
  }
}
