/*
 * Builds the activity_reporty binding: mapBindings walks the inflated tree once and places the
 * NestedScrollView root in slot 0 and each of nineteen identified text views in the slot given by
 * sViewsWithIds. The private constructor then reorders those slots into the superclass parameter
 * order. No value is bound, so the dirty state is a single bit that invalidateAll sets before
 * scheduling a rebind, executeBindings clears and hasPendingBindings tests. All flag reads and
 * writes take the lock on this.
 */
package com.telravex.healthcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public class ActivityReportyBindingImpl extends ActivityReportyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is taken by the root, so numbering starts at 1 with name.
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.reportTime, 2);
    sViewsWithIds.put(R.id.tempWareTime, 3);
    sViewsWithIds.put(R.id.ecgWareTime, 4);
    sViewsWithIds.put(R.id.o2WareTime, 5);
    sViewsWithIds.put(R.id.bpMeasureTime, 6);
    sViewsWithIds.put(R.id.ahrValue, 7);
    sViewsWithIds.put(R.id.hbValue, 8);
    sViewsWithIds.put(R.id.hrStatusValue, 9);
    sViewsWithIds.put(R.id.fhrValue, 10);
    sViewsWithIds.put(R.id.lhrValue, 11);
    sViewsWithIds.put(R.id.aTempValue, 12);
    sViewsWithIds.put(R.id.hightTempValue, 13);
    sViewsWithIds.put(R.id.lowestTempValue, 14);
    sViewsWithIds.put(R.id.aO2Value, 15);
    sViewsWithIds.put(R.id.hightO2Value, 16);
    sViewsWithIds.put(R.id.lowestO2Value, 17);
    sViewsWithIds.put(R.id.bpRangeValue, 18);
    // abpValue takes slot 19, the highest, so the array needs 20 slots.
    sViewsWithIds.put(R.id.abpValue, 19);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityReportyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 slots: the root plus nineteen identified views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ActivityReportyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first argument, aO2Value, comes from bindings[15] and the last, tempWareTime, from
    // bindings[3], matching the ids put in sViewsWithIds above.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[19], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
    // The root is a NestedScrollView, unlike the other layouts here; only the binding keeps a
    // reference to it.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the layout tag on the root once mapping no longer needs it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the starting all-ones flags with one bit and queues a single bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag and marks a full invalidate.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Any set bit is reported as pending, including -1L before the constructor's invalidate.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true and stores nothing, whatever the id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields, no registration exists that could report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all that binding does, because no view gets a value.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
