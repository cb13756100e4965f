/*
 * Connects the inflated fragment_history views to the fields of FragmentHistoryBinding. A static
 * table gives each view id a slot, mapBindings fills an array by those slots, and the private
 * constructor casts each slot to its view type before passing it up. The binding observes zero
 * fields and stores no variables, so the dirty-flag methods only record whether a pass is pending,
 * and executeBindings clears that flag without writing to any view.
 */
package com.telravex.healthcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telravex.healthcheck.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    /**
     * Null because no included layouts are mapped; mapBindings receives it unchanged.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its index in the bindings array; indexes run from 1 to 30
     * because slot 0 holds the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineLayout, 1);
        sViewsWithIds.put(R.id.chart, 2);
        sViewsWithIds.put(R.id.equipLayout, 3);
        sViewsWithIds.put(R.id.bleLayout, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.bleTep, 6);
        sViewsWithIds.put(R.id.maxDegree, 7);
        sViewsWithIds.put(R.id.times, 8);
        sViewsWithIds.put(R.id.highTemperature, 9);
        sViewsWithIds.put(R.id.ecgStickersLayout, 10);
        sViewsWithIds.put(R.id.heartRateTip, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.heartMaxBmp, 13);
        sViewsWithIds.put(R.id.heartMinBmp, 14);
        sViewsWithIds.put(R.id.respirationRateTip, 15);
        sViewsWithIds.put(R.id.respirationMaxBmp, 16);
        sViewsWithIds.put(R.id.respirationMinBmp, 17);
        sViewsWithIds.put(R.id.oximeterLayout, 18);
        sViewsWithIds.put(R.id.oximeterTip, 19);
        sViewsWithIds.put(R.id.line3, 20);
        sViewsWithIds.put(R.id.oximeterData, 21);
        sViewsWithIds.put(R.id.oxHeartTip, 22);
        sViewsWithIds.put(R.id.oxHearMaxBmp, 23);
        sViewsWithIds.put(R.id.oxHearMinBmp, 24);
        sViewsWithIds.put(R.id.bloodPressureLayout, 25);
        sViewsWithIds.put(R.id.line4, 26);
        sViewsWithIds.put(R.id.currentPress, 27);
        sViewsWithIds.put(R.id.currentPressTip, 28);
        sViewsWithIds.put(R.id.dailyPress, 29);
        sViewsWithIds.put(R.id.dailyPressTip, 30);
    }

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length: the root at index 0 plus the 30 ids above at 1 to 30. If a view
        // is added to the table without raising this number, its index falls past the end of the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts the slot the id table gave that view. For example, chart is slot 2
        // and arrives as a LineChart, and slot 0, the root, is the ConsecutiveScrollerLayout
        // stored as scrollView. The casts must follow the superclass constructor's parameter
        // order; a wrong index throws ClassCastException or wires in the wrong view. The leading 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (com.github.mikephil.charting.charts.LineChart) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        // Clears the root's layout tag now that mapping is done; setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; with no expressions, that pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing else can mark this binding dirty; any non-zero
            // value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock its writers use. The field starts as all ones,
            // and the constructor's invalidateAll then replaces that with 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no case can match, so every change is reported as needing no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
