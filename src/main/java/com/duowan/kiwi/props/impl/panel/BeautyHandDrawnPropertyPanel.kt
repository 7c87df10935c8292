/*
 * Lets the user pick a prop from a pager, paint copies of it onto a hand-drawn canvas, and send
 * the painting as a gift. onViewCreated registers the notifier event subscriber, and onDestroyView
 * unregisters it. initViews wires the canvas, the buttons and the pager, then calls showView and
 * updateProps. After each canvas change, onHandDrawn totals the painted items and stores the send
 * button's enabled state in its tag. A send click copies the canvas routes into currentRoutes and
 * passes them to onHandDrawnSendGiftPressedListener. When the send-success event arrives, those
 * routes are saved as JSON with a timestamp in Config, and the history button can reload them
 * while they are under 24 hours old.
 */
package com.duowan.kiwi.props.impl.panel

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.duowan.HUYA.ItemCount
import com.duowan.HUYA.ItemRoute
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.props.api.OnHandDrawnSendGiftPressedListener
import com.duowan.kiwi.props.api.PropItemFrame
import com.duowan.kiwi.props.api.bean.PropAnchors
import com.duowan.kiwi.props.api.bean.PropOpenParams
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.props.api.fragment.IPropertyFragment
import com.duowan.kiwi.props.api.fragment.api.IHeaderAction
import com.duowan.kiwi.props.api.fragment.api.IPropertyFragmentAction
import com.duowan.kiwi.props.api.view.HandDrawnDataWrapper
import com.duowan.kiwi.props.api.view.IGiftOptimizeView
import com.duowan.kiwi.props.api.view.IPropMoneyView
import com.duowan.kiwi.props.impl.impl.PropertyMoneyView
import com.duowan.kiwi.props.impl.view.PortraitPropertyPager
import com.duowan.kiwi.props.impl.view.PropertyDetailPanel
import com.duowan.kiwi.props.impl.view.handdrawn.AbsRecord
import com.duowan.kiwi.props.impl.view.handdrawn.JceRecordConverter
import com.duowan.kiwi.props.impl.view.handdrawn.OnHandDrawnListener
import com.duowan.kiwi.props.impl.view.handdrawn.PropertyHandDrawnView
import com.duowan.kiwi.ui.widget.CenterPaddingImageSpan
import com.duowan.yyprotocol.game.GameEnumConstant.GamePayRespCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.Config
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.ClickThrottle
import app.core.GameItemSendEvent
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.ThemeUtils

class BeautyHandDrawnPropertyPanel : IPropertyFragment() {

    /**
     * Set from outside. The send button only forwards data to this listener, so while it is null a
     * send click builds the data and sends nothing.
     */
    var onHandDrawnSendGiftPressedListener: OnHandDrawnSendGiftPressedListener? = null

    /**
     * 0 means nothing is selected. updateProps replaces 0, or an id missing from the loaded list,
     * with the first prop's id. The pager listener and updateProps write this field, and
     * setSelectPropId does not.
     */
    private var selectedId: Int = 0

    /**
     * Converts in both directions: canvas records to routes in handDrawnData, and stored routes
     * back to records in loadHandDrawnRoutes.
     */
    private val recordConverter = JceRecordConverter()

    /**
     * Snapshot of the routes taken on the last enabled send click. The success handler later
     * persists it. It keeps its value until the next click, even if that send fails.
     */
    private var currentRoutes: ArrayList<ItemRoute>? = null

    /**
     * Returns true only when the stored time is non-zero, no more than 24 hours old and the JSON
     * exists. In every other case it removes both keys together, so a stale time and stale JSON
     * never outlive each other. Example: saved at T and checked at T + 86,400,001 ms, the
     * difference exceeds 24*60*60*1000 = 86,400,000, so both keys are cleared; exactly 86,400,000
     * ms still counts as valid.
     */
    private fun checkHandDrawnRecord(): Boolean {
        val lastRecordTime = Config.getInstance(BaseApp.gContext).getLong(SP_KEY_RECORD_TIME, 0)
        val lastRecord = Config.getInstance(BaseApp.gContext).getString(SP_KEY_RECORD, null)
        return if (
            lastRecordTime == 0L || System.currentTimeMillis() - lastRecordTime > 24 * 60 * 60 *  1000 ||  lastRecord == null ) {
            // The log branches test the same conditions in the same order, so only the first
            // reason that matches is logged.
            if (lastRecordTime == 0L) {
                KLog.info(TAG, "checkHandDrawnRecord time 0")
            } else if (System.currentTimeMillis() - lastRecordTime > 24 * 60 * 60 *  1000) {
                KLog.info(TAG, "checkHandDrawnRecord exceed 24hour")
            } else if (lastRecord == null) {
                KLog.info(TAG, "checkHandDrawnRecord json is null")
            }
            // 取缓存值超过时间 先清除
            Config.getInstance(BaseApp.gContext).remove(SP_KEY_RECORD)
            Config.getInstance(BaseApp.gContext).remove(SP_KEY_RECORD_TIME)
            KLog.info(TAG, "last record time:$lastRecordTime , clear now!")
            false
        } else {
            true
        }
    }

    /**
     * 价格为整数时只展示整数部分
     */
    private fun formatPrice(price: Float): String {
        // price % 1 is the fractional part. Example: 12.0 prints "12" and 12.5 prints "12.5".
        return if (0f == price % 1) {
            price.toInt().toString()
        } else {
            price.toString()
        }
    }

    /**
     * Rebuilt from the canvas on every read, so it always reflects what is currently drawn. It is
     * null when the fragment has no view or the canvas is missing.
     */
    private val handDrawnData: HandDrawnDataWrapper?
        get() {
            var result: HandDrawnDataWrapper? = null
            view?.findViewById<PropertyHandDrawnView>(R.id.handdrawn_view)?.let { cardView ->
                val infos = cardView.getItemInfos()
                val iSize = cardView.getItemSize()
                val ids = recordConverter.fromRecord(cardView.getRecords())
                result = HandDrawnDataWrapper(ids, infos, iSize)
            }
            return result
        }

    /**
     * Each access creates a new empty PropAnchors, so separate calls never share one instance.
     */
    private val receiver: PropAnchors
        get() = PropAnchors()

    /**
     * Event-bus subscriber whose handlers run on the main thread. It is registered in
     * onViewCreated and unregistered in onDestroyView, so its handlers only touch a live view
     * hierarchy.
     */
    private val notifier = object: Any() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onPropLoadStart(event: PropsEvents.DownloadPropsListStart) {
            KLog.info(TAG, "[updatePropState] onPropLoadStart")
            // The pager is refreshed at download start only when there is something to download.
            if (event.downloadSize > 0) {
                updateProps()
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onPropsLoadFailed(event: PropsEvents.DownloadPropsListFailed?) {
            KLog.info(TAG, "[updatePropState] onPropsLoadFailed")
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onPropsLoadFinished(event: PropsEvents.DownloadPropsListSuccess?) {
            KLog.info(TAG, "[updatePropState] onPropsLoadFinished")
            // On success, prop counts are queried again and the pager is reloaded with the new
            // list.
            ServiceCenter2.getService(IPropsComponent::class.java).getPropsDownloadModule().queryPropsCount(receiver)
            updateProps()
        }

        // This overload takes the failed-download event, not the success event. It re-queries
        // counts but does not refresh the pager.
        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onPropsLoadFinished(event: PropsEvents.DownloadPropsListFailed?) {
            KLog.info(TAG, "[updatePropState] onPropsLoadFailed")
            ServiceCenter2.getService(IPropsComponent::class.java).getPropsDownloadModule().queryPropsCount(receiver)
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onSendHandDrawnPanelSelected(event: PropsEvents.SendHandDrawnPanelSelected) {
            // A selection made elsewhere is mirrored into the pager and the canvas. selectedId is
            // left unchanged.
            setSelectPropId(event.giftId)
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onUserSendItemFailure(event: PropsEvents.SendGameItemFailed) {
            // Reports only for fromType 11 combined with the not-enough-money response code.
            // gift_id holds the distinct ids currently on the canvas.
            if (event.fromType == 11 && event.arg0.payRespCode == GamePayRespCode.NotEnoughMoney) {
                val map = HashMap<String, String>()
                MapUtils.put(
                    map,
                    "auid",
                    ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
                        .toString()
                )
                MapUtils.put(map, "gift_id", reportGiftId)
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/paintnomoney/exposure", map)
            }
        }

        // Order matters: both reports read the canvas, through reportGiftId and
        // isBackgroundRecordEmpty, before clear() wipes it. saveHandDrawnRecord reads the
        // currentRoutes snapshot, not the canvas.
        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onUserSendItemSuccess(event: GameItemSendEvent) {
            // 送礼成功 清除当前涂鸦画面
            val map = HashMap<String, String>()
            MapUtils.put(
                map, "auid",
                ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
                    .toString()
            )
            MapUtils.put(map, "gift_id", reportGiftId)
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/newpaint/send", map)

            val cardView = view?.findViewById<PropertyHandDrawnView>(R.id.handdrawn_view)
            // A second event is sent, reusing the same map (auid and gift_id), when the canvas
            // still holds a background record such as one restored from history.
            if (cardView != null && !cardView.isBackgroundRecordEmpty() ){
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/oldpaint/send", map)
            }

            saveHandDrawnRecord()
            view?.findViewById<PropertyHandDrawnView>(R.id.handdrawn_view)?.clear()
            // The panel is hidden after every successful send, so the next opening starts from an
            // empty canvas.
            hideView(true)
        }
    }

    /**
     * Joins the distinct item ids on the canvas with commas, in first-seen order. Example: records
     * with items 5, 7, 5 give "5,7", because the HashSet rejects the second 5. With no canvas or
     * no records, the result is an empty string.
     */
    private val reportGiftId: String get() {
        val sbIds = StringBuilder()
        val cardView = view?.findViewById<PropertyHandDrawnView>(R.id.handdrawn_view)
        if (cardView != null) {
            val records = cardView.getRecords()
            if (records != null) {
                val set = HashSet<Int>()
                // 1.塞进hashset
                val recordsWithoutSepicalId = ArrayList<AbsRecord<*>>()
                for (perRecord in records) {
                    // HashSet.add returns false for an id it has already seen, so only the first
                    // record per id is kept.
                    if (set.add((perRecord.item as Number).toInt())) {
                        recordsWithoutSepicalId.add(perRecord)
                    }
                }
                // 2.拼接去重后的id
                for (temp in recordsWithoutSepicalId) {
                    sbIds.append((temp.item as Number).toInt())
                    sbIds.append(",")
                }
            }
        }
        // Removes the trailing comma left after the last id.
        if (sbIds.length > 0) {
            sbIds.deleteCharAt(sbIds.length - 1)
        }
        return sbIds.toString()
    }

    /**
     * Read again on every access. Mobile and FM rooms ask the props module for the true variant of
     * the props type; all other rooms ask for the false variant.
     */
    private val templateType: Int get() {
        val liveTemplateId = ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule()
        return if (ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isMobileLiveRoom
            || ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isFMLiveRoom) {
            liveTemplateId.getPropsType(true)
        } else {
            liveTemplateId.getPropsType(false)
        }
    }

    /**
     * Looked up on each call, so it returns null before the view exists or after it is destroyed.
     */
    override fun getPropMoneyView(): IPropMoneyView? {
        return view?.findViewById<PropertyMoneyView>(R.id.prop_portrait_money)
    }

    /**
     * Works through the fragment's own view rather than viewRoot. Steps run in this order: button
     * defaults, pager, canvas listener, click handlers, theme, showView, then the initial
     * selection from the arguments.
     */
    override fun initViews(viewRoot: View?) {

        // Undo and delete stay disabled until onHandDrawn reports at least one item.
        view?.findViewById<KiwiImageView>(R.id.undo)?.setEnabled(false)
        view?.findViewById<KiwiImageView>(R.id.delete)?.setEnabled(false)

        //初始化道具选集
        initPropsPager()

        // 涂鸦view初始化
        view?.findViewById<PropertyHandDrawnView>(R.id.handdrawn_view)?.onHandDrawnListener = (object :
            OnHandDrawnListener {
            // Receives the item counts currently on the canvas after each change. The guide group
            // is shown only while the canvas is empty.
            override fun onHandDrawn(items: Collection<ItemCount>) {
                val isEmpty = items.isEmpty()
                val visibility = isEmpty
                setGuideVisible(visibility)

                // 撤回和删除按钮的可用状态
                view?.findViewById<KiwiImageView>(R.id.undo)?.setEnabled(!isEmpty)
                view?.findViewById<KiwiImageView>(R.id.delete)?.setEnabled(!isEmpty)

                // An empty canvas shows the no-price hint and marks send as disabled through the
                // tag that the click handler reads.
                if (isEmpty) {
                    view?.findViewById<KiwiText>(R.id.hint2)?.text = getString(R.string.huya_handdrawn_noneprice)
                    // 禁用发送按钮
                    view?.findViewById<Button>(R.id.send)?.setBackgroundResource(R.drawable.hyprop_handdrawn_disable)
                    view?.findViewById<Button>(R.id.send)?.setTag(false)

                } else {
                    // Sums yb × count for each item whose prop the props module knows. Unknown
                    // prop ids count toward neither the price nor the piece count.
                    var totalPrice = 0f
                    var totalCount = 0
                    for (itemCount in items) {
                        val propsItem = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getProp(itemCount.iItemType)
                        if (propsItem != null) {
                            val yb = propsItem.yb
                            totalPrice += yb *itemCount.lItemCount
                            totalCount  += itemCount.lItemCount.toInt()
                        }
                    }
                    view?.findViewById<KiwiText>(R.id.hint2)?.let {
                        it.text = when {
                            // 数量是否小于10
                            totalCount < 10 -> {
                                // 禁用发送按钮
                                view?.findViewById<Button>(R.id.send)?.setBackgroundResource(R.drawable.hyprop_handdrawn_disable)
                                view?.findViewById<Button>(R.id.send)?.setTag(false)
                                getString(R.string.huya_handdrawn_noneprice)
                            }

                            else -> {
                                // 发送按钮可点击
                                view?.findViewById<Button>(R.id.send)?.setBackgroundResource(R.drawable.hyprop_handdrawn_enable)
                                view?.findViewById<Button>(R.id.send)?.setTag(true)
                                // Truncates the total to two decimals without rounding. Example:
                                // 12.345 becomes 1234.5, then 1234 after toInt, then 12.34, which
                                // prints "12.34"; a total of 12.0 prints "12".
                                val originPrice = totalPrice * 100
                                val total = (originPrice.toInt() * 0.01).toFloat()
                                val hint2 = getString(R.string.huya_handdrawn_price, totalCount, formatPrice(total))
                                // The four placeholder characters "icon" are appended after the
                                // text, and the image span covers exactly that range, from
                                // hint2.length to the end.
                                val ssb = SpannableStringBuilder(hint2).append("icon")
                                ssb.setSpan(
                                    CenterPaddingImageSpan(activity!!, R.drawable.yellow_bean_21_small, resources.getDimensionPixelSize(R.dimen.handdrawn_bean_icon_padding)),
                                    hint2.length,
                                    ssb.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                ssb
                            }
                        }

                    }
                }
            }

            // The canvas reports when it will accept no more drawing, and the user gets a toast.
            override fun onDrawLimit() {
                ToastUtil.showToastResId(R.string.props_hand_draw_reach_max_tip)
            }

            // The control bar is hidden while a stroke is in progress and shown again when drawing
            // stops.
            override fun onDrawStatusChange(drawing: Boolean) {
                setCtrlBarVisible(!drawing)
            }
        })

        // 查看历史记录按钮
        view?.findViewById<KiwiImageView>(R.id.history)?.setOnClickListener {
            // Restores the last saved painting, if one exists, onto the canvas.
            loadHandDrawnRoutes()
        }

        // 撤回按钮初始化
        view?.findViewById<KiwiImageView>(R.id.undo)?.setOnClickListener {

            // Whatever ids undo() returns are joined with commas. When it returns null or nothing,
            // gift_id is left out of the report rather than sent empty.
            val ids = view?.findViewById<PropertyHandDrawnView>(R.id.handdrawn_view)?.undo()
            val map = HashMap<String, String>()
            MapUtils.put(
                map, "auid",
                ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
                    .toString()
            )
            val sbIds = StringBuilder()
            if (ids != null) {
                for (temp in ids) {
                    sbIds.append(temp)
                    sbIds.append(",")
                }
            }
            if (sbIds.length > 0) {
                sbIds.deleteCharAt(sbIds.length - 1)
                MapUtils.put(map, "gift_id", sbIds.toString())
            }
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/paint/recall", map)
        }

        // 重置按钮初始化
        view?.findViewById<KiwiImageView>(R.id.delete)?.setOnClickListener {
            val map = HashMap<String, String>()
            MapUtils.put(
                map, "auid",
                ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
                    .toString()
            )
            // The report runs first, while the canvas still holds the records that reportGiftId
            // reads, and the canvas is cleared afterwards.
            MapUtils.put(map, "gift_id", reportGiftId)
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/paint/delete", map)
            view?.findViewById<PropertyHandDrawnView>(R.id.handdrawn_view)?.clear()
        }
        // 返回按钮初始化
        view?.findViewById<KiwiText>(R.id.back)?.setOnClickListener {
            val map = HashMap<String, String>()
            MapUtils.put(
                map, "auid",
                ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
                    .toString()
            )
            MapUtils.put(map, "gift_id", reportGiftId)
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/paint/quit", map)
            // The hand-drawn panel is hidden first. The normal gift panel opens only if the room
            // is live.
            hideView()
            showNormalGiftPanel()
        }
        // 用户余额按钮初始化
        view?.findViewById<PropertyMoneyView>(R.id.prop_portrait_money)?.setSilverBeanVisible(false)
        view?.findViewById<PropertyMoneyView>(R.id.prop_portrait_money)?.setTextColor(ContextCompat.getColor(activity!!, R.color.hyprop_handdrawn_yellow))
        view?.findViewById<PropertyMoneyView>(R.id.prop_portrait_money)?.setOnClickListener {
            // Taps that the interval throttle rejects are dropped before any login check.
            if (!interval.canClick()) return@setOnClickListener
            // The recharge view opens only when loginAlert returns true. The second argument is 6
            // for a first recharge and 1 otherwise.
            if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(it.context as Activity,R.string.huya_rnlogin_message_replace_M)){
                if (ServiceCenter2.getService(IChargeToolModule::class.java).isFirstRecharge) {
                    ServiceCenter2.getService(IExchangeModule::class.java).showRechargeView(activity, 6)
                } else {
                    ServiceCenter2.getService(IExchangeModule::class.java).showRechargeView(activity,1)
                }
            }
        }
        // 发送按钮默认初始化
        view?.findViewById<Button>(R.id.send)?.setBackgroundResource(R.drawable.hyprop_handdrawn_disable)
        view?.findViewById<Button>(R.id.send)?.setTag(false)
        view?.findViewById<Button>(R.id.send)?.setOnClickListener {
            // A tag that is not a Boolean becomes null, and is treated like false, which shows the
            // redraw toast.
            val isEnable = it.getTag() as? Boolean
            if (isEnable == true) {
                handDrawnData?.let { item ->
                    currentRoutes = ArrayList(item.routes)
                    if (currentRoutes?.isEmpty() == true) {
                        KLog.info(TAG, "btnSend click , currentRoutes is empty")
                    }
                    // Sends only if at least one of the four size values is non-zero. When all
                    // four are zero, it logs an error and sends nothing.
                    if (item.itemSize.iItemHeight != 0
                        || item.itemSize.iItemWidth != 0
                        || item.itemSize.iPicHeight != 0
                        || item.itemSize.iPicWidth != 0) {
                        onHandDrawnSendGiftPressedListener?.sendProps(receiver,ArrayList(item.infos), ArrayList(item.routes), item.itemSize)
                    } else {
                        KLog.error(TAG, "btnSend click fail item ")
                    }
                }

            } else {
                ToastUtil.showToastResId(R.string.props_hand_draw_redraw_tip)
            }
        }

        // 换肤
        if (ThemeUtils.isSkinThemeEnabled()) {
            view?.findViewById<View>(R.id.iv_yellow_light_gift)?.setBackgroundResource(R.drawable.yellow_light_5_1_day)
            view?.findViewById<View>(R.id.iv_yellow_light_black)?.setBackgroundResource(R.drawable.yellow_light_5_1_day)
            view?.findViewById<View>(R.id.iv_yellow_light_dark)?.setBackgroundResource(R.drawable.yellow_light_5_1_day)
        }


        // Runs before updateProps, so the history button state and the pager refresh happen before
        // the initial selection is applied.
        showView()

        // Arguments come from getInstance. A missing key makes getInt return 0, which updateProps
        // treats as no preselected gift.
        arguments?.let {
            updateProps(it.getInt(ARGS_KEY_GIFT_ID))
        }

    }

    /**
     * This panel has no header, optimize view or package tab, so these overrides do nothing or
     * return null.
     */
    override fun addHeaderListener(listener: IPropertyFragmentAction.IHeaderListener?) {}

    override fun getHeader(): IHeaderAction? {
        return null
    }

    override fun getOptimizeView(): IGiftOptimizeView? {
        return null
    }

    override fun selectTabPackage(params: PropOpenParams?) {
        KLog.warn(TAG, "ignore selectTabPackage implemented!")
    }

    override fun stopOptimizeAction() {}

    /**
     * Returns early if the pager is missing. Each item is a quarter of the short screen side wide,
     * which is the four-column layout that showPropsDetail assumes through pos % 4.
     */
    private fun initPropsPager() {
        val propsPager = view?.findViewById<PortraitPropertyPager>(R.id.prop_list_portrait)?:return
        val itemWidth = ArkValue.gShortSide / 4
        val itemHeight = resources.getDimensionPixelSize(R.dimen.faceu_item_menu_height)
        propsPager.setPropIconSize(itemWidth, itemHeight)
        propsPager.setDisplayMode(PropItemFrame.Style.HAND_DRAWN)
        propsPager.setOnItemSelectedListener(object : PortraitPropertyPager.OnItemSelectedListener {

            override fun canTouchMove(): Boolean {
                return true
            }

            // A long press opens the detail panel above the pressed item, using the same item
            // height.
            override fun onItemLongClicked(position: Int, itemType: Int, forceShowHyCoin:Boolean) {
                showPropsDetail(position, itemType, itemHeight,forceShowHyCoin)
            }

            // Updates the canvas prop and selectedId together, so updateProps keeps this choice
            // when the list reloads.
            override fun onItemSelected(itemType: Int) {
                KLog.info("selectedIdType:$itemType")
                // 通知涂鸦view设置当前的道具
                view?.findViewById<PropertyHandDrawnView>(R.id.handdrawn_view)?.propsId = itemType
                selectedId = itemType
            }

            // Clears the detail panel's data when the touch is cancelled.
            override fun onTouchCanceled() {
                view?.findViewById<PropertyDetailPanel>(R.id.props_detail)?.setData(null)
            }
        })
    }

    /**
     * Loads the saved routes JSON and shows it on the canvas without checking its age; the 24-hour
     * check happens only in updateHistoryBtn. When data is missing, empty or unconvertible,
     * updateHistoryBtn runs checkHandDrawnRecord, which can clear the store and disable the
     * button.
     */
    private fun loadHandDrawnRoutes() {
        KLog.info(TAG, "click loadHandDrawnRoutes")
        val json = Config.getInstance(BaseApp.gContext).getString(SP_KEY_RECORD, null)
        if (json == null) {
            KLog.info(TAG, "loadHandDrawnRoutes json is null")
            updateHistoryBtn("loadHandDrawnRoutes json is null")
            return
        }
        // The TypeToken supplies the generic list type, so Gson builds ItemRoute objects instead
        // of plain maps.
        val arrayList: ArrayList<ItemRoute> = Gson().fromJson(
            json,
            object : TypeToken<ArrayList<ItemRoute?>?>() {}.type
        )
        if (!arrayList.isEmpty()) {
            val records = recordConverter.toRecord(arrayList)
            if (records.isEmpty()) {
                KLog.info(TAG, "loadHandDrawnRoutes convert to record is null")
                updateHistoryBtn("loadHandDrawnRoutes convert to record is null")
            } else {
                view?.findViewById<PropertyHandDrawnView>(R.id.handdrawn_view)?.showRecords(records)
            }
        } else {
            KLog.info(TAG, "loadHandDrawnRoutes arraylist is null")
            updateHistoryBtn("loadHandDrawnRoutes arraylist is null")
        }

    }

    /**
     * Does nothing when no routes were snapshotted. Otherwise it overwrites any earlier record and
     * resets the timestamp that starts the 24-hour window.
     */
    private fun saveHandDrawnRecord() {
        KLog.info(TAG, "call saveHandDrawnRecord")
        if (currentRoutes.isNullOrEmpty()) {
            KLog.error(TAG, "saveHandDrawnRecord record is null")
            return
        }
        Config.getInstance(BaseApp.gContext).setString(SP_KEY_RECORD, Gson().toJson(currentRoutes))
        Config.getInstance(BaseApp.gContext).setLong(SP_KEY_RECORD_TIME, System.currentTimeMillis())
        KLog.info(TAG, "saveHandDrawnRecord success")
    }

    /**
     * GONE removes the control bar group from the layout instead of only hiding it.
     */
    private fun setCtrlBarVisible(visible: Boolean) {
        if (visible) {
            view?.findViewById<Group>(R.id.ctrl_bar_group)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<Group>(R.id.ctrl_bar_group)?.visibility = View.GONE
        }
    }

    /**
     * Called with true while the canvas is empty, so the guide overlays an empty canvas only.
     */
    private fun setGuideVisible(visible: Boolean) {
        if (visible) {
            view?.findViewById<Group>(R.id.guide_group)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<Group>(R.id.guide_group)?.visibility = View.GONE
        }
    }

    /**
     * Asks for the normal gift panel through an event, and only while the room is live.
     */
    private fun showNormalGiftPanel() {
        KLog.info(TAG, "showNormalGiftPanel")
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isLiving) {
            ArkUtils.send(PropsEvents.OpenPropertyPage(true))
        } else {
            KLog.info("Not living , cancel showNormalGiftPanel")
        }
    }

    /**
     * Fills the detail panel at once and positions it 50 ms later on the main thread, reading
     * detailPanel.width at that moment. Nothing happens if the prop is unknown or the panel is
     * missing.
     */
    private fun showPropsDetail(pos: Int, propId: Int, itemHeight: Int,forceShowHyCoin:Boolean) {
        val propsItem = ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule().getProp(propId)
        if (propsItem != null) {
            if (view?.findViewById<PropertyDetailPanel>(R.id.props_detail) != null) {
                // 强制展示价格标签
                view?.findViewById<PropertyDetailPanel>(R.id.props_detail)?.setForceShowHyCoin(forceShowHyCoin)
                view?.findViewById<PropertyDetailPanel>(R.id.props_detail)?.setData(propsItem)
                BaseApp.runOnMainThreadDelayed({
                    val screenWidth = ArkValue.gShortSide
                    val itemWidth = screenWidth / 4
                    // The column comes from the four-per-row layout set in initPropsPager. Column
                    // 0 pins the panel to the left edge, and column 3 pins it to the right edge.
                    val column = pos % 4
                    val detailPanel = view?.findViewById<PropertyDetailPanel>(R.id.props_detail)
                    var leftMargin = 0
                    // 横向限制条件
                    if (detailPanel != null) {
                        val lp = detailPanel.layoutParams as ConstraintLayout.LayoutParams
                        val padding = resources.getDimensionPixelSize(R.dimen.live_money_margin)
                        if (column == 0) {
                            // 视图最左侧
                            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            lp.rightToRight = ConstraintLayout.LayoutParams.UNSET
                            leftMargin = padding
                            lp.leftMargin = leftMargin
                            lp.rightMargin = 0
                        } else if (column == 3) {
                            // 视图最右侧
                            lp.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                            leftMargin = 0
                            lp.leftMargin = leftMargin
                            lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            lp.rightMargin = padding
                        } else {
                            // 中间部分才需要居中
                            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            lp.rightToRight = ConstraintLayout.LayoutParams.UNSET
                            // Centers the panel over its column and clamps it to the screen.
                            // Example: with screen 1080, item 270 and panel 400, column 1 gives
                            // 270 − 65 = 205. With panel 900, column 2 gives 540 − 315 = 225, and
                            // 225 + 900 exceeds 1080, so the margin becomes 1080 − 900 − padding.
                            // A margin of zero or less falls back to padding.
                            leftMargin = column * itemWidth - (detailPanel.width - itemWidth) / 2
                            leftMargin = if (leftMargin > 0) {
                                if (leftMargin + detailPanel.width > screenWidth) {
                                    screenWidth - detailPanel.width-padding
                                } else {
                                    leftMargin
                                }
                            } else {
                                padding
                            }
                            lp.leftMargin = leftMargin
                            lp.rightMargin = 0
                        }
                        detailPanel.layoutParams = lp
                        detailPanel.visibility = View.VISIBLE
                    }
                }, 50)
            }
        }
    }

    /**
     * Enables history only when a fresh record exists. As a side effect, checkHandDrawnRecord
     * deletes a stale record.
     */
    private fun updateHistoryBtn(from:String){
        KLog.info(TAG, "updateHistoryBtn from - $from")
        view?.findViewById<KiwiImageView>(R.id.history)?.setEnabled(checkHandDrawnRecord())
    }

    /**
     * Uses the first tab of the current template, or Int.MAX_VALUE when there is none, to fetch
     * the paint list; an empty list changes nothing. Example: with list ids [101, 102], giftId 102
     * selects 102, giftId 0 with selectedId 0 selects 101, and giftId 999 selects 101 because 999
     * is not in the list.
     */
    private fun updateProps(giftId: Int = 0) {
        view?.findViewById<PortraitPropertyPager>(R.id.prop_list_portrait)?.also { propsPager ->
            val templateType = templateType
            val liveTemplateId = ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule()
            val tab = ListUtils.get(liveTemplateId.getPropTabs(templateType), 0, null)
            val list = liveTemplateId.getPaintPropsList(tab?.id?:Int.MAX_VALUE, templateType)
            if (list.isNotEmpty()) {
                var valueGiftId = giftId
                if (valueGiftId != 0) {
                    selectedId = valueGiftId
                }
                valueGiftId = if (selectedId == 0 || list.find { it.id == selectedId } == null) {
                    ListUtils.get(list, 0, null)?.id?:0
                } else {
                    selectedId
                }
                selectedId = valueGiftId
                KLog.info(TAG, "selectedId:$valueGiftId")
                // Loads the props with the chosen id, then applies the same id to the pager
                // selection and the canvas.
                propsPager.setProps(list, valueGiftId, null, 0)
                setSelectPropId(selectedId)
            }

        }
    }

    /**
     * Public entry point used by the selection event. It moves the pager selection (as a Long) and
     * the canvas prop but does not write selectedId.
     */
    fun setSelectPropId(propId: Int) {
        view?.findViewById<PortraitPropertyPager>(R.id.prop_list_portrait)?.setSelection(propId.toLong())
        view?.findViewById<PropertyHandDrawnView>(R.id.handdrawn_view)?.propsId = propId
    }

    /**
     * The style argument is ignored, and both overloads run the same refresh.
     */
    override fun showView(style: PropItemFrame.Style?) {
        showView()
    }

    /**
     * Each show re-checks the history record's age and refreshes the pager after the base class
     * has shown the fragment.
     */
    override fun showView() {
        super.showView()
        updateHistoryBtn("showView")
        view?.findViewById<PortraitPropertyPager>(R.id.prop_list_portrait)?.notifyDataSetChanged()
    }

    /**
     * When visible, the normal gift panel is requested before the default back handling.
     */
    override fun onBackKeyPressed(): Boolean {
        if (isVisible) showNormalGiftPanel()
        return super.onBackKeyPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hyprop_fragment_handdrawn_property_portrait, container, false)
    }

    /**
     * Releases the canvas and stops event delivery, pairing with the register call in
     * onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view?.findViewById<PropertyHandDrawnView>(R.id.handdrawn_view)?.release()
        ArkUtils.unregister(notifier)
    }

    /**
     * Hiding clears the canvas, so an unsent drawing is lost; history restores only sent drawings.
     * Listeners are told the hand-drawn panel is closed.
     */
    override fun onFragmentHide(force: Boolean) {
        super.onFragmentHide(force)
        view?.findViewById<PropertyHandDrawnView>(R.id.handdrawn_view)?.clear()
        ArkUtils.send(PropsEvents.NoticeHandDrawnPanelShow(false))
    }

    /**
     * Announces that the hand-drawn panel is showing, mirroring the false notice sent in
     * onFragmentHide.
     */
    override fun onFragmentShow() {
        super.onFragmentShow()
        ArkUtils.send(PropsEvents.NoticeHandDrawnPanelShow(true))
    }

    /**
     * Clears detail data so the panel does not keep stale prop information while the fragment is
     * invisible.
     */
    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
        view?.findViewById<PropertyDetailPanel>(R.id.props_detail)?.setData(null)
    }

    /**
     * Detaches the balance view on pause, paired with onAttach in onResume.
     */
    override fun onPause() {
        super.onPause()
        view?.findViewById<PropertyMoneyView>(R.id.prop_portrait_money)?.let { moneyView ->
            moneyView.onDetach()
        }
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<PropertyMoneyView>(R.id.prop_portrait_money)?.let { moneyView ->
            moneyView.onAttach()
        }
    }

    /**
     * Registers only after the view exists, because the handlers look up views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ArkUtils.register(notifier)
    }

    companion object {

        const val ARGS_KEY_GIFT_ID = "giftId"

        const val TAG = "BeautyHandDrawnPropertyPanel"

        const val SP_KEY_RECORD_TIME = "HandDrawnRecordTime"
        const val SP_KEY_RECORD = "HandDrawnRecord"

        /**
         * Stores the gift id in the arguments that initViews reads through ARGS_KEY_GIFT_ID.
         */
        fun getInstance(giftId: Int): BeautyHandDrawnPropertyPanel {
            val fragment = BeautyHandDrawnPropertyPanel()
            fragment.arguments = Bundle().apply {
                putInt(ARGS_KEY_GIFT_ID, giftId)
            }
            return fragment
        }

    }

    /**
     * Throttle used by the balance view's click handler through canClick(). It is a property
     * initializer, so it is set during construction, before any click can occur.
     */
    private val interval = ClickThrottle(500L, 1)
}
