/*
 * Reads and writes booleans and strings in the application's private "passport_sp" file, saving
 * writes asynchronously through apply.
 */
package com.zjrb.passport.util

import android.content.Context
import android.content.SharedPreferences
import com.pribevan.xsb_core_net.application.XSBCoreApplication

/**
 * Stand-in for the outside sign-in SDK's preference helper, which is not served: the members the
 * app calls, over one SharedPreferences file of the application.
 */
class SharedPreferencesUtil private constructor() {

    private val sp: SharedPreferences
        get() = XSBCoreApplication.getInstance().getSharedPreferences("passport_sp", Context.MODE_PRIVATE)

    fun a(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun j(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun d(key: String): String? = sp.getString(key, null)

    fun l(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    companion object {
        private val util = SharedPreferencesUtil()

        @JvmStatic
        fun b(): SharedPreferencesUtil = util
    }
}
