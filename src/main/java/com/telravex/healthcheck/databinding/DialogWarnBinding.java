/*
 * Gives typed access to the content and sure text views of the dialog_warn layout. The layout is
 * inflated fresh through inflate, or an existing tree is wrapped through bind. Either way the
 * library's default component builds the concrete subclass, which passes the two views to the
 * constructor here.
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

public abstract class DialogWarnBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView content;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sure;

  /**
   * Both views share one type, so their positions in this parameter list are the only thing tying
   * each view to the right field.
   */
  protected DialogWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView content,
      androidx.appcompat.widget.AppCompatTextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.sure = sure;
  }

  @NonNull
  public static DialogWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogWarnBinding>inflateInternal(inflater, R.layout.dialog_warn, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarnBinding bind(@NonNull View view) {
    return (DialogWarnBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_warn);
  }
}
