/*
 * Abstract binding for item_equipment that exposes the image, the root ConstraintLayout, and the
 * name and status views, plus a bindable EquipmentManageBean item. The constructor only stores the
 * views that the subclass passes up. setItem is implemented there and drives a rebind that writes
 * the bean's name into the name view. Static helpers inflate item_equipment or bind an existing
 * view with the default component.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public abstract class ItemEquipmentBinding extends ViewDataBinding {
  /**
   * Found through the id table; no binding expression sets it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView img;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  /**
   * Status text view found by id; nothing here writes to it, so its content comes from the layout
   * or from caller code.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView status;

  /**
   * Nullable item; change it through setItem so the dirty flag is raised.
   */
  @Bindable
  protected com.telravex.healthcheck.mine.bean.EquipmentManageBean mItem;

  protected ItemEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView img,
      androidx.constraintlayout.widget.ConstraintLayout itemLayout,
      androidx.appcompat.widget.AppCompatTextView name,
      androidx.appcompat.widget.AppCompatTextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.itemLayout = itemLayout;
    this.name = name;
    this.status = status;
  }

  /**
   * Implementations flag the item as changed and request a rebind.
   */
  public abstract void setItem(@Nullable com.telravex.healthcheck.mine.bean.EquipmentManageBean item);

  @Nullable
  public com.telravex.healthcheck.mine.bean.EquipmentManageBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemEquipmentBinding>inflateInternal(inflater, R.layout.item_equipment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentBinding bind(@NonNull View view) {
    return (ItemEquipmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_equipment);
  }
}
