/*
 * Exercises SwitchUtils' tenant handling against a mock HTTP server. It covers syncing and caching
 * the tenant list, reacting to posted location events with a city dialog or a switch prompt,
 * throttling location requests, and switching tenants. Replies come from the mutable bodies map,
 * so a test changes the server's answer by replacing an entry, and every request is recorded for
 * counting. setUp clears static state that outlives a test and waits for the first sync, so each
 * test starts from a synced tenant list. waitUntil and settle pump the main looper, where replies
 * and dialogs are handled.
 */
package com.pribevan.xsb.loginregister.utils

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.dravator.zxing.PermissionApplyInformDialog
import com.google.gson.Gson
import com.jxrmdn.base.utils.EventBusUtils
import com.melnefen.jxttn.djh.MainActivity
import com.pribevan.mvp.utils.SPUtil
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.zjrb.passport.util.SharedPreferencesUtil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SwitchUtilsTest {
    private val server = MockWebServer()
    /**
     * Maps a path prefix to a reply body. The third tenant has roaming_switch 0, and the tenant
     * version is 100.
     */
    private val bodies = mutableMapOf(
        "/tenant/list" to """{"code":0,"data":[{"id":1,"name":"主站","location_name":"西湖区","roaming_switch":1,"location_switch":1},
            {"id":2,"name":"滨江站","location_name":"滨江区","roaming_switch":1,"location_switch":1},
            {"id":3,"name":"余杭站","location_name":"余杭区","roaming_switch":0,"location_switch":1}]}""",
        "/tenant/version" to """{"code":0,"data":100}"""
    )
    /**
     * Written by the server's threads and read by the test thread, hence a copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    private lateinit var controller: ActivityController<MainActivity>
    private val prefs get() = SharedPreferencesUtil.b()
    /**
     * Re-read on every use; the tests parse it as a map from district to tenant id.
     */
    private val map get() = prefs.d("tenant_list_locatino_file")

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                // The first key that is a prefix of the path wins, so a query string does not
                // prevent a match; unknown paths get a 404.
                val body = bodies.entries.firstOrNull { request.path!!.startsWith(it.key) }?.value
                return if (body == null) MockResponse().setResponseCode(404) else MockResponse().setBody(body)
            }
        }
        server.start()
        CreateTaskFactory.baseUrl = server.url("/").toString()
        // SwitchUtils and the event channels live for the whole JVM run: give each test a fresh start's
        // state, without observers left by activities of earlier tests.
        (EventBusUtils::class.java.getDeclaredField("channels").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Clears tenants left by the previous test, so waitUntil below waits for this test's own
        // sync.
        SwitchUtils.tenantList.clear()
        // Resets private static fields to a first start's values: no city dialog shown yet, none
        // held, and no pause time.
        mapOf("hasShowCitySwitchDialog" to false, "citySwitchDialog" to null, "mPauseShowDialogTime" to 0L).forEach { (name, value) ->
            SwitchUtils::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        // Makes the start perform the tenant sync again.
        SwitchUtils.firstSync = true
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Every test begins only after the first sync has filled the list.
        waitUntil { SwitchUtils.tenantList.isNotEmpty() }
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.shutdown()
    }

    /**
     * Counts by prefix, so a path with any query string is included.
     */
    private fun count(path: String) = requests.count { it.path!!.startsWith(path) }

    private fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // Idles before each check so main-thread callbacks have run. After 5 s, check throws
            // IllegalStateException with the message "timed out".
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * About 200 ms of sleeping and idling, which lets late replies land before a test checks that
     * nothing more happened.
     */
    private fun settle() = repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Posts a location that carries only a district and an address on the location channel the app
     * observes.
     */
    private fun postLocation(district: String, address: String) =
        EventBusUtils.get("location_change", AMapLocation::class.java)
            .post(AMapLocation("").apply { this.district = district; this.address = address })

    /**
     * Sets the cascade reply: the tenant list shown in the city dialog, and pop_reminder_switch,
     * which selects the reminder setting.
     */
    private fun cascade(pop: Int, list: String = """[{"id":"1","name":"主站"},{"id":"2","name":"滨江站"}]""") {
        bodies["/tenant/cascade"] = """{"code":0,"data":{"list":$list,"pop_reminder_switch":$pop}}"""
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the given text, or
     * null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Counts the explanation dialogs shown so far in this test; the shadow keeps every dialog ever
     * shown.
     */
    private fun permissionDialogs() = ShadowDialog.getShownDialogs().count { it is PermissionApplyInformDialog }

    @Test
    fun appStartSyncsTenantListAndStoresIt() {
        // The first start asked for the list exactly once, with tenant_id=1.
        assertEquals(1, count("/tenant/list?tenant_id=1"))
        assertEquals(false, SwitchUtils.firstSync)
        assertEquals(listOf(1, 2, 3), SwitchUtils.tenantList.map { it.id })
        // Each district maps to its tenant id, stored as a string.
        assertEquals(mapOf("西湖区" to "1", "滨江区" to "2", "余杭区" to "3"), Gson().fromJson(map, Map::class.java))
        // The cache the next start restores from.
        assertTrue(prefs.d("tenant_list_cache")!!.contains("\"name\":\"滨江站\""))
        // With no id given, the config of the current tenant, id 1, is returned.
        assertEquals("主站", SwitchUtils.getTenantConfig()!!.name)
        assertEquals("滨江站", SwitchUtils.getTenantConfig("2")!!.name)

        // A refused reply: code 7 with a message.
        bodies["/tenant/list"] = """{"code":7,"message":"bad"}"""
        var failed: Pair<String, Int>? = null
        // onFailed receives the message and the code.
        SwitchUtils.syncTenantList(onFailed = { msg, code -> failed = msg to code })
        waitUntil { failed != null }
        assertEquals("bad" to 7, failed)
        // A failed sync leaves the earlier list untouched.
        assertEquals(3, SwitchUtils.tenantList.size)
    }

    @Test
    fun readNativeTenantConfigStoresBundledLocations() {
        // Empties the stored map, so the bundled config is its only source.
        prefs.l("tenant_list_locatino_file", "{}")
        SwitchUtils.readNativeTenantConfig(controller.get())
        assertEquals("2", Gson().fromJson(map, Map::class.java)["滨江区"])
    }

    @Test
    fun locationOpensCityDialogAndPickSwitchesTenant() {
        // Uses pop_reminder_switch 3, the setting stored with the 7-day reminder.
        cascade(3)
        val first = controller.get()
        postLocation("滨江区", "浙江省杭州市滨江区江南大道")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The cascade request carries the posted district.
        assertEquals("滨江区", requests.last().requestUrl!!.queryParameter("district"))
        val decor = ShadowDialog.getLatestDialog().window!!.decorView
        // Ticks the reminder option first, then picks the second tenant from the list.
        decor.withText("7天内不再提醒")!!.performClick()
        decor.withText("滨江站")!!.performClick()
        waitUntil { prefs.d("switch_tenant_id") == "2" }
        // The tenant being left is kept as the last id, which backToLastTenant uses.
        assertEquals("1", prefs.d("switch_tenant_last_id"))
        assertEquals("2", prefs.d("auto_login"))
        assertEquals("2", XSBCoreApplication.getInstance().getTENANT_ID())
        // The reminder entry is the setting, an underscore, then a time in millis, for example 3_
        // followed by the current time.
        assertTrue(SPUtil.get().getString("city_switch_dialog_reminderWeek")!!.startsWith("3_"))
        // "switch_tag" reloads the launcher; closing the dialog asked for location at once.
        assertNotSame(first, controller.get())
        assertEquals(1, permissionDialogs())
    }

    @Test
    fun reminderPeriodDecidesWhetherCityDialogShows() {
        val now = System.currentTimeMillis()
        // Each case holds the stored reminder entry, the pop setting served, and whether the
        // dialog should show.
        val cases = listOf(
            Triple("3_$now", 3, false), // within the 7-day period
            Triple("2_$now", 3, true), // stored under another setting: ignored
            Triple("3_${now - 8 * 86400000L}", 3, true), // period over
            Triple("1_$now", 1, false) // never remind: entry cleared
        )
        for ((stored, pop, shows) in cases) {
            // The dialog shows only once while this flag is set, so it is cleared to let every
            // case show it.
            SwitchUtils::class.java.getDeclaredField("hasShowCitySwitchDialog").apply { isAccessible = true }.set(null, false)
            // Forgets the previous case's dialog.
            ShadowDialog.reset()
            SPUtil.get().put("city_switch_dialog_reminderWeek", stored)
            cascade(pop)
            // Resets the map to empty, so a reload of the bundled list can be detected.
            prefs.l("tenant_list_locatino_file", "{}")
            // An empty address falls back to loading the bundled list.
            postLocation("滨江区", "")
            // Stops once the dialog shows or the bundled list has been stored, the latter being
            // the sign that no dialog came.
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true || map != "{}" }
            // Worked case: "3_" with a time eight days back and setting 3 is past the period, so
            // the dialog shows.
            assertEquals(stored, shows, ShadowDialog.getLatestDialog()?.isShowing == true)
        }
        // The never-remind case removed the entry altogether.
        assertNull(SPUtil.get().getString("city_switch_dialog_reminderWeek"))
    }

    @Test
    fun addressMatchAsksToSwitchAndVersionDecides() {
        // An empty cascade list means no city dialog, so the address decides instead.
        cascade(3, "[]")
        val fm = controller.get().supportFragmentManager
        // Tenant 2 reports version 101 for this first attempt.
        bodies["/tenant/version"] = """{"code":0,"data":101}"""
        postLocation("滨江区", "浙江省杭州市滨江区江南大道")
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        // The prompt names the posted address and the matching tenant.
        assertEquals("您已处在浙江省杭州市滨江区江南大道,是否切换到滨江站?", shadowOf(ask).message.toString())
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting checks tenant 2's version once; the wait ends when the loading fragment is
        // gone.
        waitUntil { count("/tenant/version?tenant_id=2") == 1 && fm.findFragmentByTag("switch_loading") == null }
        // A progress alert was shown while the check ran.
        assertTrue(ShadowDialog.getShownDialogs().any { it is AlertDialog && shadowOf(it).message == "正在切换站点中......" })
        // A newer version than this app's: no switch.
        assertNull(prefs.d("switch_tenant_id"))

        // With version 100, the same address leads to a switch.
        bodies["/tenant/version"] = """{"code":0,"data":100}"""
        postLocation("滨江区", "浙江省杭州市滨江区江南大道")
        // Waits for a new prompt, not the one already dismissed.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog().let { it !== ask && it.isShowing } }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { prefs.d("switch_tenant_id") == "2" }
    }

    @Test
    fun addressOfCurrentOrUnknownTenantAsksNothing() {
        // An empty cascade list gives no city dialog, so only the address could prompt.
        cascade(3, "[]")
        // This is the current tenant's own district, so there is nothing to ask.
        postLocation("西湖区", "浙江省杭州市西湖区")
        waitUntil { count("/tenant/cascade") == 1 }
        settle()
        // No match: the list is synced once and the address checked once more.
        postLocation("浦东新区", "上海市浦东新区")
        waitUntil { count("/tenant/list") == 2 }
        settle()
        // settle showed that no further sync followed the second one.
        assertEquals(2, count("/tenant/list"))
        // No switch prompt was shown for either address.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun requestLocationThrottlesUnlessImmediate() {
        val activity = controller.get()
        // The first call shows the explanation dialog and requests fine location.
        SwitchUtils.requestLocation(activity)
        assertEquals(1, permissionDialogs())
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // A second call right away is throttled, so no new dialog appears.
        SwitchUtils.requestLocation(activity)
        assertEquals(1, permissionDialogs())
        // requestImmediately bypasses the throttle.
        SwitchUtils.requestLocation(activity, requestImmediately = true)
        assertEquals(2, permissionDialogs())
        // Location prompts switched off for the configured tenant: nothing is asked.
        SwitchUtils.getTenantConfig("1")!!.location_switch = 0
        SwitchUtils.requestLocation(activity, requestImmediately = true)
        assertEquals(2, permissionDialogs())
    }

    @Test
    fun switchToTenantStoresStateAndBackToLastTenantRestores() {
        // A signed-in account, so switching stores its phone number.
        XSBCoreApplication.getInstance().setAccount(XSBCoreApplication.Account("13800000000"))
        SwitchUtils.switchToTenant(tenantId = "2")
        // Two switches, 1 to 2 and then 2 to 3, leave 2 as the last tenant.
        SwitchUtils.switchToTenant(tenantId = "3")
        assertEquals("1", prefs.d("auto_login"))
        assertEquals("13800000000", prefs.d("user_phone"))
        // Goes back to the last tenant, which is 2.
        SwitchUtils.backToLastTenant()
        assertEquals("2", XSBCoreApplication.getInstance().getTENANT_ID())
        // With no last id stored, going back lands on tenant 1.
        prefs.l("switch_tenant_last_id", null)
        SwitchUtils.backToLastTenant()
        assertEquals("1", prefs.d("switch_tenant_id"))
    }
}
