/*
 * Gives typed access to the dialog_scan_error_result layout. The static inflate and bind methods
 * create or attach the concrete binding through the data binding runtime. No view fields are
 * exposed because no child ids are mapped.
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

public abstract class DialogScanErrorResultBinding extends ViewDataBinding {
  protected DialogScanErrorResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogScanErrorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so one registered there is given to this
    // binding.
    return ViewDataBinding.<DialogScanErrorResultBinding>inflateInternal(inflater, R.layout.dialog_scan_error_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogScanErrorResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanErrorResultBinding bind(@NonNull View view) {
    return (DialogScanErrorResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_scan_error_result);
  }
}
