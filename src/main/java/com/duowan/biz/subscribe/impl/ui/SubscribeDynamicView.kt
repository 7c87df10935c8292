/*
 * A ConstraintLayout that inflates its own layout with an orange background and shows a row of
 * icon images next to a red-dot badge counting new dynamics. display is the entry point: it
 * shadows the badge, sets the badge from the count, then fills the icon area. The icon area is
 * either an InfiniteLibrary scroller or a JointCircleImageView. display passes isScroller = false,
 * so calls through display always use the joint view. Child views are found once in init, except
 * InfiniteLibrary, which is looked up on every call.
 */
package com.duowan.biz.subscribe.impl.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.ark.util.KLog
import com.duowan.kiwi.kotlinext.takeEx
import com.dallevex.huyaui.shadow.applyShadow01
import com.dallevex.huyaui.widget.HuyaRedDot
import com.dallevex.kiwiui.widget.KiwiRedDot

class SubscribeDynamicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    val mTipsView: TextView
    @JvmField
    val mKiwiRedDot: KiwiRedDot
    @JvmField
    val mJointCircleImageView: JointCircleImageView
    companion object{
        const val TAG = "SubscribeDynamicView"
    }

    init {
        // Because this view is passed as the root, inflate attaches the layout to it and returns
        // it, so the background is set on this view.
        LayoutInflater.from(context).inflate(R.layout.pop_subsribe_dynamic, this).apply {
            setBackgroundResource(R. drawable.biz_subscribe_item_pop_bg_orange)
        }
        mTipsView = findViewById(R.id.tv_dynamic_num_tips)
        mKiwiRedDot = findViewById(R.id.subscribe_dynamic_kiwi_reddot)
        mJointCircleImageView =findViewById(R.id.joint_circle_image_view)
    }

    private fun changeMomentUIVisible(visible:Int) {
        mKiwiRedDot.visibility =visible
        mTipsView.visibility =visible
    }
    private fun displayDynamicNum(dynamicNum: Int) {
        // Zero hides both the badge and the tips text. Any other value, negative ones included,
        // makes them visible.
        if (dynamicNum == 0){
            changeMomentUIVisible(View.GONE)
        }else{
            // Above 99 the round shape is used and a fixed string from resources is shown
            // instead of the number.
            if (dynamicNum>99){
                changeMomentUIVisible(View.VISIBLE)
                mKiwiRedDot.setShape(HuyaRedDot.Shape.Round)
                mKiwiRedDot.text = resources.getString(R.string.max_num_new_dynamic)
            }else if (dynamicNum > 9){
                changeMomentUIVisible(View.VISIBLE)
                mKiwiRedDot.setShape(HuyaRedDot.Shape.Round)
                mKiwiRedDot.text = dynamicNum.toString()
            }else{
                changeMomentUIVisible(View.VISIBLE)
                mKiwiRedDot.setShape(HuyaRedDot.Shape.Circle)
                mKiwiRedDot.text = dynamicNum.toString()
            }
        }
    }
    private fun displayIcon(iconUrls: List<String>, isScroller:Boolean = true) {
        // The scroller is used only when there are more than three URLs and isScroller is true.
        // For example, five URLs with false still go to the joint view.
        if (iconUrls.size>3 && isScroller){
            findViewById<InfiniteLibrary>(R.id.infiniteLibrary).apply {
                display(iconUrls)
                visibility = View.VISIBLE
            }
            mJointCircleImageView.setVisibility(View.GONE);
        }else{
            findViewById<InfiniteLibrary>(R.id.infiniteLibrary).setVisibility(View.GONE);
            mJointCircleImageView.apply{
                display(iconUrls.takeEx(3))
                visibility = View.VISIBLE
            }
        }
    }

    fun display(iconUrls: List<String>,dynamicNum: Int = 0) {
        // Logs the count and every URL joined by '|'.
        KLog.info(TAG,"iconUrls.size:" + iconUrls.size  + "|" + iconUrls.joinToString("|"))
        mKiwiRedDot.applyShadow01()
        displayDynamicNum(dynamicNum)
        displayIcon(iconUrls,false)
    }
}
