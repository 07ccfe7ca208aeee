/*
 * Builds a plain dialog in code: a vertical list of tappable tenant names, a reminder checkbox and
 * a close button. Tapping a name reports its id with the checkbox state and then dismisses.
 * Dismissing does not fire the cancel listener, so onClose is skipped. The close button or back
 * cancels instead and reports only the checkbox state.
 */
package com.pribevan.xsb.loginregister.dialog

import android.app.Dialog
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.pribevan.mvp.bean.CascadeTenantData
import com.pribevan.mvp.utils.AppManager

/**
 * Offers the tenants of the located city. Picking one calls [onSwitch] with its id; closing calls
 * [onClose]. Both pass whether "don't remind me" (for 7 days if [sevenDays], else 1) is checked.
 */
class CitySwitchDialog(
    list: List<CascadeTenantData>,
    sevenDays: Boolean,
    private val onSwitch: (id: String, remind: Boolean) -> Unit,
    private val onClose: (remind: Boolean) -> Unit
) {

    /**
     * Bound to the activity that AppManager saw last; throws when no activity is tracked.
     */
    val dialog: Dialog = Dialog(AppManager.getAppManager().currentActivity())
    private val tenants = LinearLayout(dialog.context).apply { orientation = LinearLayout.VERTICAL }
    private val remindBox = CheckBox(dialog.context).apply {
        text = "${if (sevenDays) 7 else 1}天内不再提醒"
    }

    init {
        dialog.setTitle("切换到您所在的城市")
        dialog.setContentView(LinearLayout(dialog.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tenants)
            addView(remindBox)
            addView(Button(context).apply {
                text = "关闭"
                setOnClickListener { dialog.cancel() }
            })
        })
        dialog.setOnCancelListener { onClose(remindBox.isChecked) }
        setData(list)
    }

    fun setData(list: List<CascadeTenantData>) {
        // Clears earlier rows so that a repeated call replaces the list instead of appending to
        // it.
        tenants.removeAllViews()
        for (tenant in list) {
            tenants.addView(TextView(dialog.context).apply {
                text = tenant.name
                setPadding(48, 24, 48, 24)
                setOnClickListener {
                    // A null id is passed on as an empty string.
                    onSwitch(tenant.id.orEmpty(), remindBox.isChecked)
                    dialog.dismiss()
                }
            })
        }
    }

    fun show() {
        dialog.show()
    }
}
