package com.dallevex.pitaya.home.main.recommend.domain

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataMomentVideo
import com.duowan.HUYA.cornerMarkIcon
import com.duowan.taf.jce.JceParser

import app.core.VodDefinitionInfo

/**
 * 视频样式：卡片的 tData 带着动态视频（iType 2），列表里可以直接播放
 */
class RecommendVideoItem(
    viewCard: ViewCard,
    val momentTracing: String,
    val avatarImage: String? = viewCard.cornerMarkIcon(120),
    val videoUrl: VodDefinitionInfo = viewCard.parseVideoUrl()
) : RecommendImageItem(viewCard) {

    companion object {
        /**
         * Prefers the highest numeric definition; without definitions the plain video url is used.
         */
        private fun ViewCard.parseVideoUrl(): VodDefinitionInfo {
            val video = JceParser.parseJce(tData?.vData, ViewDataMomentVideo())
            return video?.vDefinition?.maxByOrNull { it.sDefinition?.toIntOrNull() ?: 0 }?.let(::VodDefinitionInfo)
                ?: VodDefinitionInfo(video?.sVideoUrl ?: "")
        }
    }
}
