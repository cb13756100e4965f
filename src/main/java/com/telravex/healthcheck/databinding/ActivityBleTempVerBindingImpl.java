/*
 * Connects an inflated layout to the view fields of ActivityBleTempVerBinding and keeps tc, the
 * binding of its included toolbar, in step with it. Two static tables tell mapBindings where each
 * view goes in a 24-slot array. The private constructor then hands those slots to the parent and
 * schedules a first bind. A long of dirty bits records pending work: invalidateAll and a
 * whole-object change of tc set bits, and executeBindings clears them and then runs tc's bindings.
 * The layout has no variables or expressions of its own.
 */
package com.telravex.healthcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBleTempVerBindingImpl extends ActivityBleTempVerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 24 to match the array built by mapBindings: slot 0 is the root, slot 1 the
        // container holding the include, slot 2 the toolbar binding, and slots 3 to 23 the 21
        // views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The view in slot 1 contains include_toolbar, registered under that tag name; its binding
        // goes to slot 2 and later becomes tc.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {com.telravex.healthcheck.R.layout.include_toolbar});
        // Maps each view id to its slot, so mapBindings can place views that have an id but no
        // binding tag; for example R.id.battery ends up in bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telravex.healthcheck.R.id.line1, 3);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.battery, 4);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.status, 5);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.line2, 6);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.verTips, 7);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.ver, 8);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.line3, 9);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.deviceIdTips, 10);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.deviceId, 11);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.line4, 12);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.warning_settings_tips, 13);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.arrow, 14);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.ctrl, 15);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.warnLayout, 16);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.warnTips, 17);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.redCircle, 18);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.highTips, 19);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.tempSeekBar, 20);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.clockTips, 21);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.timeSeekBar, 22);
        sViewsWithIds.put(com.telravex.healthcheck.R.id.close, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The container in slot 1 that hosts the included toolbar; it is kept only so its tag can be
     * cleared.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    /**
     * mapBindings walks root once and returns the 24 slots filled from the two tables, and the
     * private constructor takes it from there.
     */
    public ActivityBleTempVerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityBleTempVerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0 is tc, matching the case in
        // onFieldChange. Views are passed in the parent's parameter order, not by slot. So slot 14
        // (R.id.arrow) goes first and slot 23 (R.id.close) goes fourth, and reordering either list
        // swaps views between fields.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.telravex.healthcheck.databinding.IncludeToolbarBinding) bindings[2]
            , (com.jaygoo.widget.RangeSeekBar) bindings[20]
            , (com.jaygoo.widget.RangeSeekBar) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked these views for mapBindings; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Marks this binding as the container of tc; it relies on tc, which the super call has
        // just set.
        setContainedBinding(this.tc);
        setRootTag(root);
        // Starts with a full invalidation so that the first pass binds both this layout and the
        // toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the catch-all bit 0x2 covers any bit set
                // earlier; hasPendingBindings stays true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Forwards the invalidation to the included toolbar so both rebind together; requestRebind
        // then schedules the pass.
        tc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, then asks tc; work in either makes
        // the result true. The flags start as -1 (all bits set), so a new binding reports pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: the method returns true for any id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to tc so the included binding follows this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        tc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (tc) is handled; any other id returns false, which asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTc((com.telravex.healthcheck.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTc(com.telravex.healthcheck.databinding.IncludeToolbarBinding TcObj, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change BR._all counts and sets bit 0. With 0x2 already
            // pending, the flags read 0x3 until executeBindings resets them; other field ids
            // return false.
            case com.telravex.healthcheck.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit under the lock before any binding runs, so a change recorded after this
        // point sets a new bit for a later pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions on its own views, so the only work is running tc's
        // pending bindings.
        executeBindingsOn(tc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tc
        flag 1 (0x2L): null
        flag mapping end*/
}
