/*
 * Shows a sticker entrance button over a main view. When no entrance is passed in, it inflates a
 * 48 dp layout, wires its red dot and listeners, and adds it to the main view's FrameLayout parent
 * at the bottom with the given margins. An entrance passed in is only made visible again. Callers
 * should keep the returned view and pass it back, because each call with a null entranceView adds
 * another button.
 */
package com.dallevex.live.textwidget.utils.helper

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.duowan.auk.util.L
import com.dallevex.ciku.reddot.RedDotView
import com.dallevex.live.textwidget.R
import app.core.DensityUtil

class StickerEntranceHelper {
    companion object {
        const val TAG = "EntranceHelper"

        /**
         * Uses a default margin of 26 dp on the left and 56 dp at the bottom.
         */
        fun addStickerEntrance(mMainView: View?, entranceView: View?, listener: View.OnClickListener,
            touchListener: View.OnTouchListener?, activity: Activity?, resId: Int): View? {
            return addStickerEntrance(mMainView, entranceView, listener, touchListener, activity, resId,
                Rect(DensityUtil.dp2px(26f), 0, 0, DensityUtil.dp2px(56f)))
        }

        /**
         * Hides the entrance but leaves it attached, so it can be passed back to
         * addStickerEntrance and shown again.
         */
        fun removeStickerEntrance(entrance: View?) {
            L.debug(TAG, "removeStickerEntrance")
            entrance?.visibility = View.GONE
        }

        fun addStickerEntrance(mMainView: View?, entranceView: View?, listener: View.OnClickListener,
                               touchListener: View.OnTouchListener?, activity: Activity?, resId: Int, margin: Rect): View? {
            L.debug(TAG, "addStickerEntrance")
            // Returns null without a valid activity, even when an existing entranceView was given.
            if (activity == null) return null
            if (entranceView == null) {
                val root = mMainView?.parent
                // A null main view, or one whose parent is not a FrameLayout, falls through to the
                // final return null.
                if (root is FrameLayout) {
                    val rootView = root as FrameLayout

                    //入口
                    val entrance: View = LayoutInflater.from(activity).inflate(resId, null)
                    // The inflated layout must contain R.id.rdv_beauty_new as a RedDotView, or
                    // this cast throws.
                    val redDot: RedDotView = entrance.findViewById<View>(R.id.rdv_beauty_new) as RedDotView
                    redDot.setRedDotId(1, object : ArrayList<Int>() {
                        init {
                            add(14)
                            add(15)
                        }
                    })
                    // Clears the red dot before forwarding the click to the caller's listener.
                    val l: View.OnClickListener = object : View.OnClickListener {
                        override fun onClick(v: View) {
                            redDot.consumeByClick()
                            listener.onClick(v)
                        }
                    }
                    entrance.setOnClickListener(l)
                    if (touchListener != null) {
                        // Forwards every touch to the caller's listener and returns its result, so
                        // that listener decides whether the click is still delivered.
                        val touchListener: View.OnTouchListener = object : View.OnTouchListener {
                            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                                return touchListener.onTouch(v, event)
                            }
                        }
                        entrance.setOnTouchListener(touchListener)
                    }
                    val params = FrameLayout.LayoutParams(DensityUtil.dp2px(48f), DensityUtil.dp2px(48f))
                    // Only the left and bottom margins are used with the default rect; the top and
                    // right stay zero.
                    params.gravity = Gravity.BOTTOM
                    params.leftMargin = margin.left
                    params.bottomMargin = margin.bottom
                    params.rightMargin = margin.right
                    params.topMargin = margin.top
                    entrance.visibility = View.VISIBLE
                    rootView.addView(entrance, params)
                    return entrance
                }
            } else {
                entranceView.visibility = View.VISIBLE
                return entranceView
            }
            return null
        }
    }
}
