/*
 * Reacts to a permission result by cancelling the chooser on denial, or by building a get-content
 * intent from the MIME types and the multiple flag and launching it.
 */
package com.dravator.client

import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.dravator.client.ui.fragment.AbsBaseFragment

class FileChooserPermissionCallback(
    private val callback: ValueCallback<Array<Uri>>?,
    private val fragment: AbsBaseFragment,
    private val allowMultiple: Boolean,
    private val mimeTypes: Array<String>?
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(permMap: Map<String, Boolean>) {
        if (permMap.containsValue(false)) {
            cancelFileChooser(callback)
        } else {
            val fileChooserIntent = createGetContentIntent(mimeTypes, allowMultiple)
            // The handler is stored on the fragment before the launch below, pairing it with this
            // intent.
            fragment.takePictureBack = FileChooserResultCallback(callback)
            fragment.takePictureLauncher.launch(fileChooserIntent)
        }
    }
}
