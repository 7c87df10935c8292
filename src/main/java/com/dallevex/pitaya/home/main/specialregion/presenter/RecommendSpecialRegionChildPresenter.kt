/*
 * Supplies the child list for one special-region tab and redraws the view when the recommend
 * repository signals a refresh. getRecommendAlbumMasterItems picks one group out of the fetched
 * master album list, while onViewCreated subscribes to the repository's refresh flag.
 */
package com.dallevex.pitaya.home.main.specialregion.presenter

import android.annotation.SuppressLint
import com.dallevex.pitaya.home.main.recommend.repository.RecommendRepository
import com.dallevex.pitaya.home.main.specialregion.ui.RecommendSpecialRegionChildFragment
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import io.reactivex.Single
import io.reactivex.annotations.SchedulerSupport

internal class RecommendSpecialRegionChildPresenter : RxMvpPresenter<RecommendSpecialRegionChildFragment>() {

    @SchedulerSupport("io.reactivex:io")
    fun getRecommendAlbumMasterItems(tabIndex: Int): Single<List<Any>> =
        RecommendRepository.fetchRecommendMasterAlbum().map {
            // An index outside the fetched list throws inside map, so the Single fails with
            // IndexOutOfBoundsException instead of emitting a list.
            it[tabIndex].children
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
}
