/*
 * Answers a web page's file chooser and geolocation prompt from inside an AbsBaseFragment.
 * handleFileChooser uses the page's parameters to choose between camera capture and the system
 * content picker. It asks for the permissions that path needs and hands the page's callback to the
 * matching permission callback class. cancelFileChooser answers null whenever nothing can be
 * offered. createImageUri and createVideoUri name a fresh file and turn it into a URI that the
 * capture intents give the camera app to write into. requestLocationPermission shows an
 * explanation while the location request is open and answers the page when the result comes back.
 */
package com.dravator.client

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.dravator.client.ui.fragment.AbsBaseFragment
import com.dravator.zxing.PermissionApplyInformDialog
import java.io.File

/**
 * The explanation dialog shows only while fine or coarse location is missing. The outcome goes to
 * the geolocation callback for origin, with retain always false.
 */
fun requestLocationPermission(fragment: AbsBaseFragment, origin: String, callback: GeolocationPermissionsCallback, onRefuse: () -> Unit) {
    val show =
        ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    // The dialog is null when both permissions are already held, so the result callback's dismiss
    // does nothing.
    val dialog: Dialog? = if (show) {
        val dialog = PermissionApplyInformDialog(fragment.requireContext(), "应用权限使用说明", "应用获取您的位置权限用于获取定位信息")
        dialog.show()
        dialog
    } else null

    // The local class captures dialog, origin and callback, and dismisses the dialog on every
    // outcome.
    class LocationDialogCallback : (Map<String, Boolean>) -> Unit {
        override fun invoke(result: Map<String, Boolean>) {
            dialog?.dismiss()
            // Any denied location permission refuses origin and then runs onRefuse.
            if (result.containsValue(false)) {
                callback.invoke(origin, false, false)
                // onRefuse runs after the page already has its answer, and AbsBaseFragment passes
                // an empty one.
                onRefuse()
            } else
                callback.invoke(origin, true, false)
        }
    }

    // The request is launched even when both permissions are held, so the page is always answered
    // from the system's result. For example, FINE granted and COARSE denied gives a map with one
    // false, which refuses origin.
    fragment.requestLocationPermissions(LocationDialogCallback())
}

internal fun createVideoUri(context: Context): Uri {
    // From Q on, the app's own Movies directory is used, which can be null when external storage
    // is unavailable. Older versions use a fixed folder on shared storage.
    val externalDataPath: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path
    } else {
        // File drops the trailing separator, so this path names the same folder.
        Environment.getExternalStorageDirectory().toString() + File.separator + "WebTakeImageProvider" + File.separator
    }
    val externalDataFile = if (externalDataPath != null) {
        File(externalDataPath)
    } else {
        null
    }
    // An existing folder is left as it is, so repeated captures share it.
    externalDataFile?.mkdirs()
    // The name is the FileNamePrefixBuilder prefix plus the current millis, as
    // <prefix><millis>.mp4. A null directory leaves the name without a parent directory.
    val videoFile = File(externalDataFile, "${FileNamePrefixBuilder.create("video_")}${System.currentTimeMillis()}.mp4")
    // From N on, a file URI cannot be handed to another app, so FileProvider is used. The
    // authority, package name plus .WebTakeImageProvider, must match the declared provider.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider declares.
        FileProvider.getUriForFile(context, context.applicationContext.packageName + ".WebTakeImageProvider", videoFile)
    } else {
        Uri.fromFile(videoFile)
    }
}

internal fun handleFileChooser(
    fragment: AbsBaseFragment,
    callback: ValueCallback<Array<Uri>>?,
    fileChooserParams: WebChromeClient.FileChooserParams?
) {
    // Capture mode looks only at the first accept type. An empty list or an empty first type
    // cancels.
    if (fileChooserParams?.isCaptureEnabled == true) {
        if (fileChooserParams.acceptTypes.isEmpty()) {
            cancelFileChooser(callback)
            return
        }
        val acceptType = fileChooserParams.acceptTypes[0]
        if (acceptType.isEmpty()) {
            cancelFileChooser(callback)
            return
        }
        // Image capture needs only the camera permission, video also needs audio. image is checked
        // first.
        if (acceptType.contains("image")) {
            fragment.requestCameraPermission(CameraPermissionCallback(callback, fragment))
        } else if (acceptType.contains("video")) {
            fragment.requestCameraAndAudioPermissions(VideoPermissionCallback(callback, fragment))
        } else {
            cancelFileChooser(callback)
        }
    } else {
        // Null params mean single selection.
        val allowMultiple = (fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE)

        val acceptTypes = fileChooserParams?.acceptTypes
        if (acceptTypes != null) {
            // The list is sized to the accept list, since each entry adds exactly one MIME type in
            // the same order.
            val mimeTypes = ArrayList<String>(acceptTypes.size)
            // A file extension becomes its MIME type, any file for an unknown one
            for (acceptType in acceptTypes) {
                // For example, .jpg becomes image/jpeg, and image/png stays unchanged.
                mimeTypes.add(if (acceptType.startsWith(".")) MimeTypeMap.getSingleton().getMimeTypeFromExtension(acceptType.substring(1)) ?: "*/*" else acceptType)
            }
            if (mimeTypes.size == 1 && (mimeTypes[0].contains("image") || mimeTypes[0].contains("video"))) {
                fragment.requestFilePermissions(FileChooserPermissionCallback(callback, fragment, allowMultiple, arrayOf(mimeTypes[0])))
            } else {
                fragment.requestFilePermissions(FileChooserPermissionCallback(callback, fragment, allowMultiple, mimeTypes.toTypedArray()))
            }
        } else {
            // With no accept types, the picker gets no MIME filter.
            fragment.requestFilePermissions(FileChooserPermissionCallback(callback, fragment, allowMultiple, null))
        }
    }
}

/**
 * Because onShowFileChooser returns true, this code owns the page's callback, and every path that
 * offers no file ends here so the page still gets an answer.
 */
internal fun <T> cancelFileChooser(callback: ValueCallback<T>?) {
    // Null tells the WebView that no file was chosen.
    callback?.onReceiveValue(null)
}

fun createImageCaptureIntent(uri: Uri?): Intent {
    // The camera app writes to uri. The grant flags let it use a FileProvider URI.
    return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        // With a null uri, the camera app returns only a small bitmap in the result data instead
        // of writing a file.
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}

fun createGetContentIntent(mimeTypes: Array<String>?, allowMultiple: Boolean): Intent {
    return Intent(Intent.ACTION_GET_CONTENT).apply {
        // OPENABLE limits the picker to items that can be opened as a stream.
        addCategory(Intent.CATEGORY_OPENABLE)
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        // The broad type stays, and EXTRA_MIME_TYPES narrows it to several types at once.
        type = "*/*"
        if (!mimeTypes.isNullOrEmpty()) {
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
    }
}

internal fun createImageUri(context: Context): Uri {
    val externalDataPath: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
    } else {
        Environment.getExternalStorageDirectory().toString() + File.separator + "WebTakeImageProvider" + File.separator
    }
    val externalDataFile = if (externalDataPath != null) {
        File(externalDataPath)
    } else {
        null
    }
    externalDataFile?.mkdirs()
    // Same layout as createVideoUri, under Pictures: <prefix><millis>.png.
    val photoFile = File(externalDataFile, "${FileNamePrefixBuilder.create("img_")}${System.currentTimeMillis()}.png")
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // This is the same authority as createVideoUri, so that one provider's paths must cover
        // both the Pictures and the Movies folders.
        FileProvider.getUriForFile(context, context.applicationContext.packageName + ".WebTakeImageProvider", photoFile)
    } else {
        Uri.fromFile(photoFile)
    }
}

fun createVideoCaptureIntent(uri: Uri?): Intent {
    // Works like createImageCaptureIntent, except that the camera app records a video into uri.
    return Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
