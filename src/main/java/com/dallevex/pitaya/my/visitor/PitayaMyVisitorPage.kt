package com.dallevex.pitaya.my.visitor

import android.content.Context
import com.duowan.HUYA.ACVisitorListItem
import com.dallevex.pitaya.mvp.presenter.MvpPresenter
import com.dallevex.pitaya.mvp.view.MvpView

/**
 * Defines the contract between the visitor list view and its presenter. The presenter loads data
 * through updateData, optionally calls onFinish, and hands results, the unlock flag and any error
 * back through Ui.updateView.
 */
interface PitayaMyVisitorPage {

    interface Ui : MvpView {

        fun context(): Context

        fun updateView(
            refresh: Boolean,
            unlock: Boolean,
            data: List<ACVisitorListItem>,
            error: Throwable?
        )
    }

    interface Presenter : MvpPresenter<Ui> {

        fun updateData(refresh: Boolean, onFinish: (() -> Unit)? = null)
    }

}
