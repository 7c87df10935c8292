/*
 * Shows a reward dialog overlay offering to double a treasure-box award by watching a video ad,
 * and reports its show and button-click events. show() clears old award rows, copies task state
 * from a ShowLuckyDialog callback into public fields, fills award rows, tag text, button text and
 * images, adjusts the layout for orientation and starts a looping pulse on the button background.
 * Both buttons hide the view and cancel that pulse; the ad button then hands the stored response,
 * task id, slot code and business type to the video ad module. The business type chosen in show()
 * decides report keys, award fallbacks and default images.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.duowan.HUYA.GetADTaskRsp
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.videoad.api.IHyVideoAdModule
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback
import com.duowan.kiwi.treasurebox.api.util.addAwardContent
import com.duowan.kiwi.treasurebox.api.util.getItemType
import com.duowan.kiwi.treasurebox.impl.R
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.StringUtils

import app.core.MapUtils
import app.core.OrientationUtil
import app.core.ServiceCenter2

/**
 * Must be used after inflation in init, since every child view is found through lazy lookups on
 * this layout.
 */
class TreasureBoxLuckyMultipleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "TreasureBoxLuckyMultipleView"
        /**
         * Ad slot code that show() applies to every task id other than "adbox" or "1".
         */
        const val SLOT_CODE_FOR_MISSION_CENTER = "2022rwzxsjjlsp"
    }

    /**
     * Unsynchronised lazy lookups are resolved on first use, which happens only after init has
     * inflated the layout.
     */
    private val mAwardContentLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<LinearLayout>(R.id.award_content_layout)
    }

    private val mAwardTitleTv by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.tv_award_title)
    }

    private val mBtnGoAd by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.btn_go_ad)
    }
    private val mBtnExit by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.btn_exit)
    }
    private val mTagView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.tv_tag)
    }
    private val mIvTitleView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<SimpleDraweeView>(R.id.iv_title)
    }

    private val mIvBodyView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<SimpleDraweeView>(R.id.iv_body)
    }

    private val mRootView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<RelativeLayout>(R.id.content)
    }

    private val mAnimBtn by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<FrameLayout>(R.id.fl_anim_btn_bg)
    }

    /**
     * Set by show() and read later by the click listeners, so a click before any show() sees these
     * defaults.
     */
    var mGetADTaskRsp: GetADTaskRsp? = null
    var mTaskId = ""
    var mBoxId: Int = 0
    //业务类型
    var iBusiness: Int = -1

    /**
     * Chosen in show() by task id and passed to the ad module by the ad button.
     */
    var mSlotCode: String = ""
    /**
     * Held so that a later playAnim, a button click or detaching from the window can cancel the
     * infinite scale animators.
     */
    var mBtnAnimatorSet: AnimatorSet? = null

    init {
        // Inflation must come first: the listener and title setup below trigger the lazy
        // findViewById calls.
        LayoutInflater.from(context).inflate(R.layout.view_treasure_box_lucky_multiple, this)
        mBtnExit.setOnClickListener {
            this.visibility = GONE
            mBtnAnimatorSet?.cancel()

            val extras = HashMap<String, String>()
            // The box number key is reported only for business type 1; the exit click reports
            // scene -1 unchanged if show() never set a type.
            if (iBusiness == 1){
                MapUtils.put(extras, "number", "${mBoxId}")
            }
            MapUtils.put(extras, "button_type", "0")
            MapUtils.put(extras, "scene", iBusiness.toString())
            ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/award_double_window", extras)
        }
        mBtnGoAd.setOnClickListener {
            this.visibility = GONE
            mBtnAnimatorSet?.cancel()
            // Falls back to round 0 when no ad task response was given.
            val round = mGetADTaskRsp?.iRound ?: 0
            val extras = HashMap<String, String>()
            if (iBusiness == 1){
                MapUtils.put(extras, "number", "${mBoxId}")
            }
            MapUtils.put(extras, "button_type", "1")
            // Unlike the exit button, a business type of -1 is reported as scene "1" here.
            MapUtils.put(extras, "scene", if (iBusiness != -1) iBusiness.toString() else "1")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/award_double_window", extras)

            val ad = mGetADTaskRsp?.iRound ?: 0
            ServiceCenter2.getService(IHyVideoAdModule::class.java).goVideoAd(iBusiness, mSlotCode, mTaskId, iBusiness, round, mGetADTaskRsp, ad)
        }

        // Default title; show replaces it for mission-center tasks and restores it for other tasks.
        mAwardTitleTv.text = "恭喜你已获得"
    }

    // Removes every award entry while keeping the title view
    private fun removeAwardContentView() {
        val size = mAwardContentLayout.childCount
        if (size > 0) {
            var index = 0
            var removedIndex = 0
            do {
                // Removed children shift left, so subtracting the removal count points at the next
                // unvisited child; with children [title, a, b], index 1 reads position 1 (a,
                // removed), index 2 reads position 1 (b, removed), leaving [title].
                val child = mAwardContentLayout.getChildAt(index - removedIndex)
                if (child.id != R.id.tv_award_title) {
                    removedIndex++
                    mAwardContentLayout.removeView(child)
                }
                index++
            } while (index < size)
        }
    }

    private fun updateView(callback: GameLiveTreasureCallback.ShowLuckyDialog) {
        val inflater = LayoutInflater.from(context)

        // Prizes in vPrize take precedence; only when that list is empty and the business type is
        // 1 are rows built from the response's award map.
        if(!FP.empty(callback.vPrize)){
            callback.vPrize.forEach {
                addAwardContent(it.lPrizeNum.toInt(), getItemType(it.iPrizeType), mAwardContentLayout, inflater)
            }
        }else if (iBusiness == 1){
            callback.getADTaskRsp?.apply {
                mAward?.forEach{
                    // Each map entry yields one row, with the value used as the amount and the key
                    // as the item type.
                    addAwardContent(it.value, it.key, mAwardContentLayout, inflater)
                }
            }
        }

        // Hides the tag when there is no award mark, and uses a built-in button label when the
        // response has no award description.
        callback.getADTaskRsp.run {
            if (sAwardMark.isNullOrEmpty()){
                mTagView.visibility = GONE
            }else{
                mTagView.visibility = VISIBLE
                mTagView.text = sAwardMark
            }
            if (sAwardDesc.isNullOrEmpty()) {
                mBtnGoAd.text = "看视频奖励翻倍"
            } else {
                mBtnGoAd.text = sAwardDesc
            }

            // Images change only when extra args are present; a blank title or body URL falls back
            // to bundled drawables for business type 1 alone, otherwise the view keeps whatever
            // image it already had.
            if (!FP.empty(mExArgs)) {
                val title = MapUtils.get(mExArgs, "title", "")
                val body = MapUtils.get(mExArgs, "body", "")

                if (!StringUtils.isNullOrEmpty(title)) {
                    ImageLoader.getInstance().displayImage(title, mIvTitleView)
                } else {
                    if (iBusiness == 1){
                        mIvTitleView.setImageResource(R.drawable.ic_big_luck_title)
                    }
                }

                if (!StringUtils.isNullOrEmpty(body)) {
                    ImageLoader.getInstance().displayImage(body, mIvBodyView)
                } else {
                    if (iBusiness == 1) {
                        mIvBodyView.setImageResource(R.drawable.ic_big_luck_bg)
                    }
                }
            }
        }

    }

    /**
     * Cancels the infinite animators so they stop running against a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBtnAnimatorSet?.run {
            cancel()
            mBtnAnimatorSet = null
        }
    }

    fun playAnim() {
        // Four evenly spaced keyframes: with the linear interpolator and 600 ms, scale holds at
        // 1.0 for 200 ms, shrinks to 0.9 by 400 ms, and returns to 1.0 at 600 ms.
        val animatorX = ObjectAnimator.ofFloat(mAnimBtn, View.SCALE_X, 1.0f, 1.0f, 0.9f, 1.0f)
        // -1 is ValueAnimator.INFINITE, so the pulse only stops when the set is cancelled.
        animatorX.repeatCount = -1
        val animatorY = ObjectAnimator.ofFloat(mAnimBtn, View.SCALE_Y, 1.0f, 1.0f, 0.9f, 1.0f).apply {
            repeatCount = -1
        }
        mBtnAnimatorSet?.cancel()
        mBtnAnimatorSet = AnimatorSet().apply {
            playTogether(animatorX, animatorY)
            interpolator = LinearInterpolator()
            // The set's duration overrides each child animator's own duration.
            duration = 600
            start()
        }
    }

    fun show(callback: GameLiveTreasureCallback.ShowLuckyDialog) {
        // Clearing first keeps award rows from piling up across repeated shows.
        removeAwardContentView()
        mGetADTaskRsp = callback.getADTaskRsp
        mTaskId = callback.sTaskId
        mBoxId = callback.boxId
        // Fields are assigned before updateView because it branches on iBusiness.
        iBusiness = callback.iBusiness
        updateView(callback)
        this.visibility = VISIBLE
        // Only "adbox" and "1" keep the caller's slot code; any other task id uses the
        // mission-center slot.
        if(mTaskId == "adbox" || mTaskId == "1"){
            mSlotCode = callback.mSlotCode
            mAwardTitleTv.text = "恭喜你已获得"
        }else{
            mSlotCode = SLOT_CODE_FOR_MISSION_CENTER
            mAwardTitleTv.text = "恭喜获得"
        }

        // In landscape the card is scaled to 90% and pinned to the bottom; in portrait it is
        // centred, and the bottom margin moves onto the title image instead.
        val layoutParams = mRootView.layoutParams as RelativeLayout.LayoutParams
        val layoutParams2 = mIvTitleView.layoutParams as RelativeLayout.LayoutParams
        if (OrientationUtil.isLandscape()) {
            mRootView.scaleX = 0.9f
            mRootView.scaleY = 0.9f
            mIvTitleView.scaleX = 0.9f
            mIvTitleView.scaleY = 0.9f
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            // Margins are converted from dp to pixels with the system density, e.g. 10 × 3.0 gives
            // 30 px.
            layoutParams.bottomMargin = (10 * Resources.getSystem().displayMetrics.density).toInt()
            layoutParams2.bottomMargin = (0 * Resources.getSystem().displayMetrics.density).toInt()
        } else {
            mRootView.scaleX = 1.0f
            mRootView.scaleY = 1.0f
            mIvTitleView.scaleX = 1.0f
            mIvTitleView.scaleY = 1.0f
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            layoutParams.bottomMargin = (0 * Resources.getSystem().displayMetrics.density).toInt()
            layoutParams2.bottomMargin = (10 * Resources.getSystem().displayMetrics.density).toInt()
        }

        // Each show starts a new set of infinite animators after cancelling the previous set.
        playAnim()

        // The show event carries the same number and scene keys as the click events, but no button
        // type.
        val extras = HashMap<String, String>()
        if (iBusiness == 1){
            MapUtils.put(extras, "number", "${mBoxId}")
        }
        MapUtils.put(extras, "scene", iBusiness.toString())
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("show/award_double_window", extras)
    }
}
