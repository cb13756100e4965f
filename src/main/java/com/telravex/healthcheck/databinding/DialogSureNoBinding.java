/*
 * Gives typed access to the dialog_sure_no layout through three final text views: no, sure and
 * tips. The subclass constructor assigns them once from views it maps by id. The static inflate
 * and bind methods create or attach the concrete binding through the data binding runtime.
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

public abstract class DialogSureNoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView no;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sure;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tips;

  /**
   * Parameter order is no, sure, tips. The subclass passes slots 2, 3 and 1 to follow it, and
   * since the types are identical a wrong order would not be caught by the cast.
   */
  protected DialogSureNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView no,
      androidx.appcompat.widget.AppCompatTextView sure,
      androidx.appcompat.widget.AppCompatTextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no = no;
    this.sure = sure;
    this.tips = tips;
  }

  @NonNull
  public static DialogSureNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSureNoBinding>inflateInternal(inflater, R.layout.dialog_sure_no, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSureNoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureNoBinding bind(@NonNull View view) {
    // Uses the default component and this layout id to find or create the binding for the given
    // root view.
    return (DialogSureNoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_sure_no);
  }
}
