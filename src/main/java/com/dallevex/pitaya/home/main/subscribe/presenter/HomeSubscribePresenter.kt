/*
 * Drives the home subscribe page from three models: the moment feed, subscribed users and
 * subscribed rooms. onViewCreated subscribes to login state and to the latest output of all three
 * models, folding them into one mixed item list plus an error for view.updateUi. updateData
 * triggers loads that the models push back into those same streams: a refresh zips all three,
 * otherwise only moments load. The load-more methods return Singles observed on the main thread
 * and dropped once the view is destroyed. onDestroy tears the models down before the base
 * presenter.
 */
package com.dallevex.pitaya.home.main.subscribe.presenter

import android.annotation.SuppressLint

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.main.subscribe.HomeSubscribePage
import com.dallevex.pitaya.home.main.subscribe.domain.MomentSource
import com.dallevex.pitaya.home.main.subscribe.domain.NoMomentInfo
import com.dallevex.pitaya.home.main.subscribe.domain.NoSubscribeError
import com.dallevex.pitaya.home.main.subscribe.domain.NoSubscribeUserAndRoomCollection
import com.dallevex.pitaya.home.main.subscribe.domain.RecommendMomentHeader
import com.dallevex.pitaya.home.main.subscribe.domain.SimpleSubscribeInfo
import com.dallevex.pitaya.home.main.subscribe.domain.SubscribeMomentHeader
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import com.dallevex.pitaya.mvp.rx.LifecycleConvert

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3

import app.core.ServiceCenter2

class HomeSubscribePresenter(
    private val viewLifecycleOwner: LifecycleOwner
) : RxMvpPresenter<HomeSubscribePage.Ui>(), HomeSubscribePage.Presenter {

    /**
     * All three models share the view lifecycle owner rather than the presenter's own lifecycle.
     */
    private val subscribeUserModel = HomeSubscribeUserListModel(viewLifecycleOwner)

    private val subscribeRoomModel = HomeSubscribeRoomListModel(viewLifecycleOwner)

    // 广场动态列表数据源
    private val momentModel = HomeSubscribeMomentListModel(viewLifecycleOwner) {
        // The callback scrolls the list to the top; the safe call skips it when no view is
        // attached.
        this.view?.scrollToTop()
    }

    /**
     * merge packs three values into a Triple; it is the combiner for both Single.zip and
     * Observable.combineLatest below.
     */
    private fun < D1, D2, D3> merge(): Function3<D1, D2, D3, Triple<D1, D2, D3>> {
        return Function3 { a, b, c  -> Triple(a, b, c ) }
    }

    /**
     * Read live from momentModel, so it reflects whichever source the last moment load produced.
     */
    override val currentMomentSource get() = momentModel.source

    override fun loadMoreSubscribeRoomList(): Single<List<LiveRoomListItem>> {
        return subscribeRoomModel.getData(false)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
    }

    @SuppressLint("CheckResult")
    override fun loadMoreSubscribeUserList(): Single<List<SimpleSubscribeInfo>> {
        return subscribeUserModel.getData(false)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
    }

    /**
     * Models are torn down first, then the base presenter runs its own destroy logic.
     */
    override fun onDestroy() {
        momentModel.onDestroy()
        subscribeUserModel.onDestroy()
        subscribeRoomModel.onDestroy()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated() {
        // Both subscriptions below end at the view lifecycle's ON_DESTROY; the first calls
        // updateData whenever the login state becomes LoggedIn, so the feed reloads after signing
        // in.
        super.onViewCreated()
        // 登陆后刷新
        LifecycleConvert.bindLifecycle(
            ServiceCenter2.getService(ILoginComponent::class.java)
                .getLoginModule()
                .getLoginStateObservable(),
            this.viewLifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        ).subscribe { state ->
                if (state === EventLogin.LoginState.LoggedIn) {
                    // 登录成功后需要刷新UI和数据
                    this.updateData()
                }
            }

        // combineLatest emits only once every model has emitted at least once, then again on each
        // later emission from any of them.
        LifecycleConvert.bindLifecycle(
            Observable.combineLatest(
                momentModel.getData(),
                subscribeUserModel.getData(),
                subscribeRoomModel.getData(),
                merge()
            ).map { tuple ->
                    val (momentResult, momentError) = tuple.first
                    // momentResult pairs the moment list with its source and may be null, so both
                    // the list and the source can be null.
                    val momentList = momentResult?.first
                    val momentSource = momentResult?.second

                    val (userList, userError) = tuple.second

                    // Any room-loading error is discarded; only moment and user errors affect the
                    // result.
                    val (roomList, _) = tuple.third

                    // With no moments and a moment error, the result is an empty list plus the
                    // error, even if users or rooms loaded.
                    if ((momentList == null || momentList.isEmpty()) && momentError != null) {
                        return@map Pair(emptyList<Any>(), momentError)
                    }
                    val list = ArrayList<Any>()
                    // Each user or room list is added as one element, a whole section, not spread
                    // into the list.
                    if (userList != null) {
                        list.add(userList)
                    }
                    if (roomList != null) {
                        list.add(roomList)
                    }
                    // Example: moments loaded and userError set gives [rooms if any,
                    // NoSubscribeError, header, moment1, moment2, ...].
                    if (momentList != null && momentList.isNotEmpty()) {
                        if (userError != null) {
                            list.add(NoSubscribeError())
                        } else if (userList == null && roomList == null) {
                            list.add(NoSubscribeUserAndRoomCollection())
                        }
                        // The header follows where the moments came from: recommended or
                        // subscribed.
                        if (momentSource == MomentSource.Recommend) {
                            list.add(RecommendMomentHeader())
                        } else {
                            list.add(SubscribeMomentHeader())
                        }
                        list.addAll(momentList)
                    } else if (userList != null || roomList != null) {
                        list.add(NoMomentInfo())
                    }
                    // momentError is passed along even when moments exist, so the UI receives both
                    // the list and the error.
                    return@map Pair(list, momentError)
            }.onErrorReturn {
                // An upstream error becomes an empty list plus that error, after which
                // onErrorReturn completes the stream and no further updates arrive.
                Pair(emptyList<Any>(), it)
            },
            this.viewLifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        ).subscribe({
                val (list, error) = it
                view?.updateUi(list ?: emptyList(), error)
            },
            {
                // Errors that reach the subscriber are only logged; the view is not updated.
                KLog.error("HomeSubscribePresenter", it)
            })
    }

    @SuppressLint("CheckResult")
    override fun updateData(refresh: Boolean, onFinish: ((Boolean) -> Unit)?) {
        // Without network it shows a toast, reports failure and starts no request.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.biz_base_network_disconnected_tips)
            onFinish?.invoke(false)
            return
        }

        (if (refresh) {
            // Each zipped result is a pair whose second item is an error; doOnSuccess throws the
            // first one found, checking moments, then users, then rooms, which turns the success
            // into an error and so leads to onFinish(false).
            Single.zip(
                momentModel.getDataAndNotifyDataSource(refresh),
                subscribeUserModel.getDataAndNotifyDataSource(refresh),
                subscribeRoomModel.getDataAndNotifyDataSource(refresh),
                merge()
            ).doOnSuccess { tuple ->
                val momentError = tuple.first.second
                val subscribeError = tuple.second.second
                val liveError = tuple.third.second
                if (momentError != null) {
                    throw momentError
                }
                if (subscribeError != null) {
                    throw subscribeError
                }
                if (liveError != null) {
                    throw liveError
                }
            }
        } else {
            // A non-refresh load asks only the moment model, and its embedded error is not
            // inspected, so onFinish(true) follows whenever the Single itself succeeds.
            momentModel.getDataAndNotifyDataSource(refresh)
        }).observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
            .subscribe({
                onFinish?.invoke(true)
            }, {
                onFinish?.invoke(false)
            })
    }

}
