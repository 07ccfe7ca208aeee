package com.pribevan.view.webview

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/** The app's X5 web view, declared in layouts. */
open class BaseWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
