/*
 * Builds the flat list of beauty items for the panel, grouped into skin, face, eye and other tabs,
 * plus the thin-face sub-type list. Each tab list comes from fixed key ids. getBeautyItemInfo
 * turns each id into a BeautyItemInfo, and the item is kept only when BeautyConfigManager reports
 * the id as configured. initBeautyData writes each tab's start index and the thin-face block size
 * into the shared StyleFaceCacheInfo; the change manager adjusts these later when the block is
 * expanded or collapsed. Thin-face sub-types merge local keys with config beans from
 * BeautyFaceManager.
 */
package com.duowan.live.beauty.newui.sface

import android.text.TextUtils
import android.util.Log

import com.duowan.live.beauty.config.BeautyConfigManager
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.face.BeautyFaceManager
import com.duowan.live.beauty.newui.data.BeautyItemInfo
import com.duowan.live.beauty.newui.data.BeautyTabType
import com.duowan.live.beauty.newui.data.StyleFaceCacheInfo
import com.duowan.live.beauty.newui.helper.BeautyItemHelper
import com.duowan.live.beauty.newui.helper.KeyResMap
import com.dallevex.live.beauty.base.bean.LBKeyManager

import app.core.LimitConfig

/**
 * 数据管理器，初始化构建数据列表
 */
class SFDataManager(private val mCache: StyleFaceCacheInfo) {

    /**
     * Read only while initBeautyData builds the other tab, so it must be set before that call to
     * add exposure_compensation.
     */
    var enableExposureCompensation = false

    init {
        // Requests the face config at construction; getAdminThinFaceData later reads
        // BeautyFaceManager's config beans and returns an empty list when there are none.
        BeautyFaceManager.INSTANCE.requestBeautyFace(null)
    }

    /**
     * 方法一级菜单的数据，默认的bean或空数据，调用此方法
     */
    fun initBeautyData(list: ArrayList<BeautyItemInfo>) {
        // This flag picks the layout passed to initEmptyItem and decides whether thin face expands
        // in place.
        val isLand = mCache.isGird
        // A tab's start index is the list size before its items are appended; e.g. if the list
        // holds 4 items after the skin tab, mFaceIndex is 4.
        mCache.mSkinIndex = list.size
        // Items whose key value equals lastKey are created with isSelect set.
        val lastKey = ChannelBeautyConfig.toBeautyTypeKey("")
        val skinList = getSkinList(lastKey)
        BeautyItemHelper.initEmptyItem(isLand, skinList, BeautyTabType.SKIN, LimitConfig.defaultLimit, false)
        list.addAll(skinList)

        mCache.mFaceIndex = list.size
        val faceList = getFaceList(lastKey)
        // Thin face is expanded in place only in portrait. The single "thin_face" entry is
        // replaced by the sub-type list, which is inserted at its old slot. In landscape the
        // sub-types are shown in a second list, so the count stays 1.
        if (mCache.mIsShowThinFaceSecondType && !isLand) {
            val thinFaceList = getThinFaceData(lastKey, true)
            // Index of the first thin_face entry, or -1 when it was filtered out; return@run
            // leaves only the search block.
            var pos = -1
            run {
                var index = 0
                val iterator = faceList.iterator()
                while (iterator.hasNext()) {
                    val faceIds = iterator.next()
                    if (faceIds.id == "thin_face") {
                        pos = index
                        return@run
                    }
                    index++
                }
            }
            // When thin_face is absent, the face list is left unchanged.
            if (pos >= 0) {
                faceList.removeAt(pos)
                faceList.addAll(pos, thinFaceList)
            }
            mCache.mThinFaceCount = thinFaceList.size
        } else {
            mCache.mThinFaceCount = 1
        }
        BeautyItemHelper.initEmptyItem(isLand, faceList, BeautyTabType.FACE, LimitConfig.defaultLimit, false)
        list.addAll(faceList)

        mCache.mEyeIndex = list.size
        val eyeList = getEyeList(lastKey)
        BeautyItemHelper.initEmptyItem(isLand, eyeList, BeautyTabType.EYE, LimitConfig.defaultLimit, false)
        list.addAll(eyeList)

        mCache.mOtherIndex = list.size
        val otherList = getOtherList(lastKey)
        BeautyItemHelper.initEmptyItem(isLand, otherList, BeautyTabType.OTHER, LimitConfig.defaultLimit, false)
        list.addAll(otherList)
    }

    private fun getFaceList(lastKey: String): ArrayList<BeautyItemInfo> {
        return getBeautyItemInfoList(
            lastKey,
            BeautyTabType.FACE,
            "thin_face",
            "shaved_face",
            "small_face",
            "hair_line",
            "cheekbone",
            "lower_jaw_bone",
            "face_chin"
        )
    }

    private fun getEyeList(lastKey: String): ArrayList<BeautyItemInfo> {
        return getBeautyItemInfoList(
            lastKey,
            BeautyTabType.EYE,
            "big_eye",
            "bright_eye",
            "eye_distance",
            "eye_angle"
        )
    }

    /**
     * Both branches keep the same order; when enabled, exposure_compensation sits just before
     * thin_body.
     */
    private fun getOtherList(lastKey: String): ArrayList<BeautyItemInfo> {
        if (enableExposureCompensation) {
            return getBeautyItemInfoList(
                lastKey,
                BeautyTabType.OTHER,
                "thin_nose",
                "long_nose_v2",
                "shrinking",
                "month_frame",
                "sharpness_intensity_v2",
                "exposure_compensation",
                "thin_body"
            )
        } else {
            return getBeautyItemInfoList(
                lastKey,
                BeautyTabType.OTHER,
                "thin_nose",
                "long_nose_v2",
                "shrinking",
                "month_frame",
                "sharpness_intensity_v2",
                "thin_body"
            )
        }
    }


    private fun getSkinList(lastKey: String): ArrayList<BeautyItemInfo> {
        return getBeautyItemInfoList(
            lastKey,
            BeautyTabType.SKIN,
            "dermabrasion",
            "white",
            "black_eye",
            "decree"
        )
    }

    /**
     * Keeps the order of keys. Any key that yields null or is not configured is skipped, so the
     * result can be shorter than keys or empty.
     */
    private fun getBeautyItemInfoList(
        lastKey: String, tabType: BeautyTabType, vararg keys: String,
    ): ArrayList<BeautyItemInfo> {
        val itemList = ArrayList<BeautyItemInfo>()
        for (i in keys) {
            addBeautyItem(itemList, getBeautyItemInfo(i, tabType, lastKey))
        }
        return itemList
    }

    /**
     * Returns null when LBKeyManager does not know the key or KeyResMap has no name or icon for
     * it. The item id is the key's value(), and hasNext comes from hasChild.
     */
    fun getBeautyItemInfo(key: String, tabType: BeautyTabType, lastKey: String): BeautyItemInfo? {
        val liveBeautyKey = LBKeyManager.fromValue(key) ?: return null
        val keyName = KeyResMap.faceName(key)
        val keyResId = KeyResMap.faceIconRes(key)
        if (keyName.isEmpty() || keyResId == 0) {
            Log.e(TAG, "getBeautyItemInfo $key res is null!")
            return null
        }
        return BeautyItemInfo(
            liveBeautyKey.value(),
            tabType,
            keyName,
            url = null,
            iconResId = keyResId,
            isSelect = (lastKey == liveBeautyKey.value()),
            data = liveBeautyKey,
            hasNext = liveBeautyKey.hasChild
        )
    }

    /**
     * Local sub-types come first, then admin beans whose ids matched no local item. With needHand
     * the block is wrapped as back, point, sub-types, point. For example, 3 configured local items
     * plus 1 unmatched admin item give 4 entries, or 7 with needHand; that size is the block
     * length the caller tracks.
     */
    fun getThinFaceData(lastKey: String, needHand: Boolean): ArrayList<BeautyItemInfo> {
        val first = getBeautyItemInfoList(
            lastKey,
            BeautyTabType.FACE,
            "thin_face_ori_face",
            "thin_face_natural",
            "thin_face_round_face",
            "thin_face_long_face",
            "thin_face_oval_face"
        )
        val adminItemList = getAdminThinFaceData()
        // updateThinFace removes matched admin items, so only the unmatched ones are appended
        // below.
        for (localItem in first) {
            updateThinFace(localItem, adminItemList)
        }
        if (adminItemList.isNotEmpty()) {
            first.addAll(adminItemList)
        }
        if (needHand) {
            // Both inserts go to index 0, so the back item ends up first and this point marker
            // second.
            first.add(
                0, BeautyItemInfo(
                    3, "beauty_point", BeautyTabType.FACE,
                )
            )
            first.add(
                0,
                BeautyItemInfo(
                    2,
                    "beauty_back",
                    BeautyTabType.FACE,
                    KeyResMap.faceName("thin_face"),
                    url = null, iconResId = R.drawable.be_sw_thin_face_icon
                )
            )
            first.add(
                BeautyItemInfo(
                    3, "beauty_point", BeautyTabType.FACE,
                )
            )
        }
        return first
    }

    /**
     * Copies a non-empty name and icon from the first admin item with the same id. The break right
     * after remove keeps the for-each iterator from running on the modified list.
     */
    private fun updateThinFace(localItem: BeautyItemInfo, adminItemList: MutableList<BeautyItemInfo>) {
        for (adminItem in adminItemList) {
            if (localItem.id == adminItem.id) {
                if (!TextUtils.isEmpty(adminItem.name)) {
                    localItem.name = adminItem.name
                }
                if (!TextUtils.isEmpty(adminItem.icon)) {
                    localItem.icon = adminItem.icon
                }
                adminItemList.remove(adminItem)
                break
            }
        }
    }

    /**
     * Admin items carry only an icon URL with iconResId 0, and they pass the same configured check
     * as local ones.
     */
    private fun getAdminThinFaceData(): ArrayList<BeautyItemInfo> {
        val itemList = ArrayList<BeautyItemInfo>()
        val beautyFaceConfigBeans = BeautyFaceManager.INSTANCE.getBeautyFaceConfigBeans()
        if (beautyFaceConfigBeans.isEmpty()) {
            return itemList
        }
        for (data in beautyFaceConfigBeans) {
            addBeautyItem(
                itemList,
                BeautyItemInfo(
                    data.id, BeautyTabType.FACE, data.keyName, url = data.iconUrl, iconResId = 0,
                    isSelect = false, data = null, hasNext = false
                )
            )
        }
        return itemList
    }

    /**
     * Appends only non-null items whose id BeautyConfigManager reports as configured, and returns
     * true just in that case.
     */
    private fun addBeautyItem(itemList: ArrayList<BeautyItemInfo>, item: BeautyItemInfo?): Boolean {
        item ?: return false
        if (BeautyConfigManager.getInstance().isBeautyConfigured(item.id)) {
            itemList.add(item)
            return true
        }
        return false
    }

    companion object {
        private val TAG = SFDataManager::class.java.simpleName
    }
}
