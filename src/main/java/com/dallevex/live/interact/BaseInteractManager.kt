/*
 * Manages the interactive-component area of a live room, covering the play-center and
 * activity-center entries, the fast-aisle entrances, the "more" entry, the banner carousel,
 * entrance tips, H5 dialogs and motorcade dialogs. getComponentDistribute (or a
 * ComponentDistributeEvent) sends two list requests through InteractNetHelper, and each result
 * goes into CenterDataManager. The result is then bound to special containers (on-TV, lottery,
 * mini-app heavy map) and pushed to the callback and the fast aisle. A delayed mRun then rebuilds
 * the banner. Event-slot methods only receive events between ArkUtils.register in onCreate and
 * unregister in onDestroy. onDestroy also cancels a pending mRun. Entrance tips are throttled per
 * component id through mTipQueueMap and each component's cool time.
 */
package com.dallevex.live.interact

import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.duowan.HUYA.ComponentItem
import com.duowan.HUYA.H5ActivityInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.auk.signal.IASlot
import com.duowan.auk.util.L
import com.duowan.live.live.living.advertisement.AdvertisementCallback
import com.duowan.live.live.living.component.ExtLiveHeavyInfo
import com.duowan.live.live.living.component.FunctionEntity
import com.duowan.live.live.living.component.LiveComponentEvent
import com.duowan.live.live.living.component.LocalComponentInfo
import com.duowan.live.live.living.h5activity.H5ActivityCallback
import com.duowan.live.live.living.h5activity.H5ActivityWupHelper
import com.duowan.live.live.living.h5fun.LandH5FunDialogFragment
import com.duowan.live.live.living.h5fun.PortH5FunDialogFragment
import com.dallevex.banner.listener.OnPageChangeListener
import com.dallevex.ciku.reddot.dao.RedDotData
import com.dallevex.live.action.IHyActionService
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.live.interact.game.api.bean.StateData
import com.dallevex.live.motorcade.GatherInfo
import com.dallevex.live.motorcade.MotorcadeProperties
import com.dallevex.live.motorcade.view.MotorcadeEntranceContainer
import com.dallevex.live.motorcade.view.MotorcadeJoinDialogFragment
import com.dallevex.live.service.IManager
import com.dallevex.live.ui.interact.InteractItem
import app.core.AisleOption
import app.core.ServiceCenter
import app.core.RouterHelper2
import app.core.UriUtil2
import app.core.CrashSafeListUtil
import app.core.MapUtils2
import app.core.DensityUtil5
import app.core.SafeQueues
import app.core.RedIdUtils
import app.core.LotteryEntry
import app.core.ImageLoader2
import app.core.StatReporter2
import app.core.UrlDecoder
import app.core.OnTvContainer
import java.lang.ref.WeakReference
import java.util.LinkedList
import org.json.JSONObject

/**
 * The UI callback and the activity are held only through weak references, so most entry points
 * return quietly once either is gone; mTemplateId is seeded from the subclass's getTemplateId
 * during construction.
 */
abstract class BaseInteractManager<T : IInteract.Callback>(callback: T, option: AisleOption,
                                                           activity: FragmentActivity,
                                                           private var mInteractCallback: IInteractCallback?)
    : IManager(), IInteract {

    /**
     * Cleared references make onPlayCenterData, onActivityCenterData, initComponentPoint and
     * onComponentClick return without doing anything.
     */
    private var mCallback: WeakReference<T>

    /**
     * Set in onCreate; the "more" entry ignores clicks within 3000 ms of it.
     */
    private var startLiveTime: Long = 0
    /**
     * Same effect as setMInteractCallback further down; both replace the callback used by
     * component and motorcade handling.
     */
    fun setInteractCallback(mInteractCallback: IInteractCallback?) {
        this.mInteractCallback = mInteractCallback
    }
    private val mOption: AisleOption

    /**
     * Built lazily by addActivityMore and kept after removeActivityMore, so a non-null value does
     * not mean the entry is on screen; showEntranceTip therefore also checks the widget.
     */
    private var mActiveMore: InteractItemContainer? = null //显示更多活动
    /**
     * Taken from the advertisement's iClickVanish; when true, the activity icon hides itself after
     * its first click.
     */
    private var mClickVanish = false
    /**
     * Advertisement game URL, opened as a pre-URL when the activity icon is clicked.
     */
    private var mPreUrl: String? = null
    private val mDataManager = CenterDataManager()
    private val mFastAisleManager: FastAisleManager //fast aisle
    /**
     * Pending tips keyed by component id, or by INTERACT_ID for tips routed to the "more" entry;
     * showEntranceTip caps each queue at 5 and drops anything beyond that.
     */
    private val mTipQueueMap = HashMap<Int, LinkedList<InteractTipData>>()

    /**
     * Reads mPlayCenterList when it runs, not when it is posted, so the banner reflects the latest
     * play-center data; onPlayCenterData posts it and onDestroy removes it.
     */
    private val mRun = Runnable { initBannerPlayCenter(mDataManager.mPlayCenterList) } //用于设置banner插件走马灯

    /**
     * Records which banner already has mBannerPageListener, so the listener is not added twice;
     * the weak reference keeps the view collectable.
     */
    private var mListenedBanner: WeakReference<Any>? = null

    private val mBannerPageListener = object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // initBannerPlayCenter starts at position 1 when there are two or more entries, so coming
        // back to position 0 ends the run and leaves the banner stopped on its original first
        // entry.
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                stopBanner()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Reset at each list request; onPlayCenterData measures its render delay from it.
     */
    private var mStartTime: Long = System.currentTimeMillis()
    private val mActivity: WeakReference<FragmentActivity> //activity
    private var mTemplateId: Int = 0 //模板ID
    private val mNetHelper: InteractNetHelper = InteractNetHelper(activity)
    /**
     * These three containers are created with the activity and this manager during construction.
     * onDestroy, onPause and onResume forward their lifecycle to them.
     */
    private val mOnTvContainer: OnTvContainer? = OnTvContainer(activity, this)
    private val mMotorcadeContainer: MotorcadeEntranceContainer? = MotorcadeEntranceContainer(activity, this)
    private val mLotteryContainer: LotteryEntry? = LotteryEntry(activity, this)

    /**
     * Ids already reported through reportPvActiveChannel in the extUuid overload of
     * createFastEntrance, so each id is reported once per manager.
     */
    private val mTitlePv = ArrayList<Int>() //上报去重

    fun getMInteractCallback(): IInteractCallback? {
        return mInteractCallback
    }

    abstract fun getTemplateId(): Int

    fun getMTemplateId(): Int {
        return mTemplateId
    }

    override fun onCreate() {
        super.onCreate()
        // Enables the @IASlot methods below; it must stay paired with the unregister in onDestroy,
        // or events keep reaching a destroyed manager.
        ArkUtils.register(this)
        val webview = mOption.mKiwiWeb.get()
        // A "fromOpenUrl" jump is sent to the action service as a URL; any other jump type opens
        // the URL in an H5 dialog with isPre false.
        webview?.setOnJumpListener { type, url, isEncode ->
            if (type != null && type == "fromOpenUrl") {
                // Nothing happens for an empty URL or once the context has been released.
                if (TextUtils.isEmpty(url) || mOption.mContext.get() == null) {
                    return@setOnJumpListener
                }
                var cleanUrl = url
                // Strips the fixed scheme-and-query prefix, so only the embedded action string
                // goes on to the action service.
                if (cleanUrl!!.startsWith("yykiwi://openurl?banneraction=")) {
                    cleanUrl = cleanUrl.replace("yykiwi://openurl?banneraction=", "")
                }
                L.info(TAG, "setOnJumpListener:{$cleanUrl}")
                // The decode only runs when the web view reports isEncode as false; otherwise the
                // string is forwarded as received.
                if (!isEncode) {
                    cleanUrl = UrlDecoder.decode(cleanUrl)
                    L.info(TAG, "setOnJumpListener_decode:{$cleanUrl}")
                }
                val fragmentActivity = mOption.mContext.get() as FragmentActivity?
                val hyAction = ServiceCenter.getInstance().getService(IHyActionService::class.java)
                // When the action service is not registered, the jump is dropped without a
                // message.
                if (hyAction != null) {
                    hyAction.jumpUrl(cleanUrl, "webView", fragmentActivity)
                }
            } else {
                showH5Fun(url, false)
            }
        }

        // Opens the advertisement URL stored by onGetAdvertisement as a pre-URL; if mPreUrl is
        // still null, showH5Fun receives null.
        mOption.mIvActivity.get()?.setOnClickListener {
            showH5Fun(mPreUrl, true)
            if (mClickVanish && mOption.mIvActivity.get() != null) {
                mOption.mIvActivity.get()?.visibility = View.GONE
            }
        }
        startLiveTime = System.currentTimeMillis()
    }

    /**
     * Teardown order matters: widget views are cleared before the data manager, and the receiver
     * is unregistered before the pending banner runnable is removed. Without the removal, mRun
     * could rebuild the banner after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mOnTvContainer?.destroy()
        mMotorcadeContainer?.onDestroy()
        mLotteryContainer?.destroyPresenter()
        val layout = mOption.mLiveInteractWidget.get() as LinearLayout?
        layout?.removeAllViews()

        mDataManager.onDestroy()

        ArkUtils.unregister(this)

        ArkValue.gMainHandler.removeCallbacks(mRun)
        stopBanner()
    }

    override fun onPause() {
        super.onPause()
        mOnTvContainer?.pause()
        mFastAisleManager.onPause()
    }

    /**
     * The motorcade callbacks are installed again on every resume; each setter replaces the
     * previous lambda, so repeated resumes do not stack handlers.
     */
    override fun onResume() {
        super.onResume()
        mLotteryContainer?.bindViews()
        mOnTvContainer?.resume()
        mFastAisleManager.onResume()
        if (mMotorcadeContainer != null) {
            initMotorcadeContainer()
        }
    }

    private fun initMotorcadeContainer() {
        // Shows the join dialog only while the activity is alive; the activity itself is looked up
        // again inside showMotorcadeJoinDialog.
        mMotorcadeContainer?.setShowJoinMotorcade { gather ->
            (mActivity.get() ?: return@setShowJoinMotorcade)
            showMotorcadeJoinDialog(gather)
        }
        // Without a motorcade id the ext opens with an empty argument map; with one it passes a
        // "motorcadeId" entry. The two calls are otherwise identical.
        mMotorcadeContainer?.setOpenMotorcadeExt { extWebEntryId, motorcadeId ->
            if (getMInteractCallback() == null) return@setOpenMotorcadeExt
            if (TextUtils.isEmpty(motorcadeId)) {
                getMInteractCallback()?.openGlobalHYExt(
                    mActivity.get()?.supportFragmentManager,
                    extWebEntryId,
                    HashMap(),
                    true,
                    false,
                    false,
                    true
                )
            } else {
                val otherArgs = HashMap<String, String>()
                MapUtils2.put(otherArgs, "motorcadeId", motorcadeId.toString())
                getMInteractCallback()?.openGlobalHYExt(
                    mActivity.get()?.supportFragmentManager,
                    extWebEntryId,
                    otherArgs,
                    true,
                    false,
                    false,
                    true
                )
            }
        }
        // Reports whether the motorcade ext component is enabled, and false when no interact
        // callback is set.
        mMotorcadeContainer?.setExtOpen {
            getMInteractCallback()?.isComponentEnabled(MotorcadeProperties.getMotorcadeExt().get()) ?: false
        }
    }

    /**
     * Null gather info or a released activity means no dialog. The dialog's own "open ext" action
     * always passes motorcadeId and uses openHYExt rather than openGlobalHYExt.
     */
    private fun showMotorcadeJoinDialog(gatherInfo: GatherInfo?) {
        if (gatherInfo == null) return
        val fragmentManager = mActivity.get()?.supportFragmentManager ?: return
        val joinDialog = MotorcadeJoinDialogFragment.getInstance(fragmentManager, gatherInfo) as MotorcadeJoinDialogFragment
        joinDialog.show(fragmentManager, "MotorcadeJoinDialogFragment")
        joinDialog.setOpenMotorcadeExt { extWebEntryId, motorcadeId ->
            if (getMInteractCallback() == null) return@setOpenMotorcadeExt
            val otherArgs = HashMap<String, String>()
            MapUtils2.put(otherArgs, "motorcadeId", motorcadeId.toString())
            val manager = mActivity.get()?.supportFragmentManager
            if (manager != null) {
                getMInteractCallback()?.openHYExt(extWebEntryId, manager, otherArgs)
            }
        }
    }

    /**
     * Hook called by the ActivityInfoEvent slot when the event has no usable helper URL; the base
     * class does nothing.
     */
    open fun onH5ActivityInfoEmpty() {}

    fun setMCallback(mCallback: WeakReference<T>) {
        this.mCallback = mCallback
    }

    fun setMTemplateId(mTemplateId: Int) {
        this.mTemplateId = mTemplateId
    }

    fun setMInteractCallback(mInteractCallback: IInteractCallback?) {
        this.mInteractCallback = mInteractCallback
    }

    fun setMActiveMore(mActiveMore: InteractItemContainer?) {
        this.mActiveMore = mActiveMore
    }

    fun getMCallback(): WeakReference<T> {
        return mCallback
    }

    fun getMOption(): AisleOption {
        return mOption
    }

    fun getMActiveMore(): InteractItemContainer? {
        return mActiveMore
    }

    fun getMDataManager(): CenterDataManager {
        return mDataManager
    }

    fun getMFastAisleManager(): FastAisleManager {
        return mFastAisleManager
    }

    /**
     * Runs after the property initializers above it, so those initializers cannot use mOption,
     * mFastAisleManager or mActivity.
     */
    init {
        mCallback = WeakReference(callback)
        mOption = option//bind mOption
        mFastAisleManager = FastAisleManager(option)
        mActivity = WeakReference(activity)
        mTemplateId = getTemplateId()
    }

    /**
     * Picks the dialog from the application context's current orientation; the landscape dialog
     * has no pre-URL mode, so isPre is only honored in portrait.
     */
    open fun showH5Fun(url: String?, isPre: Boolean) {
        val dm = ArkValue.gContext.resources.configuration.orientation
        if (dm == Configuration.ORIENTATION_LANDSCAPE) {
            showLandH5Fun(url)
        } else {
            showPortH5Fun(url, isPre)
        }
    }

    private fun stopBanner() {
        mOption.mBannerToolPlayCenter.get()?.isAutoLoop(false)
        mOption.mBannerToolPlayCenter.get()?.stop()
    }

    /**
     * Rebuilds the carousel data. The adapter's current first entry must be a String; otherwise
     * the method aborts. That entry is kept, and then the icon URL of each ComponentInfo whose
     * sExtContent JSON has needCarousel equal to 1 is appended. Example: first entry "a", with one
     * component at needCarousel 1 and one at 0, gives ["a", icon1].
     */
    private fun initBannerPlayCenter(playCenterList: ArrayList<BaseComponentInfo>) {
        val banner = mOption.mBannerToolPlayCenter.get()
        banner?.let {
            // The page listener is added once per banner, so repeated renders reuse it.
            if (mListenedBanner?.get() !== it) {
                it.addOnPageChangeListener(mBannerPageListener)
                mListenedBanner = WeakReference(it)
            }
            // No adapter, or an adapter with realCount 0, leaves the banner untouched.
            val bannerAdapter = it.adapter ?: return
            if (bannerAdapter.realCount > 0) {
                val items = bannerAdapter.getData(0) as? String ?: return
                val datas = ArrayList<Any>()
                CrashSafeListUtil.add(datas, items)
                for (info in playCenterList) {
                    var isNeedImg = true
                    // Entries that are not ComponentInfo, or have empty ext content, never join
                    // the carousel.
                    if (info is ComponentInfo) {
                        if (info.sExtContent == null || info.sExtContent!!.isEmpty()) {
                            continue
                        }
                        try {
                            val jsonObject = JSONObject(info.sExtContent!!)
                            if (jsonObject.has("needCarousel")) {
                                // Components whose JSON lacks the "needCarousel" key are skipped
                                // as well, not treated as 1.
                                isNeedImg = jsonObject.optInt("needCarousel", 0) == 1
                                if (isNeedImg) {
                                    CrashSafeListUtil.add(datas, info.sIconUrl)
                                }
                            }
                        } catch (e: Exception) {
                            // A malformed JSON string only skips that component; the loop goes on
                            // with the rest.
                            L.error(TAG, Log.getStackTraceString(e))
                        }

                    }
                }

                banner.isAutoLoop(true)
                bannerAdapter.setDatas(datas)
                bannerAdapter.notifyDataSetChanged()
                // With only the original entry (size 1), the banner starts at 0. Otherwise it
                // starts at 1, so the first component icon shows first and the page listener stops
                // the loop when it returns to 0.
                banner.setCurrentItem(if (datas.size < 2) 0 else 1,
                                      false)
                banner.start()
            }
        }
    }

    /**
     * Cool time in milliseconds, since callers compare it with currentTimeMillis differences and
     * use it as a post delay. The first ComponentInfo with this id and a "coolTime" key wins. A
     * JSON error in any entry ends the search and returns the 3000 ms default.
     */
    private fun getComponentCoolTime(comId: Int): Long {
        try {
            for (componentInfo in mDataManager.mPlayCenterList) {
                if (componentInfo is ComponentInfo && componentInfo.iComID == comId && !TextUtils.isEmpty(componentInfo.sExtContent)) {
                    val jsonObject = JSONObject(componentInfo.sExtContent!!)
                    if (jsonObject.has("coolTime")) {
                        return jsonObject.getLong("coolTime")
                    }
                }
            }
        } catch (e: Exception) {
            L.error(Log.getStackTraceString(e))
        }

        return COOL_TIME.toLong()
    }

    /**
     * Same lookup as getComponentCoolTime but for the "showTime" key, used as the delay before a
     * shown tip is hidden.
     */
    private fun getComponentShowTime(comId: Int): Long {
        try {
            for (componentInfo in mDataManager.mPlayCenterList) {
                if (componentInfo is ComponentInfo && componentInfo.iComID == comId && !TextUtils.isEmpty(componentInfo.sExtContent)) {
                    val jsonObject = JSONObject(componentInfo.sExtContent!!)
                    if (jsonObject.has("showTime")) {
                        return jsonObject.getLong("showTime")
                    }
                }
            }
        } catch (e: Exception) {
            L.error(Log.getStackTraceString(e))
        }

        return SHOW_TIME.toLong()
    }

    open fun initComponentIcon(data: ComponentInfo?) {
        mFastAisleManager.initComponentIcon(data)
    }

    /**
     * Any type-2 entry (the type onComponentClick treats as a network component) with bRedIcon and
     * a live red dot for its iRedId turns the red point on. The callback then always receives the
     * full play-center list for its tool button updates.
     */
    open fun initComponentPoint() {
        val callback = mCallback.get() ?: return
        var needShowRed = false
        for (componentInfo in mDataManager.mPlayCenterList) {
            if (componentInfo.getType() != 2) {
                continue
            }
            // The cast relies on every type-2 entry being a ComponentInfo; the loop stops at the
            // first match.
            if ((componentInfo as ComponentInfo).bRedIcon && RedIdUtils.hasRedDot(componentInfo.iRedId)) {
                needShowRed = true
                break
            }
        }
        callback.updateComponentPoint(needShowRed)

        callback.updateRlToolInteractive(mDataManager.mPlayCenterList)
        callback.updateToolBtnEnable(mDataManager.mPlayCenterList)
    }

    /**
     * 添加活动"显示更多"
     */
    private fun addActivityMore() {
        // Skips everything when the "more" item is already in the front section; creation and the
        // click listener therefore run only once per cached container.
        if (mOption.mLiveInteractWidget.get()?.containInFront(INTERACT_ID) == true) return
        val context = mOption.mContext.get() ?: return //context
        val widget = mOption.mLiveInteractWidget.get() ?: return//addView UI
        var mActiveMore = mActiveMore
        if (mActiveMore == null) {
            //UI
            mActiveMore = InteractItemContainer(mOption.mContext.get())
            // Uses RedDotData.INVALID_ID, so the "more" entry has no red dot of its own.
            mActiveMore.setRedDotId(RedDotData.INVALID_ID)
            //显示更多UI
            val iv = ImageView(mOption.mContext.get())
            iv.setImageResource(R.drawable.kiwi_ic_more)
            iv.setPadding(DensityUtil5.dp2px(10f), 0, DensityUtil5.dp2px(10f), 0)
            // Padding of 10 dp on each side around the "more" icon inside its item view.
            mActiveMore.addCustomItemView(iv, 60.0f, 24.0f)
            //点击事件
            mActiveMore.setEntranceClickListener(View.OnClickListener {
                // Clicks during the first 3000 ms after onCreate are ignored.
                if (System.currentTimeMillis() - startLiveTime < 3000) return@OnClickListener
                val fragmentActivity = mActivity.get() ?: return@OnClickListener
                val fragmentManager = fragmentActivity.supportFragmentManager
                // Opens the activity-center dialog with the list filtered by the data manager.
                showComponent(mDataManager.filterActivityCenterList(), fragmentManager)
            })
        }
        //add UI
        val interactItem = InteractItem(INTERACT_ID, mActiveMore)
        // Gets the lowest possible attribute, whereas component items get their running heavy as
        // the attribute.
        interactItem.setAttribute(Int.MIN_VALUE)
        // The field is only updated once the item has actually been added to the widget.
        if (!widget.containInFront(interactItem)) {
            this.mActiveMore = mActiveMore
            widget.addInteractItem(interactItem)
        }
        L.info(TAG, "addActivityMore 添加成功")
    }

    /**
     * 移除活动"显示更多"
     */
    private fun removeActivityMore() {
        // Only the widget item is removed; the cached container in mActiveMore stays for reuse.
        val widget = mOption.mLiveInteractWidget.get()
        if (widget != null) {
            widget.removeInteractItem(INTERACT_ID)
            L.info(TAG, "removeActivityMore 移除成功")
        }
    }

    /**
     * A null fragment manager makes this a no-op.
     */
    fun showComponent(componentList: ArrayList<BaseComponentInfo>?, fragmentManager: FragmentManager?) {
        if (fragmentManager == null) return
        val aCDF = ActiveCenterDialogFragment.getInstance(fragmentManager, componentList)
        aCDF.show(fragmentManager)
    }

    /**
     * 创建组件tips
     */
    override fun showEntranceTip(data: InteractTipData) {
        // Shows a tip on a component's own entrance when that entrance is in the widget's front
        // section. Otherwise, if the "more" entry is there, the tip goes to it. If neither exists,
        // the tip is dropped. A tip that arrives while another is visible, or within the cool time
        // of the last one, waits in a queue instead.
        val container = mOption.mLiveInteractWidget.get()
        if (container?.containInFront(data.id) == true) {
            val item = container.getInteractItem(data.id)
            item?.let {
                val ic = it.getMView() as? InteractItemContainer
                ic?.let { entrance ->
                    var queue = MapUtils2.get(mTipQueueMap, data.id, null)
                    // Each id gets its queue on first use and keeps it until the manager is gone.
                    if (null == queue) {
                        queue = LinkedList()
                        MapUtils2.put(mTipQueueMap, data.id, queue)
                    }
                    // Example with a 3000 ms cool time: a tip arriving 1000 ms after the previous
                    // one was shown is queued instead of shown.
                    if (entrance.isTipShowing || System.currentTimeMillis() - entrance.lastShowTipTime < getComponentCoolTime(data.id)) {//如果正在显示
                        // Queues hold at most 5 tips; a sixth one arriving while blocked is
                        // discarded.
                        if (queue.size < 5) {
                            CrashSafeListUtil.add(queue, data)
                        }
                    } else {//如果允许显示
                        data.showTime = getComponentShowTime(data.id)
                        entrance.showTip(data)
                        // The hide is scheduled after showTime, and hideEntranceTip then waits one
                        // cool time before taking the next queued tip.
                        runOnMainThreadDelay(Runnable { hideEntranceTip(data.id) },
                                             data.showTime)
                    }
                }
            }
        } else if (mActiveMore != null && container?.containInFront(INTERACT_ID) == true) {//活动入口
            // Tips routed to the "more" entry share the single queue keyed by INTERACT_ID,
            // whatever their own id.
            var queue = MapUtils2.get(mTipQueueMap, INTERACT_ID, null)
            if (null == queue) {
                queue = LinkedList()
                MapUtils2.put(mTipQueueMap, INTERACT_ID, queue)
            }
            val lastShowTipTime = mActiveMore?.lastShowTipTime ?: 0
            // lastShowTipTime falls back to 0 when the container is null, so the cool-time check
            // then always passes.
            if (mActiveMore?.isTipShowing == true || System.currentTimeMillis() - lastShowTipTime < getComponentCoolTime(INTERACT_ID)) {
                if (queue.size < 5) {
                    CrashSafeListUtil.add(queue, data)
                }
            } else {
                val activeId = data.id
                // Only tips whose id is a known activity are shown on the "more" entry.
                if (mDataManager.hasActivity(activeId)) {
                    data.showTime = getComponentShowTime(data.id)
                    mActiveMore?.showTip(data)
                    runOnMainThreadDelay(Runnable { hideEntranceTip(INTERACT_ID) },
                                         data.showTime)
                } else {
                    L.info(TAG, "showEntranceTip " + data.id + " is not in mActiveMore!")
                    // A tip for an unknown activity is discarded, and the next queued tip is tried
                    // at once through recursion; each call removes one item, so the recursion ends
                    // when the queue empties.
                    if (queue.size > 0) {
                        val tipData = SafeQueues.poll(queue) as InteractTipData
                        showEntranceTip(tipData)
                    }
                }
            }
        }

    }

    /**
     * 隐藏组件tips
     */
    open fun hideEntranceTip(id: Int) {
        // Hides the tip only if the item is in the widget, in front or back. The follow-up for the
        // queue is scheduled even when the item is not there.
        val container = mOption.mLiveInteractWidget.get() ?: return

        if (container.containInFront(id) || container.containInBack(id)) {//hide tip
            val item = container.getInteractItem(id)

            val ic = item?.getMView() as InteractItemContainer?
            ic?.let {
                it.hideTip()
            }
        }

        //delay show tip
        runOnMainThreadDelay(Runnable {
            // Takes one queued tip after a cool time and sends it back through showEntranceTip,
            // which keeps the chain going: show, hide after showTime, wait a cool time, next tip.
            val queue = MapUtils2.get(mTipQueueMap, id, null)
            if (null != queue) {
                if (queue.size > 0) {
                    val data = SafeQueues.poll(queue) as InteractTipData
                    showEntranceTip(data)
                }
            }
        }, getComponentCoolTime(id))
    }

    /**
     * 获取组件列表
     */
    open fun getComponentList(): ArrayList<BaseComponentInfo> {
        // Play-center list only; activity-center entries live in a separate list in the data
        // manager.
        return mDataManager.mPlayCenterList
    }

    /**
     * net请求组件列表（包含：玩法中心和活动中心）
     * 如果必要同时请求H5活动的信息
     */
    override fun getComponentDistribute(gameId: Long, isGame: Boolean, needH5Info: Boolean) {
        // toInt keeps only the low 32 bits of gameId. Both list requests are always sent; the H5
        // activity request is added only when asked for.
        getFunctionEntryList(gameId.toInt(), mTemplateId)
        if (needH5Info) {
            H5ActivityWupHelper.requestH5ActivityInfo()
        }
    }

    /**
     * Sends two independent requests and resets mStartTime first. The callbacks may arrive in
     * either order: the play-center result goes to onPlayCenterData and the activity-center result
     * to onActivityCenterData.
     */
    private fun getFunctionEntryList(gameId: Int, templateId: Int) {
        //start time
        mStartTime = System.currentTimeMillis()
        //function entry list
        mNetHelper.getFunctionEntryList(PLAY_CEHNTER, gameId, templateId, this,
                                        object : InteractNetHelper.IFunctionEntryCallback {
                                            override fun onFunctionEntryData(list: ArrayList<FunctionEntity>?) {
                                                onPlayCenterData(list)
                                            }
                                        })
        //acitvity center
        mNetHelper.getFunctionEntryList(ACTIVITY_CEHNTER, gameId, templateId, this,
                                        object : InteractNetHelper.IFunctionEntryCallback {
                                            override fun onFunctionEntryData(list: ArrayList<FunctionEntity>?) {
                                                onActivityCenterData(list)
                                            }
                                        })
    }

    /**
     * Returns false in the base class; subclasses may override it to filter component items.
     */
    open fun isFilterComponent(item : ComponentItem?) : Boolean{
        return false
    }

    /**
     * Updates the data manager first, even for an empty or null list, so its state matches the
     * latest response. Then the red points are refreshed, ids are bound and the banner render is
     * scheduled.
     */
    private fun onPlayCenterData(list: ArrayList<FunctionEntity>?) {
        if (mCallback.get() == null || getMInteractCallback() == null) {
            return
        }
        val playCenterList = mDataManager.onPlayCenterData(list)
        //empty
        if (list == null || list.isEmpty()) {//empty
            // An empty play-center result removes the "more" item from the widget and skips the
            // red point, binding and banner steps.
            val widget = mOption.mLiveInteractWidget.get()
            widget?.removeInteractItem(INTERACT_ID)
            return
        }
        //点
        initComponentPoint()

        //绑定activity id
        componentBindId(playCenterList)
        //delay render
        val nextDelayTime = System.currentTimeMillis() - mStartTime - 8500L
        // Makes the banner render no earlier than 8500 ms after the request started. Example: a
        // response after 2000 ms gives -6500, so the delay is 6500 ms; a response after 9000 ms
        // gives 500, so the delay is 0.
        val mDelayRenderTime = if (nextDelayTime < 0) (-nextDelayTime).coerceAtMost(8500L) else 0L
        // A post made earlier is not removed here, so a second response can schedule a second
        // rebuild.
        ArkValue.gMainHandler.postDelayed(mRun, mDelayRenderTime)
        //update red point
        MenuHelper.initMenuRedPoint(mOption.mRedDotView?.get(), mDataManager.mPlayCenterList, INTERACT_RED_DOT_ID)
    }

    /**
     * Same early returns as onPlayCenterData. An empty activity list is still stored in the data
     * manager but changes nothing on screen.
     */
    private fun onActivityCenterData(list: ArrayList<FunctionEntity>?) {
        if (mCallback.get() == null || getMInteractCallback() == null) {
            return
        }
        val activityCenterList = mDataManager.onActivityCenterData(list)
        //empty
        if (list == null || list.isEmpty()) {
            return
        }
        //绑定activity id
        componentBindId(activityCenterList)
        //update fast aisle
        val fastEntranceList = mDataManager.filterFastEntranceList(4)
        // The fast aisle gets the filtered entrance list. When that list has at least 4 entries,
        // the "more" entry is added; it is never removed here.
        mFastAisleManager.updateFastAisle(fastEntranceList)
        //快捷入口不少于4个时添加"更多"
        if (fastEntranceList.size >= 4) {
            addActivityMore()
        }
    }

    /**
     * net回的数据绑定组件ID
     */
    private fun componentBindId(componentList: ArrayList<BaseComponentInfo>) {
        //record mini app info
        val tmpMap = SparseArray<ExtLiveHeavyInfo>() //避免每次更新map，先记录在本地，再使用批量更新
        // Hands the whole list to the interact callback first. Then, for each ComponentInfo, the
        // ext-content flags pick the handling: on-TV and lottery entries get an entrance id and a
        // running heavy, while ext-live entries are left unchanged. Everything else gets its
        // running heavy parsed, and mini-app routes are also collected into a local map. That map
        // is merged into the data manager's heavy map in one pass at the end.
        if (getMInteractCallback() != null) {
            getMInteractCallback()!!.onComponentGet(componentList)
        }
        for (componentInfo in componentList) {
            if (componentInfo !is ComponentInfo) {
                continue
            }

            // Lottery entries are checked second, so an ext content matching both flags is treated
            // as on-TV.
            if (InteractNetHelper.specialFlagCompare(componentInfo.sExtContent,
                                                     "ON_TV") && mOnTvContainer != null) {
                //on tv 需要转换
                mOnTvContainer.setEntranceId(componentInfo.iComID)
                componentInfo.runningHeavy = InteractNetHelper.getRunningHeavy(componentInfo.sExtContent)
                continue
            } else if (InteractNetHelper.specialFlagCompare(componentInfo.sExtContent, "LOTTERY") && mOnTvContainer != null) {
                //幸运抽奖需要转换
                mLotteryContainer?.setEntranceId(componentInfo.iComID)
                componentInfo.runningHeavy = InteractNetHelper.getRunningHeavy(componentInfo.sExtContent)
                continue
            } else if (InteractNetHelper.specialFlagCompare(componentInfo.sExtContent,
                                                            "EXT_LIVE")) {
                //扩展直播
                continue
            }

            componentInfo.runningHeavy = InteractNetHelper.getRunningHeavy(componentInfo.sExtContent)

            //小程序特殊处理
            if (RouterHelper2.getRouteType(componentInfo.sUrl) == "MiniApp") {
                // A mini-app with no parsed running heavy gets CenterDataManager.RUNNING_HEAVY.
                if (componentInfo.runningHeavy == 0) {
                    componentInfo.runningHeavy = CenterDataManager.RUNNING_HEAVY
                }
                //小程序加入到扩展列表
                val uri = Uri.parse(componentInfo.sUrl)
                val extUuid = UriUtil2.getQueryParameter(uri, "extuuid", null)
                // A mini-app URL without an "extuuid" query parameter keeps its heavy but is left
                // out of the heavy map.
                if (TextUtils.isEmpty(extUuid)) continue

                val extLiveHeavyInfo = ExtLiveHeavyInfo()
                // The map key is the extUuid hash, the same id the extUuid overload of
                // createFastEntrance computes, so both paths refer to one entry.
                extLiveHeavyInfo.id = extUuid!!.hashCode()
                extLiveHeavyInfo.extUuid = extUuid
                extLiveHeavyInfo.runningHeavy = componentInfo.runningHeavy
                extLiveHeavyInfo.icon = componentInfo.sIconUrl
                tmpMap.put(extLiveHeavyInfo.id, extLiveHeavyInfo)
                componentInfo.sExtUuid = extUuid
            }


        }

        // Merging happens only when something was collected.
        if (mDataManager.mExtLiveHeavyInfoMap != null && tmpMap.size() > 0) {
            val size = tmpMap.size()
            for (i in 0 until size) {
                val id = tmpMap.keyAt(i)
                val value = tmpMap.get(id)
                //如果没有解析到runningHeavy，则使用默认值
                if (value.runningHeavy == 0) {
                    value.runningHeavy = CenterDataManager.RUNNING_HEAVY
                }

                val currValue = mDataManager.mExtLiveHeavyInfoMap[id]
                // An existing entry with the same key and extUuid only gets its running heavy
                // updated. A missing key, or a key whose entry belongs to a different extUuid that
                // happens to share the hash, gets replaced by the new info.
                if (mDataManager.mExtLiveHeavyInfoMap.indexOfKey(id) > -1 && currValue.extUuid == value.extUuid) {
                    //修改running heavy
                    currValue.runningHeavy = value.runningHeavy
                } else {
                    //添加map，或者更新map
                    mDataManager.mExtLiveHeavyInfoMap.put(id, tmpMap[id])
                }
            }
            // Clearing the temporary map has no effect outside this method, since the map is
            // local.
            tmpMap.clear()
        }
    }

    open fun onShowComponent(fragmentManager: FragmentManager) {
        // Reports the click before opening the activity-center dialog.
        StatReporter2.event("Click/Live2/RankingList/Interaction", "点击/直播间/互动")
        //显示组件
        showComponent(mDataManager.filterActivityCenterList(), fragmentManager)
    }

    /**
     * Finds the first type-2 component whose ext content carries the event's title flag. It
     * re-broadcasts that component as a ComponentInfoEvent with source "Interact", which
     * onComponentClick in this class also receives while registered. If nothing matches, nothing
     * is sent.
     */
    @IASlot(executorID = 1)
    fun onShowComponent(showComponentItem: LiveComponentEvent.ShowComponentEvent) {
        for (info in getComponentList()) {
            if (info.getType() != 2) {
                continue
            }
            val componentInfo = info as ComponentInfo
            if (InteractNetHelper.specialFlagCompare(componentInfo.sExtContent, showComponentItem.title)) {
                ArkUtils.send(LiveComponentEvent.ComponentInfoEvent(componentInfo, "Interact"))
                break
            }
        }
    }

    /**
     * isPre decides whether the URL is passed as a pre-URL or a regular URL. The dialog comes from
     * getInstance with the activity's fragment manager.
     */
    fun showPortH5Fun(url: String?, isPre: Boolean) {
        val fragmentActivity = mActivity.get() ?: return
        val fragmentManager = fragmentActivity.supportFragmentManager
        val h5 = PortH5FunDialogFragment.getInstance(fragmentManager)
        if (isPre) {
            h5.setPreUrl(url)
        } else {
            h5.setUrl(url)
        }
        h5.show(fragmentManager)
    }

    fun showLandH5Fun(url: String?) {
        val fragmentActivity = mActivity.get() ?: return
        val fragmentManager = fragmentActivity.supportFragmentManager
        val landH5Fragment = LandH5FunDialogFragment.getInstance(fragmentManager)
        landH5Fragment.setUrl(url)
        landH5Fragment.show(fragmentManager)
    }

    /**
     * Opens the play-center dialog with the whole play-center list, unfiltered.
     */
    open fun showPlayCenter() {
        val fragmentActivity = mActivity.get() ?: return
        val fragmentManager = fragmentActivity.supportFragmentManager
        val pcdf = PlayCenterDialogFragment.getInstance(fragmentManager, mDataManager.mPlayCenterList)
        pcdf.show(fragmentManager)
    }

    /**
     * Returns an entrance for a component id and, when the rules below allow, adds it to the
     * interact widget. If there is no widget, a detached entrance with null info is returned.
     */
    override fun createFastEntrance(id: Int, attr1: Int): IInteractFastEntrance {
        val container = mOption.mLiveInteractWidget.get()
        if (container == null) {
            L.info(TAG, "createFastEntrance but liveInteractWidget==null,id:$id")
            return mFastAisleManager.createFastEntrance(null)
        }
        val isHasActive = container.containInFront(id) || container.containInBack(id)
        // An id already present keeps its existing view when updateWeight returns the item.
        // Otherwise a new, unattached entrance is built from the component info. Either way it
        // takes the data manager's current running heavy.
        if (isHasActive) {// contain this component id
            val newRunningHeavy = mDataManager.getRunningHeavy(id)
            //reset weight and running heavy
            val tmpInteractItem = container.updateWeight(id, newRunningHeavy)
            val fastEntrance = if (tmpInteractItem != null) {
                tmpInteractItem.getMView() as IInteractFastEntrance //get exist
            } else {
                L.info(TAG, "createFastEntrance but interact==null,id:$id")
                val componentInfo = mDataManager.getComponentInfoById(id)
                mFastAisleManager.createFastEntrance(componentInfo)
            }
            fastEntrance.setRunningHeavy(newRunningHeavy)
            return fastEntrance
        } else {
            // Activity-center entries are searched first and mark the component as not from the
            // play center. An id found in neither list still counts as play center.
            var isPlayCenter = true
            var componentInfo: ComponentInfo? = null
            //从活动中心查找组件
            for (component in mDataManager.mActivityCenterList) {
                if (component !is ComponentInfo) {
                    continue
                }
                if (component.iComID == id) {
                    isPlayCenter = false
                    componentInfo = component
                    break
                }
            }
            //从玩法中心查找组件
            if (componentInfo == null) {
                for (component in mDataManager.mPlayCenterList) {
                    if (component is ComponentInfo && component.iComID == id) {
                        componentInfo = component
                        break
                    }
                }
            }
            //判断新建己有组件
            val fastEntrance = mFastAisleManager.createFastEntrance(componentInfo)
            // The "more" entry is only considered once the widget already has at least 3 items or
            // the fast aisle has at least 3 sub-components; below both thresholds, adding this
            // entrance never adds "more".
            var isNeedRemove = true
            var isAddMore = false
            //同时向互动组件添加子组件
            val interactItem = InteractItem(id, fastEntrance)
            if (container.frontSize() + container.backSize() < 3 && mFastAisleManager.getComSubsSize() < 3) {
                isNeedRemove = false
            }


            if (componentInfo != null) {
                val runningHeavy = mDataManager.getRunningHeavy(componentInfo)
                interactItem.setAttribute(runningHeavy)
                // Play-center components with a running heavy under 1000 are not placed in the
                // widget, but their entrance is still returned. Activity-center components are
                // always added.
                if (isPlayCenter && runningHeavy < 1000) {
                    L.info(TAG, "createFastEntrance is PlayCenter runningHeavy:$runningHeavy,not add")
                } else {
                    val title = componentInfo.sTitle
                    InteractReportHelper.reportPvActiveChannel(title)
                    container.addInteractItem(interactItem)
                    fastEntrance.setRunningHeavy(runningHeavy)
                    isAddMore = isNeedRemove
                }
            } else {
                val runningHeavy = mDataManager.getRunningHeavy(id)
                interactItem.setAttribute(runningHeavy)
                // An unknown id with heavy under 1000 is added only when attr1 is at least 1000,
                // and then attr1 becomes its weight. Example: heavy 0 and attr1 1500 gives an item
                // weighted 1500; attr1 0 gives no item.
                if (isPlayCenter && runningHeavy < 1000) {
                    if (attr1 < 1000) {
                        L.info(TAG, "createFastEntrance is null runningHeavy:$runningHeavy,not add")
                    } else {
                        L.info(TAG, "createFastEntrance is  attr1:$attr1,add")
                        interactItem.setAttribute(attr1)
                        fastEntrance.setRunningHeavy(attr1)
                        container.addInteractItem(interactItem)
                        isAddMore = isNeedRemove
                    }
                } else {
                    container.addInteractItem(interactItem)
                    fastEntrance.setRunningHeavy(runningHeavy)
                    isAddMore = isNeedRemove
                }
            }
            //判断是否添加"更多"
            if (isAddMore) {
                // Runs only when an item was actually added under the "more" condition above;
                // addActivityMore itself skips if "more" is already present.
                addActivityMore()
            }

            return fastEntrance
        }
    }

    /**
     * Removes the id from the data manager and recomputes the fast list, then decides the widget
     * state from that list. The "more" entry is shown when the recomputed list has at least 4
     * entries and removed otherwise, whether or not the id was in the widget.
     */
    override fun removeFastEntrance(id: Int) {
        L.info(TAG, "removeFastEntrance id = $id")
        val container = mOption.mLiveInteractWidget.get() ?: return
        mDataManager.removeFastEntrance(id)
        val fastEntranceList = mDataManager.filterFastEntranceList(4)
        if (container.containInFront(id) || container.containInBack(id)) {
            val componentHeavy = mDataManager.getComponentHeavy(id)
            var isNeedRemove = true
            // The item stays and only has its weight reset when the id still appears in the fast
            // list at a position other than the last. Example: with [A,B,C,D], B at index 1 stays,
            // while D at index 3 is removed.
            for (component in fastEntranceList) {
                if (component is ComponentInfo && id == component.iComID
                    && CrashSafeListUtil.indexOf(fastEntranceList, component) < fastEntranceList.size - 1) {
                    isNeedRemove = false
                    break
                }
            }
            if (!isNeedRemove) {
                mFastAisleManager.updateComSubs(id)
                L.info(TAG, "removeFastEntrance finish not isNeedRemove,updateWeight")
                container.updateWeight(id, componentHeavy)
            } else {
                // Removal refreshes the fast aisle with the recomputed list, so the next entry can
                // take the freed slot.
                L.info(TAG, "removeFastEntrance removeInteractItem $id")
                container.removeInteractItem(id)
                mFastAisleManager.updateComSubs(id)
                mFastAisleManager.updateFastAisle(fastEntranceList)
            }
        }
        if (fastEntranceList.size >= 4) {
            addActivityMore()
        } else {
            removeActivityMore()
        }
    }

    /**
     * A non-empty helper URL is loaded into the web view, made transparent and visible, and the
     * advertisement icon is hidden. The web view thus takes the icon's place; without a URL
     * nothing changes.
     */
    open fun onGetH5ActivityInfo(activityInfo: H5ActivityInfoRsp) {
        activityInfo.tHelperInfo?.let {
            if (!TextUtils.isEmpty(it.sUrl)) {
                StatReporter2.event("Click/Live2/Activity", "点击/直播间新版/活动挂件")
                val webview = mOption.mKiwiWeb.get()
                if (webview != null) {
                    webview.setBackgroundColor(0)//background alpha = 0
                    webview.visibility = View.VISIBLE
                    webview.setIsActivity(true)
                    webview.loadUrl(activityInfo.tHelperInfo.sUrl)
                }
                val ivActivity = mOption.mIvActivity.get()
                if (ivActivity != null) {
                    ivActivity.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Type 2 entries go to the action service unless a subclass filters them through
     * isFilterNetComponentClick. Type 1 entries set the interact state from the local component's
     * cmdId. Other types are only logged. A released activity, a missing info or either missing
     * callback ends the handling.
     */
    @IASlot(executorID = 1)
    open fun onComponentClick(showComponentItem: com.duowan.live.live.living.component.LiveComponentEvent.ComponentInfoEvent) {
        L.info(TAG, "onComponentClick from " + showComponentItem.source + "," + showComponentItem.info)
        val fragmentActivity = mActivity.get() ?: return
        val interactCallback = mInteractCallback
        if (showComponentItem.info == null || mCallback.get() == null || interactCallback == null) {
            L.info(TAG, "onComponentClick return")
            return
        }
        if (showComponentItem.info.getType() == 2) {
            L.info(TAG, "onComponentClick TYPE_NET_COMPONENT,from " + showComponentItem.source + "," + showComponentItem.info)
            val componentInfo = showComponentItem.info as? ComponentInfo ?: return
            if (isFilterNetComponentClick(componentInfo)) {
                return
            }
            val hyAction = ServiceCenter.getInstance().getService(IHyActionService::class.java)
            hyAction?.onComponentInfoClick(componentInfo, showComponentItem.source, fragmentActivity)
        } else if (showComponentItem.info.getType() == 1) {
            L.info(TAG, "onComponentClick TYPE_LOCAL_COMPONENT,from " + showComponentItem.source + "," + showComponentItem.info)
            val localComponentCallback = mInteractCallback
            localComponentCallback?.setInteractState((showComponentItem.info as LocalComponentInfo).cmdId)
        } else {
            L.info(TAG, "onComponentClick 未知！,from " + showComponentItem.source + "," + showComponentItem.info)
        }
    }

    /**
     * Runs the same two list requests as getComponentDistribute but never asks for H5 activity
     * info.
     */
    @IASlot
    fun onComponentDistribute(info: LiveComponentEvent.ComponentDistributeEvent) {
        getFunctionEntryList(info.gameId.toInt(), mTemplateId)
    }

    /**
     * Returns false in the base class; an override returning true stops a network component click
     * before it reaches the action service.
     */
    open fun isFilterNetComponentClick(componentInfo : ComponentInfo?) : Boolean{
        return false
    }

    /**
     * Refreshes the red points and tool state when the living dynamic fragment is dismissed.
     */
    @IASlot(executorID = 1)
    fun onLivingDynamicFragmentDismissed(livingDynamicFragmentDismissed: com.duowan.live.live.living.component.LiveComponentEvent.EmptyEvent?) {
        //刷新红点
        initComponentPoint()
    }

    /**
     * Only an advertisement with a logo URL changes anything: it stores the game URL and the
     * vanish flag, shows the icon and loads the logo. An empty logo leaves the icon in its earlier
     * state.
     */
    @IASlot(executorID = 1)
    fun onGetAdvertisement(result: AdvertisementCallback.AdvertisementResult?) {
        if (result?.advertisement == null) {
            return
        }
        val ga = result.advertisement
        val ivActivity = mOption.mIvActivity.get() ?: return
        if (!TextUtils.isEmpty(ga.sMobileGameLogoUrl)) {
            mPreUrl = ga.sGameUrl
            ivActivity.visibility = View.VISIBLE
            mClickVanish = ga.iClickVanish == 1
            ImageLoader2.loadImage(ivActivity.context, ivActivity, ga.sMobileGameLogoUrl)
        }
    }

    /**
     * Forwards the response only when the whole chain down to a non-empty helper URL exists; any
     * missing link is logged and sent to onH5ActivityInfoEmpty.
     */
    @IASlot(executorID = 1)
    fun onGetH5ActivityInfo(a: H5ActivityCallback.ActivityInfoEvent?) {
        var activityInfo: H5ActivityInfoRsp? = null
        if (a != null && a.activityInfo != null
            && a.activityInfo.tHelperInfo != null
            && !TextUtils.isEmpty(a.activityInfo.tHelperInfo.sUrl)) {
            activityInfo = a.activityInfo
        }
        if (activityInfo != null) {
            onGetH5ActivityInfo(activityInfo)
        } else {
            L.error(TAG, "getH5ActivityInfo == null || getH5ActivityInfo.resp == null")
            onH5ActivityInfoEmpty()
        }
    }

    /**
     * Entrance for an ext component. The id is the extUuid hash, so it matches the heavy-map key
     * from componentBindId. attr1 is 0, so an unknown low-heavy id is not placed in the widget.
     */
    override fun createFastEntrance(extUuid: String, icon: String, name: String): IInteractFastEntrance {
        val id = extUuid.hashCode()
        val adapter = createFastEntrance(id, 0)
        val heavy = adapter.getRunningHeavy()
        // When the entrance has no ComponentInfo, a fresh one is built from the arguments and the
        // returned heavy; either way it is marked as running.
        var componentInfo : BaseComponentInfo? = adapter.getComponentInfo()
        // 非ComponentInfo时新建
        if (componentInfo !is ComponentInfo) {
            componentInfo = ComponentInfo(id, extUuid, heavy, icon, name)
        }
        (componentInfo as ComponentInfo).stateData.value = StateData(true, ArkValue.gContext.getString(R.string.hyzs_running), 1)
        // Only a heavy strictly above 1000 joins the running ext list, so a heavy of exactly 1000
        // can be placed in the widget yet stay off this list.
        if (heavy > 1000) {
            val configList = mDataManager.mRunningExtComponentList
            // Duplicates are kept out of the list, and the page-view report is sent at most once
            // per id through mTitlePv.
            if (!CrashSafeListUtil.contains(configList, componentInfo)) {
                CrashSafeListUtil.add(configList, componentInfo)

                if (!CrashSafeListUtil.contains(mTitlePv, id)) {
                    CrashSafeListUtil.add(mTitlePv, id)
                    InteractReportHelper.reportPvActiveChannel(name)
                }
            }
        }
        return adapter
    }

    /**
     * Default cool time in milliseconds when a component's ext content has no "coolTime".
     */
    private val COOL_TIME = 3000

    /**
     * Default tip display time in milliseconds when a component's ext content has no "showTime".
     */
    private val SHOW_TIME = 3000

    companion object {

        const val TAG = "InteractManager"

        /** 显示更多互动组件ID    */
        const val INTERACT_ID = -1
        /**
         * Request keys that getFunctionEntryList passes to the net helper; each one has its own
         * result callback.
         */
        const val ACTIVITY_CEHNTER = "activity_center"
        const val PLAY_CEHNTER = "play_center"

        /**
         * Red dot id passed with the play-center list to MenuHelper.initMenuRedPoint after each
         * play-center update.
         */
        const val INTERACT_RED_DOT_ID = 306
    }
}
