/*
 * Gson fills this tenant entry; CitySwitchDialog shows its name and passes its id, or an empty
 * string when the id is null.
 */
package com.pribevan.mvp.bean

/**
 * One tenant offered by the city dialog.
 */
class CascadeTenantData {
    var id: String? = null
    var name: String? = null
}
