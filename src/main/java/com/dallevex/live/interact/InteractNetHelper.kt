/*
 * Builds the list of interactive function entries for a presenter. A request carrying the user id,
 * class flag, game id and template id goes to the WUP service on the io scheduler. The response
 * entries are filtered, grouped by their first label id, each group ordered by entry weight and
 * the groups by label weight, and the result reaches the callback on the main thread. The only
 * state is a weak reference to the activity, read during filtering to decide whether WeChat-only
 * entries stay. The companion functions are standalone parsers of an entry's JSON ext content for
 * heavy values and a special flag.
 */
package com.dallevex.live.interact

import android.util.Log
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.core.ChannelInfoProperties
import app.core.CrashSafeListUtil
import app.core.MapUtils2
import com.duowan.HUYA.GetPresenterFunctionEntryReq
import com.duowan.HUYA.GetPresenterFunctionEntryRsp
import com.duowan.HUYA.PresenterFunctionEntry
import com.duowan.auk.util.L
import com.duowan.live.live.living.component.ExtLiveHeavyInfo
import com.duowan.live.live.living.component.FunctionEntity
import com.duowan.live.live.living.component.wup.IInteractWupApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.component.user.api.UserApi
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.mtp.hyns.NS
import com.brisaria.social.share.ShareParams
import com.rxjava.rxlife.RxLife
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import org.json.JSONObject

class InteractNetHelper(activity: FragmentActivity?) {
    /**
     * Held weakly so a pending request does not keep the activity alive; when it has been cleared
     * or the activity is finishing, the WeChat install check is skipped and the entry is kept.
     */
    private val mActivity: WeakReference<FragmentActivity?> = WeakReference<FragmentActivity?>(activity)

    /**
     * Receives the grouped entries on success, possibly an empty list, and null when the request
     * or processing fails.
     */
    interface IFunctionEntryCallback {
        fun onFunctionEntryData(data: ArrayList<FunctionEntity>?)
    }


    /**
     * 获取互动入口数据
     * @param classFlag 分类Flag
     */
    fun getFunctionEntryList(classFlag: String, gameId: Int, templateId: Int, owner: LifecycleOwner? , callback: IFunctionEntryCallback) {
        // The callback fires once per emitted result; with a non-null owner the subscription is
        // passed through RxLife.as, which ties it to that owner's lifecycle, otherwise it runs
        // until the request finishes.
        L.info(TAG, "getFunctionEntryList classFlag:$classFlag,gameId:$gameId,templateId:$templateId");

        val uid = UserApi.getUserId()
        val req = GetPresenterFunctionEntryReq().apply{
            this.tId = uid
            this.sClassFlag = classFlag
            this.iGameId = gameId
            this.iTemplateId = templateId
        }
        val observable = NS.get<IInteractWupApi>(IInteractWupApi::class.java).getPresenterFunctionEntry(req)
                .subscribeOn(Schedulers.io())
                .flatMap(
                        object : Function<GetPresenterFunctionEntryRsp?, ObservableSource<ArrayList<FunctionEntity>>> {
                            override fun apply(rsp: GetPresenterFunctionEntryRsp): ObservableSource<ArrayList<FunctionEntity>> {
                                L.info(TAG, "getFunctionEntryList rsp:" + rsp)
                                // Groups kept entries by the first id in their vLabelId list; the
                                // final order comes from the sorts further down, not from
                                // insertion order.
                                val tagList: MutableMap<Int, ArrayList<PresenterFunctionEntry>> = HashMap()
                                val data = ArrayList<FunctionEntity>()
                                val gson = Gson()

                                rsp.vEntry?.let { entries ->
                                    for (entry in entries) {
                                        // Entries with no label id cannot be grouped, so they are
                                        // dropped.
                                        if (entry.vLabelId == null || entry.vLabelId!!.size <= 0) {
                                            continue
                                        }
                                        // A non-empty black list excludes the entry when it
                                        // contains the current game id.
                                        if ((entry.vBlackGid?.size ?: 0) > 0 && CrashSafeListUtil.contains(entry.vBlackGid!!, gameId)) {
                                            continue
                                        }
                                        // The white list only applies when iGameType is 1: then a
                                        // non-empty list must contain the game id, so an entry
                                        // with white list [5] is dropped for game 7 but kept for
                                        // game 5; with any other iGameType the white list is
                                        // ignored.
                                        if ((entry.vWhiteGid?.size ?: 0) > 0 && entry.iGameType == 1 && !CrashSafeListUtil.contains(entry.vWhiteGid!!, gameId)) {
                                            continue
                                        }

                                        // Entries without ext content skip the review and WeChat
                                        // checks and are kept.
                                        var jsonsEmpty = entry.sExtContent.isNullOrEmpty()
                                        try {
                                            if (!jsonsEmpty) {
                                                // The ext content must be a flat JSON object of
                                                // string values; if parsing or any later check
                                                // throws, the catch below only logs and the entry is
                                                // still kept.
                                                val map: Map<String, String> = gson.fromJson(entry.sExtContent, object : TypeToken<Map<String, String>>() {}.type)
                                                var isAppCheck = ChannelInfoProperties.isAppCheckProp.get() as Boolean
                                                // hideInReview only counts while the app-check
                                                // property is true, so outside that mode the flag
                                                // has no effect.
                                                val hideInReview = if (isAppCheck)
                                                    MapUtils2.get(map, "hideInReview", "") == "1"
                                                else false
                                                val showWxItem = MapUtils2.get(map, "wxSupport", "") == "1"

                                                if (hideInReview) {
                                                    continue
                                                }

                                                val activity = mActivity.get()
                                                // An entry marked wxSupport is dropped only when the
                                                // activity is alive and the share API reports WeChat
                                                // not installed; a null API or null activity keeps
                                                // it.
                                                if (showWxItem && activity?.isFinishing == false) {
                                                    val api = BaseApi.getShareApi()
                                                    if (api?.isAppInstalled(activity, ShareParams.Type.WeiXin) == false) {
                                                        continue
                                                    }
                                                }
                                            }
                                        } catch (e: Exception) {
                                            L.error(TAG, e)
                                        }

                                        // Only the first label id decides the group, even when an
                                        // entry lists several.
                                        val labelId = entry.vLabelId!![0]
                                        if (MapUtils2.containsKey(tagList, labelId, false)) {
                                            CrashSafeListUtil.add(tagList[labelId]!!, entry)
                                        } else {
                                            val operationEntryList = ArrayList<PresenterFunctionEntry>()
                                            CrashSafeListUtil.add(operationEntryList, entry)
                                            MapUtils2.put(tagList, labelId, operationEntryList)
                                        }
                                    }

                                }


                                // 封装数据
                                if (tagList.size > 0) {
                                    // Groups are emitted in vLabel order and re-sorted below; an
                                    // entry group whose label id has no matching vLabel item is
                                    // dropped, and a vLabel item with no entries produces nothing.
                                    val label = rsp.vLabel
                                    if (label != null) {
                                        for (labelInfo in label) {
                                            if (MapUtils2.containsKey(tagList, labelInfo.iLabelId, false)) {
                                                val operationEntryList: ArrayList<PresenterFunctionEntry>? = MapUtils2.get(tagList, labelInfo.iLabelId, null)
                                                if (operationEntryList != null) {
                                                    operationEntryList.sortWith { o1, o2 -> o2.iWeight.compareTo(o1.iWeight) } //表中按iWeight降序排列
                                                    val functionEntity = FunctionEntity().apply {
                                                        vlabel = labelInfo
                                                        vEntry = operationEntryList
                                                    }
                                                    CrashSafeListUtil.add(data, functionEntity)
                                                }
                                            }
                                        }
                                    }
                                    if (data.size > 0) {
                                        // Sorts groups by iLabelWeight descending, so labels
                                        // weighted 10, 30, 20 come out as 30, 20, 10; each group's
                                        // vlabel was set just above, so it is non-null here.
                                        data.sortWith { o1, o2 -> o2.vlabel!!.iLabelWeight.compareTo(o1.vlabel!!.iLabelWeight) }
                                    }
                                }

                                // Always emits exactly one list, which is empty when nothing
                                // survived filtering or the response had no entries.
                                return Observable.just(data)
                            }
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
        if(owner != null){
            observable
                .`as`(RxLife.`as`<ArrayList<FunctionEntity>>(owner))
                .subscribe(object : WupObserver<ArrayList<FunctionEntity>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Logs a stack trace of the current call site, in addition to the error
                        // itself below.
                        L.info(TAG, Log.getStackTraceString(Throwable()))
                        L.error(TAG, e)

                        // Failure reaches the caller as null rather than an empty list, so callers
                        // can tell an error from no data.
                        callback.onFunctionEntryData(null)
                    }

                    override fun onNext(functionEntityList: ArrayList<FunctionEntity>) {
                        super.onNext(functionEntityList)
                        callback.onFunctionEntryData(functionEntityList)
                    }
                });
        }else{
                // Without an owner the subscription is not tied to any lifecycle, so the callback
                // can still fire after the caller's screen is gone.
                observable.subscribe(object : WupObserver<ArrayList<FunctionEntity>>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            L.info(TAG, "" + e)
                            callback.onFunctionEntryData(null)
                    }

                    override fun onNext(functionEntityList: ArrayList<FunctionEntity>) {
                        super.onNext(functionEntityList)
                        callback.onFunctionEntryData(functionEntityList)
                    }
                })
        }
    }

    companion object {
        const val TAG = "InteractNetHelper"

        /**
         * Parses ext content shaped as
         * {"extLive":[{"id":..,"heavy":..,"runningHeavy":..}],"defaultRunningHeavy":..} into a
         * default running heavy and per-entry heavy info keyed by the hash of the id string. For
         * example {"extLive":[{"id":"a","heavy":5}],"defaultRunningHeavy":200} yields 200 and one
         * entry with extUuid "a" and heavy 5; null or empty input yields 1000 and an empty array.
         */
        @JvmStatic
        fun getExitLiveHeavy(extContent: String?): Pair<Int,SparseArray<ExtLiveHeavyInfo>> {
            val extLiveHeavy = SparseArray<ExtLiveHeavyInfo>()
            var defHeavy = 1000
            try {
                if (extContent == null || extContent.isEmpty()) {
                    return Pair(defHeavy, extLiveHeavy)
                }
                val jsonObject = JSONObject(extContent)
                if (jsonObject.has("extLive")) {
                    val jsonArray = jsonObject.getJSONArray("extLive")
                    val len = jsonArray.length()
                    for (i in 0 until len) {
                        val extLiveHeavyInfo = ExtLiveHeavyInfo()
                        // Each array element must be a JSON object; any other element throws a
                        // cast exception that ends parsing, keeping the entries read so far and
                        // the default of 1000.
                        val resultTag = jsonArray.opt(i) as JSONObject
                        if (resultTag.has("id")) {
                            extLiveHeavyInfo.extUuid = resultTag.getString("id")
                            // The SparseArray key is the hashCode of the id string, so a repeated
                            // id, or two ids with the same hash, overwrite each other in the put
                            // below.
                            extLiveHeavyInfo.id = (extLiveHeavyInfo.extUuid?.hashCode() ?: 0).toInt()
                        }
                        if (resultTag.has("heavy")) {
                            extLiveHeavyInfo.heavy = resultTag.getInt("heavy")
                        }
                        if (resultTag.has("runningHeavy")) {
                            extLiveHeavyInfo.runningHeavy = resultTag.getInt("runningHeavy")
                        }
                        extLiveHeavy.put(extLiveHeavyInfo.id, extLiveHeavyInfo)

                        L.info(TAG, "getExitLiveHeavy tag=$resultTag")
                    }
                }
                // Read after the array, so a failure inside the array leaves the default at 1000
                // even when this key is present.
                if (jsonObject.has("defaultRunningHeavy")) {
                   defHeavy = jsonObject.getInt("defaultRunningHeavy")
                }
            } catch (e: Exception) {
                // Errors are only logged; the function still returns whatever was collected.
                L.error(TAG, Log.getStackTraceString(e))
            }
            return Pair(defHeavy, extLiveHeavy);
        }

        /**
         * Returns the top-level runningHeavy value, or 0 for null, empty or unparsable content, a
         * missing key, or a value getInt cannot read as an int.
         */
        @JvmStatic
        fun getRunningHeavy(extContent: String?): Int {
            try {
                if (extContent == null || extContent.isEmpty()) {
                    return 0
                }
                val jsonObject = JSONObject(extContent)
                if (jsonObject.has("runningHeavy")) {
                    return jsonObject.getInt("runningHeavy")
                }
            } catch (e: Exception) {
                L.error(TAG, Log.getStackTraceString(e))
            }
            return 0
        }

        /**
         * Returns true only when the top-level specialFlag string equals the given flag; null or
         * empty content, a missing key or invalid JSON all give false.
         */
        @JvmStatic
        fun specialFlagCompare(extContent: String?, specialFlag: String): Boolean {
            try {
                if (extContent == null || extContent.isEmpty()) {
                    return false
                }
                val jsonObject = JSONObject(extContent)
                if (jsonObject.has("specialFlag")) {
                    return jsonObject.getString("specialFlag") == specialFlag
                }
            } catch (e: Exception) {
                L.error(TAG, Log.getStackTraceString(e))
            }
            return false
        }

    }

}
