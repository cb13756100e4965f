/*
 * Abstract binding for item_choose_time that exposes the everyDay text view and holds a bindable
 * ChooseTimeBean item. The subclass implements setItem and does the view mapping. Static helpers
 * inflate item_choose_time or wrap an existing view with the default binding component.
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

public abstract class ItemChooseTimeBinding extends ViewDataBinding {
  /**
   * Found by id; no expression writes to it, so its text comes from the layout or from caller
   * code.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView everyDay;

  /**
   * Stored item; getItem returns whatever setItem last stored, including null.
   */
  @Bindable
  protected com.telravex.healthcheck.home.bean.ChooseTimeBean mItem;

  protected ItemChooseTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView everyDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.everyDay = everyDay;
  }

  /**
   * The subclass decides whether setting the item also triggers a rebind.
   */
  public abstract void setItem(@Nullable com.telravex.healthcheck.home.bean.ChooseTimeBean item);

  @Nullable
  public com.telravex.healthcheck.home.bean.ChooseTimeBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemChooseTimeBinding>inflateInternal(inflater, R.layout.item_choose_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseTimeBinding bind(@NonNull View view) {
    return (ItemChooseTimeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_choose_time);
  }
}
