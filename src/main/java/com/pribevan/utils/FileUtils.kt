/*
 * Reads a whole asset as UTF-8 text and closes the stream even when reading fails.
 */
package com.pribevan.utils

import android.content.Context

object FileUtils {

    /** The text of the asset [name]. */
    fun readAsset(name: String, context: Context): String =
        context.assets.open(name).bufferedReader().use { it.readText() }
}
