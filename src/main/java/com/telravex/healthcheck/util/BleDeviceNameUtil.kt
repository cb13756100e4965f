/*
 * Scans a record of length-type-data entries and returns the data of the first entry whose type
 * matches, decoded as UTF-8, or null.
 */
package com.telravex.healthcheck.util

object BleDeviceNameUtil {

    fun getBleDeviceName(type: Int, record: ByteArray): String? {
        var result: ByteArray? = null
        var i = 0
        while (i < record.size) {
            val length = record[i].toInt() and 0xFF
            if (i + 1 >= record.size) break
            val entryType = record[i + 1].toInt() and 0xFF

            // Parsing stops at a zero length, or when the entry's end index i+length+1 exceeds 62
            // or reaches the record's end. For example, [3, 5, 'A', 'B'] with type 5 yields "AB".
            if (!(i + length + 1 > 62 || length == 0 || i + length >= record.size)) {
                if (type == entryType) {
                    result = ByteArray(length - 1)
                    if (result.isNotEmpty()) {
                        for (j in 0 until length - 1){
                            result[j] = record[i+2+j]
                        }
                    }
                    break
                } else {
                    i += length + 1
                }
            } else {
                break
            }
        }
        return result?.let { String(it) }
    }
}
