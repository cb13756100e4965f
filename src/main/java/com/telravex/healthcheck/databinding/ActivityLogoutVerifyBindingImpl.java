/*
 * Concrete binding for the logout verification layout that also owns the included toolbar's
 * binding. The constructor maps the tree into six slots, links tc as a contained binding, tags the
 * root and invalidates. Invalidation, pending checks, lifecycle owner and execution are each
 * forwarded to tc, so the toolbar rebinds whenever this binding does. tc is observed as local
 * field 0; a change to it sets bit 0, and invalidateAll sets bit 1.
 */
package com.telravex.healthcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.BR;
import com.telravex.healthcheck.R;

public class ActivityLogoutVerifyBindingImpl extends ActivityLogoutVerifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, included toolbar 1, and four id views 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that the root (slot 0) contains one include_toolbar layout whose binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.telravex.healthcheck.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone, 2);
        sViewsWithIds.put(R.id.verifyView, 3);
        sViewsWithIds.put(R.id.sure, 4);
        sViewsWithIds.put(R.id.getCode, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLogoutVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings inflates the include into slot 1 as an IncludeToolbarBinding; the id views
        // fill slots 2 to 5, for example R.id.getCode in bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLogoutVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, the toolbar binding at local field id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.telravex.healthcheck.databinding.IncludeToolbarBinding) bindings[1]
            , (com.jakode.verifycodeedittext.VerifyCodeEditText) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes tc report its rebind requests through this binding instead of scheduling its own.
        setContainedBinding(this.tc);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1, the general invalidation flag; bit 0 is kept for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so both rebind in the same pass.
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
        // Also pending when only the toolbar has work, even if this binding's own flags are clear.
        if (tc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives tc the same lifecycle owner so its observation follows the same lifecycle.
        tc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is tc; any other id is ignored and reports no change.
            case 0 :
                return onChangeTc((com.telravex.healthcheck.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTc(IncludeToolbarBinding Tc, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; specific field ids are not tracked.
        if (fieldId == BR._all) {
            synchronized(this) {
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
        // Runs the toolbar's pending bindings after clearing this binding's flags.
        executeBindingsOn(tc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tc
        flag 1 (0x2L): null
    flag mapping end*/
}
