/*
 * Builds a subscribe-tab request from login, free-flow, recommendation and moment state, sends it
 * through NewSubscribeRepository, and publishes the mapped NewSubscribeVO result. requireData is
 * the entry point: buildReq gathers the user id, the square recent-likes map and the moment
 * context, and the mapped response flows into the transform LiveData. The moment paging context is
 * read from a Base64 string in a per-user preference whose key is fixed when the view model is
 * built.
 */
package com.duowan.biz.subscribe.impl.mvvmdemo

import android.util.Base64
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.duowan.HUYA.GetMobileSubscribeTabReq
import com.duowan.HUYA.GetMobileSubscribeTabRsp
import com.duowan.HUYA.SquareRecentLikeContent
import com.duowan.HUYA.SubscribeMomentListContext
import com.duowan.HUYA.Subscriber
import com.duowan.ark.ArkValue
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.preference.StringPreference
import com.duowan.ark.util.KLog
import com.duowan.biz.subscribe.impl.util.MomentUtils
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.duowan.kiwi.mvvm.extention.RepositoryLazy
import com.duowan.kiwi.mvvm.repository.model.RepositoryData
import com.duowan.kiwi.mvvm.viewmodel.BaseViewModel

import app.core.ServiceCenter2

class NewSubscribeViewModel :BaseViewModel() {
    private var vContext: ByteArray? = null

    /**
     * Reading value at once resolves the repository during construction, not on first use.
     */
    val repository: NewSubscribeRepository = RepositoryLazy<NewSubscribeRepository>(this, NewSubscribeRepository::class).value

    private val demoMutableLiveData = MutableLiveData<RepositoryData<GetMobileSubscribeTabRsp>>()
    /**
     * Exposed as read-only LiveData, so observers cannot post to it.
     */
    fun getDemoLiveData():LiveData<RepositoryData<GetMobileSubscribeTabRsp>> {
        return demoMutableLiveData
    }

    private val transformUIMutableLiveData = MutableLiveData<RepositoryData<NewSubscribeVO>>()
    /**
     * Returns the mutable type, so callers can also post into this stream.
     */
    fun getTransformUILiveData() :MutableLiveData<RepositoryData<NewSubscribeVO>> {
        return transformUIMutableLiveData
    }

    protected val KEY_MOMENT_CONTEXT = "momentContext"
    /**
     * Declared after KEY_MOMENT_CONTEXT, because property initializers run in order and buildKey
     * needs that key already set; the uid is captured once here.
     */
    protected val mContextStr =  StringPreference(null, buildKey(KEY_MOMENT_CONTEXT))

    private fun buildKey(key:String):String {
        // For example, uid 123 gives "momentContext123debug" in the test environment and
        // "momentContext123" otherwise, keeping each user's and environment's context apart.
        return key + ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid +if(ArkValue.isTestEnv()) "debug" else ""
    }
    private fun buildReq(): GetMobileSubscribeTabReq{
        val req = GetMobileSubscribeTabReq()
        req.tId = WupHelper.getUserId()
        req.tFrom = Subscriber()
        // Type 1 with the user's own uid as the key makes the current user the subscriber being
        // queried.
        req.tFrom?.iType = 1
        req.tFrom?.sKey = WupHelper.getUserId().lUid.toString()

        vContext?.run {
            req.vContext = this
        }

        req.vRecExpoUid = ServiceCenter2.getService(ISubscribeBaseModule::class.java).getRecommendExposedUid()
        req.iFreeFlowFlag = ServiceCenter2.getService(IFreeFlowModule::class.java).getFreeFlag()

        req.tSquare = getSquareRecentLikeReq()
        // Asks for the first prefetch page with seed 0 and order type 0; this is null when logged
        // out.
        req.tMoment = getMomentReq(true, 0L, 0)
        return req
    }


    private fun getMomentReq(getPrefetch : Boolean, seed : Long, momentOrderType : Int) : SubscribeMomentListContext? {
        // Without a login no moment context is sent, so tMoment stays null.
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) {
            Log.e("NewSubscribeTagPresent", " is logout,can not getMomentReq!")
            return null
        }

        val cacheType = if (getPrefetch) CacheType.NetOnly else (if (seed == 0L) CacheType.NetFirst else CacheType.NetOnly)
        val momentReq = SubscribeMomentListContext()
        val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        // The real uid is sent only for a local login; otherwise 0.
        momentReq.lUid = if (ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLocalLogin) uid else 0L
        momentReq.lSeed = seed
        momentReq.iOrderType = momentOrderType
        // Leaves vContext unset when no context was stored.
        getContext()?.run {
            momentReq.vContext = this
        }
        return momentReq
    }

    private fun getSquareRecentLikeReq() : SquareRecentLikeContent{
        val pid2LastRecentLikeReq = SquareRecentLikeContent()
        pid2LastRecentLikeReq.lPid = 0
        pid2LastRecentLikeReq.mpPid2Time = MomentUtils.getMpPid2Time()
        return pid2LastRecentLikeReq
    }
    fun getContext():ByteArray? {
        return if (mContextStr.get() != null) {
            if(ArkValue.debuggable()){
                KLog.debug("sppp", "getContext:${mContextStr.get()}")
            }
            // Flag 0 is Base64.DEFAULT, the same form the stored string is expected to use.
            Base64.decode(mContextStr.get(), 0)
        } else null
    }

    fun requireData() {

        // The request is rebuilt on every call, so the login state and recent-likes map are read
        // fresh; each response is mapped to a NewSubscribeVO by SubscribeTransformer.
        transformUIMutableLiveData.observeData<NewSubscribeVO, GetMobileSubscribeTabRsp>(repository.getNewSubscribeListBy(buildReq())){
            return@observeData Pair(SubscribeTransformer.transform(it), null)
        } // end observeData

    }


}
