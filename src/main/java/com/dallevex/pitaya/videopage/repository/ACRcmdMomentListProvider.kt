/*
 * Loads more items into the presenter's video list as playback nears its end. tryLoadVideoList
 * asks checkNeedLoadMore whether fewer than two items follow the current position, and only then
 * calls fetchMoreMomentInfoList. That call appends a loading placeholder, fetches on the IO
 * scheduler and, on the main thread, swaps the placeholder for the received items. isFetchingMore
 * stops overlapping fetches, and lastRspTrace is passed to every fetch.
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
 * ACRcmdMomentList 提供者
 */
internal open class ACRcmdMomentListProvider(
    val self: VideoPagePresenter, trace: String) : VideoSourceProvider {

    open val lastRspTrace = VideoPageRepository.TracingContext(trace)
    open var isFetchingMore = false

    /**
     * 是否需要加载更多
     *
     * @param position 当前播放位置
     * @return true 需要拉取更多数据
     */
    open fun checkNeedLoadMore(position: Int): Boolean {
        val size = self.listViewData.size
        // Counts the items after position. With size 10, position 8 leaves 1, so it loads;
        // position 7 leaves 2, so it does not.
        val remain = size - 1 - position
        return remain < 2
    }

    /**
     * 拉取视频列表
     */
    @MainThread
    open fun fetchMoreMomentInfoList(launchBy: String = ""): Observable<List<VideoPageContentInfo>> {
        // A call made while a fetch is running gets an empty stream, so tryLoadVideoList emits
        // nothing instead of false.
        if (isFetchingMore) return Observable.empty()
        isFetchingMore = true
        val loadingHolder = self.makePlaceHolder()
        self.listViewData.add(loadingHolder)

        return VideoPageRepository.fetchMoreContentInfo(launchBy, lastRspTrace)
            .subscribeOn(Schedulers.io())
            .compose(self.bindUntilEvent(MvpPresenterEvent.DESTROY))
            .compose(loadingHolder.errorWaitForRetry())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                KLog.info("VideoPagePresenter", "fetchMoreMomentInfoList launchBy = ${launchBy}, list = $it")
                // The received items take the placeholder's slot in the list.
                self.listViewData.replaceItemList(loadingHolder, it)

                isFetchingMore = false
            }
    }

    @MainThread
    override fun tryLoadVideoList(currentPosition: Int, launchBy: String): Observable<Boolean> {
        return if (checkNeedLoadMore(currentPosition)) {
            // Emits true only when the fetch returned at least one item.
            fetchMoreMomentInfoList(launchBy).map { it.isNotEmpty() }
        } else {
            Observable.just(false)
        }
    }
}
