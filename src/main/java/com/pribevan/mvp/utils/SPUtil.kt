/*
 * Reads and writes strings in the private "sp_util" preferences file through the one instance that
 * get() returns.
 */
package com.pribevan.mvp.utils

import android.content.Context
import android.content.SharedPreferences
import com.pribevan.xsb_core_net.application.XSBCoreApplication

/**
 * The app's key-value store over one SharedPreferences file.
 */
class SPUtil private constructor() {

    /**
     * Looked up on every access, so XSBCoreApplication.onCreate must have run first.
     */
    private val sp: SharedPreferences
        get() = XSBCoreApplication.getInstance().getSharedPreferences("sp_util", Context.MODE_PRIVATE)

    /**
     * Absent keys give null.
     */
    fun getString(key: String): String? = sp.getString(key, null)

    fun put(key: String, value: String?) {
        // apply writes in the background; putting null removes the key.
        sp.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }

    companion object {
        private val spUtil = SPUtil()

        @JvmStatic
        fun get(): SPUtil = spUtil
    }
}
