/*
 * Connects the main layout's fourteen ID-bearing views to the base class. The static table maps
 * each view ID to a slot from 1 to 14, and the root LinearLayoutCompat occupies slot 0. The
 * private constructor casts every slot to its view type and passes them in the base class's
 * alphabetical parameter order. The layout declares no variables or observed fields, so
 * construction sets flag 0 and requests a rebind, and executeBindings clears the flag without
 * writing to any view.
 */
package com.telravex.healthcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slot numbers decide where each view lands in the bindings array; for instance addDevice
    // is 14, so the constructor reads it from bindings[14].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.userInfoLayout, 1);
    sViewsWithIds.put(R.id.userImg, 2);
    sViewsWithIds.put(R.id.userName, 3);
    sViewsWithIds.put(R.id.history, 4);
    sViewsWithIds.put(R.id.contactService, 5);
    sViewsWithIds.put(R.id.backgroundImg, 6);
    sViewsWithIds.put(R.id.tempData, 7);
    sViewsWithIds.put(R.id.connectStatus, 8);
    sViewsWithIds.put(R.id.powerImg, 9);
    sViewsWithIds.put(R.id.powerValue, 10);
    sViewsWithIds.put(R.id.deviceIdValue, 11);
    sViewsWithIds.put(R.id.firmwareValue, 12);
    sViewsWithIds.put(R.id.warningSetting, 13);
    sViewsWithIds.put(R.id.addDevice, 14);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the root slot plus the fourteen table entries, so the highest index, 14, stays inside
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each parameter takes its slot from the table above: addDevice 14, backgroundImg 6,
    // connectStatus 8, contactService 5, deviceIdValue 11, firmwareValue 12, history 4, powerImg
    // 9, powerValue 10, tempData 7, userImg 2, userInfoLayout 1, userName 3, warningSetting 13. If
    // a slot changes in the table but not in this cast, the result is a ClassCastException or a
    // wrong view of the same type.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (com.dingjianlun.circleimageview.CircleImageView) bindings[2], (androidx.appcompat.widget.LinearLayoutCompat) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[13]);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding in the root's tag so a later bind on the root finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag, and any nonzero value means pending.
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
    // The flags are reset under the lock invalidateAll uses, so an invalidation that arrives later
    // is kept.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
