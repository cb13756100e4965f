/*
 * Gives typed entry points for inflating or binding the item_order_empty layout. Each factory
 * hands off to ViewDataBinding with the default binding component, and the subclass it returns
 * does the per-view wiring. No named child views or variables are exposed.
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

public abstract class ItemOrderEmptyBinding extends ViewDataBinding {
  /**
   * The subclass passes zero here, so the base class tracks no observable fields for this layout.
   */
  protected ItemOrderEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemOrderEmptyBinding>inflateInternal(inflater, R.layout.item_order_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false inflates the view detached, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderEmptyBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from item_order_empty.
    return (ItemOrderEmptyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_order_empty);
  }
}
