/*
 * Tracks the certification tag of the presenter currently being watched and filters two kinds of
 * pushed notices for that presenter. start() registers for two cast ids, for event-bus events and
 * for live-info dispatch. Live-info changes and network recovery request a tag when none is cached
 * or when the presenter id has changed. The response is stored in curCertifiedTagInfo, which views
 * bind to. Pushed notices are checked against the current presenter id from ILiveInfoModule and
 * reposted as AnchorLabelEvent types, while getAnchorCertifyLabelResData separately parses a
 * color-config JSON file named by a resource path.
 */
package com.duowan.kiwi.anchorlabel.impl

import android.text.TextUtils
import com.duowan.HUYA.CertifiedUserEnterNotice
import com.duowan.HUYA.GeneralGameNotice
import com.duowan.HUYA.GetPresenterCertTagReq
import com.duowan.HUYA.GetPresenterCertTagRsp
import com.duowan.ark.ArkProperties.NetworkAvailableSet
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.http.v2.CacheType
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.anchorlabel.api.IAnchorLabelModule
import com.duowan.kiwi.anchorlabel.api.entities.AnchorCertifyLabelResData
import com.duowan.kiwi.anchorlabel.api.entities.color.AnchorColorConfig
import com.duowan.kiwi.anchorlabel.api.entities.color.ColorEntity
import com.duowan.kiwi.anchorlabel.api.entities.color.Lamp
import com.duowan.kiwi.anchorlabel.api.entities.color.PubText
import com.duowan.kiwi.anchorlabel.api.event.AnchorLabelEvent
import com.duowan.kiwi.anchorlabel.impl.wup.PresenterUiWupFunction
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent.GetLivingInfoEvent
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent.OnLeaveChannel
import com.duowan.kiwi.noble.api.INobleComponent
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.logwrapper.KLog
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONObject
import app.core.BindingHelper
import app.core.ServiceCenter2
import app.core.ListUtils

class AnchorLabelModule : IAnchorLabelModule, IPushWatcher, ILiveInfoDispatcher {

    companion object {
        private const val TAG = "AnchorLabelModule"
        /**
         * Used only as the initial capacity of anchorCertifyLabelResData.
         */
        private const val MAX_LENGTH = 20
    }

    /**
     * The current tag response. It starts as null, and a null value is what makes
     * onLivingInfoDispatched and onNetworkStatusChanged request a fresh tag.
     */
    private val curCertifiedTagInfo = DependencyProperty<GetPresenterCertTagRsp>(null)

    private val anchorCertifyLabelResData = ArrayList<AnchorCertifyLabelResData>(MAX_LENGTH)

    /**
     * Reads the normal and dark members as strings and parses each one again as JSON. A missing
     * member becomes an empty string, which JSONObject rejects, so the exception reaches the try
     * in getAnchorCertifyLabelResData. A null input instead yields entities filled with empty
     * strings.
     */
    private fun getAnchorColorConfig(json: String?): AnchorColorConfig {
        return json?.let {
            val jsonObject = JSONObject(it)
            return AnchorColorConfig(
                normal = getColorEntity(jsonObject.optString("normal", "")),
                dark = getColorEntity(jsonObject.optString("dark", ""))
            )
        }
            ?: AnchorColorConfig(getColorEntity(null), getColorEntity(null))
    }

    /**
     * 获取主播认证标签信息
     */
    private fun getCertifiedTagInfo(pid: Long) {
        KLog.info(TAG, "getCertifiedTagInfo: $pid")
        // A zero pid means there is no presenter, so no request is made and the cached tag is left
        // untouched.
        if (pid == 0L) {
            KLog.warn(TAG, "pid is invalid")
            return
        } else {
            GetPresenterCertTagReq().apply {
                tId = WupHelper.getUserId()
                lPid = pid
            }.let {
                // onError resets the cached tag, and onResponse stores the response as given, null
                // included. Bound views therefore see whichever request completes last.
                object : PresenterUiWupFunction.GetPresenterCertTag(req = it) {
                    override fun onError(exception: DataException?, isFromPrime: Boolean) {
                        super.onError(exception, isFromPrime)
                        KLog.info(TAG, "getCertifiedTagInfo error : $exception")
                        curCertifiedTagInfo.reset()
                    }

                    override fun onResponse(response: GetPresenterCertTagRsp?, isFromPrime: Boolean) {
                        super.onResponse(response, isFromPrime)
                        KLog.info(TAG, "getCertifiedTagInfo rsp : $response")
                        curCertifiedTagInfo.set(response)
                    }
                }
            }.let {
                // The request is executed with CacheType.NetOnly. After it starts, it is also
                // passed to ILiveInfoModule.registerRequest under the same pid.
                it.execute(CacheType.NetOnly)
                ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(pid, it)
            }
        }
    }

    /**
     * Follows the same pattern one level down: lamp and pubText are nested objects read as strings
     * and parsed again, so each must be present.
     */
    private fun getColorEntity(entityString: String?): ColorEntity {
        return entityString?.let {
            val jsonObject = JSONObject(it)
            return ColorEntity(
                lamp = getLamp(jsonObject.optString("lamp", "")),
                pubText = getPubText(jsonObject.optString("pubText", ""))
            )
        }
            ?: ColorEntity(getLamp(null), getPubText(null))
    }

    /**
     * Concatenates the file's lines with the line breaks dropped, which JSON parsing tolerates. On
     * an IOException it prints the stack trace and returns whatever was read so far.
     */
    private fun getJson(fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            BufferedReader(
                InputStreamReader(
                    FileInputStream(fileName),
                    "utf-8"
                )
            ).use {
                var line: String?
                while (it.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
                it.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Missing color keys become empty strings through optString, unlike the nested objects above,
     * which must exist.
     */
    private fun getLamp(lampString: String?): Lamp {
        return lampString?.let {
            val jsonObject = JSONObject(it)
            return Lamp(
                labelColor = jsonObject.optString("labelColor"),
                labelDefaultColor = jsonObject.optString("labelDefaultColor")
            )
        }
            ?: Lamp("", "")
    }

    private fun getPubText(pubTextString: String?): PubText {
        return pubTextString?.let {
            val jsonObject = JSONObject(it)
            // All five colors default to empty strings when they are absent.
            return PubText(
                labelColor = jsonObject.optString("labelColor"),
                labelDefaultColor = jsonObject.optString("labelDefaultColor"),
                labelPortraitColor = jsonObject.optString("labelPortraitColor"),
                labelPortraitDefaultColor = jsonObject.optString("labelPortraitDefaultColor"),
                labelPortraitBackgroundColor = jsonObject.optString("labelPortraitBackgroundColor"),
            )
        }
            ?: PubText("", "", "", "", "")
    }

    /**
     * 主播认证用户进场通知，只处理当前主播的通知。
     */
    private fun onCertifiedUserEnterNotice(protocol: CertifiedUserEnterNotice) {
        val pid = protocol.lPid // 推送中的pid
        val curPid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
        if (ArkValue.debuggable()) {
            KLog.debug(
                TAG, "onCertifiedUserEnterNotice lPid: $pid " +
                        "curPid: $curPid"
            )
        }
        // Notices with a zero pid or for another presenter are dropped. For example, lPid 200
        // while watching presenter 100 is only logged.
        if (pid == 0L || pid != curPid) {
            KLog.info(
                TAG, "onCertifiedUserEnterNotice " +
                        "lPid: $pid " +
                        "curPid: $curPid no need to do action"
            )
            return
        }

        ArkUtils.send(AnchorLabelEvent.OnCertifiedUserEnterNotice(protocol))
    }

    /**
     * 读取主播认证标签资源中的颜色配置文件并转为实体类
     *
     * @param resId 资源id
     */
    override fun getAnchorCertifyLabelResData(resId: String): AnchorCertifyLabelResData? {
        // Stays null unless a resource path exists, all four of its paths are non-empty and the
        // color JSON parses.
        var data: AnchorCertifyLabelResData? = null
        // A null path from INobleComponent returns null at once.
        val resPath = ServiceCenter2.getService(INobleComponent::class.java).module.getAnchorCertifyLabelPath(resId)
            ?: return data
        if (!TextUtils.isEmpty(resPath.lamp) and !TextUtils.isEmpty(resPath.pub) and !TextUtils.isEmpty(resPath.pubDark) and !TextUtils.isEmpty(
                resPath.colorConfig
            )
        ) {
            // Any failure while reading or parsing, including a missing nested member, is logged
            // and turns colorConfig into null.
            val colorConfig = try {
                val json = getJson(resPath.colorConfig)
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "json: $json")
                }
                getAnchorColorConfig(json)
            } catch (e: Exception) {
                KLog.error(TAG, "parse Json Error: $e")
                null
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "colorConfig: $colorConfig")
            }
            // A null colorConfig leaves data null, even though the path was valid.
            colorConfig?.let {
                data = AnchorCertifyLabelResData(resPath, it)
            }
        } else {
            KLog.info(TAG, "resPath: $resPath")
        }
        return data
    }

    /**
     * 开播跑马灯通知，当前主播在 vExPid 中时不处理。
     */
    private fun onGeneralGameNotice(notice: GeneralGameNotice) {
        val curPid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onGeneralGameNotice: ${notice.lGameNoticId}  curPid: $curPid")
        }
        // When the current presenter is in vExPid, the notice is dropped. With curPid 0 the check
        // is skipped, and every notice is forwarded.
        if (curPid != 0L && ListUtils.contains(notice.vExPid, curPid)) {
            KLog.info(TAG, "onGeneralGameNotice is current anchor! ${notice.vExPid}")
            return
        }
        ArkUtils.send(AnchorLabelEvent.OnAnchorStartLiveMarqueeNotice(notice))
    }

    /**
     * Binds a view to curCertifiedTagInfo through BindingHelper. Pair it with
     * unbindCurCertifiedTagInfo on the same object.
     */
    override fun <V> bindCurCertifiedTagInfo(
        any: V,
        viewBinder: ViewBinder<V, GetPresenterCertTagRsp>
    ) {
        BindingHelper.bindingView(any, curCertifiedTagInfo, viewBinder)
    }

    override fun unbindCurCertifiedTagInfo(any: Any) {
        BindingHelper.unbinding(any, curCertifiedTagInfo)
    }

    /**
     * Routes pushes by the cast ids registered in start(). Any other id, or a payload of an
     * unexpected type, is ignored.
     */
    override fun onCastPush(iCast: Int, protocol: Any) {
        when (iCast) {
            6252 -> {
                if (protocol is GeneralGameNotice) {
                    onGeneralGameNotice(protocol)
                }
            }
            6550 -> {
                if (protocol is CertifiedUserEnterNotice) {
                    onCertifiedUserEnterNotice(protocol)
                }
            }
        }
    }

    /**
     * Leaving a channel resets the cached tag, just as a failed request does.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    fun onLeaveChannel(e: OnLeaveChannel?) {
        KLog.info(TAG, "onLeaveChannel pid: ${e?.presenterUid ?: 0}")
        curCertifiedTagInfo.reset()
    }


    override fun onLivingInfoDispatched(
        info: GetLivingInfoEvent,
        priority: ILiveInfoDispatcher.Priority
    ) {
        // A missing liveInfo counts as pid 0.
        val pid = info.liveInfo?.presenterUid ?: 0L
        val certifiedTagInfo = curCertifiedTagInfo.get()
        KLog.info(TAG, "onLiveInfoChange pid: $pid certifiedTagInfo { $certifiedTagInfo }")
        // A fetch happens when nothing is cached, or when a non-zero pid differs from the cached
        // lPid. With 100 cached, pid 200 fetches and pid 0 does not. With nothing cached and pid
        // 0, the call reaches getCertifiedTagInfo, which returns early.
        if (certifiedTagInfo == null || (pid != 0L) and (pid != certifiedTagInfo.lPid)) {
            getCertifiedTagInfo(pid)
        }
    }

    @Subscribe(threadMode = ThreadMode.Async)
    fun onNetworkStatusChanged(available: NetworkAvailableSet<Boolean>?) {
        // Only newValue true retries. The pid comes from ILiveInfoModule rather than from the
        // event, and the same fetch rule as in onLivingInfoDispatched applies.
        if (available?.newValue == true) {
            val pid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
            val certifiedTagInfo = curCertifiedTagInfo.get()
            KLog.info(TAG, "onNetworkStatusChanged pid : $pid  certifiedTagInfo { $certifiedTagInfo }")
            if (certifiedTagInfo == null || (pid != 0L) and (pid != certifiedTagInfo.lPid)) {
                getCertifiedTagInfo(pid)
            }
        }
    }

    /**
     * Registers in this order: push casts 6252 and 6550 with their payload classes, then the event
     * bus, then the live-info dispatcher at Middle priority on the Child work thread.
     */
    fun start() {
        ServiceCenter2.getService(ITransmitService::class.java).pushService().let {
            it.regCastProto(this, 6252, GeneralGameNotice::class.java)
            it.regCastProto(this, 6550, CertifiedUserEnterNotice::class.java)
        }
        ArkUtils.register(this)
        ServiceCenter2.getService(ILiveInfoModule::class.java)
            .addLiveInfoDispatcher(this, ILiveInfoDispatcher.Priority.Middle, ILiveInfoDispatcher.WorkThread.Child, "主播信息：AnchorLabelModule")
    }

    /**
     * Removes the event-bus registration and the live-info dispatcher, using the same Middle
     * priority as start().
     */
    fun stop() {
        ArkUtils.unregister(this)
        ServiceCenter2.getService(ILiveInfoModule::class.java)
            .removeLiveInfoDispatcher(this, ILiveInfoDispatcher.Priority.Middle)
    }
}
