/*
 * Contract for a home header recommend view: the host sets the skill adapter, pushes banner and
 * skill data, and starts or stops banner looping, with start defaulting to true.
 */
package com.dallevex.pitaya.home.widget

import com.dallevex.pitaya.accompany.api.domain.HomePageBannerItem
import com.dallevex.pitaya.home.main.recommend.domain.model.RecommendModelD

import me.drakeet.multitype.MultiTypeAdapter

interface IHomeHeadRecommend {
    fun setUpViewPager()
    fun startLoopBanner(start: Boolean = true)
    fun updateBannerData(bannerList: List<HomePageBannerItem>)
    fun updateSkillData(recommendData: RecommendModelD)
    fun setSkillAdapter(adapter: MultiTypeAdapter)
}
