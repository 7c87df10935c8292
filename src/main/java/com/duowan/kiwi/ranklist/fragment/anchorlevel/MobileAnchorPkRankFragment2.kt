/*
 * Shows a pager of rank tabs built from the GetFaceRankComponListRsp carried in the fragment
 * arguments inside a BeautyPKExtra. createAdapter hands the response list to PagerAdapter, which
 * makes one page and one TabItem per entry. setupPager reports each page selection with that tab's
 * name, then opens the page given by the extra's index. Hiding is requested by posting a
 * HidePkRankFragment event instead of removing the fragment here.
 */
package com.duowan.kiwi.ranklist.fragment.anchorlevel

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.astuetz.PagerSlidingTabStrip
import com.duowan.HUYA.FaceRankComponInfo
import com.duowan.HUYA.GetFaceRankComponListRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.kotlinext.getCompatColor
import com.duowan.kiwi.livecommonbiz.hybrid.fragment.OakWebFragment
import com.duowan.kiwi.ranklist.api.data.BeautyPKExtra
import com.duowan.kiwi.ranklist.api.event.RankEvents
import com.duowan.kiwi.ranklist.impl.R
import com.duowan.kiwi.ranklist.impl.databinding.PkRankTabLayoutBinding
import com.duowan.kiwi.ui.channelpage.cellfragment.BaseViewPagerFragment
import com.duowan.kiwi.ui.widget.FragmentStatePagerAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.huyaui.widget.HuyaViewPager
import com.dallevex.kiwiui.widget.KiwiViewPager
import app.core.ServiceCenter2
import kotlin.properties.Delegates

@RefTag(name = "颜值PK&新星榜", type = 3)
class MobileAnchorPkRankFragment2 : BaseViewPagerFragment<MobileAnchorPkRankFragment2.PagerAdapter>() {

    companion object {
        const val TYPE_H5 = 1
        const val TYPE_MINI_APP = 2
    }

    /**
     * Read from the arguments on first use. When it is absent, the adapter gets no list and the
     * pager starts at page 0.
     */
    private val extraInfo by lazy {
        arguments?.getParcelable<BeautyPKExtra>("rank_extra_info")
    }

    /**
     * Height is derived from the short screen side; for example, 1080 / 1.77 = 610.17, which toInt
     * truncates to 610.
     */
    private val spaceHeight = (ArkValue.gShortSide / 1.77f).toInt()

    override fun getSpaceHeight(): Int = spaceHeight

    override fun hideSelf() {
        ArkUtils.send(RankEvents.HidePkRankFragment())
    }

    override fun setupPager(viewPager: KiwiViewPager) {
        viewPager.addOnPageChangeListener(object : HuyaViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getTabName returns null for a missing entry, and that is reported as an empty
                // tab name.
                val tabName = adapter.getTabName(position)
                ServiceCenter2.getService(INewReportModule::class.java).eventWithLive(
                    "click/pknewstar_tab", RefManager.getInstance().getFragmentRef(this@MobileAnchorPkRankFragment2),
                    mapOf("tabname" to (tabName ?: ""))
                )
            }
        })
        // Starts on the page chosen in the extra, or on the first page when there is no extra or
        // no index.
        viewPager.setCurrentItem(extraInfo?.index ?: 0)
    }

    override fun setupTab(tab: PagerSlidingTabStrip) {
        // Width becomes WRAP_CONTENT so the strip is sized by its tabs. The horizontal padding
        // falls back to 0 when the fragment has no context.
        tab.updateLayoutParams {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        tab.setTabPaddingLeftRight(context?.resources?.getDimensionPixelOffset(R.dimen.livespace_rank_outer_tab_leftright_margin) ?: 0)
    }

    override fun createAdapter(): PagerAdapter = PagerAdapter(requireContext(), extraInfo?.rsp, compatFragmentManager)

    class PagerAdapter(val context: Context, rsp: GetFaceRankComponListRsp?, fm: FragmentManager?)
        : FragmentStatePagerAdapter(fm), PagerSlidingTabStrip.l {

        // Fixed at construction. A null response or a null list gives zero pages and zero tabs.
        private val dataList: List<FaceRankComponInfo> = rsp?.vComponList ?: emptyList()
        override fun getCount(): Int {
            return dataList.size
        }

        override fun getItem(position: Int): Fragment {
            val data = dataList.getOrNull(position)
            // iGotype picks the page kind. A value of 1 opens the jump URL in a web fragment, and
            // 2 passes the URL to MobileAnchorPkRankFragment under key_anchor_level_url. Any other
            // value, or a position with no entry, gives that fragment with no arguments.
            return when (data?.iGotype) {
                TYPE_H5 -> {
                    OakWebFragment().apply {
                        // A null jump URL is passed as an empty string.
                        setParams(data.sJumpUrl ?: "", true, null, false, false, "", false, true, 0, null, "none", "none")
                    }
                }
                TYPE_MINI_APP -> {
                    MobileAnchorPkRankFragment().apply {
                        arguments = Bundle().apply {
                            putString("key_anchor_level_url", data.sJumpUrl)
                        }
                    }
                }
                else -> {
                    MobileAnchorPkRankFragment()
                }
            }
        }

        fun getTabName(position: Int): String? {
            val data = dataList.getOrNull(position)
            return data?.sAppName
        }

        // Builds a new TabItem on each call from the entry's name and icon. Both are null for a
        // position outside the list.
        override fun getCustomTabView(position: Int): View {
            val data = dataList.getOrNull(position)
            return TabItem(context).apply {
                this.title = data?.sAppName
                this.icon.setImageURI(data?.sAppIcon)
            }
        }

        override fun getCustomTabWeight(position: Int): Float {
            return -1f
        }

        override fun getTag(): String {
            return "MobileAnchorPkRankFragment2#Adapter"
        }
    }

    /**
     * Tab view whose label turns bold and red when selected, and normal and white otherwise.
     */
    class TabItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : ConstraintLayout(context, attrs, defStyleAttr) {

        private val binding: PkRankTabLayoutBinding = PkRankTabLayoutBinding.inflate(LayoutInflater.from(context), this)

        /**
         * Each assignment writes the new value straight into the label.
         */
        var title by Delegates.observable<CharSequence?>(null) { prop, old, new ->
            binding.name.text = new
        }

        val icon: SimpleDraweeView get() = binding.image

        private fun updateTextStyle() {
            binding.name.typeface = Typeface.defaultFromStyle(if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            binding.name.setTextColor(context.getCompatColor(if (isSelected) R.color.cl_text_red else R.color.cl_text_white))
        }

        /**
         * Styling is only reapplied here, so before the first setSelected call the label keeps the
         * layout's own style.
         */
        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            updateTextStyle()
        }
    }
}
