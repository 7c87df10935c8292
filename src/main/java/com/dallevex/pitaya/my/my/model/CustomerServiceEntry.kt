/*
 * Grid entry for customer service. A click passes the context and the entry's action to
 * RouterHelper's customer-service helper, then records the click.
 */
package com.dallevex.pitaya.my.my.model

import android.view.View
import com.duowan.HUYA.ACMyTabFastEntry
import com.duowan.kiwi.common.helper.RouterHelper
import com.dallevex.pitaya.my.my.MyPageStatistic

/**
 * 客服
 */
class CustomerServiceEntry(private val ac: ACMyTabFastEntry) : MyGridEntry(ac.sName, ac.sIcon) {
    override fun onClick(view: View) {
        RouterHelper.customerService(view.context, ac.sAction)
        MyPageStatistic.clickCustomerService()
    }
}
