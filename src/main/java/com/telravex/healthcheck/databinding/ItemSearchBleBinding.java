/*
 * Declares the typed binding for the item_search_ble row: the sn text view plus two bindable
 * variables, the DeviceInfo shown and the ItemNavigator that receives clicks. Setters are abstract
 * so the subclass can flag which variable changed and schedule a rebind, while getters return the
 * stored references. Static factories inflate or bind the layout with the default binding
 * component.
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

public abstract class ItemSearchBleBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from item.getSn() on each rebind.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sn;

  /**
   * Row data read on each rebind and handed to the navigator on click; it may be null.
   */
  @Bindable
  protected com.brirotro.model.DeviceInfo mItem;

  /**
   * Click target; while it is null, clicks on the row do nothing.
   */
  @Bindable
  protected com.telravex.healthcheck.base.ItemNavigator<com.brirotro.model.DeviceInfo> mNavigator;

  protected ItemSearchBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView sn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sn = sn;
  }

  /**
   * The subclass stores the value, sets the item dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable com.brirotro.model.DeviceInfo item);

  @Nullable
  public com.brirotro.model.DeviceInfo getItem() {
    return mItem;
  }

  public abstract void setNavigator(@Nullable com.telravex.healthcheck.base.ItemNavigator<com.brirotro.model.DeviceInfo> navigator);

  @Nullable
  public com.telravex.healthcheck.base.ItemNavigator<com.brirotro.model.DeviceInfo> getNavigator() {
    return mNavigator;
  }

  @NonNull
  public static ItemSearchBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSearchBleBinding>inflateInternal(inflater, R.layout.item_search_ble, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchBleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBleBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from item_search_ble.
    return (ItemSearchBleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_ble);
  }
}
