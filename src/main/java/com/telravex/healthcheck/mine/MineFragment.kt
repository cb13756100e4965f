/*
 * Builds the profile screen: it binds two view models to the layout, shows the stored current
 * user's avatar and name, lists equipment horizontally and routes taps to per-device activities.
 * init wires the bottom buttons, reads the user as JSON from shared preferences, creates the
 * equipment adapter, then asks the equipment view model to load the device list. After that, any
 * emission from the current-device holders in BleManager, BeltManager and DeviceManager (ECG, O2,
 * BP) triggers the same reload. A member tap opens a history screen and passes that member's
 * fields as extras.
 */
package com.telravex.healthcheck.mine

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseFragment
import com.telravex.healthcheck.base.ItemNavigator
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.turnTo
import com.telravex.healthcheck.databinding.FragmentMineBinding
import com.telravex.healthcheck.login.vm.EquipmentViewModel
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.mine.activity.BleTempVerActivity
import com.telravex.healthcheck.mine.activity.BpVerActivity
import com.telravex.healthcheck.mine.activity.ECGVerActivity
import com.telravex.healthcheck.mine.activity.O2VerActivity
import com.telravex.healthcheck.mine.activity.SettingActivity
import com.telravex.healthcheck.mine.activity.UserHistoryActivity
import com.telravex.healthcheck.mine.adapter.EquipmentMangeAdapter
import com.telravex.healthcheck.mine.bean.EquipmentManageBean
import com.telravex.healthcheck.mine.bean.MemberBean
import com.telravex.healthcheck.util.BeltManager
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.util.DeviceManager
import com.telravex.healthcheck.view.BottomCallDialog

class MineFragment : BaseFragment<FragmentMineBinding>(), ItemNavigator<MemberBean> {
    private val vm: UserViewModel by viewModels()
    private val eqVm: EquipmentViewModel by viewModels()
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    private lateinit var eqAdapter: EquipmentMangeAdapter

    override fun init(view: View) {
        ImmersionBar.with(this).init()
        with(fmBinding){
            this.vm = this@MineFragment.vm
            this.eqVm = this@MineFragment.eqVm
            // Binding to the view lifecycle lets LiveData expressions in the layout update only
            // while this fragment's view exists.
            this.lifecycleOwner = viewLifecycleOwner
        }

        initBottomClickListener()
        // When no user is stored, the empty default is filtered out, so nothing is parsed and the
        // avatar and name keep their layout values.
        context?.getValueFromSp(key = "current_user", default = "")?.takeIf { it.isNotEmpty() }?.let { str ->
            val bean = Gson().fromJson(str, MemberBean::class.java)
            // Only sex 0 selects the man icon; any other value, including unexpected ones, shows
            // the woman icon.
            if (bean.sex == 0) {
                fmBinding.userImg.load(R.drawable.icon_man) {
                    // Disabling hardware bitmaps keeps the decoded image software-backed, so its
                    // pixels stay readable for software drawing.
                    allowHardware(false)
                }
            } else {
                fmBinding.userImg.load(R.drawable.icon_woman) {
                    allowHardware(false)
                }
            }
            fmBinding.userName.text = bean.userName
        }

        showEquipmentList()

        // This is the first load; observers registered next also fire at once for any holder that
        // already has a value, which triggers further reloads.
        eqVm.getMineDeviceList()

        observerDeviceStatus()
    }

    private fun observerDeviceStatus() {
        // Each holder below runs the same reload, so the list follows whichever device type
        // connects or changes.
        BleManager.currentDevice.observe(this){
            eqVm.getMineDeviceList()
        }

        DeviceManager.currentEcgDevice.observe(this){
            eqVm.getMineDeviceList()
        }

        DeviceManager.currentO2Device.observe(this){
            eqVm.getMineDeviceList()
        }
        DeviceManager.currentBPDevice.observe(this){
            eqVm.getMineDeviceList()
        }

        BeltManager.currentDevice.observe(this){
            eqVm.getMineDeviceList()
        }
    }

    private fun initBottomClickListener(){
        fmBinding.systemSetting.setOnClickListener {
            goSystemSetting()
        }
        fmBinding.contactService.setOnClickListener {
            showBottomCallDialog()
        }
    }

    private fun showBottomCallDialog() {
        XPopup.Builder(requireContext()).
                asCustom(BottomCallDialog(requireContext(), "0000-00000000")).show()
    }

    private fun goSystemSetting(){
        (context as AppCompatActivity?)?.turnTo(SettingActivity::class.java)
    }

    private fun showEquipmentList() {
        // The click lambda hands every tapped item to dealEquipmentClick.
        eqAdapter = EquipmentMangeAdapter(true) {
            dealEquipmentClick(it)
        }
        fmBinding.equipmentRv.apply {
            layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
            adapter = eqAdapter
        }
    }

    /**
     * Ids 0 to 3 map to the temperature, ECG, O2 and BP screens; for example, id 2 opens
     * O2VerActivity, and any other id does nothing. A null context skips navigation, and both cast
     * forms need the host to be an AppCompatActivity.
     */
    private fun dealEquipmentClick(item: EquipmentManageBean) {
        if (item.id == 0) {
            (context as AppCompatActivity?)?.turnTo(BleTempVerActivity::class.java)
        }
        if (item.id == 1) {
            (context as AppCompatActivity?)?.turnTo(ECGVerActivity::class.java)

        }
        if (item.id == 2) {
            (context as AppCompatActivity?)?.turnTo(O2VerActivity::class.java)

        }
        // This branch starts the activity with a plain Intent instead of turnTo, so no extras are
        // attached.
        if (item.id == 3) {
            context?.let {
                val activity = it as AppCompatActivity
                activity.startActivity(Intent(activity, BpVerActivity::class.java))
            }
        }
    }

    /**
     * Sends relationship, id, name and sex under those bundle keys for the history screen to read
     * back.
     */
    override fun itemClick(item: MemberBean) {
        (context as AppCompatActivity?)?.turnTo(UserHistoryActivity::class.java, data = {
            bundleOf(
                "relationship" to  item.relationship,
                "id" to  item.id,
                "name" to  item.userName,
                "sex" to  item.sex
            )
        })
    }

    companion object {
        val TAG = MineFragment::class.java.simpleName
        /**
         * Returns a new fragment with no arguments; all state is loaded in init.
         */
        fun getInstance(): MineFragment {
            return MineFragment()
        }
    }

}
