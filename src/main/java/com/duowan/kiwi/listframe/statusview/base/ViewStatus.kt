/*
 * String ids for a status view's content, loading, empty, network-error and server-error states.
 */
package com.duowan.kiwi.listframe.statusview.base

object ViewStatus {
    const val CONTENT = "internal_status_content_view"
    const val LOADING = "internal_status_loading"
    const val EMPTY = "internal_status_empty"
    const val NETWORK_ERR = "internal_status_network_error"
    const val SERVER_ERR = "internal_status_server_error"
}
