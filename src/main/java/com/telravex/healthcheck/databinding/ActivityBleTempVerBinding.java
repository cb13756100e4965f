/*
 * A typed binding for the activity_ble_temp_ver layout. It exposes twenty-one views with ids, plus
 * the included toolbar's binding, as final fields that the constructor sets once. Static inflate
 * and bind forms wrap ViewDataBinding's inflation and binding for that layout. The non-deprecated
 * overloads pass the default binding component on to the deprecated ones. Callers reach the seek
 * bars, the switch, the text views and the plain marker views through these fields, never by
 * looking up ids.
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

public abstract class ActivityBleTempVerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView battery;

  @NonNull
  public final AppCompatTextView clockTips;

  @NonNull
  public final AppCompatTextView close;

  /**
   * The layout's only toggle. Callers read or set its checked state through this field.
   */
  @NonNull
  public final SwitchCompat ctrl;

  @NonNull
  public final AppCompatTextView deviceId;

  @NonNull
  public final AppCompatTextView deviceIdTips;

  @NonNull
  public final AppCompatTextView highTips;

  /**
   * line1 to line4 and redCircle are typed as plain View, so without a cast only View methods such
   * as visibility and background apply to them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View redCircle;

  @NonNull
  public final AppCompatTextView status;

  /**
   * A nested binding for the include. Its views are reached as fields of tc, not as fields of this
   * class.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  /**
   * Both seek bars are RangeSeekBar from com.jaygoo.widget rather than platform SeekBars, so their
   * values and listeners follow that class's API.
   */
  @NonNull
  public final RangeSeekBar tempSeekBar;

  @NonNull
  public final RangeSeekBar timeSeekBar;

  @NonNull
  public final AppCompatTextView ver;

  @NonNull
  public final AppCompatTextView verTips;

  /**
   * A ConstraintLayout container, so hiding it hides whatever the layout nests inside it.
   */
  @NonNull
  public final ConstraintLayout warnLayout;

  @NonNull
  public final AppCompatTextView warnTips;

  @NonNull
  public final AppCompatTextView warningSettingsTips;

  /**
   * The view parameters come in order of their id names, and each is stored unchanged. Callers
   * must keep this exact order, since many share a type and a swapped pair would still compile.
   */
  protected ActivityBleTempVerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow, AppCompatTextView battery, AppCompatTextView clockTips,
      AppCompatTextView close, SwitchCompat ctrl, AppCompatTextView deviceId,
      AppCompatTextView deviceIdTips, AppCompatTextView highTips, View line1, View line2, View line3,
      View line4, View redCircle, AppCompatTextView status, IncludeToolbarBinding tc,
      RangeSeekBar tempSeekBar, RangeSeekBar timeSeekBar, AppCompatTextView ver,
      AppCompatTextView verTips, ConstraintLayout warnLayout, AppCompatTextView warnTips,
      AppCompatTextView warningSettingsTips) {
    // _localFieldCount is the number of observed child objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.battery = battery;
    this.clockTips = clockTips;
    this.close = close;
    this.ctrl = ctrl;
    this.deviceId = deviceId;
    this.deviceIdTips = deviceIdTips;
    this.highTips = highTips;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.redCircle = redCircle;
    this.status = status;
    this.tc = tc;
    this.tempSeekBar = tempSeekBar;
    this.timeSeekBar = timeSeekBar;
    this.ver = ver;
    this.verTips = verTips;
    this.warnLayout = warnLayout;
    this.warnTips = warnTips;
    this.warningSettingsTips = warningSettingsTips;
  }

  @NonNull
  public static ActivityBleTempVerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on, and the deprecated overload does the inflating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleTempVerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root comes back detached and gets no layout params from a container. Use
    // the parent form when the view will sit in a ViewGroup.
    return ViewDataBinding.<ActivityBleTempVerBinding>inflateInternal(inflater, R.layout.activity_ble_temp_ver, null, false, component);
  }

  @NonNull
  public static ActivityBleTempVerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleTempVerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent straight away. With false, parent only
    // supplies the layout params.
    return ViewDataBinding.<ActivityBleTempVerBinding>inflateInternal(inflater, R.layout.activity_ble_temp_ver, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityBleTempVerBinding bind(@NonNull View view) {
    // Passes the default component on to the deprecated bind overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleTempVerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_ble_temp_ver.
    return (ActivityBleTempVerBinding)bind(component, view, R.layout.activity_ble_temp_ver);
  }
}
