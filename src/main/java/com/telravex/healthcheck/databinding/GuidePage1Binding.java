/*
 * Wraps the guide_page1 layout, which exposes no child views as fields. Instances come from
 * inflating the layout or from binding an already inflated tree, both through the library's
 * default component.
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

public abstract class GuidePage1Binding extends ViewDataBinding {
  /**
   * No view references are passed up, since the layout gives this binding nothing but its root.
   */
  protected GuidePage1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GuidePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<GuidePage1Binding>inflateInternal(inflater, R.layout.guide_page1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuidePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePage1Binding bind(@NonNull View view) {
    return (GuidePage1Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.guide_page1);
  }
}
