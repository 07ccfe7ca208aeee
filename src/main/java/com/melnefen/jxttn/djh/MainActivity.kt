/*
 * Only a first creation adds WzNewsFragment, because after a recreate the fragment manager
 * restores it. Every creation calls SwitchUtils.registerLocationObserver and subscribes recreate()
 * to the switch_tag channel. While SwitchUtils.firstSync is set, it also syncs the tenant list
 * with a callback that clears the flag. Each resume asks for location again.
 */
package com.melnefen.jxttn.djh

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jxrmdn.base.utils.EventBusUtils
import com.pribevan.xsb.loginregister.utils.SwitchUtils

/** The launcher: shows the Wz news screen and sets tenant switching going. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, WzNewsFragment()).commitNow()
        }
        SwitchUtils.registerLocationObserver(this, supportFragmentManager)
        if (SwitchUtils.firstSync) {
            SwitchUtils.syncTenantList({ SwitchUtils.firstSync = false })
        }
        // switchToTenant leaves the switch itself to this listener: the app reloads under the new tenant.
        EventBusUtils.get("switch_tag").observe(this) { recreate() }
    }

    override fun onResume() {
        super.onResume()
        // requestLocation throttles itself to once every 20 minutes.
        SwitchUtils.requestLocation(this)
    }
}
