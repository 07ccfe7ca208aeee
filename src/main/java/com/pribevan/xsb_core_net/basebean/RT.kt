/*
 * createTask unwraps it, so a missing data field reaches callbacks as null.
 */
package com.pribevan.xsb_core_net.basebean

/**
 * A backend body carrying its payload in data; the callback receives data alone.
 */
class RT<T> : BaseResponse() {
    var data: T? = null
}
