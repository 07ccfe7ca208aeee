/*
 * Gets one position fix after making sure both location permissions are held.
 * checkPermissionsWithDialog locates at once when nothing is missing. Otherwise it shows an
 * explanation dialog and requests just the missing permissions, and it locates only if every one
 * comes back granted. One lazily built AMapLocationClient is reused for all fixes, and only fixes
 * with error code 0 reach the event bus.
 */
package com.pribevan.mvp.location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.dravator.zxing.PermissionApplyInformDialog
import com.jxrmdn.base.utils.EventBusUtils

/**
 * Location permission and the AMap location client: each located position is posted on the
 * "location_change" event.
 */
object LocationUtils {

    private val PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Built from the application context and kept for the life of the process, shared by every
     * call.
     */
    private var client: AMapLocationClient? = null

    /**
     * Asks for the missing location permissions, explaining why while the request is open (the
     * request is keyed by [tag] in the activity's result registry); once granted, locates once.
     */
    fun checkPermissionsWithDialog(activity: Activity, tag: String) {
        val missing = PERMISSIONS.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            startLocation(activity)
            return
        }
        val dialog = PermissionApplyInformDialog(activity, "应用权限使用说明", "应用获取您的位置权限用于推荐您所在地的站点")
        dialog.show()
        // Callers must pass a ComponentActivity; any other Activity makes this cast throw.
        val registry = (activity as ComponentActivity).activityResultRegistry
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // Registered without a lifecycle owner, so the entry stays until it is unregistered, which
        // the callback does on its first result.
        launcher = registry.register(tag, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            dialog.dismiss()
            // An empty result is a request that was cancelled, not a grant.
            if (result.isNotEmpty() && !result.containsValue(false)) startLocation(activity)
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun startLocation(activity: Activity) {
        val context = activity.applicationContext
        if (client == null) {
            // The AMap client refuses to start until the privacy notice is marked shown and agreed.
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
            client = AMapLocationClient(context).apply {
                // Each startLocation then yields a single fix and stops.
                setLocationOption(AMapLocationClientOption().setOnceLocation(true))
                setLocationListener { location: AMapLocation? ->
                    if (location != null && location.errorCode == 0) {
                        EventBusUtils.get("location_change", AMapLocation::class.java).post(location)
                    }
                }
            }
        }
        // Runs on every call, so each granted check asks for a fresh fix.
        client?.startLocation()
    }
}
