/*
 * Drives the chrome client on the main activity's web view through its file chooser and its
 * geolocation prompt. Each permission request and each started activity is answered by hand
 * through Robolectric shadows. A fake page callback records whether it was answered and with which
 * Uris, so a null answer can be told apart from no answer at all. The steps must come in order:
 * open the chooser, answer the permission request, then answer the picker or camera activity it
 * starts. Both answer helpers idle the main looper before and after, so posted work has landed by
 * the time they return.
 */
package com.dravator.client

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.dravator.zxing.PermissionApplyInformDialog
import com.melnefen.jxttn.djh.MainActivity
import com.melnefen.jxttn.djh.R
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient.FileChooserParams
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The page's file chooser and geolocation prompt, as the news screen's web view hands them on. */
@RunWith(RobolectricTestRunner::class)
class WebChromeClientTest {
    /**
     * Built when the test object is constructed, and JUnit makes a new object per test, so each
     * test gets its own started activity; closeApp destroys it.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * The client under test is the one installed on the wztb web view; the non-null assertion
     * fails at once if the layout lacks that view.
     */
    private val chrome: WebChromeClient = activity.findViewById<WebView>(R.id.wztb)!!.webChromeClient
    /**
     * Set by the page callback; tests reset it to false before a second chooser, so a later null
     * answer still counts as an answer.
     */
    private var answered = false
    /**
     * The last Uris the page received; null after a denial, a cancel or an unsupported capture.
     */
    private var uris: Array<Uri>? = null
    /**
     * Stands in for the page's callback: any answer, null included, sets answered and overwrites
     * uris.
     */
    private val page = ValueCallback<Array<Uri>> { answered = true; uris = it }

    private fun params(mode: Int, capture: Boolean, vararg types: String) = object : FileChooserParams() {
        override fun getMode() = mode
        override fun getAcceptTypes() = arrayOf(*types)
        override fun isCaptureEnabled() = capture
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent(): Intent? = null
    }

    @After
    fun closeApp() {
        // Runs the rest of the lifecycle so the activity does not outlive its test.
        controller.pause().stop().destroy()
    }

    /**
     * Runs every task queued on the main looper, which is where permission and activity results
     * are handled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Answers the pending permission request, granting all or none; returns what was asked. */
    private fun answerPermissions(grant: Boolean): List<String> {
        // Idles first, so a request the client posted has actually been made before it is read.
        idle()
        // The shadow keeps the last permission request together with its request code, so the
        // answer goes back to the same handler.
        val request = shadowOf(activity).lastRequestedPermission
        // One result is used for every permission, so a partial grant is never simulated here.
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        // Idles again, so whatever the client does with the answer, such as starting a picker or
        // answering the page, has happened before returning.
        idle()
        return request.requestedPermissions.toList()
    }

    /** Answers the started activity with a result; returns the intent that started it. */
    private fun answerActivity(resultCode: Int, data: Intent?): Intent {
        idle()
        // Takes the intent of the next activity started for a result; a second call would return
        // the one started after it.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        // Delivers the result under the request code the activity used, so it reaches the client's
        // handler.
        shadowOf(activity).receiveResult(started, resultCode, data)
        idle()
        return started
    }

    /**
     * Grants at application level, so later permission checks pass and the client asks only for
     * what is still missing.
     */
    private fun grant(vararg permissions: String) = shadowOf(activity.application).grantPermissions(*permissions)

    /**
     * Three accept types are given: a MIME wildcard, a bare extension and a full MIME type.
     * Storage permissions are asked for first.
     */
    @Test
    fun pickingSeveralFilesSendsEveryChosenUriToThePage() {
        chrome.onShowFileChooser(null, page, params(FileChooserParams.MODE_OPEN_MULTIPLE, false, "image/*", ".pdf", "application/vnd.ms-excel.sheet"))
        assertEquals(StoragePermissions.requiredPermissions().toList(), answerPermissions(true))
        val a = Uri.parse("content://docs/1")
        val b = Uri.parse("content://docs/2")
        // Two chosen files come back as clip data items, not as the intent's data.
        val picked = Intent().apply { clipData = ClipData.newRawUri("", a).apply { addItem(ClipData.Item(b)) } }
        val picker = answerActivity(Activity.RESULT_OK, picked)
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        // The extension .pdf reaches the picker as application/pdf, while the two MIME types pass
        // through unchanged and keep their order.
        assertArrayEquals(arrayOf("image/*", "application/pdf", "application/vnd.ms-excel.sheet"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        // Both Uris reach the page in the order they were picked.
        assertArrayEquals(arrayOf(a, b), uris)
    }

    @Test
    fun pickingOneFileWithoutAcceptTypesOpensAnUnfilteredPicker() {
        chrome.onShowFileChooser(null, page, params(FileChooserParams.MODE_OPEN, false))
        answerPermissions(true)
        // A single file comes back in the intent's data rather than in clip data.
        val picker = answerActivity(Activity.RESULT_OK, Intent().setData(Uri.parse("content://docs/3")))
        // The default here is true, so this passes only if the extra is present and set to false,
        // not merely absent.
        assertFalse(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
        // With no accept types, no MIME filter is added at all.
        assertNull(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        assertArrayEquals(arrayOf(Uri.parse("content://docs/3")), uris)
    }

    @Test
    fun aDenialOrACancelledPickerAnswersNull() {
        chrome.onShowFileChooser(null, page, params(FileChooserParams.MODE_OPEN, false, "image/*"))
        // A denial answers the page at once, and no picker is started.
        answerPermissions(false)
        assertTrue(answered)
        assertNull(uris)

        // Reset so the second answer is seen on its own rather than mixed up with the first.
        answered = false
        chrome.onShowFileChooser(null, page, params(FileChooserParams.MODE_OPEN, false, "image/*"))
        answerPermissions(true)
        // A cancelled picker that returns no data also answers null.
        answerActivity(Activity.RESULT_CANCELED, null)
        assertTrue(answered)
        assertNull(uris)
    }

    // One test for both captures: FileProvider caches its roots per authority, and each test has its own folders.
    @Test
    fun aPhotoAndAVideoAreTakenIntoTheAppsFileProviderUris() {
        // Capture with an image type asks only for the camera permission and starts the camera
        // instead of a file picker.
        chrome.onShowFileChooser(null, page, params(FileChooserParams.MODE_OPEN, true, "image/*"))
        assertEquals(listOf(Manifest.permission.CAMERA), answerPermissions(true))
        // The camera returns no data; the page gets the output Uri the client created, which the
        // checks below read from the start intent.
        val camera = answerActivity(Activity.RESULT_OK, null)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output Uri comes from the app's own provider authority and has a .png file name.
        assertEquals("com.melnefen.jxttn.djh.WebTakeImageProvider", photo.authority)
        assertTrue(photo.path!!.endsWith(".png"))
        assertArrayEquals(arrayOf(photo), uris)

        // The camera is granted now; a video asks only for what is still missing.
        grant(Manifest.permission.CAMERA)
        chrome.onShowFileChooser(null, page, params(FileChooserParams.MODE_OPEN, true, "video/*"))
        // Video capture also needs the microphone; with the camera already granted, only
        // RECORD_AUDIO is requested.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), answerPermissions(true))
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, answerActivity(Activity.RESULT_CANCELED, null).action)
        // The cancelled recording overwrote the photo's Uri with null.
        assertNull(uris)

        grant(Manifest.permission.RECORD_AUDIO)
        // Both permissions are now granted, so no request is made and the camera activity is
        // answered straight away.
        chrome.onShowFileChooser(null, page, params(FileChooserParams.MODE_OPEN, true, "video/*"))
        val video = answerActivity(Activity.RESULT_OK, null).getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // A video's output file ends in .mp4, while a photo's ends in .png.
        assertTrue(video.path!!.endsWith(".mp4"))
        assertArrayEquals(arrayOf(video), uris)
    }

    @Test
    fun captureWithoutAnImageOrVideoTypeAnswersNull() {
        // Three ways to lack an image or video type: no types, an empty string, and an audio type.
        for (types in listOf(arrayOf(), arrayOf(""), arrayOf("audio/*"))) {
            answered = false
            // The page is answered null immediately, with no permission request or started
            // activity to answer.
            chrome.onShowFileChooser(null, page, params(FileChooserParams.MODE_OPEN, true, *types))
            assertTrue(answered)
            assertNull(uris)
        }
    }

    @Test
    fun geolocationExplainsOnlyWhileLocationIsMissing() {
        // Each answer is recorded as its origin, allow and retain values.
        val answers = mutableListOf<Triple<String, Boolean, Boolean>>()
        val callback = GeolocationPermissionsCallback { origin, allow, retain -> answers += Triple(origin, allow, retain) }
        chrome.onGeolocationPermissionsShowPrompt("https://page", callback)
        val dialog = ShadowDialog.getLatestDialog()
        // Without location permission, the client first shows the explanation dialog and then
        // requests the permission.
        assertTrue(dialog is PermissionApplyInformDialog && dialog.isShowing)
        // Denying closes the dialog and refuses the origin without retaining the choice.
        answerPermissions(false)
        assertFalse(dialog.isShowing)
        assertEquals(listOf(Triple("https://page", false, false)), answers)

        // With both fine and coarse location granted, the prompt needs no request.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Forgets earlier dialogs, so the null check below sees only this prompt's dialog.
        ShadowDialog.reset()
        chrome.onGeolocationPermissionsShowPrompt("https://page", callback)
        // Idles so that any answer the client posted arrives before the checks.
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        // The origin is allowed now, but the choice is still not retained.
        assertEquals(Triple("https://page", true, false), answers.last())
    }
}
