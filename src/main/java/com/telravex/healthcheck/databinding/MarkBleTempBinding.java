/*
 * Declares the typed binding for the mark_ble_temp layout, exposing its temp and time text views
 * for callers to set directly; it has no bindable variables. Static factories inflate the layout
 * or bind an existing view with the default binding component, and the subclass they return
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

public abstract class MarkBleTempBinding extends ViewDataBinding {
  /**
   * Filled by callers, since the layout binds no values to it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView temp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView time;

  /**
   * The subclass passes the views by position, so the order must stay temp, then time.
   */
  protected MarkBleTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView temp,
      androidx.appcompat.widget.AppCompatTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.temp = temp;
    this.time = time;
  }

  @NonNull
  public static MarkBleTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MarkBleTempBinding>inflateInternal(inflater, R.layout.mark_ble_temp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarkBleTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkBleTempBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from mark_ble_temp.
    return (MarkBleTempBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mark_ble_temp);
  }
}
