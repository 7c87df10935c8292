/*
 * Base for managers that build the beauty item list and react to item clicks, sharing one
 * StyleFaceCacheInfo with subclasses. View callbacks are held through WeakReference, so they do
 * not keep the views alive.
 */
package com.duowan.live.beauty.newui.sface

import com.duowan.live.beauty.newui.adapter.SFItemAdapter
import com.duowan.live.beauty.newui.api.IBeautyItemLandView
import com.duowan.live.beauty.newui.api.IBeautyItemView
import com.duowan.live.beauty.newui.data.BeautyItemInfo
import com.duowan.live.beauty.newui.data.StyleFaceCacheInfo

import java.lang.ref.WeakReference

abstract class SFBaseChangeManager(val mCache: StyleFaceCacheInfo) {

    /**
     * Null until the matching setter runs; subclasses read it through ?.get(), which is null once
     * the view is collected.
     */
    var mLandCallback: WeakReference<IBeautyItemLandView>? = null
    var mViewCallback: WeakReference<IBeautyItemView>? = null

    fun setIBeautyItemLandView(callback: IBeautyItemLandView) {
        mLandCallback = WeakReference(callback)
    }

    fun setIBeautyItemView(callback: IBeautyItemView) {
        mViewCallback = WeakReference(callback)
    }

    abstract fun initData(list: ArrayList<BeautyItemInfo>)

    abstract fun onItemClick(data: BeautyItemInfo, adapter: SFItemAdapter?)

}
