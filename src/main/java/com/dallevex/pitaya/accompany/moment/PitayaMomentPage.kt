/*
 * Contract between the moment-list screen and its presenter: the Ui supplies context, master and
 * skill ids, visibility and a data-arrival listener and renders lists, while the Presenter loads
 * pages.
 */
package com.dallevex.pitaya.accompany.moment

import android.content.Context
import com.dallevex.pitaya.mvp.common.FragmentVisibleHelper
import com.dallevex.pitaya.mvp.presenter.MvpPresenter
import com.dallevex.pitaya.mvp.view.MvpView

interface PitayaMomentPage {
    interface Ui:MvpView{
        fun context():Context
        val masterId:Long
        val skillId:Int
        val orderSource:Int
        /**
         * A non-null error marks a failed load, and data may still carry the items to keep
         * showing.
         */
        fun updateUi(data:List<Any>,error:Throwable? = null)
        val visibleHelper:FragmentVisibleHelper
        var onDataArriveCallback: OnDataArriveListener?
    }
    interface Presenter:MvpPresenter<Ui>{
        fun updateData(refresh:Boolean = true,onFinish:((Boolean)->Unit)? = null)
    }
    interface OnDataArriveListener {
        fun onDataArrive(hasData: Boolean)
    }
}
