/*
 * Defines the contract between the motorcade presenter and its view: the presenter sends queries
 * and gather responses, and pushes notices and server replies back through the IView callbacks.
 */
package com.dallevex.live.motorcade

import com.duowan.HUYA.MotorcadeFlag

interface IMotorcade {
    interface IView {
        fun onMotorcadeGatherBegin(motorcadeId: Long, gatherId: Long, name: String, flagName: String, icon: String, gatherUid: Long)
        fun onMotorcadeGatherEnd(id: Long)
        /**
         * Receives the current gathering motorcade, or zero ids, a zero count, a null flag, empty
         * strings, false and status 0 when the server reports no gathering motorcade.
         */
        fun onQueryGatheringMotorcade(motorcadeId: Long, count: Int, gatherId: Long, flag: MotorcadeFlag?, name: String, flagName: String, icon: String, response: Boolean, status: Int)
        fun onResponseGatherRes(motorcadeId: Long, success: Boolean)
        fun onGetMotorcadeDetail(name: String)
        fun onPKNotice(noticeType: Int)
        fun onRaiseFlagSuccess()
    }

    interface IPresenter {
        //查询是否有前往集合的战队
        fun queryGatheringMotorcade()
        //上报是否去集合
        fun responseMotorcadeGather(motorcadeId: Long, gatherId: Long)

        fun getMotorcadeDetail(id: Long)

    }
}
