/*
 * Holds typed references to the fourteen ID-bearing views of the main layout: ten text views, two
 * AppCompatImageViews, a CircleImageView and a LinearLayoutCompat container. The constructor
 * stores each reference once, and ActivityMainBindingImpl supplies them by slot from the inflated
 * layout. Instances come from the static inflate methods for R.layout.activity_main, or from bind
 * on a view inflated from it. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that do the work.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dingjianlun.circleimageview.CircleImageView;
import com.telravex.healthcheck.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addDevice;

  @NonNull
  public final AppCompatImageView backgroundImg;

  @NonNull
  public final AppCompatTextView connectStatus;

  @NonNull
  public final AppCompatTextView contactService;

  @NonNull
  public final AppCompatTextView deviceIdValue;

  @NonNull
  public final AppCompatTextView firmwareValue;

  @NonNull
  public final AppCompatTextView history;

  @NonNull
  public final AppCompatImageView powerImg;

  @NonNull
  public final AppCompatTextView powerValue;

  @NonNull
  public final AppCompatTextView tempData;

  /**
   * Its type comes from the com.dingjianlun.circleimageview package, and the subclass casts to
   * that exact class, so the layout must declare it.
   */
  @NonNull
  public final CircleImageView userImg;

  /**
   * The only container among these fields; the subclass reads it from slot 1.
   */
  @NonNull
  public final LinearLayoutCompat userInfoLayout;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView warningSetting;

  /**
   * Fourteen view parameters in alphabetical order of field name. The subclass must pass its slots
   * in exactly this order, because swapping two text views would still compile but bind the wrong
   * view to each field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addDevice, AppCompatImageView backgroundImg, AppCompatTextView connectStatus,
      AppCompatTextView contactService, AppCompatTextView deviceIdValue,
      AppCompatTextView firmwareValue, AppCompatTextView history, AppCompatImageView powerImg,
      AppCompatTextView powerValue, AppCompatTextView tempData, CircleImageView userImg,
      LinearLayoutCompat userInfoLayout, AppCompatTextView userName,
      AppCompatTextView warningSetting) {
    // ActivityMainBindingImpl passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.addDevice = addDevice;
    this.backgroundImg = backgroundImg;
    this.connectStatus = connectStatus;
    this.contactService = contactService;
    this.deviceIdValue = deviceIdValue;
    this.firmwareValue = firmwareValue;
    this.history = history;
    this.powerImg = powerImg;
    this.powerValue = powerValue;
    this.tempData = tempData;
    this.userImg = userImg;
    this.userInfoLayout = userInfoLayout;
    this.userName = userName;
    this.warningSetting = warningSetting;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent and attachToParent false.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, parent must be non-null and the root is added to it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_main and casts the bound result to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
