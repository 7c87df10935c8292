/*
 * A tip bar that shows one of two rows: in mode 2 a row with an avatar and text from a
 * SubscribeMomentHighlight, otherwise a text row with an update count. Each call to
 * updateSubscribeNumber passes a fresh highlight list. The view keeps the highlight on screen and
 * a repeat counter between calls, so one highlight stays up until every third refresh that still
 * contains it, then moves to the next entry and wraps to the first. Both rows forward taps to
 * onAllSubscribeClickListener: the highlight row passes the highlight on screen, and the count row
 * passes null.
 */
package com.duowan.biz.subscribe.impl.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ListUtils
import com.duowan.HUYA.SubscribeMomentHighlight
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.dallevex.kiwiui.widget.KiwiAvatar
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText

class AllSubscribeTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Counts refreshes in which the shown highlight was found again; it is reset to 0 whenever
     * display restarts from the first entry.
     */
    private var mCount = 0
    private val mTopArrow: KiwiImageView
    private val mB1Container: View
    private val mB1Avatar: KiwiAvatar
    private val mB1Text: KiwiText
    private val mB2Text: KiwiText
    var onAllSubscribeClickListener: OnAllSubscribeClickListener? = null
    /**
     * The highlight now on screen, which is also what a tap on the avatar row reports; null or
     * lMomId 0 means nothing is shown yet.
     */
    private var mSubscribeMomentHighlight: SubscribeMomentHighlight? = null

    /**
     * Only mode 2 uses vMomentHighlight; any other mode shows the count row formatted with
     * iSubMomentUpdateNum.
     */
    fun updateSubscribeNumber(mode: Int, iSubMomentUpdateNum: Int, vMomentHighlight: ArrayList<SubscribeMomentHighlight>) {
        if (mode == 2) {
            mB1Container.visibility = View.VISIBLE
            mB2Text.visibility = View.GONE
            mTopArrow.setActualImageResource(R.drawable.bg_all_subscribe_tip_view_b1)
            // A highlight is already showing, so look for it in the new list to continue the
            // rotation rather than restart it.
            if (mSubscribeMomentHighlight != null && mSubscribeMomentHighlight!!.lMomId != 0L) {
                // 当前数据非空
                var showPos: Int = -1
                // 将当前显示信息的下标更新
                run {
                    // Index of the entry being checked, so showPos records where the current
                    // highlight now sits in the new list.
                    var pos = 0
                    for (h in vMomentHighlight) {
                        // every matching entry counts and the last match wins
                        if (h.lMomId > 0 && h.lMomId == mSubscribeMomentHighlight!!.lMomId) {
                            ++mCount
                            showPos = pos
                        }
                        ++pos
                    }
                }
                // 原地等待轮播
                if (showPos < 0) {
                    // 更新的数据中没有当前信息，则直接从头开始循环轮播
                    mCount = 0
                    // The highlight is gone from the new list, so the rotation restarts at the
                    // first entry.
                    showPos = 0
                } else if (mCount % 3 == 0) {
                    // 已经轮播到达循环点，准备切换下标
                    // 到末尾之后切换为头部
                    if (++showPos >= ListUtils.size(vMomentHighlight)) {
                        // Example with three entries: the shown one is at index 2 and mCount
                        // reaches 3, so showPos becomes 3, which is not below size 3, and both
                        // reset to 0. Had it been at index 1, index 2 would show and mCount stays
                        // 3 until it reaches 6.
                        mCount = 0
                        showPos = 0
                    } else {
                        KLog.info(TAG, "show item position: $showPos")
                    }
                }
                if (!ListUtils.empty(vMomentHighlight)) {
                    // A missing entry or one with a non-positive lMomId hides the row and clears
                    // state, so the next call takes the empty branch.
                    val moment: SubscribeMomentHighlight? = ListUtils.get(vMomentHighlight, showPos, null)
                    if (moment == null || moment.lMomId <= 0) {
                        mSubscribeMomentHighlight = null
                        mB1Container.visibility = View.GONE
                    } else {
                        mSubscribeMomentHighlight = moment
                        ImageLoader.getInstance().displayImage(moment.sAvatarUrl, mB1Avatar.getAvatarImageView())
                        mB1Text.text = moment.sContent
                    }
                } else {
                    mSubscribeMomentHighlight = null
                    mB1Container.visibility = View.GONE
                }
            } else {
                // 当前数据空
                if (!ListUtils.empty(vMomentHighlight)) {
                    //显示第一条信息
                    val moment: SubscribeMomentHighlight? = ListUtils.get(vMomentHighlight, 0, null)
                    if (moment == null || moment.lMomId <= 0) {
                        mSubscribeMomentHighlight = null
                        mB1Container.visibility = View.GONE
                    } else {
                        mSubscribeMomentHighlight = moment
                        // A newly shown highlight starts its own repeat count.
                        mCount = 0
                        ImageLoader.getInstance().displayImage(moment.sAvatarUrl, mB1Avatar.getAvatarImageView())
                        mB1Text.text = moment.sContent
                    }
                } else {
                    //新数据为空
                    mSubscribeMomentHighlight = null
                    mB1Container.visibility = View.GONE
                }
            }
        } else {
            mB1Container.visibility = View.GONE
            mB2Text.visibility = View.VISIBLE
            // The count row replaces the highlight row; the text is a formatted string resource
            // filled with the update number.
            mTopArrow.setActualImageResource(R.drawable.bg_all_subscribe_tip_view_b1)
            mB2Text.text = BaseApp.gContext.getResources().getString(R.string.subscribe_all_subscribe_tip_view_b2, iSubMomentUpdateNum)
        }
    }

    interface OnAllSubscribeClickListener {
        fun onClick(momentHighlight: SubscribeMomentHighlight?)
    }

    companion object {
        const val TAG = "AllSubscribeTipView"
    }

    /**
     * Runs after the property declarations above, so the stored fields and the listener already
     * exist when the click handlers capture them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.all_subscribe_tip_view, this)
        mTopArrow = findViewById<KiwiImageView>(R.id.all_subscribe_moment_tip_container_top_arrow)
        mB1Container = findViewById(R.id.all_subscribe_moment_tip_b1)
        mB1Avatar = findViewById<KiwiAvatar>(R.id.all_subscribe_moment_tip_avatar)
        mB1Text = findViewById<KiwiText>(R.id.all_subscribe_moment_tip_moment_content)
        // mSubscribeMomentHighlight is read at click time, so the tap reports whatever highlight
        // the last update left on screen.
        mB1Container.setOnClickListener(OnClickListener {
            KLog.info(TAG, "B1 click: $mSubscribeMomentHighlight")
            if (onAllSubscribeClickListener != null) {
                onAllSubscribeClickListener!!.onClick(mSubscribeMomentHighlight)
            }
        })
        mB2Text = findViewById<KiwiText>(R.id.all_subscribe_moment_tip_b2)
        mB2Text.setOnClickListener(OnClickListener {
            KLog.info(TAG, "B2 click")
            if (onAllSubscribeClickListener != null) {
                onAllSubscribeClickListener!!.onClick(null)
            }
        })
    }
}
