/*
 * Delivers the video Uri fixed at construction when capture returns RESULT_OK; any other result
 * code, cancellation included, cancels the chooser instead.
 */
package com.dravator.client

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.tencent.smtt.sdk.ValueCallback

class VideoCaptureResultCallback(
    private val callback: ValueCallback<Array<Uri>>?,
    private val uri: Uri
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            callback?.onReceiveValue(arrayOf(uri))
        } else {
            cancelFileChooser(callback)
        }
    }
}
