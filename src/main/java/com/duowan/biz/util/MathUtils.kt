/*
 * Computes the signed angle in degrees between the rays from o to s and from o to e.
 */
package com.duowan.biz.util

import android.graphics.PointF
import app.core.MathUtils2

// 根据三点坐标计算夹角
// return 返回角度 范围(-180-180)
fun calAngle(o: PointF, s: PointF, e: PointF): Double {
    val cosfi: Double
    val cosfi2: Double
    val dsx = (s.x - o.x).toDouble()
    val dsy = (s.y - o.y).toDouble()
    val dex = (e.x - o.x).toDouble()
    val dey = (e.y - o.y).toDouble()
    cosfi = dsx * dsx + dsy * dsy
    cosfi2 = dex * dex + dey * dey
    val cosfi3 = dsx * dex + dsy * dey
    // The dot product divided by the product of the vector lengths gives the cosine; that product
    // passes through MathUtils2.atLeast with 1.0 before the division.
    val cosfiall: Double = MathUtils2.atLeast(Math.sqrt(cosfi * cosfi2), 1.0)

    val cosfi4 = cosfi3 / cosfiall
    // Values at or beyond ±1 return 0 or 180 directly, keeping acos out of its NaN range.
    return if (cosfi4 >= 1.0) {
        0.0
    } else if (cosfi4 <= -1.0) {
        180.0
    } else {
        val angle = 180 * Math.acos(cosfi4) / Math.PI
        // The cross product sets the sign: o=(0,0), s=(1,0), e=(0,1) gives cosine 0 and angle 90,
        // and the cross term is -1, so the result is +90.
        return if ((dsy * dex - dsx * dey) < 0) angle else -angle
    }
}
