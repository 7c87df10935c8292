/*
 * Builds the special region's tab titles from the recommend repository's master album groups and
 * redraws the view on refresh. getTabTitles decodes each group's section header into a RegionTitle
 * and keeps the group's trace for later reporting. onViewCreated listens to the repository's
 * refresh flag and calls updateUi only when it is true.
 */
package com.dallevex.pitaya.home.main.specialregion.presenter

import android.annotation.SuppressLint
import com.duowan.PTY.ViewDataMasterSectionItem
import com.duowan.ark.util.KLog
import com.duowan.taf.jce.JceParser
import com.dallevex.pitaya.home.main.recommend.repository.RecommendRepository
import com.dallevex.pitaya.home.main.specialregion.ui.RecommendSpecialRegionFragment
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import io.reactivex.Single
import io.reactivex.annotations.SchedulerSupport

internal class RecommendSpecialRegionPresenter : RxMvpPresenter<RecommendSpecialRegionFragment>() {

    @SchedulerSupport("io.reactivex:io")
    fun getTabTitles(): Single<List<RegionTitle>> =
        RecommendRepository.fetchRecommendMasterAlbum().map {
            mutableListOf<RegionTitle>().apply {
                it.forEach { recommendGroup ->
                    KLog.info("test:$recommendGroup")
                    recommendGroup.data?.let {
                        // Only groups whose data has iType 16 are decoded as a master section
                        // item. Groups with null data or any other type add no title, so the
                        // result can hold fewer entries than there are groups.
                        if (it.iType == 16) {
                            JceParser.parseJce(it.vData, ViewDataMasterSectionItem())
                        } else {
                            null
                        }
                    }?.also {
                        add(RegionTitle(it.sMainTitle, it.sSubTitle, it.sActionUrl, recommendGroup.trace))
                    }
                }
            }
        }

    @SuppressLint("CheckResult")
    override fun onViewCreated() {
        super.onViewCreated()

        RecommendRepository.dataRefreshed
            .compose(bindToLifecycle())
            .subscribe { dataRefresh ->
                if (dataRefresh) {
                    view?.updateUi()
                }
            }
    }

    data class RegionTitle(
        val title: String,
        val subTitle: String,
        val action: String,
        val trace:String
    )
}
