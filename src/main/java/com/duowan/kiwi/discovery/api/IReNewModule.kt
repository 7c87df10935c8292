/*
 * Contract for noble and guard renewal notices. Callers trigger a query, then either read the
 * notice lists or receive the PrivilegeNoticeRsp through a bound ViewBinder. Separate getter and
 * setter pairs track whether the bubbles and red dots are shown.
 */
package com.duowan.kiwi.discovery.api

import com.duowan.HUYA.PrivilegeNoticeElem
import com.duowan.HUYA.PrivilegeNoticeRsp
import com.duowan.ark.bind.ViewBinder

import java.util.ArrayList

interface IReNewModule {

    /**
     * 开通新- 贵族/守护弹屏
     */

    fun queryReNewInfoList()

    /**
     * Registers obj so that its viewBinder receives the response, which may be null; unbind later
     * with unBindReNewInfoList using the same obj.
     */
    fun <V> bindReNewInfoList(obj: V, viewBinder: ViewBinder<V, PrivilegeNoticeRsp?>?)
    fun <V> unBindReNewInfoList(obj: V)

    fun removePrivilegeNoticeElemByUid(uid: Long)

    /**
     * May return null when no element has that uid.
     */
    fun findPrivilegeNoticeElemByUid(uid: Long): PrivilegeNoticeElem?

    fun reportBubbleShow(noticeType: Int, pid: Long, privilegeType: Int)

    fun getReNewNobleList(): ArrayList<PrivilegeNoticeElem>?

    fun getReNewGuardList(): ArrayList<PrivilegeNoticeElem>?
    fun getReNewNobleDotShow(): Boolean

    fun setReNewNobleRedDotShow(isShow: Boolean)

    fun getReNewNobleBubble(): Boolean

    fun setReNewNobleBubble(isShow: Boolean)

    fun getReNewGuardBubble(): Boolean

    fun setReNewGuardBubble(isShow: Boolean)

    fun getReNewGuardRedDotShow(): Boolean

    fun setReNewGuardRedDotShow(isShow: Boolean)

    fun getReNewInfoList(): ArrayList<PrivilegeNoticeElem>?

    /**
     * 订阅红点是否显示
     */
    fun getSubscribeRedDot(): Boolean

    fun setSubscribeRedDot(isShow: Boolean)

}
