/*
 * Exposes a loading flag and a message as LiveData for observers; nothing in this class sets
 * either.
 */
package com.telravex.healthcheck.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class SleepBeltViewModel(application: Application) : AndroidViewModel(application) {
    val loading = MutableLiveData<Boolean>()
    val msg = MutableLiveData<String>()
}
