/*
 * API 33 (TIRAMISU) and later ask for the image and video media permissions, while older versions
 * ask for external storage read and write.
 */
package com.dravator.client

import android.Manifest
import android.os.Build

/** The permissions that reading the user's files takes on the running SDK level. */
object StoragePermissions {
    fun requiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
}
