/*
 * Abstract binding for item_bottom_equipment that exposes an image, the ConstraintLayout root and
 * a name text view, plus a bindable BottomEquipmentBean item. setItem is left to the subclass,
 * which flags the change and schedules a rebind that copies the bean's name into the name view.
 * getItem just returns the stored field. Static helpers inflate the layout or bind an existing
 * view.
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

public abstract class ItemBottomEquipmentBinding extends ViewDataBinding {
  /**
   * Image view found by id; no binding expression writes to it, so its content is set by callers.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView img;

  /**
   * Layout root, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  /**
   * Current item, possibly null; set it through setItem so the change is flagged for rebinding.
   */
  @Bindable
  protected com.telravex.healthcheck.home.bean.BottomEquipmentBean mItem;

  protected ItemBottomEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView img,
      androidx.constraintlayout.widget.ConstraintLayout itemLayout,
      androidx.appcompat.widget.AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.itemLayout = itemLayout;
    this.name = name;
  }

  /**
   * Implementations flag the item as dirty and request a rebind; otherwise the name view would
   * keep its old text.
   */
  public abstract void setItem(@Nullable com.telravex.healthcheck.home.bean.BottomEquipmentBean item);

  @Nullable
  public com.telravex.healthcheck.home.bean.BottomEquipmentBean getItem() {
    // Returns the last value passed to setItem, which may be null.
    return mItem;
  }

  @NonNull
  public static ItemBottomEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBottomEquipmentBinding>inflateInternal(inflater, R.layout.item_bottom_equipment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBottomEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomEquipmentBinding bind(@NonNull View view) {
    return (ItemBottomEquipmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_bottom_equipment);
  }
}
