/*
 * Builds the style tab's items from the style data and applies the style a user picks. initData
 * appends the style items to the tab list and records in mCache where they start. A click goes
 * through onStyleSelect, which returns early when the item holds no style data or when the style
 * is already applied. Otherwise it saves the custom style if that was the previous choice and
 * stores the new style in mCache.mLastBeautyStyleBean. It then applies either the custom style or
 * a preset with its saved or default strengths, persists the chosen id and posts two
 * BeautyStyleEvents. mCache is the state shared with the other change managers, and
 * mLastBeautyStyleBean is what every later click is compared against.
 */
package com.duowan.live.beauty.newui.sface

import app.core.BeautyFilterPaths
import app.core.BeautyReportHelper
import app.core.BeautyStyleHelper
import app.core.BeautyUtils
import app.core.LimitConfig
import app.core.ServiceCenter
import com.duowan.ark.ArkUtils
import app.core.ToastUtil3
import com.duowan.auk.util.L
import com.duowan.live.beauty.config.BeautyConfigManager
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.data.BeautyStyleInfo
import com.duowan.live.beauty.event.BeautyStyleEvent
import com.duowan.live.beauty.filter.BeautyFilterManager
import com.duowan.live.beauty.newui.adapter.SFItemAdapter
import com.duowan.live.beauty.newui.data.BeautyItemInfo
import com.duowan.live.beauty.newui.data.BeautyTabType
import com.duowan.live.beauty.newui.data.StyleFaceCacheInfo
import com.duowan.live.beauty.newui.helper.BeautyItemHelper
import com.duowan.live.beauty.style.BeautyStyleDataManager
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl

class SFStyleBaseChangeManager(mCache: StyleFaceCacheInfo) : SFBaseChangeManager(mCache) {

    companion object {
        val TAG = "StyleChangeManager"
    }


    override fun initData(list: ArrayList<BeautyItemInfo>) {
        // The list's size before appending is the index of the first style item, so 5 items from
        // earlier tabs means the styles start at index 5.
        mCache.mStyleIndex = list.size
        val s = getStyleList()
        BeautyItemHelper.initEmptyItem(mCache.isGird, s, BeautyTabType.STYLE, LimitConfig.defaultLimit, false)
        list.addAll(s)

    }

    private fun clearAiWidget() {
        L.info(TAG, "clearAiWidget ")

        (ServiceCenter.getInstance().getService(IAiWidgetControl::class.java))?.setUseAIWidgeNull()

        BeautyFilterManager.getInstance().sendFilterEvent()
        BeautyUtils.applyChannelMakeup()
    }

    private fun getStyleList(): ArrayList<BeautyItemInfo> {
        val mList = mutableListOf<BeautyStyleInfo>()
        // A null result leaves the list empty instead of failing.
        val styleData = BeautyStyleDataManager.INSTANCE.getData(false)
        if (styleData != null) {
            mList.addAll(styleData)
        }
        val list = arrayListOf<BeautyItemInfo>()
        for (info in mList) {
            // Null entries are skipped, so the item count can be lower than the data count.
            if (info != null) {
                // The custom style gets a local resource image and no icon URL, while presets get
                // their icon URL and no resource.
                val bu = if (info.isCustomStyle) {
                    BeautyItemInfo(info.styleId, BeautyTabType.STYLE, info.styleName, null, 2131233275,
                            info.isSelected, info, false)
                } else {
                    BeautyItemInfo(info.styleId, BeautyTabType.STYLE, info.styleName, info.iconUrl, null,
                            info.isSelected, info, false)
                }

                list.add(bu)
            }
        }
        return ArrayList(list)
    }

    override fun onItemClick(data: BeautyItemInfo, adapter: SFItemAdapter?) {
        onStyleSelect(data)
        mViewCallback?.get()?.setItemSelected(data.tabType)
    }

    private fun onStyleSelect(itemData: BeautyItemInfo) {
        L.info(TAG, "-------onStyleSelect ${itemData?.id}")
        // Only items carrying a BeautyStyleInfo can be applied. Any other item is logged and
        // ignored, and no selection state changes.
        val data = (itemData?.data as? BeautyStyleInfo) ?: run {
            L.info(TAG, "-------onItemSelected ,but not BeautyStyleInfo${itemData?.id}")
            return
        }

        val oldBeautyStyleData = mCache.mLastBeautyStyleBean

        if (oldBeautyStyleData != null) {
            // Clicking the style that is already applied returns here, so it is not re-applied,
            // reported or re-sent as an event.
            if (oldBeautyStyleData.styleId == itemData?.id) {
                return
            }
            L.info(TAG, "-------onItemSelected ${oldBeautyStyleData?.styleId} to ${itemData?.id}")
            // Leaving the custom style saves its current settings before the new style is applied
            // over them.
            if (oldBeautyStyleData?.isCustomStyle == true) {
                L.info(TAG, "-------onItemSelected save CustomStyle,next to ${itemData?.id}")
                BeautyStyleHelper.saveCustomStyle()
            }
        }
        // When makeup or filters are unusable, switching to any style other than the custom or
        // none ids clears the AI widget and re-sends the filter and channel makeup.
        if ((!BeautyUtils.canUseMakeup() || !BeautyFilterPaths.isFilterUsable()) && "custom_style_id" != itemData.id
                && "none_style_id" != itemData.id
        ) {
            clearAiWidget()
        }
        // Recorded before applying, so the next click compares against this style even if applying
        // does nothing.
        mCache.mLastBeautyStyleBean = data

        if (data.isCustomStyle) {
            onCustomBeautyStyle()
            // The custom style is reported with fixed strengths of 100 and 100, the same values
            // onCustomBeautyStyle passes to applyStyle.
            BeautyReportHelper.reportBeautyStyle(data, mCache.isLivePreviewMode, 100, 100)
        } else {
            onBeautyStyle(data)
        }

        // The id is persisted and the events are posted for both the custom and preset branches,
        // after the style has been applied.
        ChannelBeautyConfig.setLastBeautyStyleNew(data.styleId)
        ArkUtils.send(BeautyStyleEvent.StyleSelectEvent())
        ArkUtils.send(BeautyStyleEvent.StyleInfoEvent(data))

    }


    /**
     * If getStyleAdmin returns null, nothing is applied or passed to the view, but onStyleSelect
     * still records and persists the custom selection.
     */
    private fun onCustomBeautyStyle() {
        val style = ChannelBeautyConfig.getStyleAdmin()
        if (style != null) {
            L.info(TAG, "-------use custom style-------")
            var styleSet = BeautyStyleHelper.applyStyle(style, false, 100, 100)
            mViewCallback?.get()?.onBeautyStyleSet(styleSet)
        } else {
            L.info(TAG, "-------ChannelBeautyConfig.getCustomBeautyStyle == null-------")
        }
    }

    private fun onBeautyStyle(data: BeautyStyleInfo) {
        // A negative saved progress means nothing was saved, so the style's default is used. For
        // example, a saved value of -1 with a faceValue of 60 applies 60. A saved value of 0 is
        // kept as 0.
        var faceValue = ChannelBeautyConfig.getSavedStyleProgress(data.styleId)
        if (faceValue < 0) {
            faceValue = data.faceValue
        }

        var makeupValue = ChannelBeautyConfig.getSavedStyleMakeupProgress(data.styleId)
        if (makeupValue < 0) {
            makeupValue = data.makeupValue
        }

        var styleSet = BeautyStyleHelper.applyStyle(data, true, faceValue, makeupValue)
        mViewCallback?.get()?.onBeautyStyleSet(styleSet)
        // The HD-mode tip shows at most once, because the flag is cleared after showing it.
        // Outside HD mode the flag stays set, so the tip can still appear later.
        if (ChannelBeautyConfig.isShowTipChangeStyle()) {
            if (BeautyConfigManager.getInstance().isHdMode()) {
                ToastUtil3.show(R.string.beauty_hd_perfermance_tips_change)
                ChannelBeautyConfig.setShowTipChangeStyle(false)
            }
        }

        // The strengths reported are the ones actually applied, whether saved or default.
        BeautyReportHelper.reportBeautyStyle(data, mCache.isLivePreviewMode, faceValue, makeupValue)
    }
}
