/*
 * Gives typed access to dialog_bottom_equipment: a RecyclerView rv and two text views, cancel and
 * scan. These are final fields filled once by the subclass constructor from the views it maps by
 * id. Static inflate and bind create or find the concrete binding through the data binding
 * runtime.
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

public abstract class DialogBottomEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView scan;

  /**
   * Parameter order cancel, rv, scan is what the subclass must follow when casting its bindings
   * array entries. Swapping cancel and scan would not fail the cast, since both are
   * AppCompatTextView, but would wire the wrong view.
   */
  protected DialogBottomEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView cancel,
      androidx.recyclerview.widget.RecyclerView rv,
      androidx.appcompat.widget.AppCompatTextView scan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.rv = rv;
    this.scan = scan;
  }

  @NonNull
  public static DialogBottomEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogBottomEquipmentBinding>inflateInternal(inflater, R.layout.dialog_bottom_equipment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root for the caller to add to its
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomEquipmentBinding bind(@NonNull View view) {
    return (DialogBottomEquipmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_bottom_equipment);
  }
}
