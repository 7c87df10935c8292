/*
 * The contract a custom pay business fulfils: static and dynamic setup from the component info
 * response, extra pay parameters, a total, optional agreement text and a completion hook.
 */
package com.duowan.kiwi.base.paycustombiz.base

import com.duowan.HUYAWEB.GetPayComponentInfoRsp
import com.duowan.kiwi.pay.entity.CommonPayParam

interface IPayCustomBiz {

    fun getPayAgreementText(): CharSequence? = null
    val payTotal: Long?

    fun onPayStatusCompleted() {}
    fun setupStaticPayContent(infoRsp: GetPayComponentInfoRsp)
    fun setupDynamicPayContent(infoRsp: GetPayComponentInfoRsp)
    fun setupPayParamExtra(param: CommonPayParam)
}
