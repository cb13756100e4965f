/*
 * Exposes seven views of the fragment_user_history layout as typed final fields: a CalendarView, a
 * MagicIndicator, a MaterialToolbar, a CircleImageView, a ViewPager2 and two AppCompatTextView
 * fields. inflate creates a new tree from the layout, and bind wraps a tree that already exists.
 * Both rely on the library's default component to build the concrete subclass that finds these
 * views.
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

public abstract class FragmentUserHistoryBinding extends ViewDataBinding {
  /**
   * Each field has a library-specific type, so calendar, indicator, pager and toolbar methods can
   * be called without casting from View.
   */
  @NonNull
  public final com.haibin.calendarview.CalendarView calendar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator tab;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @NonNull
  public final com.dingjianlun.circleimageview.CircleImageView userImg;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView yearMonth;

  /**
   * The parameters follow the field declaration order. name and yearMonth are the only pair
   * sharing a type, so they are the pair a wrong order would silently swap.
   */
  protected FragmentUserHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.haibin.calendarview.CalendarView calendar,
      androidx.appcompat.widget.AppCompatTextView name,
      net.lucode.hackware.magicindicator.MagicIndicator tab,
      com.google.android.material.appbar.MaterialToolbar toolbar,
      com.dingjianlun.circleimageview.CircleImageView userImg,
      androidx.viewpager2.widget.ViewPager2 vp,
      androidx.appcompat.widget.AppCompatTextView yearMonth) {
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
  public static FragmentUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentUserHistoryBinding>inflateInternal(inflater, R.layout.fragment_user_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserHistoryBinding bind(@NonNull View view) {
    return (FragmentUserHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_history);
  }
}
