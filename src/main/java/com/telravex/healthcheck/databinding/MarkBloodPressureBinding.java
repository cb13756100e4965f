/*
 * Declares the typed binding for the mark_blood_pressure layout, exposing the dia, sys and time
 * text views for callers to fill directly; no bindable variables are declared. Static factories
 * inflate the layout or bind an existing view using the default binding component.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public abstract class MarkBloodPressureBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dia;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sys;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView time;

  /**
   * The subclass supplies the views by position, so the argument order must stay dia, sys, time or
   * the public fields would point at the wrong views.
   */
  protected MarkBloodPressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView dia,
      androidx.appcompat.widget.AppCompatTextView sys,
      androidx.appcompat.widget.AppCompatTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dia = dia;
    this.sys = sys;
    this.time = time;
  }

  @NonNull
  public static MarkBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MarkBloodPressureBinding>inflateInternal(inflater, R.layout.mark_blood_pressure, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarkBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkBloodPressureBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from mark_blood_pressure.
    return (MarkBloodPressureBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mark_blood_pressure);
  }
}
