/*
 * Gson fills it as the data of an RT body, so callbacks receive this object itself.
 */
package com.pribevan.mvp.bean

/**
 * Tenants offered for a located district, and how often the city dialog may remind
 * (pop_reminder_switch: 1 never, 2 daily, 3 weekly).
 */
class CascadeTenantResponse {
    var list: MutableList<CascadeTenantData>? = null
    var pop_reminder_switch: Int = 0
}
