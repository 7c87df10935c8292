/*
 * Exposes revenue operations to React Native extension scripts: goods checks, a goods purchase
 * panel, open-coin exchange, balance, pre-pay and consume calls. Each call first requires extInfo
 * and canInvoke, then sends a request through IReactCommonWup on an io thread, handles the reply
 * on the main thread and settles the JS promise. Alongside, it keeps gift revenue statistics: a
 * session reports subtype 41 at start, a Timer shared by all instances reports 42 every five
 * seconds, and subtype 43 ends it. Panel lifecycle signals report 21 and 22 under a separate panel
 * serial, and every report reads serialNumber, serialPanelNumber, lastTime and popularity from
 * instance state.
 */
package com.dallevex.live.hyext.module

import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.CheckCanUseGoodsReq
import com.duowan.HUYA.CheckCanUseGoodsResp
import com.duowan.HUYA.CheckStreamerGoodsExpireReq
import com.duowan.HUYA.CheckStreamerGoodsExpireResp
import com.duowan.HUYA.ExtEventReportReq
import com.duowan.HUYA.ExtEventReportResp
import com.duowan.HUYA.GoodsBuyUrlReq
import com.duowan.HUYA.GoodsBuyUrlResp
import com.duowan.MidExtComm.ExtCommonRequest
import com.duowan.MidExtOpenCoinPay.GetExchangePanelUrlReq
import com.duowan.MidExtOpenCoinPay.GetExchangePanelUrlReqResp
import com.duowan.MidExtOpenCoinPay.PrePayOrder
import com.duowan.MidExtOpenCoinPay.PrePayOrderReq
import com.duowan.MidExtOpenCoinPay.PrePayOrderResp
import com.duowan.MidExtOpenCoinPay.QueryUserBalanceReq
import com.duowan.MidExtOpenCoinPay.QueryUserBalanceResp
import com.duowan.MidExtOpenCoinPay.RequestConsumeReq
import com.duowan.MidExtOpenCoinPay.RequestConsumeResp
import com.duowan.MidExtOpenCoinPay.Signature
import com.duowan.MidExtQuery.ExtMain
import com.duowan.auk.asignal.SignalCenter
import com.duowan.auk.signal.IASlot
import com.duowan.auk.util.L
import com.duowan.live.live.living.anchorinfo.event.AnchorInfoEvent
import com.duowan.live.webview.api.IWebCallback
import com.duowan.live.webview.api.IWebViewService
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.dallevex.component.login.api.LoginApi
import com.dallevex.hybrid.react.ReactLog
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.hyext.common.base.BaseHyExtModule
import com.dallevex.live.hyext.common.wup.IReactCommonWup
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.live.rn.api.IRNInfoProvider
import com.dallevex.mtp.hyns.NS
import com.rxjava.rxlife.RxLife

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.core.ChannelInfoCache
import app.core.ExtLifeEvent
import app.core.MapUtils2
import app.core.LiveConfigManager
import app.core.PromiseErrors.rejectUnsupportedOperation
import app.core.PromiseErrors.rejectWithCode
import app.core.PromiseErrors.rejectWithMessage
import app.core.PromiseErrors.rejectWithResult
import app.core.ReactHelper2.getStringOr
import app.core.ServiceCenter

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Random
import java.util.Timer
import java.util.TimerTask

/**
 * 移动端应该每5秒上报一次。
 * 具体为：当模块A开始时插入一条 eventSubType=41 的数据，当过5秒时上报 eventSubType=42 的数据，当模块A结束时上报 eventSubType=43 的数据，如果模块A未结束，每过5S上报一次 eventSubType=42的数据。
 */
class HYExtRevenue(reactContext: ReactApplicationContext, mReactInstanceManager: ReactInstanceManager?) : BaseHyExtModule(reactContext, mReactInstanceManager) {

    /**
     * Kept so showExtWebDialogFragment can reach the current activity and its fragment manager.
     */
    val mReactApplicationContext = reactContext
    /**
     * Epoch seconds, shared by gift sessions and panel lifecycle; reset at gift start and panel
     * open, and advanced on every interval computation.
     */
    private var lastTime:Long = 0
    /**
     * Last computed gap in seconds; startModuleGiftRevenueStat sends this stored value unchanged
     * instead of computing a fresh one.
     */
    private var timeInterval:Long = 0
    private var startGoodsUuid: String? = null//用于结束统计时，判断前后的商品id是否一致
    /**
     * Latest popularity from PopularityEvent signals, copied into every event report; stays 0
     * until the first signal arrives.
     */
    private var popularity = 0

    init {
        SignalCenter.register(this)
    }

    /**
     * Computes the seconds since lastTime, moves lastTime to now and writes the gap into the same
     * map it returns, so the caller's map is mutated. Example: lastTime 100 and now 105 give
     * time_interval "5" and lastTime 105.
     */
    private fun getTimeIntervalEventData(eventData: MutableMap<String, String>): Map<String, String> {
        timeInterval = System.currentTimeMillis() / 1000 - lastTime
        lastTime = System.currentTimeMillis() / 1000
        MapUtils2.put(eventData, "time_interval", "$timeInterval")
        return eventData
    }


    @ReactMethod
    fun checkStreamerGoodsExpire(data: ReadableMap?, promise: Promise?) {
        // Resolves {expire, hadBuy} for a goods id; a missing goodsUuid is sent as an empty
        // string.
        val extMain = extInfo
        if (extMain == null) {
            rejectUnsupportedOperation(promise)
            return
        }
        if (!canInvoke("hyExt.revenue.checkStreamerGoodsExpire", promise)) {
            return
        }
        val goodsUuid = getStringOr(data, "goodsUuid", "")
        val checkStreamerGoodsExpireReq = CheckStreamerGoodsExpireReq()
        checkStreamerGoodsExpireReq.tId = BaseApi.getUserId()
        checkStreamerGoodsExpireReq.extUuid = extMain.extUuid
        checkStreamerGoodsExpireReq.goodsUuid = goodsUuid
        // RxLife.as(this) binds the subscription to this module's lifecycle, and observeOn moves
        // the callbacks to the main thread before the promise is touched.
        NS.get(IReactCommonWup::class.java).checkStreamerGoodsExpire(checkStreamerGoodsExpireReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(object : WupObserver<CheckStreamerGoodsExpireResp>() {
                override fun onError(e: Throwable) {
                    ReactLog.error(TAG, "checkStreamerGoodsExpire->onError:%s ", e.message)
                    if (promise != null) {
                        promise.reject(e)
                    }
                }

                override fun onNext(resp: CheckStreamerGoodsExpireResp) {
                    if (promise != null) {
                        // A missing response or any non-zero res is rejected with the plain string
                        // "failed", without the server message.
                        if (resp.response == null || resp.response!!.res != 0) {
                            promise.reject("failed")
                            return
                        }
                        val map = Arguments.createMap()
                        map.putInt("expire", resp.expire)
                        map.putBoolean("hadBuy", resp.hadBuy)
                        promise.resolve(map)
                    }
                }
            })
    }

    @ReactMethod
    fun checkStreamerCanUseGoods(data: ReadableMap?, promise: Promise?) {
        // Checks whether the streamer may use a goods item; when not, it also opens the server's
        // detail page and still resolves with isCanUse false.
        val extMain = extInfo
        if (extMain == null) {
            rejectUnsupportedOperation(promise)
            return
        }
        if (!canInvoke("hyExt.revenue.checkStreamerCanUseGoods", promise)) {
            return
        }
        val goodsUuid = getStringOr(data, "goodsUuid", "")
        val extComponentTag = extType
        // This is the ExtComm variant of ExtCommonRequest, a different type from the MidExtComm
        // one built by getExtCommonRequest, and only componentTag is filled.
        val extCommonRequest = com.duowan.ExtComm.ExtCommonRequest()
        extCommonRequest.componentTag = extComponentTag
        val checkCanUseGoodsReq = CheckCanUseGoodsReq()
        checkCanUseGoodsReq.tId = BaseApi.getUserId()
        checkCanUseGoodsReq.extUuid = extMain.extUuid
        checkCanUseGoodsReq.goodsUuid = goodsUuid
        checkCanUseGoodsReq.request = extCommonRequest
        NS.get(IReactCommonWup::class.java).checkStreamerCanUseGoods(checkCanUseGoodsReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(object : WupObserver<CheckCanUseGoodsResp>() {
                override fun onError(e: Throwable) {
                    ReactLog.error(TAG, "checkStreamerCanUseGoods->onError:%s ", e.message)
                    if (promise != null) {
                        promise.reject(e)
                    }
                }

                override fun onNext(resp: CheckCanUseGoodsResp) {
                    if (promise != null) {
                        if (resp.response != null && resp.response!!.res == 0) {
                            // Example: checkStatus 1 equals CAN_USE and gives true; any other
                            // value gives false and opens checkDetailURL.
                            val isCanUse = resp.streamerCanUse!!.checkStatus == CAN_USE
                            if (!isCanUse) {
                                //弹出不可以跳转的webView
                                showExtWebDialogFragment(resp.streamerCanUse!!.checkDetailURL, promise, null)
                            }
                            val map = Arguments.createMap()
                            map.putBoolean("isCanUse", isCanUse)
                            promise.resolve(map)
                        } else {
                            // Passes the server res code and msg through to the script.
                            rejectWithResult(promise, "${resp.response!!.res}", resp.response!!.msg)
                        }
                    }
                }
            })
    }

    /*
    * 打点
    */
    @ReactMethod
    fun startModuleGiftRevenueStat(data: ReadableMap?, promise: Promise?) {
        // Starts a gift revenue session: it records the goods id, builds a new serial, reports
        // type 4 subtype 41, and on success giftRevenueStat starts the five-second heartbeat.
        val extMain = extInfo
        if (extMain == null) {
            rejectUnsupportedOperation(promise)
            return
        }
        if (!canInvoke("hyExt.revenue.startModuleGiftRevenueStat", promise)) {
            return
        }
        // A non-empty serialNumber means a session is still running, so a second start is rejected
        // with code 9007 until end or cancelTime clears it.
        if (!TextUtils.isEmpty(serialNumber)) {
            rejectWithResult(promise, "9007", "用户正在交互中")
            return
        }
        val goodsUuid = getStringOr(data, "goodsUuid", "")
        // A missing goodsUuid is stored as an empty string, so an end call that also omits it
        // still matches.
        startGoodsUuid = goodsUuid;
        val giftIds = getStringOr(data, "giftIds", "")
        val eventData = HashMap<String, String>()
        MapUtils2.put(eventData, "goodsUuid", goodsUuid)
        MapUtils2.put(eventData, "giftIds", giftIds) //礼物id列表
        val uuid = StringBuilder()
        val random = Random()
        // Eight random decimal digits make the serial differ between sessions started in the same
        // second.
        for (i in 0..7) {
            uuid.append(random.nextInt(10))
        }
        lastTime = System.currentTimeMillis() / 1000;
        // Example: extUuid "e1", lastTime 1000 and digits 04718263 give serial "e1100004718263".
        serialNumber = extMain.extUuid +   lastTime + uuid
        MapUtils2.put(eventData, "time_interval", "$timeInterval")
        // This map stays referenced by the heartbeat task, which keeps rewriting its time_interval
        // entry.
        giftRevenueStat(extMain, 4, 41, eventData, promise)
    }


    /**
     * Serial for the gift session; giftRevenueStat reads it for every non-panel report, and
     * cancelTime clears it.
     */
    private var serialNumber: String? = null
    /*
    * 打点
    */
    @ReactMethod
    fun endModuleGiftRevenueStat(data: ReadableMap?, promise: Promise?) {
        // Ends the gift session by reporting subtype 43; giftRevenueStat then cancels the
        // heartbeat and clears the session state once the report succeeds.
        val extMain = extInfo
        if (extMain == null) {
            rejectUnsupportedOperation(promise)
            return
        }
        if (!canInvoke("hyExt.revenue.endModuleGiftRevenueStat", promise)) {
            return
        }

        // Only proceeds while a session serial exists.
        if (TextUtils.isEmpty(serialNumber)) {
            return
        }
        // The id must equal the one recorded at start; a mismatch rejects and leaves the session
        // and heartbeat running.
        val goodsUuid = getStringOr(data, "goodsUuid", "")
        //结束模块和开始打点的商品id要保持一致
        if(goodsUuid != startGoodsUuid) {
            rejectWithMessage(promise, "结束统计的商品id要和开始统计的一致")
            return;
        }
        val eventData = HashMap<String, String>()
        MapUtils2.put(eventData, "goodsUuid", goodsUuid)
        // Updates lastTime, so the 43 report carries the seconds elapsed since the last heartbeat
        // or the start.
        val newData = getTimeIntervalEventData(eventData)
        giftRevenueStat(extMain, 4, 43, newData, promise)
    }

    /*
    * 请求模块打点
    */
    private fun giftRevenueStat(extMain: ExtMain?, eventType: Int, eventSubType: Int, eventData: Map<String, String>, promise: Promise?) {
        // Builds and sends one event report. Type 2 is tagged with the panel serial and every
        // other type with the gift serial, both read at call time. On success, subtype 41 starts
        // the heartbeat, and subtypes 43 and 22 stop it through cancelTime.
        if (extMain == null) {
            return
        }
        val eventReportReq = ExtEventReportReq()
        eventReportReq.tId = BaseApi.getUserId()
        eventReportReq.extUuid = extMain.extUuid
        eventReportReq.streamerUid = LoginApi.getUid()
        eventReportReq.eventType = eventType
        eventReportReq.eventSubType = eventSubType
        eventReportReq.eventData = eventData
        if (eventType == 2) {
            eventReportReq.serialNumber = serialPanelNumber
        } else {
            eventReportReq.serialNumber = serialNumber
        }
        eventReportReq.extVersion = extMain.extVersion
        eventReportReq.extVersionId = extMain.extVersionId
        eventReportReq.extVersionType = extMain.extVersionType
        // liveStatus is always sent as 1 here.
        eventReportReq.liveStatus = 1
        // The subscription count comes from ChannelInfoCache and popularity from the last
        // PopularityEvent; both are sampled when the report is built.
        eventReportReq.subscribe = ChannelInfoCache.subscribesCount.get()
        eventReportReq.popularity = popularity //  观众
        eventReportReq.gameId = LiveConfigManager.getInstance().liveId //当前直播間所属的游戲id
        NS.get(IReactCommonWup::class.java).extEventReport(eventReportReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).`as`(RxLife.`as`(this))
            .subscribe(object : WupObserver<ExtEventReportResp>() {
                override fun onError(e: Throwable) {
                    ReactLog.error(TAG, "giftRevenueStat->onError:%s ", e.message)
                    if (promise != null) {
                        promise.reject("failed")
                    }
                }

                override fun onNext(resp: ExtEventReportResp) {
                    // When no promise was given, as for panel lifecycle reports and so on, the
                    // reply is ignored entirely, including the timer handling below.
                    if (promise != null) {
                        if (resp.response == null || resp.response!!.res != 0) {
                            promise.reject("failed")
                            return
                        }
                        // Only a successful 41 starts the heartbeat, so a failed start report
                        // leaves the serial set but sends no 42 reports.
                        if (eventSubType == 41) {
                            if (mReportTimer == null) {
                                mReportTimer = Timer()
                            }
                            ReactLog.info(TAG, "mReportTimer start");
                            heartBeatReport(extMain, eventData, promise)
                        } else if (eventSubType == 43 || eventSubType == 22) {
                            cancelTime()
                        }
                        // Resolves with null for every successful subtype, including each 42
                        // heartbeat that carries the start call's promise.
                        promise.resolve(null)
                    }
                }
            })
    }

    // 每5秒上报一次心跳打点
    private fun heartBeatReport(extMain: ExtMain?, eventData: Map<String, String>, promise: Promise?) {
        // Schedules a repeating task on the shared Timer: the first run comes after 5000 ms, then
        // one every 5000 ms. Each run reports subtype 42 with the start call's map and promise.
        if (mReportTimer == null) {
            return
        }
        if (TextUtils.isEmpty(serialNumber)) {
            return
        }
        // TimerTask.run executes on the Timer's own thread, not the main thread, so
        // giftRevenueStat is entered from there.
        mReportTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (extMain == null) {
                    return
                }
                // When the serial has been cleared, the task cancels the timer itself instead of
                // reporting.
                if (TextUtils.isEmpty(serialNumber)) {
                    cancelTime()
                    return
                }
                // The cast holds because the map passed along from startModuleGiftRevenueStat is a
                // HashMap; each run overwrites its time_interval with the gap since the previous
                // report.
                val newEventData = getTimeIntervalEventData(eventData as MutableMap<String, String>)
                giftRevenueStat(extMain, 4, 42, newEventData, promise)
            }
        }, 5 * 1000.toLong(), 5 * 1000.toLong()
        )
    }

    /**
     * Cancels and drops the shared timer so no further 42 reports run. It also ends the gift
     * session by clearing the serial and start goods id, so a new start is accepted afterwards.
     */
    private fun cancelTime() {
        if (mReportTimer != null) {
            ReactLog.info(TAG, "mReportTimer cancel");
            mReportTimer?.cancel()
            mReportTimer = null
        }
        serialNumber = null
        startGoodsUuid = null
    }

    /**
     * The returned TAG is the name under which React Native registers this module.
     */
    override fun getName(): String {
        return TAG
    }

    /**
     * Serial for the panel lifecycle, built like the gift serial; it is non-empty only between an
     * open (state 1) and a quit (state 2 or 3).
     */
    private var serialPanelNumber: String? = null
    //-------生命周期统计
    @IASlot
    fun onHyExtLifeEvent(event: ExtLifeEvent) {
        // State 1 only opens a panel session when none is active, so a repeated open signal is
        // ignored.
        if (event.state == 1 && TextUtils.isEmpty(serialPanelNumber)) {
            val uuid = StringBuilder()
            val random = Random()
            for (i in 0..7) {
                uuid.append(random.nextInt(10))
            }
            // Resets the lastTime that the gift session also uses, so the next gift interval
            // counts from the panel open.
            lastTime = System.currentTimeMillis() / 1000;
            serialPanelNumber = event.extMain.extUuid + lastTime + uuid
            ReactLog.info(TAG, "EVENT_OPEN serialNumber %s serialPanelNumber %s ", serialNumber, serialPanelNumber);
            // Passing a null promise means giftRevenueStat's reply handling does nothing, so no
            // timer work follows panel reports.
            giftRevenueStat(event.extMain, 2, 21, HashMap(), null)
        } else if (event.state == 2 || event.state == 3) {
            if (TextUtils.isEmpty(serialPanelNumber)) {
                return
            }
            ReactLog.info(TAG, "EVENT_QUIT serialNumber %s serialPanelNumber %s ", serialNumber, serialPanelNumber);
            // Cancelled directly because the 22 report below has no promise and its reply handler
            // will not reach cancelTime; this also ends any running gift session.
            cancelTime();
            giftRevenueStat(event.extMain, 2, 22, HashMap(), null)
            // Cleared only after the report, because giftRevenueStat copies serialPanelNumber into
            // the request when it is called.
            serialPanelNumber = null;
        }
    }

    @IASlot(executorID = 1)
    fun onUserUpdate(userUpdateEvent: AnchorInfoEvent.PopularityEvent?) {
        // Keeps the last known value when the event is null.
        if (userUpdateEvent != null) {
            popularity = userUpdateEvent.popularity
        }
    }

    private fun showExtWebDialogFragment(url: String?, promise: Promise?, webCallback: IWebCallback?) {
        // Opens the URL in a web view dialog on the current activity; with no activity it rejects
        // with 9049, and with no IWebViewService nothing opens.
        val activity = mReactApplicationContext.currentActivity as FragmentActivity?
        if (activity == null || activity.supportFragmentManager == null) {
            rejectWithCode(promise, "9049", "打开外部链接失败")
            return
        }
        val webViewService = ServiceCenter.getInstance().getService(IWebViewService::class.java)
        if (webViewService != null) {
            webViewService.openWebViewDialog(activity.supportFragmentManager, url, webCallback, false)
        }
    }

    @ReactMethod
    fun popupGoodsBuyPanel(data: ReadableMap?, promise: Promise?) {
        // Fetches the purchase URL for a goods id, shows it in a web dialog and resolves with
        // null; no close callback is attached.
        val extMain = extInfo
        if (extMain == null) {
            rejectUnsupportedOperation(promise)
            return
        }
        if (!canInvoke("hyExt.revenue.popupGoodsBuyPanel", promise)) {
            return
        }
        val goodsUuid = getStringOr(data, "goodsUuid", "")
        val goodsBuyUrlReq = GoodsBuyUrlReq()
        goodsBuyUrlReq.tId = BaseApi.getUserId()
        goodsBuyUrlReq.extUuid = extMain.extUuid
        goodsBuyUrlReq.goodsUuid = goodsUuid
        NS.get(IReactCommonWup::class.java).getGoodsBuyUrl(goodsBuyUrlReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(object : WupObserver<GoodsBuyUrlResp>() {
                override fun onError(e: Throwable) {
                    ReactLog.error(TAG, "popupGoodsBuyPanel->onError:%s ", e.message)
                    if (promise != null) {
                        promise.reject(e)
                    }
                }

                override fun onNext(resp: GoodsBuyUrlResp) {
                    if (promise != null) {
                        if (resp.response == null || resp.response!!.res != 0) {
                            promise.reject("failed")
                            return
                        }
                        showExtWebDialogFragment(resp.goodsBuyUrl, promise, null)
                        promise.resolve(null)
                    }
                }
            })
    }

    //-------Open Coin Pay
    @ReactMethod
    fun popupOpenCoinExchangePanel(data: ReadableMap?, promise: Promise?) {
        // Fetches the open-coin exchange page URL; on success it resolves an empty map and opens
        // the page with a callback that reports its closing as an "exchange" event.
        val extMain = extInfo
        if (extMain == null) {
            rejectUnsupportedOperation(promise)
            return
        }
        if (!canInvoke("hyExt.revenue.popupOpenCoinExchangePanel", promise)) {
            return
        }
        val jceReq = GetExchangePanelUrlReq()
        val userId = BaseApi.getApi(IRNInfoProvider::class.java).midExtCommUserId
        jceReq.tId = userId
        jceReq.request = getExtCommonRequest()
        // pid is filled only when a user id is available; tId is assigned either way.
        if (userId != null) {
            jceReq.pid = userId.lUid
        }
        jceReq.extUuid = extMain.extUuid
        jceReq.appId = extMain.authorAppId
        ReactLog.debug(TAG, "popupOpenCoinExchangePanel..")
        NS.get(IReactCommonWup::class.java).getExchangePanelUrl(jceReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(object : WupObserver<GetExchangePanelUrlReqResp>() {
                override fun onError(e: Throwable) {
                    ReactLog.error(TAG, "getExchangePanelUrl->onError:%s ", Log.getStackTraceString(e))
                    if (promise != null) {
                        promise.reject(e)
                    }
                }

                override fun onNext(resp: GetExchangePanelUrlReqResp) {
                    // A null response leaves the promise unsettled.
                    if (promise != null && resp.response != null) {
                        val h5Info = resp.addressInfo
                        val url = h5Info?.url ?: null
                        // Success needs both res 0 and a non-empty URL; a missing addressInfo
                        // counts as failure.
                        val result = resp.response?.res == 0 && !url.isNullOrEmpty()
                        if (result) {
                            ReactLog.debug(TAG, "getExchangePanelUrl url:$url")
                            // The promise is settled before the dialog opens, so later closing is
                            // reported only through the openCoinPanelClosed event.
                            promise.resolve(Arguments.createMap())
                            showExtWebDialogFragment(url, promise, SimpleWebCallback("exchange", this@HYExtRevenue))
                        } else {
                            rejectWithResult(promise, "${resp.response?.res}", resp.response?.msg)
                        }
                    }
                }
            })
    }

    @ReactMethod
    fun queryUserOpenCoinBalance(data: ReadableMap?, promise: Promise?) {
        // Queries the user's open-coin balance and resolves {balance} with the server's string
        // value.
        val extMain = extInfo
        if (extMain == null) {
            rejectUnsupportedOperation(promise)
            return
        }
        if (!canInvoke("hyExt.revenue.queryUserOpenCoinBalance", promise)) {
            return
        }
        L.info(TAG, "queryUserOpenCoinBalance")
        val jceReq = QueryUserBalanceReq()
        val userId = BaseApi.getApi(IRNInfoProvider::class.java).midExtCommUserId
        if (userId != null) {
            jceReq.tId = userId
            jceReq.pid = userId.lUid
        }
        jceReq.extUuid = extMain.extUuid
        jceReq.appId = extMain.authorAppId
        jceReq.request = getExtCommonRequest()
        NS.get(IReactCommonWup::class.java).queryUserBalance(jceReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(object : WupObserver<QueryUserBalanceResp>() {
                override fun onError(e: Throwable) {
                    ReactLog.error(TAG, "queryUserOpenCoinBalance->onError:%s ", Log.getStackTraceString(e))
                    if (promise != null) {
                        promise.reject(e)
                    }
                }

                override fun onNext(resp: QueryUserBalanceResp) {
                    L.debug(TAG, "prePayOrder response:$resp")
                    if (promise != null) {
                        if (resp.response != null && resp.response?.res == 0) {
                            val map = Arguments.createMap()
                            map.putString("balance", resp.useableBalance)
                            promise.resolve(map)
                            return
                        }
                    }
                    // Reached for a missing response, a non-zero res or a null promise; the
                    // null-safe calls turn a missing response into code "null".
                    rejectWithResult(promise, "${resp.response?.res}", resp.response?.msg)
                }
            })
    }

    @ReactMethod
    fun prePayOrder(data: ReadableMap, promise: Promise?) {
        // Sends a pre-pay order built from the script's signature and order fields, and resolves
        // the server's order info.
        val extMain = extInfo
        if (extMain == null) {
            rejectUnsupportedOperation(promise)
            return
        }
        if (!canInvoke("hyExt.revenue.prePayOrder", promise)) {
            return
        }
        L.debug(TAG, "prePayOrder:$data")
        val jceReq = PrePayOrderReq()
        val userId = BaseApi.getApi(IRNInfoProvider::class.java).midExtCommUserId
        if (userId != null) {
            jceReq.tId = userId
            jceReq.pid = userId.lUid
        }
        jceReq.extUuid = extMain.extUuid
        jceReq.appId = extMain.authorAppId
        val signature = Signature()
        signature.signType = data.getString("signType")
        signature.signStr = data.getString("signStr")
        signature.nonce = data.getString("nonce")
        signature.timeStamp = data.getString("timeStamp")
        jceReq.signature = signature
        val prePayOrder = PrePayOrder()
        prePayOrder.outerPurchaseOrderId = data.getString("outerPurchaseOrderId")
        prePayOrder.totalFee = data.getString("totalFee")
        prePayOrder.price = data.getString("price")
        // quantity is read as an int, while fee and price are passed as strings.
        prePayOrder.quantity = data.getInt("quantity")
        prePayOrder.productId = data.getString("productId")
        prePayOrder.productName = data.getString("productName")
        prePayOrder.productDetail = data.getString("productDetail")
        jceReq.prePayOrder = prePayOrder
        jceReq.request = getExtCommonRequest()
        L.debug(TAG, "PrePayOrderReq:$jceReq")
        NS.get(IReactCommonWup::class.java).prePayOrder(jceReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(object : WupObserver<PrePayOrderResp>() {
                override fun onError(e: Throwable) {
                    ReactLog.error(TAG, "getExchangePanelUrl->onError:%s ", Log.getStackTraceString(e))
                    if (promise != null) {
                        promise.reject(e)
                    }
                }

                override fun onNext(resp: PrePayOrderResp) {
                    if (promise != null && resp.response != null) {
                        L.info(TAG, "prePayOrder response res:${resp.response?.res}")
                        val result = resp.prePayOrderInfoResp
                        // Resolution depends only on prePayOrderInfoResp being present, not on
                        // res; the script gets the inner code and msg to judge the result.
                        if (result != null) {
                            val map = Arguments.createMap()
                            map.putString("code", result.code)
                            map.putString("msg", result.msg)
                            map.putString("purchaseOrderId", result.purchaseOrderId)
                            map.putString("preOrderNonce", result.preOrderNonce)
                            promise.resolve(map)
                        } else {
                            rejectWithResult(promise, "${resp.response?.res}", resp.response?.msg)
                        }
                    }
                }
            })
    }

    @ReactMethod
    fun requestOpenCoinConsume(data: ReadableMap, promise: Promise?) {
        // Requests consumption of a pre-paid order by its purchaseOrderId and preOrderNonce; on
        // success it opens the returned page with a "consume" close callback.
        val extMain = extInfo
        if (extMain == null) {
            rejectUnsupportedOperation(promise)
            return
        }
        if (!canInvoke("hyExt.revenue.requestOpenCoinConsume", promise)) {
            return
        }
        L.info(TAG, "requestOpenCoinConsume")
        val jceReq = RequestConsumeReq()
        val userId = BaseApi.getApi(IRNInfoProvider::class.java).midExtCommUserId
        if (userId != null) {
            jceReq.tId = userId
            jceReq.pid = userId.lUid
        }
        jceReq.request = getExtCommonRequest()
        jceReq.appId = extMain.authorAppId
        jceReq.extUuid = extMain.extUuid
        jceReq.purchaseOrderId = data.getString("purchaseOrderId")
        jceReq.preOrderNonce = data.getString("preOrderNonce")
        NS.get(IReactCommonWup::class.java).requestConsume(jceReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(object : WupObserver<RequestConsumeResp>() {
                override fun onError(e: Throwable) {
                    ReactLog.error(TAG, "requestOpenCoinConsume->onError:%s ", Log.getStackTraceString(e))
                    if (promise != null) {
                        promise.reject(e)
                    }
                }

                override fun onNext(resp: RequestConsumeResp) {
                    L.debug(TAG, "requestOpenCoinConsume response:$resp")
                    if (promise != null && resp.response != null) {
                        val h5Info = resp.addressInfo
                        val url = h5Info?.url ?: null
                        // Same success rule as the exchange panel: res 0 plus a non-empty URL.
                        val result = resp.response?.res == 0 && !url.isNullOrEmpty()
                        if (result) {
                            promise.resolve(Arguments.createMap())
                            showExtWebDialogFragment(url, promise, SimpleWebCallback("consume", this@HYExtRevenue))
                        } else {
                            rejectWithResult(promise, "${resp.response?.res}", resp.response?.msg)
                        }
                    }
                }
            })
    }

    /**
     * Builds the common request header for open-coin calls: it takes componentTag from extType and
     * sets the fixed host id. When extInfo is present, it also sets extVersionTag as five parts
     * joined with "&".
     */
    private fun getExtCommonRequest(): ExtCommonRequest {
        val request = ExtCommonRequest()
        request.componentTag = extType
        request.sHostId = "huyaext"
        extInfo?.let {
            // Example: extUuid "u1", versionType 2, versionId 77 and version "1.0.3" give
            // "u1&0&2&77&1.0.3"; the second part is always "0".
            request.extVersionTag = it.extUuid + "&" + "0" + "&" + it.extVersionType +
                    "&" + it.extVersionDetail!!.extVersionId + "&" + it.extVersion
        }
        return request
    }


    /**
     * Turns web dialog close states into an openCoinPanelClosed event carrying which panel
     * (openType) closed and how.
     */
    class SimpleWebCallback(val openType: String, hyExtModule: BaseHyExtModule?) : IWebCallback {

        /**
         * Held weakly, so an open dialog does not keep the module reachable; when it has been
         * collected, the event is dropped.
         */
        val mWeak: WeakReference<BaseHyExtModule?> = WeakReference<BaseHyExtModule?>(hyExtModule)

        private fun openCoinPanelClosed(openType: String, closeType: String?) {
            val data = Arguments.createMap()
            data.putString("openType", openType)
            data.putString("closeType", closeType)
            val bridge = mWeak.get()
            bridge?.dispatchEvent("openCoinPanelClosed", data)
        }

        override fun onWebCallback(state: Int) {
            // Only states 1, 2 and 3 map to a close type; any other state sends no event.
            val closeType = when (state) {
                1 -> "activeClose"
                2 -> "endProcess"
                3 -> "systemClose"
                else -> null
            }
            if (closeType != null) {
                L.info(TAG, "onWebCallback " + openType + ",closeType " + closeType);
                openCoinPanelClosed(openType, closeType)
            }
        }
    }


    companion object {
        const val TAG = "HYExtRevenue"
        const val CAN_USE = 1
        /**
         * Lives in the companion object, so one timer is shared by all instances, and cancelTime
         * from any instance stops it for all.
         */
        private var mReportTimer: Timer? = null // 主播上报心跳打点。
    }


}
