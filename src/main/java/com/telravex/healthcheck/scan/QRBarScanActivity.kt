package com.telravex.healthcheck.scan

import android.content.Intent
import camera.CameraSource
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.gyf.immersionbar.ImmersionBar
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.databinding.ActivityQrBarScanBinding

/**
 * Decodes the camera's frames until one holds a code, then finishes with result 100 and the text in "SCAN_RESULT".
 */
class QRBarScanActivity : BaseActivity<ActivityQrBarScanBinding>(), CameraSource.FrameCallback {
    private val reader = MultiFormatReader()
    private var camera: CameraSource? = null

    override fun getLayoutId(): Int = R.layout.activity_qr_bar_scan

    override fun init() {
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        camera = CameraSource.open(this)
    }

    override fun onPause() {
        super.onPause()
        camera?.close()
        camera = null
    }

    override fun onFrame(data: ByteArray, width: Int, height: Int) {
        if (isFinishing) return
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        val text = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            return
        } finally {
            reader.reset()
        }
        setResult(RESULT_CODE, Intent().putExtra("SCAN_RESULT", text))
        finish()
    }

    companion object {
        const val RESULT_CODE = 100
    }
}
