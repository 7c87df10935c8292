/*
 * Ends the refresh and passes the given Boolean on to finishRefresh.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import app.core.RefreshLayoutControl

class OnRefreshFinishWithResult(private val refreshLayout: RefreshLayoutControl): (Boolean)->Unit {
    override fun invoke(result: Boolean) {
        refreshLayout.finishRefresh(result)
    }
}
