/*
 * Declares the My-tab contract for red dots: refreshing them, reading the bill badge flag,
 * streaming visitor updates and reporting visitor actions.
 */
package com.duowan.kiwi.my.api.pitaya

import com.duowan.HUYA.ACMyTabVisitorStateInfo
import com.duowan.HUYA.ACUserActionEventInfo
import io.reactivex.Observable

interface IPitayaMyComponent {
    //刷新红点
    fun refreshRedDot()

    //账单是否展示红点
    fun getBillRedDotStatus(): Boolean

    //访客通知
    fun onRedDotChange(): Observable<ACMyTabVisitorStateInfo>

    //访客上报
    fun reportVisitors(source: Int, userEvent: List<ACUserActionEventInfo>)
}
