/*
 * Guard-renewal UI helpers. addGuardImage rebuilds a container as a leading guard icon followed by
 * one digit image per decimal digit of a level, and serGuardIcon picks a single list icon for a
 * level. jumpToLiveAndShowReNewH5 asks the springboard service for a live-room URI, adds a query
 * flag asking for the renewal H5 page, and starts the route from the top activity.
 */
package com.duowan.kiwi.helper

import android.app.Activity
import android.widget.LinearLayout
import com.duowan.HUYA.GameLiveInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.mtp.utils.FP
import app.core.DensityUtil
import app.core.KRouterCore
import app.core.ServiceCenter2

object ReNewGuardHelper {

    const val TAG = "ReNewGuardHelper"

    /**
     * Clears the container first, so repeated calls replace the row rather than append to it.
     * Example: level 12 becomes "12", then digits [1, 2], giving the icon, digit image 1 and digit
     * image 2.
     */
    fun addGuardImage(container: LinearLayout, guardLeveL: Int) {
        container.removeAllViews()

        KiwiImageView(container.context).also {
            // A fresh KiwiImageView normally has no layout params yet, so new 7x8 dp params
            // are created; existing params are resized to 7x8 dp.
            var params = it.layoutParams
            if (params == null) {
                params = LinearLayout.LayoutParams(DensityUtil.dpToPx(7f), DensityUtil.dpToPx(8f))
            } else {
                params.width = DensityUtil.dpToPx(7f)
                params.height = DensityUtil.dpToPx(8f)
            }
            it.layoutParams = params
            it.setImageResource(R.drawable.icon_guard_month_type_first)
            container.addView(it)
        }

        // Each character becomes its numeric value; for a negative level the '-' gives -1, which
        // matches no branch, so an image view with no image is still added.
        guardLeveL.toString().map { Character.getNumericValue(it) }.forEach {

            KiwiImageView(container.context).also { iv ->
                var params = iv.layoutParams
                if (params == null) {
                    params = LinearLayout.LayoutParams(DensityUtil.dpToPx(4f), DensityUtil.dpToPx(6f))
                } else {
                    params.width = DensityUtil.dpToPx(4f)
                    params.height = DensityUtil.dpToPx(6f)
                }
                iv.layoutParams = params
                when (it) {
                    0 -> iv.setImageResource(R.drawable.icon_white_t_shape_year_number_0)
                    1 -> iv.setImageResource(R.drawable.icon_white_t_shape_year_number_1)
                    2 -> iv.setImageResource(R.drawable.icon_white_t_shape_year_number_2)
                    3 -> iv.setImageResource(R.drawable.icon_white_t_shape_year_number_3)
                    4 -> iv.setImageResource(R.drawable.icon_white_t_shape_year_number_4)
                    5 -> iv.setImageResource(R.drawable.icon_white_t_shape_year_number_5)
                    6 -> iv.setImageResource(R.drawable.icon_white_t_shape_year_number_6)
                    7 -> iv.setImageResource(R.drawable.icon_white_t_shape_year_number_7)
                    8 -> iv.setImageResource(R.drawable.icon_white_t_shape_year_number_8)
                    9 -> iv.setImageResource(R.drawable.icon_white_t_shape_year_number_9)
                }
                container.addView(iv)
            }
        }
        // Requests a new layout pass after the children have changed.
        container.requestLayout()
    }

    fun jumpToLiveAndShowReNewH5(
        pid: Long,
        roomId: Int? = null, isTakeUri: Boolean? = true
    ) {
        // lUid always gets pid; iRoomId is set only when roomId is non-null and otherwise keeps
        // GameLiveInfo's own value.
        val info = GameLiveInfo().apply {
            lUid = pid
            roomId?.apply {
                iRoomId = this
            }
        }
        val realUriStr =
            ServiceCenter2.getService(com.duowan.kiwi.springboard.api.ISpringBoard::class.java)
                .parseGameLiveInfo(info, "toShowReNewGuard")

        val stringBuilder = StringBuilder(realUriStr)
        // An empty URI from the springboard logs and returns without navigating.
        if (FP.empty(stringBuilder)) {
            KLog.info(TAG, "-- URI is NUll")
            return
        }
        // A null isTakeUri counts as true, so only an explicit false leaves the flag out. The
        // separator is "?" when the URI has no "?" yet and "&" otherwise, so "x?rid=1" becomes
        // "x?rid=1&show_re_new_guard_h5=true".
        if (isTakeUri == null || isTakeUri) {
            stringBuilder.apply {
                append(if (indexOf("?") >= 0) "&" else "?")
                append("show_re_new_guard_h5")
                append("=")
                append("true")
            }
        }
        val mUri = stringBuilder.toString()
        (BaseApp.gStack.getTopContext() as Activity).apply {
            if (isFinishing) {
                KLog.info(TAG, "-- activity is NUll")
                return
            }
            KRouterCore.builderFromString(mUri).start(this)
        }
    }

    /**
     * Negative levels return early; only 0, 2 and 3 set an icon, and any other level leaves the
     * view's current image unchanged.
     */
    fun serGuardIcon(imageView: KiwiImageView, guardLeveL: Int) {
        if (guardLeveL < 0)
            return
        when (guardLeveL) {
            0 -> imageView.setImageResource(R.drawable.icon_guard_list_type_first)
            2 -> imageView.setImageResource(R.drawable.icon_guard_list_type_second)
            3 -> imageView.setImageResource(R.drawable.icon_guard_top_guard_type_third)
        }
    }

}
