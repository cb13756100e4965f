/*
 * Holds typed references to the ECG ver layout's views and gives factory methods to inflate it or
 * bind an existing tree built from it. The toolbar comes in as a nested IncludeToolbarBinding
 * rather than a view, so its own views are reached through tc. Fields are final and set once by
 * the constructor, which the subclass calls with views taken from the mapped slots; every factory
 * routes to ViewDataBinding with R.layout.activity_ecg_ver.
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

public abstract class ActivityEcgVerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final SwitchCompat ctrl;

  @NonNull
  public final AppCompatTextView deviceId;

  /**
   * Three RangeSeekBar widgets from the jaygoo library; this class only exposes them, leaving
   * ranges and listeners to callers.
   */
  @NonNull
  public final RangeSeekBar hrSeekBar;

  @NonNull
  public final RangeSeekBar rrSeekbar;

  @NonNull
  public final AppCompatTextView status;

  /**
   * The included toolbar's binding; the subclass registers it as a child so rebinding and
   * lifecycle reach it.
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
   * Arguments follow alphabetical field order; the subclass supplies them from slots, e.g. close
   * from slot 10 and tc from slot 1.
   */
  protected ActivityEcgVerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView close, SwitchCompat ctrl, AppCompatTextView deviceId, RangeSeekBar hrSeekBar,
      RangeSeekBar rrSeekbar, AppCompatTextView status, IncludeToolbarBinding tc,
      RangeSeekBar timeSeekBar, AppCompatTextView ver, LinearLayoutCompat warnLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ctrl = ctrl;
    this.deviceId = deviceId;
    this.hrSeekBar = hrSeekBar;
    this.rrSeekbar = rrSeekbar;
    this.status = status;
    this.tc = tc;
    this.timeSeekBar = timeSeekBar;
    this.ver = ver;
    this.warnLayout = warnLayout;
  }

  @NonNull
  public static ActivityEcgVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEcgVerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach leave the inflated root detached.
    return ViewDataBinding.<ActivityEcgVerBinding>inflateInternal(inflater, R.layout.activity_ecg_ver, null, false, component);
  }

  @NonNull
  public static ActivityEcgVerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEcgVerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityEcgVerBinding>inflateInternal(inflater, R.layout.activity_ecg_ver, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityEcgVerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEcgVerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a binding resolved for activity_ecg_ver.
    return (ActivityEcgVerBinding)bind(component, view, R.layout.activity_ecg_ver);
  }
}
