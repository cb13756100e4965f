/*
 * Creates or attaches the binding for the add_device_guide_page layout, which exposes no views or
 * variables. Each factory reads DataBindingUtil's default component itself, and there are no
 * overloads that take a component.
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

public abstract class AddDeviceGuidePageBinding extends ViewDataBinding {
  protected AddDeviceGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AddDeviceGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the one inflation path; LayoutInflater ignores attachToRoot when root is null.
    return ViewDataBinding.<AddDeviceGuidePageBinding>inflateInternal(inflater, R.layout.add_device_guide_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddDeviceGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no root and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceGuidePageBinding bind(@NonNull View view) {
    // The cast needs view to be the root of add_device_guide_page.
    return (AddDeviceGuidePageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_device_guide_page);
  }
}
