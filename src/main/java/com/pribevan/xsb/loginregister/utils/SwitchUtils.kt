/*
 * Matches the device's location to a tenant in the tenant list and drives the switch to that
 * tenant. The tenant list lives in memory: it is restored from a preference cache when the object
 * loads and replaced by syncTenantList, which also stores a location-name-to-tenant-id map that
 * checkLocationName reads. A match whose tenant has both roaming and location switches on shows a
 * confirm dialog, and confirming runs getTenantVersion and then switchToTenant, which saves the
 * target id and posts a "switch_tag" event. Location-change events first try a city dialog built
 * from a cascade request and fall back to name matching. mPauseShowDialogTime is shared by the
 * dialog and permission paths to space prompts 20 minutes apart.
 */
package com.pribevan.xsb.loginregister.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jxrmdn.base.utils.DateUtils
import com.jxrmdn.base.utils.EventBusUtils
import com.pribevan.mvp.Api
import com.pribevan.mvp.bean.CascadeTenantResponse
import com.pribevan.mvp.bean.SwitchVersionResponse
import com.pribevan.mvp.bean.TenantListResponse
import com.pribevan.mvp.bean.TenantListResponseData
import com.pribevan.mvp.location.LocationUtils
import com.pribevan.mvp.utils.AppManager
import com.pribevan.mvp.utils.SPUtil
import com.pribevan.mvp.utils.SPUtil_MMKV
import com.pribevan.utils.FileUtils
import com.pribevan.utils.LogUtils
import com.pribevan.xsb.loginregister.dialog.CitySwitchDialog
import com.pribevan.xsb.loginregister.dialog.SwitchDialogUtil
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.zjrb.passport.util.SharedPreferencesUtil

/**
 * 切换站点的工具类
 */
object SwitchUtils {

    private const val TAG = "SwitchUtils_test"


    /**
     * In-memory tenant list searched by getTenantConfig. Sync refills this same list object with
     * clear and addAll, while init may replace it with the cached list; until one of them runs it
     * is empty and every lookup returns null.
     */
    var tenantList = mutableListOf<TenantListResponseData>()
    /**
     * Time in ms of the last dialog or permission prompt; starting at 0 lets the first
     * shouldRequestLocation check pass.
     */
    private var mPauseShowDialogTime: Long = 0//弹出定位弹框时间

    private var citySwitchDialog: CitySwitchDialog? = null//城市切换弹窗
    /**
     * Only ever set to true here, so once the city dialog has been shown, showCitySwitchDialog
     * answers false without a request for the rest of the process.
     */
    private var hasShowCitySwitchDialog = false//是否已经显示过城市切换弹窗

    /**
     * Persisted flag with default true; the setter writes the preference before updating the
     * backing field.
     */
    var firstSync: Boolean = SharedPreferencesUtil.b()
        .a("first_sync_tenant_list", true)
        set(value) {
            SharedPreferencesUtil.b().j("first_sync_tenant_list", value)
            field = value
        }

    init {
        // Reads the JSON cache written by syncTenantList, so a previous sync's list is available
        // before any network call.
        val tenantListJson = SharedPreferencesUtil.b().d("tenant_list_cache")
        if (!tenantListJson.isNullOrEmpty()) {
            tenantList = Gson().fromJson<MutableList<TenantListResponseData>>(
                tenantListJson,
                object : TypeToken<MutableList<TenantListResponseData>>() {}.type
            )
        }

    }


    /**
     * 检查定位地址与站点列表匹配 */
    internal fun checkLocationName(
        lifecycleOwner: LifecycleOwner,
        name: String,
        onGetVersion: (() -> Unit)? = null,
        onGetVersionFailed: (() -> Unit)? = null,
        onGetHomeConfigSuccess: (() -> Unit)? = null,
        onGetHomeConfigFailed: (() -> Unit)? = null,
        fragmentManager: FragmentManager,
        checkOnce: Boolean = true
    ) {
        // Location-name-to-tenant-id map stored as JSON by syncTenantList or
        // readNativeTenantConfig.
        val tenantConfigJson = SharedPreferencesUtil.b().d("tenant_list_locatino_file")
        // With no stored map, or an empty name, the bundled asset is loaded to write the map, but
        // this call returns without matching anything.
        if (tenantConfigJson.isNullOrEmpty() || name.isEmpty()) {
            //从本地文件读取站点列表
            readNativeTenantConfig(AppManager.getAppManager().currentActivity())
            return
        }
        val map: MutableMap<String, String> = Gson().fromJson<MutableMap<String, String>>(
            tenantConfigJson,
            object : TypeToken<MutableMap<String, String>>() {}.type
        )
        // Keys are matched as substrings of the location name: a name "Riverside District,
        // Northtown" matches a key "Riverside". Keys are tried in the map's iteration order, and
        // the loop stops at the first one whose tenant can be prompted.
        for (key in map.keys) {
            if (name.contains(key)) {
                val tenantId = map[key] ?: continue
                // Being in the matched tenant already ends the check, so no sync or retry follows.
                if (tenantId == XSBCoreApplication.getInstance().getTENANT_ID()) {
                    //已经在此站点了
                    return
                }
                val targetTenantConfig = getTenantConfig(tenantId)
                // Both switches must equal 1. A tenant missing from tenantList (null config) or
                // with either switch off is skipped and the loop tries the remaining keys.
                if (targetTenantConfig?.roaming_switch == 1 && targetTenantConfig.location_switch == 1) {
                    // Stamping here holds back the throttled requestLocation path for 20 minutes
                    // after this prompt.
                    mPauseShowDialogTime = System.currentTimeMillis()
                    SwitchDialogUtil.showSwitchCheckDialog(
                        AppManager.getAppManager().currentActivity(),
                        targetTenantConfig.name,
                        "您已处在${name},",
                        checkLocationNameCallback(
                            lifecycleOwner,
                            tenantId,
                            onGetVersion,
                            onGetVersionFailed,
                            onGetHomeConfigSuccess,
                            onGetHomeConfigFailed,
                            fragmentManager
                        ),
                        checkLocationNameCancel,
                        checkLocationNameDismiss
                    )
                    return
                }
            }
        }

        // Nothing matched: refresh the list once and retry with checkOnce false, so a second miss
        // ends the process instead of syncing again.
        if (checkOnce) {
            syncTenantList(
                checkLocationNameSync(
                    lifecycleOwner,
                    name,
                    onGetVersion,
                    onGetVersionFailed,
                    onGetHomeConfigSuccess,
                    onGetHomeConfigFailed,
                    fragmentManager
                )
            )
        }

    }


    /**
     * Curried: takes the switch arguments and returns the no-argument action run when the dialog
     * is confirmed.
     */
    private val checkLocationNameCallback =
        { lifecycleOwner: LifecycleOwner, tenantId: String, onGetVersion: (() -> Unit)?, onGetVersionFailed: (() -> Unit)?, onGetHomeConfigSuccess: (() -> Unit)?, onGetHomeConfigFailed: (() -> Unit)?, fragmentManager: FragmentManager ->
            {
                getTenantVersion(lifecycleOwner, tenantId, onGetVersion, onGetVersionFailed, onGetHomeConfigSuccess, onGetHomeConfigFailed, fragmentManager)
            }
        }

    private val checkLocationNameCancel = {
    }

    /**
     * Closing the dialog asks for location permission at once, still gated by
     * isAllowLocationNotify.
     */
    private val checkLocationNameDismiss = {
        requestLocation(AppManager.getAppManager().currentActivity(), requestImmediately = true)
    }

    /**
     * The synced list passed in is ignored; the retry reads the location map that the sync has
     * just stored.
     */
    private val checkLocationNameSync =
        { lifecycleOwner: LifecycleOwner, name: String, onGetVersion: (() -> Unit)?, onGetVersionFailed: (() -> Unit)?, onGetHomeConfigSuccess: (() -> Unit)?, onGetHomeConfigFailed: (() -> Unit)?, fragmentManager: FragmentManager ->
            { list: MutableList<TenantListResponseData> ->  //同步后再次尝试匹配
                checkLocationName(
                    lifecycleOwner,
                    name,
                    onGetVersion,
                    onGetVersionFailed,
                    onGetHomeConfigSuccess,
                    onGetHomeConfigFailed,
                    fragmentManager,
                    false
                )
            }
        }

    /**
     * 获取站点配置信息 */
    fun getTenantConfig(tenantId: String = XSBCoreApplication.getInstance().getTENANT_ID()): TenantListResponseData? {
        // An empty id returns null; ids are compared as strings through id.toString().
        if (TextUtils.isEmpty(tenantId)) return null
        for (data in tenantList) {
            if (data.id.toString() == tenantId) {
                return data
            }
        }
        return null
    }


    fun readNativeTenantConfig(context: Context) {
        // Writes the same per-tenant MMKV entries and location map as syncTenantList, but leaves
        // tenantList untouched. A null data field returns before anything is written.
        val json = FileUtils.readAsset("locationTenant.json", context)
        val tenantListResponse: TenantListResponse = Gson().fromJson(json, TenantListResponse::class.java)
        val dataList = tenantListResponse.data ?: return
        val locationMap = linkedMapOf<String, String>()
        for (data in dataList) {
            data.location_name?.let { locationMap.put(it, data.id.toString()) }
            SPUtil_MMKV.get().put("tenant_list_locatino_file${data.id}", Gson().toJson(data))
        }
        SharedPreferencesUtil.b().l("tenant_list_locatino_file", Gson().toJson(locationMap))
    }

    /**
     * 是否允许展示定位切换站点弹窗 */
    private fun isAllowLocationNotify(tenantId: String = XSBCoreApplication.getInstance().getMetaValueConfig_TENANT_ID()): Boolean {
        // The default id is the meta-value tenant id rather than the current tenant id; the result
        // is true only when that tenant's location_switch is 1, so it is false while tenantList is
        // empty.
        LogUtils.i(TAG, "isAllowLocationNotify: $tenantList")
        val tenantConfig = getTenantConfig(tenantId)
        return tenantConfig?.location_switch == 1
    }

    /** 距上次弹窗超过20分钟才再次请求定位 */
    private fun shouldRequestLocation(): Boolean {
        // 1200000 ms = 20 min × 60 s × 1000 ms.
        return System.currentTimeMillis() - mPauseShowDialogTime >= 1200000L
    }

    /**
     * 注册城市切换监听 */
    fun registerLocationObserver(lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager) {
        LogUtils.i(TAG, "registerLocationObserver: ")

        /**
         * 定位变化后，若允许提示则按定位区县展示城市切换弹窗 */
        EventBusUtils.get("location_change", AMapLocation::class.java).observe(lifecycleOwner) { t ->
            if (!isAllowLocationNotify()) {
                return@observe
            }
            LogUtils.i(TAG, "registerLocationObserver: ${t.address}")
            val district = t.district
            showCitySwitchDialog(district, citySwitchCallback(lifecycleOwner, t, fragmentManager))
        }
    }

    private val citySwitchCallback= { lifecycleOwner: LifecycleOwner, t: AMapLocation, fragmentManager: FragmentManager ->
        { response: Boolean ->
            if (!response) {
                // The version callbacks are left at their null defaults, so only a confirmed
                // switch has an effect here.
                checkLocationName(
                    lifecycleOwner,
                    t.address,
                    onGetHomeConfigSuccess = null,
                    onGetHomeConfigFailed = null,
                    fragmentManager = fragmentManager,
                    checkOnce = true
                )
            }
        }
    }

    /**
     * onResponse receives true only when the city dialog was actually shown. Every other outcome
     * sends false, which lets the caller fall back to address matching.
     */
    private fun showCitySwitchDialog(district: String, onResponse: (Boolean) -> Unit) {
        //已经展示了，将不展示其他弹窗了
        if (hasShowCitySwitchDialog) {
            onResponse(false)
            return
        }
        CreateTaskFactory.createTask(object : NetGoCallBack() {
                @MvpNetResult(isSuccess = false)
                fun onFail(msg: String?, code: Int) {
                    onResponse(false)
                }

                @MvpNetResult
                fun onNetSuccess(response: Any?) {
                    val cityResponse = response as CascadeTenantResponse?
                    if (cityResponse == null || cityResponse.list.isNullOrEmpty()) {
                        onResponse(false)
                        return
                    }
                    // Maps pop_reminder_switch to a quiet period in days: 2 gives 1 day and 3
                    // gives 7 days. 1 and unknown values give -1, which means no dialog and clears
                    // any stored reminder record.
                    val reminderDay: Int = when (cityResponse.pop_reminder_switch) {
                        1 -> -1
                        2 -> 1
                        3 -> 7
                        else -> -1
                    }
                    if (reminderDay < 0) {
                        //不进行弹窗提醒了
                        SPUtil.get().remove("city_switch_dialog_reminderWeek")
                        onResponse(false)
                        return
                    }
                    // Stored record format is "<switch>_<millis>", for example "3_1700000000000"
                    // gives reminderWeekInt 3 and reminderTime 1700000000000. A value without "_"
                    // leaves both at 0, so it never suppresses the dialog.
                    val reminderWeek = SPUtil.get().getString("city_switch_dialog_reminderWeek")
                    var reminderWeekInt = 0
                    var reminderTime = 0L
                    if (!reminderWeek.isNullOrEmpty()) {
                        val reminderWeekArray = reminderWeek.split("_")
                        if (reminderWeekArray.size > 1) {
                            reminderWeekInt = reminderWeekArray[0].toInt()
                            reminderTime = reminderWeekArray[1].toLong()
                        }
                    }
                    // The record only counts if it was saved under the current switch value. With
                    // switch 3 and a record 5 days old, 5 < 7 suppresses the dialog; a record
                    // saved under 2 is ignored.
                    if (reminderTime > 0 && reminderWeekInt == cityResponse.pop_reminder_switch) {
                        if (DateUtils.daysBetween(reminderTime, System.currentTimeMillis()) < reminderDay) {
                            //提醒周期内不再弹窗
                            onResponse(false)
                            return
                        }
                    }
                    // The dialog is built once and reused, and later calls only feed it new data.
                    // The first callback switches tenant if the chosen id differs from the current
                    // one. Both callbacks save a fresh reminder record when remind is true and
                    // clear it otherwise.
                    if (citySwitchDialog == null) {
                        citySwitchDialog = CitySwitchDialog(cityResponse.list!!, cityResponse.pop_reminder_switch == 3, { id, remind ->
                            if (id != XSBCoreApplication.getInstance().getTENANT_ID()) {
                                //执行切换站点逻辑
                                getTenantVersion(targetTenant = id)
                            }
                            if (remind) SPUtil.get().put(
                                "city_switch_dialog_reminderWeek",
                                "" + cityResponse.pop_reminder_switch + "_" + System.currentTimeMillis()
                            )
                            else SPUtil.get().remove("city_switch_dialog_reminderWeek")
                        }, { remind ->
                            if (remind) SPUtil.get().put(
                                "city_switch_dialog_reminderWeek",
                                "" + cityResponse.pop_reminder_switch + "_" + System.currentTimeMillis()
                            )
                            else SPUtil.get().remove("city_switch_dialog_reminderWeek")
                        })
                        // Dismissing the city dialog requests location permission immediately,
                        // like the name-match dialog does.
                        citySwitchDialog?.dialog?.setOnDismissListener(citySwitchDismissListener)
                    }

                    citySwitchDialog?.setData(cityResponse.list!!)
                    citySwitchDialog?.show()
                    hasShowCitySwitchDialog = true
                    onResponse(true)
                }
            }, CreateTaskFactory.createService(Api::class.java).getCascadeTenant(district, XSBCoreApplication.getInstance().getBaseTenantId()), 0)
    }

    private val citySwitchDismissListener = DialogInterface.OnDismissListener {
        requestLocation(AppManager.getAppManager().currentActivity(), requestImmediately = true)
    }

    /**
     * 请求定位权限
     * @param activity
     * */
    fun requestLocation(activity: Activity, requestImmediately: Boolean = false, permissionsExplain: String = "") {
        LogUtils.i(TAG, "requestLocation: start ${isAllowLocationNotify()}    ${shouldRequestLocation()}")
        if (isAllowLocationNotify()) {
            // An immediate request bypasses the 20-minute throttle but not location_switch; both
            // branches restamp the time so the next throttled call waits again.
            if (requestImmediately) {
                LocationUtils.checkPermissionsWithDialog(activity, "location_permission_tag")
                mPauseShowDialogTime = System.currentTimeMillis()
            } else {
                if (shouldRequestLocation()) {
                    LocationUtils.checkPermissionsWithDialog(activity, "location_permission_tag")
                    mPauseShowDialogTime = System.currentTimeMillis()
                }
            }
        }
    }


    /**
     * 获取目标站点的版本 */
    fun getTenantVersion(
        lifecycleOwner: LifecycleOwner? = null,
        targetTenant: String,
        onGetVersion: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
        onGetHomeConfigSuccess: (() -> Unit)? = null,
        onGetHomeConfigFailed: (() -> Unit)? = null,
        fragmentManager: FragmentManager? = null
    ) {
        LogUtils.i(TAG, "getTenantVersion: start")
        // The loading dialog is shown only when a fragmentManager is given, and the callback
        // cancels it under the same condition.
        if (fragmentManager != null) SwitchDialogUtil.showLoadingDialog("正在切换站点中......", fragmentManager)
        CreateTaskFactory.createTask(
                tenantVersionCallback(
                    targetTenant,
                    lifecycleOwner,
                    onGetHomeConfigSuccess,
                    onGetHomeConfigFailed,
                    fragmentManager,
                    onFailed,
                    onGetVersion
                ),
                CreateTaskFactory.createService(Api::class.java).getTenantVersion(targetTenant),
                0
            )

    }

    /**
     * Curried factory returning the network callback for one version request, which captures the
     * target tenant and all caller callbacks.
     */
    private val tenantVersionCallback =
        { targetTenant: String, lifecycleOwner: LifecycleOwner?, onGetHomeConfigSuccess: (() -> Unit)?, onGetHomeConfigFailed: (() -> Unit)?, fragmentManager: FragmentManager?, onFailed: (() -> Unit)?, onGetVersion: (() -> Unit)? ->
            object : NetGoCallBack() {
                @MvpNetResult
                fun onNetSuccess(response: Any?) {
                    if (fragmentManager != null) SwitchDialogUtil.cancelLoadingDialog()
                    // A response of any other type is treated as a failure.
                    val switchVersionResponse = response as? SwitchVersionResponse
                    if (switchVersionResponse == null) {
                        onFailed?.invoke()
                        return
                    }
                    onGetVersion?.invoke()
                    // onGetVersion fires before this check. If the server's version is greater
                    // than the app's version code, no switch happens and no further callback is
                    // made from this code.
                    if (switchVersionResponse.data <= XSBCoreApplication.getInstance().getMetaValueConfig_VersionCode()) {
                        //正常跳转
                        switchToTenant(lifecycleOwner, targetTenant, onGetHomeConfigSuccess, onGetHomeConfigFailed, fragmentManager)
                    }
                }

                // On failure onFailed runs first, then the loading dialog is cancelled.
                @MvpNetResult(isSuccess = false)
                fun onFail(msg: String?, code: Int) {
                    onFailed?.invoke()
                    if (fragmentManager != null) SwitchDialogUtil.cancelLoadingDialog()
                }
            }
        }


    /**
     * 切换到指定站点
     */
    fun switchToTenant(
        lifecycleOwner: LifecycleOwner? = null,
        tenantId: String,
        onGetHomeConfigSuccess: (() -> Unit)? = null,
        onGetHomeConfigFailed: (() -> Unit)? = null,
        fragmentManager: FragmentManager? = null
    ) {
        // Restamping suppresses throttled location prompts for 20 minutes after a switch.
        mPauseShowDialogTime = System.currentTimeMillis()
        if (XSBCoreApplication.getInstance().isLogin()) {
            // "1" marks a logged-in user and keeps their phone number; "2" marks a guest.
            SharedPreferencesUtil.b().l("auto_login", "1")
            SharedPreferencesUtil.b().l("user_phone", XSBCoreApplication.getInstance().getAccount().phone_number)
        } else {
            SharedPreferencesUtil.b().l("auto_login", "2")
        }
        // The current id is saved before the target so backToLastTenant can restore it.
        SharedPreferencesUtil.b().l("switch_tenant_last_id", XSBCoreApplication.getInstance().getTENANT_ID())
        SharedPreferencesUtil.b().l("switch_tenant_id", tenantId)
        EventBusUtils.get("switch_tag").post(true)
        // Called right after the event is posted, without waiting for any home config load in this
        // code.
        onGetHomeConfigSuccess?.invoke()
    }

    /**
     * Requests the list for the meta-value tenant id, not the current tenant id.
     */
    fun syncTenantList(onGetList: ((MutableList<TenantListResponseData>) -> Unit)? = null, onFailed: ((String, Int) -> Unit)? = null) {
        CreateTaskFactory.createTask(
            syncTenantListCallback(onGetList, onFailed),
            CreateTaskFactory.createService(Api::class.java).getTenantList(XSBCoreApplication.getInstance().getMetaValueConfig_TENANT_ID()),
            0
        )
    }

    private val syncTenantListCallback =
        { onGetList: ((MutableList<TenantListResponseData>) -> Unit)?, onFailed: ((String, Int) -> Unit)? ->
            object : NetGoCallBack() {
                @MvpNetResult
                fun onNetSuccess(response: Any?) {
                    // A response of the wrong type or with null data returns silently, and neither
                    // onGetList nor onFailed runs.
                    val tenantListResponse = response as? TenantListResponse ?: return
                    val dataList = tenantListResponse.data ?: return
                    val map = mutableMapOf<String, String>()
                    for (data in dataList) {
                        data.location_name?.let { map[it] = data.id.toString() }
                        SPUtil_MMKV.get().put("tenant_list_locatino_file${data.id}", Gson().toJson(data))
                    }
                    // Refilling in place keeps the same list object for anyone holding a reference
                    // to it.
                    tenantList.clear()
                    tenantList.addAll(dataList)
                    SharedPreferencesUtil.b().l("tenant_list_locatino_file", Gson().toJson(map))
                    // This cache is what init restores the list from on the next launch.
                    SharedPreferencesUtil.b().l("tenant_list_cache", Gson().toJson(dataList))
                    onGetList?.invoke(dataList)
                }

                @MvpNetResult(isSuccess = false)
                fun onFail(msg: String?, code: Int) {
                    // A null message is passed on as an empty string.
                    onFailed?.invoke(msg ?: "", code)
                }
            }
        }

    fun backToLastTenant() {
        // Restores the pre-switch id, or the base tenant id when none was stored. Unlike
        // switchToTenant, it posts no event.
        SharedPreferencesUtil.b().l(
            "switch_tenant_id",
            SharedPreferencesUtil.b().d("switch_tenant_last_id")
                ?: XSBCoreApplication.getInstance().getBaseTenantId()
        )
    }
}
