/*
 * Defines the contract between the "my" page presenter and its view. The presenter refreshes data
 * and pushes main info, wallet and visitor state to the Ui. The main-info and wallet updates pass
 * nullable data together with an error.
 */
package com.dallevex.pitaya.my.my

import android.content.Context

import com.duowan.HUYA.ACMyTabVisitorStateInfo
import com.duowan.kiwi.pay.entity.RechargePackageEntrance
import com.dallevex.pitaya.mvp.presenter.MvpPresenter
import com.dallevex.pitaya.mvp.view.MvpView
import com.dallevex.pitaya.my.my.model.MyMainInfo
import com.dallevex.pitaya.my.my.model.MyWallet

interface MyPage {

    interface Presenter : MvpPresenter<Ui> {

        /**
         * 刷新数据
         */
        fun refreshData(onFinish: (() -> Unit)? = null)

    }

    interface Ui : MvpView {
        fun context(): Context

        fun updateMainInfo(info: MyMainInfo?, error: Throwable?)
        /**
         * The wallet update also carries the recharge package entrance, and either value may be
         * null.
         */
        fun updateWallet(data: MyWallet?, entrance: RechargePackageEntrance?, error: Throwable?)
        fun updateVisitors(data: ACMyTabVisitorStateInfo?)
    }

}
