/*
 * Concrete binding for the password-login layout: it walks the inflated tree once, collects the
 * root plus 21 id-bearing views into an array, and hands them to the abstract parent's
 * constructor. The layout has no variables or expressions, so the rebind cycle only maintains one
 * dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. Each method that touches mDirtyFlags does so
 * inside synchronized(this).
 */
package com.telravex.healthcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public class ActivityLoginWhithPasswordBindingImpl extends ActivityLoginWhithPasswordBinding  {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at
        // 1, and the highest slot, 21, is why 22 slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_logo, 1);
        sViewsWithIds.put(R.id.loginTips, 2);
        sViewsWithIds.put(R.id.guide, 3);
        sViewsWithIds.put(R.id.passwordLoginTip, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.passwordTips, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.forgetPassword, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.choose, 11);
        sViewsWithIds.put(R.id.login_tip1, 12);
        sViewsWithIds.put(R.id.login_tip2, 13);
        sViewsWithIds.put(R.id.login_tip3, 14);
        sViewsWithIds.put(R.id.login_tip4, 15);
        sViewsWithIds.put(R.id.login_tip5, 16);
        sViewsWithIds.put(R.id.login, 17);
        sViewsWithIds.put(R.id.otherLoginTip, 18);
        sViewsWithIds.put(R.id.line4, 19);
        sViewsWithIds.put(R.id.line5, 20);
        sViewsWithIds.put(R.id.verifyLogin, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityLoginWhithPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits the tree under root and stores each view at the slot sViewsWithIds
        // gives its id; for example the view with R.id.choose lands in bindings[11].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWhithPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout, or construction fails with
        // ClassCastException; the 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag so it no longer carries the marker used to find it during mapping.
        this.mboundView0.setTag(null);
        // Tags root with this binding, so a later lookup of the binding from that view returns
        // this instance.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; the assignment replaces the all-ones starting value
                // instead of OR-ing into it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; repeated calls before it runs collapse into a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones value held before the constructor's
            // invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
