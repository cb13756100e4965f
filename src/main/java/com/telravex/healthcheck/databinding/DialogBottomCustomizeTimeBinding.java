/*
 * Gives typed access to the dialog_bottom_customize_time layout. Static inflate and bind build or
 * attach the concrete binding through the data binding runtime, and no view fields are exposed
 * because the layout maps no child ids.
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

public abstract class DialogBottomCustomizeTimeBinding extends ViewDataBinding {
  protected DialogBottomCustomizeTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogBottomCustomizeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so whatever DataBindingUtil.setDefaultComponent
    // installed is handed to the new binding.
    return ViewDataBinding.<DialogBottomCustomizeTimeBinding>inflateInternal(inflater, R.layout.dialog_bottom_customize_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomCustomizeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCustomizeTimeBinding bind(@NonNull View view) {
    return (DialogBottomCustomizeTimeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_bottom_customize_time);
  }
}
