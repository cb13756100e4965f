/*
 * Builds the fragment_mine binding and keeps equipmentRv in step with the equipment model's device
 * list. setEqVm stores the model, sets a dirty bit and requests a rebind. executeBindings then
 * calls eqVm.getMyDeviceList(), registers that LiveData in observed slot 0, and passes its current
 * value to RecyclerViewDataBinding.bindData. Later LiveData updates arrive through onFieldChange,
 * which sets bit 0x1 so the next pass binds the new list. The user model is only stored.
 */
package com.telravex.healthcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telravex.healthcheck.BR;
import com.telravex.healthcheck.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids start at 2 because slot 0 is the root and slot 1 is equipmentRv, which is found by
        // its binding tag rather than by this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgView, 2);
        sViewsWithIds.put(R.id.userImg, 3);
        sViewsWithIds.put(R.id.userName, 4);
        sViewsWithIds.put(R.id.equipLayout, 5);
        sViewsWithIds.put(R.id.lineView3, 6);
        sViewsWithIds.put(R.id.equipmentManage, 7);
        sViewsWithIds.put(R.id.helpLayout, 8);
        sViewsWithIds.put(R.id.lineView4, 9);
        sViewsWithIds.put(R.id.other, 10);
        sViewsWithIds.put(R.id.systemSetting, 11);
        sViewsWithIds.put(R.id.contactService, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, equipmentRv and the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 allocates one observed-field slot, used as index 0 by updateLiveDataRegistration.
        // The view casts follow the superclass parameter order; for example, bindings[1] becomes
        // equipmentRv.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
                , (com.dingjianlun.circleimageview.CircleImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Clears the binding tag on the list now that mapping has found it.
        this.equipmentRv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is set only here and lies inside the 0xd mask, so the pass after construction
            // reads the list even with no model; in that case it binds null.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR id picks the setter; the casts throw ClassCastException if the model type does
        // not match the id.
        if (BR.vm == variableId) {
            setVm((com.telravex.healthcheck.login.vm.UserViewModel) variable);
        }
        else if (BR.eqVm == variableId) {
            setEqVm((com.telravex.healthcheck.login.vm.EquipmentViewModel) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telravex.healthcheck.login.vm.UserViewModel Vm) {
        // Only stores the model: no dirty bit, notification or rebind follows, and executeBindings
        // never reads mVm.
        this.mVm = Vm;
    }

    @Override
    public void setEqVm(@Nullable com.telravex.healthcheck.login.vm.EquipmentViewModel EqVm) {
        this.mEqVm = EqVm;
        synchronized (this) {
            // Bit 0x4 records a model change and is part of the 0xd mask that executeBindings
            // checks.
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners that eqVm changed.
        notifyPropertyChanged(BR.eqVm);
        // Schedules executeBindings, which calls getMyDeviceList on the new model and moves the
        // LiveData registration to it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered in executeBindings; any other slot
                // returns false.
                return onChangeEqVmMyDeviceList((androidx.lifecycle.MutableLiveData<java.util.List<com.telravex.healthcheck.mine.bean.EquipmentManageBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEqVmMyDeviceList(androidx.lifecycle.MutableLiveData<java.util.List<com.telravex.healthcheck.mine.bean.EquipmentManageBean>> EqVmMyDeviceList, int fieldId) {
        // BR._all means the LiveData value itself changed. Other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 marks the list value as stale; returning true lets the library
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.telravex.healthcheck.mine.bean.EquipmentManageBean> eqVmMyDeviceListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.telravex.healthcheck.mine.bean.EquipmentManageBean>> eqVmMyDeviceList = null;
        com.telravex.healthcheck.login.vm.EquipmentViewModel eqVm = mEqVm;

        // 0xd is 0x1 | 0x4 | 0x8, so a list update, a new eqVm or invalidateAll each rebind the
        // list, while 0x2 alone would not. After setEqVm, for example, the flags are 0x4, and 0x4
        // & 0xd = 0x4, so the list is read.
        if ((dirtyFlags & 0xdL) != 0) {



                if (eqVm != null) {
                    // read eqVm.myDeviceList
                    eqVmMyDeviceList = eqVm.getMyDeviceList();
                }
                // Runs even when eqVm is null: registering null drops the observer on any earlier
                // list, so that list's updates stop marking this binding dirty.
                updateLiveDataRegistration(0, eqVmMyDeviceList);


                // The value itself may still be null if the LiveData has not been given one.
                if (eqVmMyDeviceList != null) {
                    // read eqVm.myDeviceList.getValue()
                    eqVmMyDeviceListGetValue = eqVmMyDeviceList.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when there is no model, no list or no value yet.
            com.telravex.healthcheck.util.RecyclerViewDataBinding.bindData(this.equipmentRv, eqVmMyDeviceListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
