/*
 * Runs the live-room easter-egg feature as a service: on start it registers with the event bus and
 * for two push message types, and on stop it undoes both. Each living-info event fetches the egg
 * configuration for the current presenter. The handler stores it in mEasterEggList, queues
 * downloads for resources not yet on disk and deletes the folders of deprecated effects. Push
 * notices are dropped while the barrage switch is off or when they name another presenter; the
 * rest are posted as EasterEggEvent events. The remaining methods map an egg to its resource
 * folder or forward to EasterEggMiniAppManager and EasterEggBarrageObserver.
 */
package com.duowan.kiwi.base.barrage.easteregg

import android.graphics.Bitmap
import com.duowan.HUYA.GetMessageEasterEggListReq
import com.duowan.HUYA.GetMessageEasterEggListRsp
import com.duowan.HUYA.MessageEasterEgg
import com.duowan.HUYA.MessageEasterEggNotice
import com.duowan.HUYA.MessageEasterEggToastNotice
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom
import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver
import com.duowan.kiwi.base.barrage.IEasterEggModule
import com.duowan.kiwi.base.barrage.easteregg.barrage.EasterEggBarrageObserver
import com.duowan.kiwi.base.barrage.easteregg.download.EasterEggDownloadItem
import com.duowan.kiwi.base.barrage.easteregg.miniapp.EasterEggMiniAppManager
import com.duowan.kiwi.base.barrage.easteregg.wupfunction.WupFunction
import com.duowan.kiwi.base.barrage.event.EasterEgg
import com.duowan.kiwi.base.barrage.event.EasterEggEvent
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FileUtils
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.miniapp.legacy.HyExtEvent
import com.dallevex.oak.service.annotation.Service
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.io.File
import java.nio.ByteBuffer
import app.core.ListUtils
import app.core.ServiceCenter2

@Service
class EasterEggModule : AbsXService(), IPushWatcher, IEasterEggModule {

    companion object {
        const val TAG = "EasterEggModule"
    }

    @JvmField
    var mEasterEggList: List<MessageEasterEgg>? = null

    override fun onStart() {
        super.onStart()
        ArkUtils.register(this)
        // Each id is registered with the class the push payload is decoded into; onCastPush
        // switches on the same two ids, so the two places must stay in step.
        ServiceCenter2.getService(ITransmitService::class.java).pushService().regCastProto(this, 2001201, MessageEasterEggNotice::class.java)
        ServiceCenter2.getService(ITransmitService::class.java).pushService().regCastProto(this, 2001202, MessageEasterEggToastNotice::class.java)
    }

    override fun onStop() {
        super.onStop()
        ArkUtils.unregister(this)
        // One call removes the registrations for both message ids made in onStart.
        ServiceCenter2.getService(ITransmitService::class.java).pushService().unRegCastProto(this)
    }

    override fun onCastPush(msgType: Int, protocol: Any?) {
        // The switch is read on every push, so turning it off stops both notice kinds at once
        // without unregistering; ids other than the two registered ones fall through the when and
        // are ignored.
        if (!ServiceCenter2.getService(ILiveCommon::class.java).isEasterEggBarrageSwitchOn) {
            return
        }
        when (msgType) {
            2001201 -> {
                handleMessageEasterEggNotice(protocol as MessageEasterEggNotice)
            }
            2001202 -> {
                handleMessageEasterEggToastNotice(protocol as MessageEasterEggToastNotice)
            }
        }
    }

    /**
     * 彩蛋消息通知
     *
     * 若mEasterEggList为null,则忽略消息
     */
    private fun handleMessageEasterEggNotice(notice: MessageEasterEggNotice?) {
        KLog.info(TAG, "handleMessageEasterEggNotice $notice")
        notice ?: return
        // Notices addressed to a presenter other than the one currently shown are discarded.
        if (notice.lPid != ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid()) {
            return
        }

        // Matches by iId, and the first match wins if ids repeat; with no list yet or no match,
        // the notice is dropped.
        val easterEgg = mEasterEggList?.firstOrNull { it.iId == notice.iId } ?: return
        // Type 1 becomes a falling effect and type 2 a video effect; iReport is turned into a flag
        // that is true only when it equals 1.
        when (easterEgg.iType) {
            1 -> ArkUtils.send(EasterEggEvent.EasterEggFallingEffect((EasterEgg(easterEgg, notice.iReport == 1, notice.sReportData))))
            2 -> ArkUtils.send(EasterEggEvent.EasterEggVapEffect((EasterEgg(easterEgg, notice.iReport == 1, notice.sReportData))))
            else -> KLog.error(TAG, "not support easteregg type ${easterEgg.iType}")
        }
    }

    /**
     * 彩蛋Toast通知
     */
    private fun handleMessageEasterEggToastNotice(notice: MessageEasterEggToastNotice?) {
        KLog.info(TAG, "handleMessageEasterEggToastNotice notice = $notice")
        notice ?: return
        if (notice.lPid != ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid()) {
            return
        }
        // Toast notices need no lookup in mEasterEggList; once the presenter matches, the whole
        // notice is forwarded.
        ArkUtils.send(EasterEggEvent.EasterEggBarrage((notice)))
    }

    /**
     * 拉取彩蛋配置信息
     */
    private fun requestEasterEggList() {
        val req = GetMessageEasterEggListReq()
        req.tId = WupHelper.getUserId()
        req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid()

        // The anonymous subclass is executed at once. An error is only logged and leaves
        // mEasterEggList as it was.
        object : WupFunction.GetMessageEasterEggList(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "requestEasterEggList", error)
            }

            override fun onResponse(rsp: GetMessageEasterEggListRsp?, fromCache: Boolean) {
                super.onResponse(rsp, fromCache)
                handleGetMessageEasterEggListRsp(rsp)
            }
        }.execute()
    }

    private fun handleGetMessageEasterEggListRsp(rsp: GetMessageEasterEggListRsp?) {
        KLog.info(TAG, "handleGetMessageEasterEggListRsp message = ${rsp?.sMessage}")
        // The list is replaced even when the response or its vEffect is null, and in that case
        // every later notice is ignored until the next fetch.
        mEasterEggList = rsp?.vEffect

        // Null entries are skipped and only items not yet on disk are queued; for example, with
        // three effects of which one is already present, two are passed to downloadResItem with no
        // callback.
        rsp?.vEffect?.let { list ->
            list.filterNotNull().map { EasterEggDownloadItem(it) }.let { downloadItems ->
                val downloadList: MutableList<EasterEggDownloadItem> = mutableListOf()
                downloadItems.forEach { item:EasterEggDownloadItem ->
                    if (!ServiceCenter2.getService(IResinfoModule::class.java).isResItemExist(item)) {
                        downloadList.add(item)
                    }
                }
                ServiceCenter2.getService(IResinfoModule::class.java).downloadResItem(downloadList, null)
            }
        }

        // If the response or vDeprecated is null, the method returns here with nothing to delete.
        for (effectId in rsp?.vDeprecated?.filterNotNull() ?: return) {
            val itemUnzipDir: File = ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileDir(
                    EasterEggDownloadItem(effectId)
            )
            // Each deprecated effect id is mapped to the same unzip folder a download would use,
            // and that folder is removed only if it exists.
            if (itemUnzipDir.exists()) {
                FileUtils.removeDirOrFile(itemUnzipDir)
            }
        }
    }

    /**
     * Runs on a background thread each time living info arrives, so the configuration is fetched
     * again for every room entered.
     */
    @Subscribe(threadMode = ThreadMode.Async)
    fun onGetLivingInfo(event: LiveChannelEvent.OnGetLivingInfo?) {
        requestEasterEggList()
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    fun onGetSwitch(getSwitch: HyExtEvent.ExtensionEvent?) {
        // Only the extension event whose name equals EasterEggMiniAppManager.getSwtichEvent is
        // passed on.
        if (EasterEggMiniAppManager.getSwtichEvent == getSwitch?.eventName) {
            EasterEggMiniAppManager.onGetSwitch()
        }
    }

    override fun getEasterEggEffectPath(easterEgg: MessageEasterEgg): String {
        // The path is built inside the egg's unzip folder without checking that the file exists;
        // isEasterEggResExist is the separate check.
        val videoFileDir: File = ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileDir(EasterEggDownloadItem(easterEgg))
        return File(videoFileDir, "video.mp4").path
    }

    override fun getPropFrameDrawable(easterEgg: MessageEasterEgg, loaderBitmapCallBack: IResinfoModule.LoaderBitmapCallBack<List<Bitmap>>) {
        val filePath: File = ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileDir(EasterEggDownloadItem(easterEgg))
        val srcs: MutableList<File> = mutableListOf()
        for (i in 0..16) { // 帧图 00.png 至 16.png
            // Numbers below ten get a leading zero, so i = 7 gives "07.png" and i = 12 gives
            // "12.png", which makes 17 files in all.
            if (i < 10) {
                ListUtils.add(srcs, File(filePath, String.format("0%d.png", i)))
            } else {
                ListUtils.add(srcs, File(filePath, String.format("%d.png", i)))
            }
        }
        // The bitmaps are loaded by the resource module and handed back through
        // loaderBitmapCallBack.
        ServiceCenter2.getService(IResinfoModule::class.java).getDensityBitmapList(srcs!!, 0, loaderBitmapCallBack)
    }

    override fun isEasterEggResExist(easterEgg: MessageEasterEgg): Boolean {
        return ServiceCenter2.getService(IResinfoModule::class.java).isResItemExist(EasterEggDownloadItem(easterEgg))
    }

    override fun switchEasterEggBarrageSetting(on: Boolean) {
        EasterEggMiniAppManager.switch(on)
    }

    override fun getEasterEggBarrageObserver(view: IBarrageForLiveRoom<*>): IBarrageObserver<ByteBuffer> {
        // A new observer is created for each call, bound to the given view.
        return EasterEggBarrageObserver(view)
    }
}
