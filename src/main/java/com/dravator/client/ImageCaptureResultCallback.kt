/*
 * Delivers the Uri chosen before the photo capture when the capture returns RESULT_OK, and cancels
 * the chooser for any other result code.
 */
package com.dravator.client

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.tencent.smtt.sdk.ValueCallback

/**
 * 拍照回调
 *
 */
class ImageCaptureResultCallback(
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
