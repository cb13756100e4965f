/*
 * Holds typed references to the nineteen AppCompatTextView fields of the activity_reporty layout,
 * and provides static factories that produce its concrete binding. The inflate overloads create
 * the layout through ViewDataBinding.inflateInternal, while bind wraps a tree that is already
 * inflated. Each overload without a component supplies DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin. ActivityReportyBindingImpl locates the views and passes them to
 * the protected constructor, so each field is assigned once and stays final.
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

/**
 * Every field is a text view; none is a nested binding, so this type tracks no child bindings.
 */
public abstract class ActivityReportyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aO2Value;

  @NonNull
  public final AppCompatTextView aTempValue;

  @NonNull
  public final AppCompatTextView abpValue;

  @NonNull
  public final AppCompatTextView ahrValue;

  @NonNull
  public final AppCompatTextView bpMeasureTime;

  @NonNull
  public final AppCompatTextView bpRangeValue;

  @NonNull
  public final AppCompatTextView ecgWareTime;

  @NonNull
  public final AppCompatTextView fhrValue;

  @NonNull
  public final AppCompatTextView hbValue;

  @NonNull
  public final AppCompatTextView hightO2Value;

  @NonNull
  public final AppCompatTextView hightTempValue;

  @NonNull
  public final AppCompatTextView hrStatusValue;

  @NonNull
  public final AppCompatTextView lhrValue;

  @NonNull
  public final AppCompatTextView lowestO2Value;

  @NonNull
  public final AppCompatTextView lowestTempValue;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView o2WareTime;

  @NonNull
  public final AppCompatTextView reportTime;

  @NonNull
  public final AppCompatTextView tempWareTime;

  /**
   * Parameters are in alphabetical field order, which differs from the slot order in the subclass;
   * the subclass has to cast each slot into the right position.
   */
  protected ActivityReportyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aO2Value, AppCompatTextView aTempValue, AppCompatTextView abpValue,
      AppCompatTextView ahrValue, AppCompatTextView bpMeasureTime, AppCompatTextView bpRangeValue,
      AppCompatTextView ecgWareTime, AppCompatTextView fhrValue, AppCompatTextView hbValue,
      AppCompatTextView hightO2Value, AppCompatTextView hightTempValue,
      AppCompatTextView hrStatusValue, AppCompatTextView lhrValue, AppCompatTextView lowestO2Value,
      AppCompatTextView lowestTempValue, AppCompatTextView name, AppCompatTextView o2WareTime,
      AppCompatTextView reportTime, AppCompatTextView tempWareTime) {
    // The subclass passes 0 for _localFieldCount, so the base class tracks no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.aO2Value = aO2Value;
    this.aTempValue = aTempValue;
    this.abpValue = abpValue;
    this.ahrValue = ahrValue;
    this.bpMeasureTime = bpMeasureTime;
    this.bpRangeValue = bpRangeValue;
    this.ecgWareTime = ecgWareTime;
    this.fhrValue = fhrValue;
    this.hbValue = hbValue;
    this.hightO2Value = hightO2Value;
    this.hightTempValue = hightTempValue;
    this.hrStatusValue = hrStatusValue;
    this.lhrValue = lhrValue;
    this.lowestO2Value = lowestO2Value;
    this.lowestTempValue = lowestTempValue;
    this.name = name;
    this.o2WareTime = o2WareTime;
    this.reportTime = reportTime;
    this.tempWareTime = tempWareTime;
  }

  @NonNull
  public static ActivityReportyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root view is detached and the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates activity_reporty with a null parent and attachToParent false.
    return ViewDataBinding.<ActivityReportyBinding>inflateInternal(inflater, R.layout.activity_reporty, null, false, component);
  }

  @NonNull
  public static ActivityReportyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Same as the deprecated four-argument form, but with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root joins parent during inflation, so adding it again
    // would fail.
    return ViewDataBinding.<ActivityReportyBinding>inflateInternal(inflater, R.layout.activity_reporty, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityReportyBinding bind(@NonNull View view) {
    // Supplies the default component and reuses the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the activity_reporty layout id; the cast holds
    // because that id maps to this type.
    return (ActivityReportyBinding)bind(component, view, R.layout.activity_reporty);
  }
}
