/*
 * Contract for presenters of PitayaMyFansOrSubscribeUserFragment: refreshList restarts the user
 * list, loadMore fetches further results, both as Single, and getDataEmptyTip gives the
 * empty-state text.
 */
package com.dallevex.pitaya.my.subscribe.presenter

import com.dallevex.pitaya.mvp.presenter.MvpPresenter
import com.dallevex.pitaya.my.subscribe.domain.SubscribeUserInfo
import com.dallevex.pitaya.my.subscribe.ui.PitayaMyFansOrSubscribeUserFragment
import io.reactivex.Single

interface ISubscribeUserPresenter : MvpPresenter<PitayaMyFansOrSubscribeUserFragment> {

    fun loadMore(): Single<List<SubscribeUserInfo>>

    fun refreshList(): Single<List<SubscribeUserInfo>>

    fun getDataEmptyTip(): String

}
