/*
 * Fills each label of the report layout with placeholder content. Format strings get an empty
 * argument, heart-rate fields show 0 through bmp_data, and value fields are set to empty text. No
 * report data is read.
 */
package com.telravex.healthcheck.mine.activity

import com.gyf.immersionbar.ImmersionBar
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.databinding.ActivityReportyBinding

class ReportActivity : BaseActivity<ActivityReportyBinding>() {
    override fun getLayoutId() = R.layout.activity_reporty

    override fun init() {
        ImmersionBar.with(this).init()
        initData()
    }

    private fun initData() {
        binding.name.text = ""
        // Each of these string resources takes one argument. Passing "" leaves just the label text
        // with nothing after it.
        binding.reportTime.text = getString(R.string.report_create_time,"")
        binding.tempWareTime.text = getString(R.string.temp_wear_time,"")
        binding.ecgWareTime.text = getString(R.string.ecg_wear_time,"")
        binding.o2WareTime.text = getString(R.string.o2_wear_time,"")
        binding.bpMeasureTime.text = getString(R.string.bp_measure_time,"")

        // bmp_data formats a number, so these heart-rate fields read as zero rather than blank.
        binding.ahrValue.text = getString(R.string.bmp_data,0)
        binding.hbValue.text = ""
        binding.hrStatusValue.text = ""
        binding.fhrValue.text = getString(R.string.bmp_data,0)
        binding.lhrValue.text = getString(R.string.bmp_data,0)

        binding.aTempValue.text = ""
        binding.hightTempValue.text = ""
        binding.lowestTempValue.text = ""

        binding.aO2Value.text = ""
        binding.hightO2Value.text = ""
        binding.lowestO2Value.text = ""

        binding.bpRangeValue.text = ""
        binding.abpValue.text = ""

    }
}
