package com.duowan.kiwi.common.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * State of the animation that carries the live room over to a user's homepage; while it plays,
 * leaving the room is not an abnormal leave of the media.
 */
class UserHomepageAnimManager {
    var mIsPlaying = false

    /**
     * The picture the animation starts from and where it lies on the screen.
     */
    var mSrcBitmap: Bitmap? = null
    var mSrcX = 0
    var mSrcY = 0
    var mSrcWidth = 0
    var mSrcHeight = 0

    /**
     * Shown when there is no picture to start from.
     */
    var mDefaultImagResId = 0

    companion object {
        private val instance = UserHomepageAnimManager()

        fun getInstance(): UserHomepageAnimManager = instance

        /**
         * Draws the view into a new width x height bitmap; null when either side is 0 or less.
         */
        fun createBitmapFromView(view: View, width: Int, height: Int): Bitmap? {
            if (width <= 0 || height <= 0) {
                return null
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }
    }
}
