/*
 * Starts the main activity against a mock HTTP server, waits for the tenant sync and the alert
 * counters to arrive, then checks what the news fragment shows. shows() walks the decor view and
 * prints a flat summary of the visible screen. Posting to the switch channel afterwards must
 * recreate the activity.
 */
package com.melnefen.jxttn.djh

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jxrmdn.base.utils.EventBusUtils
import com.pribevan.xsb.loginregister.utils.SwitchUtils
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start, as a user opens it; it also prints what the screen shows (the README's example). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Each visible text in layout order, and the class of each other visible leaf view. */
    private fun shows(v: View): List<String> = when {
        // An invisible view hides its whole subtree.
        v.visibility != View.VISIBLE -> emptyList()
        // Checked before ViewGroup, so a view that holds text yields that text and nothing else.
        v is TextView -> listOf(v.text.toString())
        // Children are flattened in index order. A group with no children falls through to the
        // last branch and is named like a leaf, for example [FrameLayout].
        v is ViewGroup && v.childCount > 0 -> (0 until v.childCount).flatMap { shows(v.getChildAt(it)) }
        else -> listOf("[${v.javaClass.simpleName}]")
    }

    @Test
    fun startShowsTheNewsScreenSyncsTenantsOnceAndReloadsOnASwitch() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // Only the first-start tenant query and the alert call are answered; any other path
            // gets a 404.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/tenant/list?tenant_id=1" -> MockResponse().setBody(
                    """{"code":0,"data":[{"id":1,"name":"Home","location_name":"Home City","roaming_switch":1,"location_switch":1}]}""")
                "/wz/alert_data" -> MockResponse().setBody("""{"code":0,"data":{"allnum_bj":3,"allnum_rep":9}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Set before the activity is built, so its first requests go to the mock server.
        CreateTaskFactory.baseUrl = server.url("/").toString()
        // Forces the start to run the one-time tenant sync.
        SwitchUtils.firstSync = true
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s until the sync is done and both requests have arrived; idling lets
        // replies posted to the main thread run. A timeout does not fail here, but the assertions
        // below will.
        while ((SwitchUtils.firstSync || server.requestCount < 2) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A short pause and one more idle, so the update from the last reply lands.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()

        val first = controller.get()
        assertFalse(SwitchUtils.firstSync)
        // The stored list mirrors the single tenant the server returned.
        assertEquals(listOf("Home"), SwitchUtils.tenantList.map { it.name })
        val screen = shows(first.window.decorView)
        println("Screen: " + screen.joinToString(" | "))
        // single() also asserts that the activity holds exactly one fragment.
        val binding = (first.supportFragmentManager.fragments.single() as WzNewsFragment).binding
        // ybjnum shows allnum_bj and zlnum shows allnum_rep from the served body.
        assertEquals(listOf("3", "9"), listOf(binding.ybjnum.text.toString(), binding.zlnum.text.toString()))

        // A switch event recreates the activity, so the controller then holds a new instance.
        EventBusUtils.get("switch_tag").post(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(first, controller.get())
        controller.pause().stop().destroy()
        server.shutdown()
    }
}
