/*
 * Fetches the presenter's function entries from a WUP service and filters them by game id, review
 * mode and WeChat availability. It groups the survivors under their labels and delivers the list
 * to a callback on the main thread. The request and the filtering run on the IO scheduler. Labels
 * are ordered by label weight and entries within each label by entry weight, both highest first.
 * Companion helpers parse extension JSON strings for heavy values and a special flag, falling back
 * to defaults when the string is empty or malformed.
 */
package com.dallevex.live.interact.helper

import android.util.Log
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.duowan.HUYA.GetPresenterFunctionEntryReq
import com.duowan.HUYA.PresenterFunctionEntry
import com.duowan.auk.util.L
import com.duowan.live.live.living.component.ExtLiveHeavyInfo
import com.duowan.live.live.living.component.FunctionEntity
import com.duowan.live.live.living.component.wup.IComponentDistributeWupApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.component.user.api.UserApi
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.mtp.hyns.NS
import com.brisaria.social.share.ShareParams
import com.rxjava.rxlife.RxLife
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import org.json.JSONObject
import app.core.ChannelInfoProperties
import com.dallevex.dynamicres.impl.hyex.ListEx
import com.dallevex.dynamicres.impl.hyex.MapEx

/**
 * Holds the activity only weakly, so a collected or finishing activity just skips the WeChat check
 * instead of being kept alive.
 */
class InteractNetHelper(activity: FragmentActivity?) {

    /**
     * Receives the grouped entries, or null when the request or its processing fails.
     */
    fun interface IFunctionEntryCallback {
        fun onFunctionEntryData(entryEntity: ArrayList<FunctionEntity>?)
    }

    private val mActivity: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * The request carries the current user id plus the given class flag, game id and template id.
     * The callback fires once with the result or once with null on error.
     */
    fun getFunctionEntryList(
        classFlag: String,
        gameId: Int,
        templateId: Int,
        owner: LifecycleOwner?,
        callback: IFunctionEntryCallback
    ) {
        L.info(TAG, "getFunctionEntryList classFlag:$classFlag,gameId:$gameId,templateId:$templateId")
        val uid = UserApi.getUserId()
        val req = GetPresenterFunctionEntryReq()
        req.tId = uid
        req.sClassFlag = classFlag
        req.iGameId = gameId
        req.iTemplateId = templateId

        val listObservable = NS.get(IComponentDistributeWupApi::class.java)
            .getPresenterFunctionEntry(req)
            .subscribeOn(Schedulers.io())
            .flatMap { getPresenterFunctionEntryRsp ->
                L.info(TAG, "getFunctionEntryList rsp:$getPresenterFunctionEntryRsp")
                //存储 过滤后的所有实体入口
                val entities = HashMap<Int, ArrayList<PresenterFunctionEntry>>()
                //存储 标签
                val functionEntities = ArrayList<FunctionEntity>()
                val gson = Gson()
                // A null vEntry leaves both collections empty, so an empty list is emitted.
                getPresenterFunctionEntryRsp.vEntry?.forEach { entryEntity ->

                    //入口与标签没有绑定， 过滤掉
                    if (entryEntity.vLabelId == null || entryEntity.vLabelId!!.size <= 0) {
                        return@forEach
                    }
                    //黑名单， 过滤掉
                    if (entryEntity.vBlackGid != null && entryEntity.vBlackGid!!.size > 0
                        && ListEx.contains(entryEntity.vBlackGid!!, gameId)) {
                        return@forEach
                    }
                    //白名单， 过滤不在白名单上的
                    if (entryEntity.iGameType == 1 && entryEntity.vWhiteGid != null && entryEntity.vWhiteGid!!.size > 0
                        && !ListEx.contains(entryEntity.vWhiteGid!!, gameId)) {
                        return@forEach
                    }
                    // Entries without ext content skip the review and WeChat checks and are always
                    // kept.
                    if (!entryEntity.sExtContent.isNullOrEmpty()) {
                        try {
                            L.info(TAG, "sExtContent ${entryEntity.sExtContent}")
                            // Malformed JSON throws into the catch below, which only logs; the
                            // entry then falls through and is kept.
                            val extContent = gson.fromJson<Map<String, String>>(entryEntity.sExtContent, object : TypeToken<Map<String, String>>() {}.type)
                            // hideInReview is honoured only while the app-check property is true,
                            // and it must be exactly "1" to hide the entry.
                            val isReview = if (ChannelInfoProperties.isAppCheckProp.get() as Boolean) {
                                MapEx.get(extContent, "hideInReview", "") as String == "1"
                            } else {
                                false
                            }
                            val wxSupport = MapEx.get(extContent, "wxSupport", "") as String == "1"
                            if (isReview) {
                                return@forEach
                            }
                            val activity = mActivity.get()
                            // If the activity is gone or finishing, or no share service exists, an
                            // entry marked wxSupport is kept rather than dropped.
                            if (wxSupport && activity != null && !activity.isFinishing) {
                                val shareService = BaseApi.getShareApi()
                                if (shareService != null && !shareService.isAppInstalled(activity, ShareParams.Type.WeiXin)) {
                                    return@forEach
                                }
                            }
                        } catch (e: Exception) {
                            L.error(TAG, e)
                        }
                    }

                    // Entries are grouped by their first label id only. For example, entries with
                    // label lists [3, 5] and [3] both land under label 3.
                    val labelId = entryEntity.vLabelId!![0]
                    if (MapEx.containsKey(entities, labelId, false)) {
                        ListEx.add(entities[labelId]!!, entryEntity)
                    }
                    else {
                        val entries = ArrayList<PresenterFunctionEntry>()
                        ListEx.add(entries, entryEntity)
                        MapEx.put(entities, labelId, entries)
                    }
                }
                //此入口过滤后的结果
                while (!entities.isEmpty()) {
                    if (getPresenterFunctionEntryRsp.vLabel == null) {
                        break
                    }
                    // Labels with no matching entries add nothing. Grouped entries whose label id
                    // is absent from vLabel are dropped.
                    for (item in getPresenterFunctionEntryRsp.vLabel!!) {
                        L.info(TAG, "PresenterFunctionLabel:$item")
                        if (MapEx.containsKey(entities, item.iLabelId, false)) {
                            val functionEntry = MapEx.get(entities, item.iLabelId, null) ?: continue
                            //标签
                            if (functionEntry != null) {
                                // Sorts the label's entries in place, highest iWeight first; for
                                // example, weights 1, 5, 3 become 5, 3, 1.
                                functionEntry.sortWith { entryEntity1: PresenterFunctionEntry, entryEntity2: PresenterFunctionEntry ->
                                    entryEntity2.iWeight.compareTo(
                                        entryEntity1.iWeight
                                    )
                                }
                                val functionEntity = FunctionEntity()
                                functionEntity.vlabel = item
                                functionEntity.vEntry = functionEntry
                                ListEx.add(functionEntities, functionEntity)
                            }
                        }
                    }
                    if (functionEntities.size > 0) {
                        // Orders labels by iLabelWeight, highest first; vlabel was set just above,
                        // so the non-null assertion holds.
                        functionEntities.sortWith { entity1: FunctionEntity, entity2: FunctionEntity -> entity2.vlabel!!.iLabelWeight.compareTo(entity1.vlabel!!.iLabelWeight) }
                    }
                    break
                }
                // Wraps the list in a single-item Observable, so an empty list is still emitted
                // rather than null.
                Observable.just(functionEntities)
            }.observeOn(AndroidSchedulers.mainThread())
        // With an owner, RxLife binds the subscription to that lifecycle. Without one, the
        // subscription lives until the stream ends.
        owner?.let {
            listObservable.`as`(RxLife.`as`(owner))
                .subscribe(object : WupObserver<ArrayList<FunctionEntity>>() {
                    // Errors from the request or the processing above arrive here and are turned
                    // into a null callback.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        L.info(TAG, "$e")
                        callback.onFunctionEntryData(null)
                    }

                    override fun onNext(list: ArrayList<FunctionEntity>) {
                        super.onNext(list)
                        callback.onFunctionEntryData(list)
                    }
                })
        } ?: listObservable.subscribe(object : WupObserver<ArrayList<FunctionEntity>>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                L.info(TAG, "$e")
                callback.onFunctionEntryData(null)
            }

            override fun onNext(list: ArrayList<FunctionEntity>) {
                super.onNext(list)
                callback.onFunctionEntryData(list)
            }
        })

    }


    companion object {
        const val TAG = "InteractNetHelper"

        /**
         * Returns the default running heavy and a SparseArray of extLive items keyed by the hash
         * code of their id string. The default is 1000 unless defaultRunningHeavy is present.
         * Items with the same id, or ids whose hashes collide, overwrite one another.
         */
        @JvmStatic
        fun getExitLiveHeavy(extContent: String?): Pair<Int, SparseArray<ExtLiveHeavyInfo>> {
            var runningHeavy = 1000
            val result = SparseArray<ExtLiveHeavyInfo>()
            try {
                // Empty or null input returns the default of 1000 and an empty array.
                if (extContent == null || extContent.isEmpty()) {
                    return Pair(runningHeavy, result)
                }
                val jo = JSONObject(extContent)
                if (jo.has("extLive")) {
                    val extLives = jo.getJSONArray("extLive")
                    val count = extLives.length()
                    for (i in 0 until count) {
                        val tag = ExtLiveHeavyInfo()
                        // A non-object element makes this cast throw. The catch then returns the
                        // items parsed so far with the default of 1000, because
                        // defaultRunningHeavy is read only after the loop.
                        val extLive = extLives.opt(i) as JSONObject
                        if (extLive.has("id")) {
                            // An item without an id keeps whatever id a fresh ExtLiveHeavyInfo
                            // has, so all such items share one key.
                            tag.extUuid = extLive.getString("id")
                            tag.id = tag.extUuid?.hashCode() ?: 0
                        }
                        if (extLive.has("heavy")) {
                            tag.heavy = extLive.getInt("heavy")
                        }
                        if (extLive.has("runningHeavy")) {
                            tag.runningHeavy = extLive.getInt("runningHeavy")
                        }
                        result.put(tag.id, tag)
                        L.info(TAG, "getExitLiveHeavy tag=$extLive")
                    }
                }

                if (jo.has("defaultRunningHeavy")) {
                    runningHeavy = jo.getInt("defaultRunningHeavy")
                }

                return Pair(runningHeavy, result)

            } catch (e: Exception) {
                L.error(TAG, Log.getStackTraceString(e))
            }
            return Pair(runningHeavy, result)
        }

        @JvmStatic
        fun getRunningHeavy(extContent: String?): Int {
            var runningHeavy = 0
            try {
                if (extContent == null || extContent.isEmpty()) {
                    return runningHeavy
                }
                val jo = JSONObject(extContent)
                if (jo.has("runningHeavy")) {
                    runningHeavy = jo.getInt("runningHeavy")
                }
            } catch (e: Exception) {
                L.error(TAG, Log.getStackTraceString(e))
            }
            return runningHeavy
        }

        @JvmStatic
        fun specialFlagCompare(extContent: String?, specialFlag: String): Boolean {
            try {
                if (extContent == null || extContent.isEmpty()) {
                    return false
                }
                val jo = JSONObject(extContent)
                if (jo.has("specialFlag")) {
                    return jo.getString("specialFlag") == specialFlag
                }
            } catch (e: Exception) {
                L.error(TAG, Log.getStackTraceString(e))
            }
            return false
        }
    }
}
