/*
 * Hosts the React Native liked list and times how long it is shown. When it becomes visible, it
 * starts a show-time element for its fragment ref and keeps a clone of that ref. When it is
 * hidden, it ends the element with that clone and clears it, so each start is matched by at most
 * one end.
 */
package com.duowan.kiwi.userinfo.historywatch

import android.os.Bundle
import app.core.ServiceCenter2
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.tool.IPageTimeReportHelper
import com.duowan.kiwi.api.rn.BaseRnContainerFragment

@RefTag(name = "我赞过的", type = 1)
class FavourRNFragment : BaseRnContainerFragment() {
    companion object {
        const val RN_URL = "?hyaction=newrn" +
                "&rnmodule=kiwi-LikeList" +
                "&rnentry=LikeList"

    }

    private var mVisibleRefInfo: RefInfo? = null

    override fun getRnUrl() = RN_URL

    override fun initParams(bundle: Bundle) {
    }

    override fun getMessageLifeCycle() = 1000

    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
        // This runs only if onVisibleToUser stored a ref. Clearing it afterwards keeps a second
        // hide from ending the same element again.
        mVisibleRefInfo?.run {
            ServiceCenter2.getService(IPageTimeReportHelper::class.java).endShowTimeElement(this)
            mVisibleRefInfo = null
        }
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        val fragmentRef = RefManager.getInstance().getFragmentRef(this)

        ServiceCenter2.getService(IPageTimeReportHelper::class.java).startShowTimeElement(fragmentRef)
        // The clone, not the live ref, is what onInVisibleToUser later ends. A null ref leaves the
        // field null, and nothing is ended on hide.
        mVisibleRefInfo = fragmentRef?.clone() as RefInfo?

    }

}
