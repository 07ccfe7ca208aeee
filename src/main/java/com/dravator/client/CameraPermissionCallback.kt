/*
 * Reacts to a photo permission result by cancelling the chooser on denial, or by creating an image
 * Uri, storing a matching result handler on the fragment and launching capture.
 */
package com.dravator.client

import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.dravator.client.ui.fragment.AbsBaseFragment

class CameraPermissionCallback(
    private val callback: ValueCallback<Array<Uri>>?,
    private val fragment: AbsBaseFragment
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(permMap: Map<String, Boolean>) {
        // A single false entry cancels; an empty map contains no false, so it proceeds.
        if (permMap.containsValue(false)) {
            cancelFileChooser(callback)
        } else {
            val context = fragment.requireContext()
            val imageUri = createImageUri(context)
            val imageCaptureIntent = createImageCaptureIntent(imageUri)
            fragment.takePictureBack = ImageCaptureResultCallback(callback, imageUri)
            fragment.takePictureLauncher.launch(imageCaptureIntent)
        }
    }
}
