/*
 * Maps the ECG search layout into its typed fields: the id table places twelve views in slots 1 to
 * 12, mapBindings fills a thirteen-slot array with the ConstraintLayout root at 0, and the
 * constructor passes each slot to the parent. No variables, includes or observed fields exist, so
 * the dirty word only records that a pass is due, and a pass clears it without updating any view.
 */
package com.telravex.healthcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public class ActivityEcgSearchBindingImpl extends ActivityEcgSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No includes here; even the toolbar is a plain view in slot 1, not a nested binding.
    sIncludes = null;
    // Slot numbers follow the order ids are registered, e.g. view2 and view3 take 4 and 5 before
    // view1 takes 6; the casts in the constructor must use the same numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.guide, 2);
    sViewsWithIds.put(R.id.guide2, 3);
    sViewsWithIds.put(R.id.view2, 4);
    sViewsWithIds.put(R.id.view3, 5);
    sViewsWithIds.put(R.id.view1, 6);
    sViewsWithIds.put(R.id.equipmentImg, 7);
    sViewsWithIds.put(R.id.searching, 8);
    sViewsWithIds.put(R.id.cancelSearch, 9);
    sViewsWithIds.put(R.id.equipmentListTips, 10);
    sViewsWithIds.put(R.id.tips, 11);
    sViewsWithIds.put(R.id.rv, 12);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityEcgSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is one root slot plus the twelve ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityEcgSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0, and the cast for each slot must match the view's class in the layout or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.constraintlayout.widget.Guideline) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (com.google.android.material.appbar.MaterialToolbar) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[5]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
