/*
 * Abstract binding for the include_toolbar layout that exposes its title text view and
 * MaterialToolbar as public final fields. The subclass constructor fills these from the mapped
 * view array. Static helpers inflate include_toolbar or bind an existing view with the default
 * binding component. The layout has no data variables.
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

public abstract class IncludeToolbarBinding extends ViewDataBinding {
  /**
   * Title text view, reached by its view id rather than through a binding expression, so callers
   * set its text directly.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * Layout root; the subclass passes array slot 0 here.
   */
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  protected IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView title,
      com.google.android.material.appbar.MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater, R.layout.include_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View view) {
    // The view must come from include_toolbar for the cast to hold.
    return (IncludeToolbarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_toolbar);
  }
}
