/*
 * Reacts to a video permission result by cancelling the chooser on denial, or by creating a video
 * Uri, storing a matching result handler on the fragment and launching capture.
 */
package com.dravator.client

import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.dravator.client.ui.fragment.AbsBaseFragment

class VideoPermissionCallback(
    private val callback: ValueCallback<Array<Uri>>?,
    private val fragment: AbsBaseFragment
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(permMap: Map<String, Boolean>) {
        if (permMap.containsValue(false)) {
            cancelFileChooser(callback)
        } else {
            val context = fragment.requireContext()
            val videoUri = createVideoUri(context)
            val videoCaptureIntent = createVideoCaptureIntent(videoUri)
            // The same videoUri is given to both the intent and the handler, and the handler
            // reports that Uri on success.
            fragment.takePictureBack = VideoCaptureResultCallback(callback, videoUri)
            fragment.takePictureLauncher.launch(videoCaptureIntent)
        }
    }
}
