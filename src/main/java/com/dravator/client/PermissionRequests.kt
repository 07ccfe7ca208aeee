/*
 * Starts runtime-permission requests on an AbsBaseFragment through its one shared launcher. Each
 * function stores its handler in pmsCallBack, wrapped in PermissionResultAdapter, before
 * launching. The launcher's result goes to whatever handler is stored when it arrives, so a second
 * request made before the first answers takes over pmsCallBack.
 */
package com.dravator.client

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dravator.client.ui.fragment.AbsBaseFragment

fun AbsBaseFragment.requestFilePermissions(
    granted: FileChooserPermissionCallback
) {
    // The result callback is stored before the request is launched.
    pmsCallBack = PermissionResultAdapter(granted)
    // The permissions come from StoragePermissions and differ by SDK level.
    pmsLauncher.launch(StoragePermissions.requiredPermissions())
}

fun AbsBaseFragment.requestLocationPermissions(
    granted: (Map<String, Boolean>) -> Unit
) {
    pmsCallBack = PermissionResultAdapter(granted)
    val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    // Both permissions are asked for together, so the result map has one entry for each.
    pmsLauncher.launch(permissions)
}

fun AbsBaseFragment.requestCameraPermission(
    granted: CameraPermissionCallback
) {
    pmsCallBack = PermissionResultAdapter(granted)
    pmsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
}

fun AbsBaseFragment.requestCameraAndAudioPermissions(
    granted: VideoPermissionCallback
) {
    val perms = arrayListOf<String>()
    // Only permissions not yet granted are requested. When both are already granted, no request is
    // launched.
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
        perms.add(Manifest.permission.RECORD_AUDIO)
    }
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        // For example, audio already held and camera not gives [CAMERA], so the result map holds
        // only the CAMERA key.
        perms.add(Manifest.permission.CAMERA)
    }

    // The single true entry lets VideoPermissionCallback's containsValue(false) check pass without
    // a system request.
    if (perms.isEmpty()) {
        // Everything is already granted, report success directly
        granted.invoke(hashMapOf("" to true))
    } else {
        pmsCallBack = PermissionResultAdapter(granted)
        pmsLauncher.launch(perms.toTypedArray())
    }
}
