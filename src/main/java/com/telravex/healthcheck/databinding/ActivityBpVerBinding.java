/*
 * Declares the views of the activity_bp_ver layout as public final fields and offers static
 * factories that inflate that layout or bind an existing view tree to it. A concrete subclass
 * finds the views and passes them to the protected constructor together with the binding of the
 * included toolbar, and the constructor stores each one once. Factories without a component
 * argument fall back to DataBindingUtil's default component. They delegate to the deprecated
 * overloads, which call inflateInternal or bind with R.layout.activity_bp_ver.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.telravex.healthcheck.R;

/**
 * Holds one final reference per id view of activity_bp_ver, plus tc, the binding of the
 * included toolbar.
 */
public abstract class ActivityBpVerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView battery;

  @NonNull
  public final View blueCircle;

  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final SwitchCompat ctrl;

  /**
   * Both seek bars are com.jaygoo.widget.RangeSeekBar from that library, not platform SeekBar
   * views.
   */
  @NonNull
  public final RangeSeekBar dbpSeekBar;

  @NonNull
  public final AppCompatTextView dbpTips;

  @NonNull
  public final AppCompatTextView deviceId;

  @NonNull
  public final AppCompatTextView deviceIdTips;

  @NonNull
  public final AppCompatTextView highTips;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final AppCompatTextView normalTips;

  @NonNull
  public final View redCircle;

  @NonNull
  public final AppCompatTextView sbpTips;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final RangeSeekBar sysSeekBar;

  /**
   * A binding object rather than a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final AppCompatTextView ver;

  @NonNull
  public final AppCompatTextView verTips;

  @NonNull
  public final ConstraintLayout warnLayout;

  @NonNull
  public final AppCompatTextView warnTips;

  @NonNull
  public final AppCompatTextView warningSettingsTips;

  /**
   * Parameters follow the alphabetical field names, not the order of the layout: arrow comes first
   * and warningSettingsTips last. Many share a type, so a caller must match each view to its name,
   * or the compiler will not catch a swap.
   */
  protected ActivityBpVerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow, AppCompatTextView battery, View blueCircle,
      AppCompatTextView close, SwitchCompat ctrl, RangeSeekBar dbpSeekBar,
      AppCompatTextView dbpTips, AppCompatTextView deviceId, AppCompatTextView deviceIdTips,
      AppCompatTextView highTips, View line1, View line2, View line3, View line4,
      AppCompatTextView normalTips, View redCircle, AppCompatTextView sbpTips,
      AppCompatTextView status, RangeSeekBar sysSeekBar, IncludeToolbarBinding tc,
      AppCompatTextView ver, AppCompatTextView verTips, ConstraintLayout warnLayout,
      AppCompatTextView warnTips, AppCompatTextView warningSettingsTips) {
    // _localFieldCount is how many observed objects the base class tracks;
    // ActivityBpVerBindingImpl passes 1, for tc.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.battery = battery;
    this.blueCircle = blueCircle;
    this.close = close;
    this.ctrl = ctrl;
    this.dbpSeekBar = dbpSeekBar;
    this.dbpTips = dbpTips;
    this.deviceId = deviceId;
    this.deviceIdTips = deviceIdTips;
    this.highTips = highTips;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.normalTips = normalTips;
    this.redCircle = redCircle;
    this.sbpTips = sbpTips;
    this.status = status;
    this.sysSeekBar = sysSeekBar;
    this.tc = tc;
    this.ver = ver;
    this.verTips = verTips;
    this.warnLayout = warnLayout;
    this.warnTips = warnTips;
    this.warningSettingsTips = warningSettingsTips;
  }

  @NonNull
  public static ActivityBpVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBpVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root that the caller must place itself.
    return ViewDataBinding.<ActivityBpVerBinding>inflateInternal(inflater, R.layout.activity_bp_ver, null, false, component);
  }

  @NonNull
  public static ActivityBpVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent while inflating; with false, parent
    // only lends layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBpVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here with the fixed R.layout.activity_bp_ver id, so the result
    // always matches the fields above.
    return ViewDataBinding.<ActivityBpVerBinding>inflateInternal(inflater, R.layout.activity_bp_ver, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityBpVerBinding bind(@NonNull View view) {
    // view must be the root of an activity_bp_ver tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBpVerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is asked for R.layout.activity_bp_ver.
    return (ActivityBpVerBinding)bind(component, view, R.layout.activity_bp_ver);
  }
}
