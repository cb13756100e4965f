/*
 * Builds the new-member binding from its layout and keeps the included toolbar binding tied to it.
 * The include table puts the toolbar binding in slot 1, which moves the five form views to slots 2
 * to 6, with the root at 0. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the toolbar child, and onFieldChange sets flag 0 when the child
 * reports a whole-object change. executeBindings clears the flags and then runs the child's
 * bindings; no form view is written.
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

public class ActivityNewMemberBindingImpl extends ActivityNewMemberBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: root, toolbar binding and five form views. setIncludes attaches one
    // include_toolbar under the root, at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.sex, 3);
    sViewsWithIds.put(R.id.birthday, 4);
    sViewsWithIds.put(R.id.relationship, 5);
    sViewsWithIds.put(R.id.sure, 6);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityNewMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityNewMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field 0 for tc. Each form slot is one higher than in
    // ActivityInputInfoBindingImpl: name 2, sex 3, birthday 4, relationship 5, sure 6.
    super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatEditText) bindings[2], (android.widget.RadioGroup) bindings[5], (android.widget.RadioGroup) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (com.telravex.healthcheck.databinding.IncludeToolbarBinding) bindings[1]);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding tc's container, so rebind requests from the toolbar pass through this
    // one.
    setContainedBinding(this.tc);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 1 (0x2) is the whole-layout bit; flag 0 (0x1) is kept for a change from tc.
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated as well, so both are rebound in one pass.
    tc.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work also counts as pending when only the toolbar child is dirty.
    return tc.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the child the same owner, so both bindings follow one lifecycle.
    tc.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Matches only field 0, tc, with a whole-object change; any other pair returns false.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        // ORed in, so a pending flag 1 is kept; for example 0x2 becomes 0x3.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The child's bindings run after this binding's flags are cleared, in the same pass.
    executeBindingsOn(tc);
  }
  /* flag mapping
      flag 0 (0x1L): tc
      flag 1 (0x2L): null
      flag mapping end*/
}
