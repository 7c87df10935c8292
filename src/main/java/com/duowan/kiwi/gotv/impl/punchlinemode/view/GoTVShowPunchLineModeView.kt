/*
 * Hosts the punch-line picker: a selection from the set view is stored, and each assignment
 * rebuilds the send strategy and refreshes the send button. The strategy is chosen from the item's
 * price and its emoji package state. Swapping strategies unregisters the old one before
 * registering the new one. Send clicks go to whichever strategy is current. onPunchLineChanged and
 * onUiThemeChanged are the interface entry points, while bindValue and unbindValue pair event-bus
 * registration with the presenter's own binding.
 */
package com.duowan.kiwi.gotv.impl.punchlinemode.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.HUYA.EmojiInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.gotv.api.util.GoTVShowHelper
import com.duowan.kiwi.gotv.impl.punchlinemode.presenter.GoTVShowPunchLineModePresenter
import com.duowan.kiwi.gotv.impl.punchlinemode.stragety.IGoTVPunchLineModeStrategy
import com.duowan.kiwi.gotv.impl.punchlinemode.stragety.PunchLineModeDefaultStrategy
import com.duowan.kiwi.gotv.impl.punchlinemode.stragety.PunchLineModeMonthlySubscribeStrategy
import com.duowan.kiwi.gotv.impl.punchlinemode.stragety.PunchLineModeSingleSubscribeStrategy
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.FP
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.util.HashMap
import app.core.EmoticonFinishEvent
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.ServiceCenter2

class GoTVShowPunchLineModeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IGoTVShowPunchLineModeView {

    private val TAG = "GoTVShowPunchLineModeView"

    private val mPresenter = GoTVShowPunchLineModePresenter(this)

    private lateinit var mPunchLineBg: SimpleDraweeView
    private lateinit var mPunchLineSetView: GoTVShowPunchLineSetView
    private lateinit var mSelectHint: TextView
    private lateinit var mSendBtn: TextView

    private var mStrategy: IGoTVPunchLineModeStrategy? = null
        /**
         * Ensures at most one strategy is registered at a time. Assigning null only unregisters
         * the current strategy.
         */
        private set(value) {
            field?.unregister()
            field = value
            field?.register()
        }

    private var mOnEmojiInfoSelected: EmojiInfo? = null
        set(value) {
            field = value
            updateStrategy()
        }

    /**
     * Inflation must come before initView, because initView looks up the inflated children by id.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gotv_punch_line_mode, this)
        initView()
    }

    /**
     * Returns null when nothing is selected, which hides the send button. Branch order matters:
     * any positive iPrice picks the single strategy whatever the package state. For example,
     * iPrice 0 with a package whose iStatus is 1 and lExpireTime is below the current millis picks
     * the default strategy. Anything else, including an unknown package, picks the monthly
     * strategy with lPackageId.
     */
    private fun createStrategy(): IGoTVPunchLineModeStrategy? {
        return mOnEmojiInfoSelected?.run {
            when {
                iPrice > 0 -> {
                    // 单个弹幕
                    PunchLineModeSingleSubscribeStrategy(this@GoTVShowPunchLineModeView)
                }
                isPunchLineStateValid(this) -> {
                    // 报模态
                    PunchLineModeDefaultStrategy(this@GoTVShowPunchLineModeView)
                }
                else -> {
                    // 包月模态
                    PunchLineModeMonthlySubscribeStrategy(
                        this@GoTVShowPunchLineModeView, lPackageId
                    )
                }
            }
        }
    }

    private fun initStrategy() {
        mStrategy = createStrategy()
    }

    private fun initView() {
        mSelectHint = findViewById(R.id.select_hint)
        mPunchLineBg = findViewById(R.id.go_tv_show_home_punch_line_bg)
        mPunchLineSetView = findViewById(R.id.go_tv_show_punch_line_set_view)
        mSendBtn = findViewById(R.id.go_tv_show_punch_line_btn)
        // A click with no strategy does nothing.
        mSendBtn.setOnClickListener {
            mStrategy?.onSendBtnClick()
        }
        mPunchLineSetView.setOnGiftSelectListener { _, _, info ->
            mOnEmojiInfoSelected = info
        }
    }

    /**
     * Looks up the package through the input bar service. A package it cannot find counts as
     * invalid.
     */
    private fun isPunchLineStateValid(emojiInfo: EmojiInfo): Boolean {
        return ServiceCenter2.getService(IInputBarComponent::class.java).module.getEmojiPackage(emojiInfo.lPackageId)
            ?.run {
                lExpireTime < System.currentTimeMillis() && iStatus == 1
            } ?: false
    }

    private fun updateStrategy() {
        initStrategy()
        updateUI()
    }

    private fun updateUI() {
        // Missing strategy or empty strategy text both yield empty text, which hides the button.
        val text: CharSequence = mStrategy?.getSendBtnText() ?: ""
        mSendBtn.text = text
        mSendBtn.visibility = if (FP.empty(text)) View.GONE else View.VISIBLE
    }

    fun setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getCurrentTvItem(): EmojiInfo? {
        return mOnEmojiInfoSelected
    }

    /**
     * Arrives only between bindValue and unbindValue, on the main thread, and is forwarded to the
     * set view.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEmoticonPackageFinish(event: EmoticonFinishEvent?) {
        mPunchLineSetView.onEmoticonPackageFinish()
    }

    override fun onPunchLineChanged() {
        updateStrategy()
    }

    /**
     * A null map applies the fallback color and the default background. Color and background are
     * parsed in separate try blocks, so a bad color still lets the background load.
     */
    override fun onUiThemeChanged(goTVShowUIInfo: HashMap<String, String>?) {
        goTVShowUIInfo?.let {
            try {
                val noPrizeColor = MapUtils.get(it, "noPrizeColor", null)
                mSelectHint.setTextColor(ParseUtil2.parseColor(noPrizeColor, -8695988))
            } catch (e: Exception) {
                KLog.error(TAG, "parse noPrizeColor error")
                mSelectHint.setTextColor(-8695988)
            }
            try {
                val bgImgUrl = MapUtils.get(it, "app_bg", null)
                // An empty or missing app_bg uses the default drawable. A failed load also falls
                // back to it, while a successful load only forces the view visible.
                if (!TextUtils.isEmpty(bgImgUrl)) {
                    GoTVShowHelper.bindGoTvShowBgImg(
                        bgImgUrl, mPunchLineBg, object : GoTVShowHelper.OnGoTvShowBgImgLoadListener {
                            override fun onLoadFailed() {
                                KLog.info(TAG, "onLoadFailed")
                                mPunchLineBg.setImageResource(R.drawable.icon_gotv_show_punch_line_default_bg)
                            }

                            override fun onLoadSuccess() {
                                KLog.info(TAG, "onLoadSuccess")
                                mPunchLineBg.visibility = View.VISIBLE
                            }
                        })
                } else {
                    mPunchLineBg.setImageResource(R.drawable.icon_gotv_show_punch_line_default_bg)
                }
            } catch (e: Exception) {
                KLog.error(TAG, "parse app_bg error")
                mPunchLineBg.setImageResource(R.drawable.icon_gotv_show_punch_line_default_bg)
            }
        } ?: let {
            mSelectHint.setTextColor(-8695988)
            mPunchLineBg.setImageResource(R.drawable.icon_gotv_show_punch_line_default_bg)
        }
    }

    fun onVisibleToUser() {
        mPunchLineSetView.onVisibleToUser()
    }

    /**
     * Must be paired with unbindValue so this view leaves the event bus and the presenter unbinds.
     */
    fun bindValue() {
        ArkUtils.register(this)
        mPresenter.bindValue()
    }

    fun unbindValue() {
        ArkUtils.unregister(this)
        mPresenter.unbindValue()
    }
}
