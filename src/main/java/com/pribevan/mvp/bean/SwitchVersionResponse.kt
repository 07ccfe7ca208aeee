/*
 * As a BaseResponse it fails unless code is 0; data defaults to 0.
 */
package com.pribevan.mvp.bean

import com.pribevan.xsb_core_net.basebean.BaseResponse

/**
 * The target tenant's version value, compared with the app's version code.
 */
class SwitchVersionResponse : BaseResponse() {
    var data: Int = 0
}
