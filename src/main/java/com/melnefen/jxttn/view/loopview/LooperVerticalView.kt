package com.melnefen.jxttn.view.loopview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Container of the vertically looping news line on the Wz news screen. */
class LooperVerticalView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
