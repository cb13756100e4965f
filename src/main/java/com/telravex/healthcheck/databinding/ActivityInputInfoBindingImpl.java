/*
 * Fills the input-info base fields from the inflated layout. The static ID table assigns name,
 * sex, birthday, relationship and sure to slots 1 to 5, and the root LinearLayoutCompat takes slot
 * 0. There are no variables or observable fields, so after construction marks flag 0 and requests
 * a rebind, executeBindings only clears the flag. Form values are not bound here.
 */
package com.telravex.healthcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public class ActivityInputInfoBindingImpl extends ActivityInputInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry maps a view ID to its slot in the bindings array; for example sure goes to
    // bindings[5].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.sex, 2);
    sViewsWithIds.put(R.id.birthday, 3);
    sViewsWithIds.put(R.id.relationship, 4);
    sViewsWithIds.put(R.id.sure, 5);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityInputInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus five IDs. This count must follow the table, or the highest index
    // falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityInputInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // birthday (slot 3) goes first because the superclass takes its views alphabetically; name is
    // slot 1, relationship 4, sex 2 and sure 5.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatEditText) bindings[1], (android.widget.RadioGroup) bindings[4], (android.widget.RadioGroup) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding in the root's tag for later lookup.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single flag this binding uses.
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
    // Returns true for any ID and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flags; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
