/*
 * Wraps the guide_highlight_switch_user layout, which exposes no views through fields, so the
 * binding gives only its root view. Callers obtain it by inflating the layout or by binding an
 * existing tree from it. In both cases the library's default component creates the concrete
 * subclass.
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

public abstract class GuideHighlightSwitchUserBinding extends ViewDataBinding {
  /**
   * Only the base class state is set up here, because this layout has no id-marked views to hand
   * over.
   */
  protected GuideHighlightSwitchUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GuideHighlightSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<GuideHighlightSwitchUserBinding>inflateInternal(inflater, R.layout.guide_highlight_switch_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideHighlightSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideHighlightSwitchUserBinding bind(@NonNull View view) {
    return (GuideHighlightSwitchUserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.guide_highlight_switch_user);
  }
}
