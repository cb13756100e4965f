/*
 * Abstract binding for item_goods_detail_img with no view fields and no variables. It only
 * supplies static factories that inflate that layout or wrap an existing view. View mapping and
 * rebind bookkeeping are left to the concrete subclass.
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

public abstract class ItemGoodsDetailImgBinding extends ViewDataBinding {
  protected ItemGoodsDetailImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGoodsDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return ViewDataBinding.<ItemGoodsDetailImgBinding>inflateInternal(inflater, R.layout.item_goods_detail_img, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailImgBinding bind(@NonNull View view) {
    // The view is expected to have been inflated from item_goods_detail_img.
    return (ItemGoodsDetailImgBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_goods_detail_img);
  }
}
