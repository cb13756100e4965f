/*
 * Feeds synthetic camera frames into the scan activity and checks it finishes only once a frame
 * holds a QR code. Each frame has one byte per pixel of a 240 by 240 image and is passed to
 * CameraSource.feed. Then the main looper is drained so the result handling posted there runs.
 */
package com.telravex.healthcheck.scan

import android.os.Looper
import camera.CameraSource
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QRBarScanActivityTest {
    private val size = 240

    private fun feed(frame: ByteArray) {
        assertTrue(CameraSource.feed(frame, size, size))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scansUntilAFrameHoldsACodeThenReturnsIt() {
        val activity = Robolectric.buildActivity(QRBarScanActivity::class.java).setup().get()
        // Every byte is -1, that is 255, giving a uniform frame with no code, so the activity must
        // keep scanning.
        feed(ByteArray(size * size) { -1 })
        assertFalse(activity.isFinishing)

        val code = QRCodeWriter().encode("TP20231234", BarcodeFormat.QR_CODE, size, size)
        // BitMatrix get takes (x, y), so index it maps to column it % size and row it / size. Set
        // modules become 0 and the rest -1.
        feed(ByteArray(size * size) { if (code[it % size, it / size]) 0 else -1 })
        assertTrue(activity.isFinishing)
        // Success is reported with result code 100 and the decoded text under the SCAN_RESULT
        // extra.
        assertEquals(100, shadowOf(activity).resultCode)
        assertEquals("TP20231234", shadowOf(activity).resultIntent.getStringExtra("SCAN_RESULT"))
    }
}
