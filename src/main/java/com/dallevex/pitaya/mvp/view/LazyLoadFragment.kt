package com.dallevex.pitaya.mvp.view

import com.dallevex.pitaya.mvp.presenter.MvpPresenter

/**
 * 页面第一次对用户可见（resume 且 userVisibleHint 为真）时才调用 [requestData]，只调用一次
 */
abstract class LazyLoadFragment<P : MvpPresenter<*>> : MvpFragment<P>() {

    private var dataRequested = false

    abstract fun requestData()

    override fun onResume() {
        super.onResume()
        tryRequestData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        tryRequestData()
    }

    private fun tryRequestData() {
        if (!dataRequested && isResumed && userVisibleHint) {
            dataRequested = true
            requestData()
        }
    }
}
