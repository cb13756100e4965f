/*
 * Gives typed access to the dialog_bottom_choose_time layout. The static inflate and bind methods
 * create or attach the concrete binding through the data binding runtime. No view fields are
 * exposed, because the layout maps no child ids.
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

public abstract class DialogBottomChooseTimeBinding extends ViewDataBinding {
  protected DialogBottomChooseTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogBottomChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so a component set through
    // DataBindingUtil.setDefaultComponent also applies to bindings made here.
    return ViewDataBinding.<DialogBottomChooseTimeBinding>inflateInternal(inflater, R.layout.dialog_bottom_choose_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, and the caller
    // must place it in a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomChooseTimeBinding bind(@NonNull View view) {
    return (DialogBottomChooseTimeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_bottom_choose_time);
  }
}
