/*
 * Integer division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1.
 */
package com.jxrmdn.base.utils

object DateUtils {

    /** Whole days from [from] to [to], both epoch milliseconds. */
    fun daysBetween(from: Long, to: Long): Long = (to - from) / (24 * 60 * 60 * 1000L)
}
