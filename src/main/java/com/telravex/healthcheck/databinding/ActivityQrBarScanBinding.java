/*
 * Gives typed access to the two views of activity_qr_bar_scan, a tips text view and a
 * MaterialToolbar, plus static factories for the binding. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, bind wraps an already inflated tree, and the overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.telravex.healthcheck.R;

public abstract class ActivityQrBarScanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The subclass passes 0 for _localFieldCount because nothing here is observed.
   */
  protected ActivityQrBarScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tips, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tips = tips;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityQrBarScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrBarScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller places the root.
    return ViewDataBinding.<ActivityQrBarScanBinding>inflateInternal(inflater, R.layout.activity_qr_bar_scan, null, false, component);
  }

  @NonNull
  public static ActivityQrBarScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrBarScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent during inflation and must not be
    // added again.
    return ViewDataBinding.<ActivityQrBarScanBinding>inflateInternal(inflater, R.layout.activity_qr_bar_scan, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityQrBarScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrBarScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the activity_qr_bar_scan layout id and casts the
    // result to this type.
    return (ActivityQrBarScanBinding)bind(component, view, R.layout.activity_qr_bar_scan);
  }
}
