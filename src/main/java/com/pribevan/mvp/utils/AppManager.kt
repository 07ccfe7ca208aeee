/*
 * Tracks live activities, each once, with the newest created or resumed last; currentActivity
 * reads the end.
 */
package com.pribevan.mvp.utils

import android.app.Activity

/**
 * The app's live activities, fed by the application's activity callbacks; the last one created
 * or resumed is the current one.
 */
class AppManager private constructor() {

    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        // Removing first moves a known activity to the end instead of adding a duplicate.
        activities.remove(activity)
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Throws NoSuchElementException when the list is empty.
     */
    fun currentActivity(): Activity = activities.last()

    companion object {
        private val appManager = AppManager()

        @JvmStatic
        fun getAppManager(): AppManager = appManager
    }
}
