/*
 * Gives typed access to the three views of the dialog_switch_user layout that carry ids. An
 * instance comes either from inflating that layout or from binding a view tree already inflated
 * from it. Both paths go through the data binding library's default component, which creates the
 * concrete subclass for the layout and hands it the views it finds.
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

public abstract class DialogSwitchUserBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView addMember;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * The views arrive in the same order as the field declarations. addMember and cancel share a
   * type, so a subclass that swapped them would still compile but point each field at the other
   * view.
   */
  protected DialogSwitchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView addMember,
      androidx.appcompat.widget.AppCompatTextView cancel,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMember = addMember;
    this.cancel = cancel;
    this.rv = rv;
  }

  @NonNull
  public static DialogSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSwitchUserBinding>inflateInternal(inflater, R.layout.dialog_switch_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned binding's root is detached and has no
    // parent layout parameters until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchUserBinding bind(@NonNull View view) {
    return (DialogSwitchUserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_switch_user);
  }
}
