package com.duowan.kiwi.fm.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.MainThread

import com.duowan.HUYA.FastPropsItem
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.fm.impl.R
import com.duowan.kiwi.fm.view.bottom.FmBottomAutoAdminView
import com.duowan.kiwi.fm.view.bottom.FmBottomAutoLinearLayout
import com.duowan.kiwi.fm.view.bottom.FmBottomAutoPlayLayout
import com.duowan.kiwi.fm.view.bottom.FmBottomAutoPlayView
import com.duowan.kiwi.fm.view.bottom.FmBottomMiniAppView
import com.duowan.kiwi.fm.view.fastprops.FMFastPropsPresenter
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.api.bean.InputConf
import com.duowan.kiwi.inputbar.api.entrance.GiftEntranceView
import com.duowan.kiwi.inputbar.api.event.InputBarEvent
import com.duowan.kiwi.inputbar.impl.util.HintParser
import com.duowan.kiwi.interaction.api.IInteractionComponent
import com.duowan.kiwi.interaction.api.InteractionType
import com.duowan.kiwi.interaction.api.MiniAppEntranceRedPoint
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo
import com.duowan.kiwi.interaction.api.helper.LoveLetterReportHelper
import com.duowan.kiwi.interaction.api.helper.MiniAppComponentPagerHelper
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.ui.widget.AutoLoopAnimationView
import com.duowan.kiwi.ui.widget.miniapp.MiniAppComponentEntrance
import com.dallevex.kiwiui.widget.KiwiBubble
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.pitaya.mvp.common.LocalStore
import com.noober.background.view.BLView

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import app.core.EmoticonFinishEvent
import app.core.MathUtils2
import app.core.ListUtils
import app.core.MapUtils
import app.core.ServiceCenter2

/**
 * fm 房间底部栏
 */
class FMRoomBottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), IFMRoomBottomBarView,
    FmBottomAutoLinearLayout.FmBottomAutoLayoutListener,
    FmBottomAutoPlayView.FmBottomAutoPlayViewClickListener {

    /**
     * Receives every user action from the bar; each click handler uses a safe call, so with no
     * listener set the clicks do nothing.
     */
    override var listener: BottomBarViewListener? = null
    /**
     * Red-point count last computed by the visibleData binder; it is passed along when the
     * mini-app entrance is clicked.
     */
    private var miniAppComponentEntranceRedPointCount = 0
    /**
     * Becomes true after the first bindIsAdministrator call that reaches addAddMinAutoView, so the
     * overflow admin view is added at most once.
     */
    private var isAlreadyAddAutoItem: Boolean = false

    /**
     * Assigned in initView during construction, so register, unregister and the popup-closing
     * methods can use it once the constructor returns.
     */
    lateinit var fastPropsPresenter : FMFastPropsPresenter
    /**
     * The mic-guide bubble, built lazily on the first showPopupWindow that passes all checks and
     * reused afterwards.
     */
    private var mPopupWindow: PopupWindow? = null
    /**
     * Set only by mDelayShowRunnable; until then showPopupWindow returns at once, and nothing here
     * sets it back to false.
     */
    private var mDelayShowRunnableFinished = false

    /**
     * Wires each child view of the inflated layout to the matching listener callback and binds the
     * mini-app entrance to the interaction module. It must run after inflation, because every
     * lookup here uses findViewById on the children.
     */
    private fun initView(context: Context) {
        isFocusable = false
        // The padding values are pixel sizes read from dimension resources, so
        // getDimensionPixelOffset already applies the screen density.
        val horizontalDp = context.resources.getDimensionPixelOffset(com.duowan.kiwi.liveroom.R.dimen.m_px_30)
        val topDp = context.resources.getDimensionPixelOffset(com.duowan.kiwi.liveroom.R.dimen.m_px_8)
        val bottomDp = context.resources.getDimensionPixelOffset(com.duowan.kiwi.liveroom.R.dimen.m_px_18)
        setPadding(horizontalDp, topDp, horizontalDp, bottomDp)

        val fmBottomAutoLinearLayout = findViewById<FmBottomAutoLinearLayout>(com.duowan.kiwi.fm.impl.R.id.fm_bottom_auto_layout)

        // This view receives onAutoLayout with the views that the auto layout removed for lack of
        // room.
        fmBottomAutoLinearLayout.setFmBottomAutoLayoutListener(this)

        findViewById<Button>((com.duowan.kiwi.liveroom.R.id.test_mic_btn)).setOnClickListener {
            listener?.applyTestMic()
        }

        findViewById<Button>(com.duowan.kiwi.liveroom.R.id.apply_mic_btn).setOnClickListener {
            // The selected state is set by bindLinkMicStatus, so one button applies for the mic
            // when unselected and leaves it when selected.
            if (!findViewById<Button>(com.duowan.kiwi.liveroom.R.id.apply_mic_btn).isSelected) {
                listener?.applyMic()
            } else {
                listener?.leaveMic()
            }
        }
        findViewById<Button>(com.duowan.kiwi.liveroom.R.id.open_mic_list_btn).setOnClickListener {
            listener?.onOpenMicQueueView()
        }

        findViewById<KiwiImageView>(com.duowan.kiwi.liveroom.R.id.mic_volume_btn).setOnClickListener {

            listener?.toggleMicVolume()
        }

        findViewById<View>(com.duowan.kiwi.fm.impl.R.id.admin_btn).setOnClickListener {
            listener?.onClickAdminButton()
        }

        // Shared by the gift entrances so that any open bubble or fast-props popup is closed
        // before the gift callback runs.
        val giftClickListener = OnClickListener {
            this@FMRoomBottomBarView.closePopupWindowIfShow()
            listener?.onClickGift()
        }


        findViewById<GiftEntranceView>(com.duowan.kiwi.liveroom.R.id.gift_btn_container).setOnClickListener{ view ->
            giftClickListener.onClick(view)

            // Besides opening gifts, a click on the main gift entrance reports a click event with
            // the ref info for this entrance and guide_type set to none.
            val refInfo = RefManager.getInstance().getUnBindViewRef("礼物模块入口")
            val map = HashMap<String, String>()
            MapUtils.put(map, "guide_type", "none")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("Click/VerticalLive/Gift", refInfo, map)
        }

        findViewById<GiftEntranceView>(com.duowan.kiwi.liveroom.R.id.gift_btn_container).setOnLongClickListener {
            // The long press is consumed only in debuggable builds; otherwise it returns false so
            // the normal click handling applies.
            if (ArkValue.debuggable()) {
                listener?.onLongClickGift()
                true
            } else {
                false
            }
        }

        findViewById<AutoLoopAnimationView?>(com.duowan.kiwi.fm.impl.R.id.loop_animation_gift_btn_container)?.setOnClickListener {
            this@FMRoomBottomBarView.closePopupWindowIfShow()
            listener?.onClickGift()
        }

        findViewById<KiwiImageView?>(com.duowan.kiwi.fm.impl.R.id.gift_btn_container_edge)?.setOnClickListener {
            this@FMRoomBottomBarView.closePopupWindowIfShow()
            listener?.onClickGift()
        }


        findViewById<KiwiText>(com.duowan.kiwi.liveroom.R.id.menu_comment_tv).setOnClickListener {
            // The input config is refreshed before the text callback runs, so the input bar opens
            // with the current settings.
            ServiceCenter2.getService(IInputBarModule::class.java).updateInputConfig()
            this@FMRoomBottomBarView.closePopupWindowIfShow()
            listener?.onClickPubText()
        }

        findViewById<Button>(com.duowan.kiwi.liveroom.R.id.host_mic_btn).setOnClickListener{
            listener?.applyHoldMic()
        }

        // The presenter asks the listener whether popups may show, defaulting to false with no
        // listener, and forwards guide-mask requests with the chosen FastPropsItem.
        fastPropsPresenter = FMFastPropsPresenter(findViewById<KiwiImageView>(R.id.fm_direct_send_gift_icon), { listener?.needShowPopup() ?: false }, { item -> listener?.onShowSendGiftGuideMask(item) })
        //小程序玩法处理
        findViewById<FrameLayout>(com.duowan.kiwi.interaction.R.id.rl_mini_app_component_entrance).visibility = View.VISIBLE
        findViewById<FrameLayout>(com.duowan.kiwi.interaction.R.id.rl_mini_app_component_entrance).setOnClickListener {
            KLog.info(TAG, "click send event open mini app component pager")
            // The red-point count kept by visibleData is passed along, so the click uses the
            // latest data-driven count.
            MiniAppComponentPagerHelper.onEntranceClick(false, miniAppComponentEntranceRedPointCount)
            listener?.onShowMiniAppComponentPager()
        }

        // The red dot starts visible; miniAppEntranceRedPointBinder later hides or keeps it
        // depending on whether a red point is bound.
        findViewById<View>(com.duowan.kiwi.interaction.R.id.mini_app_component_entrance_red_dot).visibility = View.VISIBLE

        // visibleData receives the visible mini-app component list and updates the red-point
        // count; it is unbound in onDetachedFromWindow.
        ServiceCenter2.getService(IInteractionComponent::class.java).module.bindVisibleToUserComponentInfo(this, InteractionType.MINI_APP, visibleData)

        findViewById<View>(com.duowan.kiwi.interaction.R.id.mini_app_component_entrance_icon).run {
            val miniAppComponentEntranceIcon = this as? MiniAppComponentEntrance?
            miniAppComponentEntranceIcon?.setImageResource(com.duowan.kiwi.interaction.R.drawable.ic_mini_app_component_entrance_default)
        }
        // Binds the entrance icon and red dot to red-point data; the binder may swap in a remote
        // icon for a while.
        ServiceCenter2.getService(IInteractionComponent::class.java).module.bindMiniAppEntranceRedPoint(this, miniAppEntranceRedPointBinder)
    }

    private fun addAddMinAutoView(isAdministrator: Boolean, isAlreadyAdd: Boolean) {
        KLog.info(TAG, "bindIsAdministrator addAddMinAutoView isAlreadyAdd = $isAlreadyAdd")
        if (isAlreadyAdd) {
            return
        }
        if (isAdministrator && mFmBottomAutoPlayLayout != null) {
            val fmBottomAutoAdminView = FmBottomAutoAdminView(getContext())
            fmBottomAutoAdminView.id = com.duowan.kiwi.fm.impl.R.id.fm_bottom_auto_play_admin
            fmBottomAutoAdminView.setFmBottomAutoPlayViewClickListener(this)
            KLog.info(TAG, "bindIsAdministrator addAddMinAutoView bottomAutoAdminView = " + fmBottomAutoAdminView.id)
            mFmBottomAutoPlayLayout?.addAutoPlayView(fmBottomAutoAdminView)
        }
    }

    private fun setDefaultInputEditHint() {
        setInputEditHint(HintParser.parse("发言"))
    }

    /**
     * Resizes the comment box once it has been laid out, after the auto layout decides whether
     * icons carousel and how many are shown.
     */
    @MainThread
    override fun onAdjustInputWidth(canCarousel: Boolean, showIconCount: Int, isNotEnough: Boolean) {
        KLog.info(TAG, "onAdjustInputWidth action")

        val textView = findViewById<KiwiText?>(com.duowan.kiwi.liveroom.R.id.menu_comment_tv)
        if (textView != null) {
            // post runs the block after the pending layout pass, so the width read here is the
            // measured one instead of 0.
            textView?.post {
                val width = findViewById<KiwiText>(com.duowan.kiwi.liveroom.R.id.menu_comment_tv).width
                val displayMetrics = Resources.getSystem().displayMetrics
                val density = MathUtils2.atLeast(displayMetrics.density, 1.0f)
                // Converts the pixel width to dp using the system density, floored at 1 by
                // atLeast. Example: 300 px on a 3.0 density screen gives 100.
                val inputWidth = (width / density).toInt()
                // A width of 0 means the box has not been laid out yet, so its size is left
                // unchanged.
                if (inputWidth == 0) return@post
                KLog.info(TAG, "inputWidth = $inputWidth")
                val commentTvLayoutParams = findViewById<KiwiText>(com.duowan.kiwi.liveroom.R.id.menu_comment_tv).layoutParams
                if (canCarousel) {
                    KLog.debug(TAG, "canCarousel inputWidth = $inputWidth")
                    KLog.debug(TAG, "canCarousel  isNotEnough = $isNotEnough")
                    // With carousel on, the box is 40 dp with no hint when space is short,
                    // otherwise 80 dp with the default hint. Example: at density 3 that is 120 px
                    // or 240 px.
                    if (isNotEnough) {
                        findViewById<KiwiText>(com.duowan.kiwi.liveroom.R.id.menu_comment_tv).hint = ""
                        val displayMetricsNotEnough = Resources.getSystem().displayMetrics
                        commentTvLayoutParams.width = (40 * displayMetricsNotEnough.density).toInt()
                    } else {
                        findViewById<KiwiText>(com.duowan.kiwi.liveroom.R.id.menu_comment_tv).hint = resources.getString(com.duowan.kiwi.fm.impl.R.string.put_something)
                        val displayMetricsDefault = Resources.getSystem().displayMetrics
                        commentTvLayoutParams.width = (80 * displayMetricsDefault.density).toInt()
                    }
                    KLog.info(TAG, "canCarousel -- menu_comment_tv.width = " + commentTvLayoutParams.width)

                } else if (!canCarousel && showIconCount >= 6 && inputWidth < 75) {

                    findViewById<KiwiText>(com.duowan.kiwi.liveroom.R.id.menu_comment_tv).hint = ""
                    val displayMetrics1 = Resources.getSystem().displayMetrics
                    commentTvLayoutParams.width = (40 * displayMetrics1.density).toInt()
                    KLog.info(TAG, "!canCarousel -- menu_comment_tv.width = " + commentTvLayoutParams.width)

                }

                // The params are assigned back in every branch, even when unchanged, and a
                // relayout is requested so the new width takes effect.
                findViewById<KiwiText>(com.duowan.kiwi.liveroom.R.id.menu_comment_tv).layoutParams = commentTvLayoutParams
                this@FMRoomBottomBarView.requestLayout()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ArkUtils.register(this)
        ServiceCenter2.getService(IInputBarModule::class.java).bindInputConfig(this, object : ViewBinder<FMRoomBottomBarView, InputConf?>() {
            override fun bindView(view: FMRoomBottomBarView?, p1: InputConf?): Boolean {
                // A null config leaves the current hint in place; otherwise the config's hint
                // text, with the default word as fallback, is parsed and set.
                val inputConfig: InputConf = p1 ?: return false
                KLog.info(TAG, "[bindInputConfig] inputConfig: " + inputConfig.current())
                val text = inputConfig.hintText("发言")
                setInputEditHint(HintParser.parse(text))
                return false
            }
        })
    }

    /**
     * Called with the views the auto layout dropped. The first call inflates the overflow
     * container from its ViewStub; later calls make it visible again.
     */
    override fun onAutoLayout(removeViewList: SparseArray<View>) {
        try {
            if (mFmAutoPlayContainerViewStub == null) {
                mFmAutoPlayContainerViewStub = findViewById<ViewStub?>(com.duowan.kiwi.fm.impl.R.id.view_stub_fm_auto_play_container)
                // If findViewById returns null, the field stays null and the next call looks for
                // the stub again.
                mFmAutoPlayContainerViewStub?.inflate()
            } else {
                // Once inflated, a ViewStub forwards setVisibility to the view it inflated, so
                // this shows the existing container.
                mFmAutoPlayContainerViewStub?.visibility = VISIBLE
            }
        } catch (e: Exception) {
            mFmAutoPlayContainerViewStub?.visibility = VISIBLE
        } finally {
            updateAutoView(removeViewList)
        }

    }

    private var mFmAutoPlayContainerViewStub: ViewStub? = null

    private var mFmBottomAutoPlayLayout: FmBottomAutoPlayLayout? = null

    private fun updateAutoView(removeViewList: SparseArray<View>) {
        try {
            if (mFmBottomAutoPlayLayout == null) {
                // The layout lookup is cached; if the container is missing or of another type, the
                // cast gives null and nothing is added.
                mFmBottomAutoPlayLayout = findViewById<View>(com.duowan.kiwi.fm.impl.R.id.bottom_auto_play_view) as? FmBottomAutoPlayLayout
            }
            val layout = mFmBottomAutoPlayLayout
            if (layout != null) {
                val size = removeViewList.size()
                if (size > 0) {
                    val mViews = ArrayList<View>()
                    for (i in 0 until size) {
                        val view: View = when (removeViewList.valueAt(i).id) {
                            com.duowan.kiwi.fm.impl.R.id.admin_btn -> {
                                val fmBottomAutoAdminView = FmBottomAutoAdminView(layout.context)
                                // This id, not the view type, decides the callback in
                                // onFmBottomAutoPlayViewClick.
                                fmBottomAutoAdminView.id = com.duowan.kiwi.fm.impl.R.id.fm_bottom_auto_play_admin
                                fmBottomAutoAdminView.setFmBottomAutoPlayViewClickListener(this)
                                fmBottomAutoAdminView
                            }
                            com.duowan.kiwi.interaction.R.id.rl_mini_app_component_entrance -> {
                                val fmBottomAutoAdminView = FmBottomMiniAppView(layout.context)
                                fmBottomAutoAdminView.id = com.duowan.kiwi.fm.impl.R.id.fm_bottom_auto_play_mini_app
                                fmBottomAutoAdminView.setFmBottomAutoPlayViewClickListener(this)
                                fmBottomAutoAdminView
                            }
                            else -> continue
                        }
                        ListUtils.add(mViews, view)
                    }
                    mFmBottomAutoPlayLayout?.updateFmBottomAutoPlayView(mViews)
                }
            }
        } catch (e: Exception) {
            KLog.error(TAG, "updateAutoView fail:" + e.message)
        }

    }

    /**
     * Undoes everything onAttachedToWindow and initView bound, and cancels the pending icon
     * restore so it cannot run after detach.
     */
    override fun onDetachedFromWindow() {
        ArkUtils.unregister(this)
        BaseApp.removeRunOnMainThread (recoverEntranceIconRunnable)
        ServiceCenter2.getService(IInteractionComponent::class.java).module.unbindVisibleToUserComponentInfo(this, InteractionType.MINI_APP)
        ServiceCenter2.getService(IInteractionComponent::class.java).module.unbindMiniAppEntranceRedPoint(this)
        ServiceCenter2.getService(IInputBarModule::class.java).unbindInputConfig(this)
        super.onDetachedFromWindow()
        // closePopupWindow also cancels the pending delayed show and dismiss runnables, so no
        // bubble appears on a detached view.
        closePopupWindow()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEmoticonDownloaded(event: EmoticonFinishEvent?) {
        KLog.info(TAG, "[onEmoticonDownloaded] 表情包下载完成，刷新输入框Hint。")
        // The current hint is run through HintParser again now that emoticons have finished
        // downloading.
        findViewById<KiwiText>(com.duowan.kiwi.liveroom.R.id.menu_comment_tv).run {
            hint = HintParser.parse(hint.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onResetBottomInputBar(event: InputBarEvent.ResetBottomInputBar?) {
        KLog.info(TAG, "onResetBottomInputBar")
        setDefaultInputEditHint()
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onResetInputBar(event: InputBarEvent.ResetInputBar?) {
        KLog.info(TAG, "onResetInputBar")
        setDefaultInputEditHint()
    }

    override fun bindIsAdministrator(isAdministrator: Boolean) {
        try {
            val clearPopularity = findViewById<View>(com.duowan.kiwi.fm.impl.R.id.admin_btn) as? ImageView

            if (clearPopularity != null) {
                if (isAdministrator) {
                    clearPopularity.visibility = View.VISIBLE
                } else {
                    // The id is switched to the overflow admin id only for the removal call, then
                    // restored so later admin_btn lookups still find this view.
                    clearPopularity.id = com.duowan.kiwi.fm.impl.R.id.fm_bottom_auto_play_admin
                    mFmBottomAutoPlayLayout?.removeAutoPlayView(clearPopularity)
                    KLog.info(TAG, "bindIsAdministrator to removeAutoPlayView  clearPopularity != null ")

                    clearPopularity.id = com.duowan.kiwi.fm.impl.R.id.admin_btn
                    clearPopularity.visibility = View.GONE
                }
            } else if (mFmBottomAutoPlayLayout != null) {
                KLog.info(TAG, "bindIsAdministrator to addAddMinAutoView  isAlreadyAddAutoItem = $isAlreadyAddAutoItem")
                addAddMinAutoView(isAdministrator, isAlreadyAddAutoItem)
                isAlreadyAddAutoItem = true
            }
            requestLayout()
        } catch (e: Exception) {
            KLog.error(TAG, "bindIsAdministrator fail:" + e.message)
        }
    }

    override fun bindMicQueueSize(position: Int) {
        // Counts above 99 are capped. Example: 150 shows "99+", 42 shows "42".
        val desc = if (position > 99) String.format("%s+", 99) else position.toString()
        findViewById<Button>(com.duowan.kiwi.liveroom.R.id.open_mic_list_btn).text = desc

    }

    /**
     * Chooses the mic buttons from the status value: 3 and above, exactly 2, or any other value.
     * Example: 5 or 6 selects the volume button, 4 shows it unselected.
     */
    override fun bindLinkMicStatus(linkMicStatus: Int) {
        KLog.info(TAG, "bindLinkMicStatus linkMicStatus=$linkMicStatus")

        // In this branch the apply button turns into the leave button, because its click handler
        // reads isSelected.
        if (linkMicStatus >= 3) {
            findViewById<Button>(com.duowan.kiwi.liveroom.R.id.apply_mic_btn).visibility = VISIBLE
            findViewById<Button>(com.duowan.kiwi.liveroom.R.id.apply_mic_btn).isSelected = true
            findViewById<Button>(com.duowan.kiwi.liveroom.R.id.apply_mic_btn).setText(com.duowan.kiwi.liveroom.R.string.leave_mic)
            findViewById<Button>(com.duowan.kiwi.liveroom.R.id.open_mic_list_btn).visibility = GONE
            findViewById<Button>(com.duowan.kiwi.liveroom.R.id.host_mic_btn).visibility = GONE
            findViewById<KiwiImageView>(com.duowan.kiwi.liveroom.R.id.mic_volume_btn).visibility = VISIBLE
            findViewById<KiwiImageView>(com.duowan.kiwi.liveroom.R.id.mic_volume_btn).isSelected = linkMicStatus == 5 || linkMicStatus == 6
        } else if (linkMicStatus == 2) {
            findViewById<Button>(com.duowan.kiwi.liveroom.R.id.test_mic_btn).visibility = GONE
            findViewById<Button>(com.duowan.kiwi.liveroom.R.id.apply_mic_btn).visibility = GONE
            findViewById<Button>(com.duowan.kiwi.liveroom.R.id.apply_mic_btn).isSelected = false
            findViewById<Button>(com.duowan.kiwi.liveroom.R.id.open_mic_list_btn).visibility = VISIBLE
            findViewById<Button>(com.duowan.kiwi.liveroom.R.id.host_mic_btn).visibility = GONE
            findViewById<KiwiImageView>(com.duowan.kiwi.liveroom.R.id.mic_volume_btn).visibility = GONE
        } else {
            findViewById<Button>(com.duowan.kiwi.liveroom.R.id.apply_mic_btn).visibility = VISIBLE
            findViewById<Button>(com.duowan.kiwi.liveroom.R.id.apply_mic_btn).isSelected = false
            findViewById<Button>(com.duowan.kiwi.liveroom.R.id.open_mic_list_btn).visibility = GONE
            findViewById<KiwiImageView>(com.duowan.kiwi.liveroom.R.id.mic_volume_btn).visibility = GONE
        }
    }

    override fun getApplyMicView(): TextView? {
        return findViewById<Button>(com.duowan.kiwi.liveroom.R.id.apply_mic_btn)
    }

    override fun getMenuCommentView(): TextView? {
        return findViewById<KiwiText?>(com.duowan.kiwi.liveroom.R.id.menu_comment_tv)
    }

    override fun register() {
        fastPropsPresenter.register()
    }
    /**
     * Logs the hint read back from the view after setHint writes it.
     */
    private fun setInputEditHint(hint: CharSequence?) {
        setHint(hint)
        KLog.info(TAG, "setInputEditHint, hint: %s.", findViewById<KiwiText>(com.duowan.kiwi.liveroom.R.id.menu_comment_tv).hint)
    }
    fun setPutText(text: CharSequence?) {
        findViewById<KiwiText>(com.duowan.kiwi.liveroom.R.id.menu_comment_tv).text = text
    }

    override fun setHint(text: CharSequence?) {
        findViewById<KiwiText>(com.duowan.kiwi.liveroom.R.id.menu_comment_tv).hint = text
    }
    override fun showHostMicButton(isShow: Boolean) {
        val hostBtn = findViewById<Button>(com.duowan.kiwi.liveroom.R.id.host_mic_btn)
        hostBtn?.visibility = if (isShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    /**
     * Shows or hides the text_dynamic dot according to menuRedDot; nothing happens when that view
     * is not in the layout.
     */
    override fun showInputRedDot() {
        val btn = findViewById<BLView?>(R.id.text_dynamic)
        if (btn != null) {
            menuRedDot.so {
                btn.apply {
                    visibility = View.VISIBLE
                }
            } ?: run {
                btn.visibility = View.GONE
            }
        }
    }

    /**
     * The main gift entrance and the edge gift button are switched together from isShow, and each
     * is skipped if it is not in the layout.
     */
    override fun showOrderGiftButton(isShow: Boolean) {
        val gift = findViewById<GiftEntranceView>(com.duowan.kiwi.liveroom.R.id.gift_btn_container)
        if (gift != null) {
            isShow.so {
                gift.apply {
                    visibility = View.GONE
                }
            } ?: run {
                gift.visibility = View.VISIBLE
            }
        }
        val edge = findViewById<KiwiImageView?>(com.duowan.kiwi.fm.impl.R.id.gift_btn_container_edge)
        if (edge != null) {
            isShow.so {
                edge.apply {
                    visibility = View.VISIBLE
                }
            } ?: run {
                edge.visibility = View.GONE
            }
        }
    }

    override fun showTestMicButton(isShow: Boolean) {
        KLog.info(TAG, "showTestMicButton isShow=$isShow")
        val hostBtn = findViewById<Button>(com.duowan.kiwi.liveroom.R.id.test_mic_btn)
        hostBtn?.visibility = if (isShow) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    override fun unregister() {
        fastPropsPresenter.unregister()
    }

    /**
     * Callbacks for every action the bar offers; the host does the actual mic, gift, admin and
     * navigation work. needShowPopup also gates the mic guide bubble and the fast-props popups.
     */
    interface BottomBarViewListener {
        fun applyHoldMic()
        fun applyMic()
        fun applyTestMic()
        fun leaveMic()
        fun onClickAdminButton()
        fun onClickGift()
        fun onLongClickGift()
        fun onClickLoveLetterBtn()
        fun onClickPubText()
        fun onOpenMicQueueView()
        fun onShowMiniAppComponentPager()
        fun onShowSendGiftGuideMask(item: FastPropsItem)
        fun toggleMicVolume()
        fun needShowPopup(): Boolean
    }

    override fun onFmBottomAutoPlayViewClick(v: View) {
        val viewId = v.id
        if (viewId == com.duowan.kiwi.fm.impl.R.id.fm_bottom_auto_play_admin) {
            listener?.onClickAdminButton()
        } else if (viewId == com.duowan.kiwi.fm.impl.R.id.fm_bottom_auto_play_mini_app) {
            listener?.onShowMiniAppComponentPager()
        } else if (viewId == R.id.id_love_letter_btn_container) {
            // 上墙告白
            val listener = listener
            // The love-letter entrance is reported first; logged-out users are sent to login
            // instead of receiving the callback, and nothing happens without a listener.
            if (listener != null) {
                LoveLetterReportHelper.onClickLoveLetterEntrance()
                if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) {
                    RouterHelper.login(context)
                } else {
                    listener.onClickLoveLetterBtn()
                }
            }
        } else {
            KLog.info(TAG, "onFmBottomAutoPlayViewClick fail")
        }
    }

    /**
     * Scheduled 3000 ms after the bubble shows; the dismiss listener removes it when the bubble
     * closes earlier.
     */
    val mDelayDismissRunnable = Runnable {
        closePopupWindow()
    }
    /**
     * Scheduled by delayShowPopupWindow; setting the flag first is what lets showPopupWindow pass
     * its first check.
     */
    val mDelayShowRunnable = Runnable {
        mDelayShowRunnableFinished = true
        showPopupWindow()
    }
    /**
     * Shows the apply-mic guide bubble above the apply button at most once. It checks the delay
     * flag, the meeting module's shown flag, the listener, the link-mic status and the live state
     * first.
     */
    fun showPopupWindow() {
        if (!mDelayShowRunnableFinished) {
            return
        }
        if (ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.hasShowMicGuide()) {
            return
        }
        if (null == listener) {
            return
        }
        if (!listener!!.needShowPopup()) {
            return
        }
        if (ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.getLinkMicStatus() >= 2) {
            return
        }
        if (!ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isLiving() || !ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isBeginLiving()) {
            return
        }
        // The guide is marked as shown before it is displayed, so later calls return at the
        // earlier hasShowMicGuide check.
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.setShowMicGuide(true)

        if (null == mPopupWindow) {
            val bubble = KiwiBubble(context)
            bubble.setTitle(BaseApp.gContext.getString(R.string.lr_apply_mic_tips))
            bubble.setShadow(true)
            bubble.setCloseType(0)
            bubble.setArrow(3, 0.55f)
            bubble.textColorTitle = BaseApp.gContext.resources.getColor(com.duowan.kiwi.liveroom.R.color.live_room_bubble_text_color)
            bubble.setIconRes(com.duowan.kiwi.liveroom.R.drawable.popup_microphone)
            bubble.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Measuring with UNSPECIFIED fills in measuredWidth and measuredHeight, which the
            // offsets below need before the window is shown.
            bubble.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            mPopupWindow = PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mPopupWindow?.run {
                setBackgroundDrawable(BaseApp.gContext.resources.getDrawable(com.duowan.kiwi.liveroom.R.color.transparent))
                isClippingEnabled = true
                isOutsideTouchable = false
                isFocusable = false
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                setOnDismissListener { BaseApp.removeRunOnMainThread(mDelayDismissRunnable) }
            }
        } else if (mPopupWindow?.isShowing!!) {
            return
        }
       // Centers the bubble over the apply button and moves it 5 dp left. Example: a 300 px
       // bubble, a 100 px button and 5 dp = 15 px give -(300-100)/2 - 15 = -115.
       val offsetX= -(mPopupWindow?.contentView?.measuredWidth!! - findViewById<Button>(com.duowan.kiwi.liveroom.R.id.apply_mic_btn).width) / 2 - DensityUtil.dip2px(BaseApp.gContext, 5f)
        // showAsDropDown places the window below its anchor, so this lifts it by the button
        // height, the bubble height and 5 dp. Example: 15 + 100 + 120 gives -235.
        val offsetY= -DensityUtil.dip2px(BaseApp.gContext, 5f) -findViewById<Button>(com.duowan.kiwi.liveroom.R.id.apply_mic_btn).height -mPopupWindow?.contentView?.measuredHeight!!
        mPopupWindow?.showAsDropDown(findViewById<Button>(com.duowan.kiwi.liveroom.R.id.apply_mic_btn), offsetX, offsetY)
        BaseApp.runOnMainThreadDelayed(mDelayDismissRunnable, 3000)
    }
    /**
     * Cancels the pending show and the pending dismiss, then closes both the guide bubble and the
     * fast-props popup.
     */
    fun closePopupWindow() {
        BaseApp.removeRunOnMainThread(mDelayShowRunnable)
        BaseApp.removeRunOnMainThread(mDelayDismissRunnable)
        mPopupWindow?.run {
            if (isShowing) {
                dismiss()
            }
        }
        fastPropsPresenter.dismissPopupWindowIfShown()
    }
    /**
     * Unlike closePopupWindow, this leaves a pending delayed show in place; it only cancels the
     * dismiss timer, which the dismiss listener also removes when the bubble was showing.
     */
    fun closePopupWindowIfShow() {
        mPopupWindow?.run {
            if (isShowing) {
                dismiss()
            }else{
                BaseApp.removeRunOnMainThread(mDelayDismissRunnable)
            }
        } ?: BaseApp.removeRunOnMainThread(mDelayDismissRunnable)

        fastPropsPresenter.dismissPopupWindowIfShown()
    }
    /**
     * The bubble can appear only 15000 ms after this call, and only if showPopupWindow's checks
     * still pass then.
     */
    fun delayShowPopupWindow() {
        BaseApp.runOnMainThreadDelayed(mDelayShowRunnable, 15000)
    }

    /**
     * Delegated to LocalStore under the key "MenuRedDot" with a default of true; showInputRedDot
     * reads it.
     */
    var menuRedDot by LocalStore(key = "MenuRedDot", defaultValue = true)

    /**
     * Updates the red-point count from the visible component list and reports that the entrance
     * was shown, only while the entrance view exists.
     */
    private val visibleData = object : ViewBinder<FMRoomBottomBarView, List<ComponentPanelItemInfo>>() {
        override fun bindView(
            view: FMRoomBottomBarView,
            data: List<ComponentPanelItemInfo>?
        ): Boolean {
            val rlMiniAppComponentEntrance = findViewById<FrameLayout?>(R.id.rl_mini_app_component_entrance)
            if (rlMiniAppComponentEntrance != null) {//菜单项刷新回调
                KLog.info(TAG, "[bindView minApp] data = ${data?.size}")
                miniAppComponentEntranceRedPointCount = MiniAppComponentPagerHelper.getDataRedPoint(data)
                MiniAppComponentPagerHelper.reportEntranceShow(false, miniAppComponentEntranceRedPointCount)
            }
            return true
        }
    }

    /**
     * Puts the default entrance icon back; it is scheduled 80000 ms after a remote icon loads, and
     * cancelled on detach or on the next red-point bind.
     */
    private val recoverEntranceIconRunnable = Runnable {
        findViewById<View>(R.id.mini_app_component_entrance_icon).run {
            val miniAppComponentEntranceIcon = this as? MiniAppComponentEntrance?
            miniAppComponentEntranceIcon?.setImageResource(R.drawable.ic_mini_app_component_entrance_default)
        }
    }

    private val miniAppEntranceRedPointBinder = object : ViewBinder<FMRoomBottomBarView, MiniAppEntranceRedPoint?>() {
        override fun bindView(
            view: FMRoomBottomBarView?,
            redPoint: MiniAppEntranceRedPoint?
        ): Boolean {
            // The old restore timer is cancelled first so it cannot revert an icon set by this
            // newer bind.
            BaseApp.removeRunOnMainThread(recoverEntranceIconRunnable)

            val miniAppComponentEntranceIcon = findViewById<View?>(R.id.mini_app_component_entrance_icon)?.let {
                it as? MiniAppComponentEntrance?
            }

            // A red point shows the dot and loads its portrait icon as a bitmap; a null red point
            // hides the dot and sets the default icon at once.
            if (redPoint != null) {
                val minnAppComponentEntranceRedPoint = findViewById<View?>(R.id.mini_app_component_entrance_red_dot)
                minnAppComponentEntranceRedPoint?.visibility = View.VISIBLE
                KLog.info(TAG, "minnAppComponentEntranceRedPoint?.visibility = ${minnAppComponentEntranceRedPoint?.visibility}")
                val url = redPoint.portraitIconUrl
                val configBuilder = IImageLoaderStrategy.ImageDisplayConfigBuilder()
                configBuilder.setLoadAsBitmap(true)
                val config = configBuilder.build()

                ImageLoader.getInstance().loaderImage(miniAppComponentEntranceIcon, url, config, object : IImageLoaderStrategy.BitmapLoadListener {

                    override fun onLoadingComplete(bitmap: Bitmap) {
                        miniAppComponentEntranceIcon?.setImageDrawable(url, BitmapDrawable(bitmap), false)
                        BaseApp.runOnMainThreadDelayed(recoverEntranceIconRunnable, 80000)
                    }
                    override fun onLoadingFail(reason: String?) {
                        KLog.info(TAG, "update mMiniAppComponentEntranceIcon fail !!! reason: %s", reason)
                    }
                })
            } else {
                val minnAppComponentEntranceRedPoint = findViewById<View?>(R.id.mini_app_component_entrance_red_dot)
                minnAppComponentEntranceRedPoint?.visibility = View.GONE
                miniAppComponentEntranceIcon?.setImageResource(R.drawable.ic_mini_app_component_entrance_default)
            }
            return true
        }
    }

    // Runs after all property initializers so the binders and runnables exist when initView uses them
    init {
        LayoutInflater.from(context).inflate(R.layout.yy_fm_room_bottom_bar_view, this, true)
        initView(context)
    }

    companion object {
        const val TAG = "FMRoomBottomBarView"
    }

}
