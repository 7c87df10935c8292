/*
 * Keeps a list's own touch gesture from being taken by its parent until the gesture proves to run
 * across the list's scroll axis. On a down event that the list handles, it asks the parent not to
 * intercept and records the start point. Later move events compare the travel from that point with
 * the axis the layout manager supports, and if the travel is mostly along the other axis the
 * parent may intercept again. The result always comes from the normal RecyclerView handling, which
 * runs first.
 */
package com.dallevex.pitaya.home.main.recommend.layoutmanager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.util.KLog
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class NestedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int= 0) : RecyclerView(context, attrs, style) {

    private var downX = 0F
    private var downY = 0F

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        KLog.info("NestedRecyclerView", "onTouchEvent:${e.action}")
        val superRet = super.onTouchEvent(e)
        val action = e.actionMasked
        val layoutManager = this.layoutManager
        when(action){
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                if(null != layoutManager && superRet){
                    parent?.requestDisallowInterceptTouchEvent(true);
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Checked only before the list enters dragging; once it drags, the parent stays
                // blocked for the rest of the gesture.
                if(scrollState != SCROLL_STATE_DRAGGING && null != layoutManager){
                    val distanceY = e.y - downY
                    val distanceX = e.x - downX
                    // Example for a vertical list: dx 30 and dy 10 make this true, so the parent
                    // gets the gesture back.
                    val isScrollableY = !layoutManager.canScrollHorizontally() && abs(distanceX) > abs(distanceY)
                    val isScrollableX = !layoutManager.canScrollVertically() && abs(distanceY) > abs(distanceX)
                    if(isScrollableY || isScrollableX){
                        parent?.requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
        return superRet
    }

}
