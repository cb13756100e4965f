/*
 * Gives typed access to the dialog_privacy layout through three final text views: agree, cancel
 * and privacyTips. The subclass constructor assigns them once from the views it maps by id. Static
 * inflate and bind create or attach the concrete binding through the data binding runtime.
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

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView agree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView privacyTips;

  /**
   * The subclass must pass views in this order: agree, cancel, privacyTips. All three share one
   * type, so a wrong order compiles and casts fine but wires the wrong view.
   */
  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView agree,
      androidx.appcompat.widget.AppCompatTextView cancel,
      androidx.appcompat.widget.AppCompatTextView privacyTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.cancel = cancel;
    this.privacyTips = privacyTips;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View view) {
    // Looks up the binding through the default component, with the layout id checked against the
    // view.
    return (DialogPrivacyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_privacy);
  }
}
