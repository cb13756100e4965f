/*
 * Declares the typed binding for the mark_blood_o2 layout, exposing the bloodO2, pulseRate and
 * time text views for callers to fill directly; there are no bindable variables. Static factories
 * inflate or bind the layout with the default binding component and return the subclass that
 * locates the views.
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

public abstract class MarkBloodO2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bloodO2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView pulseRate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView time;

  /**
   * The subclass passes the views by position, so the order must stay bloodO2, pulseRate, time.
   */
  protected MarkBloodO2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView bloodO2,
      androidx.appcompat.widget.AppCompatTextView pulseRate,
      androidx.appcompat.widget.AppCompatTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodO2 = bloodO2;
    this.pulseRate = pulseRate;
    this.time = time;
  }

  @NonNull
  public static MarkBloodO2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MarkBloodO2Binding>inflateInternal(inflater, R.layout.mark_blood_o2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarkBloodO2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkBloodO2Binding bind(@NonNull View view) {
    // The cast holds only for a view inflated from mark_blood_o2.
    return (MarkBloodO2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mark_blood_o2);
  }
}
