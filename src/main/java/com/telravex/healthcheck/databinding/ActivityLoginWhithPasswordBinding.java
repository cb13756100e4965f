/*
 * Holds typed references to the views of the password-login layout, so callers reach each widget
 * through a field instead of looking it up by id. The static inflate methods build the view tree
 * from R.layout.activity_login_whith_password, and bind wraps a tree that already exists. Both
 * paths go through ViewDataBinding, which creates the concrete binding for this layout and fills
 * the fields through the protected constructor. Overloads without a component only forward to the
 * ones that take one, passing DataBindingUtil.getDefaultComponent().
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

/**
 * Abstract so that only the implementing subclass constructs it; every field is final and set once
 * in the constructor, so a binding keeps pointing at the same widgets for the life of its view
 * tree.
 */
public abstract class ActivityLoginWhithPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView choose;

  @NonNull
  public final AppCompatTextView forgetPassword;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final AppCompatTextView login;

  @NonNull
  public final AppCompatImageView loginLogo;

  @NonNull
  public final AppCompatTextView loginTip1;

  @NonNull
  public final AppCompatTextView loginTip2;

  @NonNull
  public final AppCompatTextView loginTip3;

  @NonNull
  public final AppCompatTextView loginTip4;

  @NonNull
  public final AppCompatTextView loginTip5;

  @NonNull
  public final AppCompatTextView loginTips;

  @NonNull
  public final AppCompatTextView otherLoginTip;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatTextView passwordLoginTip;

  @NonNull
  public final AppCompatTextView passwordTips;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final AppCompatTextView verifyLogin;

  /**
   * Arguments arrive in field order, not in the order the views appear in the layout; the subclass
   * does the reordering, so a new view has to be added both to this parameter list and to the
   * subclass's super call, in matching position.
   */
  protected ActivityLoginWhithPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView choose, AppCompatTextView forgetPassword,
      Guideline guide, View line1, View line2, View line4, View line5, AppCompatTextView login,
      AppCompatImageView loginLogo, AppCompatTextView loginTip1, AppCompatTextView loginTip2,
      AppCompatTextView loginTip3, AppCompatTextView loginTip4, AppCompatTextView loginTip5,
      AppCompatTextView loginTips, AppCompatTextView otherLoginTip, AppCompatEditText password,
      AppCompatTextView passwordLoginTip, AppCompatTextView passwordTips, AppCompatEditText phone,
      AppCompatTextView verifyLogin) {
    // _localFieldCount is the number of observed fields the base class tracks; the subclass passes
    // 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.choose = choose;
    this.forgetPassword = forgetPassword;
    this.guide = guide;
    this.line1 = line1;
    this.line2 = line2;
    this.line4 = line4;
    this.line5 = line5;
    this.login = login;
    this.loginLogo = loginLogo;
    this.loginTip1 = loginTip1;
    this.loginTip2 = loginTip2;
    this.loginTip3 = loginTip3;
    this.loginTip4 = loginTip4;
    this.loginTip5 = loginTip5;
    this.loginTips = loginTips;
    this.otherLoginTip = otherLoginTip;
    this.password = password;
    this.passwordLoginTip = passwordLoginTip;
    this.passwordTips = passwordTips;
    this.phone = phone;
    this.verifyLogin = verifyLogin;
  }

  /**
   * Inflates with no parent and without attaching, so layout params that the root declares
   * relative to a parent are not applied.
   */
  @NonNull
  public static ActivityLoginWhithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWhithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginWhithPasswordBinding>inflateInternal(inflater, R.layout.activity_login_whith_password, null, false, component);
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params for the new root view.
   */
  @NonNull
  public static ActivityLoginWhithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWhithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginWhithPasswordBinding>inflateInternal(inflater, R.layout.activity_login_whith_password, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated; the view must be the root of
   * activity_login_whith_password, because the layout id passed on is what selects this binding
   * type.
   */
  public static ActivityLoginWhithPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginWhithPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding that ViewDataBinding returns for this layout id is of
    // this type.
    return (ActivityLoginWhithPasswordBinding)bind(component, view, R.layout.activity_login_whith_password);
  }
}
