/*
 * Stands in for the ad module with no ad behaviour at all: each override either does nothing,
 * writes one log line under the shared TAG, or returns a fixed value built inside the method. No
 * field holds state, so setters and putters such as putAdConfig, putWebContext, setIsSkipSplashAd
 * and addLocalAdInfo have no effect on the matching getters. Calls can come in any order, and init
 * need not run first. Callbacks passed in are never invoked and helper getters return null, so
 * callers must handle a missing result. Most boolean queries answer false, but one
 * reportAdPlayNSeconds overload answers true.
 */
package com.duowan.kiwi.ad.mock

import android.app.Application
import android.graphics.Point
import android.view.View

import cn.com.mma.mobile.tracking.viewability.origin.CallBack

import com.duowan.AdTimeServer.QuerySlotByPresenterReq
import com.duowan.AdTimeServer.SlotData
import com.duowan.HUYA.ADImp
import com.duowan.HUYA.AdInfo
import com.duowan.HUYA.Content
import com.duowan.HUYA.GetAdMomentInfoRsp
import com.duowan.HUYA.Presenter
import com.duowan.HUYA.SlotAd
import com.duowan.HUYA.VideoDefinition
import com.duowan.ark.ArkValue
import com.duowan.ark.http.v2.HttpFunction
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.ad.api.IAmsAdHelper
import com.duowan.kiwi.ad.api.ICsjAdHelper
import com.duowan.kiwi.ad.api.IHyAdHelper
import com.duowan.kiwi.ad.api.IHyAdModule
import com.duowan.kiwi.ad.api.IHyAdViewHelper
import com.duowan.kiwi.ad.api.download.IHyAdDownloadHelper
import com.duowan.kiwi.ad.api.query.IHyAdQueryHelper
import com.duowan.kiwi.ad.api.report.IHyAdReportHelper
import com.duowan.kiwi.ad.api.report.IHyAdVideoReportHelper
import com.duowan.kiwi.ad.data.LocalAdInfo
import com.duowan.kiwi.node.IMediaNode
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig
import com.dallevex.adbusiness.constant.AdType
import com.dallevex.adbusiness.toolbox.AdConfig
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

import app.core.AdVideoParam
import app.core.IntSextet
import app.core.VodDefinitionInfo

/**
 * Mock implementation of [IHyAdModule] that only logs calls and returns empty results.
 */
@Service
class HyAdMockModule : AbsMockXService(), IHyAdModule {

    /**
     * Empty body with no log line. Because nothing is stored, getLocalAdInfoByAdInfo still returns
     * null for the same bizKey and sdkConf.
     */
    override fun addLocalAdInfo(bizKey: String?, sdkConf: String?, localAdInfo: LocalAdInfo?) {

    }

    override fun clearLocalAdInfo(bizKey: String?) {

    }

    /**
     * Logs only the method name; none of the nine arguments reach the log, so two calls with
     * different pts or uid values produce identical lines.
     */
    override fun anchorOrderArrive(adAnchorConfig: String?, pushTimes: Int, monitorId: String?, targetPts: Long, currentPts: Long, line: Int, addrUrl: String?, rate: Int, uid: Long) {
        KLog.info(TAG, "anchorOrderArrive")
    }

    override fun anchorOrderClick(adAnchorConfig: String?, isFromPush: Boolean, pushTimes: Int, horizontal: Boolean) {
        KLog.info(TAG, "anchorOrderClick")
    }

    override fun anchorOrderClose(adAnchorConfig: String?, isFromPush: Boolean, pushTimes: Int, horizontal: Boolean) {
        KLog.info(TAG, "anchorOrderClose")
    }

    override fun anchorOrderConversion(adAnchorConfig: String?, isFromPush: Boolean, pushTimes: Int, curPosition: Long, duration: Long) {
        KLog.info(TAG, "anchorOrderConversion")
    }

    /**
     * Builds a new empty mutable map on each call and returns it as a read-only Map. putWebContext
     * keeps nothing, so a lookup for any webId, including null, yields an empty map.
     */
    override fun getContextByWebId(webId: String?): Map<String, Any> {
        KLog.info(TAG, "getContextByWebId")
        return mutableMapOf()
    }

    /**
     * Each call gets its own fresh map, so entries a caller adds to it are not seen by later
     * calls. putApkDownloadInfo does not fill it either.
     */
    override fun getApkDownloadInfoByWebId(webId: String?): MutableMap<String, Any?> {
        KLog.info(TAG, "getApkDownloadInfoByWebId")
        return mutableMapOf()
    }

    override fun putApkDownloadInfo(webId: String?, key: String, value: Any?) {
        KLog.info(TAG, "putApkDownloadInfo")
    }

    override fun putWebContext(webId: String?, context: Map<String, Any>?) {
        KLog.info(TAG, "putWebContext")
    }

    override fun anchorOrderOverTime(adAnchorConfig: String?, pushTimes: Int, monitorId: String?, targetPts: Long, currentPts: Long, line: Int, addrUrl: String?, rate: Int, uid: Long) {
        KLog.info(TAG, "anchorOrderOverTime")
    }

    /**
     * The delegate is dropped after logging, and no later call reads a delegate.
     */
    override fun setAppDownloadInfoDelegate(appDownloadInfoDelegate: IHyAdModule.IAppDownloadInfoDelegate?) {
        KLog.info(TAG, "setAppDownloadInfoDelegate")
    }

    override fun anchorOrderShow(adAnchorConfig: String?, isFromPush: Boolean, pushTimes: Int, horizontal: Boolean, monitorId: String?) {
        KLog.info(TAG, "anchorOrderShow")
    }

    /**
     * Returns null without logging. Callers must null-check before using the helper, as with the
     * other helper getters in this class.
     */
    override fun getCsjAdHelper(): ICsjAdHelper? {
        return null
    }

    override fun anchorOrderThirdReport(thridReportUrls: ArrayList<String>?) {
        KLog.info(TAG, "anchorOrderThirdReport")
    }

    override fun closeAd(adConfig: String?) {
        KLog.info(TAG, "closeAd")
    }

    /**
     * The callBack is never called, with success or failure. A caller that waits for
     * GetAdMomentInfoRsp gets no reply, and the log line appears only when ArkValue.debuggable()
     * is true.
     */
    override fun createAdMomentVid(adInfo: AdInfo?, callBack: DataCallback<GetAdMomentInfoRsp>?) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "createAdMomentVid")
        }
    }

    /**
     * Logs every argument except extra, without the debuggable check, so the string is built on
     * every call. It then returns null.
     */
    override fun createHyAdVideoReportHelper(adInfo: AdInfo?, env: Map<String, String>?, adType: AdType?, refInfo: RefInfo?, reportToAdReport: Boolean, extra: Map<Any, Any>?): IHyAdVideoReportHelper? {
        KLog.debug(TAG, "createHyAdVideoReportHelper() called with: adInfo = $adInfo, env = $env, adType = $adType, refInfo = $refInfo, reportToAdReport = $reportToAdReport")
        return null
    }

    override fun exposureLanding(adConfig: String?, env: Map<String, String>?) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "exposureLanding: ")
        }
    }

    override fun initAmsSdk(application: Application?) {
        KLog.info(TAG, "initAmsSdk")
    }

    override fun setIsSkipSplashAd(skipSplashAd: Boolean) {
        KLog.info(TAG, "setIsSkipSplashAd")
    }

    /**
     * Always returns an empty string, whatever putAdConfig was given for the same webId.
     */
    override fun getAdConfigByWebId(webId: String?): String {
        KLog.info(TAG, "getAdConfigByWebId")
        return ""
    }

    /**
     * Returns a default-constructed IntSextet; view and both points are ignored and nothing is
     * logged.
     */
    override fun genGdtClickInfo(view: View?, down: Point, up: Point): IntSextet {
        return IntSextet()
    }

    /**
     * Creates a new default CacheScene per call; slotAdId does not affect the result.
     */
    override fun getAdVideoCacheScene(slotAdId: String): IPlayerConfig.CacheScene {
        return IPlayerConfig.CacheScene()
    }

    override fun exposureTreasureAd(adConfig: String?) {
        KLog.info(TAG, "exposureTreasureAd")
    }

    /**
     * Answers false for every url, null included, after logging.
     */
    override fun isHyLandingUrl(url: String?): Boolean {
        KLog.info(TAG, "isHyLandingUrl")
        return false
    }

    override fun getBigCardAdClassString(): String {
        KLog.info(TAG, "getBigCardAdClassString")
        return ""
    }

    override fun isCsjInitSuccess(): Boolean {
        KLog.info(TAG, "isCsjInitSuccess")
        return false
    }

    /**
     * Fixed at false; setIsSkipSplashAd(true) does not change it because no field records the
     * flag.
     */
    override fun getIsSkipSplashAd(): Boolean {
        return false
    }

    /**
     * Fixed at false regardless of setSkipAdIfShowGuidance, so callers always treat guidance as
     * not causing an ad skip.
     */
    override fun needSkipAdIfShowGuidance(): Boolean {
        return false
    }

    override fun putAdConfig(webId: String?, adConfig: String?) {
        KLog.info(TAG, "putAdConfig")
    }

    /**
     * One of two handleAdClick overloads. Both log the same text and ignore clickActionBtn,
     * isReportUI and adType.
     */
    override fun handleAdClick(view: View?, downPoint: Point?, upPoint: Point?, adInfo: AdInfo?, env: Map<String, String>?, clickActionBtn: Boolean) {
        KLog.info(TAG, "handleAdClick")
    }

    override fun getAdQueryParams(orientation: Int): String {
        KLog.info(TAG, "getAdQueryParams")
        return ""
    }

    override fun landingClick(adConfig: String?, env: Map<String, String>?) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "landingClick: ")
        }
    }

    override fun setSkipAdIfShowGuidance(isSkip: Boolean) {
        KLog.info(TAG, "setSkipAdIfShowGuidance")
    }

    /**
     * Ignores info, extra and every entry in types; the result is built from the same fixed
     * empty-string argument each time.
     */
    override fun transformAdInfoToKUrl(info: AdInfo?, extra: String?, vararg types: Int): VodDefinitionInfo {
        return VodDefinitionInfo("")
    }

    /**
     * Logs and returns; callBack never receives a list, not even an empty one.
     */
    override fun queryAdAndAddFeedBack(adImps: java.util.ArrayList<ADImp>?, adQueryParams: String?, content: Content?, presenter: Presenter?, queryType: Int, env: Map<String, String>?, callBack: DataCallback<MutableList<SlotAd>>?) {
        KLog.info(TAG, "queryAdAndAddFeedBack")
    }

    /**
     * Returns null instead of an HttpFunction, so there is no request to cancel or observe.
     * callBack is never invoked.
     */
    override fun queryAdOnly(adImps: java.util.ArrayList<ADImp>?, adQueryParams: String?, content: Content?, presenter: Presenter?, queryType: Int, env: Map<String, String>?, callBack: DataCallback<MutableList<SlotAd>>?): HttpFunction<*>? {
        KLog.info(TAG, "queryAdOnly")
        return null
    }

    /**
     * Same pattern as queryAdOnly: a null HttpFunction, and no SlotData delivered to callBack.
     */
    override fun querySlotByPresenter(req: QuerySlotByPresenterReq?, callBack: DataCallback<MutableList<SlotData>>?): HttpFunction<*>? {
        KLog.info(TAG, "querySlotByPresenter")
        return null
    }

    override fun getHyAdHelper(id: String?): IHyAdHelper? {
        KLog.info(TAG, "getHyAdHelper")
        return null
    }

    /**
     * Unlike most getters here, this returns a non-null default VideoDefinition; info and types
     * are ignored.
     */
    override fun getVideoDefinition(info: AdInfo?, vararg types: Int): VideoDefinition? {
        return VideoDefinition()
    }

    override fun initCsjSdk(application: Application?) {
        KLog.info(TAG, "initCsjSdk")
    }

    /**
     * First of four reportAdPlayNSeconds overloads. This one, the sdkConf variant and the
     * AdVideoParam-with-adConfig variant return false, while the AdVideoParam-with-AdInfo variant
     * returns true.
     */
    override fun reportAdPlayNSeconds(playFirstFrame: Int, currentPosition: Long, duration: Long, soundState: Int, adInfo: AdInfo?, env: MutableMap<String, String>?): Boolean {
        KLog.info(TAG, "reportAdPlayNSeconds")
        return false
    }

    /**
     * The MMA callback passed in is never called for either click or expose reports.
     */
    override fun reportMmaClick(adUrl: String?, callBack: CallBack?, adConfig: AdConfig?) {
        KLog.info(TAG, "reportMmaClick")
    }

    override fun reportMmaExpose(adUrl: String?, adView: View?, callBack: CallBack?, adConfig: AdConfig?) {
        KLog.info(TAG, "reportMmaExpose")
    }

    override fun reportQueryAd(slotAds: MutableList<SlotAd>?) {
        KLog.info(TAG, "reportQueryAd")
    }

    override fun reportRewardAdConfig(monitorId: String?) {
        KLog.info(TAG, "reportRewardAdConfig")
    }

    override fun reportVideoPlayEffect(adConfig: String?, params: AdVideoParam?, env: Map<String, String>?) {
        KLog.info(TAG, "reportVideoPlayEffect")
    }

    override fun reportVideoPlayProgress(adConfig: String?, params: AdVideoParam?, env: Map<String, String>?) {
        KLog.info(TAG, "reportVideoPlayProgress")
    }

    /**
     * Debug-logs all five arguments without the debuggable check. The sibling
     * reportVideoPlayStateToOriginal logs only its name.
     */
    override fun reportVideoPlayStateToHuya(adConfig: String?, params: AdVideoParam?, adVideoStateEnum: AdVideoStateEnum?, env: MutableMap<String, String>?, reportToAdReport: Boolean) {
        KLog.debug(TAG, "reportVideoPlayStateToHuya() called with: adConfig = $adConfig, param = $params, adVideoStateEnum = $adVideoStateEnum, env = $env, reportToAdReport = $reportToAdReport")
    }

    override fun reportVideoPlayStateToOriginal(adConfig: String?, params: AdVideoParam?, adVideoStateEnum: AdVideoStateEnum?) {
        KLog.info(TAG, "reportVideoPlayStateToOriginal")
    }

    override fun onAdClick(view: View?, downPoint: Point?, upPoint: Point?, sdkConfig: String?, adtag: Any?, adInfo: AdInfo?, env: Map<String, String>?) {
        KLog.info(TAG, "onAdClick")
    }

    /**
     * No initialisation happens. Every other method behaves the same whether or not init,
     * initAmsSdk or initCsjSdk ran before it.
     */
    override fun init(application: Application?, appName: String?) {
        KLog.info(TAG, "init")
    }

    override fun tryRegisterReceiver() {
        KLog.info(TAG, "tryRegisterReceiver")
    }

    /**
     * The callback is not kept, and the caller gets null instead of a query helper.
     */
    override fun getHyAdQueryHelper(callback: IHyAdQueryHelper.AdCallback): IHyAdQueryHelper? {
        return null
    }

    /**
     * Second of three closeAd overloads. This one takes non-null parameters and logs only its
     * name, like the single-argument closeAd.
     */
    override fun closeAd(adConfig: String, env: MutableMap<String, String>, adType: AdType) {
        KLog.info(TAG, "closeAd")
    }

    override fun handleAdClick(view: View?, downPoint: Point?, upPoint: Point?, adInfo: AdInfo?, env: Map<String, String>?, clickActionBtn: Boolean, isReportUI: Boolean, adType: AdType?) {
        KLog.info(TAG, "handleAdClick")
    }

    override fun onAdClick(view: View?, downPoint: Point?, upPoint: Point?, sdkConfig: String?, adtag: Any?, adInfo: AdInfo?, env: Map<String, String>?, area: Int) {
        KLog.info(TAG, "onAdClick")
    }

    /**
     * Overload keyed by sdkConf instead of AdInfo. It logs its name and returns false.
     */
    override fun reportAdPlayNSeconds(playFirstFrame: Int, currentPosition: Long, duration: Long, soundState: Int, sdkConf: String?, env: Map<String, String>?): Boolean {
        KLog.info(TAG, "reportAdPlayNSeconds")
        return false
    }

    /**
     * Debug log with every argument, not gated by ArkValue.debuggable(); the same holds for the
     * reportVideoPlayProgress overload below.
     */
    override fun reportVideoPlayEffect(adConfig: String?, params: AdVideoParam?, env: Map<String, String>?, reportToAdReport: Boolean) {
        KLog.debug(TAG, "reportVideoPlayEffect() called with: adConfig = $adConfig, params = $params, env = $env, reportToAdReport = $reportToAdReport")
    }

    override fun reportVideoPlayProgress(adConfig: String?, params: AdVideoParam?, env: Map<String, String>?, reportToAdReport: Boolean) {
        KLog.debug(TAG, "reportVideoPlayProgress() called with: adConfig = $adConfig, params = $params, env = $env, reportToAdReport = $reportToAdReport")
    }

    override fun getAmsAdHelper(): IAmsAdHelper? {
        return null
    }

    /**
     * Logs the arguments only when ArkValue.debuggable() is true, so release builds produce no
     * line for this overload.
     */
    override fun closeAd(adConfig: String?, env: Map<String, String>?, adType: AdType?, reportToAdReport: Boolean) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "closeAd() called with: adConfig = $adConfig, env = $env, adType = $adType, reportToAdReport = $reportToAdReport")
        }
    }

    override fun onAdClick(view: View?, downPoint: Point?, upPoint: Point?, sdkConfig: String?, adtag: Any?, adInfo: AdInfo?, webRatio: String?, env: Map<String, String>?) {
        KLog.info(TAG, "onAdClick")
    }

    /**
     * Logs only when debuggable, then returns false whatever adVideoParam or reportToAdReport
     * holds.
     */
    override fun reportAdPlayNSeconds(adVideoParam: AdVideoParam?, adConfig: String?, env: Map<String, String>?, reportToAdReport: Boolean): Boolean {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportAdPlayNSeconds() called with: param = $adVideoParam, sdkConf = $adConfig, env = $env, reportToAdReport = $reportToAdReport")
        }
        return false
    }

    /**
     * The onAdClick overloads differ only in extra parameters such as webRatio, adType,
     * reportToAdReport, area and extras. Every one discards its arguments.
     */
    override fun onAdClick(view: View?, downPoint: Point?, upPoint: Point?, sdkConfig: String?, adtag: Any?, adInfo: AdInfo?, webRatio: String?, env: Map<String, String>?, adType: AdType?) {
        KLog.info(TAG, "onAdClick")
    }

    override fun onAdClick(view: View?, downPoint: Point?, upPoint: Point?, sdkConfig: String?, adtag: Any?, adInfo: AdInfo?, webRatio: String?, env: Map<String, String>?, adType: AdType?, reportToAdReport: Boolean) {
        KLog.info(TAG, "onAdClick")
    }

    /**
     * The only onAdClick overload whose log includes arguments. It logs them ungated and leaves
     * out area.
     */
    override fun onAdClick(view: View?, downPoint: Point?, upPoint: Point?, sdkConfig: String?, adtag: Any?, adInfo: AdInfo?, webRatio: String?, env: Map<String, String>?, adType: AdType?, reportToAdReport: Boolean, area: Int) {
        KLog.debug(TAG, "onAdClick() called with: view = $view, downPoint = $downPoint, upPoint = $upPoint, sdkConfig = $sdkConfig, adtag = $adtag, adInfo = $adInfo, webRatio = $webRatio, env = $env, adType = $adType, reportToAdReport = $reportToAdReport")
    }

    /**
     * Logs its name only; extras and area are ignored.
     */
    override fun onAdClick(view: View?, downPoint: Point?, upPoint: Point?, sdkConfig: String?, adtag: Any?, adInfo: AdInfo?, webRatio: String?, env: Map<String, String>?, adType: AdType?, reportToAdReport: Boolean, area: Int, extras: Map<Any, Any>?) {
        KLog.info(TAG, "onAdClick")
    }

    /**
     * The shortest onAdClick overload, taking just adInfo and env; it logs the same text as the
     * others.
     */
    override fun onAdClick(adInfo: AdInfo?, env: MutableMap<String, String>?) {
        KLog.info(TAG, "onAdClick")
    }

    /**
     * Returns null rather than the env passed in, so callers that chain on the result get no map.
     */
    override fun setAmsEnvMap(env: Map<String, String>?): Map<String, String>? {
        return null
    }

    override fun getHyAdDownloadHelper(): IHyAdDownloadHelper? {
        return null
    }

    override fun getHyAdReportHelper(): IHyAdReportHelper? {
        return null
    }

    override fun getHyAdViewHelper(): IHyAdViewHelper? {
        return null
    }

    /**
     * Always null, because addLocalAdInfo stores nothing under any bizKey.
     */
    override fun getLocalAdInfoByAdInfo(bizKey: String?, sdkConf: String?): LocalAdInfo? {
        return null
    }

    /**
     * Empty body with no log, so download events leave no trace at all.
     */
    override fun reportAdDownloadEvent(appDownloadInfo: AppDownloadInfo?, event: String?) {

    }

    /**
     * The one reportAdPlayNSeconds overload that returns true, and it does so without logging. A
     * caller using this variant sees a success value although nothing was reported.
     */
    override fun reportAdPlayNSeconds(adVideoParam: AdVideoParam?, info: AdInfo?, env: Map<String, String>?, reportToAdReport: Boolean): Boolean {
        return true
    }

    /**
     * No monitor node is created; callers adding it to a media pipeline must skip the null.
     */
    override fun createAdVideoMonitorNode(adInfo: AdInfo?, refInfo: RefInfo?, adType: AdType?, reportToAdReport: Boolean, env: Map<String, String>?, extras: Map<Any, Any>?): IMediaNode? {
        return null
    }

    /**
     * Fixed at false for both the in-room and out-of-room checks, so callers never hide ads on the
     * basis of this module.
     */
    override fun isNeedShieldAdInLivingRoom(): Boolean {
        return false
    }

    override fun isNeedShieldAdOutLivingRoom(): Boolean {
        return false
    }

    /**
     * TAG is the single tag for every log call in the class, so all lines from these stubs appear
     * under one key.
     */
    companion object {
        private const val TAG = "HyAdModule"
    }

}
