/*
 * Declares reading and toggling a setting as RxJava Singles; confirmId defaults to 0.
 */
package com.dallevex.pitaya.accompany.api.secorder

import com.duowan.HUYA.GetSecOrderRsp
import com.duowan.HUYA.SetSecOrderRsp
import io.reactivex.Single

interface ISecOrderPresenter {
    fun getSecOrder(): Single<GetSecOrderRsp>
    fun setSecOrder(enable: Boolean, confirmId: Int = 0): Single<SetSecOrderRsp>
}
