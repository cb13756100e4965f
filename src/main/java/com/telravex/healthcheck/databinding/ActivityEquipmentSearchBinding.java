/*
 * Holds typed references to six views of the equipment search layout and gives factories to
 * inflate it or bind a view tree inflated from it. The constructor stores each reference once as a
 * final field, receiving them from a subclass that maps the layout's views. Every factory method
 * routes to ViewDataBinding with R.layout.activity_equipment_search, and those without a component
 * argument use DataBindingUtil's default.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.telravex.healthcheck.R;

public abstract class ActivityEquipmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelSearch;

  @NonNull
  public final RecyclerView rv;

  /**
   * The toolbar is a plain MaterialToolbar view here, not a nested binding.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView view1;

  @NonNull
  public final AppCompatImageView view2;

  @NonNull
  public final AppCompatImageView view3;

  /**
   * Arguments follow alphabetical field order, so a subclass passing views positionally must keep
   * that order.
   */
  protected ActivityEquipmentSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancelSearch, RecyclerView rv, MaterialToolbar toolbar,
      AppCompatImageView view1, AppCompatImageView view2, AppCompatImageView view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSearch = cancelSearch;
    this.rv = rv;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static ActivityEquipmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEquipmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the root comes back detached.
    return ViewDataBinding.<ActivityEquipmentSearchBinding>inflateInternal(inflater, R.layout.activity_equipment_search, null, false, component);
  }

  @NonNull
  public static ActivityEquipmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEquipmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent as part of inflation.
    return ViewDataBinding.<ActivityEquipmentSearchBinding>inflateInternal(inflater, R.layout.activity_equipment_search, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityEquipmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEquipmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a binding found for activity_equipment_search.
    return (ActivityEquipmentSearchBinding)bind(component, view, R.layout.activity_equipment_search);
  }
}
