/*
 * Forwards info messages straight to android.util.Log with the given tag.
 */
package com.pribevan.utils

import android.util.Log

object LogUtils {

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
