/*
 * Gives typed access to the activity_web_content layout binding, holding a WebView and the nested
 * binding of an included layout. Both are final fields set once by the constructor. Callers create
 * the binding by inflating or by binding an existing root, and the component-less overloads pass
 * DataBindingUtil's default component to the deprecated overloads.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public abstract class ActivityWebContentBinding extends ViewDataBinding {
  /**
   * tc is a binding object, not a view, and the concrete subclass forwards invalidation, pending
   * checks and lifecycle to it.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final WebView web;

  /**
   * The subclass passes a local field count of 1 because tc is observed as local field 0.
   */
  protected ActivityWebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding tc, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tc = tc;
    this.web = web;
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, not attached; the result is the binding mapped to activity_web_content.
    return ViewDataBinding.<ActivityWebContentBinding>inflateInternal(inflater, R.layout.activity_web_content, null, false, component);
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent.
    return ViewDataBinding.<ActivityWebContentBinding>inflateInternal(inflater, R.layout.activity_web_content, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityWebContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebContentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_web_content for the cast to receive this binding type.
    return (ActivityWebContentBinding)bind(component, view, R.layout.activity_web_content);
  }
}
