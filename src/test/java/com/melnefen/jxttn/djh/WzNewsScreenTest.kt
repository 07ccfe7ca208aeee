/*
 * Checks the news fragment's screen inside the started main activity. It covers the counters
 * filled from the alert call, the three tab buttons, the three briefing items, and clicks that set
 * the view model's section. Every test opens the app against a mock server that answers only the
 * alert path. It then pumps the main looper and the pending data bindings, so views reflect model
 * changes before anything is asserted. Drawables and backgrounds are compared by the resource id
 * they were created from.
 */
package com.melnefen.jxttn.djh

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.melnefen.jxttn.djh.databinding.WzNewsfragmentLayoutBinding
import com.melnefen.jxttn.djh.model.WenzhangViewModel
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WzNewsScreenTest {
    /**
     * One server per test instance, started in startServer and shut down in stopServer.
     */
    private val server = MockWebServer()
    private lateinit var fragment: WzNewsFragment
    /**
     * Read through the fragment on each access, so it follows whichever fragment openApp found
     * last.
     */
    private val b: WzNewsfragmentLayoutBinding get() = fragment.binding

    @Before
    fun startServer() {
        server.start()
        // Points the app's network layer at the mock server before any activity is built.
        CreateTaskFactory.baseUrl = server.url("/").toString()
    }

    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stopServer() {
        // The controller exists only after openApp, which every test calls.
        controller.pause().stop().destroy()
        server.shutdown()
    }

    /** Starts the app with the alert call answered by [alert]; every other call fails. */
    private fun openApp(alert: MockResponse) {
        // Set before the activity is built, so its very first alert request is served by this
        // dispatcher.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/wz/alert_data") alert else MockResponse().setResponseCode(404)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Fails unless exactly one fragment of this type is attached.
        fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<WzNewsFragment>().single()
    }

    /** Lets the HTTP reply reach the main thread until [done] holds or about [millis] pass. */
    private fun settle(millis: Long = 5000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        // A do-while loop, so settle(0) still runs one full pass; the tests that do not wait for
        // the network rely on this.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // Applies queued binding updates now instead of on the next frame.
            b.executePendingBindings()
            // With the default condition this never returns early, so the full time is waited, for
            // example 800 ms in the failure test.
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    private fun click(v: View) {
        v.performClick()
        // A click changes the model, and the bindings are flushed so the assertions see the new
        // look.
        b.executePendingBindings()
    }

    /**
     * Robolectric records which resource a drawable was loaded from, so images compare by resource
     * id.
     */
    private fun resId(v: ImageView) = shadowOf(v.drawable).createdFromResId
    private fun bgId(v: View) = shadowOf(v.background).createdFromResId
    private fun color(id: Int) = ContextCompat.getColor(fragment.requireContext(), id)
    /**
     * Counter texts in a fixed order: ybj, ycs, dcl, jjcs, zl.
     */
    private fun counters() = listOf(b.ybjnum, b.ycsnum, b.dclnum, b.jjcsnum, b.zlnum).map(TextView::getText).map(Any::toString)

    @Test
    fun countersShowTheServedAlertData() {
        openApp(MockResponse().setBody(
            """{"code":0,"data":{"allnum_bj":1,"allnum_cs":2,"allnum_zb":3,"allnum_jjcs":4,"allnum_rep":5}}"""))
        // Waits only until the first counter shows its value, for up to 5 s.
        settle { b.ybjnum.text.toString() == "1" }

        // bj, cs, zb, jjcs, rep: dclnum shows allnum_zb and zlnum allnum_rep
        assertEquals(listOf("1", "2", "3", "4", "5"), counters())
        // Starting the screen made exactly one alert request.
        assertEquals(1, alertRequests())
    }

    @Test
    fun failedOrRefusedAlertCallLeavesCountersAtZero() {
        // A server error, and a refused reply whose data must be ignored even though it holds 9s.
        for (reply in listOf(
            MockResponse().setResponseCode(500),
            MockResponse().setBody("""{"code":7,"message":"busy","data":{"allnum_bj":9,"allnum_rep":9}}"""))) {
            // Each pass opens a fresh activity with its own reply.
            openApp(reply)
            settle(800)
            assertEquals(listOf("0", "0", "0", "0", "0"), counters())
        }
    }

    @Test
    fun tabButtonsShowTheirGroupAndSelectedImage() {
        openApp(MockResponse().setResponseCode(500))
        // Does not wait for the failing call: one looper and binding pass is enough for the start
        // state.
        settle(0)
        val tabs = listOf(b.fy, b.hf, b.pl)
        val markers = listOf(b.fyzsq, b.hfzsq, b.plzsq)
        val groups = listOf(b.group1, b.group2, b.group3)
        val images = listOf(R.mipmap.wz_fy_bt, R.mipmap.wz_hf_bt, R.mipmap.wz_pl_bt)
        val selected = listOf(R.mipmap.wz_fy_bt_select, R.mipmap.wz_hf_bt_select, R.mipmap.wz_pl_bt_select)

        // the screen opens on fy; then each tab in turn, ending back on fy
        for (chosen in listOf(-1, 1, 2, 0)) {
            // A value of -1 checks the start state without clicking.
            if (chosen >= 0) click(tabs[chosen])
            val shown = if (chosen < 0) 0 else chosen
            for (i in 0..2) {
                // Exactly one tab's group and marker are visible; the others are GONE, not
                // INVISIBLE.
                val vis = if (i == shown) View.VISIBLE else View.GONE
                assertEquals("group $i after $chosen", vis, groups[i].visibility)
                assertEquals("marker $i after $chosen", vis, markers[i].visibility)
                // For example, after clicking hf only hf shows wz_hf_bt_select, while fy and pl
                // show their plain images.
                assertEquals("image $i after $chosen", if (i == shown) selected[i] else images[i], resId(tabs[i]))
            }
        }
    }

    @Test
    fun briefingItemsSwitchTheSelectedLook() {
        openApp(MockResponse().setResponseCode(500))
        settle(0)
        val items = listOf(b.jbday, b.jbweek, b.jbmounth)
        val marks = listOf(b.jbdaybg, b.jbweekbg, b.jbmounthbg)
        val texts = listOf(b.daytxt, b.weektxt, b.mounthtxt)

        // day is selected at start; then week, month and day again
        for (chosen in listOf(-1, 1, 2, 0)) {
            if (chosen >= 0) click(items[chosen])
            val on = if (chosen < 0) 0 else chosen
            for (i in 0..2) {
                val sel = i == on
                // Only the selected item shows its mark, its selected text color and its selected
                // background; the others use the _ffffff color and the default background.
                assertEquals(if (sel) View.VISIBLE else View.GONE, marks[i].visibility)
                assertEquals(color(if (sel) R.color.wz_jiangbao_select_txt_color else R.color._ffffff), texts[i].currentTextColor)
                assertEquals(if (sel) R.drawable.wz_jianbao_click_select_bg else R.drawable.wz_jianbao_click_default_bg, bgId(items[i]))
            }
        }
    }

    @Test
    fun moreSearchAndPostClicksReachTheModelWithTheirSection() {
        openApp(MockResponse().setResponseCode(500))
        settle(0)
        // The model is taken from the fragment's own store, so this returns the instance the
        // clicks update.
        val model = ViewModelProvider(fragment)[WenzhangViewModel::class.java]
        // Each view is paired with the section value its click must set: search gives 0, telsearch
        // gives 5, and ftclick and sendft both give 6.
        val sections = listOf(
            b.more1 to 1, b.search to 0, b.more2 to 2, b.more3 to 3, b.more4 to 4, b.telsearch to 5,
            b.ftclick to 6, b.more7 to 7, b.more8 to 8, b.sendft to 6, b.more9 to 9)
        for ((i, pair) in sections.withIndex()) {
            click(pair.first)
            // The value is read right after each click, so each pair is checked on its own.
            assertEquals("click #$i", pair.second, model.moreSection.value)
        }
        // none of them moves the tab or the briefing selection
        assertEquals(0, model.clickPostion.value)
        assertEquals(0, model.wzjianbaoItemIndex.value)
    }

    /**
     * Counts the alert requests the server recorded and drains its queue: each take waits up to
     * 100 ms, and the first wait that gets nothing ends the count.
     */
    private fun alertRequests(): Int {
        var n = 0
        while (true) {
            val r = server.takeRequest(100, TimeUnit.MILLISECONDS) ?: return n
            // Requests to other paths are taken off the queue but not counted.
            if (r.path == "/wz/alert_data") n++
        }
    }
}
