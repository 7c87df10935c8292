/*
 * Chooses the VideoSourceProvider for a provider name. Both moment-list names give the
 * no-placeholder provider. Any other name, including null, gets NoSourceProvider.
 */
package com.dallevex.pitaya.videopage.repository

import androidx.annotation.MainThread

import com.dallevex.pitaya.videopage.presenter.VideoPagePresenter

import io.reactivex.Observable

internal class VideoSourceProviderFactory(private val self: VideoPagePresenter) {
    private object NoSourceProvider : VideoSourceProvider {
        /**
         * 尝试加载新的视频
         *
         * @param currentPosition 当前位置
         * @param launchBy 触发原因
         */
        @MainThread
        override fun tryLoadVideoList(currentPosition: Int, launchBy: String): Observable<Boolean> {
            // Always reports that nothing was loaded, so callers never wait on a fetch.
            return Observable.just(false)
        }
    }

    fun create(providerName: String?, trace: String): VideoSourceProvider {
        return when (providerName) {
            "ACRcmdMomentListProvider",
            "NoPlaceHolderACRcmdMomentListProvider"
                -> NoPlaceHolderACRcmdMomentListProvider(self, trace)
            "NoSource" -> NoSourceProvider
            else -> NoSourceProvider
        }
    }

}
