/*
 * Holds typed references to the twelve views of the activity_o2_serach layout so callers can reach
 * them without lookups, and offers static factories that produce the concrete binding. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view tree that is already inflated. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * ActivityO2SerachBindingImpl calls the protected constructor with the views it has located, so
 * every field is set once and stays final.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.telravex.healthcheck.R;

public abstract class ActivityO2SerachBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelSearch;

  @NonNull
  public final AppCompatImageView equipmentImg;

  @NonNull
  public final AppCompatTextView equipmentListTips;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView searching;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView view1;

  @NonNull
  public final AppCompatImageView view2;

  @NonNull
  public final AppCompatImageView view3;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 0 because nothing here is observed.
   */
  protected ActivityO2SerachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelSearch, AppCompatImageView equipmentImg,
      AppCompatTextView equipmentListTips, Guideline guide, Guideline guide2, RecyclerView rv,
      AppCompatTextView searching, AppCompatTextView tips, MaterialToolbar toolbar,
      AppCompatImageView view1, AppCompatImageView view2, AppCompatImageView view3) {
    // The base constructor must run first so the root view and component are recorded before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSearch = cancelSearch;
    this.equipmentImg = equipmentImg;
    this.equipmentListTips = equipmentListTips;
    this.guide = guide;
    this.guide2 = guide2;
    this.rv = rv;
    this.searching = searching;
    this.tips = tips;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static ActivityO2SerachBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root view comes back detached, and the caller decides where to
    // place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityO2SerachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // parent is null and attachToParent is false, so nothing is added to a view group during
    // inflation.
    return ViewDataBinding.<ActivityO2SerachBinding>inflateInternal(inflater, R.layout.activity_o2_serach, null, false, component);
  }

  @NonNull
  public static ActivityO2SerachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the three-argument deprecated form, but supplies the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityO2SerachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent during inflation and must not be
    // added again by the caller.
    return ViewDataBinding.<ActivityO2SerachBinding>inflateInternal(inflater, R.layout.activity_o2_serach, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityO2SerachBinding bind(@NonNull View view) {
    // Supplies the default component and reuses the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityO2SerachBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against the activity_o2_serach layout id; the cast holds because that
    // layout id is mapped to this binding type.
    return (ActivityO2SerachBinding)bind(component, view, R.layout.activity_o2_serach);
  }
}
