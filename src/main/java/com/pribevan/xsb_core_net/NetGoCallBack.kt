package com.pribevan.xsb_core_net

/**
 * Receives a request's result: CreateTaskFactory calls the subclass's @MvpNetResult methods on the
 * main thread, `fun x(response: Any?)` on success and `@MvpNetResult(isSuccess = false) fun y(msg: String?, code: Int)`
 * on failure.
 */
open class NetGoCallBack
