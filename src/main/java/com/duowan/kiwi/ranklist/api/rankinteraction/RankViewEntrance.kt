/*
 * Shows one RoomRankItem as a compact rank entrance row: a rank label, the item name, and either a
 * single left icon or a row of small icons, plus an arrow. setRankData is the only entry point. It
 * records the item as current before doing anything else, and the asynchronous icon callbacks
 * compare against that record to drop results for outdated items. screenType is read only inside
 * setRankData, so it must be set before that call to affect the arrow.
 */
package com.duowan.kiwi.ranklist.api.rankinteraction

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ImageConfigConstants
import app.core.ListUtils
import com.duowan.HUYA.RoomRankItem
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView

/** Iterates over the direct children of this group. */
private val ViewGroup.children: Iterable<View>
    get() = object : Iterable<View> {
        // Each call returns a fresh iterator starting at index 0. childCount and getChildAt are
        // read live, so adding or removing children mid-loop changes which views are visited.
        override fun iterator(): Iterator<View> = object : Iterator<View> {
            var index = 0

            override fun hasNext(): Boolean = index < childCount

            override fun next(): View = getChildAt(index++)
        }
    }

class RankViewEntrance @JvmOverloads
    constructor(context: Context,
                attributeSet: AttributeSet? = null,
                defaultStyle: Int = 0)
        : LinearLayout(context, attributeSet, defaultStyle){

    companion object {
        private const val RANK_MAX_LENGTH = 10
        private const val TAG = "RankViewEntrance"
    }
    // The item last passed to setRankData, including null. Load callbacks compare against it by
    // identity, not by equals.
    private var mCurrentItem: RoomRankItem? = null
    private val mMiddleText: TextView
    private val mRankText: TextView
    private val mLeftIcon: ImageView
    // Value 0 rotates the arrow 90 degrees and any other value leaves it at 0. A change takes
    // effect only on the next setRankData call.
    var screenType: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.ranklist_layout_rank_view_entrance, this)
        mMiddleText = findViewById(R.id.rank_list_rank_view_middle_text)
        mRankText = findViewById(R.id.rank_list_rank_view_rank_text)
        mLeftIcon = findViewById(R.id.rank_list_rank_view_left_icon)

    }

    // Returns the last item passed in, which is null whenever the view was hidden for a null item.
    fun getCurrentItem(): RoomRankItem? = mCurrentItem

    // Maps icons to the container's children by position. Child i loads icons[i] if that entry is
    // non-empty and the child is a SimpleDraweeView; otherwise it is hidden. For example, two
    // icons and three children load children 0 and 1 and hide child 2. Icons beyond the child
    // count are dropped. With null icons, or a container that is not a LinearLayout, the container
    // keeps the GONE state set by setRankData.
    private fun updateIcons(icons: MutableList<String>?) {
        if (icons == null) {
            return
        }
        val firstBgFl = findViewById<View>(R.id.iv_right_first_bg_fl)
        if (firstBgFl is LinearLayout) {
            firstBgFl.setVisibility(View.VISIBLE)
            firstBgFl.children.forEachIndexed { index, view ->
                if (index in 0..icons.size - 1) {
                    val s = ListUtils.get(icons,index,null)
                    if (!s.isNullOrEmpty() && view is SimpleDraweeView) {
                        view.visibility = View.VISIBLE
                        ImageLoader.getInstance().displayImage(s, view, ImageConfigConstants.DisplayConfigs.argbConfig)
                    } else {
                        view.visibility = View.GONE
                    }
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }

    fun setRankData(rankData: RoomRankItem?) {
        this.mCurrentItem = rankData
        if (rankData == null) {
            setVisibility(View.GONE)

        } else {
            // Both ends are inclusive: iRank 1 or 10 shows the label, while 0 or 11 hides it.
            if (rankData.iRank in 1..10) {
                mRankText?.text = BaseApp.gContext.getString(R.string.rank_item_value, rankData.iRank)
                mRankText?.setVisibility(View.VISIBLE)
            } else {
                mRankText?.setVisibility(View.GONE)
            }

            mMiddleText?.setText(rankData.sName)

            // The left icon follows a priority order: sIcon first, then the vIcon row, then the
            // fallback drawable for iRankId -1 with no action, else hidden. The vIcon row is
            // hidden here and only shown again in the second branch.
            findViewById<View>(R.id.iv_right_first_bg_fl)?.setVisibility(View.GONE)
            if (!TextUtils.isEmpty(rankData.sIcon)) {

                // This branch does not hide or clear the left icon first, so the previous item's
                // image stays visible until this load completes or fails.
                ImageLoader.getInstance().loaderImage(mLeftIcon, rankData.sIcon, null, object : IImageLoaderStrategy.BitmapLoadListener {
                    override fun onLoadingComplete(bitmap: Bitmap?) {
                        // This runs when the load finishes, which may be after a later setRankData
                        // call, so results for an item that is no longer current are ignored.
                        if (mCurrentItem !== rankData) return
                        mLeftIcon.setImageBitmap(bitmap)
                        mLeftIcon.setVisibility(View.VISIBLE)
                    }

                    override fun onLoadingFail(reason: String?) {
                        // Logging happens before the stale check, so failures of outdated loads
                        // are still logged.
                        KLog.info(TAG, "onLoadingFail: reason: $reason")
                        if (mCurrentItem !== rankData) return
                        mLeftIcon.setVisibility(View.GONE)
                    }

                })
            } else if (!rankData.vIcon.isNullOrEmpty()) {
                mLeftIcon.setVisibility(View.GONE)
                updateIcons(rankData.vIcon!!)
            } else if (rankData.iRankId == -1 && TextUtils.isEmpty(rankData.sAction)) {
                mLeftIcon.setImageResource(R.drawable.bg_idol_rank_more)
                mLeftIcon.setVisibility(View.VISIBLE)
            } else {
                mLeftIcon.setVisibility(View.GONE)
            }

            val ivArrow = findViewById<View>(R.id.iv_arrow)
            if (ivArrow != null) {
                ivArrow.rotation = if (screenType == 0) 90f else 0f
            }

            // The view is made visible only after every child has been filled in for this item.
            setVisibility(View.VISIBLE)

        }
    }


}
