/*
 * Answers every ad-module request without doing any ad work; the class is registered through the
 * @Service annotation and extends AbsMockXService. It keeps no state, so calls may come in any
 * order and any number of times. Each override writes one info line under the shared tag, then
 * returns null, false or an empty string where a value is needed. Callbacks and listeners passed
 * in are never invoked, so a flow that waits for ad data, a click result or a helper object gets
 * no reply.
 */
package com.duowan.kiwi.ad.api

import android.app.Application
import android.graphics.Point
import android.view.View
import android.widget.TextView
import cn.com.mma.mobile.tracking.viewability.origin.CallBack
import com.duowan.AdTimeServer.QuerySlotByPresenterReq
import com.duowan.AdTimeServer.SlotData
import com.duowan.HUYA.ADImp
import com.duowan.HUYA.AdInfo
import com.duowan.HUYA.Content
import com.duowan.HUYA.Presenter
import com.duowan.HUYA.SlotAd
import com.duowan.ark.util.KLog
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.ui.ViewClickProxy
import com.dallevex.adbusiness.IHyAdCallBack
import com.dallevex.adbusiness.constant.AdType
import com.dallevex.adbusiness.toolbox.AdConfig
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service
import ryxq.AdClickParams
import ryxq.AdVideoPlayParams

/**
 * Mock [IHyAdModule] that only logs each call and returns empty results.
 */
@Service
class HyAdMockModule : AbsMockXService(), IHyAdModule {

    /**
     * Returns null for any adInfo and env, so callers must handle a missing helper before using
     * it.
     */
    override fun createHyAdVideoReportHelper(adInfo: AdInfo?, env: Map<String, String>?): IHyAdVideoReportHelper? {
        KLog.info(TAG, "reportAdPlayNSeconds")
        return null
    }

    override fun init(application: Application?, appName: String?) {
        KLog.info(TAG, "init")
    }

    override fun setAppDownloadInfoDelegate(appDownloadInfoDelegate: IHyAdModule.IAppDownloadInfoDelegate?) {
        KLog.info(TAG, "setAppDownloadInfoDelegate")
    }

    override fun closeAd(adConfig: String?) {
        KLog.info(TAG, "closeAd")
    }


    override fun tryRegisterReceiver() {
        KLog.info(TAG, "tryRegisterReceiver")
    }

    override fun reportAdClickJust(adInfo: AdInfo?, adConfig: String?, env: Map<String, String>?) {
        KLog.info(TAG, "reportAdClickJust")
    }

    /**
     * The callback is never called, not even with an empty list, so a caller waiting for slot data
     * gets no reply.
     */
    override fun querySlotByPresenter(req: QuerySlotByPresenterReq?, callBack: DataCallback<MutableList<SlotData>>?) {
        KLog.info(TAG, "querySlotByPresenter")
    }

    override fun handleAdClick(view: View?, downPoint: Point?, upPoint: Point?, adInfo: AdInfo?, env: MutableMap<String, String>?, clickActionBtn: Boolean) {
        KLog.info(TAG, "handleAdClick")
    }

    /**
     * Neither the query nor the feedback step runs, and callBack gets no result.
     */
    override fun queryAdAndAddFeedBack(adImps: ArrayList<ADImp>?, adQueryParams: String?, content: Content?, presenter: Presenter?, env: MutableMap<String, String>?, callBack: DataCallback<MutableList<SlotAd>>?) {
        KLog.info(TAG, "queryAdAndAddFeedBack")
    }

    /**
     * Like queryAdAndAddFeedBack, this leaves callBack uncalled for any adImps list, including
     * null or empty.
     */
    override fun queryAdOnly(adImps: ArrayList<ADImp>?, adQueryParams: String?, content: Content?, presenter: Presenter?, env: MutableMap<String, String>?, callBack: DataCallback<MutableList<SlotAd>>?) {
        KLog.info(TAG, "queryAdOnly")
    }

    /**
     * Returns an empty string for every orientation value, so code that appends it adds nothing.
     */
    override fun getAdQueryParams(orientation: Int): String {
        KLog.info(TAG, "getAdQueryParams")
        return ""
    }

    override fun getBigCardAdClassString(): String {
        KLog.info(TAG, "getBigCardAdClassString")
        return ""
    }

    /**
     * Returns false, and neither tvDownload nor onClickListener is touched, so the view keeps
     * whatever text and listener it already had.
     */
    override fun tryBindDownloadBtnView(adInfo: AdInfo?, defaultActionText: String?, tvDownload: TextView?, onClickListener: ViewClickProxy.OnClickListener?): Boolean {
        KLog.info(TAG, "tryBindDownloadBtnView")
        return false
    }

    override fun reportQueryAd(slotAds: MutableList<SlotAd>?) {
        KLog.info(TAG, "reportQueryAd")
    }

    /**
     * Returns null for every id, including a null id.
     */
    override fun getHyAdHelper(id: String?): IHyAdHelper? {
        KLog.info(TAG, "getHyAdHelper")
        return null
    }

    override fun reportVideoPlayStateToOriginal(adConfig: String?, adParams: AdVideoPlayParams?, playStateEnum: AdVideoStateEnum?) {
        KLog.info(TAG, "reportVideoPlayStateToOriginal")
    }

    /**
     * callBack is not invoked, so no exposure result is delivered.
     */
    override fun reportMmaExpose(adUrl: String?, adView: View?, callBack: CallBack?, adConfig: AdConfig?) {
        KLog.info(TAG, "reportMmaExpose")
    }

    override fun reportVideoPlayStateToHuya(adConfig: String?, adParams: AdVideoPlayParams?, playStateEnum: AdVideoStateEnum?, adEnv: MutableMap<String, String>?) {
        KLog.info(TAG, "reportVideoPlayStateToHuya")
    }

    override fun reportRewardAdConfig(monitorId: String?) {
        KLog.info(TAG, "reportRewardAdConfig")
    }

    override fun anchorOrderClose(adAnchorConfig: String?, isFromPush: Boolean, pushTimes: Int, horizontal: Boolean) {
        KLog.info(TAG, "anchorOrderClose")
    }

    override fun putAdConfig(webId: String?, adConfig: String?) {
        KLog.info(TAG, "putAdConfig")
    }

    override fun onAdClick(view: View?, downPoint: Point?, upPoint: Point?, sdkConfig: String?, adtag: Any?, adInfo: AdInfo?, webRatio: String?, env: MutableMap<String, String>?) {
        KLog.info(TAG, "onAdClick")
    }

    override fun anchorOrderOverTime(adAnchorConfig: String?, pushTimes: Int, monitorId: String?, targetPts: Long, currentPts: Long, line: Int, addrUrl: String?, rate: Int, uid: Long) {
        KLog.info(TAG, "anchorOrderOverTime")
    }

    override fun anchorOrderThirdReport(thridReportUrls: ArrayList<String>?) {
        KLog.info(TAG, "anchorOrderThirdReport")
    }

    override fun anchorOrderShow(adAnchorConfig: String?, isFromPush: Boolean, pushTimes: Int, horizontal: Boolean, monitorId: String?) {
        KLog.info(TAG, "anchorOrderShow")
    }

    override fun anchorOrderClick(adAnchorConfig: String?, isFromPush: Boolean, pushTimes: Int, horizontal: Boolean) {
        KLog.info(TAG, "anchorOrderClick")
    }

    override fun anchorOrderArrive(adAnchorConfig: String?, pushTimes: Int, monitorId: String?, targetPts: Long, currentPts: Long, line: Int, addrUrl: String?, rate: Int, uid: Long) {
        KLog.info(TAG, "anchorOrderArrive")
    }

    /**
     * Returns an empty string for any webId; putAdConfig stores nothing, so a value put earlier
     * does not come back here.
     */
    override fun getAdConfigByWebId(webId: String?): String {
        KLog.info(TAG, "getAdConfigByWebId")
        return ""
    }

    override fun reportVideoPlayEffect(adConfig: String?, adParams: AdVideoPlayParams?, adEnv: MutableMap<String, String>?) {
        KLog.info(TAG, "reportVideoPlayEffect")
    }

    /**
     * The parameters are non-null Kotlin types, so a Java caller that passes null gets an
     * exception from Kotlin's parameter check before the log line runs; the overload with
     * isReportUI accepts nulls.
     */
    override fun clickAd(adConfig: String, params: AdClickParams, callBack: IHyAdCallBack, tag: Any, env: MutableMap<String, String>, adType: AdType) {
        KLog.info(TAG, "clickAd")
    }

    override fun reportMmaClick(adUrl: String?, callBack: CallBack?, adConfig: AdConfig?) {
        KLog.info(TAG, "reportMmaClick")
    }

    /**
     * The same non-null parameter checks apply here as in the six-argument clickAd; the overload
     * with isReportUI takes nullable arguments.
     */
    override fun exposureAd(adConfig: String, adView: View, env: MutableMap<String, String>, adType: AdType) {
        KLog.info(TAG, "exposureAd")
    }

    override fun exposureTreasureAd(adConfig: String?) {
        KLog.info(TAG, "exposureTreasureAd")
    }

    /**
     * This overload is chosen when env and adType are passed, and its arguments must be non-null;
     * the one-argument closeAd takes only a nullable config.
     */
    override fun closeAd(adConfig: String, env: MutableMap<String, String>, adType: AdType) {
        KLog.info(TAG, "closeAd")
    }

    override fun anchorOrderConversion(adAnchorConfig: String?, isFromPush: Boolean, pushTimes: Int, curPosition: Long, duration: Long) {
        KLog.info(TAG, "anchorOrderConversion")
    }

    override fun reportVideoPlayProgress(adConfig: String?, adParams: AdVideoPlayParams?, adEnv: MutableMap<String, String>?) {
        KLog.info(TAG, "reportVideoPlayProgress")
    }

    /**
     * Returns false for every position, duration and sound state; for example, a position of 15000
     * with a duration of 15000 still yields false.
     */
    override fun reportAdPlayNSeconds(currentPosition: Long, duration: Long, soundState: Int, adInfo: AdInfo?, env: MutableMap<String, String>?): Boolean {
        KLog.info(TAG, "reportAdPlayNSeconds")
        return false
    }

    override fun clickAd(isReportUI: Boolean, adConfig: String?, params: AdClickParams?, callBack: IHyAdCallBack?, tag: Any?, env: MutableMap<String, String>?, adType: AdType?) {
        KLog.info(TAG, "closeAd")
    }

    override fun exposureAd(isReportUI: Boolean, adConfig: String?, adView: View?, env: MutableMap<String, String>?, adType: AdType?) {
        KLog.info(TAG, "exposureAd")
    }

    override fun onAdClick(view: View?, downPoint: Point?, upPoint: Point?, sdkConfig: String?, adtag: Any?, adInfo: AdInfo?, env: MutableMap<String, String>?) {
        KLog.info(TAG, "onAdClick")
    }

    /**
     * Gives the same result as the four-argument version: false, with downloadClickView left
     * untouched.
     */
    override fun tryBindDownloadBtnView(adInfo: AdInfo?, defaultActionText: String?, tvDownload: TextView?, downloadClickView: View?, onClickListener: ViewClickProxy.OnClickListener?): Boolean {
        KLog.info(TAG, "tryBindDownloadBtnView")
        return false
    }

    /**
     * The four onAdClick overloads differ only in which of view, touch points, sdkConfig, webRatio
     * and adType they take, and all of them only log.
     */
    override fun onAdClick(view: View?, downPoint: Point?, upPoint: Point?, sdkConfig: String?, adtag: Any?, adInfo: AdInfo?, webRatio: String?, env: MutableMap<String, String>?, adType: AdType?) {
        KLog.info(TAG, "onAdClick")
    }

    override fun onAdClick(adInfo: AdInfo?, env: MutableMap<String, String>?) {
        KLog.info(TAG, "onAdClick")
    }

    companion object {
        /**
         * One tag is used for every log line here, so filtering on it shows all calls to this
         * class.
         */
        private const val TAG = "HyAdModule"
    }
}
