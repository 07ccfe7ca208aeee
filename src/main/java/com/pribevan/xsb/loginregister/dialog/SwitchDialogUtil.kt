/*
 * Shows a two-button alert asking whether to switch tenants, and tracks at most one loading dialog
 * fragment so a later call can close it. Every way the alert closes ends in onDismiss. After
 * either button it runs right after onConfirm or onCancel, and it runs alone when back cancels the
 * alert.
 */
package com.pribevan.xsb.loginregister.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The tenant switch dialogs: the switch confirmation and the loading dialog shown while switching.
 */
object SwitchDialogUtil {

    private var loadingDialog: LoadingDialogFragment? = null

    /** Asks whether to switch to [tenantName]; [message] says where the user is. */
    fun showSwitchCheckDialog(
        activity: Activity,
        tenantName: String?,
        message: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        onDismiss: () -> Unit
    ) {
        AlertDialog.Builder(activity)
            .setMessage("${message}是否切换到${tenantName}?")
            .setPositiveButton("切换") { _, _ -> onConfirm() }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .setOnDismissListener { onDismiss() }
            .show()
    }

    fun showLoadingDialog(message: String, fragmentManager: FragmentManager) {
        // Closes any earlier loading dialog first, so only one is tracked.
        cancelLoadingDialog()
        val dialog = LoadingDialogFragment()
        dialog.arguments = Bundle().apply { putString("message", message) }
        dialog.show(fragmentManager, "switch_loading")
        loadingDialog = dialog
    }

    fun cancelLoadingDialog() {
        // Allowing state loss avoids the exception that dismiss raises after the host has saved
        // its state.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    class LoadingDialogFragment : DialogFragment() {
        /**
         * The message comes from arguments, which survive fragment recreation.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setMessage(arguments?.getString("message"))
                .create()
    }
}
