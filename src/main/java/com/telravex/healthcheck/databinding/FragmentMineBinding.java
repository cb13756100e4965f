/*
 * Declares the binding type for fragment_mine: twelve final view references set by the
 * constructor, two bindable view models, and static factories that inflate or bind the layout. The
 * model setters are abstract, so the subclass decides what a model change triggers. The getters
 * here only return the stored fields, which stay null until a setter runs.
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
import com.telravex.healthcheck.login.vm.EquipmentViewModel;
import com.telravex.healthcheck.login.vm.UserViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bgView;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat contactService;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout equipLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView equipmentManage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView equipmentRv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout helpLayout;

  @NonNull
  public final android.view.View lineView3;

  @NonNull
  public final android.view.View lineView4;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView other;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat systemSetting;

  @NonNull
  public final com.dingjianlun.circleimageview.CircleImageView userImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userName;

  /**
   * Returned by getVm; the subclass's setVm writes it.
   */
  @Bindable
  protected UserViewModel mVm;

  /**
   * Holds the model whose device list the subclass binds to equipmentRv.
   */
  @Bindable
  protected EquipmentViewModel mEqVm;

  /**
   * Passes the first three arguments to ViewDataBinding and stores the rest in order. lineView3
   * and lineView4 share a type, so swapping them would still compile but wire the wrong views.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView bgView,
      androidx.appcompat.widget.LinearLayoutCompat contactService,
      androidx.constraintlayout.widget.ConstraintLayout equipLayout,
      androidx.appcompat.widget.AppCompatTextView equipmentManage,
      androidx.recyclerview.widget.RecyclerView equipmentRv,
      androidx.constraintlayout.widget.ConstraintLayout helpLayout, android.view.View lineView3,
      android.view.View lineView4, androidx.appcompat.widget.AppCompatTextView other,
      androidx.appcompat.widget.LinearLayoutCompat systemSetting,
      com.dingjianlun.circleimageview.CircleImageView userImg,
      androidx.appcompat.widget.AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.contactService = contactService;
    this.equipLayout = equipLayout;
    this.equipmentManage = equipmentManage;
    this.equipmentRv = equipmentRv;
    this.helpLayout = helpLayout;
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.other = other;
    this.systemSetting = systemSetting;
    this.userImg = userImg;
    this.userName = userName;
  }

  /**
   * Calling this directly stores the model without going through the BR-id lookup in setVariable.
   */
  public abstract void setVm(@Nullable UserViewModel vm);

  @Nullable
  public UserViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass override also marks the binding dirty and requests a rebind, which is how a new
   * model reaches the list.
   */
  public abstract void setEqVm(@Nullable EquipmentViewModel eqVm);

  @Nullable
  public EquipmentViewModel getEqVm() {
    return mEqVm;
  }

  /**
   * Inflates with the default component; a true attachToRoot adds the view to root.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mine and returns the binding the library created for it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the view is created detached from any parent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; the layout id ties the view to fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
