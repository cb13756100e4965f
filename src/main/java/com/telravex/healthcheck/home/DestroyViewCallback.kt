/*
 * Callback implementation that overrides nothing, so every call gets the default behaviour of
 * Callback itself.
 */
package com.telravex.healthcheck.home

import com.brirotro.sdk.Callback

class DestroyViewCallback : Callback {

}
