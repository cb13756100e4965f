/*
 * Gives typed access to the dialog_bottom_call layout binding, exposing two AppCompatTextView
 * fields, cancel and phone, which are set once in the constructor. The factories inflate or bind
 * through ViewDataBinding with the default component and cast the result to this type.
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

public abstract class DialogBottomCallBinding extends ViewDataBinding {
  /**
   * cancel is filled from slot 2 of the subclass's mapped array, and phone from slot 1.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView phone;

  /**
   * Parameters are in cancel-then-phone order, and the subclass has to match it.
   */
  protected DialogBottomCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView cancel,
      androidx.appcompat.widget.AppCompatTextView phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.phone = phone;
  }

  @NonNull
  public static DialogBottomCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater ignores attachToRoot when root is null.
    return ViewDataBinding.<DialogBottomCallBinding>inflateInternal(inflater, R.layout.dialog_bottom_call, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no root and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCallBinding bind(@NonNull View view) {
    // view must be the root of dialog_bottom_call for this cast.
    return (DialogBottomCallBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_bottom_call);
  }
}
