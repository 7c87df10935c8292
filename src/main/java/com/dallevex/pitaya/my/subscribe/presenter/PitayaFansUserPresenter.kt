/*
 * Supplies the fans list of user uid to PitayaMyFansOrSubscribeUserFragment. Both loading methods
 * query the repository with one shared PageContext. refreshList must reset it before fetching,
 * while loadMore keeps whatever state earlier calls left in it. Each Single is subscribed on the
 * IO scheduler.
 */
package com.dallevex.pitaya.my.subscribe.presenter

import com.dallevex.pitaya.mvp.presenter.MvpBasePresenter
import com.dallevex.pitaya.my.subscribe.domain.SubscribeRepository
import com.dallevex.pitaya.my.subscribe.domain.SubscribeUserInfo
import com.dallevex.pitaya.my.subscribe.ui.PitayaMyFansOrSubscribeUserFragment
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PitayaFansUserPresenter(private val uid: Long) :
    MvpBasePresenter<PitayaMyFansOrSubscribeUserFragment>(), ISubscribeUserPresenter {

    companion object {

        const val TAG = "PitayaMyFansPresenter"

    }

    private var currentPage: SubscribeRepository.PageContext = SubscribeRepository.PageContext()

    override fun loadMore(): Single<List<SubscribeUserInfo>> {
        return SubscribeRepository.getFansUserViewCard(uid, currentPage)
            .subscribeOn(Schedulers.io())
    }

    override fun refreshList(): Single<List<SubscribeUserInfo>> {
        currentPage.reset()
        return SubscribeRepository.getFansUserViewCard(uid, currentPage)
            .subscribeOn(Schedulers.io())
    }

    override fun getDataEmptyTip(): String {
        // Returns an empty string when no view is attached; requireContext throws if the fragment
        // has no context.
        return v?.requireContext()?.resources?.getString(R.string.pitaya_no_fan_tip) ?: ""
    }
}
