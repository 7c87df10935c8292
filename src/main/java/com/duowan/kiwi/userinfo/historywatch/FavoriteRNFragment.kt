/*
 * Hosts the React Native favorites list, giving the base container a fixed relative hyaction URL,
 * a message lifecycle of 1000 and no bundle parameters.
 */
package com.duowan.kiwi.userinfo.historywatch

import android.os.Bundle
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.kiwi.api.rn.BaseRnContainerFragment

@RefTag(name = "收藏", type = 1)
class FavoriteRNFragment : BaseRnContainerFragment() {

    private var mVisibleRefInfo: RefInfo? = null

    companion object {
        /**
         * Query string only, with no host. It shares rnmodule with FavourRNFragment, and only
         * rnentry picks FavoriteList.
         */
        const val RN_URL =
            "?hyaction=newrn" +
                    "&rnmodule=kiwi-LikeList" +
                    "&rnentry=FavoriteList"
    }

    override fun getRnUrl(): String = RN_URL

    override fun initParams(bundle: Bundle) {}

    override fun getMessageLifeCycle(): Int = 1000

    /**
     * Both visibility hooks only forward to the base class, so this page reports no show time.
     */
    override fun onVisibleToUser() {
        super.onVisibleToUser()
    }

    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
    }
}
