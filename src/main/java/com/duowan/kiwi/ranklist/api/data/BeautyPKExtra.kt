/*
 * Carries a beauty-PK component list response, an index and a presenter uid as a parcelable extra.
 * Its one method decides whether a fragment showing this extra must be replaced by one for another
 * item.
 */
package com.duowan.kiwi.ranklist.api.data

import android.os.Parcelable
import com.duowan.HUYA.FaceRankComponInfo
import com.duowan.HUYA.GetFaceRankComponListRsp
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import app.core.ServiceCenter2
import app.core.ListUtils
import kotlinx.android.parcel.Parcelize

/**
 * When presenterUid is omitted, it defaults to the presenter uid of the current live info from the
 * live-info service.
 */
@Parcelize
data class BeautyPKExtra @JvmOverloads constructor(val rsp: GetFaceRankComponListRsp?, val index:Int, val presenterUid: Long = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid() ) : Parcelable {
    fun needReplaceFragment(item: Any): Boolean {
        if (item !is BeautyPKExtra) {
            return true
        }
        if (item.presenterUid != presenterUid) {
            return true
        }
        val list = rsp?.vComponList
        val list2 = item.rsp?.vComponList
        // Anything missing on either side counts as a change, so two null lists still need a
        // replacement.
        if (list == null || list2 == null) {
            return true
        }
        // Lists of equal size are compared pair by pair in order, so a reordered list also counts
        // as changed.
        if (list.size != list2.size) {
            return true
        }
        val iterator = ListUtils.iterator(list)
        val iterator2 = ListUtils.iterator(list2)
        // Only go type, icon, name and jump URL are compared, so other fields may differ while the
        // method returns false.
        while (iterator.hasNext() && iterator2.hasNext()) {
            val next = iterator.next() as FaceRankComponInfo?
            val next2 = iterator2.next() as FaceRankComponInfo?
            if (next!!.iGotype != next2!!.iGotype || next.sAppIcon != next2.sAppIcon || next.sAppName != next2.sAppName || next.sJumpUrl != next2.sJumpUrl) {
                return true
            }
        }
        return false
    }
}
