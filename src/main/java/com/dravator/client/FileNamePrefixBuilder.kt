/*
 * Returns the prefix unchanged, so create("img_") gives "img_".
 */
package com.dravator.client

/** Builds the start of a captured file's name; the caller appends the current millis and the extension. */
object FileNamePrefixBuilder {
    fun create(prefix: String): String = prefix
}
