/*
 * Abstract binding for item_member that holds a name text view and two bindable variables: a
 * MemberBean item and an ItemNavigator typed on MemberBean. The subclass implements both setters,
 * shows the member's user name, and routes clicks on the row root to the navigator along with the
 * current item. Static helpers inflate item_member or bind an existing view.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public abstract class ItemMemberBinding extends ViewDataBinding {
  /**
   * Bound by the subclass to the item's user name.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  @Bindable
  protected com.telravex.healthcheck.mine.bean.MemberBean mItem;

  /**
   * Receives itemClick when the row is tapped; while it is null, taps do nothing.
   */
  @Bindable
  protected com.telravex.healthcheck.base.ItemNavigator<com.telravex.healthcheck.mine.bean.MemberBean> mNavigator;

  protected ItemMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public abstract void setItem(@Nullable com.telravex.healthcheck.mine.bean.MemberBean item);

  @Nullable
  public com.telravex.healthcheck.mine.bean.MemberBean getItem() {
    return mItem;
  }

  /**
   * In ItemMemberBindingImpl this raises bit 0x2, which the name update does not test, so changing
   * only the navigator does not reread the name.
   */
  public abstract void setNavigator(@Nullable com.telravex.healthcheck.base.ItemNavigator<com.telravex.healthcheck.mine.bean.MemberBean> navigator);

  @Nullable
  public com.telravex.healthcheck.base.ItemNavigator<com.telravex.healthcheck.mine.bean.MemberBean> getNavigator() {
    // Returns the last navigator set, or null.
    return mNavigator;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMemberBinding>inflateInternal(inflater, R.layout.item_member, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View view) {
    return (ItemMemberBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_member);
  }
}
