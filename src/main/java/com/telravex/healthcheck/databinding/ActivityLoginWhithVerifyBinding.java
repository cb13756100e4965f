/*
 * Exposes the widgets of the verification-code login layout as typed fields, covering phone and
 * code inputs, the send-code control and the surrounding texts. inflate creates the tree from
 * R.layout.activity_login_whith_verify, and bind attaches to an existing tree of that layout; both
 * delegate to ViewDataBinding, which builds the concrete subclass and passes the widgets into the
 * protected constructor. The overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(), so the explicit-component versions are where the real
 * work starts.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

/**
 * Every field is final and assigned exactly once in the constructor, so callers can hold a field
 * reference as long as the binding's view tree lives.
 */
public abstract class ActivityLoginWhithVerifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView choose;

  @NonNull
  public final Guideline guide;

  /**
   * The ConstraintLayout with id layout, held separately from the scroll-view root, which is not
   * exposed here.
   */
  @NonNull
  public final ConstraintLayout layout;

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
  public final AppCompatTextView passwordTips;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final AppCompatTextView sendVerifyCode;

  @NonNull
  public final AppCompatEditText verifyCode;

  @NonNull
  public final AppCompatTextView verifyLogin;

  @NonNull
  public final AppCompatTextView verifyLoginTip;

  /**
   * Parameters follow the alphabetical field order rather than the layout's order; the
   * implementing subclass maps array slots onto them, so adding a view means editing this list and
   * that super call together.
   */
  protected ActivityLoginWhithVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView choose, Guideline guide, ConstraintLayout layout,
      View line1, View line2, View line4, View line5, AppCompatTextView login,
      AppCompatImageView loginLogo, AppCompatTextView loginTip1, AppCompatTextView loginTip2,
      AppCompatTextView loginTip3, AppCompatTextView loginTip4, AppCompatTextView loginTip5,
      AppCompatTextView loginTips, AppCompatTextView otherLoginTip,
      AppCompatTextView passwordTips, AppCompatEditText phone, AppCompatTextView sendVerifyCode,
      AppCompatEditText verifyCode, AppCompatTextView verifyLogin,
      AppCompatTextView verifyLoginTip) {
    // The subclass passes 0 for _localFieldCount because the layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.choose = choose;
    this.guide = guide;
    this.layout = layout;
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
    this.passwordTips = passwordTips;
    this.phone = phone;
    this.sendVerifyCode = sendVerifyCode;
    this.verifyCode = verifyCode;
    this.verifyLogin = verifyLogin;
    this.verifyLoginTip = verifyLoginTip;
  }

  /**
   * Inflates detached and with no parent, so any parent-relative layout params on the root are
   * dropped.
   */
  @NonNull
  public static ActivityLoginWhithVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWhithVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginWhithVerifyBinding>inflateInternal(inflater, R.layout.activity_login_whith_verify, null, false, component);
  }

  /**
   * When attachToRoot is true the tree is added to root; when false, root only provides layout
   * params.
   */
  @NonNull
  public static ActivityLoginWhithVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWhithVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginWhithVerifyBinding>inflateInternal(inflater, R.layout.activity_login_whith_verify, root, attachToRoot, component);
  }

  /**
   * The view has to be the root of activity_login_whith_verify, since the layout id handed on
   * decides which binding is created.
   */
  public static ActivityLoginWhithVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginWhithVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Safe to cast because the binding created for this layout id is an
    // ActivityLoginWhithVerifyBinding.
    return (ActivityLoginWhithVerifyBinding)bind(component, view, R.layout.activity_login_whith_verify);
  }
}
