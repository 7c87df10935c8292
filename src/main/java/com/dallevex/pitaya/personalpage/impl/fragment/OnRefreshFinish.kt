/*
 * Ends the refresh on every call and ignores the Boolean it is given.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import app.core.RefreshLayoutControl

class OnRefreshFinish(private val refreshLayout: RefreshLayoutControl): (Boolean)->Unit {
    override fun invoke(result: Boolean) {
        refreshLayout.finishRefresh()
    }

}
