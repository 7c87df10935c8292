/*
 * Keeps a stored copy of the resource-info response, asks for updates using the cached version
 * string, merges the returned diff into that copy and publishes the parsed entries through
 * LiveData. updateAllInfo is the entry point: mAllInfoUpdating stops overlapping runs. On success
 * it merges and saves the result, and on failure it falls back to the cache. Either way it hands
 * the response to a background handler thread that is created on first use. There,
 * parseResourceInfo routes each UniformResourceInfo by iBizType to a parser that decodes each
 * item's vData with WupHelper.parseJce and posts the result. onStart triggers the first update,
 * and onStop drops pending background work and clears the busy flag.
 */
package com.duowan.kiwi.res.sync

import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.duowan.HUYA.GetResourceInfoRsp
import com.duowan.HUYA.ItemBannerResource
import com.duowan.HUYA.PropsRawInfo
import com.duowan.HUYA.UniformDecorationItem
import com.duowan.HUYA.UniformResourceInfo
import com.duowan.HUYA.UniformResourceItem
import com.duowan.HUYA.UniformShadeItem
import com.duowan.HUYA.UserAvatarDecoCfg
import com.duowan.ark.ArkValue
import com.duowan.ark.http.v2.HttpFunction
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.KHandlerThread
import com.duowan.biz.wup.JcePreference
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.res.sync.entity.PropsData
import com.duowan.kiwi.res.sync.entity.download.PropOnWallItem
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import java.util.concurrent.atomic.AtomicBoolean

@Service
class UniformResourceService : AbsXService(), IUniformResourceService {

    private val mPropsDataLiveData: MutableLiveData<PropsData?> = MutableLiveData()
    private val mPropOnWallItems: MutableLiveData<List<PropOnWallItem>> = MutableLiveData()
    private val mDecorationItems = MutableLiveData<List<UniformDecorationItem>?>()
    private val mUniformFlowShadeItems = MutableLiveData<Map<Long, UniformShadeItem>>()
    private val mUniformEffectShadeItems = MutableLiveData<Map<Long, UniformShadeItem>>()
    private val mAvatarPendantItems = MutableLiveData<Map<Long, UserAvatarDecoCfg>?>()

    /**
     * Created on the first runAsync call; all parsing is posted to this thread, which is why the
     * parsers publish with postValue.
     */
    var mAsyncHandler: KHandlerThread? = null

    /**
     * Test environments store the cached response under a separate key, so test and release data
     * never share one stored copy.
     */
    private val mGetResourceInfoRspPref: JcePreference<GetResourceInfoRsp> =
        JcePreference(GetResourceInfoRsp(), if (ArkValue.isTestEnv()) DEBUG_MARK else RELEASE_MARK)

    /**
     * True from the moment an update starts until its parse task has run on the handler thread, or
     * until reset clears it.
     */
    private val mAllInfoUpdating = AtomicBoolean(false)

    override val uniFlowShadeItems: MutableLiveData<Map<Long, UniformShadeItem>>
        get() = mUniformFlowShadeItems

    override val uniEffectShadeItems: MutableLiveData<Map<Long, UniformShadeItem>>
        get() = mUniformEffectShadeItems

    override val uniDecorationItems: MutableLiveData<List<UniformDecorationItem>?>
        get() = mDecorationItems

    override val uniDecoResourceManager: IUniDecoResourceManager

    init {
        uniDecoResourceManager = UniDecoResourceManager()
    }

    override fun clearProtocolCache() {
        // Dropping the stored response makes the next updateAllInfo send an empty version, and the
        // merge then takes the server response as it is.
        mGetResourceInfoRspPref.reset()
    }

    // region Component_Service
    override fun onStart() {
        updateAllInfo()
    }

    override fun onStop() {
        reset()
    }

    // endregion

    // region 数据请求
    override fun updateAllInfo(): HttpFunction<*>? {
        // Only one update runs at a time; while the first is still requesting or parsing, a second
        // caller gets null instead of a request.
        if (!mAllInfoUpdating.compareAndSet(false, true)) {
            KLog.info(TAG, "updateAllInfo updating")
            return null
        }

        val cache = mGetResourceInfoRspPref.get()

        // With nothing cached the version is empty, so the merge step later treats the response as
        // the full data.
        val flag = cache.sVersion ?: ""

        KLog.info(TAG, "updateAllInfo#version=$flag")

        return UniformResourceRequest.startGetResourceInfo(flag,
            { input ->
                val result = handleMergeDiffAllInfo(cache, input)
                // Saving is skipped when the versions match, because the merge then returns the
                // same cache object.
                if (result != cache) mGetResourceInfoRspPref.set(result)
                handleGetResourceInfoResponse(result)
            },
            { needClear ->
                handleGetResourceInfoResponse(cache)
                // On failure the old cache is still parsed so observers get data; when needClear
                // is set the stored copy is dropped afterwards, but the in-memory cache has
                // already been queued for parsing.
                if (needClear) {
                    clearProtocolCache()
                }
            }
        )
    }
    // endregion

    private fun handleGetResourceInfoResponse(response: GetResourceInfoRsp) {
        // The busy flag is released only after parsing finishes, so a new update cannot start
        // while the previous result is still being parsed.
        runAsync {
            parseResourceInfo(response)
            mAllInfoUpdating.set(false)
        }
    }

    /**
     * Builds the new full response from the cache and a server diff. For each bizType, ids in the
     * diff's vDeletedId are removed from the cached items, and diff items replace cached items
     * with the same sId and are appended. bizTypes missing from the cache are added whole.
     * Example: cached items [x, y] for bizType 1 and a diff with vDeletedId [x] and vItem [y2, z],
     * where y2 has y's sId, give items [y2, z] and vDeletedId [x].
     */
    private fun handleMergeDiffAllInfo(
        cache: GetResourceInfoRsp,
        diff: GetResourceInfoRsp
    ): GetResourceInfoRsp {
        KLog.info(TAG, "mergeDiffAllInfo cache=" + cache.sVersion + " diff=" + diff.sVersion)

        // An empty cached version means there is nothing to merge into, so the diff becomes the
        // full response.
        if (TextUtils.isEmpty(cache.sVersion)) return diff

        // A matching version means nothing changed, and returning cache itself lets the caller
        // skip saving.
        if (cache.sVersion == diff.sVersion) return cache

        val result = GetResourceInfoRsp()

        result.sVersion = diff.sVersion

        val cacheResourceItems = ArrayList<UniformResourceInfo>()

        cache.vResource?.forEach { cacheResourceItems.add(it) }

        // Only the list is copied; its UniformResourceInfo entries are the same objects as in
        // cache, so the edits below change them in place.
        result.vResource = cacheResourceItems

        diff.vResource?.forEach { info ->
            val bizType = info.iBizType

            // If several entries share a bizType the last one receives the merge; an entry
            // appended from an earlier diff entry can also be matched here.
            val cacheInfo = result.vResource?.lastOrNull { cache ->
                return@lastOrNull cache.iBizType == bizType
            }

            KLog.info(TAG, "bizType=$bizType")

            if (cacheInfo == null) {
                if (result.vResource == null) result.vResource = arrayListOf()

                result.vResource?.add(info)

                return@forEach
            }

            // Earlier deletion ids are discarded, so the entry ends up with only this diff's
            // deleted ids, or none; if the cached list is null, nothing is recorded.
            cacheInfo.vDeletedId?.clear()

            val deleteIds = info.vDeletedId?.takeUnless { it.isNullOrEmpty() }

            if (deleteIds != null) {
                cacheInfo.vItem?.also { cacheItems ->
                    KLog.info(TAG, "filter before src.itemSize=" + cacheItems.size)

                    // 本地元素列表中删除掉要删除的元素
                    val deleteItems = ArrayList<UniformResourceItem>().also {
                        cacheItems.forEach { item ->
                            val deleteId = item.sId
                            if (deleteIds.contains(deleteId)) it.add(item)
                        }
                    }

                    deleteItems.forEach { item ->
                        KLog.info(TAG, "delete offline item.id=" + item.sId)
                    }

                    // Deleted items are removed from the cached list object itself, so the entry
                    // needs no reassignment here.
                    cacheItems.removeAll(deleteItems)

                    KLog.info(TAG, "filter after src.itemSize=" + cacheItems.size)
                }

                cacheInfo.vDeletedId?.addAll(deleteIds)
            }

            // 添加上新增的元素
            info.vItem?.takeUnless { it.isNullOrEmpty() }?.let { newItems ->
                val cacheItem = cacheInfo.vItem ?: arrayListOf()
                // Any cached item whose sId matches an incoming item is removed first, so an
                // updated item is replaced rather than duplicated, and the new items end up at the
                // end of the list.
                val existIds = ArrayList<String?>()
                newItems.forEach { item ->
                    existIds.add(item.sId)
                    KLog.info(TAG, "add online item.id=" + item.sId)
                }

                if (!FP.empty(existIds)) {
                    val removeList = ArrayList<UniformResourceItem>()
                    cacheItem.forEach {
                        if (existIds.contains(it.sId)) {
                            KLog.info(TAG, "remove cache item.id=" + it.sId)
                            removeList.add(it)
                        }
                    }
                    KLog.info(TAG, "remove cache item.size=" + removeList.size)
                    cacheItem.removeAll(removeList)
                }

                cacheItem.addAll(newItems)

                KLog.info(
                    TAG,
                    "add newItems.size=" + newItems.size + " cacheItem.size=" + cacheItem.size
                )

                // Needed when the cached entry had no vItem, because cacheItem was then a fresh
                // list.
                cacheInfo.vItem = cacheItem
            }
        }

        return result
    }

    /**
     * bizTypes other than 1, 3, 4, 5 and 6 are ignored, and a null vResource posts nothing.
     */
    private fun parseResourceInfo(resp: GetResourceInfoRsp) {
        resp.vResource?.forEach { info ->
            val type = info.iBizType
            when (type) {
                1 -> parsePropInfo(info)
                5 -> parseDecoItems(info)
                6 -> parseUniformShadeItems(info)
                3 -> parsePropOnWallItems(info)
                4 -> {
                    parseAvatarPendantItems(info)
                }
            }
        }
    }

    private fun parseDecoItems(info: UniformResourceInfo) {
        // Items whose vData fails to decode are skipped and only logged; a null vItem posts null
        // and also passes null to the resource manager.
        val sb = StringBuilder("")
        val items = info.vItem?.let { items ->
            val result = ArrayList<UniformDecorationItem>()
            items.forEachIndexed { i, resItem ->
                val item = WupHelper.parseJce(resItem.vData, UniformDecorationItem())
                sb.append("deco.id=" + item?.lId + " deco.url=" + item?.sUrl + "\n")
                if (item == null) {
                    sb.append("decoration null , index=" + i + "\n")
                } else {
                    result.add(item)
                }
            }
            result
        }
        KLog.info(TAG, "parseDecoItems $sb")
        mDecorationItems.postValue(items)
        // The manager receives the same list that observers get.
        uniDecoResourceManager.onUniformDecorationItems(items)
    }

    @WorkerThread
    private fun parseAvatarPendantItems(info: UniformResourceInfo) {

        val resultMap = mutableMapOf<Long, UserAvatarDecoCfg>()

        KLog.info(TAG, ">>>>>>>>>>>>>>>>>>>>>start parse avatarPendant>>>>>>>>>>>>>>>>>>>>>")

        val msg = StringBuilder("")

        // Only items with iType 4 are decoded; with no vItem an empty map is still posted.
        info.vItem?.filter { it.iType == 4 }?.forEachIndexed { i, resItem ->

            val avatarCfg = WupHelper.parseJce(resItem.vData, UserAvatarDecoCfg())

            if (avatarCfg == null) {
                msg.append("parse avatarPendant error , index = $i\n")
            } else {
                msg.append("avatarPendant.id=${avatarCfg.lDecoId} avatarPendant.url=${avatarCfg.sUrlGif}\n")

                // A repeated lDecoId overwrites the earlier config.
                resultMap[avatarCfg.lDecoId] = avatarCfg
            }

        }

        KLog.info(TAG, "parseAvatarPendantItems $msg")
        KLog.info(TAG, ">>>>>>>>>>>>>>>>>>>>>end parse avatarPendant>>>>>>>>>>>>>>>>>>>>>")

        mAvatarPendantItems.postValue(resultMap)
    }

    @WorkerThread
    private fun parseUniformShadeItems(info: UniformResourceInfo) {

        KLog.info(TAG, ">>>>>>>>>>>>>>>>>>>>>start parse UniformShadeItem>>>>>>>>>>>>>>>>>>>>>")

        val msg = StringBuilder("")

        // Keeps items with iType 6, drops those that fail to decode, then groups the decoded
        // shades by their own iType.
        val shadeItems = info.vItem?.filter { it.iType == 6 }
            ?.mapNotNull {
                val shadeItem = WupHelper.parseJce(it.vData, UniformShadeItem())
                shadeItem?.apply {
                    msg.append("ShadeItem type = $iType, id = $lId\n")
                }
            }?.groupBy { it.iType }

        // type 1: flow shades, type 2: effect shades
        val resultFlowMap =
            shadeItems?.get(1)?.associateBy { it.lId }
        // associateBy keeps the last shade when an lId repeats.
        val resultEffectMap =
            shadeItems?.get(2)?.associateBy { it.lId }

        KLog.info(TAG, "parseUniformShadeItems $msg")
        KLog.info(TAG, ">>>>>>>>>>>>>>>>>>>>>end parse UniformShadeItem>>>>>>>>>>>>>>>>>>>>>")

        // A missing group posts null to its LiveData, replacing any earlier map.
        mUniformFlowShadeItems.postValue(resultFlowMap)
        mUniformEffectShadeItems.postValue(resultEffectMap)
    }

    private fun parsePropOnWallItems(bannerInfo: UniformResourceInfo) {

        val items = ArrayList<PropOnWallItem>()

        KLog.info(TAG, ">>>>>>>>>>>>>>>>>>>>>start parse on wall>>>>>>>>>>>>>>>>>>>>>")

        val msg = StringBuilder("")

        // Every item is decoded whatever its iType; decode failures are logged and skipped.
        bannerInfo.vItem?.forEachIndexed { i, item ->
            val wallPropItem = WupHelper.parseJce(item.vData, ItemBannerResource())

            wallPropItem?.let { bannerRes ->
                msg.append("banner.id=${bannerRes.sResourceId} banner.url=${bannerRes.sResourceUrl}\n")
                // A null id or url becomes an empty string.
                items.add(PropOnWallItem(bannerRes.sResourceId ?: "", bannerRes.sResourceUrl ?: ""))
            } ?: msg.append("parse banner error , index=$i\n")
        }

        KLog.info(TAG, "parsePropOnWallItems $msg")
        KLog.info(TAG, ">>>>>>>>>>>>>>>>>>>>>start parse on wall>>>>>>>>>>>>>>>>>>>>>")

        mPropOnWallItems.postValue(items)
    }

    private fun parsePropInfo(propInfo: UniformResourceInfo) {

        val vItems = arrayListOf<PropsRawInfo>()
        val vDeletedIds = arrayListOf<String>()

        KLog.info(TAG, ">>>>>>>>>>>>>>>>>>>>>start parse prop>>>>>>>>>>>>>>>>>>>>>")

        val msg = StringBuilder("")

        // Entries that fail to decode are logged by index and left out of vItems.
        propInfo.vItem?.forEachIndexed { i, item ->
            val propInfo = WupHelper.parseJce(item.vData, PropsRawInfo())

            propInfo?.also { propRaw ->
                vItems.add(propRaw)
                msg.append("success , prop.id=${propRaw.iPropsId}\n")
            } ?: msg.append("error , index=$i\n")

        }

        KLog.info(TAG, "parsePropInfo $msg")
        KLog.info(TAG, ">>>>>>>>>>>>>>>>>>>>>end parse prop>>>>>>>>>>>>>>>>>>>>>")

        // After a merge this entry holds only the latest diff's deleted ids.
        propInfo.vDeletedId?.let {
            vDeletedIds.addAll(it)
        }

        mPropsDataLiveData.postValue(PropsData(vItems, vDeletedIds))
    }

    private fun reset() {
        // Dropping queued tasks can skip the parse step that would release the busy flag, so the
        // flag is cleared here directly.
        mAsyncHandler?.removeCallbacksAndMessages(null)
        mAllInfoUpdating.set(false)
    }

    // region 线程辅助
    private fun runAsync(runnable: Runnable) {
        // The second null check inside the lock means concurrent first callers create only one
        // handler thread.
        if (mAsyncHandler == null) {
            synchronized(this@UniformResourceService) {
                if (mAsyncHandler == null)
                    mAsyncHandler =
                        KHandlerThread("uniform-resource-thread")
            }
        }
        mAsyncHandler?.post(runnable)
    }

    override val avatarPendantInfo: MutableLiveData<Map<Long, UserAvatarDecoCfg>?>
        get() = mAvatarPendantItems

    override val propOnWallItems: MutableLiveData<List<PropOnWallItem>>
        get() = mPropOnWallItems

    override val propsLiveData: MutableLiveData<PropsData?>
        get() = mPropsDataLiveData

    // endregion

    companion object {
        const val TAG = "UniformRes"

        const val DEBUG_MARK = "Debug_GetResourceInfoRsp_Pref"
        const val RELEASE_MARK = "GetResourceInfoRsp_Pref"
    }
}
