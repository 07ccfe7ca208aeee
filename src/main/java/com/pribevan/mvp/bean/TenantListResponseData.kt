/*
 * Gson fills this tenant row; absent switches stay 0 and absent names stay null.
 */
package com.pribevan.mvp.bean

/**
 * One tenant (local site) of the tenant list.
 */
class TenantListResponseData {
    var id: Int = 0
    var name: String? = null
    var location_name: String? = null
    var roaming_switch: Int = 0
    var location_switch: Int = 0
}
