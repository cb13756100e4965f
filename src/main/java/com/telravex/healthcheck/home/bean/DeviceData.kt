/*
 * Payloads that pair a Device with a value map or with a lead-on state.
 */
package com.telravex.healthcheck.home.bean

import com.brirotro.sdk.model.Device

class BloodO2Data(val device: Device, val map: MutableMap<String, Any>)

class EcgLeadBean(val device: Device, val leadOn: Boolean)
