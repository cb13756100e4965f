/*
 * Gives typed access to the two text views, no and yes, of the dialog_switch_user_tips layout. An
 * instance comes either from inflating that layout or from binding a view tree already inflated
 * from it. In both cases the library's default component creates the concrete subclass and
 * supplies the views.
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

public abstract class DialogSwitchUserTipsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView no;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView yes;

  /**
   * no and yes are both AppCompatTextView, so only the order of these parameters decides which
   * view lands in which field.
   */
  protected DialogSwitchUserTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView no,
      androidx.appcompat.widget.AppCompatTextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no = no;
    this.yes = yes;
  }

  @NonNull
  public static DialogSwitchUserTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSwitchUserTipsBinding>inflateInternal(inflater, R.layout.dialog_switch_user_tips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSwitchUserTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchUserTipsBinding bind(@NonNull View view) {
    // The view should be the root of a tree inflated from dialog_switch_user_tips, because the
    // lookup is keyed on that layout and the result is cast to this type.
    return (DialogSwitchUserTipsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_switch_user_tips);
  }
}
