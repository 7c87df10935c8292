/*
 * Fetches a prop's DIY gift list and the user's own DIY gift list from the server, caching each
 * response in a field and forwarding it to the one registered DiyGiftInfoListener. Sending a DIY
 * gift first passes a time-based debounce, then either reuses the last render or sends the render
 * JSON to the server for material rendering. On success it remembers that render JSON and prop id
 * and posts a SendPropsPage event with the current anchors. The remembered pair is cleared on
 * logout, or when a send fails for the same prop. The @Subscribe handlers only receive events
 * between onStart and onStop.
 */
package com.duowan.kiwi.props.impl.impl

import android.content.Context
import android.os.Handler
import android.util.SparseArray

import com.duowan.HUYA.GetDIYGiftListReq
import com.duowan.HUYA.GetDIYGiftListRsp
import com.duowan.HUYA.GetMyDIYGiftListReq
import com.duowan.HUYA.GetMyDIYGiftListRsp
import com.duowan.HUYA.MaterialsRenderingReq
import com.duowan.HUYA.MaterialsRenderingRsp
import com.duowan.HUYA.MyRenderedDIYGift
import com.duowan.HUYA.SaveMyDIYGiftReq
import com.duowan.HUYA.SaveMyDIYGiftRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.event.EventLogin.LoginOut
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.api.bean.PropAnchors
import com.duowan.kiwi.props.api.bean.PropItem
import com.duowan.kiwi.props.api.callback.DiyGiftInfoListener
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.component.IPropsDiyExModule
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.props.impl.wupfunction.WupFunction.PropsWupFunction
import com.duowan.kiwi.props.impl.wupfunction.WupFunction.WupUIFunction
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import app.core.ArrayUtils2
import app.core.GameItemSendEvent
import app.core.KRouterCore
import app.core.ListUtils
import app.core.ServiceCenter2

class PropsDiyExModule : IPropsDiyExModule {

    private val TAG = "PropsDiyExModule"

    /**
     * Cached responses: null means the list was never fetched, the last request failed, or the
     * server returned null, and getDIYGiftList refetches in that case.
     */
    private var mGetMyDIYGiftListRsp: GetMyDIYGiftListRsp? = null
    private var mGetDIYGiftListRsp: GetDIYGiftListRsp? = null
    /**
     * Only one listener is held, and setting a new one replaces the old. Every callback in this
     * class is skipped while it is null.
     */
    private var mDiyGiftInfoListener: DiyGiftInfoListener? = null
    private var mPropAnchors: PropAnchors? = null

    //上次请求的道具id
    private var mLastSendRequestPropId = -1
    /**
     * Together with mLastSendRequestPropId, this marks the last send that rendered successfully.
     * reset() clears both.
     */
    private var mLastSendRequestRenderJson: String? = null

    private val mLoaderThread: Handler by lazy { ThreadUtils.newThreadHandler("DiyDownloader", 10) }

    /**
     * Debounce window in milliseconds. mEnable stays false for this long after an accepted send,
     * and mEnableAgain sets it back to true.
     */
    private var mDebouncingTime = 700L
    private var mEnable = true
    private val mEnableAgain: Runnable = Runnable { mEnable = true }

    override fun getDIYGiftList(propId: Int) {
        KLog.info(TAG, "getDIYGiftList propId = $propId")

        // Any other prop id is ignored with no listener callback.
        if (propId != 20545) {
            return
        }

        // A cached list is replayed at once. Otherwise both lists are requested with diyType 1,
        // and the listener hears back later from the network callbacks.
        if (mGetDIYGiftListRsp != null) {
            mDiyGiftInfoListener?.onGetDiySuccess(mGetDIYGiftListRsp)
        } else {
            queryDIYGiftInfo(propId, 1)
        }
    }

    override fun getDIYGiftListNetWork(propId: Int) {
        val getDIYGiftListReq = GetDIYGiftListReq()
        getDIYGiftListReq.tId = WupHelper.getUserId()
        getDIYGiftListReq.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        getDIYGiftListReq.iBaseItemType = propId
        object : PropsWupFunction.GetDIYGiftList(getDIYGiftListReq) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                // Clearing the cache on error makes the next getDIYGiftList call fetch again.
                mGetDIYGiftListRsp = null
            }

            override fun onResponse(response: GetDIYGiftListRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // A null response is stored and passed on as null, so the next getDIYGiftList call
                // fetches again.
                mGetDIYGiftListRsp = response
                mDiyGiftInfoListener?.onGetDiySuccess(mGetDIYGiftListRsp)
            }
        }.execute()
    }

    /**
     * Never hits the network. It only reports the cached result, or reports an error when none is
     * cached.
     */
    override fun getMyDIYGiftList(propId: Int, diyType: Int) {
        KLog.info(TAG, "getMyDIYGiftList propId = $propId")

        if (propId != 20545) {
            return
        }

        if (mGetMyDIYGiftListRsp != null) {
            mDiyGiftInfoListener?.onGetMyDiySuccess(mGetMyDIYGiftListRsp)
        } else {
            mDiyGiftInfoListener?.onGetMyDiyError()
        }
    }

    override fun getMyDIYGiftListNetWork(propId: Int, diyType: Int) {
        val getMyDIYGiftListReq = GetMyDIYGiftListReq()
        getMyDIYGiftListReq.tId = WupHelper.getUserId()
        getMyDIYGiftListReq.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        getMyDIYGiftListReq.setIDIYType(diyType)
        object : PropsWupFunction.GetMyDIYGiftList(getMyDIYGiftListReq) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                mGetMyDIYGiftListRsp = null
            }

            override fun onResponse(response: GetMyDIYGiftListRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                mGetMyDIYGiftListRsp = response
                mDiyGiftInfoListener?.onGetMyDiySuccess(mGetMyDIYGiftListRsp)
            }
        }.execute()
    }

    override fun getPropSelections(propId: Int) {
        getPropSelectionBeans(propId)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSendGameItemSuccess(uc: GameItemSendEvent?) {
        uc?.run {
            KLog.info(TAG, "[onSendGameItemSuccess] propId = ${uc.itemType}")

            // Only fromType 13, the value this class passes to sendPropsPage, shows a toast. Other
            // sources are only logged.
            when (uc.fromType) {
                13 -> {
                    ToastUtil.showToast("赠送成功")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSendPropsPageFailed(events: PropsEvents.SendPropsPageFailed?) {
        events?.run {
            val propId = events.id
            KLog.info(TAG, "[onSendPropsPageFailed] propId = $propId")
            // Only a failure for the last-sent prop clears the remembered render, so the next send
            // of that prop renders again instead of reusing it.
            if (mLastSendRequestPropId == propId) {
                reset()
            }
        }
    }

    override fun onStart() {
        ArkUtils.register(this)
    }

    override fun onStop() {
        ArkUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onUserLoginOut(event: LoginOut) {
        // Forgets the last render, so a send after logout renders again rather than reusing the
        // previous session's data.
        reset()
    }

    override fun openHelpPage(context: Context, url: String?) {
        KLog.info(TAG, "openHelpPage url = $url")
        // The route starts before the panel-close event is posted.
        KRouterCore.builderFromString(url).start(context)
        ArkUtils.send(PropsEvents.CloseDiyPanel())
    }

    override fun openUrl(context: Context, url: String?) {
        KLog.info(TAG, "openUrl url = $url")
        KRouterCore.builderFromString(url).start(context)
        ArkUtils.send(PropsEvents.CloseDiyPanel())
    }

    override fun queryDIYGiftInfo(propId: Int, diyType: Int) {
        KLog.info(TAG, "queryDIYGiftInfo propId = $propId")

        if (propId != 20545) {
            return
        }

        // The two requests run independently, and each callback updates only its own cache.
        getDIYGiftListNetWork(propId)
        getMyDIYGiftListNetWork(propId, diyType)
    }

    override fun resetCurrentPropAnchors() {
        mPropAnchors = null
    }

    override fun saveDIYGift(renderJson: String?, renderDiyGif: MyRenderedDIYGift?, showToast: Boolean) {
        KLog.info(TAG, "saveDIYGift")
        saveMyDIYGift(renderJson, renderDiyGif, showToast)
    }

    override fun sendDIYGift(renderJson: String?, renderDiyGif: MyRenderedDIYGift?, bizType: Int, propId: Int, propNum: Int) {
        KLog.info(TAG, "sendDIYGift propId = $propId, propNum = $propNum")
        // The debounce is checked first, so a repeat send that reuses the last render also uses up
        // the window.
        if (!checkCanSendGift()) {
            return
        }

        // Rendering runs only when the render JSON or prop id differs from the last successful
        // send. Otherwise the helper has already sent the props.
        if (!checkCanSendGiftUseLastRenderJson(renderJson, propId, propNum)) {
            materialRendering(renderJson, renderDiyGif, bizType, propId, propNum)
        }
    }

    override fun setCurrentPropAnchors(anchor: PropAnchors?) {
        KLog.info(TAG, "setCurrentPropAnchors currentAnchor = $anchor")
        mPropAnchors = anchor
    }

    override fun setDiyGiftInfoListener(listener: DiyGiftInfoListener?) {
        mDiyGiftInfoListener = listener
    }

    override fun shouldShowDiyGiftEntrance(): Boolean {
        return ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("unity_enable", false)
    }

    /**
     * 是否可以赠送道具，经过一定时间的去抖动判断
     * @return 是否可以赠送
     */
    private fun checkCanSendGift(): Boolean {
        if (!mEnable) {
            KLog.info(TAG, "sendDIYGift return cause unable send between $mDebouncingTime")
            return false
        }

        // Example: a call at t=0 returns true and schedules re-enabling at 700 ms. A call at 300
        // ms returns false and schedules nothing. A call after 700 ms succeeds again.
        mEnable = false
        BaseApp.gMainHandler.postDelayed(mEnableAgain, mDebouncingTime)

        return true
    }

    /**
     * 判断两次是否是同一份捏脸数据，是则直接赠送
     * @param renderJson    捏脸json数据，主要用来判断是否多次赠送了同一份捏脸数据
     * @param propId        道具id
     * @return  是否已直接使用上次的捏脸数据赠送
     */
    private fun checkCanSendGiftUseLastRenderJson(renderJson: String?, propId: Int, propNum: Int): Boolean {
        var result = false
        // Both the render JSON and the prop id must equal the remembered pair. Example: last "A"
        // with prop 5, then a call with "A" and 5 sends at once and returns true, while "B" with 5
        // returns false.
        mLastSendRequestRenderJson?.run {
            if (!FP.empty(mLastSendRequestRenderJson) && mLastSendRequestRenderJson == renderJson && mLastSendRequestPropId == propId) {
                KLog.info(TAG, "checkCanSendGiftUseLastRenderJson mLastSendRequestRenderJson = $mLastSendRequestRenderJson, mLastSendRequestPropId = $mLastSendRequestPropId, renderJson = $renderJson, propId = $propId")

                sendPropsPage(propId, propNum, 13)
                result = true
            }
        }

        return result
    }

    /**
     * 获取道具的赠送数量选项，并回调给监听者
     * @param propId    道具id
     */
    private fun getPropSelectionBeans(propId: Int) {
        // Entries at the same index of two string arrays are paired up, with the key string's
        // hashCode used as the lookup key for the description.
        val key = BaseApp.gContext.resources.getStringArray(2130903069)
        val value = BaseApp.gContext.resources.getStringArray(2130903076)
        val map = SparseArray<String>(key.size)
        for (i in key.indices) {
            // Keys with equal hashCodes share one slot in the SparseArray, and the later index
            // overwrites the earlier.
            map.put(ArrayUtils2.getString(key, i, "").hashCode(), ArrayUtils2.getString(value, i, ""))
        }
        val selections = ArrayList<Pair<String, String>>()
        // If the prop is unknown or has no mSendNumber, the listener is still called, with an
        // empty list.
        val propItem: PropItem? = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getProp(propId)
        propItem?.run {
            mSendNumber?.run {
                for (i in this) {
                    if (i == null) {
                        continue
                    }
                    // A send number finds its description when its hashCode equals a key string's
                    // hashCode.
                    val hashCode = i.hashCode()
                    // The result is declared non-null, so a send number with no matching key gets
                    // an empty description.
                    val description: String = map.get(hashCode, "")
                    ListUtils.add(selections, Pair(i, description))
                }
            }
        }

        mDiyGiftInfoListener?.onGetPropSelectionsSuccess(selections)
    }

    /**
     * 素材化
     * @param renderJson    捏脸json数据
     * @param renderDiyGif  捏脸保存数据
     * @param bizType       业务类型
     */
    private fun materialRendering(renderJson: String?, renderDiyGif: MyRenderedDIYGift?, bizType: Int, propId: Int, propNum: Int) {
        val materialsRenderingReq = MaterialsRenderingReq()
        materialsRenderingReq.tId = WupHelper.getUserId()
        materialsRenderingReq.sRenderingJson = renderJson
        materialsRenderingReq.iBizType = bizType
        // The saved gift is sent as serialized bytes, or as null when renderDiyGif is null.
        materialsRenderingReq.vBizData = renderDiyGif?.toByteArray()

        object : WupUIFunction.materialRendering(materialsRenderingReq) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                mDiyGiftInfoListener?.onMaterialRenderingFailure()
                mDiyGiftInfoListener?.onSaveMyDIYGiftError()
            }

            override fun onResponse(response: MaterialsRenderingRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // The success callbacks fire only after iRetCode is checked, so listeners hear of
                // failure when the server returned a non-zero code.
                response?.run {
                    // Success also requires the response's lUid to match the current user's uid.
                    if (iRetCode == 0 && lUid == WupHelper.getUid()) {
                        mDiyGiftInfoListener?.onMaterialRenderingSuccess()
                        // A newly built, empty SaveMyDIYGiftRsp is passed with showToast false.
                        mDiyGiftInfoListener?.onSaveMyDIYGiftSuccess(SaveMyDIYGiftRsp(), false)
                        // The pair is remembered only after success, so a failed render is tried
                        // again by the next send.
                        mLastSendRequestRenderJson = renderJson
                        mLastSendRequestPropId = propId
                        sendPropsPage(propId, propNum, 13)
                        // Returning here skips the failure callbacks below.
                        return
                    }
                }
                // Reached on a null response, a non-zero iRetCode, or a uid mismatch.
                mDiyGiftInfoListener?.onMaterialRenderingFailure()
                mDiyGiftInfoListener?.onSaveMyDIYGiftError()
            }
        }.execute()
    }

    /**
     * Leaves mPropAnchors and both cached lists untouched.
     */
    private fun reset() {
        mLastSendRequestRenderJson = null
        mLastSendRequestPropId = -1
    }

    /**
     * 保存捏脸图片
     * @param renderJson    捏脸json数据
     * @param renderDiyGif      捏脸图片
     */
    private fun saveMyDIYGift(renderJson: String?, renderDiyGif: MyRenderedDIYGift?, showToast: Boolean) {
        val saveMyDIYGiftReq = SaveMyDIYGiftReq()
        saveMyDIYGiftReq.tId = WupHelper.getUserId()
        saveMyDIYGiftReq.sRenderingJson = renderJson

        // Changes the caller's object in place before attaching it, so the caller sees the new
        // lUid and lPid.
        renderDiyGif?.run {
            lUid = WupHelper.getUserId().lUid
            lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        }

        saveMyDIYGiftReq.tMyDIYGift = renderDiyGif

        object : PropsWupFunction.SaveMyDIYGift(saveMyDIYGiftReq) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                mDiyGiftInfoListener?.onSaveMyDIYGiftError()
            }

            override fun onResponse(response: SaveMyDIYGiftRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // The response is passed on as is, even when null.
                mDiyGiftInfoListener?.onSaveMyDIYGiftSuccess(response, showToast)
            }
        }.execute()
    }

    /**
     * 发送道具赠送请求
     * @param id        道具id
     * @param number    道具数量
     * @param fromType  来源类型
     */
    private fun sendPropsPage(id: Int, number: Int, fromType: Int) {
        KLog.info(TAG, "sendPropsPage id = $id, number = $number, fromType = $fromType, propAnchor = $mPropAnchors")
        // mPropAnchors is read when the event is built. It is null if never set or after
        // resetCurrentPropAnchors.
        ArkUtils.send(PropsEvents.SendPropsPage(mPropAnchors, id, number, fromType))
    }
}
