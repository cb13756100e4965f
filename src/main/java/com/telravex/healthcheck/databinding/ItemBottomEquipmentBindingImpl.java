/*
 * Concrete binding that shows a BottomEquipmentBean's name in the name view. Two dirty bits share
 * one long: 0x1 for a new item and 0x2 for the full refresh set by invalidateAll, both read and
 * cleared under synchronized(this). setItem, reached directly or through setVariable, sets bit 0x1
 * and requests a rebind. executeBindings snapshots the flags, reads the item once and pushes its
 * name, or null, when either bit is set.
 */
package com.telravex.healthcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telravex.healthcheck.R;

public class ItemBottomEquipmentBindingImpl extends ItemBottomEquipmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // img has an id but no binding tag, so it is stored in slot 2; slots 0 and 1 hold the
        // tagged root and name view.
        sViewsWithIds.put(R.id.img, 2);
    }
    // views

    public ItemBottomEquipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout, name view and image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBottomEquipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Root and name are the tagged views, so their tags are cleared; img came from the id
        // table.
        this.itemLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Sets the refresh bit, so the first pass writes the name even if setItem is never called;
        // in that case it writes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2; executeBindings tests the mask 0x3, so this still
                // triggers the name update.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled; any other id returns false, so callers can tell that the
        // variable does not belong to this layout.
        if (com.telravex.healthcheck.BR.item == variableId) {
            // A value that is not a BottomEquipmentBean throws ClassCastException; null passes the
            // cast.
            setItem((com.telravex.healthcheck.home.bean.BottomEquipmentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telravex.healthcheck.home.bean.BottomEquipmentBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending full refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(com.telravex.healthcheck.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset inside the lock. A setItem that runs during this pass
            // sets fresh bits and schedules another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        // The item is read once into a local, so the null check and getName use the same object.
        com.telravex.healthcheck.home.bean.BottomEquipmentBean item = mItem;

        // Mask 0x3 joins the item bit and the refresh bit. For example, after setItem alone the
        // flags are 0x1, 0x1 & 0x3 = 1, so the name is read again.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemName null, which clears the name text.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
