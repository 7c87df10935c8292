/*
 * Loads more items the same way as its parent but adds no placeholder. Received items are appended
 * to the end of the presenter's list. isFetchingMore is reset in doFinally as well as on each item
 * list, so a fetch that completes empty, fails or is disposed still allows the next fetch.
 */
package com.dallevex.pitaya.videopage.repository

import androidx.annotation.MainThread

import com.duowan.ark.util.KLog
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo
import com.dallevex.pitaya.videopage.presenter.VideoPagePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * ACRcmdMomentList 提供者, 不带PlaceHolder
 */
internal class NoPlaceHolderACRcmdMomentListProvider(self: VideoPagePresenter, trace: String)
    : ACRcmdMomentListProvider(self, trace) {

    /**
     * 拉取视频列表
     */
    @MainThread
    override fun fetchMoreMomentInfoList(launchBy: String): Observable<List<VideoPageContentInfo>> {
        if (isFetchingMore) return Observable.empty()
        isFetchingMore = true
        return VideoPageRepository.fetchMoreContentInfo(launchBy, lastRspTrace)
            .subscribeOn(Schedulers.io())
            .compose(self.bindUntilEvent(MvpPresenterEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                KLog.info("VideoPagePresenter", "fetchMoreMomentInfoList launchBy = ${launchBy}, list = $it")
                // With no placeholder to replace, new items go after the existing ones.
                self.listViewData.addAll(it)

                // The flag is cleared when an item list arrives, and again when the fetch
                // ends, fails or is disposed.
                isFetchingMore = false
            }
            .doFinally { isFetchingMore = false }
    }

}
