/*
 * Forwards a permission result map unchanged to the wrapped function.
 */
package com.dravator.client

class PermissionResultAdapter(
    private val callback: (Map<String, Boolean>) -> Unit
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(resultMap: Map<String, Boolean>) {
        callback.invoke(resultMap)
    }
}
