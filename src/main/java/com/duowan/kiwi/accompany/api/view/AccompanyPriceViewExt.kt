/*
 * Fills the coupon and price parts of two price views from an ACDiscountAvailableList. When the
 * list or its vCoupon is null or empty, the coupon part is hidden. Otherwise the first coupon's
 * tag and price and the list's own iPrice are shown.
 */
package com.duowan.kiwi.accompany.api.view

import android.view.View
import androidx.annotation.ColorInt
import com.duowan.HUYA.ACDiscountAvailableList

@JvmOverloads
fun PitayaAccompanyPriceView.setCoupon(
    coupon: ACDiscountAvailableList?,
    @ColorInt color: Int = 0xfffa7d50.toInt(),
    size: Int = 30,
    uniformSize: Boolean = false
) {
    val list = coupon?.vCoupon
    val discountInfo = coupon?.tDiscount
    if (list.isNullOrEmpty()) {
        setCouponVisibility(View.GONE)
    } else {
        list.firstOrNull()?.apply {
            // Prices are divided by 100 with integer division, so an iPrice of 1999 shows as 19.
            setupCoupon(tCP?.sTag, (tCP?.iPrice ?: 0) / 100)
            setLowPrice(String.format("%d币/${discountInfo?.sUnit}", (coupon?.iPrice ?: 0) / 100), color, size, uniformSize)
        }
    }
}

@JvmOverloads
fun PitayaPriceView.setCoupon(
    coupon: ACDiscountAvailableList?,
    @ColorInt color: Int = 0xffff4d4d.toInt(),
    size: Int = 24
) {
    val list = coupon?.vCoupon
    if (list.isNullOrEmpty()) {
        setCouponVisibility(View.GONE)
    } else {
        list.firstOrNull()?.apply {
            setCoupon(tCP?.sTag, (tCP?.iPrice ?: 0) / 100)
            setLowPrice(String.format("%d", (coupon?.iPrice ?: 0) / 100), color, size)
        }
    }
}
