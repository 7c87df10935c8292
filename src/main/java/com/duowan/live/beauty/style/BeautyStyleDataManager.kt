/*
 * Builds the list of one-tap beauty styles for the current channel value and marks the last-used
 * style as selected. In HD mode the styles come from a server resource fetch that is cached per
 * game id; otherwise they are parsed from a JSON config string. A synthetic "custom" entry, and in
 * HD mode a "none" entry, are placed before the real styles. The fetch path has four steps:
 * requestBeautyStyle refreshes the cache for the current id and requests resources on an IO
 * thread. It then filters and parses each item with Gson, and on the main thread handleReqSuccess
 * stores the result and may apply the default style. Slider values are mapped into each item's
 * min/max range by getItemValue.
 */
package com.duowan.live.beauty.style

import android.text.TextUtils
import android.util.Log
import app.core.AiMatchManager
import app.core.BeautyStyleHelper
import app.core.MagicsStateHolder
import app.core.ResourceRequests
import app.core.SreConfigHolder
import com.duowan.HUYA.GetPresenterResourceRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.aimodule.manager.AimoduleManager
import com.duowan.live.beauty.config.BeautyConfigManager
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.data.BeautyStyleBean
import com.duowan.live.beauty.data.BeautyStyleInfo
import com.duowan.live.beauty.data.BeautyStyleItem
import com.duowan.live.beauty.event.BeautyStyleEvent
import com.duowan.live.common.CallbackFun
import com.duowan.live.helper.BeautyChannelTypeConstant
import com.duowan.live.helper.MatchResHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.live.ns.rxjava.WupObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONException
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

class BeautyStyleDataManager {
    /**
     * In-memory styles for mCurrentGameId; always replaced wholesale under mLock, and handed out
     * only as copies of the list (the elements themselves are shared).
     */
    private val mBeautyStyleList: MutableList<BeautyStyleInfo> = ArrayList()
    /**
     * Set by handleReqSuccess to the first fetched style with isDefault == 1; stays null until
     * such a fetch succeeds.
     */
    private var mDefaultStyle: BeautyStyleInfo? = null
    /**
     * Used only as a monitor for synchronized blocks; its boolean value is never read or changed.
     */
    private val mLock = AtomicBoolean()
    /**
     * Because this starts at 0, a channel value of 0 on the first refresh is treated as already
     * loaded and the persisted cache is not read.
     */
    private var mCurrentGameId: Long = 0
    val data: List<BeautyStyleInfo>?
        get() = getData(true)

    /**
     * HD mode uses the cached server list; otherwise the "foodStyleList" config is used when the
     * channel value equals channelFive, else "genericStyleList". The result always passes through
     * getBeautyStyleData, so it is never null.
     */
    fun getData(needNoneStyle: Boolean): List<BeautyStyleInfo>? {
        return getBeautyStyleData(
            if (BeautyConfigManager.getInstance().isHdMode) {
                beautyStyleList
            } else {
                if (BeautyChannelTypeConstant.channelFive == MagicsStateHolder.getInstance()
                        .getValue()
                ) {
                    getGenericStyleData(
                        SreConfigHolder.getInstance().getSreConfig().getSREString("foodStyleList", "")
                    )
                } else {
                    getGenericStyleData(
                        SreConfigHolder.getInstance().getSreConfig().getSREString("genericStyleList", "")
                    )
                }
            }, needNoneStyle
        )
    }

    private fun getBeautyStyleData(
        list: List<BeautyStyleInfo>?,
        needNoneStyle: Boolean
    ): List<BeautyStyleInfo> {
        // An empty saved id falls back to the custom id, so the custom entry is selected until the
        // user picks something else.
        var lastBeautyStyle = ChannelBeautyConfig.getLastBeautyStyleNew()
        L.info(TAG, "lastBeautyStyle id:$lastBeautyStyle")
        if (TextUtils.isEmpty(lastBeautyStyle)) {
            lastBeautyStyle = "custom_style_id"
        }
        val result: MutableList<BeautyStyleInfo> = ArrayList()
        // The "none" entry exists only in HD mode and only when the caller asks for it, and it
        // always comes first.
        if (BeautyConfigManager.getInstance().isHdMode && needNoneStyle) {
            val info = BeautyStyleInfo()
            info.styleId = "none_style_id"
            info.isSelected = lastBeautyStyle == "none_style_id"
            info.styleName =
                ArkValue.gContext.resources.getString(R.string.ttstyle_style_none)
            result.add(info)
        }
        // The custom entry is always added, after "none" and before every real style.
        run {
            val info = BeautyStyleInfo()
            info.isCustomStyle = true
            info.styleId = "custom_style_id"
            info.isSelected = lastBeautyStyle == "custom_style_id"
            info.styleName =
                ArkValue.gContext.resources.getString(R.string.ttstyle_style_custom)
            result.add(info)
        }
        if (list != null) {
            for (info in list) {
                // This mutates the passed objects; in HD mode they are the same objects held in
                // mBeautyStyleList, so the cached entries carry these flags too.
                info.isSelected = lastBeautyStyle == info.styleId //显示上次美颜的状态
                result.add(info)
            }
        }
        return result
    }

    /**
     * Refreshes from the persisted cache when the channel value has changed, then returns a new
     * list so callers cannot alter mBeautyStyleList itself.
     */
    val beautyStyleList: List<BeautyStyleInfo>
        /**
         * 获取缓存的列表
         */
        get() {
            updateDataByCache(MagicsStateHolder.getInstance().getValue())
            synchronized(mLock) {
                val result: MutableList<BeautyStyleInfo> = ArrayList()
                for (info in mBeautyStyleList) {
                    result.add(info)
                }
                return result
            }
        }

    /**
     * Reloads only when the id differs from the last one; a null persisted list leaves the
     * in-memory list empty for that id.
     */
    private fun updateDataByCache(gameId: Long) {
        synchronized(mLock) {
            if (gameId != mCurrentGameId) {
                mCurrentGameId = gameId
                val list = ChannelBeautyConfig.getBeautyStyleList(mCurrentGameId)
                mBeautyStyleList.clear()
                if (list != null) {
                    mBeautyStyleList.addAll(list)
                }
            }
        }
    }

    /**
     * 直接获取默认效果
     */
    val defaultStyle: BeautyStyleInfo?
        get() = mDefaultStyle

    /**
     * Linear search by id over whatever list was last loaded; it does not refresh for the current
     * channel. Returns null for an empty id or when no style matches.
     */
    fun getBeautyStyleInfo(styleId: String?): BeautyStyleInfo? {
        if (TextUtils.isEmpty(styleId)) {
            return null
        }
        synchronized(mLock) {
            if (mBeautyStyleList.isNotEmpty()) {
                for (info in mBeautyStyleList) {
                    if (styleId == info.styleId) {
                        return info
                    }
                }
            }
        }
        return null
    }

    /**
     * This method locks on the instance monitor, not mLock. It refreshes first so mCurrentGameId
     * matches the current channel before that id is captured for the request.
     */
    @Synchronized
    fun requestBeautyStyle(callbackFun: CallbackFun?) {
        updateDataByCache(MagicsStateHolder.getInstance().getValue())
        requestBeautyStyle(mCurrentGameId, callbackFun)
    }

    private fun requestBeautyStyle(gameId: Long, listener: CallbackFun?) {
        L.info(TAG, "requestBeautyStyle:$gameId")
        requestBeautyStyleInfo(gameId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : WupObserver<List<BeautyStyleInfo>>() {
                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                }

                // Runs on the main thread because of observeOn above.
                override fun onNext(data: List<BeautyStyleInfo>) {
                    handleReqSuccess(gameId, data, listener)
                }

                override fun onError(e: Throwable) {
                    L.error(TAG, "fetchResource onError: " + Log.getStackTraceString(e))
                    // The failure code passed is always 0.
                    listener?.onFail(0, e.message)
                }
            })
    }

    private fun requestBeautyStyleInfo(gameId: Long): Observable<List<BeautyStyleInfo>> {
        val paramLabel = MagicsStateHolder.getInstance().label
        val observable: Observable<GetPresenterResourceRsp?> = ResourceRequests.getResource(
            gameId.toInt(), 2, "43", AimoduleManager.getComnFetchParams(),
            paramLabel
        )
        // subscribeOn moves both the request and the parsing below onto an IO thread.
        return observable.subscribeOn(Schedulers.io())
            .map(Function<GetPresenterResourceRsp?, List<BeautyStyleInfo>> map@{ rsp: GetPresenterResourceRsp? ->
                val beautyStyleList: MutableList<BeautyStyleInfo> = ArrayList<BeautyStyleInfo>()
                val vConf = rsp?.vConf
                if (vConf == null) {
                    L.info(TAG, "requestBeautyStyleInfo rsp?.vConf  is null")
                    // A missing vConf yields an empty list, which handleReqSuccess still stores,
                    // clearing the cached styles for that game.
                    return@map beautyStyleList
                }
                val gson = Gson()
                // The match flag and map are read once per response and used for every item.
                val aiMatchFlag = AiMatchManager.getInstance().stickerSetting.aiMatchFlag
                val aiMatchMap = AiMatchManager.getInstance().stickerSetting.aiMatchMap
                for (item in vConf) {
                    L.info(TAG, "requestBeautyStyleInfo item:$item.sTerminalContent")
                    if (!TextUtils.isEmpty(item.sTerminalContent)) {
                        // Items that fail the match check are skipped with only an info log.
                        val resMatch = MatchResHelper.isResMatch(
                            item.sTerminalContent!!,
                            aiMatchFlag,
                            aiMatchMap
                        )
                        if (!resMatch) {
                            L.info(
                                TAG,
                                "isResMatch false," + item.sName + ":" + item.sTerminalContent
                            )
                            continue
                        }
                        // A parse failure is logged and skips only this item; the remaining items
                        // are still processed.
                        try {
                            val bean: BeautyStyleInfo? = gson.fromJson<BeautyStyleInfo?>(
                                item.sTerminalContent,
                                object : TypeToken<BeautyStyleInfo>() {
                                }.getType()
                            )
                            if (bean != null) {
                                // The icon URL always comes from the resource item, replacing any
                                // value parsed from the JSON.
                                bean.iconUrl = item.sIconUrl
                                beautyStyleList.add(bean)
                            } else {
                                L.info(TAG, "requestBeautyStyleInfo bean is null")
                            }
                        } catch (e: Exception) {
                            L.error(TAG, "requestBeautyStyleInfo: " + Log.getStackTraceString(e))
                        }
                    } else {
                        L.info(TAG, "requestBeautyStyleInfo item is null:$item")
                    }
                }
                L.info(TAG, "requestBeautyStyleInfo beautyStyleList size:" + beautyStyleList.size)
                beautyStyleList
            })
    }

    private fun handleReqSuccess(
        gameId: Long,
        data: List<BeautyStyleInfo>,
        listener: CallbackFun?
    ) {
        // This is persisted before the id check, so a late response still updates the stored list
        // for its own game.
        ChannelBeautyConfig.setBeautyStyleList(gameId, data)
        // If the channel changed while the request was in flight, the in-memory list, the listener
        // and the default-style logic are all left untouched.
        if (gameId != mCurrentGameId) {
            L.info(TAG, "handleReqSuccess gameId:" + gameId + ",mCurrentGameId:" + mCurrentGameId)
            return
        }
        synchronized(mLock) {
            mBeautyStyleList.clear()
            mBeautyStyleList.addAll(data)
        }
        // The listener is notified before the default style is looked up or applied.
        listener?.onSuccess(data)

        // 如果没有设置默认值，设置默认值
        for (info in data) {
            // Only the first style flagged default is used. If none is flagged, mDefaultStyle
            // keeps its earlier value.
            if (info.isDefault == 1) {
                mDefaultStyle = info
                // The default is applied only when no style was saved, so an existing choice is
                // never overwritten here.
                if (TextUtils.isEmpty(ChannelBeautyConfig.getLastBeautyStyleNew())) {
                    L.info(TAG, "未设置一键美颜:")
                    setDefaultStyle()
                }
                break
            }
        }
    }

    /**
     * Persists the default's id, face and makeup progress, applies it, and then posts a selection
     * event and an info event. It does nothing and returns null when no default is known.
     */
    fun setDefaultStyle(): BeautyStyleInfo? {
        if (mDefaultStyle != null) {
            L.info(TAG, "设置默认一键美颜：" + mDefaultStyle)
            ChannelBeautyConfig.setLastBeautyStyleNew(mDefaultStyle!!.styleId)
            ChannelBeautyConfig.setStyleProgress(mDefaultStyle!!.styleId, mDefaultStyle!!.faceValue)
            ChannelBeautyConfig.setStyleMakeupProgress(
                mDefaultStyle!!.styleId,
                mDefaultStyle!!.makeupValue
            )
            BeautyStyleHelper.applyStyle(
                mDefaultStyle!!,
                true,
                mDefaultStyle!!.faceValue,
                mDefaultStyle!!.makeupValue
            )
            ArkUtils.send(BeautyStyleEvent.StyleSelectEvent())
            ArkUtils.send(BeautyStyleEvent.StyleInfoEvent(mDefaultStyle))
            return mDefaultStyle
        }
        return null
    }

    /**
     * Converts a flat config bean into a style. makeupValue is taken from filterValue, and a
     * filter item is built only when the filter name is non-empty. The face list always holds 20
     * items in a fixed order, with thin_face last and its secondId copied from thinFaceAlgorith.
     */
    fun dataChange(bean: BeautyStyleBean): BeautyStyleInfo {
        val info = BeautyStyleInfo()
        info.styleId = bean.styleId
        info.styleName = bean.styleName
        info.iconUrl = bean.styleIcon
        info.faceValue = bean.strength
        info.makeupValue = bean.filterValue
        if (bean.filter != null && bean.filter.isNotEmpty()) {
            info.filter = getBeautyStyleItem(bean.filter, bean.filterValue)
        }
        val list: ArrayList<BeautyStyleItem> = ArrayList<BeautyStyleItem>()
        list.add(getBeautyStyleItem("white", bean.white))
        list.add(getBeautyStyleItem("dermabrasion", bean.dermabrasion))
        list.add(getBeautyStyleItem("big_eye", bean.bigEye))
        list.add(getBeautyStyleItem("shaved_face", bean.shavedFace))
        list.add(getBeautyStyleItem("small_face", bean.smallFace))
        list.add(getBeautyStyleItem("face_chin", bean.faceChin))
        list.add(getBeautyStyleItem("thin_nose", bean.thinNose))
        list.add(getBeautyStyleItem("bright_eye", bean.brightEye))
        list.add(getBeautyStyleItem("eye_distance", bean.eyeDistance))
        list.add(getBeautyStyleItem("eye_angle", bean.eyeAngle))
        list.add(getBeautyStyleItem("month_frame", bean.monthFrame))
        list.add(getBeautyStyleItem("long_nose_v2", bean.longNoseV2))
        list.add(getBeautyStyleItem("hair_line", bean.hairLine))
        list.add(getBeautyStyleItem("cheekbone", bean.cheekbone))
        list.add(getBeautyStyleItem("black_eye", bean.blackEye))
        list.add(getBeautyStyleItem("decree", bean.decree))
        list.add(getBeautyStyleItem("shrinking", bean.shrinking))
        list.add(getBeautyStyleItem("thin_body", bean.thinBody))
        list.add(getBeautyStyleItem("sharpness_intensity_v2", bean.sharpnessIntensityV2))
        val item = getBeautyStyleItem("thin_face", bean.thinFace)
        item.secondId = bean.thinFaceAlgorith
        list.add(item)
        info.face = list
        return info
    }

    /**
     * Each array element is read back as a string and parsed by Gson. Only JSONException is
     * caught; when it is thrown, elements already converted stay in the result.
     */
    private fun getGenericStyleData(beautyStyleConfig: String?): List<BeautyStyleInfo> {
        val result: MutableList<BeautyStyleInfo> =
            ArrayList<BeautyStyleInfo>()
        if (!TextUtils.isEmpty(beautyStyleConfig)) {
            try {
                val gson = Gson()
                val arrayJson = JSONArray(beautyStyleConfig)
                if (arrayJson.length() > 0) {
                    for (i in 0..<arrayJson.length()) {
                        val bean: BeautyStyleBean? = gson.fromJson<BeautyStyleBean?>(
                            arrayJson.getString(i),
                            BeautyStyleBean::class.java
                        )
                        if (bean != null) {
                            if (!BeautyConfigManager.getInstance().isHdMode) {
                                // Outside HD mode every style's strength, which becomes faceValue,
                                // is forced to 100.
                                bean.strength = 100
                            }
                            result.add(dataChange(bean))
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * The sign of the value decides the range. For example, 30 gives min 0, max 30, direction 0;
     * -20 gives min -20, max 0, direction -1; and 0 gives 0..0 with direction left at its default.
     */
    private fun getBeautyStyleItem(id: String?, itemValue: Int): BeautyStyleItem {
        val item = BeautyStyleItem()
        item.id = id
        if (itemValue == 0) {
            item.min = 0
            item.max = 0
        } else if (itemValue < 0) {
            item.min = itemValue
            item.max = 0
            item.direction = -1
        } else {
            item.min = 0
            item.max = itemValue
            item.direction = 0
        }
        return item
    }

    /**
     * Scales a slider value to the item's range with ratio = (item.max - item.min) / (max - min),
     * then clamps the result to that range. For example, an item 0..30 with a slider of 0..100 at
     * 50 gives ratio 0.3 and value 15. An item -20..0 with direction -1 gives ratio 0.2 and 0 - 50
     * * 0.2 = -10.
     */
    fun getItemValue(item: BeautyStyleItem, min: Int, max: Int, nowValue: Int): Int {
        var value = 0
        val ratio = (item.max - item.min) * 1.0f / (max - min)
        if (item.direction >= 0) {
            value = (item.min + nowValue * ratio).roundToInt()
        } else {
            value = (item.max - nowValue * ratio).roundToInt()
        }
        if (value < item.min) {
            value = item.min
        } else if (value > item.max) {
            value = item.max
        }
        return value
    }

    companion object {
        var TAG: String = "BeautyStyleDataManager"
        /**
         * The shared instance, created eagerly when the companion object is initialised.
         */
        val INSTANCE: BeautyStyleDataManager = BeautyStyleDataManager()
    }
}
