/*
 * Registers two result launchers while the fragment is constructed, each forwarding its result to
 * a replaceable callback set by whoever launches next. A result that arrives with no callback set
 * is dropped. bindWebView connects a web view's file chooser to handleFileChooser and its
 * geolocation prompt to requestLocationPermission.
 */
package com.dravator.client.ui.fragment

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dravator.client.handleFileChooser
import com.dravator.client.requestLocationPermission
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * The app's base fragment. A page's file chooser and permission requests run through its two launchers:
 * each caller stores the callback for the next result, then launches.
 */
open class AbsBaseFragment : Fragment() {

    var takePictureBack: ((ActivityResult) -> Unit)? = null
    /**
     * The launcher is registered in a property initializer because registerForActivityResult must
     * be called before the fragment is created.
     */
    val takePictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        takePictureBack?.invoke(it)
    }

    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null
    val pmsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        pmsCallBack?.invoke(it)
    }

    /** Hands the page's file chooser and geolocation prompt to this fragment. */
    fun bindWebView(webView: WebView) {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                handleFileChooser(this@AbsBaseFragment, filePathCallback, fileChooserParams)
                // Returning true claims the chooser, so the page's callback has to be answered
                // later.
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissionsCallback) {
                // The empty onRefuse means a refusal does nothing beyond answering the page.
                requestLocationPermission(this@AbsBaseFragment, origin, callback) {}
            }
        }
    }
}
