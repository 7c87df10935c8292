/*
 * Defines the contract between the subscribe page view and its presenter. The presenter loads
 * data, pages more users or rooms as RxJava Singles, and reports which moment source is active.
 * The view receives a mixed item list with an optional error and can scroll back to the top.
 */
package com.dallevex.pitaya.home.main.subscribe

import android.content.Context
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.main.subscribe.domain.MomentSource
import com.dallevex.pitaya.home.main.subscribe.domain.SimpleSubscribeInfo
import com.dallevex.pitaya.mvp.presenter.MvpPresenter
import com.dallevex.pitaya.mvp.view.MvpView
import io.reactivex.Single

interface HomeSubscribePage {

    interface Ui: MvpView {
        fun context(): Context?

        fun updateUi(data: List<Any>, error: Throwable? = null)

        fun scrollToTop()
    }

    interface Presenter : MvpPresenter<Ui> {

        /**
         * Refresh defaults to true. The optional onFinish callback receives a Boolean whose
         * meaning is set by the implementation.
         */
        fun updateData(refresh: Boolean = true, onFinish: ((Boolean) -> Unit)? = null)

        fun loadMoreSubscribeUserList(): Single<List<SimpleSubscribeInfo>>

        fun loadMoreSubscribeRoomList(): Single<List<LiveRoomListItem>>

        val currentMomentSource: MomentSource
    }


}
