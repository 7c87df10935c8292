package com.duowan.kiwi.pay.event

/**
 * @description 切换充值tab
 */
data class SwitchRechargeTab(val coinType: Int)
