/*
 * Wires the item_search_ble row to a DeviceInfo and an ItemNavigator. Setters store the variable,
 * set its bit in mDirtyFlags and request a rebind; executeBindings then snapshots and clears the
 * flags under the lock, writes item.getSn() into sn when the item or full-refresh bit is set, and
 * attaches the click listener only on a full refresh. Clicks come back through
 * _internalCallbackOnClick, which reads the current navigator and item at click time, so changing
 * either needs no new listener.
 */
package com.telravex.healthcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchBleBindingImpl extends ItemSearchBleBinding implements com.telravex.healthcheck.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSearchBleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the sn view, both found by their binding tags
        // since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSearchBleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sn.setTag(null);
        setRootTag(root);
        // Created after the views are captured and before invalidateAll, so the first
        // executeBindings has a listener to attach.
        mCallback1 = new com.telravex.healthcheck.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it is the only bit that makes a pass both set the
                // text and attach the listener.
                mDirtyFlags = 0x4L;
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
        // Dispatches on the BR id; an unknown id returns false and changes nothing, and a value of
        // the wrong type fails at the cast.
        if (com.telravex.healthcheck.BR.item == variableId) {
            setItem((com.brirotro.model.DeviceInfo) variable);
        }
        else if (com.telravex.healthcheck.BR.navigator == variableId) {
            setNavigator((com.telravex.healthcheck.base.ItemNavigator<com.brirotro.model.DeviceInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.brirotro.model.DeviceInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass rewrite the sn text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.telravex.healthcheck.BR.item);
        super.requestRebind();
    }

    @Override
    public void setNavigator(@Nullable com.telravex.healthcheck.base.ItemNavigator<com.brirotro.model.DeviceInfo> Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            // Bit 0x2 is not tested by executeBindings, which checks only 0x5 and 0x4, so no view
            // is redrawn; the new navigator still takes effect because the click handler reads the
            // field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.telravex.healthcheck.BR.navigator);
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
            // Copying and clearing under the lock means a setter racing with this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSn = null;
        com.brirotro.model.DeviceInfo item = mItem;

        // 0x5 is the item bit plus the full-refresh bit. Example: after setItem alone the flags
        // are 0x1, so 0x1 & 0x5 is nonzero and the text updates, while 0x1 & 0x4 is zero and the
        // listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves itemSn null, which shows empty text.
                if (item != null) {
                    // read item.sn
                    itemSn = item.getSn();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sn, itemSn);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so attaching it only on a full refresh is enough.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // navigator
        com.telravex.healthcheck.base.ItemNavigator<com.brirotro.model.DeviceInfo> navigator = mNavigator;
        // item
        com.brirotro.model.DeviceInfo item = mItem;
        // navigator != null
        boolean navigatorJavaLangObjectNull = false;
        navigatorJavaLangObjectNull = (navigator) != (null);
        // Only a null navigator suppresses the call; a null item is still passed through.
        if (navigatorJavaLangObjectNull) {
            navigator.itemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): navigator
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
