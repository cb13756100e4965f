/*
 * Declares the typed binding for the item_search_ecg row: one name text view and a bindable
 * Device. setItem is abstract so the subclass can flag the change and schedule a rebind, while
 * getItem returns the stored reference. Static factories inflate or bind the layout with the
 * default binding component.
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

public abstract class ItemSearchEcgBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  /**
   * Device whose getName() fills the name view; null shows empty text.
   */
  @Bindable
  protected com.brirotro.sdk.model.Device mItem;

  protected ItemSearchEcgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable com.brirotro.sdk.model.Device item);

  @Nullable
  public com.brirotro.sdk.model.Device getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSearchEcgBinding>inflateInternal(inflater, R.layout.item_search_ecg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchEcgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEcgBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from item_search_ecg.
    return (ItemSearchEcgBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_ecg);
  }
}
