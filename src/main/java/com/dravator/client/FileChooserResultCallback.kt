/*
 * Turns a chooser activity result into a Uri array for the callback, and cancels when the result
 * carries no data.
 */
package com.dravator.client

import android.net.Uri
import androidx.activity.result.ActivityResult
import com.tencent.smtt.sdk.ValueCallback

/**
 * FileChooser回调
 *
 */
class FileChooserResultCallback(
    private val callback: ValueCallback<Array<Uri>>?
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        // Only missing data counts as a cancel; the result code is not checked.
        if (result.data != null) {
            callback?.let {
                val uriArray = try {
                    // dataString takes precedence: a single pick gives one Uri, clipData with 3
                    // items gives 3 Uris, and neither gives an empty array.
                    when {
                        result.data!!.dataString != null -> arrayOf(Uri.parse(result.data!!.dataString))
                        result.data!!.clipData != null -> {
                            val clipData = result.data!!.clipData!!
                            Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                        }
                        else -> arrayOf<Uri>()
                    }
                } catch (e: Exception) {
                    arrayOf<Uri>()
                }
                it.onReceiveValue(uriArray)
            }
        } else {
            // 取消
            cancelFileChooser(callback)
        }
    }
}
