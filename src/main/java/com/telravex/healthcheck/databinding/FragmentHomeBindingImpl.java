package com.telravex.healthcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telravex.healthcheck.R;

/**
 * Binds R.layout.fragment_home. It has no variables and no expressions, so rebinding only resets
 * the dirty flag.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers for views with ids. Slot 0 is the root, held as mboundView0, and needs no
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgView, 1);
        sViewsWithIds.put(R.id.dataLayout, 2);
        sViewsWithIds.put(R.id.guide1, 3);
        sViewsWithIds.put(R.id.guide2, 4);
        sViewsWithIds.put(R.id.bmpData, 5);
        sViewsWithIds.put(R.id.bmpTip, 6);
        sViewsWithIds.put(R.id.bmpTip2, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.line3, 10);
        sViewsWithIds.put(R.id.line4, 11);
        sViewsWithIds.put(R.id.temperatureData, 12);
        sViewsWithIds.put(R.id.temperatureTip, 13);
        sViewsWithIds.put(R.id.temperatureTip2, 14);
        sViewsWithIds.put(R.id.bloodOxygenData, 15);
        sViewsWithIds.put(R.id.bloodOxygenTip, 16);
        sViewsWithIds.put(R.id.bloodOxygenTip2, 17);
        sViewsWithIds.put(R.id.heartRateData, 18);
        sViewsWithIds.put(R.id.heartRateTip, 19);
        sViewsWithIds.put(R.id.heartRateTip2, 20);
        sViewsWithIds.put(R.id.bloodPressureData, 21);
        sViewsWithIds.put(R.id.bloodPressureTip, 22);
        sViewsWithIds.put(R.id.bloodPressureTip2, 23);
        sViewsWithIds.put(R.id.bpStart, 24);
        sViewsWithIds.put(R.id.ecgView, 25);
        sViewsWithIds.put(R.id.sleepStatusImg, 26);
        sViewsWithIds.put(R.id.userLayout, 27);
        sViewsWithIds.put(R.id.highlightNameImg, 28);
        sViewsWithIds.put(R.id.userImg, 29);
        sViewsWithIds.put(R.id.userName, 30);
        sViewsWithIds.put(R.id.add, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root plus 31 mapped ids. Must stay one above the highest slot number, 31
        // for add.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the FragmentHomeBinding parameters, not slot numbers. The first argument
        // is add, slot 31, and the second is bgView, slot 1.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.telravex.healthcheck.view.ecg.RTSEcgView) bindings[25]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (com.dingjianlun.circleimageview.CircleImageView) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        );
        // The root has no field in the base class, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single bit used by this binding. It replaces the all-ones starting value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views to update. Clearing flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
