/*
 * Shows the PK rank entrance as a small two-item text banner. The presenter from createPresenter
 * delivers PKRankData to updatePKRankData. updateLevelData drops null, disabled, hidden or
 * unchanged data, then maps the level to a tier name and icon and hands them to
 * updateLevelDataReal. That method rebuilds mBannerList on the main thread as a season item and an
 * icon-plus-rank item, or falls back to the rank title shown twice, as init sets up, when the name
 * or season is missing. Clicking an item opens a configured extension panel and reports a stat
 * event.
 */
package com.dallevex.giftlist.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import android.view.View

import androidx.fragment.app.FragmentActivity

import app.core.ViewInflater
import com.duowan.auk.util.L
import com.duowan.live.common.framework.BaseViewContainer
import com.duowan.live.multipk.MultiPkProperties
import com.dallevex.giftlist.api.IRankView
import com.dallevex.giftlist.data.HourRankData
import com.dallevex.giftlist.data.PKRankData
import com.dallevex.giftlist.presenter.RankBoardPresenter
import com.dallevex.live.common.ui.CustomTextBannerView
import com.dallevex.live.hyext.api.IReactService
import com.dallevex.mtp.utils.DensityUtil

import app.core.ImageSpanWithOffset
import app.core.ServiceCenter
import app.core.TextBannerItem
import app.core.ClickThrottle6
import app.core.StatReporter2
import com.duowan.kiwi.kotlinext.runOnMainThread

@SuppressLint("LiveAvoidJavaCollection")
class PkLevelContainer : BaseViewContainer<RankBoardPresenter>, IRankView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var mTbv: CustomTextBannerView? = null
    private var mBannerList: MutableList<TextBannerItem>? = null

    private var mCurData: PKRankData? = null

    companion object {
        const val TAG = "PkLevelContainer"
    }

    override fun createPresenter() = RankBoardPresenter(this)

    override fun init() {
        ViewInflater.inflate(context, R.layout.hs_pk_level_container, this, true)
        mTbv = findViewById(R.id.notice_tbv_new_pk_level)
        mTbv?.setItemOnClickListener(object : CustomTextBannerView.ITextBannerItemListener {
            override fun onItemShow(textBannerItem: TextBannerItem?, index: Int) {}

            override fun onShowNext(nextIndex: Int) {}

            // Clicks that the throttle rejects are dropped; the panel call casts context to
            // FragmentActivity, so this view must sit in one or the cast throws.
            override fun onItemClick(textBannerItem: TextBannerItem?, index: Int) {
                if (!ClickThrottle6.allowFastClick()) {
                    return
                }
                ServiceCenter.getInstance().getService(IReactService::class.java)
                        ?.globalExtManager
                        ?.openGlobalExtTransparent((context as FragmentActivity).supportFragmentManager,
                                MultiPkProperties.pkRankExtId.get(), true, true, false, true)
                StatReporter2.event("Click/Live2/idol", "点击/直播间/爱豆榜")
            }

        })

        mBannerList = ArrayList()
        val bv1 = TextBannerItem()
        val tv1 = SpannableStringBuilder(resources.getText(R.string.hs_pk_rank_title))
        bv1.setText(tv1)
        mBannerList?.add(bv1)
        // The same title item is added twice and the limit set to 2, so the banner starts with two
        // identical entries.
        mBannerList?.add(bv1)
        mTbv?.setLimitSize(2)
        mBannerList?.let {
            // A copy of the list is passed, so later changes to mBannerList reach the banner only
            // through another updateData call.
            mTbv?.updateData(ArrayList(it))
        }
    }

    override fun updatePKRankData(pkRankData: PKRankData?) {
        updateLevelData(pkRankData)
    }

    override fun updateHourRankData(hourRankDetail: HourRankData?) {
    }

    fun onStartLiveSuccess() {
        mBasePresenter?.startLiveSuccess()
    }

    /**
     * Only these twelve level codes have names; any other level gets null here and falls back to
     * the title banner.
     */
    private val levelMap = mapOf(
            1 to "青铜Ⅰ",
            2 to "青铜Ⅱ",
            3 to "青铜Ⅲ",
            10 to "白银Ⅰ",
            11 to "白银Ⅱ",
            12 to "白银Ⅲ",
            20 to "黄金Ⅰ",
            21 to "黄金Ⅱ",
            22 to "黄金Ⅲ",
            30 to "钻石Ⅰ",
            31 to "钻石Ⅱ",
            32 to "钻石Ⅲ"
    )

    /**
     * The icon is chosen by range, not by exact code: level 11 gives the second icon (4 to 12),
     * level 25 the fourth, and anything above 32 gives null. Levels 0 or below get the first icon,
     * though levelMap has no name for them.
     */
    private fun getIcon(level: Int): Bitmap? {
        return when {
            level <= 3 -> BitmapFactory.decodeResource(resources, R.drawable.hs_emotion_issue_russ_level_qingtong_26)
            level <= 12 -> BitmapFactory.decodeResource(resources, R.drawable.hs_emotion_issue_russ_level_baiyin_35)
            level <= 22 -> BitmapFactory.decodeResource(resources, R.drawable.hs_emotion_issue_russ_level_huangjin_71)
            level <= 32 -> BitmapFactory.decodeResource(resources, R.drawable.hs_emotion_issue_russ_level_zuanshi_72)
            else -> null
        }
    }

    private fun setImageSpannable(spannableString: SpannableStringBuilder, bitmap: Bitmap?, start: Int, end: Int,
                                  width: Int, height: Int) {
        // Without a bitmap no span is added and the text is shown as written.
        if (bitmap == null) {
            return
        }
        val effectDrawable: Drawable = BitmapDrawable(resources, bitmap)
        // Icon size is given in dp and converted to px for the drawable bounds.
        effectDrawable.setBounds(0, 0, DensityUtil.dip2px(context, width.toFloat()),
                DensityUtil.dip2px(context, height.toFloat()))
        val span = ImageSpanWithOffset(effectDrawable, DynamicDrawableSpan.ALIGN_BOTTOM)
        spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }


    private fun updateLevelData(pkRankData: PKRankData?) {
        if (pkRankData == null) return
        if (!MultiPkProperties.pkBoardEntranceEnabled.get()) return
        if (!pkRankData.showEntrance) {
            visibility = View.GONE
            return
        }
        // Repeated data with the same season and level returns here so the banner is not rebuilt;
        // mCurData is set only after the disabled and hidden checks pass.
        if (mCurData != null && mCurData!!.iPkMatchSeason == pkRankData.iPkMatchSeason && mCurData!!.iPkRankLevel == pkRankData.iPkRankLevel) {
            return
        }
        mCurData = pkRankData
        L.debug(TAG, "updateLevelData() called with: levelItem = [$pkRankData]")
        val level = levelMap[pkRankData.iPkRankLevel]
        // Example: level 20 in season 3 gives the name from levelMap[20], the third icon and the
        // label "S3".
        updateLevelDataReal(getIcon(pkRankData.iPkRankLevel), level, "S${pkRankData.iPkMatchSeason}")
    }

    private fun updateLevelDataReal(icon: Bitmap?, rank: String?, season: String?) {
        // All list and banner changes run inside runOnMainThread, so the views are touched on the
        // main thread.
        runOnMainThread {
            mBannerList = ArrayList()
            // A missing tier name, such as level 5, which has an icon but no map entry, restores
            // the two-title banner.
            if (TextUtils.isEmpty(rank) || TextUtils.isEmpty(season)) {
                val bv1 = TextBannerItem()
                val tv1 = SpannableStringBuilder(resources.getText(R.string.hs_pk_rank_title))
                bv1.setText(tv1)
                mBannerList?.add(bv1)
                mBannerList?.add(bv1)
                mTbv?.setLimitSize(2)
                mBannerList?.let {
                    mTbv?.updateData(ArrayList(it))
                }
                return@runOnMainThread
            }

            val rank1 = SpannableStringBuilder("ry $rank")
            // The icon span covers characters 0 to 2, the two letters before the space, so the
            // icon shows ahead of the tier name.
            setImageSpannable(rank1, icon, 0, 2, 15, 15)

            val bv1 = TextBannerItem()
            val tv1 = SpannableStringBuilder(season)
            bv1.setText(tv1)
            mBannerList?.add(bv1)

            val bv = TextBannerItem()
            bv.setText(rank1)
            mBannerList?.add(bv)

            mTbv?.let { tbv ->
                mBannerList?.let {
                    // The limit matches the list size, two here, so the banner takes both items.
                    tbv.setLimitSize(it.size)
                    tbv.updateData(ArrayList(it))
                }
            }
        }
    }

}
