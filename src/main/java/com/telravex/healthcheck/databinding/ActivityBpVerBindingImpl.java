/*
 * Fills the fields of ActivityBpVerBinding from an inflated tree and keeps the included toolbar
 * binding tc in step with it. The static tables give mapBindings 27 slots: the root at 0, the
 * container of the include at 1, the toolbar binding at 2, and 24 id views at 3 to 26. After the
 * constructor casts these into the parent's fields, a long of dirty bits drives rebinding.
 * invalidateAll writes 0x2, a whole-object change of tc ORs in 0x1, and executeBindings clears
 * both before running tc's bindings.
 */
package com.telravex.healthcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telravex.healthcheck.BR;
import com.telravex.healthcheck.R;

public class ActivityBpVerBindingImpl extends ActivityBpVerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 27 must equal the slot count passed to mapBindings in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    // The view in slot 1 includes include_toolbar, whose binding lands in slot 2 and becomes tc.
    sIncludes.setIncludes(1, 
        new String[] {"include_toolbar"},
        new int[] {2},
        new int[] {R.layout.include_toolbar});
    // Id-to-slot table; for example R.id.warning_settings_tips goes to slot 13 and becomes the
    // warningSettingsTips field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line1, 3);
    sViewsWithIds.put(R.id.battery, 4);
    sViewsWithIds.put(R.id.status, 5);
    sViewsWithIds.put(R.id.line2, 6);
    sViewsWithIds.put(R.id.verTips, 7);
    sViewsWithIds.put(R.id.ver, 8);
    sViewsWithIds.put(R.id.line3, 9);
    sViewsWithIds.put(R.id.deviceIdTips, 10);
    sViewsWithIds.put(R.id.deviceId, 11);
    sViewsWithIds.put(R.id.line4, 12);
    sViewsWithIds.put(R.id.warning_settings_tips, 13);
    sViewsWithIds.put(R.id.arrow, 14);
    sViewsWithIds.put(R.id.ctrl, 15);
    sViewsWithIds.put(R.id.warnLayout, 16);
    sViewsWithIds.put(R.id.warnTips, 17);
    sViewsWithIds.put(R.id.redCircle, 18);
    sViewsWithIds.put(R.id.highTips, 19);
    sViewsWithIds.put(R.id.blueCircle, 20);
    sViewsWithIds.put(R.id.normalTips, 21);
    sViewsWithIds.put(R.id.sbpTips, 22);
    sViewsWithIds.put(R.id.sysSeekBar, 23);
    sViewsWithIds.put(R.id.dbpTips, 24);
    sViewsWithIds.put(R.id.dbpSeekBar, 25);
    sViewsWithIds.put(R.id.close, 26);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Slot 1, the LinearLayoutCompat around the include; it is held only so its tag can be cleared.
   */
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityBpVerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and fills the 27 slots from the two tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private ActivityBpVerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 local field, tc, observed as field 0. Arguments follow the parent's parameter order, so
    // bindings[20] (R.id.blueCircle) is the third argument and bindings[13] the last.
    super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatImageView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.view.View) bindings[20], (androidx.appcompat.widget.AppCompatTextView) bindings[26], (androidx.appcompat.widget.SwitchCompat) bindings[15], (com.jaygoo.widget.RangeSeekBar) bindings[25], (androidx.appcompat.widget.AppCompatTextView) bindings[24], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[19], (android.view.View) bindings[3], (android.view.View) bindings[6], (android.view.View) bindings[9], (android.view.View) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[21], (android.view.View) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[22], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (com.jaygoo.widget.RangeSeekBar) bindings[23], (com.telravex.healthcheck.databinding.IncludeToolbarBinding) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[13]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.mboundView1.setTag(null);
    // Links tc to this binding as its container; it needs tc, which the super call has just set.
    setContainedBinding(this.tc);
    setRootTag(root);
    // A full invalidation, so the first pass binds this layout and the toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2 and drops any earlier bit, because a full rebind covers it.
      mDirtyFlags = 0x2L;
    }
    // Pushes the invalidation down to tc so both are scheduled together by requestRebind.
    tc.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks its own flags first under the lock, then tc; pending work in either makes the
      // result true. Flags start at -1, so this is true before the first pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (tc.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is kept; any id returns true and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the include the same owner as this binding.
    tc.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0 (tc) reaches onChangeTc; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeTc((com.telravex.healthcheck.databinding.IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTc(IncludeToolbarBinding TcObj, int fieldId) {
    switch (fieldId) {
      // A whole-object change sets bit 0; if 0x2 is pending, the flags become 0x3. Other field ids
      // return false.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Cleared before tc runs, so a change recorded during the pass sets a fresh bit for the next
    // one.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs tc's pending bindings; this layout has none of its own.
    executeBindingsOn(tc);
  }
  /* flag mapping
      flag 0 (0x1L): tc
      flag 1 (0x2L): null
      flag mapping end*/
}
