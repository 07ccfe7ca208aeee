/*
 * Gson leaves code at 0 when it is absent, so a body without a code counts as a success.
 */
package com.pribevan.xsb_core_net.basebean

/**
 * The common head of a backend body: code 0 means success, anything else a failure described by message.
 */
open class BaseResponse {
    var code: Int = 0
    var message: String? = null
}
