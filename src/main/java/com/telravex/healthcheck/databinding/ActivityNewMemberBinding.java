/*
 * Declares the new-member layout's handles: the same five form views as ActivityInputInfoBinding
 * plus tc, the binding of an included toolbar. The constructor stores them once, and
 * ActivityNewMemberBindingImpl supplies them from the inflated layout. Static inflate methods
 * create an instance from R.layout.activity_new_member, and bind attaches to a view already
 * inflated from it. Overloads without a component take DataBindingUtil's default and forward to
 * deprecated overloads that do the work.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public abstract class ActivityNewMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView birthday;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final RadioGroup relationship;

  /**
   * A RadioGroup, whose checked button ID is -1 while nothing is selected.
   */
  @NonNull
  public final RadioGroup sex;

  @NonNull
  public final AppCompatTextView sure;

  /**
   * A child binding, not a view; the subclass drives its invalidation, lifecycle owner and
   * rebinding.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  /**
   * Alphabetical by field name, so tc comes last even though the subclass reads it from slot 1.
   */
  protected ActivityNewMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView birthday, AppCompatEditText name, RadioGroup relationship, RadioGroup sex, AppCompatTextView sure, IncludeToolbarBinding tc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthday = birthday;
    this.name = name;
    this.relationship = relationship;
    this.sex = sex;
    this.sure = sure;
    this.tc = tc;
  }

  @NonNull
  public static ActivityNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached, with a null parent.
    return ViewDataBinding.<ActivityNewMemberBinding>inflateInternal(inflater, R.layout.activity_new_member, null, false, component);
  }

  @NonNull
  public static ActivityNewMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, parent must be non-null and receives the root.
    return ViewDataBinding.<ActivityNewMemberBinding>inflateInternal(inflater, R.layout.activity_new_member, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityNewMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_new_member and casts the result.
    return (ActivityNewMemberBinding)bind(component, view, R.layout.activity_new_member);
  }
}
