/*
 * Writes strings to the private "sp_util_mmkv" file, which is separate from SPUtil's, through the
 * single instance that get() returns.
 */
package com.pribevan.mvp.utils

import android.content.Context
import com.pribevan.xsb_core_net.application.XSBCoreApplication

/**
 * Stand-in for the MMKV-backed store: MMKV's native library does not load on the JVM, so this
 * stands over one SharedPreferences file.
 */
class SPUtil_MMKV private constructor() {

    /**
     * Needs XSBCoreApplication.onCreate to have run first; a null value removes the key, and apply
     * writes in the background.
     */
    fun put(key: String, value: String?) {
        XSBCoreApplication.getInstance().getSharedPreferences("sp_util_mmkv", Context.MODE_PRIVATE)
            .edit().putString(key, value).apply()
    }

    companion object {
        private val spUtil = SPUtil_MMKV()

        @JvmStatic
        fun get(): SPUtil_MMKV = spUtil
    }
}
