/*
 * Nests the short-video event classes in one object so they are named as ImmersiveEvent members;
 * each only holds data, and the field-less class serves as a bare signal.
 */
package com.duowan.kiwi.immersepage.api.event

import com.duowan.HUYA.ImmersionUserFavorConfigItemAt
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.immersepage.api.data.InsertInfo

/**
 * 短视频的Event
 */
object ImmersiveEvent {

    /**
     * Unlike the other events, insertInfo is mutable as well as nullable.
     */
    class ImmersiveInsertEvent(var insertInfo: InsertInfo?)



    /**
     * 兴趣
     */
    class ImmersiveUserConfigSet(
        val mSelectedLabels: java.util.ArrayList<ImmersionUserFavorConfigItemAt>,
        val mContextHash: Int
    )

    /**
     * 兴趣
     */
    class ImmersiveUserConfigSetSuccess

    /**
     * 兴趣
     * @param mContextHash 上下文的hashcode值，防止FM view重建或者多个页面同时展示
     */
    class ImmersiveUserConfigShow(val mContextHash: Int)


    /**
     * 发现更新广告信息(可空）
     */
    class ImmersiveAdMomentUpdate(val momentInfo: MomentInfo?)
}
