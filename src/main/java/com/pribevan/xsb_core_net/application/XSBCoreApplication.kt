/*
 * Makes itself reachable through getInstance once onCreate runs, and registers lifecycle callbacks
 * that keep AppManager current. Created and resumed activities move to the end of AppManager's
 * list, and destroyed ones leave it. Tenant values come from the manifest's application meta-data,
 * read anew on every call, while the current tenant prefers a switched id kept by
 * SharedPreferencesUtil. The account lives only in memory and is lost when the process ends.
 */
package com.pribevan.xsb_core_net.application

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import com.pribevan.mvp.utils.AppManager
import com.zjrb.passport.util.SharedPreferencesUtil

/**
 * The application: tenant settings from the manifest's meta-data, the current tenant, and the
 * signed-in account (none unless one is set).
 */
open class XSBCoreApplication : Application() {

    /** The signed-in account; only its phone number is read. */
    class Account(var phone_number: String? = null)

    private var account: Account? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that SPUtil, the network cache and other getInstance users work from
        // here on; calling getInstance earlier throws UninitializedPropertyAccessException.
        instance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AppManager.getAppManager().addActivity(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                AppManager.getAppManager().addActivity(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                AppManager.getAppManager().removeActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** The current tenant: the one switched to, else the configured one. */
    fun getTENANT_ID(): String {
        val switched = SharedPreferencesUtil.b().d("switch_tenant_id")
        return if (!switched.isNullOrEmpty()) switched else getMetaValueConfig_TENANT_ID()
    }

    /**
     * An empty string when the manifest lacks TENANT_ID.
     */
    fun getMetaValueConfig_TENANT_ID(): String = metaValue("TENANT_ID")

    fun getBaseTenantId(): String = metaValue("BASE_TENANT_ID")

    /**
     * A missing VERSION_CODE reads as an empty string, which makes toInt throw
     * NumberFormatException.
     */
    fun getMetaValueConfig_VersionCode(): Int = metaValue("VERSION_CODE").toInt()

    fun isLogin(): Boolean = account != null

    /**
     * Throws NullPointerException when no one is signed in; check isLogin first.
     */
    fun getAccount(): Account = account!!

    fun setAccount(account: Account?) {
        this.account = account
    }

    // aapt stores a number such as "1" as an int, so the value is read as any type.
    private fun metaValue(name: String): String =
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData?.get(name)?.toString() ?: ""

    companion object {
        private lateinit var instance: XSBCoreApplication

        @JvmStatic
        fun getInstance(): XSBCoreApplication = instance
    }
}
