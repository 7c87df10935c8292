/*
 * A view and presenter contract for the master skill page, in which the presenter refreshes the
 * skill list and hands the rows to the view.
 */
package com.dallevex.pitaya.accompany.masterskill

import android.content.Context
import com.dallevex.pitaya.accompany.masterskill.model.MasterSkillStatus
import com.dallevex.pitaya.mvp.presenter.MvpPresenter
import com.dallevex.pitaya.mvp.view.MvpView
import io.reactivex.Single

interface MasterSkillPage {
    interface Ui : MvpView {
        fun context(): Context

        /**
         * The list holds rows of mixed types; error defaults to null when the load worked.
         */
        fun updateUi(data: List<Any>, error: Throwable? = null)
    }

    interface Presenter : MvpPresenter<Ui> {
        fun updateSkillList()

        fun changeSkillState(skill: MasterSkillStatus, enable: Boolean): Single<Boolean>
    }
}
