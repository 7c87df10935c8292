/*
 * Builds the gift panel fragment for a live room: it fills a PropertyContainerViewV2 with prop
 * tabs and items from the props component, and turns send-button, combo-click and combo long-press
 * input into gift sends. Button sends go through the OnSendGiftPressedListener; long-press polling
 * sends go through PropsExpenseCenter. The mNotifier subscribers react to download, send, channel
 * and hide events by refreshing items, hiding or resetting the combo view, and reporting. A shared
 * companion receiver counts in-flight sends in mPendingReqNum, and every send path checks that
 * count against a limit. initViews wires the views and headers before anything else can run. Bus
 * registration is paired between onViewCreated and onDestroyView, while onFragmentShow and
 * onFragmentHide toggle mShowing, the polling queue and the panel-visible flags kept by other
 * modules.
 */
package com.duowan.kiwi.props.impl.panel

import android.animation.Animator
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.duowan.HUYA.BadgeItemRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.base.report.hiido.api.ClickAction
import com.duowan.base.report.hiido.api.DelayReporter
import com.duowan.base.report.tool.IReportToolModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.R
import com.duowan.kiwi.api.IDynamicResInterceptor
import com.duowan.kiwi.badge.IBadgeBridge
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.liveinfo.api.LiveRoomType
import com.duowan.kiwi.liveroom.api.ILiveRoomModule
import com.duowan.kiwi.liveutil.ZoomLiveAreaEvent
import com.duowan.kiwi.props.api.OnSendGiftPressedListener
import com.duowan.kiwi.props.api.PropItemFrame.Style
import com.duowan.kiwi.props.api.PropsEnv
import com.duowan.kiwi.props.api.bean.ISelectionInfo
import com.duowan.kiwi.props.api.bean.PropAnchors
import com.duowan.kiwi.props.api.bean.PropItem
import com.duowan.kiwi.props.api.bean.PropOpenParams
import com.duowan.kiwi.props.api.bean.PropTab
import com.duowan.kiwi.props.api.bean.PropsSendFrom
import com.duowan.kiwi.props.api.bean.PropsState
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.props.api.extratab.ExtraTabs
import com.duowan.kiwi.props.api.fragment.IPropertyFragment
import com.duowan.kiwi.props.api.fragment.api.IHeaderAction
import com.duowan.kiwi.props.api.fragment.api.IPropertyFragmentAction
import com.duowan.kiwi.props.api.view.IGiftOptimizeView
import com.duowan.kiwi.props.api.view.IPropMoneyView
import com.duowan.kiwi.props.api.view.IPropSendButton
import com.duowan.kiwi.props.impl.PropsExpenseCenter
import com.duowan.kiwi.props.impl.custom.ICustomEditor
import com.duowan.kiwi.props.impl.custom.IHeaderArea
import com.duowan.kiwi.props.impl.numberic.pad.NumericBoardContainer
import com.duowan.kiwi.props.impl.optimize.view.GiftOptimizeView
import com.duowan.kiwi.props.impl.selection.PropertySelectionView
import com.duowan.kiwi.props.impl.utils.GiftPanelMatchHelper
import com.duowan.kiwi.props.impl.view.PropertyContainerViewV2
import com.duowan.kiwi.props.impl.view.PropertyDetailPanel
import com.duowan.kiwi.props.impl.view.selection.PropertySelectionRootView
import com.duowan.kiwi.springboard.api.EventToHide
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible
import com.duowan.kiwi.ui.widget.StyleSpanBuilder
import com.duowan.yyprotocol.game.GameEnumConstant.GamePayRespCode
import com.dallevex.hybrid.react.ui.HYReactFragment
import com.dallevex.hybrid.react.ui.OnReactLoadListener
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.mtp.utils.VersionUtil

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.lang.ref.WeakReference

import app.core.OptimizeGiftHelper
import com.duowan.kiwi.props.impl.view.selection.PropertySWView
import app.core.CustomBannerData
import app.core.CustomEditorHolder
import app.core.DiyGiftHeaderArea
import app.core.DiyPanelViewEvent
import app.core.DynamicFragmentHelper
import app.core.GiftHeaderArea
import app.core.HeaderFireworksArea
import app.core.LandscapeChecker
import app.core.LotterySubInfo
import app.core.MathUtils2
import app.core.OrientationUtil
import app.core.PollingTask
import app.core.ListUtils
import app.core.ServiceCenter2.getService
import app.core.SharedStringCache
import app.core.GameItemSendEvent
import app.core.LotterySubEvent

/**
 * The fragment is its own LifecycleOwner through a hand-driven registry. It acts as the Runnable
 * that auto-hides the support tip, and as the OnPropActionListener whose onSendExecute counts
 * accepted sends.
 */
@RefTag(name = "礼物模块入口", type = 1)
class PropertyPortraitPanelV2 : IPropertyFragment(), LifecycleOwner, OnSendGiftPressedListener.OnPropActionListener, Runnable {

    /**
     * This registry is separate from the fragment's own lifecycle and is driven by hand. ON_CREATE
     * is fired in onViewCreated, and ON_START and ON_RESUME are fired after the matching super
     * call. ON_PAUSE, ON_STOP and ON_DESTROY are fired before super, so the two sequences nest in
     * reverse order.
     */
    private val mLifecycle = LifecycleRegistry(this)

    /**
     * Holds the per-view subscribers and is registered in onViewCreated and unregistered in
     * onDestroyView. Every handler runs on the main thread, so each one may touch views directly.
     */
    private val mNotifier = object : Any() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onSendPropsFailByVerified(event: PropsEvents.SendPropsFailByVerified) {
            // Only events with from type 0 are handled. The companion receiver uses the same
            // filter when it decrements mPendingReqNum, so the two stay in step.
            if (event.mFromType == 0) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onSendPropsFailByVerified")
                }
                // Passing true stops the polling queue and hides the combo button rather than
                // resetting it.
                quitQueueAndHideOrReset(true)
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onDiyPanelView(event: DiyPanelViewEvent?) {
            KLog.info(TAG, "onDiyPanelView")
            // receiver builds a new PropAnchors on every read, so the anchors handed to the DIY
            // module are a snapshot of the current selection.
            val anchors = receiver
            // Anchor type 2 only adds a toast here. The combo long press passes the same type
            // value to canSendProps as its toAll flag.
            if (anchors.type == 2) {
                ToastUtil.showText("当前赠送对象的是全部麦上嘉宾")
            }
            getService(IPropsComponent::class.java).propDiyExModule.setCurrentPropAnchors(anchors)
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onPropsLoadFinished(event: PropsEvents.DownloadPropsListFailed?) {
            KLog.info(TAG, "[updatePropState] onPropsLoadFailed")
            val pcv: IPropsComponent = getService(IPropsComponent::class.java)
            pcv.propsDownloadModule.queryPropsCount(receiver)
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onEndLiveNotify(event: LiveChannelEvent.OnLiveEnd?) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onEndLiveNotify")
            }
            // The end of a live stream hides the combo view, whereas leaving the channel below
            // only resets it.
            quitQueueAndHideOrReset(true)
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onLeaveChannel(event: LiveChannelEvent.OnLeaveChannel?) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onLeaveChannel")
            }
            quitQueueAndHideOrReset(false)
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onGetUserCardPackage(event: PropsEvents.GetUserCardPackage) {
            // The two flags are checked separately, so one event can refresh both the free counts
            // and the package tab.
            if (event.countChange) {
                mPropertyFrame?.updateItemFreeCounts()
            }
            if (event.propChange) {
                updatePackageItem()
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onPanelPropsLoadFinished(event: PropsEvents.DownloadPanelPropsListSuccess?) {
            KLog.info(TAG, "[updatePropState] onPanelPropsLoadFinished")
            val pcv: IPropsComponent = getService(IPropsComponent::class.java)
            pcv.propsDownloadModule.queryPropsCount(receiver)
            // Passes false because a panel-list success alone should not show the error state when
            // the first tab is still empty. Only the full-list success below does that.
            tryShowPropsItems(false)
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onPropLoadStart(event: PropsEvents.DownloadPropsListStart) {
            KLog.info(TAG, "[updatePropState] onPropLoadStart")
            // A start event with nothing to download is ignored, which avoids an extra rebuild of
            // every tab.
            if (event.downloadSize <= 0) {
                return
            }
            tryShowPropsItems(false)
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onPropsLoadFinished(event: PropsEvents.DownloadPropsListSuccess?) {
            KLog.info(TAG, "[updatePropState] onPropsLoadFinished")
            val pcv: IPropsComponent = getService(IPropsComponent::class.java)
            pcv.propsDownloadModule.queryPropsCount(receiver)
            tryShowPropsItems(true)
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onPropsLoadFailed(event: PropsEvents.DownloadPropsListFailed?) {
            KLog.info(TAG, "[updatePropState] onPropsLoadFailed")
            showItemError()
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onGetWeekStarInfoBack(event: PropsEvents.WeekStarInfoUpdate?) {
            if (mPropertyFrame != null) {
                // Week-star data is drawn inside the existing items, so a plain data-set refresh
                // is enough and the tabs are not rebuilt.
                mPropertyFrame!!.notifyDataSetChanged()
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onFmGiftReceiverChangeEvent(event: PropsEvents.FmGiftReceiverChangeEvent?) {
            hideOptimizeView()
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onUserSendItemFailure(event: PropsEvents.SendGameItemFailed) {
            if (event.fromType == 0) {
                val resp = event.arg0
                // Only a not-enough-money failure stops the polling queue and hides the combo
                // view. Every from-type-0 failure is still reported with its message.
                if (resp.payRespCode == GamePayRespCode.NotEnoughMoney) {
                    quitQueueAndHideOrReset(true)
                }
                // Reports the failure against the panel's unbound view ref, under the same label
                // as the class RefTag.
                getService(INewReportModule::class.java).eventWithRef(
                    "state/send_gift",
                    RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
                    mapOf("msg" to resp?.message.toString())
                )
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "no need calculate in gift panel")
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onUserSendItemSuccess(event: GameItemSendEvent) {
            if (event.fromType == 0) {
                getService(INewReportModule::class.java).eventWithRef(
                    "state/send_gift",
                    RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
                    mapOf("msg" to "成功")
                )
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "no need calculate in gift panel")
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onSendItemLotterySubNotice(event: LotterySubEvent) {
            val info: LotterySubInfo? = event.info
            info?.let {
                // The combo view is shown only for lottery info about the currently selected prop.
                // It uses a group of 1, the lottery count and false as the last flag, whereas the
                // gift callback below passes the event's own group and true.
                if (mOptimizeView != null && mPropertyFrame != null && info.itemType == mPropertyFrame!!.propSelectionId) {
                    mOptimizeView!!.show(mPropertyFrame!!.propSelectionId, 1, info.itemCount, false)
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onGiftCallbackEvent(event: GameItemSendEvent) {
            // A send event that arrives while the panel is hidden is only logged. A
            // GameItemSendEvent reaches both this handler and onUserSendItemSuccess, and it is
            // also counted by the companion receiver.
            if (mShowing) {
                KLog.info(
                    TAG, "election=" + mPropertyFrame!!.propSelectionId
                            + ", temType=" + event.itemType
                            + ", itemGroup=" + event.itemGroup
                            + ", itemCount=" + event.itemCount
                )
                if (mOptimizeView != null
                    && mPropertyFrame != null
                    && event.itemType == mPropertyFrame!!.propSelectionId
                ) {
                    mOptimizeView!!.show(
                        mPropertyFrame!!.propSelectionId,
                        event.itemGroup,
                        event.itemCount,
                        true
                    )
                }
            } else {
                KLog.info(TAG, "onGiftCallbackEvent come, but panel is hide")
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onClearFreeCount(event: PropsEvents.ClearFreePropEvent?) {
            // Refreshes the free counts first and then rebuilds the package tab's item list from
            // the props module.
            mPropertyFrame!!.updateItemFreeCounts()
            updatePackageItem()
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onEventToHide(event: EventToHide) {
            // Hide requests meant for other targets are ignored. A request for target 1 hides the
            // view only while the panel is showing.
            if (event.target != 1) return
            if (mShowing) {
                hideView(true)
            }
        }

        // Shows the error state only when showItem reports an empty first tab and the caller asked
        // for it. Only the full-list success passes true.
        private fun tryShowPropsItems(showEmptyError: Boolean) {
            if (!showItem("[updatePropState]") && showEmptyError) {
                KLog.error(
                    TAG,
                    "[updatePropState] empty error"
                )
                showItemError()
            }
        }
    }

    /**
     * Rebuilds every tab and reports whether the first tab has items. Tabs come from the props
     * module for templateType, with the package tab appended. All tabs after the first are filled
     * in the loop, and the first tab is filled afterwards so that its list becomes the return
     * value. The target tab is the current selection unless params match another tab. Example:
     * tabs [A, B, package] and current tab B. The loop fills B and the package tab, then A is
     * filled, and the result is whether A is non-empty. If the match helper returns A's id, A
     * becomes selected.
     */
    private fun showItem(tag: String): Boolean {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[showItem]")
        }
        val propsModule = getService(IPropsComponent::class.java).propsModule
        val ty = templateType
        val tabs: MutableList<PropTab> =
            propsModule.getPropTabs(ty)
        // The package tab is always appended last. If getPropTabs returns nothing, the package tab
        // is at index 0 and its list decides the return value.
        ListUtils.add(tabs, PropTab.getPackage())
        // -1 stands for "no current tab" when the frame is missing or has no selection.
        var tabId = mPropertyFrame?.selectionTabId ?: -1
        mPropertyFrame?.prepareTab(tabs)
        // params come from the fragment arguments, onGiftPanelSelected or selectTabPackage, and
        // onFragmentHide clears them. A match result of -1 keeps the current tab.
        params?.let {
            // 重置tab id
            val allTabList: MutableList<PropTab> = ArrayList()
            // allTabs is read after prepareTab, so the match helper sees the tabs that were just
            // prepared.
            ListUtils.addAll(allTabList, mPropertyFrame!!.allTabs, false)
            val selectedTabId: Int = GiftPanelMatchHelper.getTabId(allTabList, it)
            KLog.info(TAG, "gift panel match select tabId = $selectedTabId")
            if (selectedTabId != -1) {
                tabId = selectedTabId
            }
        }

        val count: Int = tabs.count()
        // Starts at 1 because index 0 is filled after the loop so that its list can be kept for
        // the return value.
        for (i in 1 until count) {
            var propTab: PropTab = ListUtils.get(tabs, i, null) ?: continue
            mPropertyFrame?.setItems(propTab, propsModule.getTabPropsList(propTab, ty, true))
        }
        // When tabs is empty, ListUtils.get falls back to PropTab.getDefault(), so index 0 always
        // resolves to some tab.
        val list =
            propsModule.getTabPropsList(ListUtils.get(tabs, 0, PropTab.getDefault()), ty, true)
        val propTab: PropTab? = ListUtils.get(tabs, 0, PropTab.getDefault())
        if (propTab != null) {
            mPropertyFrame?.setItems(propTab, list)
        }

        // The selection id is captured before the tab switch and propId selection, so the
        // comparison below can tell whether the selected prop changed.
        val oldPropId = mPropertyFrame!!.propSelectionId
        //切换tab
        mPropertyFrame?.setTabSelectionById(tabId)

        // A propId of -1, or params being null, means no prop is preselected, and a plain refresh
        // is enough.
        val selectId = params?.propId ?: -1
        if (selectId != -1) {
            KLog.info(TAG, "[GiftSelection-auto] select propId = $selectId")
            mPropertyFrame?.setPropId(selectId)
        } else {
            mPropertyFrame?.notifyDataSetChanged()
        }

        // The result reflects only the first tab. Other tabs may hold items while this still
        // returns false.
        val ret = list.isNotEmpty()
        if (ret) {
            KLog.info(
                TAG,
                "$tag showItems list = ${list.size}"
            )
            val newPropId: Int = mPropertyFrame!!.propSelectionId
            // sameIndex is true when the selected prop did not change, which lets a running combo
            // continue instead of being stopped.
            onItemSelected2(newPropId, oldPropId == newPropId, false)
            checkPreloadDiyRes(list)
            onItemShown()
        } else {
            KLog.info(TAG, "%s showItems empty", tag)
        }
        return ret
    }


    private fun showItemError() {
        mPropertyFrame!!.showItemError()
    }

    /**
     * Hosts the optional RN header fragment, which initHeadRN adds. The combo long press hides
     * this container, and onOptimizeTouchUp does not restore it.
     */
    var mRnHeaderContainer: FrameLayout? = null
    /**
     * Each header area below has its own editor. The editors attach to mRootView, and every
     * confirm, back or cancel ends in showGiftView.
     */
    private var mCustomEditor: ICustomEditor? = null
    private var mCustomEditor2: ICustomEditor? = null
    private var mCustomEditorFireWorks: ICustomEditor? = null
    private var mCustomHeader: IHeaderArea? = null
    private var mCustomHeader2: IHeaderArea? = null
    private var mCustomHeaderFireWorks: IHeaderArea? = null
    /**
     * These three containers are hidden together by onOptimizeTouchDown and shown together by
     * onOptimizeTouchUp.
     */
    private var mCustomHeaderContainer: ViewGroup? = null
    private var mCustomHeaderContainer2: ViewGroup? = null
    private var mCustomHeaderContainer3: ViewGroup? = null
    /**
     * Each initCustomHeader* call assigns this field from the same R.id.view_container lookup.
     * Editors hide it while open, and showGiftView restores it.
     */
    private var mGiftContainer: View? = null
    /**
     * The combo-send button. It is found in initOptimizeView2, and its callbacks drive the polling
     * queue.
     */
    private var mOptimizeView: GiftOptimizeView? = null

    /**
     * Applies the same layout to each header that exists. In GAME_LANDSCAPE a header gets the
     * landscape style, and its top margin is set to the notch width only when LandscapeChecker
     * reports bands; otherwise the earlier margin stays. Any other style gets the portrait style
     * and the gift_combo_margin_top dimension. It runs after each initCustomHeader* and again on
     * every onPanelShow.
     */
    private fun onCustomHeaderShow() {
        if (mCustomHeader != null) {
            mCustomHeader!!.onVisibleToUser()
            if (mPanelStyle == Style.GAME_LANDSCAPE) {
                mCustomHeader!!.setPortraitStyle(false)
                val checker = LandscapeChecker.getInstance()
                if (checker.hasBands()) {
                    mCustomHeader!!.setTopMargin(LandscapeChecker.notchWidth)
                }
            } else {
                mCustomHeader!!.setPortraitStyle(true)
                mCustomHeader!!.setTopMargin(
                    resourceSafely.getDimensionPixelSize(
                        R.dimen.gift_combo_margin_top
                    )
                )
            }
        }

        if (mCustomHeader2 != null) {
            mCustomHeader2!!.onVisibleToUser()
            if (mPanelStyle == Style.GAME_LANDSCAPE) {
                mCustomHeader2!!.setPortraitStyle(false)
                val checker = LandscapeChecker.getInstance()
                if (checker.hasBands()) {
                    mCustomHeader2!!.setTopMargin(LandscapeChecker.notchWidth)
                }
            } else {
                mCustomHeader2!!.setPortraitStyle(true)
                mCustomHeader2!!.setTopMargin(
                    resourceSafely.getDimensionPixelSize(
                        R.dimen.gift_combo_margin_top
                    )
                )
            }
        }

        if (mCustomHeaderFireWorks != null) {
            mCustomHeaderFireWorks!!.onVisibleToUser()
            if (mPanelStyle == Style.GAME_LANDSCAPE) {
                mCustomHeaderFireWorks!!.setPortraitStyle(false)
                val checker = LandscapeChecker.getInstance()
                if (checker.hasBands()) {
                    mCustomHeaderFireWorks!!.setTopMargin(LandscapeChecker.notchWidth)
                }
            } else {
                mCustomHeaderFireWorks!!.setPortraitStyle(true)
                mCustomHeaderFireWorks!!.setTopMargin(
                    resourceSafely.getDimensionPixelSize(
                        R.dimen.gift_combo_margin_top
                    )
                )
            }
        }
    }

    /**
     * Always true, so all three header areas and their editors are always created.
     */
    private fun isCustomTextEnable(): Boolean {
        return true
    }

    /**
     * Returns the frame's current anchor info only in a link-video room where the frame exists and
     * that info is non-null. In every other case it returns a fresh default PropAnchors, so
     * callers never share an instance they could mutate.
     */
    private val receiver: PropAnchors
        get() {
            val anchors = PropAnchors()
            if (getService(ILiveInfoModule::class.java).liveInfo.isLinkVideoLiveRoom
                && mPropertyFrame != null
            ) {
                mPropertyFrame!!.curAnchorInfo?.let {
                    return it
                }
            }
            return anchors
        }

    /**
     * Mobile and FM rooms use getPropsType(true) and every other room type uses
     * getPropsType(false). Tab and list lookups all pass this value, so it has to be the same
     * throughout one showItem run.
     */
    private val templateType: Int
        get() {
            val propsModule = getService(IPropsComponent::class.java).propsModule
            return if (getService(ILiveInfoModule::class.java).liveInfo.isMobileLiveRoom
                || getService(ILiveInfoModule::class.java).liveInfo.isFMLiveRoom
            ) {
                propsModule.getPropsType(true)
            } else {
                propsModule.getPropsType(false)
            }
        }

    /**
     * Runs only in portrait and only when the line already has MarginLayoutParams. It writes a
     * negative bottom margin into those params directly, which works because the view has not been
     * laid out yet in onCreateView.
     */
    private fun adjustTopHeadAssistLine(line: View?) {
        if (OrientationUtil.isLandscape()) {
            return
        }
        val params =
            if (line?.layoutParams is ViewGroup.MarginLayoutParams) line?.layoutParams as ViewGroup.MarginLayoutParams else null
        params?.bottomMargin =
            -(resourceSafely.getDimension(R.dimen.m_props_head_assist_bottom_offset)).toInt()
    }

    /**
     * Stores the selected gift id in the props module and then broadcasts it. The painting flag is
     * 1 only when the prop exists, can paint and the room is a mobile room. The name is empty when
     * no prop is found.
     */
    private fun setUnPackViewIfNeed(selectionType: Int) {
        getService(IPropsComponent::class.java).propsModule.setCurrentSelectedGiftId(
            selectionType
        )
        val prop = getService(IPropsComponent::class.java).propsModule.getProp(selectionType)
        var isPainting = false
        if (null != prop && prop.canPaint() && getService(ILiveInfoModule::class.java).liveInfo.isMobileLiveRoom) {
            isPainting = true
        }
        var propName = ""
        if (prop != null) {
            propName = prop.name ?: ""
        }
        ArkUtils.send(PropsEvents.NoticeGiftSelected(selectionType, if (isPainting) 1 else 0, propName))
    }

    private fun setWeekStarEnable(enable: Boolean) {
        mPropertyFrame?.setWeekStarEnable(enable)
    }

    private fun safeSetVisible(visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * True only for a game-type room that is currently in landscape.
     */
    private fun isLandscapeForUnPack(): Boolean {
        val type = LiveRoomType.getType(getService(ILiveInfoModule::class.java).liveInfo)
        return LiveRoomType.GAME_ROOM == type && OrientationUtil.isLandscape()
    }

    /**
     * A non-positive game id is ignored. Week-star ids are re-queried when nothing is cached or
     * the cached game id differs from the live info's game id. The query uses type 3 for FM rooms
     * and 0 otherwise, with the bound id. Every path returns false.
     */
    private fun onGameIdChanged(gameid: Int): Boolean {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[bindingGameId] gameid = %s", gameid)
        }
        if (gameid <= 0) {
            return false
        }
        val module = getService(ILiveInfoModule::class.java)
        val type = if (module.liveInfo.isFMLiveRoom) 3 else 0
        val propsModule = getService(IPropsComponent::class.java).propsModule
        val info = propsModule.weekStarPropsInfo
        // The comparison uses the live info's gameId, while the query below uses the bound gameid
        // parameter.
        if (null == info || info.weekStarGameId != module.liveInfo.gameId) {
            if (info == null) {
                KLog.debug(
                    TAG,
                    "newType = %s, newGameid = %s, oldType = %s, oldGameid = %s",
                    module.liveInfo.gameType,
                    module.liveInfo.gameId,
                    -1,
                    -1
                )
            } else {
                KLog.debug(
                    TAG, "newType = %s, newGameid = %s, oldType = %s, oldGameid = %s",
                    module.liveInfo.gameType,
                    module.liveInfo.gameId,
                    info.weekStarType,
                    info.weekStarGameId
                )
            }
            propsModule.queryWeekStarPropsIds(type, gameid)
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGiftPanelSelected(event: PropsEvents.GiftPanelSelected) {
        // Replaces the open params and re-runs the state check, so the tab match and propId
        // preselection in showItem apply to the new request.
        params = event.params
        initPropState()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onHideGiftView(page: PropsEvents.ClosePropertyPage?) {
        // Hides only while the panel is showing, so a close request for a panel that is already
        // hidden does nothing.
        if (mShowing) {
            hideView(true)
        }
    }

    /**
     * Set through setOnSendGiftPressedListener. While it is null, button sends pass every check in
     * onButtonClickSend and then send nothing.
     */
    private var mOnSendGiftPressedListener: OnSendGiftPressedListener? = null

    /**
     * Stays GAME_PORTRAIT until onShowGiftView stores the requested style. It selects the report
     * keys, the header layout, the editor image option and the tip background.
     */
    private var mPanelStyle: Style = Style.GAME_PORTRAIT

    /**
     * Makes the first getAnimator call return null so that the first show is not animated.
     */
    private var mFirst = true

    /**
     * Reports the show event with the current ref's prelocation as its source, stores the style,
     * and then hands over to the base showView.
     */
    private fun onShowGiftView(style: Style) {
        getService(INewReportModule::class.java).eventWithRef(
            "show/gift",
            RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
            mapOf("source" to RefManager.getInstance().currentReportRefInfo?.prelocation)
        )
        mPanelStyle = style
        showView()
    }

    /**
     * Runs from onFragmentShow. It makes the root visible, closes the keypad if one exists, lets
     * the frame apply the style, re-broadcasts the current selection, lays out headers and shows
     * the tip. Only after all of that does it mark the panel as showing and set the shared flag.
     */
    private fun onPanelShow() {
        mRootView?.visibility = View.VISIBLE
        if (mNumericContainer != null) {
            hideKeyPad()
        }
        mPropertyFrame?.let {
            it.onFrameShow(mPanelStyle)
            setUnPackViewIfNeed(it.propSelectionId)
        }
        onCustomHeaderShow()
        showSupportTips()
        mShowing = true
        // The shared cache holds "1" while the panel is shown, and onFragmentHide writes "0".
        SharedStringCache.putValue(REC_CONTAINER_GIFT, "1")
    }

    /**
     * Restores the gift container and dismisses all three editors, whichever one is open. It is
     * the common exit for every editor button and also runs on each fragment show.
     */
    private fun showGiftView() {
        mGiftContainer?.visibility = View.VISIBLE
        mCustomEditor?.dismiss()
        mCustomEditor2?.dismiss()
        mCustomEditorFireWorks?.dismiss()
    }

    /**
     * True from onPanelShow until onFragmentHide. The back key, gift callbacks, hide events and
     * close-page events all check it.
     */
    private var mShowing = false

    val REC_CONTAINER_GIFT = "REC_CONTAINER_GIFT"

    /**
     * Binds game-id and badge updates for as long as the panel is visible to the user, and
     * onInVisibleToUser undoes both. It then announces the panel as shown. When zoom is supported,
     * it asks for the live area to shrink by the fixed landscape container width.
     */
    override fun onVisibleToUser() {
        super.onVisibleToUser()
        getService(ILiveInfoModule::class.java).liveInfo.bindingGameId(this,
            object : ViewBinder<PropertyPortraitPanelV2, Int>() {
                override fun bindView(viewInterface: PropertyPortraitPanelV2, gameid: Int): Boolean {
                    return onGameIdChanged(gameid)
                }
            })
        // Assumes initViews has already created the frame. The super-fans check is repeated
        // whenever a non-null badge response arrives.
        val selectionType: Int = mPropertyFrame!!.propSelectionId
        this@PropertyPortraitPanelV2.tryShowSuperFansHeader(selectionType)
        getService(IBadgeBridge::class.java).bindBadgeItem(this,
            object : ViewBinder<PropertyPortraitPanelV2, BadgeItemRsp?>() {
                override fun bindView(
                    viewInterface: PropertyPortraitPanelV2,
                    badgeItemRsp: BadgeItemRsp?
                ): Boolean {
                    if (badgeItemRsp != null) {
                        val selectionType: Int = mPropertyFrame!!.propSelectionId
                        this@PropertyPortraitPanelV2.tryShowSuperFansHeader(selectionType)
                    }
                    return false
                }
            })
        ArkUtils.send(PropsEvents.NoticeGiftPanelShow(true))
        if (isSupportZoom) {
            ArkUtils.send(ZoomLiveAreaEvent(true, GIFT_CONTAINER_LANDSCAPE_WIDTH))
        }
    }

    /**
     * Mirrors onVisibleToUser. It unbinds both binders, announces the panel as hidden and, under
     * the same zoom check, sends a zoom event with width 0.
     */
    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
        getService(ILiveInfoModule::class.java).liveInfo.unbindingGameId(this)
        getService(IBadgeBridge::class.java).unbindBadgeItem(this)
        ArkUtils.send(PropsEvents.NoticeGiftPanelShow(false))
        if (isSupportZoom) {
            ArkUtils.send(ZoomLiveAreaEvent(false, 0))
        }
    }

    /**
     * 是否支持视频区域缩放
     */
    private val isSupportZoom: Boolean
        get() {
            // All three conditions must hold: an OS version after 23, the dynamic-config switch
            // (which defaults to true), and landscape orientation. The check runs again on each
            // call.
            return VersionUtil.after(23)
                    && getService(
                IDynamicConfigModule::class.java
            ).getBoolean("key_game_media_auto_zoom_enable", true)
                    && OrientationUtil.isLandscape()
        }

    private var mRootView: View? = null

    /**
     * Finds the frame and installs the callbacks that turn its long presses, selections and
     * send-button presses into detail-panel, report and send actions. It also hooks anchor changes
     * on the frame's selection view, when one exists.
     */
    private fun inflatePropView() {
        mPropertyFrame = mRootView?.findViewById<PropertyContainerViewV2>(R.id.v_property_frame)

        mPropertyFrame?.setPropertyActionListener(object :
            PropertyContainerViewV2.OnPropertyActionListener {

            override fun onLongClickItem(
                index: Int,
                selectionTabScrollY: Int,
                visibleTopItemHeight: Int,
                currentPropId: Int,
                itemHeight: Int,
                forceShowHyCoin: Boolean
            ) {
                // The detail panel is shown only when the prop, the panel and the frame all exist.
                // Otherwise the long press has no effect.
                val item = getService(IPropsComponent::class.java).propsModule.getProp(currentPropId)
                if (item != null && mPropertyDetailPanel != null && mPropertyFrame != null) {
                    getService(INewReportModule::class.java).eventWithRef(
                        "show/gift_info",
                        RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
                        mapOf("gift_id" to mPropertyFrame!!.propSelectionId.toString())
                    )
                    mPropertyDetailPanel!!.setTabId(mPropertyFrame!!.selectionTabId)
                    mPropertyDetailPanel!!.setForceShowHyCoin(forceShowHyCoin)
                    mPropertyDetailPanel!!.setData(item)

                    // Positioning runs 50 ms later on the main thread and reads the detail panel's
                    // current width. It places the panel over the pressed cell of a grid whose
                    // column count comes from MathUtils2.safeDivisor(4, 1).
                    BaseApp.runOnMainThreadDelayed({
                        val shortSide = ArkValue.gShortSide
                        // With the divisor at 4 and shortSide 1080: index 9 with a scroll offset
                        // of 1 gives currentSize 8, column 0 and row 2, and itemWidth is 270.
                        val currentSize = index - selectionTabScrollY
                        val itemWidth: Int =
                            shortSide / MathUtils2.safeDivisor(4, 1)
                        val column =
                            currentSize % MathUtils2.safeDivisor(4, 1)

                        val row =
                            currentSize / MathUtils2.safeDivisor(4, 1)
                        val params = mPropertyDetailPanel!!.getLayoutParams() as RelativeLayout.LayoutParams
                        var margin = resourceSafely.getDimensionPixelSize(R.dimen.property_detail_spacing)
                        var param = 0
                        // This value becomes the bottom margin. The first row in landscape uses
                        // margin - itemHeight. Otherwise it is margin - itemHeight*(row-1) -
                        // visibleTopItemHeight - 0.8*itemHeight. Example: margin 10, itemHeight
                        // 200, row 2 and visible top 50 give 10 - 200 - 50 - 160 = -400.
                        if (OrientationUtil.isLandscape() && row == 0) {
                            param = margin - itemHeight
                        } else {
                            param =
                                margin - itemHeight * (row - 1) - visibleTopItemHeight - (itemHeight * 0.8f).toInt()
                        }
                        // Column 0 is pinned to the left edge and column 3 to the right edge, with
                        // the spacing margin. The other columns are centred over their cell, and
                        // the rules of the opposite side are cleared so they do not conflict.
                        if (column == 0) {
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                            params.setMargins(margin, 0, 0, param)
                        } else if (column == 3) {
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                            params.setMargins(0, 0, margin, param)
                        } else {
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)

                            // Centres the panel over the cell. With itemWidth 270, column 1 and a
                            // panel width of 400, the offset is 270 - 65 = 205. When offset plus
                            // width passes shortSide, the left margin becomes shortSide - width -
                            // margin. A non-positive offset keeps the spacing margin.
                            val offset = itemWidth * column - (mPropertyDetailPanel!!.width - itemWidth) / 2
                            // 大于0说明没有贴左
                            if (offset > 0) {
                                // 右侧没超出边界
                                margin = if ((offset + mPropertyDetailPanel!!.width) > shortSide) {
                                    shortSide - mPropertyDetailPanel!!.getWidth() - margin
                                } else {
                                    offset
                                }
                            }
                            params.setMargins(margin, 0, 0, param)
                        }
                        mPropertyDetailPanel!!.setLayoutParams(params)
                        mPropertyDetailPanel!!.visibility = View.VISIBLE
                    }, 50)

                    // Star-show rooms additionally send the press-report event.
                    if (getService(ILiveInfoModule::class.java).liveInfo.isStarShowRoom) {
                        getService(IReportModule::class.java).event("Click/PhoneShowLive/Gift/Press")
                    }
                }

            }

            override fun onLongClickCancel() {
                BaseApp.runOnMainThreadDelayed({
                    // Clears the panel's data only if the panel is visible when the delayed task
                    // runs.
                    if (mPropertyDetailPanel != null && mPropertyDetailPanel!!.visibility == View.VISIBLE) {
                        mPropertyDetailPanel!!.setData(null)
                    }
                }, 50)
            }

            override fun onItemSelected(selectedIdType: Int, isReport: Boolean) {
                // Selection changes from the frame always pass sameIndex false, so any running
                // combo is stopped.
                onItemSelected2(selectedIdType, false, isReport)
            }

            // The checks run in a fixed order. A missing prop returns before anything is reported.
            // A click is then reported as continuous or normal. Motorcade props only gather and
            // never send. A pending count at or above the limit shows a toast. A send goes ahead
            // when count reaches the prop's group number or nothing is pending. Example: groupNum
            // 10 and count 1 is sent with 0 pending and rejected with 2 pending.
            override fun onButtonClickSend(
                anchors: PropAnchors?,
                giftId: Int,
                count: Int,
                selectedTabId: Int,
                isClick: Boolean
            ) {
                val prop = getService(IPropsComponent::class.java).propsModule.getProp(giftId)
                if (prop == null) {
                    KLog.error(TAG, "[sendAction] prop is null")
                    return
                }
                //上报
                if (isClick) {
                    doContinuousClickReport()
                } else {
                    doNormalClickReport()
                }
                //摩托车特殊处理
                if (prop.isMotorcadePropId) {
                    val pcv: IPropsComponent = getService(IPropsComponent::class.java)
                    val provider = pcv.propsModule.motorcadeProvider
                    if (provider != null) {
                        provider.gatherMotorcade()
                    }
                } else if (mPendingReqNum >= OptimizeGiftHelper.getMaxPendingNum()) {
                    KLog.error(
                        TAG,
                        "[sendAction] onSendReject, remain pending to much, request:"
                                + mPendingReqNum
                    )
                    ToastUtil.showToastResId(R.string.send_gift_more_additional)
                } else if (prop.groupNum <= count || mPendingReqNum == 0) {
                    if (mOnSendGiftPressedListener != null) {
                        // A null anchors argument falls back to the panel's current receiver.
                        val realAnchors = anchors ?: receiver
                        val isPackageItem = PropTab.isPackage(selectedTabId)
                        val source: PropsSendFrom = if (isPackageItem) {
                            PropsSendFrom.GIFT_PANEL_PACKAGE
                        } else
                            PropsSendFrom.GIFT_PANEL_BAR
                        // The environment marks package sends by the selected tab. It carries the
                        // custom text and the map parameters from whichever header area is active.
                        val env: PropsEnv = PropsEnv.Builder()
                            .fromPackage(isPackageItem)
                            .fromSource(source.source)
                            .customText(customText)
                            .mapParam(mapParam)
                            .build()
                        // This fragment is passed as the action listener, so onSendExecute
                        // increments mPendingReqNum for each send the listener accepts.
                        mOnSendGiftPressedListener!!.sendProps(
                            realAnchors,
                            env,
                            giftId,
                            count,
                            mPanelStyle,
                            this@PropertyPortraitPanelV2
                        )
                        KLog.info(TAG, "[sendAction] onSendProps type:" + giftId + ", num:" + count)
                    }
                } else {
                    KLog.error(
                        TAG,
                        ("[sendAction] onSendReject type:" + giftId
                                + ", num:" + count
                                + ", remain pending request:" + mPendingReqNum)
                    )
                }
            }

            override fun hideContinuousDeliveryView() {
                hideOptimizeView()
            }
        })
        // An anchor switch refreshes the package for the new receiver and broadcasts the new
        // selection info.
        val selectionView: PropertySelectionRootView? = mPropertyFrame?.anchorSelectionView
        if (selectionView != null) {
            selectionView.setOnSelectionCallback(object : PropertySWView.OnSelectionCallback {
                override fun onAnchorChanged(oldInfo: ISelectionInfo?, newInfo: ISelectionInfo?) {
                    this@PropertyPortraitPanelV2.onPropAnchorsChange()
                    ArkUtils.send(PropsEvents.NoticeGiftPanelReceiverChanged(newInfo))
                }
            })
        }
    }

    var params: PropOpenParams? = null

    /**
     * Reads params first because showItem depends on them. The root starts GONE, and a tap on it
     * hides the panel. The touch listener stops parents from intercepting and returns false so the
     * click still fires. The frame must exist before the headers, the state check and the combo
     * setup, all of which call into it.
     */
    override fun initViews(viewRoot: View) {
        params = arguments?.getParcelable(ARGS_PROP_OPEN_PARAMS)

        mRootView = viewRoot
        viewRoot.visibility = View.GONE
        viewRoot.setOnClickListener { hideView(false) }
        viewRoot.setOnTouchListener { _, _ ->
            viewRoot.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        mNumericContainer =
            viewRoot.findViewById(R.id.v_numeric_panel_container)
        mNumericContainer?.setVisibilityListener { visible ->
            if (visible) {
            } else {
                // Only hiding the keypad is forwarded to the frame; showing it needs no action.
                mPropertyFrame?.onNumericPadHidden()
            }
        }
        mUserSupportTips = viewRoot.findViewById(R.id.user_gift_tips)
        mPropertyDetailPanel = findViewById(R.id.pdp_property_detail_panel) as PropertyDetailPanel?
        inflatePropView()

        val ui_style = if (arguments != null) {
            // The style comes from the arguments that newInstance puts there. Without arguments it
            // falls back to portrait.
            arguments?.getSerializable(ARGS_PROP_UI_STYLE) as Style
        } else {
            Style.GAME_PORTRAIT
        }
        // The headers are set up before onShowGiftView stores the style. Their landscape checks
        // therefore see the earlier mPanelStyle, which is GAME_PORTRAIT on a fresh fragment, and
        // onPanelShow applies the real style later.
        initCustomHeader(viewRoot)
        initCustomHeader2(viewRoot)
        //烟花
        initCustomHeaderFireWorks(viewRoot)

        onShowGiftView(ui_style)
        initPropState()
        initOptimizeView2()
        initHeadRN()
        // Asks for prop counts for the initial receiver, and the download events later refresh the
        // items.
        getService(IPropsComponent::class.java).propsDownloadModule.queryPropsCount(receiver)
    }

    // <editor-fold: defaultstate desc: "头部RN">
    /**
     * 头部RN
     */
    private fun initHeadRN() {
        // The container is looked up even when the feature switch is off, because the combo long
        // press hides it either way.
        mRnHeaderContainer = findViewById(R.id.rn_header_container) as FrameLayout?
        if (!getService(IDynamicConfigModule::class.java).getBoolean(
                "hyadr_key_live_room_gift_panel_show_switch",
                false
            )
        ) {
            return
        }
        // The address comes from dynamic config, with a built-in default route.
        val address = getService(
            IDynamicConfigModule::class.java
        ).getString(
            "hyadr_key_live_room_gift_panel_show_rn_address",
            "?hyaction=newrn&rnmodule=kiwi-Giftbanner&rnentry=Giftbanner&rntitle=Giftbanner"
        )
        // The async callback holds only a weak reference, so a pending RN load does not keep a
        // closed panel alive.
        val self = WeakReference<PropertyPortraitPanelV2>(this)
        getService(IDynamicResInterceptor::class.java).createRNFragmentWithUriAsync(
            Uri.parse(address), null, null, null, null
        ) {
            if (it == null) {
                KLog.error(
                    TAG, "initFastPropsItemToastFragment - getFragment fail ! url : "
                            + address
                )
                return@createRNFragmentWithUriAsync
            }
            val panel = self.get()
            if (panel == null) {
                KLog.error(TAG, "initFastPropsItemToastFragment panel is null")
                return@createRNFragmentWithUriAsync
            }
            val activity = panel.activity
            // Returns without adding anything when the activity is gone or finishing, because a
            // transaction on a dead host cannot be committed.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                KLog.warn(TAG, "activity is invalid")
                return@createRNFragmentWithUriAsync
            }

            val manager = panel.childFragmentManager
            val fragment = manager.findFragmentById(R.id.rn_header_container)
            // Returns if the container already holds a fragment, so repeated initViews calls never
            // stack two RN headers.
            if (fragment != null) {
                KLog.warn(TAG, "fragment has already existed")
                return@createRNFragmentWithUriAsync
            }
            // Only HYReactFragment instances get a load listener. On onLoadFinished, the panel
            // re-announces its state through onGiftPanelLoadFinish.
            if (it is HYReactFragment) {
                it.setOnReactLoadListener(object : OnReactLoadListener {
                    override fun onLoadStart() {
                        KLog.info(TAG, "onLoadStart")
                    }

                    override fun onLoadError(errMsg: String?) {
                        KLog.info(TAG, "onLoadError")
                    }

                    override fun onLoadFinished() {
                        KLog.info(TAG, "onLoadFinished")
                        val panelL = self.get()
                        if (panelL == null) {
                            KLog.error(TAG, "onLoadFinished panel is null")
                            return
                        }
                        panelL.onGiftPanelLoadFinish()
                    }
                })
            }
            // commitAllowingStateLoss lets the add go through even after the host saved its state,
            // at the cost of the add being lost on restore.
            manager.beginTransaction().add(R.id.rn_header_container, it).commitAllowingStateLoss()
        }
    }
    //</editor-fold>

    private fun onGiftPanelLoadFinish() {
        // Repeats the panel-shown notice and the current selection notice once the RN header has
        // loaded. The painting flag follows the same rule as setUnPackViewIfNeed, but the props
        // module's selected id is not touched.
        ArkUtils.send(PropsEvents.NoticeGiftPanelShow(true))
        val propSelectionId = mPropertyFrame!!.propSelectionId
        val prop = getService(IPropsComponent::class.java).propsModule.getProp(propSelectionId)
        var isPainting = 1
        if (prop == null || !prop.canPaint() || !getService(ILiveInfoModule::class.java).liveInfo.isMobileLiveRoom) {
            isPainting = 0
        }
        var propName = ""
        if (prop != null) {
            propName = prop.name ?: ""
        }
        ArkUtils.send(PropsEvents.NoticeGiftSelected(propSelectionId, isPainting, propName))
    }

    /**
     * Created on the first long press and reused afterwards. The panel stops it on hide, pause,
     * view destruction, touch-up, a changed selection and send errors.
     */
    var mQueue: PollingTask? = null

    private fun quitQueue() {
        if (mQueue != null) {
            mQueue!!.stop()
        }
    }

    /**
     * true hides the combo button; false only resets it while the button stays available.
     */
    private fun quitQueueAndHideOrReset(hide: Boolean) {
        quitQueue()
        if (hide) {
            hideOptimizeView()
        } else {
            resetOptimizeView()
        }
    }

    /**
     * Called by the send pipeline as well as by this class. It hides the combo view first and then
     * stops polling.
     */
    override fun stopOptimizeAction() {
        hideOptimizeView()
        quitQueue()
    }

    /**
     * Builds the polling schedule only once, so later long presses restart the same four steps.
     * Each step pairs an OptimizeGiftHelper interval with a count of 3, 5, 8 and then
     * Int.MAX_VALUE, so the last interval repeats without a practical end.
     */
    private fun startProgressiveQueue() {
        if (mQueue == null) {
            mQueue = object : PollingTask() {
                // Each poll refreshes the press hint. Without network it stops the combo, and
                // isNetworkAvailable also shows a toast. Otherwise it reports a long click and,
                // while under the pending limit, sends the selected prop. A rejected send stops
                // the whole combo. When the limit is reached the send is skipped but the animation
                // still plays.
                override fun onPoll(polled: Int, total: Int) {
                    mOptimizeView?.configPressHintView()
                    if (isNetworkAvailable()) {
                        doLongClickReport()
                        if (mPendingReqNum < OptimizeGiftHelper.getMaxPendingNum()) {
                            if (!PropsExpenseCenter.sendPropInOptimizeGiftPanel(
                                    activity,
                                    receiver,
                                    mPropertyFrame!!.propSelectionId,
                                    mPropertyFrame!!.giftSelectCount,
                                    mPropertyFrame!!.selectionTabId == -10000,
                                    customText,
                                    mapParam,
                                    this@PropertyPortraitPanelV2
                                )
                            ) {
                                KLog.info(
                                    TAG,
                                    "===startProgressiveQueue: package count not enough"
                                )
                                stopOptimizeAction()
                                return
                            }
                        } else {
                            KLog.info(
                                TAG,
                                "===startProgressiveQueue: mPendingReqNum=" + mPendingReqNum + ", limit=" + OptimizeGiftHelper.getMaxPendingNum()
                            )
                        }

                        if (mOptimizeView != null) {
                            mOptimizeView!!.startOptimizeAnimation(
                                mPropertyFrame!!.propSelectionId,
                                mPropertyFrame!!.giftSelectCount
                            )
                        }
                    } else {
                        stopOptimizeAction()
                    }
                }
            }
            mQueue?.addProgressItem(PollingTask.PollStep(OptimizeGiftHelper.firstInterval, 3))
            mQueue?.addProgressItem(PollingTask.PollStep(OptimizeGiftHelper.secondInterval, 5))
            mQueue?.addProgressItem(PollingTask.PollStep(OptimizeGiftHelper.thirdInterval, 8))
            mQueue?.addProgressItem(PollingTask.PollStep(OptimizeGiftHelper.getLastInterval(), Int.MAX_VALUE))
        }
        mQueue?.start()
    }

    /**
     * Reports a repeat click under keys chosen by panel style, then records the unanswered-send
     * count with type 1.
     */
    private fun doContinuousClickReport() {
        when (mPanelStyle) {
            Style.GAME_LANDSCAPE ->
                DelayReporter.Pool.GiftGive.report(ClickAction("Click/HorizontalLive/Gift/Give", "GiveAgain"))

            Style.FM_LIVE ->
                DelayReporter.Pool.GiftGive.report(ClickAction("Click/Makefriends/Sendgift/BunchingSend", null))

            Style.STAR_SHOW_LIVE ->
                DelayReporter.Pool.GiftGive.report(ClickAction("Click/PhoneShowLive/Gift/Give", "连送"))

            else ->
                DelayReporter.Pool.GiftGive.report(ClickAction("Click/VerticalLive/Gift/Give", "GiveAgain"))
        }
        reportNotRspCount(1)
    }

    /**
     * Same key selection as the continuous report but for long presses, recorded with type 2.
     */
    private fun doLongClickReport() {
        when (mPanelStyle) {
            Style.GAME_LANDSCAPE ->
                DelayReporter.Pool.GiftGive.report(ClickAction("Click/HorizontalLive/Gift/Give", "GiveLongClick"))

            Style.FM_LIVE ->
                DelayReporter.Pool.GiftGive.report(ClickAction("Click/Makefriends/Sendgift/BunchingSend", null))

            Style.STAR_SHOW_LIVE ->
                DelayReporter.Pool.GiftGive.report(ClickAction("Click/PhoneShowLive/Gift/Give", "长按"))

            else ->
                DelayReporter.Pool.GiftGive.report(ClickAction("Click/VerticalLive/Gift/Give", "GiveLongClick"))
        }
        reportNotRspCount(2)
    }

    /**
     * A normal send also appends a reference path for landscape and default styles, and is
     * recorded with type 0.
     */
    private fun doNormalClickReport() {
        when (mPanelStyle) {
            Style.GAME_LANDSCAPE -> {
                getService(IReportToolModule::class.java).huyaRefTracer.addRefs("直播间", "礼物", "赠送")
                DelayReporter.Pool.GiftGive.report(ClickAction("Click/HorizontalLive/Gift/Give", "Give"))
            }

            Style.FM_LIVE ->
                DelayReporter.Pool.GiftGive.report(ClickAction("Click/Makefriends/Sendgift", null))

            Style.STAR_SHOW_LIVE ->
                DelayReporter.Pool.GiftGive.report(ClickAction("Click/PhoneShowLive/Gift/Give", "赠送"))

            else -> {
                getService(IReportToolModule::class.java).huyaRefTracer.addRefs("直播间", "聊天", "礼物", "赠送")
                DelayReporter.Pool.GiftGive.report(ClickAction("Click/VerticalLive/Gift/Give", "Give"))
            }
        }
        reportNotRspCount(0)
    }

    /**
     * Reports only while 0 to 49 sends are pending. The label is type_count, so a long press with
     * 3 pending gives "2_3".
     */
    private fun reportNotRspCount(type: Int) {
        if (mPendingReqNum in 0..49) {
            getService(IReportModule::class.java).event(
                "Click/Give/NotRspCount",
                String.format("%d_%d", type, mPendingReqNum)
            )
        }
    }

    /**
     * Only if the layout contains the combo button does it get callbacks for click, long press,
     * touch release and its own show and hide.
     */
    private fun initOptimizeView2() {
        mOptimizeView = mRootView?.findViewById(R.id.optimize_btn)
        if (null != mOptimizeView) {
            mOptimizeView!!.listener = (object : IGiftOptimizeView.OptimizeViewCallback {

                override fun onClick() {
                    KLog.info(TAG, "======initOptimizeView:onClick=======")
                    // Without network the combo button is hidden and nothing is sent.
                    if (!isNetworkAvailable()) {
                        hideOptimizeView()
                        return
                    }
                    if (mPropertyFrame != null) {
                        val ctx = mPropertyFrame ?: return
                        getService(INewReportModule::class.java).eventWithRef(
                            "click/combo_send_gift",
                            RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
                            mapOf(
                                "gift_id" to ctx.propSelectionId.toString(),
                                "type" to "单击"
                            )
                        )
                        // Goes through the frame's normal send button, which reaches
                        // onButtonClickSend with its pending-limit checks, and then plays the
                        // combo animation.
                        ctx.onButtonSendGift()
                        mOptimizeView?.startOptimizeAnimation(ctx.propSelectionId, ctx.giftSelectCount)

                    }
                }

                override fun onTouch(down: Boolean) {
                    //处理队列中的事件
                    if (!down) {
                        if (mQueue != null) {
                            mQueue!!.stop()
                        }
                        val ctx = mPropertyFrame!!
                        val ctx2 = this@PropertyPortraitPanelV2
                        OptimizeGiftHelper.showPanel(ctx.giftPanelView, OptimizeTouchUpListener(ctx2))
                    }
                }

                override fun onButtonShow() {
                    getService(INewReportModule::class.java).eventWithRef(
                        "show/combo_send",
                        RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
                        mapOf("gift_id" to mPropertyFrame?.propSelectionId.toString())
                    )
                    // The normal send button is hidden while the combo button is visible, and
                    // onButtonHide restores it.
                    mPropertyFrame!!.setSendButtonVisible(false)
                }

                override fun onButtonHide() {
                    mPropertyFrame!!.setSendButtonVisible(true)
                }

                // Returns true when the frame or activity is missing. It returns false when the
                // frame cannot send, the activity is finishing or the prop is unknown (with a
                // toast). Once canSendProps passes, it starts polling, hides the gift panel view,
                // RN header and custom headers, and disables the tip. If canSendProps fails, only
                // the combo view is hidden.
                override fun onLongClick(): Boolean {
                    KLog.info(TAG, "initOptimizeView:onLongClick")
                    val ctx = mPropertyFrame ?: return true
                    val ctx2 = this@PropertyPortraitPanelV2
                    if (!ctx.canSendGift()) {
                        return false
                    }
                    val activity = ctx2.activity ?: return true

                    if (activity.isFinishing) {
                        return false
                    }
                    getService(INewReportModule::class.java).eventWithRef(
                        "click/combo_send_gift",
                        RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
                        mapOf(
                            "gift_id" to ctx.propSelectionId.toString(),
                            "type" to "长按"
                        )
                    )
                    val propId = ctx.propSelectionId
                    var item = getService(IPropsComponent::class.java).propsModule.getProp(
                        propId
                    )
                    if (item == null) {
                        ToastUtil.showToastResId(R.string.payable_gift_pool_not_fee)
                        return false
                    }
                    val anchors = ctx2.receiver
                    // Anchor type 2 is passed to canSendProps as the send-to-all flag.
                    val toAll = anchors.type == 2
                    if (PropsExpenseCenter.canSendProps(activity, anchors.first, item, anchors.isPropsToSelf, toAll)) {
                        ctx2.startProgressiveQueue()
                        KLog.info(TAG, "======initOptimizeView:startProgressiveQueue=======")
                        val v = ctx.giftPanelView
                        if (v.visibility == View.VISIBLE) {
                            OptimizeGiftHelper.hidePanel(v, GiftPanelHideListener(ctx))
                        }
                        ctx2.mRnHeaderContainer?.visibility = View.GONE
                        ctx2.onOptimizeTouchDown()
                    } else {
                        //不满足我们的赠送条件，隐藏加速礼物View
                        ctx2.hideOptimizeView()
                    }
                    return true
                }
            })
        }
    }

    /**
     * Hides all three header containers and disables the support tip. Nothing in this class sets
     * the tip enabled again, so later showSupportTips calls return early.
     */
    private fun onOptimizeTouchDown() {
        mCustomHeaderContainer?.visibility = View.GONE
        mCustomHeaderContainer2?.visibility = View.GONE
        mCustomHeaderContainer3?.visibility = View.GONE
        disableSupportTips()
    }

    /**
     * Restores only the three header containers; the RN header and the tip stay hidden.
     */
    fun onOptimizeTouchUp() {
        mCustomHeaderContainer?.visibility = View.VISIBLE
        mCustomHeaderContainer2?.visibility = View.VISIBLE
        mCustomHeaderContainer3?.visibility = View.VISIBLE
    }

    private fun reportOnDiyEntranceShow() {
        getService(IReportModule::class.java).event("sys/pageshow/diycar")
    }

    private fun resetOptimizeView() {
        mOptimizeView?.reset()
    }

    private fun hideOptimizeView() {
        mOptimizeView?.hide()
    }

    //属性操作
    private fun initPropState() {
        val pcv: IPropsComponent = getService(IPropsComponent::class.java)
        val state = pcv.propsDownloadModule.downloadState
        KLog.info(TAG, "[initPropState] -> %s", state)
        // Loading and Success both rebuild the items, and an empty result is not treated as an
        // error here. Failure shows the error state, and any other state waits for the download
        // events.
        when (state) {
            PropsState.Loading ->
                showItem("[initPropState]")

            PropsState.Success ->
                showItem("[initPropState]")

            PropsState.Failure ->
                showItemError()

            else ->
                Unit
        }

    }

    /**
     * Created from the layout in inflatePropView. Most paths reach it with !!, so they depend on
     * initViews having run first.
     */
    private var mPropertyFrame: PropertyContainerViewV2? = null
    /**
     * The support tip TextView. Its enabled flag acts as a permanent off switch once the combo
     * starts.
     */
    private var mUserSupportTips: TextView? = null

    /**
     * Stops at the first DIY prop in the list, so the entrance report and the three preload
     * requests fire at most once per call. They fire again on every showItem that contains a DIY
     * prop.
     */
    private fun checkPreloadDiyRes(list: List<PropItem>) {
        if (ListUtils.empty(list)) {
            return
        }

        for (propItem in list) {
            if (propItem.isDiyGiftPropId) {
                reportOnDiyEntranceShow()
                KLog.info(TAG, "[DIY] preload diy materials")
                getService(IPropsComponent::class.java).propDiyExModule.getDIYGiftListNetWork(20545)
                getService(IDynamicResInterceptor::class.java).goArTest(null)
                getService(IDynamicResInterceptor::class.java).goAiBg(null)
                break
            }
        }
    }

    /**
     * oldIdType is the id that is now selected. The click report is sent only when it is asked for
     * and the id is in the selected tab, with indexpos 1-based: index 0 is reported as "1".
     * Broadcasting, the header updates and, unless sameIndex is true, stopping the combo happen in
     * every case.
     */
    private fun onItemSelected2(oldIdType: Int, sameIndex: Boolean, isReport: Boolean) {
        if (isReport) {
            mPropertyFrame?.let {
                if (it.indexOfSelectTabGift(oldIdType) == -1) {
                    return@let
                }
                getService(INewReportModule::class.java).eventWithRef(
                    "click/gift",
                    RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
                    mapOf(
                        "tab" to it.allTabs?.firstOrNull { tab -> tab.id == it.selectionTabId }?.name.toString(),
                        "gift_id" to oldIdType.toString(),
                        "indexpos" to (it.indexOfSelectTabGift(oldIdType) + 1).toString(),
                        "traceid" to it.traceIdOfSelectTabGift(oldIdType)
                    )
                )
            }
        }

        setUnPackViewIfNeed(oldIdType)
        this@PropertyPortraitPanelV2.tryShowSuperFansHeader(oldIdType)

        mCustomHeader?.onPropSelected(oldIdType)
        mCustomHeader2?.onPropSelected(oldIdType)
        mCustomHeaderFireWorks?.onPropSelected(oldIdType)
        if (!sameIndex) {
            stopOptimizeAction()
        }

    }

    private fun showSupportTips() {
        // Works only when the tip view exists and is enabled. Non-empty config text restarts the
        // three-second auto-hide, removing any earlier post of this Runnable first, and shows the
        // tip. The background follows the panel style even when no text is shown.
        if (mUserSupportTips != null) {
            if (!mUserSupportTips!!.isEnabled) {
                return
            }
            val config = getService(IPropsComponent::class.java).propsExModule.userSupportItem
            if (config != null) {
                val characters = StyleSpanBuilder.constructArrays(
                    activity, config.vPanelText
                )
                if (characters != null && characters.length > 0) {
                    BaseApp.removeRunOnMainThread(this)
                    BaseApp.runOnMainThreadDelayed(this, 3000)
                    mUserSupportTips!!.text = characters
                    mUserSupportTips!!.visibility = View.VISIBLE
                }
            }
            when (this.mPanelStyle) {
                Style.GAME_LANDSCAPE -> {
                    mUserSupportTips!!.setBackgroundResource(R.drawable.bg_support_tips)
                }

                else -> {
                    mUserSupportTips!!.setBackgroundResource(R.drawable.bg_support_tips_portrait)
                }
            }
        }
    }

    /**
     * Cancels the pending auto-hide only when the tip was actually visible.
     */
    private fun hideSupportTips() {
        if (mUserSupportTips == null) {
            return
        }
        if (mUserSupportTips!!.visibility == View.VISIBLE) {
            mUserSupportTips!!.visibility = View.GONE
            BaseApp.removeRunOnMainThread(this)
        }
    }

    private fun disableSupportTips() {
        if (mUserSupportTips == null) {
            return
        }
        mUserSupportTips!!.isEnabled = false
        mUserSupportTips!!.visibility = View.GONE
    }

    private var enableShowTip = true

    override fun setEnableShowTip(enableShowTip: Boolean) {
        this.enableShowTip = enableShowTip
    }

    /**
     * The call order matters: onPanelShow sets mShowing before the module, view-model and
     * money-view flags are raised, and showGiftView runs last to close any leftover editor.
     */
    override fun onFragmentShow() {
        super.onFragmentShow()
        onPanelShow()
        setVisibleNow(true)
        getService(IPropsComponent::class.java).propsModule.setGiftPanelVisible(true)

        var activity = activity
        if (activity != null) {
            getService(IPropsComponent::class.java).propsViewModelHelper.getPropsUIViewModel(activity)
                .setPropertyPortraitPanelShown(true)
        }
        if (mPropertyFrame != null && mPropertyFrame!!.moneyView != null) {
            mPropertyFrame!!.moneyView!!.onFragmentVisibleChange(true)
        }
        showGiftView()
    }

    /**
     * Stops polling and closes the keypad, tip and detail panel before clearing the visibility
     * flags. Clearing params means the next open does not reuse the last tab match or prop
     * preselection.
     */
    override fun onFragmentHide(byUser: Boolean) {
        super.onFragmentHide(byUser)
        mPropertyFrame?.onFrameHide()
        quitQueue()
        mShowing = false
        SharedStringCache.putValue(REC_CONTAINER_GIFT, "0")
        hideKeyPad()
        hideSupportTips()
        if (mPropertyDetailPanel != null) {
            mPropertyDetailPanel!!.setData(null)
        }
        setVisibleNow(false)
        getService(IPropsComponent::class.java).propsModule.setGiftPanelVisible(false)
        var activity = activity
        if (activity != null) {
            getService(IPropsComponent::class.java).propsViewModelHelper.getPropsUIViewModel(activity)
                .setPropertyPortraitPanelShown(false)
        }
        if (mPropertyFrame != null && mPropertyFrame!!.moneyView != null) {
            mPropertyFrame!!.moneyView!!.onFragmentVisibleChange(false)
        }
        params = null
    }

    private var mPropertyDetailPanel: PropertyDetailPanel? = null

    /**
     * Returns true only when it actually hid a visible keypad, so the back key can consume that
     * press.
     */
    private fun hideKeyPad(): Boolean {
        if (mNumericContainer != null && mNumericContainer!!.visibility == View.VISIBLE) {
            mNumericContainer!!.visibility = View.GONE
            return true
        }
        return false
    }

    private var mNumericContainer: NumericBoardContainer? = null

    override fun onBackKeyPressed(): Boolean {
        // A hidden panel never consumes the back key. A visible one first closes the keypad and
        // only otherwise defers to the base class.
        return mShowing && (hideKeyPad() || super.onBackKeyPressed())
    }

    fun onItemShown() {
        mPropertyFrame!!.showAllItem()
    }

    /**
     * Refreshes the gift package for whichever receiver is now selected.
     */
    fun onPropAnchorsChange() {
        // 获取当前选中的主播
        val anchors: PropAnchors = receiver

        getService(IPropsComponent::class.java).propsModule
            .giftPackageUpdateAndRefresh(anchors)
    }

    /**
     * The toast is a side effect, so every offline check in the combo paths also tells the user.
     */
    private fun isNetworkAvailable(): Boolean {
        return if (NetworkUtils.isNetworkAvailable()) {
            true
        } else {
            ToastUtil.showToastResId(R.string.no_network)
            false
        }
    }

    /**
     * A hidden panel ignores the change. Otherwise the fragment tagged for the orientation just
     * left is removed, so only the variant for the new orientation remains.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onConfigurationChanged newConfig=$newConfig")
        }
        if (isHidden) {
            return
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DynamicFragmentHelper.removeFragmentByTag("IPropertyFragment_Portrait")
        } else {
            DynamicFragmentHelper.removeFragmentByTag("IPropertyFragment_Landscape")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.f_property_portrait_panel_v2, container, false)
        // Adjusts the assist line before the view is returned, so the first layout already uses
        // the offset.
        adjustTopHeadAssistLine(view.findViewById(R.id.v_top_head_assist_line))
        return view
    }


    /**
     * Runs as the delayed tip-hide task. The isAdded check skips the view work once the fragment
     * has been detached.
     */
    override fun run() {
        if (!isAdded) {
            return
        }
        hideSupportTips()
    }

    private fun updatePackageItem() {
        val propsModule = getService(IPropsComponent::class.java).propsModule
        // Writes the package list under tab id -10000 for the current template type.
        mPropertyFrame?.updateTabItem(
            -10000,
            propsModule.getPackagePropsList(templateType)
        )
    }

    /**
     * Uses the second header if it is visible, otherwise the fireworks header if it is visible,
     * otherwise the first header whether or not it is visible. For example, with only the first
     * header shown, its map is used; if the DIY header becomes visible, its map wins.
     */
    private val mapParam: Map<String, String>?
        get() {
            var parentView: IHeaderArea? = null
            if (mCustomHeader2 != null && mCustomHeader2!!.isVisible)
                parentView = mCustomHeader2
            else if (mCustomHeaderFireWorks != null && mCustomHeaderFireWorks!!.isVisible)
                parentView = mCustomHeaderFireWorks
            else if (mCustomHeader != null)
                parentView = mCustomHeader
            return parentView?.mapParam
        }


    /**
     * Uses the same priority as mapParam, so the text and the map always come from the same
     * header.
     */
    private val customText: String?
        get() {
            var parentView: IHeaderArea? = null
            if (mCustomHeader2 != null && mCustomHeader2!!.isVisible)
                parentView = mCustomHeader2
            else if (mCustomHeaderFireWorks != null && mCustomHeaderFireWorks!!.isVisible)
                parentView = mCustomHeaderFireWorks
            else if (mCustomHeader != null)
                parentView = mCustomHeader
            return parentView?.customText
        }

    /**
     * Creates the first header area and its editor. A certify click opens the URL only after the
     * login check passes, and hides the panel either way. Editing hides the gift container, and
     * image works are allowed only outside FM and full-screen rooms. A changed choice stops any
     * running combo.
     */
    private fun initCustomHeader(parentView: View) {
        if (isCustomTextEnable()) {
            mCustomHeaderContainer = parentView.findViewById(R.id.view_custom_container)
            mCustomHeader = GiftHeaderArea(mCustomHeaderContainer, true)
            mCustomHeader!!.setOnItemActionListener(object : IHeaderArea.OnItemActionListener {
                override fun onClickCertify(authorityPopUrl: String?) {
                    if (getService(ILoginUI::class.java).loginAlert(activity, R.string.login)) {
                        @Suppress("USELESS_ELVIS")
                        getService(ISpringBoard::class.java)
                            .iStart(activity, authorityPopUrl ?: "")
                    }
                    hideView()
                }

                override fun onClickEdit(s: String?, maxInput: Int) {
                    mGiftContainer!!.visibility = View.GONE
                    val isFMRoom = mPanelStyle == Style.FM_LIVE
                    val isFullScreenRoom = (mPanelStyle == Style.GAME_LANDSCAPE
                            || getService(ILiveRoomModule::class.java).isImmerseLiveTemplate)
                    val needImageWorks: Boolean = !isFMRoom && !isFullScreenRoom
                    mCustomEditor!!.show(s, maxInput, mCustomHeader?.getEditConfig(), needImageWorks)
                }

                override fun onChoiceChange(c: CustomBannerData.Choice?, currPos: Int) {
                    stopOptimizeAction()
                }
            })
            if (mPanelStyle == Style.GAME_LANDSCAPE) {
                val checker = LandscapeChecker.getInstance()
                if (checker.hasBands()) {
                    mCustomHeader!!.setTopMargin(LandscapeChecker.notchWidth)
                }
            }
            mGiftContainer = parentView.findViewById<View>(R.id.view_container)
            mCustomEditor = CustomEditorHolder(
                this@PropertyPortraitPanelV2,
                mRootView as ViewGroup?
            )
            mCustomEditor!!.setOnBtnClickListener(object : ICustomEditor.OnBtnClickListener {
                override fun onClickBack() {
                    showGiftView()
                }

                override fun onClickCancel() {
                    showGiftView()
                }

                override fun onClickConfirm(text: String?, from: Int) {
                    mCustomHeader?.setCustomText(text, from)
                    mCustomHeader?.onVisibleToUser()
                    showGiftView()
                }
            })
            onCustomHeaderShow()
        }
    }


    /**
     * Same wiring as initCustomHeader for the DIY header area and its own editor. Confirmed text
     * goes to this header only.
     */
    private fun initCustomHeader2(parentView: View) {
        if (isCustomTextEnable()) {
            mCustomHeaderContainer2 = parentView.findViewById(R.id.view_custom_container2)
            mCustomHeader2 = DiyGiftHeaderArea(mCustomHeaderContainer2, true)
            mCustomHeader2!!.setOnItemActionListener(object : IHeaderArea.OnItemActionListener {
                override fun onClickCertify(authorityPopUrl: String?) {
                    if (getService(ILoginUI::class.java).loginAlert(activity, R.string.login)) {
                        @Suppress("USELESS_ELVIS")
                        getService(ISpringBoard::class.java)
                            .iStart(activity, authorityPopUrl ?: "")
                    }
                    hideView()
                }

                override fun onClickEdit(s: String?, maxInput: Int) {
                    mGiftContainer?.visibility = View.GONE
                    val isFMRoom = mPanelStyle == Style.FM_LIVE
                    val isFullScreenRoom = (mPanelStyle == Style.GAME_LANDSCAPE
                            || getService(ILiveRoomModule::class.java).isImmerseLiveTemplate)
                    val needImageWorks: Boolean = !isFMRoom && !isFullScreenRoom
                    mCustomEditor2?.show(s, maxInput, mCustomHeader2?.getEditConfig(), needImageWorks)
                }

                override fun onChoiceChange(c: CustomBannerData.Choice?, currPos: Int) {
                    stopOptimizeAction()
                }
            })
            if (mPanelStyle == Style.GAME_LANDSCAPE) {
                val checker = LandscapeChecker.getInstance()
                if (checker.hasBands()) {
                    mCustomHeader2!!.setTopMargin(LandscapeChecker.notchWidth)
                }
            }
            mGiftContainer = parentView.findViewById<View>(R.id.view_container)
            mCustomEditor2 = CustomEditorHolder(
                this@PropertyPortraitPanelV2,
                mRootView as ViewGroup?
            )
            mCustomEditor2?.setOnBtnClickListener(object : ICustomEditor.OnBtnClickListener {
                override fun onClickBack() {
                    showGiftView()
                }

                override fun onClickCancel() {
                    showGiftView()
                }

                override fun onClickConfirm(text: String?, from: Int) {
                    mCustomHeader2?.setCustomText(text, from)
                    mCustomHeader2?.onVisibleToUser()
                    showGiftView()
                }
            })
            onCustomHeaderShow()
        }
    }


    /**
     * Same wiring again for the fireworks header area and its editor. Together with the two
     * headers above, it decides customText and mapParam.
     */
    private fun initCustomHeaderFireWorks(parentView: View) {
        if (isCustomTextEnable()) {
            mCustomHeaderContainer3 = parentView.findViewById(R.id.view_custom_container3)
            mCustomHeaderFireWorks = HeaderFireworksArea(mCustomHeaderContainer3, true)
            mCustomHeaderFireWorks!!.setOnItemActionListener(object : IHeaderArea.OnItemActionListener {
                override fun onClickCertify(authorityPopUrl: String?) {
                    if (getService(ILoginUI::class.java).loginAlert(activity, R.string.login)) {
                        @Suppress("USELESS_ELVIS")
                        getService(ISpringBoard::class.java)
                            .iStart(activity, authorityPopUrl ?: "")
                    }
                    hideView()
                }

                override fun onClickEdit(s: String?, maxInput: Int) {
                    mGiftContainer?.visibility = View.GONE
                    val isFMRoom = mPanelStyle == Style.FM_LIVE
                    val isFullScreenRoom = (mPanelStyle == Style.GAME_LANDSCAPE
                            || getService(ILiveRoomModule::class.java).isImmerseLiveTemplate)
                    val needImageWorks: Boolean = !isFMRoom && !isFullScreenRoom
                    mCustomEditorFireWorks?.show(s, maxInput, mCustomHeaderFireWorks?.getEditConfig(), needImageWorks)
                }

                override fun onChoiceChange(c: CustomBannerData.Choice?, currPos: Int) {
                    stopOptimizeAction()
                }
            })
            if (mPanelStyle == Style.GAME_LANDSCAPE) {
                val checker = LandscapeChecker.getInstance()
                if (checker.hasBands()) {
                    mCustomHeaderFireWorks?.setTopMargin(LandscapeChecker.notchWidth)
                }
            }
            mGiftContainer = parentView.findViewById(R.id.view_container)
            mCustomEditorFireWorks = CustomEditorHolder(
                this@PropertyPortraitPanelV2,
                mRootView as ViewGroup?
            )
            mCustomEditorFireWorks?.setOnBtnClickListener(object : ICustomEditor.OnBtnClickListener {
                override fun onClickBack() {
                    showGiftView()
                }

                override fun onClickCancel() {
                    showGiftView()
                }

                override fun onClickConfirm(text: String?, from: Int) {
                    mCustomHeaderFireWorks?.setCustomText(text, from)
                    mCustomHeaderFireWorks?.onVisibleToUser()
                    showGiftView()
                }
            })
            onCustomHeaderShow()
        }
    }

    /**
     * mNotifier is registered per created view and unregistered in onDestroyView. The pending
     * receiver is a single shared object, registered while any panel view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ArkUtils.register(mNotifier)
        // The post-increment compares the old value, so only the first live view (0 to 1)
        // registers the receiver; a second view (1 to 2) does not.
        if (sPendingReceiverUsers++ == 0) {
            ArkUtils.register(pendingReqNumReceiver)
        }
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroyView() {
        // ON_DESTROY is fired before super. After the base teardown the panel is marked invisible,
        // the view's subscribers are dropped and the queue is stopped.
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroyView()
        setVisibleNow(false)
        ArkUtils.unregister(mNotifier)
        // The pre-decrement unregisters only when the last view goes away. At that point the
        // pending count is cleared, because no receiver will decrement it any more.
        if (--sPendingReceiverUsers == 0) {
            ArkUtils.unregister(pendingReqNumReceiver)
            mPendingReqNum = 0
        }
        quitQueue()
    }


    private fun tryShowSuperFansHeader(selectionType: Int) {
        // Returns early for selection 20293 and when the badge response has no super-fans config,
        // logging each case.
        if (selectionType == 20293) {
            KLog.debug(
                TAG,
                "tryShowSuperFansHeader, but selectionType is unpack gift"
            )
            return
        }
        val rsp = getService(IBadgeBridge::class.java).badgeItem
        if (rsp?.tSuperFansConfig == null) {
            KLog.warn(TAG, "tryShowSuperFansHeader, rsp is null")
            return
        }
    }

    override fun onResume() {
        super.onResume()
        // The frame's own registration follows resume and pause, so it receives nothing while
        // paused.
        mPropertyFrame?.register()
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
        mPropertyFrame?.unregister()
        // Stopping the queue on pause keeps the combo from sending while the panel is in the
        // background.
        quitQueue()
    }

    override fun onStart() {
        super.onStart()
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun getLifecycle(): LifecycleRegistry {
        return mLifecycle
    }

    /**
     * Counts only sends that passed, and returns the flag unchanged so the caller can go on. The
     * matching decrements are in the companion receiver.
     */
    override fun onSendExecute(isPass: Boolean): Boolean {
        if (isPass) mPendingReqNum++
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSendExecute:$isPass")
        }
        return isPass
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        KLog.info(TAG, "nMultiWindowModeChanged:$isInMultiWindowMode")
    }

    override fun selectTabPackage(propsParams: PropOpenParams?) {
        // Like onGiftPanelSelected, this stores the open params and re-runs the state check so
        // that the tab match applies.
        this.params = propsParams
        initPropState()
    }

    override fun getSelectionView(): PropertySelectionView? {
        return mPropertyFrame?.selectionView
    }

    override fun showView(style: Style) {
        onShowGiftView(style)
    }

    /**
     * The first call returns no animator. After that, landscape uses a short horizontal slide in
     * or out, and portrait uses the base animator.
     */
    override fun getAnimator(visible: Boolean): Animator? {
        if (mFirst) {
            mFirst = false
            return null
        }
        return if (OrientationUtil.isLandscape()) {
            if (visible) {
                NodeVisible.createShortHorizontalSlideAnimator(view, true, null)
            } else {
                NodeVisible.createShortHorizontalSlideAnimator(view, false, null)
            }
        } else {
            super.getAnimator(visible)
        }
    }

    fun setOnSendGiftPressedListener(listener: OnSendGiftPressedListener?) {
        mOnSendGiftPressedListener = listener
    }

    override fun getPropMoneyView(): IPropMoneyView? {
        return mPropertyFrame?.moneyView
    }

    override fun getOptimizeView(): IGiftOptimizeView? {
        return mOptimizeView
    }

    override fun getSendButton(): IPropSendButton? {
        return mPropertyFrame?.sendButton
    }

    /**
     * A no-op in this panel, which keeps no header listeners.
     */
    override fun addHeaderListener(listener: IPropertyFragmentAction.IHeaderListener?) {
    }

    /**
     * A no-op in this panel; extra tabs are ignored.
     */
    override fun setExtraTabs(series: ExtraTabs?) {
    }

    override fun getCRefLabel(): String {
        return "聊天_礼物"
    }

    override fun getHeader(): IHeaderAction? {
        return null
    }

    /**
     * Holds the argument keys, the factory, the process-wide pending-send state and the receiver
     * that decrements it.
     */
    companion object {
        const val TAG = "PropertyPortraitPanelV2"

        // 厅参数：UI样式
        const val ARGS_PROP_UI_STYLE = "args_prop_ui_style"

        /**
         * The key under which newInstance stores the PropOpenParams that initViews reads back.
         */
        const val ARGS_PROP_OPEN_PARAMS = "args_prop_open_params"

        /**
         * Puts the style and the optional params into the arguments bundle. initViews later reads
         * them back as Serializable and Parcelable.
         */
        @JvmStatic
        fun newInstance(style: Style, params: PropOpenParams?): PropertyPortraitPanelV2 {
            val frag: PropertyPortraitPanelV2 = PropertyPortraitPanelV2()
            val b: Bundle = bundleOf(
                ARGS_PROP_UI_STYLE to style,
                ARGS_PROP_OPEN_PARAMS to params
            )
            frag.setArguments(b)
            return frag
        }

        /**
         * Number of gift sends that passed onSendExecute and have not yet received a success,
         * failure or verification-failure event. It gates new sends against
         * OptimizeGiftHelper.getMaxPendingNum() and is reset to 0 when the last panel view is
         * destroyed.
         */
        @JvmField
        var mPendingReqNum = 0

        // Number of panel views currently holding the shared pending receiver.
        private var sPendingReceiverUsers = 0

        /**
         * Read once from application resources when the companion is initialised, with the
         * fractional part truncated. This width goes into the zoom-on event.
         */
        @JvmField
        var GIFT_CONTAINER_LANDSCAPE_WIDTH: Int =
            BaseApp.gContext.resources.getDimension(R.dimen.channelpage_unity_portrait_landscape_width_240)
                .toInt()

        /**
         * Shared by every panel view and registered only while at least one exists. It decrements
         * the pending count for the three outcomes of a from-type-0 send.
         */
        private val pendingReqNumReceiver = object : Any() {

            private fun correctPendingReqNum() {
                // Clamps at zero, so an outcome that arrives after a reset cannot drive the count
                // negative: 0 becomes -1 and is corrected back to 0.
                mPendingReqNum = mPendingReqNum.coerceAtLeast(0)
            }

            @Subscribe(threadMode = ThreadMode.MainThread)
            fun onUserSendItemSuccess(event: GameItemSendEvent) {
                if (event.fromType == 0) {
                    mPendingReqNum--
                    correctPendingReqNum()
                }
            }

            @Subscribe(threadMode = ThreadMode.MainThread)
            fun onUserSendItemFailure(event: PropsEvents.SendGameItemFailed) {
                if (event.fromType == 0) {
                    mPendingReqNum--
                    correctPendingReqNum()
                }
            }

            @Subscribe(threadMode = ThreadMode.MainThread)
            fun onSendPropsFailByVerified(event: PropsEvents.SendPropsFailByVerified) {
                if (event.mFromType == 0) {
                    mPendingReqNum--
                    correctPendingReqNum()
                }
            }
        }
    }
}
