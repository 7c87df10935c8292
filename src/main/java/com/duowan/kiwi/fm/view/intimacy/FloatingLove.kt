package com.duowan.kiwi.fm.view.intimacy

import android.graphics.Bitmap
import android.graphics.PointF

/**
 *
 * description : 飘起来的爱心
 */
data class FloatingLove(val bitmap: Bitmap,
                        val startTime: Float,
                        val endTime: Float,
                        val height: Int,
                        val width: Int, //控制点位置 beiser曲线
                        val ctrlPointF: PointF = PointF(),
                        var rotation: Float = 0f,
                        var pointX: Float = 0f,
                        var pointY: Float = 0f,
                        var alpha: Float = 0.0f,
                        var scale: Float = 1.0f)
