/*
 * Declares the binding type for fragment_home: one public final reference per view, each assigned
 * once by the protected constructor, plus static factories that either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_home, and the library call creates the concrete subclass that
 * fills the fields. No bindable variables are declared, so the binding exposes views but holds no
 * model.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Fields are final and marked non-null; they are set once in the constructor and cannot be
   * replaced afterwards.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView add;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bgView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bloodOxygenData;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bloodOxygenTip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bloodOxygenTip2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bloodPressureData;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bloodPressureTip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bloodPressureTip2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bmpData;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bmpTip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bmpTip2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bpStart;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dataLayout;

  /**
   * Typed as the app's own ECG view class, so callers can reach its methods without casting.
   */
  @NonNull
  public final com.telravex.healthcheck.view.ecg.RTSEcgView ecgView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guide1;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guide2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView heartRateData;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView heartRateTip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView heartRateTip2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout highlightNameImg;

  @NonNull
  public final android.view.View line1;

  @NonNull
  public final android.view.View line2;

  @NonNull
  public final android.view.View line3;

  @NonNull
  public final android.view.View line4;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView sleepStatusImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView temperatureData;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView temperatureTip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView temperatureTip2;

  @NonNull
  public final com.dingjianlun.circleimageview.CircleImageView userImg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout userLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userName;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed fields. The
   * remaining arguments are stored in exactly this order; neighbours of the same type, such as the
   * Tip and Tip2 text views, would compile and silently swap if a caller reordered them.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView add,
      androidx.appcompat.widget.AppCompatImageView bgView,
      androidx.appcompat.widget.AppCompatTextView bloodOxygenData,
      androidx.appcompat.widget.AppCompatTextView bloodOxygenTip,
      androidx.appcompat.widget.AppCompatTextView bloodOxygenTip2,
      androidx.appcompat.widget.AppCompatTextView bloodPressureData,
      androidx.appcompat.widget.AppCompatTextView bloodPressureTip,
      androidx.appcompat.widget.AppCompatTextView bloodPressureTip2,
      androidx.appcompat.widget.AppCompatTextView bmpData,
      androidx.appcompat.widget.AppCompatTextView bmpTip,
      androidx.appcompat.widget.AppCompatTextView bmpTip2,
      androidx.appcompat.widget.AppCompatTextView bpStart,
      androidx.constraintlayout.widget.ConstraintLayout dataLayout,
      com.telravex.healthcheck.view.ecg.RTSEcgView ecgView,
      androidx.constraintlayout.widget.Guideline guide1,
      androidx.constraintlayout.widget.Guideline guide2,
      androidx.appcompat.widget.AppCompatTextView heartRateData,
      androidx.appcompat.widget.AppCompatTextView heartRateTip,
      androidx.appcompat.widget.AppCompatTextView heartRateTip2,
      androidx.constraintlayout.widget.ConstraintLayout highlightNameImg, android.view.View line1,
      android.view.View line2, android.view.View line3, android.view.View line4,
      androidx.appcompat.widget.AppCompatImageView sleepStatusImg,
      androidx.appcompat.widget.AppCompatTextView temperatureData,
      androidx.appcompat.widget.AppCompatTextView temperatureTip,
      androidx.appcompat.widget.AppCompatTextView temperatureTip2,
      com.dingjianlun.circleimageview.CircleImageView userImg,
      androidx.constraintlayout.widget.ConstraintLayout userLayout,
      androidx.appcompat.widget.AppCompatTextView userName) {
    // The base constructor runs before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.bgView = bgView;
    this.bloodOxygenData = bloodOxygenData;
    this.bloodOxygenTip = bloodOxygenTip;
    this.bloodOxygenTip2 = bloodOxygenTip2;
    this.bloodPressureData = bloodPressureData;
    this.bloodPressureTip = bloodPressureTip;
    this.bloodPressureTip2 = bloodPressureTip2;
    this.bmpData = bmpData;
    this.bmpTip = bmpTip;
    this.bmpTip2 = bmpTip2;
    this.bpStart = bpStart;
    this.dataLayout = dataLayout;
    this.ecgView = ecgView;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.heartRateData = heartRateData;
    this.heartRateTip = heartRateTip;
    this.heartRateTip2 = heartRateTip2;
    this.highlightNameImg = highlightNameImg;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.sleepStatusImg = sleepStatusImg;
    this.temperatureData = temperatureData;
    this.temperatureTip = temperatureTip;
    this.temperatureTip2 = temperatureTip2;
    this.userImg = userImg;
    this.userLayout = userLayout;
    this.userName = userName;
  }

  /**
   * The usual entry point; it supplies the default binding component. With attachToRoot true, the
   * inflated view is added to root; with false, root only provides layout parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, which takes the component as a plain Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home and returns the binding the library created for it;
    // the type argument fixes the return type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which is the parentless form of the four-argument overload.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * For a view already inflated from fragment_home; it returns the binding for that view using the
   * default component.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to fragment_home, and the cast narrows the library's general
    // result to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
