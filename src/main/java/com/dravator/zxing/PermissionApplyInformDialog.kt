/*
 * A plain Dialog: the title goes to setTitle, and the content fills a TextView padded 48 px at the
 * sides and 24 px at top and bottom.
 */
package com.dravator.zxing

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/** Tells the user why a permission is asked for; shown while the system request is open. */
class PermissionApplyInformDialog(context: Context, title: String, content: String) : Dialog(context) {
    init {
        setTitle(title)
        setContentView(TextView(context).apply {
            text = content
            setPadding(48, 24, 48, 24)
        })
    }
}
