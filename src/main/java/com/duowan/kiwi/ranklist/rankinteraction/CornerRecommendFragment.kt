/*
 * Hosts a React Native interaction page that, in landscape, sits in a fixed 320dp strip on the
 * right over a mask and, in portrait, sits below a top gap taken from the short screen side.
 * updateUI runs when the view is created. It stores the orientation in isFullScreen and sets
 * padding and background from the arguments that RankInteractionAdapter fills. hidePage either
 * posts an event or hides the fragment, depending on that stored flag, and it is reached from back
 * presses, configuration changes and taps. handleRnBundle adds corner mark, game and rank values
 * to the bundle given to the page.
 */
package com.duowan.kiwi.ranklist.rankinteraction

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.duowan.HUYA.CornerMark
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.ranklist.R
import com.duowan.kiwi.ranklist.api.event.RankEvents
import com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.utils.DensityUtil
import app.core.DynamicFragmentHelper
import app.core.LandscapeChecker
import app.core.RouterTools
import app.core.ScreenUtil3
import app.core.ServiceCenter2

class CornerRecommendFragment : RankInteractionRNFragment(), IDynamicallyRecyclableFragment, IBackKeyPress {

    companion object {
        private const val TAG = "CornerRecommendFragment"
        /**
         * The long side of the display, so the value is the same in either orientation.
         */
        @JvmField
		 val SCREEN_HEIGHT = Math.max(ScreenUtil3.getDisplayHeight(), ScreenUtil3.getDisplayWidth())
        /**
         * 横屏展示模式下新互动列表的宽度，固定为 320dp
         */
        private val LANDSCAPE_SCREEN_WIDTH = DensityUtil.dip2px(BaseApp.gContext, 320f)

        /**
         * 竖屏时的顶部间距，由屏幕短边按 16:9 比例计算
         */
        private val INTERACTION_PORTRAIT_PADDING_TOP = (Math.min(ScreenUtil3.getDisplayHeight(), ScreenUtil3.getDisplayWidth()) / 1.77f)

        const val KEY_RN_ADDRESS = "key_rn_address"
        const val KEY_RN_RANK_ID = "key_rn_rank_id"
        const val KEY_RN_IS_ON_TAB = "key_rn_is_on_tab"
        const val KEY_NO_NEED_TOP_PADDING = "key_no_need_top_padding"
    }

    /**
     * 是否全屏
     */
    private var isFullScreen: Boolean = false

    /**
     * Landscape pages close through an event carrying 0. Portrait pages hide themselves with a
     * transaction, skipped when there is no activity or it is finishing. commitAllowingStateLoss
     * lets the hide go through even after state has been saved.
     */
    private fun hidePage() {
        KLog.info(TAG, "hidePage")
        if (isFullScreen) {
            ArkUtils.send(RankEvents.HideRankInteractionView(0))
        } else {
            activity?.takeIf { !it.isFinishing }?.let { fragmentManager?.beginTransaction()?.hide(this)?.commitAllowingStateLoss() }
        }
    }

    private fun updateUI(view: View) {
        arguments?.let {
            // Landscape counts as full screen, and hidePage later branches on this stored value.
            isFullScreen = isLandscape()
            if (isFullScreen) {
                if (it.getBoolean(KEY_RN_IS_ON_TAB, false)) {
                    view.setPadding(0, 0, 0, 0)
                    setBackgroundRes(R.color.a7)
                } else {
                    if (LandscapeChecker.getInstance().hasBands()) {
                        // The left padding pushes content into the rightmost 320dp. Example: a
                        // 2340px long side with 320dp = 960px at density 3 gives 1380px, or 1300px
                        // with an 80px notch width.
                        view.setPadding(SCREEN_HEIGHT - LANDSCAPE_SCREEN_WIDTH - LandscapeChecker.notchWidth, 0, 0, 0)
                    } else {
                        view.setPadding(SCREEN_HEIGHT - LANDSCAPE_SCREEN_WIDTH, 0, 0, 0)
                    }
                    setBackgroundRes(R.color.interaction_mask)
                }
            } else {
                // Tabs built by RankInteractionAdapter set this to true, so they get no top gap.
                if (it.argument(KEY_NO_NEED_TOP_PADDING, false).value) {
                    view.setPadding(0, 0, 0, 0)
                } else {
                    view.setPadding(
                            0, INTERACTION_PORTRAIT_PADDING_TOP.toInt(),
                            0, 0
                    )
                }
                setBackgroundRes(R.color.p_interaction_hot_bg)
            }
        }
    }


    override fun handleRnBundle(bundle: Bundle) {
        super.handleRnBundle(bundle)
        val liveTicket = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
        var json = liveTicket?.cornerMaskJson
        if (!TextUtils.isEmpty(json)) {
            var isJson = true
            // The parse only checks the string and its result is discarded. Text that parses is
            // URI encoded, while text that fails to parse is passed on unchanged.
            try {
                val type = object : TypeToken<ArrayList<CornerMark>>() {

                }.type
                RouterTools.getInstance().parseObject<List<CornerMark>>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                isJson = false
            }
            if (isJson) {
                json = Uri.encode(json)
            }
            KLog.info(TAG, "handleRnBundle json:$json")
            bundle.putString("cornerMark", json)
        }
        // gameId and rankId are put even when there is no corner mark.
        bundle.putInt("gameId", ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.gameId)
        bundle.putInt("rankId", getRankId())
    }

    override fun onBackKeyPressed(): Boolean {
        // Back is consumed only while the page is visible, so a hidden page lets the key pass on.
        return if (isVisible) {
            hidePage()
            true
        } else {
            false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        KLog.info(TAG, "onConfigurationChanged")
        // isFullScreen still holds the orientation from the last updateUI, so the hide path
        // follows the layout that was on screen before the change.
        hidePage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DynamicFragmentHelper.onFragmentCreated2(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        DynamicFragmentHelper.onFragmentDestroy2(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Padding and background are applied before the base class handles the view.
        updateUI(view)
        super.onViewCreated(view, savedInstanceState)
        // Taps anywhere on the root view, including the padded mask area, close the page.
        view.setOnClickListener {
            hidePage()
        }
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        DynamicFragmentHelper.removeFromLive(this)
    }

    override fun isDynamicallyRecyclable(): Boolean {
        return true
    }
}
