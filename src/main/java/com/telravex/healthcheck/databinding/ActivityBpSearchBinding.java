/*
 * Declares the twelve views of activity_bp_search as public final fields and offers static ways to
 * get an instance, either by inflating that layout or by binding an existing view tree. A concrete
 * subclass finds the views and passes them to the protected constructor, which stores each one
 * once. Overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated ones, which call inflateInternal or bind with R.layout.activity_bp_search.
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

public abstract class ActivityBpSearchBinding extends ViewDataBinding {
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
   * Arguments come in the field order above; _localFieldCount tells the base class how many
   * observed objects the subclass tracks.
   */
  protected ActivityBpSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelSearch, AppCompatImageView equipmentImg,
      AppCompatTextView equipmentListTips, Guideline guide, Guideline guide2, RecyclerView rv,
      AppCompatTextView searching, AppCompatTextView tips, MaterialToolbar toolbar,
      AppCompatImageView view1, AppCompatImageView view2, AppCompatImageView view3) {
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
  public static ActivityBpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root detached, so the caller must place
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivityBpSearchBinding>inflateInternal(inflater, R.layout.activity_bp_search, null, false, component);
  }

  @NonNull
  public static ActivityBpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent during inflation; with false, parent
    // only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityBpSearchBinding>inflateInternal(inflater, R.layout.activity_bp_search, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityBpSearchBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_bp_search tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBpSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is asked for R.layout.activity_bp_search.
    return (ActivityBpSearchBinding)bind(component, view, R.layout.activity_bp_search);
  }
}
