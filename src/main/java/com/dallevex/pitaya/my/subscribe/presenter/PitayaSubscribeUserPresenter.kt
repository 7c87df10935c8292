/*
 * Supplies the list of users that user uid subscribes to, querying getSubscribeUserViewCard. Both
 * methods share one PageContext: refreshList resets it before fetching, and loadMore reuses
 * whatever state earlier calls left in it. Each Single is subscribed on the IO scheduler.
 */
package com.dallevex.pitaya.my.subscribe.presenter

import com.dallevex.pitaya.mvp.presenter.MvpBasePresenter
import com.dallevex.pitaya.my.subscribe.domain.SubscribeRepository
import com.dallevex.pitaya.my.subscribe.domain.SubscribeUserInfo
import com.dallevex.pitaya.my.subscribe.ui.PitayaMyFansOrSubscribeUserFragment
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * 我的关注 - 页面
 */
class PitayaSubscribeUserPresenter(private val uid: Long) :
    MvpBasePresenter<PitayaMyFansOrSubscribeUserFragment>(),
    ISubscribeUserPresenter {

    companion object {

        const val TAG = "PitayaSubscribePresenter"

    }

    private var currentPage: SubscribeRepository.PageContext = SubscribeRepository.PageContext()

    override fun loadMore(): Single<List<SubscribeUserInfo>> {
        return SubscribeRepository.getSubscribeUserViewCard(uid, currentPage)
            .subscribeOn(Schedulers.io())
    }

    override fun refreshList(): Single<List<SubscribeUserInfo>> {
        currentPage.reset()
        return SubscribeRepository.getSubscribeUserViewCard(uid, currentPage)
            .subscribeOn(Schedulers.io())
    }

    override fun getDataEmptyTip(): String {
        // Falls back to an empty string when no view is attached; requireContext throws on a
        // detached fragment.
        return v?.requireContext()?.resources?.getString(R.string.pitaya_no_subscribe_tip) ?: ""
    }
}
