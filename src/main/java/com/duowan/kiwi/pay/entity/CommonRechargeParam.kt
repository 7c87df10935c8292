/*
 * Holds the parameters of one recharge request as a Parcelable value.
 */
package com.duowan.kiwi.pay.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommonRechargeParam @JvmOverloads constructor(
        val templateId: Int,
        val productId: Int,
        val customCount: Float = 0f,
        val price: Float = 0f,
        val source: String = "",
        val extendJson: String? = null,
        val isManualTrigger: Boolean = false,
        val isShrink: Boolean = false,
        val isPreferSelectCustom: Boolean = false
) : Parcelable
