/*
 * Declares typed handles for the goods-use-guide layout: two text views and the binding of an
 * included toolbar, all final and set once by the constructor. Callers get an instance from the
 * static inflate and bind methods. The overloads without a component argument fetch the default
 * component from DataBindingUtil and forward to deprecated overloads, which inflate or bind
 * R.layout.activity_goods_use_guide. ActivityGoodsUseGuideBindingImpl supplies the actual views.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public abstract class ActivityGoodsUseGuideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView goodsInfo;

  /**
   * Child binding for the included toolbar, not a view; the toolbar's views are reached through
   * its own fields.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final AppCompatTextView userGuide;

  /**
   * View parameters are in alphabetical order of field name. _localFieldCount tells
   * ViewDataBinding how many observable slots to track.
   */
  protected ActivityGoodsUseGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView goodsInfo, IncludeToolbarBinding tc, AppCompatTextView userGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsInfo = goodsInfo;
    this.tc = tc;
    this.userGuide = userGuide;
  }

  @NonNull
  public static ActivityGoodsUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsUseGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToParent false, the root is inflated detached from any parent.
    return ViewDataBinding.<ActivityGoodsUseGuideBinding>inflateInternal(inflater, R.layout.activity_goods_use_guide, null, false, component);
  }

  @NonNull
  public static ActivityGoodsUseGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsUseGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent, so parent must then be
    // non-null.
    return ViewDataBinding.<ActivityGoodsUseGuideBinding>inflateInternal(inflater, R.layout.activity_goods_use_guide, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityGoodsUseGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsUseGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_goods_use_guide and casts the result to this
    // type.
    return (ActivityGoodsUseGuideBinding)bind(component, view, R.layout.activity_goods_use_guide);
  }
}
