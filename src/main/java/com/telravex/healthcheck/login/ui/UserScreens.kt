package com.telravex.healthcheck.login.ui

import android.app.DatePickerDialog
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.showToast
import com.telravex.healthcheck.login.vm.UserViewModel
import java.util.Locale

/** Shows the view model's loading as the loading popup and its messages as toasts. */
fun BaseActivity<*>.showStatusOf(vm: UserViewModel) {
    vm.loading.observe(this) {
        if (it) loadingView.show() else if (loadingView.isShow) loadingView.dismiss()
    }
    vm.status.observe(this) {
        if (it.isNotEmpty()) showToast(it)
    }
}

/** Disables the view for the 60 s before another code may be asked for, showing the seconds left. */
fun TextView.countDownCode(): CountDownTimer = object : CountDownTimer(60_500, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        isEnabled = false
        text = context.getString(R.string.already_send, millisUntilFinished / 1000)
    }

    override fun onFinish() {
        text = context.getString(R.string.get_verify_code)
        isEnabled = true
    }
}.start()

/**
 * The member form of activity_input_info and activity_new_member. The radio buttons' order gives the
 * values: sex 0 male, 1 female; relationship 0 self, 1 father, 2 mother, 3 spouse, 4 other.
 */
class MemberForm(
    private val activity: AppCompatActivity,
    private val name: EditText,
    private val sex: RadioGroup,
    private val birthday: TextView,
    private val relationship: RadioGroup
) {
    init {
        birthday.setOnClickListener {
            DatePickerDialog(activity, { _, y, m, d ->
                birthday.text = String.format(Locale.US, "%d-%02d-%02d", y, m + 1, d)
            }, 1990, 0, 1).apply {
                datePicker.maxDate = System.currentTimeMillis()
            }.show()
        }
    }

    fun submit(vm: UserViewModel, done: () -> Unit) {
        val userName = name.text.toString().trim()
        val sexValue = sex.checkedIndex()
        val relation = relationship.checkedIndex()
        if (userName.isEmpty() || sexValue < 0 || relation < 0 || birthday.text.isEmpty()) {
            activity.showToast(activity.getString(R.string.please_complete_info))
            return
        }
        vm.addSubAccount(userName, sexValue, birthday.text.toString(), relation, done)
    }

    private fun RadioGroup.checkedIndex() = indexOfChild(findViewById<View>(checkedRadioButtonId))
}
