/*
 * Routes clicks from the beauty panel and keeps the list layout in step with the thin-face
 * sub-menu. A click is checked in order as the face back item, the thin_face entry, a thin-face
 * sub-type and finally any other item. Each path updates the selected type in ChannelBeautyConfig
 * and tells the view callback. In portrait the sub-types are spliced into the adapter's own data
 * list in place of thin_face and removed again on back; in landscape they go to the land
 * callback's second list. initData fills the shared cache with the tab indices and block size
 * these splices read and adjust.
 */
package com.duowan.live.beauty.newui.sface

import com.duowan.ark.ArkUtils
import com.duowan.live.beauty.config.BeautyConfigManager
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.face.BeautyFaceManager
import com.duowan.live.beauty.newui.adapter.SFItemAdapter
import com.duowan.live.beauty.newui.data.BeautyItemInfo
import com.duowan.live.beauty.newui.data.BeautyTabType
import com.duowan.live.beauty.newui.data.StyleFaceCacheInfo
import com.duowan.live.beauty.newui.helper.KeyResMap
import com.dallevex.live.beauty.base.bean.LBKeyManager
import com.dallevex.live.beauty.base.bean.LiveBeautyKey
import com.dallevex.live.beauty.base.event.BeautyStreamEvent

/**
 * 接收UI入参和外部
 */
class SFFaceBaseChangeManager(mCache: StyleFaceCacheInfo) : SFBaseChangeManager(mCache) {

    /**
     * Built on the same cache object, so index changes made here are seen by the data manager too.
     */
    private val mDataManager = SFDataManager(mCache)

    override fun initData(list: ArrayList<BeautyItemInfo>) {
        mDataManager.initBeautyData(list)
    }

    override fun onItemClick(data: BeautyItemInfo, adapter: SFItemAdapter?) {
        if (data.id == "beauty_back" && data.tabType == BeautyTabType.FACE) {
            onSecBackClick(data.tabType, adapter)
            return
        } else if (data.id == "thin_face") {
            // A true result means the sub-types were shown; the item then marked selected is the
            // key from ChannelBeautyConfig.getThinFaceKey(), not the thin_face entry.
            val result = if (mCache.isGird) {
                showLandThinFace(data.tabType)
            } else {
                showPortThinFace(adapter)
            }
            if (result) {
                val key = ChannelBeautyConfig.getThinFaceKey().value()
                ChannelBeautyConfig.setBeautyType(key)
                mViewCallback?.get()?.let {
                    it.setItemSelected(key, BeautyTabType.FACE)
                }
            }
            return
        }
        // For a sub-type an unknown key leaves config and view untouched; otherwise the style is
        // reset to custom before the sub-type is marked selected.
        if (BeautyFaceManager.INSTANCE.isThinFace(data.id)) {
            val beautyKey = handlerClickThinFaceType(data.id)
            if (beautyKey != null) {
                ChannelBeautyConfig.setBeautyType(beautyKey.value)
                mViewCallback?.get()?.let {
                    it.setResetStyleToCustom()
                }
                mViewCallback?.get()?.let {
                    it.setItemSelected(beautyKey.value, BeautyTabType.FACE)
                }
            }
            return
        }
        ChannelBeautyConfig.setBeautyType(data.id)
        mViewCallback?.get()?.let {
            it.setItemSelected(data.id, data.tabType)
        }
    }

    fun setEnableExposureCompensation(enableExposureCompensation: Boolean) {
        mDataManager.enableExposureCompensation = enableExposureCompensation
    }

    fun onSecBackClick(tabType: BeautyTabType, adapter: SFItemAdapter?) {
        if (tabType == BeautyTabType.FACE) {
            val isClickBack = if (mCache.isGird) {
                hideLandThinFace(tabType)
            } else {
                hidePortThinFace(adapter)
            }
            // Set even when hiding failed; the view is told only on success.
            ChannelBeautyConfig.setBeautyType("thin_face")
            if (isClickBack) {
                mViewCallback?.get()?.let {
                    it.setItemSelected(BeautyTabType.FACE)
                }
            }
        }
    }

    /**
     * size is the new block length. Expanding from 1 to 8 gives diffSize 7 and moves the eye and
     * other start indices forward by 7; collapsing back gives -7. Indices move only when the shown
     * state flips, so a size change with the same state just updates the count.
     */
    private fun updateIndexByThinFace(size: Int) {
        //可能为负数
        val diffSize = size - mCache.mThinFaceCount
        if (diffSize == 0) {
            return
        }
        val isShowSecType = diffSize > 0
        if (isShowSecType != mCache.mIsShowThinFaceSecondType) {
            mCache.mEyeIndex = mCache.mEyeIndex + diffSize
            mCache.mOtherIndex = mCache.mOtherIndex + diffSize
        }
        mCache.mThinFaceCount = size
        mCache.mIsShowThinFaceSecondType = isShowSecType
        ChannelBeautyConfig.setThinFaceClick(isShowSecType)
    }

    /**
     * 切换瘦脸类型并发送选择和强度事件
     */
    private fun handlerClickThinFaceType(id: String): LiveBeautyKey? {
        // Sends KeySelection before KeyWeight, with the weight converted by BeautyConfigManager
        // from the stored percent.
        val beautyKey = LBKeyManager.fromValue(id)
        return if (beautyKey != null) {
            ChannelBeautyConfig.setThinFace(id)
            //抛出事件
            ArkUtils.send(BeautyStreamEvent.KeySelection(beautyKey))
            val percent = ChannelBeautyConfig.getBeautyPercent(id)
            val weight = BeautyConfigManager.getInstance().getBeautyFloatByName(id, percent)
            ArkUtils.send(BeautyStreamEvent.KeyWeight(beautyKey, weight))
            beautyKey
        } else {
            null
        }
    }

    /**
     * 横屏点瘦脸按钮
     */
    private fun showLandThinFace(tabType: BeautyTabType): Boolean {
        // The main list is not changed here, so mThinFaceCount keeps its value and this path
        // always reports success.
        val beautyItemInfoList = mDataManager.getThinFaceData("thin_face", false)
        val title = KeyResMap.faceName("thin_face")
        mLandCallback?.get()?.let {
            it.showSecondList(tabType, title, beautyItemInfoList)
        }
        ChannelBeautyConfig.setThinFaceClick(true)
        return true
    }

    /**
     * 竖屏点瘦脸按钮
     */
    private fun showPortThinFace(adapter: SFItemAdapter?): Boolean {
        // Fails without changes when there is no adapter, no data list or no thin_face row.
        adapter ?: return false
        val list = adapter.getDataList() ?: return false
        val thinFacePos = adapter.getPositionById("thin_face", BeautyTabType.FACE)
        if (thinFacePos == -1) {
            return false
        }
        val thinList = mDataManager.getThinFaceData("thin_face", true)
        // Edits the adapter's list directly at the thin_face row, then moves the later tab indices
        // by the block size.
        if (list.size > thinFacePos) {
            list.removeAt(thinFacePos)
            list.addAll(thinFacePos, thinList)
        }
        updateIndexByThinFace(thinList.size)
        ChannelBeautyConfig.setThinFaceClick(true)
        return true
    }

    /**
     * 点击回退按钮
     */
    private fun hideLandThinFace(tabType: BeautyTabType): Boolean {
        mLandCallback?.get()?.let {
            it.hideSecondList(tabType)
        }
        return true
    }

    /**
     * 点击回退按钮，竖屏
     */
    private fun hidePortThinFace(adapter: SFItemAdapter?): Boolean {
        adapter ?: return false
        val list = adapter.getDataList() ?: return false
        val backPos = adapter.getPositionById("beauty_back", BeautyTabType.FACE)
        if (backPos == -1) {
            return false
        }
        // The back item starts the expanded block, so removing mThinFaceCount times at backPos
        // drops the whole block as later rows shift down; e.g. backPos 10 and count 8 remove rows
        // 10 to 17.
        val thinFacePosEnd = backPos + mCache.mThinFaceCount
        for (index in backPos until thinFacePosEnd) {
            if (list.size > backPos) {
                list.removeAt(backPos)
            }
        }
        // lastKey is thin_face, so the restored item is selected when its key value matches.
        val item = mDataManager.getBeautyItemInfo("thin_face", BeautyTabType.FACE, "thin_face")
        item ?: return false
        if (list.size > backPos) {
            list.add(backPos, item)
        }
        // Collapsing to a single entry shifts the eye and other indices back by the old block size
        // minus one.
        updateIndexByThinFace(1)
        return true
    }
}
