/*
 * Gives a custom pay business the host screen's activity, action data, chosen pay channel and view
 * binding, plus a hook to redraw the price-dependent content.
 */
package com.duowan.kiwi.base.paycustombiz.base

import android.app.Activity
import com.duowan.kiwi.basebiz.pay.impl.databinding.FragmentCommonPayBinding
import com.duowan.kiwi.pay.entity.CommonPayActionBean
import com.duowan.kiwi.pay.entity.PayChannel

interface ICommonPayPresenter {

    val activity: Activity
    val actionBean: CommonPayActionBean?
    val payChannel: PayChannel?
    val viewBinding: FragmentCommonPayBinding

    fun setupDynamicPayContent()
}
