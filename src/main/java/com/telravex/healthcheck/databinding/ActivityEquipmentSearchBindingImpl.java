/*
 * Binds the equipment-search layout to typed view fields. A static table maps six view IDs to
 * slots 1 to 6 of a seven-slot array, and slot 0 holds the root LinearLayoutCompat. The private
 * constructor hands those slots to the superclass in that class's parameter order. The layout has
 * no variables or observed fields, so the dirty-flag cycle only keeps count: construction calls
 * invalidateAll, which sets flag 0 and asks for a rebind, and executeBindings clears the flag
 * without touching any view.
 */
package com.telravex.healthcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public class ActivityEquipmentSearchBindingImpl extends ActivityEquipmentSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No include tags in this layout, so the included-layout table stays null.
    sIncludes = null;
    // Keys are view resource IDs and values are indices into the array that mapBindings fills; for
    // example the view with id rv lands in bindings[6].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.view1, 2);
    sViewsWithIds.put(R.id.view2, 3);
    sViewsWithIds.put(R.id.view3, 4);
    sViewsWithIds.put(R.id.cancelSearch, 5);
    sViewsWithIds.put(R.id.rv, 6);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityEquipmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 is one slot for the root plus the six IDs above. An ID added to the table needs
    // this count raised, or its index falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityEquipmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts pick slots from the table, not in table order. cancelSearch is slot 5 but goes
    // first because the superclass takes its views in alphabetical order of field name. The 0
    // means no observable fields are tracked.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (com.google.android.material.appbar.MaterialToolbar) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[4]);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding in the root's tag, which lets a later bind on the same root find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag this binding defines, and any nonzero value counts as pending.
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
    // Returns true for any variable ID and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are reset under the same lock that invalidateAll uses. An invalidation that
      // arrives after this point sets its flag again and is not lost.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
