/*
 * Models one entry of the immersive feed, where itemType decides which payload (moment, ad, local
 * ad, live or video ad) is filled. As a DiffUtilItem it counts as the same item only when it is
 * the same object, and as unchanged when its type and tag match. The hand-written equals and
 * hashCode cover a chosen set of fields, and toString prints only moment identity fields.
 */
package com.duowan.kiwi.immersepage.api.data

import android.text.TextUtils
import com.duowan.HUYA.GetVideoViewLimitInfoRsp
import com.duowan.HUYA.ImmersionAd
import com.duowan.HUYA.ImmersionExtInfo
import com.duowan.HUYA.ImmersionLive
import com.duowan.HUYA.ImmersionUserFavorConfigItemAt
import com.duowan.HUYA.MomentInfo
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.kiwi.ad.data.LocalAdInfo
import com.duowan.kiwi.immersepage.api.constant.ImmersePageEnterSource
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem

data class ImmerseItem(
    var itemType: ImmerseItemType,
    var momentInfo: MomentInfo? = null,
    val ad: ImmersionAd? = null,
    var localAdInfo: LocalAdInfo? = null,
    var live: ImmersionLive? = null,
    val traceId: String? = null,
    var videoAd: ImmersionAdVideo? = null,
    var immersionExtInfo: ImmersionExtInfo? = null,
    var insertInfo : InsertInfo = InsertInfo(
        immersionExtInfo?.iTiming ?: -1,
        momentInfo?.tVideoInfo?.lVid ?: 0,
        momentInfo?.tVideoInfo?.lVid ?: 0,
        null
    ),
    var userFavorConfigs : ArrayList<ImmersionUserFavorConfigItemAt>? = null,
    var refInfo: RefInfo? = null,
    var nextItemExtInfo: ImmersionExtInfo? = null
) : DiffUtilItem {

    var isTop: Int = 0

    var isFirstItem = false

    var videoLimitInfo: GetVideoViewLimitInfoRsp? = null

    var tag: String = ""

    var enterSource = ImmersePageEnterSource.CLICK_SLIDE_TAB.NUM

    override fun areItemsTheSame(other: Any): Boolean {
        // Identity only, so a rebuilt item holding identical data counts as a different item.
        return this === other
    }

    /**
     * Only itemType and tag are compared, so an item whose payload changed but whose tag stayed
     * the same reads as unchanged.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        return if (other is ImmerseItem) {
            itemType == other.itemType
                    && TextUtils.equals(tag, other.tag)
        } else {
            false
        }
    }

    /**
     * Unlike a data class's generated equals, this includes the body properties tag, isFirstItem,
     * isTop and enterSource. It leaves out immersionExtInfo, insertInfo, userFavorConfigs,
     * refInfo, nextItemExtInfo and videoLimitInfo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, so an instance of a subclass never equals a plain
        // ImmerseItem.
        if (javaClass != other?.javaClass) return false

        other as ImmerseItem

        if (itemType != other.itemType) return false
        if (momentInfo != other.momentInfo) return false
        if (ad != other.ad) return false
        if (localAdInfo != other.localAdInfo) return false
        if (live != other.live) return false
        if (traceId != other.traceId) return false
        if (videoAd != other.videoAd) return false
        if (tag != other.tag) return false
        if (isFirstItem != other.isFirstItem) return false
        if (isTop != other.isTop) return false
        if (enterSource != other.enterSource) return false

        return true
    }

    /**
     * Combines the same eleven fields that equals compares, with a multiplier of 31 and 0 for each
     * null, so items that are equal always hash equally.
     */
    override fun hashCode(): Int {
        var result = itemType.hashCode()
        result = 31 * result + (momentInfo?.hashCode() ?: 0)
        result = 31 * result + (ad?.hashCode() ?: 0)
        result = 31 * result + (localAdInfo?.hashCode() ?: 0)
        result = 31 * result + (live?.hashCode() ?: 0)
        result = 31 * result + (traceId?.hashCode() ?: 0)
        result = 31 * result + (videoAd?.hashCode() ?: 0)
        result = 31 * result + tag.hashCode()
        result = 31 * result + isFirstItem.hashCode()
        // isTop is already an Int, so it is added directly without calling hashCode.
        result = 31 * result + isTop
        result = 31 * result + enterSource.hashCode()
        return result
    }

    override fun toString(): String {
        // The summary is null when momentInfo is null; otherwise it joins id, uid, nickname and
        // title with newlines.
        val moment = if (momentInfo == null) null else "lMomId: ${momentInfo?.lMomId}" +
                "\nlUid: ${momentInfo?.lUid}" +
                "\nsNickName: ${momentInfo?.sNickName}" +
                "\nsTitle: ${momentInfo?.sTitle}"

        // The live part is the fixed text liveMetaInfo, not the live object; ad fields are not
        // printed.
        return "ImmerseItem(itemType=$itemType," +
                " momentInfo=$moment,\n" +
                " live=liveMetaInfo,\n" +
                " tag='$tag')"
    }

}
