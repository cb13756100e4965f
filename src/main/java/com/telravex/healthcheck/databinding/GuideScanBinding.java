/*
 * Abstract Data Binding base for the guide_scan layout, with no view fields or variables. Its
 * static factories either inflate that layout or attach to a view that already exists. The
 * concrete subclass does the view lookup and the rebind bookkeeping.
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

public abstract class GuideScanBinding extends ViewDataBinding {
  protected GuideScanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GuideScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component registered with DataBindingUtil, so any custom adapters
    // registered app-wide apply to this layout.
    return ViewDataBinding.<GuideScanBinding>inflateInternal(inflater, R.layout.guide_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new view detached, so the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideScanBinding bind(@NonNull View view) {
    // The view must have been inflated from guide_scan for the lookup to yield this binding type.
    return (GuideScanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.guide_scan);
  }
}
