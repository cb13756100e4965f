/*
 * A lazily created, process-wide list of live activities. Callers add activities on creation and
 * remove them on destruction. The finish methods then close all of them, or all but one class.
 */
package com.telravex.healthcheck.base

import android.app.Activity

/**
 * Keeps the created activities so that a login or a logout can close the others.
 */
class ActivityStackManager private constructor() {
    private val activities = ArrayList<Activity>()

    fun onCreated(activity: Activity) {
        activities.add(activity)
    }

    fun onDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAllActivities() {
        // Iterates over a copy, so removals through onDestroyed cannot disturb the loop.
        activities.toList().forEach { it.finish() }
    }

    fun finishAllActivities(keep: Class<*>) {
        // Compares exact classes, so a subclass of keep is still finished. filter builds its own
        // list before finishing.
        activities.filter { it.javaClass != keep }.forEach { it.finish() }
    }

    companion object {
        @get:JvmName("stack")
        val instance: ActivityStackManager by lazy { ActivityStackManager() }

        fun getInstance(): ActivityStackManager? = instance
    }
}
