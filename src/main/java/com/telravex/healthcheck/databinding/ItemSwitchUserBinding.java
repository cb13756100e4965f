/*
 * Declares the typed binding for the item_switch_user row: the ConstraintLayout container, a user
 * image view and a user name text view, plus a bindable MemberBean. The subclass binds only the
 * name from the item, so the image view is left for callers to fill. setItem is abstract so the
 * subclass can flag the change and schedule a rebind, and static factories inflate or bind the
 * layout with the default binding component.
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

public abstract class ItemSwitchUserBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 0, the layout's root view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

  /**
   * No binding writes to this view; callers set its image themselves.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView userImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userName;

  /**
   * Member shown in the row; the subclass reads getUserName() from it.
   */
  @Bindable
  protected com.telravex.healthcheck.mine.bean.MemberBean mItem;

  protected ItemSwitchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout itemLayout,
      androidx.appcompat.widget.AppCompatImageView userImg,
      androidx.appcompat.widget.AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.userImg = userImg;
    this.userName = userName;
  }

  public abstract void setItem(@Nullable com.telravex.healthcheck.mine.bean.MemberBean item);

  @Nullable
  public com.telravex.healthcheck.mine.bean.MemberBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSwitchUserBinding>inflateInternal(inflater, R.layout.item_switch_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchUserBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from item_switch_user.
    return (ItemSwitchUserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_switch_user);
  }
}
