/*
 * Shows the GoTV badge tip: an inflated layout with a fans badge label, a level text and a
 * clickable guide text. A GoTVBadgeTipPresenter drives it by calling back through
 * IGoTVBadgeTipView to show or hide the badge and to set the guide text. Clicks on the guide text
 * go to the presenter. The presenter is resumed when the view attaches to a window and paused when
 * it detaches. Theme changes recolour the level and guide texts from a string map.
 */
package com.duowan.kiwi.gotv.impl.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.core.MapUtils
import app.core.ParseUtil2
import com.duowan.HUYA.OnTVUserInfoRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.badge.view.FansLabelView
import com.duowan.kiwi.badge.view.utils.SuperFansUtil
import com.duowan.kiwi.gotv.impl.R
import com.duowan.kiwi.gotv.impl.barragemode.presenter.GoTVBadgeTipPresenter

class GoTVBadgeTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IGoTVBadgeTipView {
    val mContext: Context = context
    var mPresenter: GoTVBadgeTipPresenter
    var mGuideView: TextView? = null
    var mBadgeContainer: View? = null
    var mFansLabelView: FansLabelView? = null
    var mLevelText: TextView? = null

    init {
        // The presenter is created before the layout is inflated, so it already exists when the
        // click listener is installed.
        mPresenter = GoTVBadgeTipPresenter(this)
        init(mContext)
    }

    private fun findView() {
        mGuideView = findViewById(R.id.tv_guide)
        mBadgeContainer = findViewById(R.id.fl_custom_badge_container)
        mFansLabelView = findViewById(R.id.fl_custom_badge)
        mLevelText = findViewById(R.id.tv_custom_badge_level)
    }

    private fun init(context: Context) {
        // Passing this as the root adds the layout's children to this FrameLayout, which findView
        // then searches.
        LayoutInflater.from(context).inflate(R.layout.go_tv_tips_anchor_info, this)
        findView()
        initListener()
    }

    private fun initListener() {
        mGuideView?.setOnClickListener { mPresenter.onClickGuideView() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mPresenter.onResume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mPresenter.onPause()
    }

    /**
     * The map is read only for the key noPrizeColor. When parsing succeeds, both texts share that
     * colour. When the map is null, or the lookup or parse throws, the level text falls back to
     * yellow and the guide text to opaque white.
     */
    override fun onUiThemeChanged(goTVShowUIInfo: HashMap<String, String>?) {
        if (goTVShowUIInfo != null) {
            try {
                val noPrizeColor =
                    ParseUtil2.parseColor(MapUtils.get(goTVShowUIInfo, "noPrizeColor", null)!!, 0)
                mLevelText?.setTextColor(noPrizeColor)
                mGuideView?.setTextColor(noPrizeColor)
            } catch (e: Exception) {
                KLog.error(TAG, "noPrizeColor parse error$e")
                mLevelText?.setTextColor(DEFAULT_NO_PRIZE_COLOR)
                mGuideView?.setTextColor(DEFAULT_ENTER_COLOR)
            }
        } else {
            mLevelText?.setTextColor(DEFAULT_NO_PRIZE_COLOR)
            mGuideView?.setTextColor(DEFAULT_ENTER_COLOR)
        }
    }

    /**
     * Hiding only sets the container to GONE and leaves the label's last content in place. A null
     * badge name is shown as an empty string.
     */
    override fun updateBadgeContainer(visible: Boolean, onTVUserInfoRsp: OnTVUserInfoRsp) {
        if (visible) {
            mBadgeContainer?.visibility = VISIBLE
            val variety = SuperFansUtil.getFansVariety(onTVUserInfoRsp.tCustomBadgeEx)
            mFansLabelView?.setText(
                onTVUserInfoRsp.iSFFlag,
                variety,
                0,
                onTVUserInfoRsp.lBadgeId,
                onTVUserInfoRsp.iBadgeType,
                onTVUserInfoRsp.sBadgeName ?: "",
                onTVUserInfoRsp.iFansLevel,
                true,
                FansLabelView.FansLabelType.NORMAL,
                onTVUserInfoRsp.iCustomBadgeFlag,
                onTVUserInfoRsp.tCustomBadgeEx
            )
        } else {
            mBadgeContainer?.visibility = GONE
        }
    }

    override fun updateGuideText(text: String) {
        mGuideView?.text = text
    }

    override fun updateGuideTextVisibility(visible: Boolean) {
        // GONE also frees the text's space in the layout.
        mGuideView?.visibility = if (visible) VISIBLE else GONE
    }

    companion object {
        private const val TAG = "GoTVBadgeTipView"
        /**
         * Both fallback colours are resolved once, from the application context, when the
         * companion object is first initialised.
         */
        private val DEFAULT_NO_PRIZE_COLOR = BaseApp.gContext.resources.getColor(R.color.yellow)
        private val DEFAULT_ENTER_COLOR = BaseApp.gContext.resources.getColor(R.color.opaque_white)
    }
}
