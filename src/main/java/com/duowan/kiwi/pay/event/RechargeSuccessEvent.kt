package com.duowan.kiwi.pay.event

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @description 充值成功消息
 */
@Parcelize
data class RechargeSuccessEvent(val isRechargeToOther: Boolean = false, val rechargeOtherAccountInfo: String = "") : Parcelable
