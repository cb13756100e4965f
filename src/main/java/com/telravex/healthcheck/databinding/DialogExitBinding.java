/*
 * Gives typed access to the dialog_exit layout through two final text views, cancel and sure, set
 * once by the subclass constructor. The static inflate overloads and bind create or look up the
 * concrete binding via the data binding runtime.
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

public abstract class DialogExitBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sure;

  /**
   * cancel precedes sure here, and the subclass passes bindings[1] then bindings[2] to match that
   * order.
   */
  protected DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView cancel,
      androidx.appcompat.widget.AppCompatTextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.sure = sure;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, if any, for the new
    // binding.
    return ViewDataBinding.<DialogExitBinding>inflateInternal(inflater, R.layout.dialog_exit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root, such as by setting
    // it as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View view) {
    return (DialogExitBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_exit);
  }
}
