/*
 * Holds final references to 31 views of the fragment_history layout: six ConstraintLayout groups,
 * four plain View lines, a LineChart, a ConsecutiveScrollerLayout and nineteen AppCompatTextView
 * fields. Instances come from the static inflate or bind methods, which hand the layout to the
 * data binding library's default component. That component creates the concrete subclass, which
 * finds each view and passes it to the protected constructor. No binding variables are declared
 * here, so callers read and update these views directly through the fields.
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

/**
 * Callers hold this abstract type, and the concrete subclass registered for fragment_history
 * supplies the actual views.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is final, so the reference read from
   * it is the same view object for the life of this binding.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bleLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bleTep;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bloodPressureLayout;

  /**
   * Typed as the chart library's LineChart rather than a plain View, so chart data and styling
   * calls can be made on it without a cast.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.LineChart chart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView currentPress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView currentPressTip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dailyPress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dailyPressTip;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ecgStickersLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout equipLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView heartMaxBmp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView heartMinBmp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView heartRateTip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView highTemperature;

  /**
   * line through line4 are typed only as android.view.View, so only generic View methods can be
   * called on them without a cast.
   */
  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.view.View line2;

  @NonNull
  public final android.view.View line3;

  @NonNull
  public final android.view.View line4;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lineLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView maxDegree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView oxHearMaxBmp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView oxHearMinBmp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView oxHeartTip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView oximeterData;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout oximeterLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView oximeterTip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView respirationMaxBmp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView respirationMinBmp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView respirationRateTip;

  /**
   * Held as a ConsecutiveScrollerLayout, so that library's own scrolling methods can be called on
   * it directly.
   */
  @NonNull
  public final com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout scrollView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView times;

  /**
   * The parameters arrive in the same order as the field declarations. Nineteen of them share the
   * AppCompatTextView type, so a caller that swapped two of those would still compile and would
   * bind the wrong view to each field.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout bleLayout,
      androidx.appcompat.widget.AppCompatTextView bleTep,
      androidx.constraintlayout.widget.ConstraintLayout bloodPressureLayout,
      com.github.mikephil.charting.charts.LineChart chart,
      androidx.appcompat.widget.AppCompatTextView currentPress,
      androidx.appcompat.widget.AppCompatTextView currentPressTip,
      androidx.appcompat.widget.AppCompatTextView dailyPress,
      androidx.appcompat.widget.AppCompatTextView dailyPressTip,
      androidx.constraintlayout.widget.ConstraintLayout ecgStickersLayout,
      androidx.constraintlayout.widget.ConstraintLayout equipLayout,
      androidx.appcompat.widget.AppCompatTextView heartMaxBmp,
      androidx.appcompat.widget.AppCompatTextView heartMinBmp,
      androidx.appcompat.widget.AppCompatTextView heartRateTip,
      androidx.appcompat.widget.AppCompatTextView highTemperature,
      android.view.View line,
      android.view.View line2,
      android.view.View line3,
      android.view.View line4,
      androidx.constraintlayout.widget.ConstraintLayout lineLayout,
      androidx.appcompat.widget.AppCompatTextView maxDegree,
      androidx.appcompat.widget.AppCompatTextView oxHearMaxBmp,
      androidx.appcompat.widget.AppCompatTextView oxHearMinBmp,
      androidx.appcompat.widget.AppCompatTextView oxHeartTip,
      androidx.appcompat.widget.AppCompatTextView oximeterData,
      androidx.constraintlayout.widget.ConstraintLayout oximeterLayout,
      androidx.appcompat.widget.AppCompatTextView oximeterTip,
      androidx.appcompat.widget.AppCompatTextView respirationMaxBmp,
      androidx.appcompat.widget.AppCompatTextView respirationMinBmp,
      androidx.appcompat.widget.AppCompatTextView respirationRateTip,
      com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout scrollView,
      androidx.appcompat.widget.AppCompatTextView times) {
    // _localFieldCount sizes the base class's tracking of observable fields. Java requires this
    // super call to run before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bleLayout = bleLayout;
    this.bleTep = bleTep;
    this.bloodPressureLayout = bloodPressureLayout;
    this.chart = chart;
    this.currentPress = currentPress;
    this.currentPressTip = currentPressTip;
    this.dailyPress = dailyPress;
    this.dailyPressTip = dailyPressTip;
    this.ecgStickersLayout = ecgStickersLayout;
    this.equipLayout = equipLayout;
    this.heartMaxBmp = heartMaxBmp;
    this.heartMinBmp = heartMinBmp;
    this.heartRateTip = heartRateTip;
    this.highTemperature = highTemperature;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineLayout = lineLayout;
    this.maxDegree = maxDegree;
    this.oxHearMaxBmp = oxHearMaxBmp;
    this.oxHearMinBmp = oxHearMinBmp;
    this.oxHeartTip = oxHeartTip;
    this.oximeterData = oximeterData;
    this.oximeterLayout = oximeterLayout;
    this.oximeterTip = oximeterTip;
    this.respirationMaxBmp = respirationMaxBmp;
    this.respirationMinBmp = respirationMinBmp;
    this.respirationRateTip = respirationRateTip;
    this.scrollView = scrollView;
    this.times = times;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and the caller must attach the returned binding's root view itself.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and carries no parent
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_history, because the cast assumes
    // the library returned the binding for that layout.
    return (FragmentHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_history);
  }
}
