package com.duowan.kiwi.pay.event

import com.duowan.HUYA.FirstRechargePackageNotice

/**
 *@description 首冲礼包充值成功
 */
data class OnFirstRechargeSuccess(val data: FirstRechargePackageNotice)
