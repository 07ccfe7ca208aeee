package com.melnefen.jxttn.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/** Image view of the screen's skinned header images. */
class SkinImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
