/*
 * Abstract binding for the R.layout.mark_ecg layout, exposing its time, heart-rate and
 * respiration-rate text views as final fields. Callers get an instance through inflate, which
 * creates the views, or through bind, which wraps a view already inflated from that layout. Both
 * paths use DataBindingUtil's default component.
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

public abstract class MarkEcgBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView heartRate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView respirationRate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView time;

  protected MarkEcgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView heartRate,
      androidx.appcompat.widget.AppCompatTextView respirationRate,
      androidx.appcompat.widget.AppCompatTextView time) {
    // _localFieldCount is the number of observable fields the subclass tracks; MarkEcgBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.heartRate = heartRate;
    this.respirationRate = respirationRate;
    this.time = time;
  }

  @NonNull
  public static MarkEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MarkEcgBinding>inflateInternal(inflater, R.layout.mark_ecg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarkEcgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkEcgBinding bind(@NonNull View view) {
    return (MarkEcgBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mark_ecg);
  }
}
