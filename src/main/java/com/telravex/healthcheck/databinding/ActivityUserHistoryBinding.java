/*
 * Gives typed access to the activity_user_history layout binding, exposing seven views as public
 * final fields so callers reach them without looking them up by id. The fields are set once, in
 * the constructor, from views the concrete subclass takes out of its mapped array, and none are
 * reassigned. Each inflate or bind overload without a component fills in DataBindingUtil's default
 * component and delegates to the deprecated overload that takes one.
 */
package com.telravex.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dingjianlun.circleimageview.CircleImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.haibin.calendarview.CalendarView;
import com.telravex.healthcheck.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityUserHistoryBinding extends ViewDataBinding {
  /**
   * Like every view field here, calendar is non-null and comes from a fixed slot in the subclass's
   * mapped array; for calendar that slot is index 5.
   */
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CircleImageView userImg;

  /**
   * vp holds the ViewPager2 taken from index 7 of the mapped array.
   */
  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final AppCompatTextView yearMonth;

  /**
   * The view parameters follow alphabetical field order, not mapped index order, so a subclass
   * must pass each cast array entry in exactly this sequence.
   */
  protected ActivityUserHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendar, AppCompatTextView name, MagicIndicator tab, MaterialToolbar toolbar,
      CircleImageView userImg, ViewPager2 vp, AppCompatTextView yearMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.name = name;
    this.tab = tab;
    this.toolbar = toolbar;
    this.userImg = userImg;
    this.vp = vp;
    this.yearMonth = yearMonth;
  }

  @NonNull
  public static ActivityUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and unattached, then returns the binding mapped to
    // activity_user_history.
    return ViewDataBinding.<ActivityUserHistoryBinding>inflateInternal(inflater, R.layout.activity_user_history, null, false, component);
  }

  @NonNull
  public static ActivityUserHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent is passed to inflateInternal but the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityUserHistoryBinding>inflateInternal(inflater, R.layout.activity_user_history, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUserHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an inflated activity_user_history layout, so that
    // the library picks this binding type.
    return (ActivityUserHistoryBinding)bind(component, view, R.layout.activity_user_history);
  }
}
