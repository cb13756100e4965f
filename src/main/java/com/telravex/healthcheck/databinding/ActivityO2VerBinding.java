/*
 * Exposes the views of activity_o2_ver as final fields, including two RangeSeekBar controls and
 * tc, the nested binding of an included toolbar layout. The static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones. ActivityO2VerBindingImpl fills each field once through the protected constructor.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.telravex.healthcheck.R;

public abstract class ActivityO2VerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final SwitchCompat ctrl;

  @NonNull
  public final AppCompatTextView deviceId;

  @NonNull
  public final RangeSeekBar o2SeekBar;

  @NonNull
  public final AppCompatTextView status;

  /**
   * Unlike the other fields, this holds a child binding object rather than a view; the toolbar's
   * views are reached through its own fields.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final RangeSeekBar timeSeekBar;

  @NonNull
  public final AppCompatTextView ver;

  @NonNull
  public final LinearLayoutCompat warnLayout;

  /**
   * The subclass passes 1 for _localFieldCount; that single slot belongs to tc.
   */
  protected ActivityO2VerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView close, SwitchCompat ctrl, AppCompatTextView deviceId, RangeSeekBar o2SeekBar,
      AppCompatTextView status, IncludeToolbarBinding tc, RangeSeekBar timeSeekBar,
      AppCompatTextView ver, LinearLayoutCompat warnLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ctrl = ctrl;
    this.deviceId = deviceId;
    this.o2SeekBar = o2SeekBar;
    this.status = status;
    this.tc = tc;
    this.timeSeekBar = timeSeekBar;
    this.ver = ver;
    this.warnLayout = warnLayout;
  }

  @NonNull
  public static ActivityO2VerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityO2VerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller places the root.
    return ViewDataBinding.<ActivityO2VerBinding>inflateInternal(inflater, R.layout.activity_o2_ver, null, false, component);
  }

  @NonNull
  public static ActivityO2VerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityO2VerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent during inflation.
    return ViewDataBinding.<ActivityO2VerBinding>inflateInternal(inflater, R.layout.activity_o2_ver, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityO2VerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityO2VerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the activity_o2_ver layout id and casts the result to
    // this type.
    return (ActivityO2VerBinding)bind(component, view, R.layout.activity_o2_ver);
  }
}
