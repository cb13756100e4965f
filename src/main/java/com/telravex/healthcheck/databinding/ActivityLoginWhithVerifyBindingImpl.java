/*
 * Concrete binding for the verification-code login layout: its constructor maps the inflated tree
 * into a 23-slot array, the root in slot 0 and 22 id-bearing views in slots 1 to 22, then passes
 * the widgets to the parent in field order. With no variables or expressions, rebinding reduces to
 * one dirty bit: invalidateAll sets it and calls requestRebind, executeBindings clears it, and
 * hasPendingBindings checks it. Each method that touches mDirtyFlags does so inside
 * synchronized(this).
 */
package com.telravex.healthcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.R;

public class ActivityLoginWhithVerifyBindingImpl extends ActivityLoginWhithVerifyBinding  {

    /**
     * Null since the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the views' order in the layout; slot 0 is the root, so the largest
        // slot, 22, sets the array size of 23 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.login_logo, 2);
        sViewsWithIds.put(R.id.loginTips, 3);
        sViewsWithIds.put(R.id.guide, 4);
        sViewsWithIds.put(R.id.verifyLoginTip, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.passwordTips, 8);
        sViewsWithIds.put(R.id.verifyCode, 9);
        sViewsWithIds.put(R.id.sendVerifyCode, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.choose, 12);
        sViewsWithIds.put(R.id.login_tip1, 13);
        sViewsWithIds.put(R.id.login_tip2, 14);
        sViewsWithIds.put(R.id.login_tip3, 15);
        sViewsWithIds.put(R.id.login_tip4, 16);
        sViewsWithIds.put(R.id.login_tip5, 17);
        sViewsWithIds.put(R.id.login, 18);
        sViewsWithIds.put(R.id.otherLoginTip, 19);
        sViewsWithIds.put(R.id.line4, 20);
        sViewsWithIds.put(R.id.line5, 21);
        sViewsWithIds.put(R.id.verifyLogin, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityLoginWhithVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills each slot from sViewsWithIds; for example R.id.layout maps to 1, so
        // bindings[1] becomes the ConstraintLayout passed as the layout argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWhithVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the widget type in the layout or construction throws
        // ClassCastException; 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removes the marker tag that let mapping recognise the root.
        this.mboundView0.setTag(null);
        // Associates root with this binding so later lookups from the view return this same
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings; several requests before it runs result in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones value held before the constructor's
            // invalidateAll.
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
