/*
 * Declares the ad reporting calls, one method per tracked event: video progress and state, app
 * download and install, click, exposure, landing page and close events, MMA viewability, query
 * results and anchor order events. Most calls share one shape: an ad configuration passed as a
 * String, an env map of String keys and values, and optional reportToNewServer (default true) and
 * extras (default null) arguments. The companion constants name keys for those maps. No call order
 * is declared here; only reportAdPlayNSeconds returns a value (a Boolean), and every other method
 * returns Unit.
 */
package com.duowan.kiwi.ad.api.report

import android.view.View
import app.core.AdVideoParam
import app.core.IntSextet
import app.core.TangramAdController
import cn.com.mma.mobile.tracking.viewability.origin.CallBack
import com.duowan.HUYA.SlotAd
import com.dallevex.adbusiness.IHyAdCallBack
import com.dallevex.adbusiness.constant.AdType
import com.dallevex.adbusiness.toolbox.AdConfig
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum

interface IHyAdReportHelper {
    /**
     * The constants are key names only. env is typed Map<String, String> and extras Map<Any, *>,
     * so a value documented as int has to be written as text in env, or as an object in extras.
     */
    companion object {
        /**
         * The string literal, not the constant name, is what ends up as a map key. Renaming the
         * constant keeps lookups working, but changing the literal breaks any code that looks up
         * the same text.
         */
        const val LAST_PLAY_TIME = "lastPlayTime"

        /**
         * int:是否是延时上报
         */
        const val DELAY_MIL_SEC = "delayMilSec"

        /**
         * Like LAST_PLAY_TIME, this key has no documented value type; check the code that reads it
         * before storing a value under it.
         */
        const val PLAY_TYPE = "playType"

        /**
         * int:标识视频播放到的秒数 - 上报时填写
         */
        const val CURRENT_POSITION = "currentPosition"

        /**
         * 用于首页插入广告定位点击广告位等
         * int
         */
        const val CUR_FROM_ID = "curFromId"

        /**
         * 用于额外上报广告位定位
         */
        const val EXT_FROM_ID = "extFromId"

        /**
         * 当前页面的父页面
         */
        const val PRE_PAGE = "prepage"

        /**
         * 当前页面的父定位
         */
        const val PRE_LOCATION = "prelocation"

        /**
         * "recommendtraceid" - 用于曝光上报
         */
        const val S_TRACE_ID = "recommendtraceid"

        /**
         * 本地广告内容
         * {@link LocalAdInfo}
         */
        const val LOCAL_AD_INFO = "localAdInfo"
    }

    /**
     * 视频播放到N秒的埋点
     */
    fun reportAdPlayNSeconds(adConfig: String?, adVideoParam: AdVideoParam?, env: MutableMap<String, String>?, reportToNewServer:Boolean = true, extras: Map<Any, *>? = null): Boolean

    /**
     * 视频广告播放完成评价埋点
     */
    fun reportVideoPlayEffect(adConfig: String?, adVideoParam: AdVideoParam?, env: MutableMap<String, String>?, reportToNewServer:Boolean = true, extras: Map<Any, *>? = null)

    /**
     * 上报视频播放进度
     */
    fun reportVideoPlayProgress(adConfig: String?,
                                adVideoParam: AdVideoParam?,
                                env: MutableMap<String, String>?, reportToNewServer:Boolean = true, extras: Map<Any, *>? = null)


    /**
     * 上报视频广告状态 - 如开始，暂停，播放完毕等
     * {@link com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum}
     */
    fun reportVideoPlayStateToOriginal(adConfig: String?, adVideoParam: AdVideoParam?, state: AdVideoStateEnum?, extras: Map<Any, *>? = null)

    /**
     * Unlike the other video reporters, it requires non-null controller and parameter objects and
     * takes no adConfig, env or defaults. It shares the extra Int and Long position pair with
     * reportVideoErrorToThirdSdk.
     */
    fun reportVideoStateToAms(view: TangramAdController, adVideoParam: AdVideoParam, state: AdVideoStateEnum?, extra: Int, currentPosition: Long)

    /**
     * 上报视频广告状态
     */
    fun reportVideoPlayStateToHuya(adConfig: String?,
                                   adVideoParam: AdVideoParam?,
                                   env: Map<String, String>?, state: AdVideoStateEnum?, reportToNewServer:Boolean = true, extras: Map<Any, *>? = null)

    /**
     * 广告第三方sdk错误上报
     */
    fun reportVideoErrorToThirdSdk(extra: Int, currentPosition: Long,
                                   thirdEvent: Any)

    /**
     * 开始下载上报
     * @param slotCode 广告id
     */
    fun onReportStartDownLoad(adConfig: String?, isDownloadDirectly: Boolean, env: Map<String, String>?, slotCode: String?)

    /**
     * 下载完成--上报
     */
    fun onReportCompleteDownLoad(adConfig: String?, isDownloadDirectly: Boolean, env: Map<String, String>?, slotCode: String?, packageName: String?)

    /**
     * 安装App广告上报
     */
    fun onReportCompleteInstallApk(adConfig: String?, isDownloadDirectly: Boolean, env: Map<String, String>?, slotCode: String?, packageName: String?)


    /**
     * 对接的是第三方sdk上报,并且 ''需要设备信息''
     * clk埋点
     */
    fun  clickAd(adConfig: String?,
                 env: Map<String, String>?, adType: AdType?, intSextet: IntSextet?, ofRequestText: Any?,
                 callBack: IHyAdCallBack?, reportToNewServer:Boolean = true, extras: Map<Any, *>? = null)
    /**
     * imp
     */
    fun exposureAd(adConfig: String?,
                   adView: View?,
                   env: Map<String, String>?, adType: AdType?, reportToNewServer:Boolean = true, extras: Map<Any, *>? = null)
    /**
     * imp
     */
    fun exposureLanding(adConfig: String?,
                   env: Map<String, String>?, reportToNewServer:Boolean = true, extras: Map<Any, *>? = null)
    /**
     * clk埋点，落地页点击
     * @param adConfig: 请求配置
     */
    fun  landingClick(adConfig: String?,
                      env: Map<String, String>?, extras: Map<Any, *>? = null)

    /**
     * 广告关闭按钮上报
     */
    fun closeAd(adConfig: String?,
                env: Map<String, String>?, adType: AdType?, reportToNewServer:Boolean = true, extras: Map<Any, *>? = null)

    /**
     * Takes a typed AdConfig rather than the String config the other calls use, and needs the ad
     * View. The result comes back through the viewability library's CallBack instead of a return
     * value.
     */
    fun reportMmaExpose(adUrl: String?, adView: View?, callBack: CallBack?, adConfig: AdConfig?)

    /**
     * Same shape as reportMmaExpose but with no View argument.
     */
    fun reportMmaClick(adUrl: String?, callBack: CallBack?, adConfig: AdConfig?)

    /**
     * 第二次请求的数据，需要额外上报huya的perform
     */
    fun reportQueryAd(slotAds: List<SlotAd>?)

    /**
     * 上报激励广告配置获取信息
     */
    fun reportRewardAdConfig(monitorId: String?)

    /**
     * 主播订单曝光上报
     */
    fun anchorOrderShow(adAnchorConfig: String?, isFromPush: Boolean, pushTimes: Int,
                        horizontal: Boolean, monitorId: String?, extras: Map<Any, *>? = null)

    /**
     * 主播订单转化上报
     */
    fun anchorOrderConversion(adAnchorConfig: String?, isFromPush: Boolean, pushTimes: Int, curPosition: Long, duration: Long, extras: Map<Any, *>? = null)

    /**
     * 主播订单到达上报
     */
    fun anchorOrderArrive(adAnchorConfig: String?, pushTimes: Int, monitorId: String?, targetPts: Long,
                          currentPts: Long, line: Int, addrUrl: String?, rate: Int, uid: Long)

    /**
     * 主播订单超时上报
     */
    fun anchorOrderOverTime(adAnchorConfig: String?, pushTimes: Int, monitorId: String?, targetPts: Long,
                          currentPts: Long, line: Int, addrUrl: String?, rate: Int, uid: Long)

    /**
     * 主播订单关闭上报
     */
    fun anchorOrderClose(adAnchorConfig: String?, isFromPush: Boolean, pushTimes: Int, horizontal: Boolean)

    /**
     * 主播订单点击上报
     */
    fun anchorOrderClick(adAnchorConfig: String?, isFromPush: Boolean, pushTimes: Int, horizontal: Boolean)

    /**
     * 主播订单第三方上报
     */
    fun anchorOrderThirdReport(thridReportUrls: ArrayList<String>?)
}
