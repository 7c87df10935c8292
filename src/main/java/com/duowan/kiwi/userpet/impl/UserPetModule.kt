/*
 * Holds the pet mount config fetched from the server and turns an entry into local resource paths.
 * It downloads resources for online pets and deletes those of offline pets. It also sends ride,
 * buy, modify and list requests, whose results go out as UserPetEvent broadcasts. onStart
 * registers on the event bus and as a live-info dispatcher, then fetches the mounts list off the
 * calling thread. That response fills mMountsConfigList and mExterInfo, which getUserPetInfo and
 * getDIYDomain read. Failed downloads collect in mFailedCatchList and are passed to
 * downloadUserPet again on the next live-info dispatch.
 */
package com.duowan.kiwi.userpet.impl

import android.text.TextUtils
import androidx.annotation.NonNull
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.DIYMountsExterInfo
import com.duowan.HUYA.DIYMountsToolCount
import com.duowan.HUYA.DIYMyMountsReq
import com.duowan.HUYA.DIYMyMountsRsp
import com.duowan.HUYA.GetDIYMountsListReq
import com.duowan.HUYA.GetDIYMountsListRsp
import com.duowan.HUYA.GetMountsListReq
import com.duowan.HUYA.GetMountsListRsp
import com.duowan.HUYA.GetSequenceReq
import com.duowan.HUYA.GetSequenceRsp
import com.duowan.HUYA.GetUserPetMountsListReq
import com.duowan.HUYA.GetUserPetMountsListRsp
import com.duowan.HUYA.MountsInfo
import com.duowan.HUYA.RideUserPetMountsReq
import com.duowan.HUYA.UserPetCommRsp
import com.duowan.HUYA.UserPetMountsInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.data.transporter.Transporter
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom
import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver
import com.duowan.kiwi.base.resinfo.api.IResDownLoader
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.common.cache.IKiwiDiskCacheService
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.userpet.api.IUserPetModule
import com.duowan.kiwi.userpet.api.UserPetEvent
import com.duowan.kiwi.userpet.api.UserPetResData
import com.duowan.kiwi.userpet.impl.barrage.DiyPetMountsBarrageObserver
import com.duowan.kiwi.userpet.impl.download.UserPetBaseItem
import com.duowan.kiwi.userpet.impl.wup.UserPetUserUIFunction
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.io.File
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.LinkedList

/**
 * Mount status values; downloadOnlineUserPet treats iStatus 1 as online and
 * removeOfflineUserPetItems treats 0 as offline, comparing against the literals.
 */
const val USER_PET_OFFLINE = 0
const val USER_PET_ONLINE = 1

/**
 * The live-info dispatcher role exists only so that failed downloads are handed to downloadUserPet
 * again when living info is dispatched.
 */
open class UserPetModule : IUserPetModule, ILiveInfoModule.ILiveInfoDispatcher {

    /**
     * Extra info from the last stored mounts-list response; it stays null until one arrives, so
     * getDIYDomain returns null before then.
     */
    @JvmField
    var mExterInfo: DIYMountsExterInfo? = null
    /**
     * Last received mount config. It is written on a background thread after getMountsList gets a
     * response. While it is null, getUserPetInfo returns data with only the id set.
     */
    @JvmField
    var mMountsConfigList: List<MountsInfo>? = null

    /**
     * Items whose download failed, appended by the download listener and drained by
     * onLivingInfoDispatched.
     */
    @JvmField
    val mFailedCatchList = LinkedList<UserPetBaseItem>()

    /**
     * Sends a network-only ride request for the pet with operation op. Every response, even null,
     * is broadcast as RideUserPetMountsCallback; errors are only logged in debug builds.
     */
    override fun rideUserPetMounts(mountsId: Long, op: Int) {
        val req = RideUserPetMountsReq()
        req.tId = WupHelper.getUserId()
        req.lPetId = mountsId
        req.iOp = op

        object : UserPetUserUIFunction.RideUserPetMounts(req) {
            override fun onError(err: DataException?, fromCache: Boolean) {
                super.onError(err, fromCache)

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[rideUserPetMounts] error: $err")
                }
            }

            override fun onResponse(response: UserPetCommRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[rideUserPetMounts] response: $response")
                }
                ArkUtils.send(UserPetEvent.RideUserPetMountsCallback(response))
            }
        }.execute(CacheType.NetOnly)
    }

    /**
     * Gets an order id first. With a non-empty id it buys one mount (operate type 0) for the
     * current presenter and broadcasts BuyDIYPetMountsCallback. An empty id is logged and nothing
     * is sent. If the order-id request fails, the callback never runs and no event is sent.
     */
    override fun buyDIYPetMounts(mountsId: Long) {
        getDIYPetMountsOrderId(object : IGetOrderIdCallBack {
            override fun result(orderId: String) {
                if (!FP.empty(orderId)) {
                    val req = DIYMyMountsReq()
                    req.tId = WupHelper.getUserId()
                    req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid // 主播id
                    req.lMountsId = mountsId // 座驾配置ID
                    req.iCount = 1// 购买数量
                    req.iOperateType = 0// 购买操作,0表示购买
                    req.sOrderId = orderId // 订单号

                    object : UserPetUserUIFunction.DIYMyMounts(req) {
                        override fun onError(err: DataException?, fromCache: Boolean) {
                            super.onError(err, fromCache)

                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "[buyDIYPetMounts] error: $err")
                            }
                        }

                        override fun onResponse(response: DIYMyMountsRsp?, fromCache: Boolean) {
                            super.onResponse(response, fromCache)

                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "[buyDIYPetMounts] response: $response")
                            }

                            ArkUtils.send(UserPetEvent.BuyDIYPetMountsCallback(response))
                        }
                    }.execute(CacheType.NetOnly)
                } else {
                    KLog.error(TAG, "[GetDIYMountsOrderId] error: sSeq is empty!")
                }
            }
        })

    }

    /**
     * Follows the same order-id path as buyDIYPetMounts but uses operate type 1 with the given
     * count, module type and tool list. The result is broadcast as RetrofitPetMountsCallback.
     */
    override fun retrofitPetMounts(mountsId: Long, count: Int, moduleType: Int, vTools: ArrayList<DIYMountsToolCount>) {
        getDIYPetMountsOrderId(object : IGetOrderIdCallBack {
            override fun result(orderId: String) {
                if (!FP.empty(orderId)) {
                    val req = DIYMyMountsReq()
                    req.tId = WupHelper.getUserId()
                    req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid // 主播id
                    req.lMountsId = mountsId // 座驾配置ID
                    req.iOperateType = 1
                    req.sOrderId = orderId // 订单号
                    req.iCount = count
                    req.iDIYMountsModuleType = moduleType
                    req.vTools = vTools

                    object : UserPetUserUIFunction.DIYMyMounts(req) {
                        override fun onError(err: DataException?, fromCache: Boolean) {
                            super.onError(err, fromCache)

                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "[retrofitPetMounts] error: $err")
                            }
                        }

                        override fun onResponse(response: DIYMyMountsRsp?, fromCache: Boolean) {
                            super.onResponse(response, fromCache)

                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "[retrofitPetMounts] response: $response")
                            }

                            ArkUtils.send(UserPetEvent.RetrofitPetMountsCallback(response))
                        }
                    }.execute(CacheType.NetOnly)
                } else {
                    KLog.error(TAG, "[GetDIYMountsOrderId] error: sSeq is empty!")
                }
            }
        })
    }

    override fun getDIYDomain(): String? {
        return mExterInfo?.sDIYDomain
    }

    /**
     * Requests the DIY mounts list for the current presenter; the response is only broadcast as
     * GetDIYMountsListCallback, not stored here.
     */
    override fun getDIYMountsList() {

        val req = GetDIYMountsListReq()
        req.tId = WupHelper.getUserId()
        req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid

        object : UserPetUserUIFunction.GetDIYMountsList(req) {
            override fun onError(err: DataException?, fromCache: Boolean) {
                super.onError(err, fromCache)

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getDIYMountsList] error: $err")
                }
            }

            override fun onResponse(response: GetDIYMountsListRsp?, fromCache: Boolean) {

                super.onResponse(response, fromCache)

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getDIYMountsList] response: $response")
                }
                ArkUtils.send(UserPetEvent.GetDIYMountsListCallback(response))
            }
        }.execute(CacheType.NetOnly)

    }

    /**
     * Returns a new observer on each call; this module keeps no reference to it.
     */
    override fun getDIYPetMountsBarrageObserver(view: IBarrageForLiveRoom<*>): IBarrageObserver<ByteBuffer> {
        return DiyPetMountsBarrageObserver(view)
    }

    /**
     * Builds resource paths from the first config entry with this id. The folder is the sAPPZipUrl
     * item if it exists, otherwise the sAppStaticSource item if it exists. Failing both, it is the
     * folder the static item would unzip to. Example: a pet whose app zip is missing but whose
     * static source is unpacked gets paths in the static folder.
     */
    @NonNull
    override fun getUserPetInfo(userPetId: Long): UserPetResData {

        val userPetResData = UserPetResData(userPetId)

        mMountsConfigList?.let { mountsConfigList ->
            mountsConfigList.forEach { mountsInfo ->
                if (mountsInfo.lMountsId == userPetId) {
                    val userPetBaseItem = UserPetBaseItem(mountsInfo.lMountsId, mountsInfo.sAPPZipUrl)
                    val backupUserPetBaseItem = UserPetBaseItem(mountsInfo.lMountsId, mountsInfo.sAppStaticSource)

                    //先检测sAPPZipUrl,如果不存在再判断sAppStaticSource

                    //APP zipfile dir need to check
                    var unzipFileDir: File? =
                        ServiceCenter2.getService(IResinfoModule::class.java).isResItemExistAndUseFollow(
                            userPetBaseItem,
                            true
                        )

                    if (unzipFileDir == null) {
                        //APP static
                        unzipFileDir = ServiceCenter2.getService(IResinfoModule::class.java).isResItemExistAndUseFollow(
                            backupUserPetBaseItem,
                            true
                        )

                        if (unzipFileDir == null) {
                            // The last fallback asks for the folder without raising its visit
                            // count. The returned paths may name files that are not downloaded
                            // yet.
                            unzipFileDir = ServiceCenter2.getService(IResinfoModule::class.java)
                                .getResItemUnzipFileDirNoCount(backupUserPetBaseItem)
                        }
                    }

                    val modifyUnzipFileDirPath = unzipFileDir.absolutePath

                    //updateCacheItemModified
                    ServiceCenter2.getService(IKiwiDiskCacheService::class.java).updateCacheItemModified(unzipFileDir)

                    //APP 动效图片 flowpet.mp4
                    userPetResData.flowPet = "$modifyUnzipFileDirPath/flowpet.mp4"
                    userPetResData.bigBigPet = "$modifyUnzipFileDirPath/bigbigpet.mp4"
                    //UI
                    userPetResData.header = "$modifyUnzipFileDirPath/header.png"
                    userPetResData.info = "$modifyUnzipFileDirPath/info.png"
                    userPetResData.noble = "$modifyUnzipFileDirPath/noble.png"

                    userPetResData.marquee_1 = "$modifyUnzipFileDirPath/marquee_1.png"

                    //弹幕接口
                    userPetResData.diyPetHeader = "$modifyUnzipFileDirPath/header_%d.png"
                    // Like diyPetHeader above, these patterns keep a %d placeholder that callers
                    // must fill with a number before the path can be opened; diyPetScoreEnd is a
                    // fixed file.
                    userPetResData.diyPetInfo = "$modifyUnzipFileDirPath/info_%d.png"
                    userPetResData.diyPetNoble = "$modifyUnzipFileDirPath/noble_%d.png"
                    userPetResData.diyPetGrade = "$modifyUnzipFileDirPath/grade_%d.png"
                    userPetResData.diyPetEnterGrade = "$modifyUnzipFileDirPath/enter_grade_%d.png"
                    userPetResData.diyPetScore = "$modifyUnzipFileDirPath/iscore_%d.png"
                    userPetResData.diyPetScoreEnd = "$modifyUnzipFileDirPath/end.png"

                    userPetResData.petName = mountsInfo.sMountsName ?: ""

                    userPetResData.petVerb = mountsInfo.sMountsVerb ?: ""

                    userPetResData.status = mountsInfo.iStatus

                    userPetResData.weight = mountsInfo.iWeight
                    // Only iIsStreamer equal to 1 sets supportFlow; any other value gives false.
                    userPetResData.supportFlow = mountsInfo.iIsStreamer == 1

                    // The URLs reported are the static source and the card mp4 URL, even when the
                    // chosen folder came from sAPPZipUrl.
                    userPetResData.petZipUrl = mountsInfo.sAppStaticSource ?: ""
                    userPetResData.petBigbigZipUrl = mountsInfo.sAppCardMp4Url ?: ""

                    userPetResData.sourceType = mountsInfo.iSourceType

                    // This returns from getUserPetInfo, not just the lambda, so later entries with
                    // the same id are ignored.
                    return userPetResData
                }
            }
        }

        return userPetResData
    }

    /**
     * Fetches the pets owned by user tUid and broadcasts the list together with one chosen item. A
     * null or empty list sends no event.
     */
    override fun getUserPetMountsList(tUid: Long) {

        val req = GetUserPetMountsListReq()
        req.tId = WupHelper.getUserId()
        req.lUid = tUid

        object : UserPetUserUIFunction.GetUserPetMountsList(req) {
            override fun onError(err: DataException?, transporter: Transporter<*, *>?) {
                super.onError(err, transporter)

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getUserPetMountsList] error: $err")
                }
            }

            override fun onResponse(response: GetUserPetMountsListRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getUserPetMountsList] response: $response")
                }

                response?.vPetMountsInfo?.let {
                    if (it.isNotEmpty()) {
                        //遍历找到rideFlag
                        var firstItem: UserPetMountsInfo? = null

                        // 如果找到 iRideFlag为1，则该结果取 iRideFlag为1， 否则取weight最大的那个
                        var weightMax: UserPetMountsInfo = it[0]

                        // The first item with iRideFlag 1 wins and ends the scan. Otherwise the
                        // highest iWeight wins, and ties go to the earlier item. Example: weights
                        // 3, 7, 7 with no ride flag pick the second item. If the third had
                        // iRideFlag 1, the third would be picked.
                        for (item in it) {
                            if (item.iRideFlag == 1) {
                                firstItem = item
                                break
                            } else if (item.iWeight > weightMax.iWeight) {
                                weightMax = item
                            }
                        }

                        // 没有找到iRideFlag为1的item
                        if (firstItem == null) {
                            firstItem = weightMax
                        }

                        // firstItem cannot be null here because it falls back to weightMax.
                        ArkUtils.send(UserPetEvent.GetUserPetListCallback(it, firstItem!!))
                    }
                }
            }
        }.execute(CacheType.NetOnly)
    }

    /**
     * Runs on a child thread for each living-info dispatch. It hands the failed items to
     * downloadUserPet and then clears the list. Items that fail again are added back by the
     * download listener.
     */
    override fun onLivingInfoDispatched(
        event: LiveChannelEvent.GetLivingInfoEvent,
        priority: ILiveInfoModule.ILiveInfoDispatcher.Priority
    ) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onGetLivingInfo")
        }

        if (mFailedCatchList.size > 0) {
            //下载出错就下上次的
            downloadUserPet(mFailedCatchList)
            ListUtils.clear(mFailedCatchList)
        }
    }

    /**
     * Order: event-bus registration, then the dispatcher at Normal priority on a child thread,
     * then the mounts-list fetch, which runs asynchronously.
     */
    override fun onStart() {
        ArkUtils.register(this)

        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(
            this,
            ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal,
            ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child,
            "坐骑：$TAG"
        )

        ThreadUtils.runAsync { //获取坐骑配置列表
            getMountsList()
        }
    }

    /**
     * Removes the dispatcher using the same Normal priority it was added with, then leaves the
     * event bus.
     */
    override fun onStop() {

        ServiceCenter2.getService(ILiveInfoModule::class.java)
            .removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal)

        ArkUtils.unregister(this)
    }

    /**
     * A TestQueryDownloadRes event re-runs the mounts-list fetch, and with it the download and
     * cleanup pass, on an async bus thread.
     */
    @Subscribe(threadMode = ThreadMode.Async)
    fun onTestDownloadCheck(event: UserPetEvent.TestQueryDownloadRes) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onTestDownloadCheck")
        }
        getMountsList()
    }

    /**
     * Fetches the mount config (list type 0) from the network only. The response is handled on
     * another background thread, which stores the list and extra info before downloads and cleanup
     * start. A null response leaves the earlier config in place.
     */
    private fun getMountsList() {
        val req = GetMountsListReq()
        req.tUserId = WupHelper.getUserId()
        req.iMountsListType = 0
        object : UserPetUserUIFunction.GetMountsList(req) {
            override fun onError(err: DataException?, fromCache: Boolean) {
                super.onError(err, fromCache)

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getMountsList] error: $err")
                }
            }

            override fun onResponse(response: GetMountsListRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)

                ThreadUtils.runAsync {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[getMountsList] response: $response")
                    }
                    response?.let {
                        mMountsConfigList = it.vMountsInfoList
                        mExterInfo = it.tExterInfo

                        //在这里触发资源下载
                        doMountsListResponse(it)
                    }
                }

            }
        }.execute(CacheType.NetOnly)
    }

    /**
     * Requests an order sequence with fixed from type 2, business type 26 and sequence number 0.
     * It passes sSeq to callBack, turning null into an empty string. On error or a null response,
     * callBack is not called.
     */
    private fun getDIYPetMountsOrderId(callBack: IGetOrderIdCallBack) {
        val req = GetSequenceReq()
        req.tId = WupHelper.getUserId()
        req.iFromType = 2 // 传2
        req.iBusinessType = 26 // 业务类型
        req.iSeqNum = 0 // 0

        object : UserPetUserUIFunction.GetDIYMountsOrderId(req) {
            override fun onError(err: DataException?, fromCache: Boolean) {
                super.onError(err, fromCache)

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[GetDIYMountsOrderId] error: $err")
                }
            }

            override fun onResponse(response: GetSequenceRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[GetDIYMountsOrderId] response: $response")
                }

                response?.let {
                    callBack.result(it.sSeq ?: "")
                }
            }
        }.execute(CacheType.NetOnly)
    }

    /**
     * Download first, then remove the files of offline pets.
     */
    private fun doMountsListResponse(rsp: GetMountsListRsp) {
        //下载需要的坐骑 和 移除不需要的坐骑
        downloadOnlineUserPet(rsp)

        removeOfflineUserPetItems(rsp)
    }

    /**
     * Two stages pick what to download. First, online pets (iStatus 1) are kept if their
     * sAPPZipUrl is empty or that item is not on disk. Second, each kept pet with a non-empty
     * sAppStaticSource has its static item queued if that item is missing. Only static-source
     * items are queued. Example: a pet whose sAPPZipUrl item is already unpacked is dropped in
     * stage one, even if its static source is missing.
     */
    private fun downloadOnlineUserPet(rsp: GetMountsListRsp?) {
        val downItemList = LinkedList<UserPetBaseItem>()

        rsp?.let {
            val onlinePetList = arrayListOf<MountsInfo>()

            rsp.vMountsInfoList?.let {
                val itemList = it

                itemList.forEach { mountsInfo ->
                    //只加入状态是1的item
                    if (mountsInfo != null && mountsInfo.iStatus == 1) {
                        if (FP.empty(mountsInfo.sAPPZipUrl)) {
                            onlinePetList.add(mountsInfo)
                        } else {
                            //用 sAPPZipUrl 判断
                            UserPetBaseItem(mountsInfo.lMountsId, mountsInfo.sAPPZipUrl).also { baseItem ->
                                if (!ServiceCenter2.getService(IResinfoModule::class.java).isResItemExist(baseItem)) {
                                    onlinePetList.add(mountsInfo)
                                }
                            }
                        }
                    }
                }
            }

            if (!onlinePetList.isNullOrEmpty()) {
                onlinePetList.forEach { onlineItem ->

                    if (TextUtils.isEmpty(onlineItem.sAppStaticSource)) {
                        return@forEach
                    }

                    val item = UserPetBaseItem(onlineItem.lMountsId, onlineItem.sAppStaticSource)

                    //兼容 APPItem不存在的情况下,使用staticSource
                    if (!ServiceCenter2.getService(IResinfoModule::class.java).isResItemExist(item)) {
                        ListUtils.add(downItemList, item)
                    }
                }
            }
        }

        downloadUserPet(downItemList)
    }

    /**
     * Controlled by a dynamic config switch that defaults to true; when it is off, offline files
     * stay on disk. Otherwise every entry with iStatus 0 goes to removeOfflineUserPets, which
     * deletes both its base and card folders.
     */
    private fun removeOfflineUserPetItems(response: GetMountsListRsp?) {
        if (!ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getBoolean("hyadr_key_clean_offline_user_pet_item", true)
        ) {
            KLog.info(TAG, "disable offline resource cleanup function")
            return
        }

        response?.let {
            //拿到下线的坐骑
            val offlineList: MutableList<MountsInfo> =
                response.vMountsInfoList?.filter { it != null && it.iStatus == 0 }?.toMutableList() ?: arrayListOf()

            offlineList.forEach { mountsInfo ->
                removeOfflineUserPets(mountsInfo)
            }
        }
    }

    /**
     * Sends all items to the resource module in one batch; an empty list is only logged. When the
     * queue finishes, successes are only logged in debug builds. Each failure with a non-null item
     * is appended to mFailedCatchList for the next live-info dispatch.
     */
    private fun downloadUserPet(downloadItems: LinkedList<UserPetBaseItem>) {
        KLog.info(TAG, "downloadUserPet size : ${downloadItems.size}")

        if (downloadItems.size > 0) {
            ServiceCenter2.getService(IResinfoModule::class.java).downloadResItem(
                downloadItems,
                object : IResDownLoader.DownloadResListener<UserPetBaseItem>() {
                    override fun onQueueFinished(
                        successItems: List<IResDownLoader.Success<UserPetBaseItem>>?,
                        failedItems: List<IResDownLoader.Failure<UserPetBaseItem>>?
                    ) {
                        successItems?.let { successList ->
                            successList.forEach {
                                if (ArkValue.debuggable()) {
                                    KLog.debug(TAG, "downloadUserPet success [${it.mItem?.itemDirName}] unzipSucceed: ${it.mUnzipSucceed}")
                                }
                                if (ArkValue.debuggable()) {
                                    KLog.debug(
                                            TAG,
                                            "download success item.id=${it.mItem.id} item.url=${it.mItem.url} "
                                    )
                                }
                            }
                        }

                        failedItems?.let { failedList ->
                            failedList.forEach {
                                if (ArkValue.debuggable()) {
                                    KLog.debug(TAG, "downloadUserPet failed [${it.mItem?.itemDirName}] ")
                                }
                                if (it.mItem == null) return@forEach
                                ListUtils.add(mFailedCatchList, it.mItem)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * The order id passed in may be empty, so both callers check it before building a request.
     */
    interface IGetOrderIdCallBack {
        fun result(orderId: String)
    }

    companion object {
        /**
         * Shadows the top-level TAG inside this class, so logs here are tagged UserPetModule.
         */
        const val TAG = "UserPetModule"
    }
}
