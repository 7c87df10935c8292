/*
 * Shows a collapsible section that lists the game views whose upgrades are ignored, under a title
 * that counts them. Tapping the title row shows or hides the list and rotates the icon.
 * setItemInfo fills the list and sets the divider. setPageInfo stores the page context.
 */
package com.duowan.kiwi.gamecenter.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.core.MapUtils
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.gamecenter.impl.R
import com.duowan.kiwi.kotlinext.so
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.duowan.ark.util.thread.ThreadUtils

class GameDownloadUpgradeIgnoreLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<KiwiText>(R.id.tv_title) }
    private val mIcon by lazy(LazyThreadSafetyMode.NONE) { findViewById<KiwiImageView>(R.id.iv_icon) }
    private val mContent by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.content_layout) }
    private val mDivider by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.divider_view) }
    private val mTitleContainer by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.title_layout) }
    private var mIsInitVisible = false
    private var mRefLabel: String? = null
    private var mTabIndex: Int = 0
    private var mFrom: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.gc_layout_gamecenter_download_upgrade_ignore, this, true)
        mTitleContainer.setOnClickListener {
            // The visibility of the content list is the expanded state: VISIBLE means expanded, so
            // a tap collapses it.
            if (mContent.visibility == View.VISIBLE) {
                collapse()
            } else {
                expand()
            }
        }
    }

    private fun addDateList(viewList: HashMap<String, GameDownloadUpgradeLayout>) {
        // The rebuild runs on the main thread. Old rows are removed first so repeated calls don't
        // stack duplicates. Rows follow the HashMap's iteration order.
        ThreadUtils.runOnMainThread {
            mContent.removeAllViews()
            viewList.forEach {
                mContent.addView(it.value)
            }
            requestLayout()
        }
    }

    private fun expand() {
        // A rotation of 180 marks the expanded state, and collapse returns it to 0.
        mIcon.animate().rotation(180f).start()
        mContent.visibility = View.VISIBLE
    }

    private fun collapse() {
        mIcon.animate().rotation(0f).start()
        mContent.visibility = View.GONE
    }


    fun setItemInfo(viewList: HashMap<String, GameDownloadUpgradeLayout>?, upGradeSize: Int) {
        // The divider depends only on upGradeSize and is set even when the early return below is
        // taken.
        mDivider.also {
            (upGradeSize > 0).so {
                it.visibility = View.VISIBLE
                it
            } ?: run {
                it.visibility = View.GONE
            }
        }

        // A null or empty map returns here, so the earlier title and rows stay in place.
        if (viewList.isNullOrEmpty()) {
            return
        }

        // The title count is the map size. For example, three entries give gc_ignore_upgrade
        // formatted with 3.
        val gameNum = MapUtils.size(viewList)
        mTitle.text = BaseApp.gContext.getString(R.string.gc_ignore_upgrade, gameNum)
        addDateList(viewList)
    }

    fun setPageInfo(refLabel: String?, tabIndex: Int, from: Int, isVisibleToUser: Boolean) {
        mIsInitVisible = isVisibleToUser
        mRefLabel = refLabel
        mTabIndex = tabIndex
        mFrom = from
    }
}
