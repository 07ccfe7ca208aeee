/*
 * A BaseResponse whose data holds the tenant list; data is null when the body omits it.
 */
package com.pribevan.mvp.bean

import com.pribevan.xsb_core_net.basebean.BaseResponse

class TenantListResponse : BaseResponse() {
    var data: MutableList<TenantListResponseData>? = null
}
