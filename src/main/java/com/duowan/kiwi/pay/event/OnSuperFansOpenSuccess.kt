package com.duowan.kiwi.pay.event

/**
 *@description 超粉开通成功消息
 */
class OnSuperFansOpenSuccess(val totalPay: String)
