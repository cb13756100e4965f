/*
 * Exposes the views of the input-info layout as final public fields: a name edit box, two
 * RadioGroups for sex and relationship, and text views for birthday and sure. The constructor
 * stores them as given, and ActivityInputInfoBindingImpl supplies them from the layout; nothing
 * here reads or writes their contents. Instances come from the static inflate methods for
 * R.layout.activity_input_info, or from bind on a view already inflated from it. Overloads without
 * a component use DataBindingUtil's default and forward to the deprecated ones.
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

public abstract class ActivityInputInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView birthday;

  @NonNull
  public final AppCompatEditText name;

  /**
   * A RadioGroup, so the choice is read through its checked button ID, which is -1 when nothing is
   * checked.
   */
  @NonNull
  public final RadioGroup relationship;

  @NonNull
  public final RadioGroup sex;

  @NonNull
  public final AppCompatTextView sure;

  /**
   * Parameters are in alphabetical order of field name, which is why the subclass passes
   * bindings[3] first.
   */
  protected ActivityInputInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView birthday, AppCompatEditText name, RadioGroup relationship, RadioGroup sex, AppCompatTextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthday = birthday;
    this.name = name;
    this.relationship = relationship;
    this.sex = sex;
    this.sure = sure;
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityInputInfoBinding>inflateInternal(inflater, R.layout.activity_input_info, null, false, component);
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, parent must be non-null and receives the root.
    return ViewDataBinding.<ActivityInputInfoBinding>inflateInternal(inflater, R.layout.activity_input_info, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityInputInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_input_info and casts the result.
    return (ActivityInputInfoBinding)bind(component, view, R.layout.activity_input_info);
  }
}
