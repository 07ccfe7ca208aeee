package com.melnefen.jxttn.attendance.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** Text view used for titles, labels and counters of the Wz news screen. */
class CustormListTextTitle(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
