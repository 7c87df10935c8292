/*
 * Shows a four-column grid of live-room interaction components as an overlay panel, laid out for
 * portrait or landscape. The caller passes orientation, translucent-status flag, source and
 * interaction type in the arguments bundle. updateArguments reads these when the view is created
 * and each time the panel is unhidden, then sets the padding that positions the panel. Both a
 * change in the activity-scoped ComponentViewModel LiveData and unhiding call
 * updatePanelComponentViews, which pulls the component list from the IInteractionComponent module,
 * maps it into adapter items and reports an exposure event. Event-bus handlers patch countdowns in
 * place or close the panel, and every close path ends in closeAllInteractionFragment.
 */
package com.duowan.kiwi.interaction.impl.fragment

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.common.event.Event_Web
import com.duowan.kiwi.common.util.FoldedScreenHelper
import com.duowan.kiwi.interaction.api.IAllInteractionMgr
import com.duowan.kiwi.interaction.api.IInteractionComponent
import com.duowan.kiwi.interaction.api.InteractionType
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo
import com.duowan.kiwi.interaction.api.data.InteractionComponentType
import com.duowan.kiwi.interaction.api.events.InteractionEvents
import com.duowan.kiwi.interaction.api.helper.ComponentReportHelper
import com.duowan.kiwi.interaction.api.viewmodel.ComponentViewModel
import com.duowan.kiwi.interaction.impl.adapter.AllInteractionListAdapter
import com.duowan.kiwi.interaction.impl.entity.AllInteractionItemInfo
import com.duowan.kiwi.interaction.impl.util.AllInteractionHelper
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.liveinfo.api.LiveRoomType
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible
import com.duowan.kiwi.ui.live.dynamic.DynamicallyRecyclableFragment
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.mtp.utils.FP
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.DisplayRatioConfig
import app.core.LandscapeChecker
import app.core.MapUtils
import app.core.MathUtils2
import app.core.OrientationUtil
import app.core.ListUtils
import app.core.ScreenUtil3
import app.core.ServiceCenter2

class AllInteractionFragment : DynamicallyRecyclableFragment() {

    /**
     * Orientation the panel was opened in. It picks left versus top padding, the animators, the
     * icon URL and whether a root tap first hides the keyboard.
     */
    private var mIsLandscape = false
    /**
     * When false, onCreateAnimator returns null, so adding, removing or hiding the panel plays no
     * animator.
     */
    private var mNeedAnimation = false
    /**
     * Selects which component list the module returns. It stays ORIGIN until updateArguments reads
     * a value from the arguments.
     */
    private var mInteractionType = InteractionType.ORIGIN
    /**
     * Created lazily in bindAllValues from the activity's ViewModelProvider, so it is the same
     * instance other fragments of that activity get.
     */
    private var mComponentViewModel: ComponentViewModel? = null
    private var mListAdapter = AllInteractionListAdapter()
    private var mOnVisibleChangeListener: IAllInteractionMgr.OnVisibleChangeListener? = null
    /**
     * When true, the portrait top-padding paths use the status bar height or ArkValue.gShortSide
     * in place of plain screen dimensions.
     */
    private var mUseTranslucentStatus = false
    private var mSource = 0

    /**
     * Subscribed in updateArguments only for game rooms and unsubscribed in onDestroyView. Each
     * display-ratio change recomputes the portrait top padding.
     */
    private val mRatioObserver = object : DependencyProperty.Observer<Float>() {
        override fun onPropChange(newValue: Float?) = updatePanelTopPadding()
    }

    /**
     * The emitted list is ignored; the handler rebuilds from the module so the result matches what
     * onHiddenChanged would produce.
     */
    private val mObserver = Observer<List<ComponentPanelItemInfo>> {
        updatePanelComponentViews()
    }

    /**
     * Passed to every animator from onCreateAnimator. It clears any translation an animator left
     * behind. In a game room, when the panel becomes visible while the current orientation differs
     * from the one it was opened in, it removes itself instead of showing with a stale layout.
     */
    private val mNodeVisibleListener = NodeVisible.OnVisibleChangedListener { visible ->
        view?.translationX = 0f
        view?.translationY = 0f

        if (visible && ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isGameRoom)
            OrientationUtil.isLandscape().let { isLandScape ->
                if (mIsLandscape != isLandScape) {
                    KLog.info(TAG, "onVisible && mIsLandscape: %s, isLandScape: %s", mIsLandscape, isLandScape)
                    closeAllInteractionFragment()
                }
            }
    }

    override fun getMessageLifeCycle() = 4

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_all_interaction, container, false)
    }

    /**
     * updateArguments must run before bindAllValues, because observing LiveData that already holds
     * a value can rebuild the list at once using mInteractionType and mIsLandscape.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KLog.info(TAG, "[onViewCreated] AllInteractionPanel created.")
        updateArguments()
        bindAllValues()
        setListAdapter()
        mOnVisibleChangeListener?.onVisibleChange(true)
        // A tap on the root, outside the list, closes the panel. In portrait, if the soft keyboard
        // is up, the first tap only hides the keyboard and the panel stays.
        view.onSingleClick {

            if (!mIsLandscape && isSoftShowing()) hideSoftKeyboard()
            else {
                ArkUtils.send(InteractionEvents.CloseInteractionEvent())
                closeAllInteractionFragment()
            }
        }
        // A no-op click makes dummy_view consume its own taps, so they never reach the root's
        // close handler.
        this@AllInteractionFragment?.view?.findViewById<View>(R.id.dummy_view)?.onSingleClick { }
        this@AllInteractionFragment?.view?.findViewById<KiwiImageView>(R.id.mInteractionSmallNv)?.onSingleClick {
            AllInteractionHelper.getMgr()?.also { allInteractionMgr ->
                val hostActivity = activity
                allInteractionMgr.hideAllInteractionFragment(hostActivity?.supportFragmentManager, true, true)
            }
        }

    }

    /**
     * Portrait only: the top padding pushes the panel below the player area, whose height is the
     * screen's short side divided by a player ratio. For example, a short side of 1080 px with a
     * ratio of 1.8 gives 600 px of padding.
     */
    @SuppressLint("DivideByZero")
    private fun updatePanelTopPadding() {
        val view = view
        // Landscape uses left padding from updateArguments. A missing view occurs when
        // setOnVisibleChangeListener runs before onCreateView.
        if (view == null || mIsLandscape) return KLog.error(TAG, "[updatePanelTopPadding] view: $view, landscape: $mIsLandscape, return.")

        val paddingTop: Int

        // On an unfolded screen, the padding comes from FoldedScreenHelper.getSpaceHeight, using
        // gShortSide for translucent status and otherwise the screen's smaller dimension.
        if (FoldedScreenHelper.isFoldedFlatState()) {
            val defaultHeight = (ScreenUtil3.screenWidth().coerceAtMost(ScreenUtil3.screenHeight()) / FoldedScreenHelper.normalScreenPlayerRatio()).toInt()
            paddingTop = FoldedScreenHelper.getSpaceHeight(
                if (mUseTranslucentStatus) (ArkValue.gShortSide / FoldedScreenHelper.normalScreenPlayerRatio()).toInt() else defaultHeight,
                FoldedScreenHelper.normalScreenPlayerRatio())
            KLog.info(TAG, "[updatePanelTopPadding] FoldingScreenFlat, paddingTop: $paddingTop.")
        } else {
            val displayMetrics = ScreenUtil3.displayMetrics()
            val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
            val liveRoomType = LiveRoomType.getType(liveInfo)
            var ratio = FoldedScreenHelper.normalScreenPlayerRatio()
            // Game and immersive rooms use the configured display ratio. Other rooms pass the
            // normal ratio to both arguments of MathUtils2.divide.
            if (liveRoomType == LiveRoomType.GAME_ROOM || liveRoomType == LiveRoomType.IMMERSE_ROOM) {
                ratio = DisplayRatioConfig.getDisplayRatioDp().get()
            }
            if (displayMetrics != null) {
                // In this branch, translucent status adds the status bar height on top of the
                // computed player height.
                paddingTop = (displayMetrics.widthPixels.coerceAtMost(displayMetrics.heightPixels) / MathUtils2.divide(ratio, FoldedScreenHelper.normalScreenPlayerRatio())).toInt() + if (mUseTranslucentStatus) ScreenUtil3.statusBarHeight() else 0
                KLog.info(TAG, "[updatePanelTopPadding] has DisplayMetrics, paddingTop: $paddingTop.")
            } else {
                // Fallback when no DisplayMetrics are available: gShortSide replaces the screen's
                // smaller side under translucent status.
                paddingTop = if (mUseTranslucentStatus) ScreenUtil3.statusBarHeight() + (ArkValue.gShortSide / MathUtils2.divide(ratio, FoldedScreenHelper.normalScreenPlayerRatio())).toInt()
                        else (ScreenUtil3.screenWidth().coerceAtMost(ScreenUtil3.screenHeight()) / MathUtils2.divide(ratio, FoldedScreenHelper.normalScreenPlayerRatio())).toInt()
                KLog.info(TAG, "[updatePanelTopPadding] null DisplayMetrics, paddingTop: $paddingTop.")
            }
        }

        // Resets left, right and bottom padding to 0 as well.
        view.setPadding(0, paddingTop, 0, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both observers are removed here. The LiveData observer is bound to the activity, not the
        // view, so it would otherwise outlive this view.
        unbindAllValues()
        DisplayRatioConfig.getDisplayRatioDp().unsubscribe(mRatioObserver)
        KLog.info(TAG, "[onDestroyView] AllInteractionPanel destroyed.")
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        if (!mNeedAnimation) {
            return null
        }
        // In landscape the panel fades in and slides out horizontally. In portrait it slides up on
        // enter and fades vertically on exit.
        val it = view ?: return super.onCreateAnimator(transit, enter, nextAnim)
        return if (mIsLandscape) {
            if (enter) {
                NodeVisible.createShortHorizontalFadeAnimator(it, true, mNodeVisibleListener)
            } else {
                NodeVisible.createShortHorizontalSlideAnimator(it, false, mNodeVisibleListener)
            }
        } else {
            if (enter) {
                NodeVisible.createSlideUpAnimator(it, true, mNodeVisibleListener)
            } else {
                NodeVisible.createVerticalFadeAnimator(it, false, mNodeVisibleListener)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        KLog.info(TAG, "[onHiddenChanged] AllInteractionPanel hidden: $hidden.")
        // Arguments are read again on each show, so a caller can change orientation or type on the
        // bundle before unhiding. The list is then rebuilt for those values.
        if (!hidden) {
            updateArguments()
            updatePanelComponentViews()
        }
        mOnVisibleChangeListener?.onVisibleChange(!hidden)
    }

    private fun bindAllValues() {
        val activity = activity
        if (mComponentViewModel == null && activity != null) {
            mComponentViewModel = ViewModelProvider(activity).get(ComponentViewModel::class.java)
        }

        // Uses the activity as lifecycle owner, which is why onDestroyView must remove the
        // observer explicitly.
        activity?.also {
            mComponentViewModel?.getComponentPanelItemInfoLiveData()?.observe(it, mObserver)
        }
    }

    private fun unbindAllValues() {
        mComponentViewModel?.getComponentPanelItemInfoLiveData()?.removeObserver(mObserver)
    }

    /**
     * 全礼盒箱子倒计时
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onTreasureBoxCountDown(countDown: InteractionEvents.OnInteractionTreasureBoxCountDown) {
        // Finds the first TREASURE_BOX item by linear scan, stores the countdown on it and
        // refreshes only that row. Later matches are not touched, and nothing happens when no item
        // matches.
        if (FP.empty(mListAdapter.mDataList)) return
        val dataSize = ListUtils.size(mListAdapter.mDataList)
        if (dataSize <= 0) return
        var index = 0
        while (true) {
            // ListUtils.get may return the null default, yet the value is typed non-null, so
            // the index must stay below dataSize; the loop exits once index reaches dataSize, and
            // the empty checks above keep the first read in range.
            val itemInfo: AllInteractionItemInfo = ListUtils.get(mListAdapter.mDataList!!, index, null)
            if (itemInfo.componentType == InteractionComponentType.TREASURE_BOX) {
                itemInfo.countDownTime = countDown.time.toLong()
                mListAdapter.notifyItemChanged(index) { index }
                break
            }
            index++
            if (index >= dataSize) return
        }
    }

    /**
     * 互动组件倒计时，全礼盒类型不在此处理
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onComponentCountDown(countDown: InteractionEvents.OnInteractionCountdownEvent) {
        // Matches by comId and updates only the first match. A matched treasure box is left alone
        // because onTreasureBoxCountDown owns its countdown.
        if (FP.empty(mListAdapter.mDataList)) return
        val dataSize = ListUtils.size(mListAdapter.mDataList)
        if (dataSize <= 0) return
        var index = 0
        while (true) {
            val itemInfo: AllInteractionItemInfo = ListUtils.get(mListAdapter.mDataList!!, index, null)
            if (itemInfo.comId == countDown.mComponentId) {
                if (itemInfo.componentType == InteractionComponentType.TREASURE_BOX) return
                itemInfo.countDownTime = countDown.mTime
                mListAdapter.notifyItemChanged(index) { index }
                break
            }
            index++
            if (index >= dataSize) return
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        KLog.info(TAG, "[onConfigurationChanged] orientation: ${newConfig.orientation}")
        // Any configuration change, such as rotation, removes the panel instead of laying it out
        // again.
        closeAllInteractionFragment()
    }

    private fun updateArguments() {
        val args: Bundle? = arguments
        // With no arguments, the previous field values are kept, and the adapter still gets the
        // current orientation.
        if (args != null) {
            mIsLandscape = args.getBoolean(KEY_IS_LANDSCAPE_FROM_OPEN, false)
            mUseTranslucentStatus = args.getBoolean(KEY_USE_TRANSLUCENT_STATUS, false)
            mSource = args.getInt(KEY_OPEN_PANEL_SOURCE, 0)
            mInteractionType = args.getSerializable(KEY_CURRENT_INTERACTION_TYPE) as InteractionType
        }
        mListAdapter.setIsLandscape(mIsLandscape)
        KLog.info(TAG, "[updateArguments] isLandscape: $mIsLandscape")

        val mView = view ?: return
        // A view not yet attached has no layout params, so new MATCH_PARENT params are created.
        val params: ViewGroup.LayoutParams = mView.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        mView.layoutParams = params

        if (mIsLandscape) {
            val landscapeInteractionFragmentWidth = ServiceCenter2.getService(IInteractionComponent::class.java).ui.landscapeInteractionFragmentWidth
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
            // Padding fills everything left of the panel width. For example, a real display width
            // of 2340 with a panel width of 900 gives 1440, leaving the rightmost 900 px for
            // content.
            val paddingLeft = displayMetrics.widthPixels - landscapeInteractionFragmentWidth
            KLog.info(TAG, "[updateArguments] paddingLeft: $paddingLeft, width: $landscapeInteractionFragmentWidth, height: ${displayMetrics.heightPixels}.")
            mView.setPadding(paddingLeft, mView.paddingTop, mView.paddingRight, mView.paddingBottom)
            // On screens with bands, right padding equal to notchWidth keeps the panel content out
            // of the notch.
            if (LandscapeChecker.getInstance().hasBands()) {
                mView.setPadding(paddingLeft, mView.paddingTop, LandscapeChecker.notchWidth, mView.paddingBottom)
            }
        } else {
            updatePanelTopPadding()
        }

        // Only game rooms follow display-ratio changes. Other room types get their top padding
        // just from the calls here and in setOnVisibleChangeListener.
        LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo)?.also {
            if(it == LiveRoomType.GAME_ROOM){
                DisplayRatioConfig.getDisplayRatioDp().subscribe(mRatioObserver)
            }
        }
    }

    /**
     * The log line is written even for a null event, but only a non-null event closes the panel.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEndLiveNotify(notify: LiveChannelEvent.OnLiveEnd?) {
        KLog.info(TAG, "onEndLiveNotify setVisible false")
        notify ?: return
        closeAllInteractionFragment()
    }

    /**
     * Like onEndLiveNotify, leaving the channel removes the panel, and a null event is only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLeaveChannel(event: LiveChannelEvent.OnLeaveChannel?) {
        KLog.info(TAG, "onLeaveChannel setVisible false")
        event ?: return
        closeAllInteractionFragment()
    }

    /**
     * Treats the keyboard as shown when more than 10 px at the bottom of the decor view lies
     * outside the visible frame, after subtracting the navigation bar height when one exists. For
     * example, with a height of 2400, a bottom of 2268 and a 132 px bar, the result is 0, so not
     * shown. A bottom of 1500 leaves 768, so shown.
     */
    private fun isSoftShowing(): Boolean {
        //获取当屏幕内容的高度
        val activity = activity ?: return false
        val mWindow = activity.window ?: return false
        val screenHeight = mWindow.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        mWindow.decorView.getWindowVisibleDisplayFrame(rect)
        //若不可视区域高度大于10，则键盘显示
        return if (screenHeight - rect.bottom > 10) {
            if (ScreenUtil3.hasNavigationBar(activity)) {
                screenHeight - rect.bottom - ScreenUtil3.navigationBarHeight() > 10
            } else {
                true
            }
        } else {
            false
        }
    }

    private fun setListAdapter() {
        val manager = GridLayoutManager(context, 4)
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = mListAdapter
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = manager
    }

    private fun updatePanelComponentViews() {
        // A null or empty list returns without calling setDataList, so the adapter keeps whatever
        // items it last had.
        val componentList: List<ComponentPanelItemInfo>? = ServiceCenter2.getService(IInteractionComponent::class.java).module.getComponentListInViewPager(mInteractionType)
        val useNewComponent = ServiceCenter2.getService(IInteractionComponent::class.java).module.useNewComponent()
        KLog.info(TAG, "setComponentData, size: %s.", componentList?.size ?: 0)
        if (componentList == null || componentList.isEmpty()) {
            return
        }

        val allInteractionItemList: MutableList<AllInteractionItemInfo> = ArrayList()

        for (itemInfo in componentList) {
            // Elements can be null, so each one is checked before use.
            if (null == itemInfo) continue
            val tStaticInfo = itemInfo.interactiveComInfo.tStaticInfo
            // Landscape uses sIconUrl1 and portrait uses sIcomUrl2. In new-component mode, a
            // non-empty reminder icon replaces either one.
            var iconUrl = if (mIsLandscape) tStaticInfo?.sIconUrl1 else tStaticInfo?.sIcomUrl2
            if (useNewComponent) {
                val reminderInfo = itemInfo.interactiveComInfo.tReminderInfo
                if (!reminderInfo?.sIcon.isNullOrEmpty()) iconUrl = itemInfo.interactiveComInfo.tReminderInfo?.sIcon
            }

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "setComponentData, title: ${tStaticInfo?.sComName}, iconUrl: ${iconUrl}.")
            }

            // Missing static info falls back to id 0 and empty strings, so every component that is
            // not null still produces a row.
            allInteractionItemList.add(AllInteractionItemInfo(
                    tStaticInfo?.iComID ?: 0,
                    iconUrl.orEmpty(),
                    itemInfo.componentType,
                    tStaticInfo?.sComName ?: "",
                    tStaticInfo?.sVUrl ?: "",
                    itemInfo.interactiveComInfo.tReminderInfo
                )
            )
        }

        mListAdapter.setDataList(allInteractionItemList)
        mListAdapter.setInteractionType(mInteractionType)
        reportAllItemShow(allInteractionItemList)
    }

    /**
     * The ids and names lists are built in the same item order and joined by
     * ComponentReportHelper. The event fires on every rebuild, including each unhide.
     */
    private fun reportAllItemShow(itemInfoList: List<AllInteractionItemInfo>) {
        val ids: MutableList<Int> = ArrayList(itemInfoList.size)
        for (itemInfo in itemInfoList) {
            ids.add(itemInfo.comId)
        }
        val names: MutableList<String> = ArrayList(itemInfoList.size)
        for (itemInfo in itemInfoList) {
            names.add(itemInfo.title)
        }
        val activityIds: String = ComponentReportHelper.getAllComponentsId(ids)
        val activityNames: String = ComponentReportHelper.getAllComponentsName(names)
        val map: MutableMap<String, String> = HashMap()
        MapUtils.put(map, "activity_ids", activityIds)
        MapUtils.put(map, "activity_names", activityNames)
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("show/liveroom_interactive_alllist", map)
    }

    /**
     * The event's needRemove decides between removing and hiding, where the default path always
     * removes.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun closeAllInteractionPanel(event: InteractionEvents.CloseAllInteractionPanel?) {
        KLog.info(TAG, "closeAllInteractionPanel")
        event ?: return
        closeAllInteractionFragment(event.needRemove)
    }

    /**
     * remove or hide the panel
     */
    private fun closeAllInteractionFragment(needRemove: Boolean = true) {

        // Does nothing, and does not notify the listener, when the fragment has no activity or the
        // activity is finishing or destroyed. commitAllowingStateLoss lets the transaction go
        // through even after state has been saved.
        KLog.info(TAG, "[closeAllInteractionFragment] start close.")

        val activity = activity ?: return
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }

        if (needRemove) {
            fragmentManager
                ?.beginTransaction()
                ?.remove(this@AllInteractionFragment)
                ?.commitAllowingStateLoss()
        } else {
            fragmentManager
                ?.beginTransaction()
                ?.hide(this@AllInteractionFragment)
                ?.commitAllowingStateLoss()
        }
        // The listener is told right away, even though the transaction commits asynchronously.
        mOnVisibleChangeListener?.onVisibleChange(false)
    }

    private fun isNativeComponent(componentInfo: ComponentPanelItemInfo?): Boolean {
        val url = componentInfo?.interactiveComInfo?.tStaticInfo?.sVUrl ?: ""
        // A missing URL becomes an empty string, so the result is false.
        return url.startsWith("kiwinative://")
    }

    /**
     * hide the soft keyboard
     */
    private fun hideSoftKeyboard() {
        activity?.also { acy ->
            val input = acy.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            val imm = input
            // A null result here means only that the InputMethodManager was unavailable, because
            // the safe call skips hideSoftInputFromWindow.
            if (imm?.hideSoftInputFromWindow(acy.window.decorView.windowToken, 0) == null) {
                KLog.info("InteractionFragment", "interactionFragment imm is null")
            }
        }
    }

    /**
     * 处理JsSdk要求展示礼物面板的消息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun needShowGiftPanelFromJsSdk(event: Event_Web.JsSdkGiftPanelEvent?) {
        // A JS SDK request for the gift panel removes this panel.
        KLog.info(TAG, "needShowGiftPanelFromJsSdk")
        event ?: return
        closeAllInteractionFragment()
    }

    private fun showInteractionFragment() {
        // Broadcasts the shared selected index together with this panel's orientation and type.
        ArkUtils.send(InteractionEvents.OnInteractionButtonClickEvent(AllInteractionHelper.interactionSelectIndex, mIsLandscape, mInteractionType))
    }

    fun setOnVisibleChangeListener(listener: IAllInteractionMgr.OnVisibleChangeListener?) {
        mOnVisibleChangeListener = listener
        // Also recomputes the top padding, which returns early until the view exists.
        updatePanelTopPadding()
    }

    fun setIsLandscape(isLandscape: Boolean) {
        // Keeps the adapter's orientation in step with the field. updateArguments later overwrites
        // both whenever arguments are present.
        mIsLandscape = isLandscape
        mListAdapter.setIsLandscape(isLandscape)
    }

    fun setNeedAnimation(needAnim: Boolean) {
        mNeedAnimation = needAnim
    }

    fun onBackPressed(): Boolean {
        // Consumes the back press only while the panel is visible, and removes it.
        if (isVisible) {
            closeAllInteractionFragment()
            return true
        }
        return false
    }

    /**
     * Argument keys read by updateArguments. TAG is also the log tag.
     */
    companion object {
        const val TAG = "AllInteractionFragment"
        const val KEY_IS_LANDSCAPE_FROM_OPEN = "key_is_landscape_from_open"
        const val KEY_CURRENT_INTERACTION_TYPE = "key_current_interaction_type"
        const val KEY_USE_TRANSLUCENT_STATUS = "key_live_room_use_translucent_status"
        const val KEY_OPEN_PANEL_SOURCE = "key_open_panel_source"
    }
}
