/*
 * Keeps a live triple of the user's coin and bean balances and fetches paged journal records. On
 * construction it seeds the triple from the user-info service's current property. It then
 * registers three binders, each rewriting one slot through a synchronized copy-on-update helper,
 * and onCleared removes those bindings. queryBeanCount only asks the exchange and user-info
 * services to refresh and returns nothing. queryUserPackageWater wraps a one-shot WUP request in a
 * cancellable coroutine and broadcasts the outcome as a BillCallback.JournalQueryResult event
 * instead of returning it.
 */
package com.duowan.kiwi.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ServiceCenter2
import com.duowan.HUYA.JournalQueryReq
import com.duowan.HUYA.JournalQueryRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.bill.BillCallback
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.common.base.viewmodel.BaseViewModel
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.reflect.Constructor
import java.math.BigDecimal
import kotlin.coroutines.resume

class BillDetailViewModel : BaseViewModel() {

    /**
     * Slots hold huyaCoin, goldBean and silverBean in that order, matching the
     * copy(first/second/third) calls in the three binders.
     */
    private val _beanCount = MutableLiveData<Triple<BigDecimal, Long, Long>>()

    /**
     * Mirrors the last triple handed to postValue. postValue updates the LiveData asynchronously,
     * so reading _beanCount.value here could miss a pending post. This field lets consecutive slot
     * updates build on each other instead of on a stale value.
     */
    private var latestBeanCount: Triple<BigDecimal, Long, Long>? = null

    val beanCount: LiveData<Triple<BigDecimal, Long, Long>>
        get() = _beanCount

    companion object {
        const val TAG = "BillDetailViewModel"
    }

    init {
        // Runs in the constructor, and initBeanCount assigns _beanCount.value directly. LiveData
        // only allows that on the main thread, so this ViewModel must be created there.
        initBeanCount()
    }

    private fun initBeanCount() {
        val service = ServiceCenter2.getService(IUserInfoModule::class.java)
        val userProperty = service.getUserProperty()
        _beanCount.value = Triple(
            userProperty.huyaCoin,
            userProperty.goldBean,
            userProperty.silverBean,
        )
        // Set before any binder is registered, so a callback fired during binding already finds a
        // base triple to copy.
        latestBeanCount = _beanCount.value
        service
            .bindHuyaCoin(this,
                object : ViewBinder<BillDetailViewModel, BigDecimal>(){
                    override fun bindView(view: BillDetailViewModel?, vo: BigDecimal?): Boolean {
                        if (view == null || vo == null) return false
                        // Each binder replaces only its own slot of the triple, so an initial
                        // value must already exist; without one there is nothing to copy and the
                        // update is dropped.
                        // postValue is used because bindView may run off the main thread; several
                        // quick posts can coalesce so only the last triple is delivered.
                        view.postBeanCount { it.copy(first = vo) }
                        return false
                    }
                }
            )
        service
            .bindGoldBean(this,
                object : ViewBinder<BillDetailViewModel, Long>(){
                    override fun bindView(view: BillDetailViewModel?, vo: Long?): Boolean {
                        if (view == null || vo == null) return false
                        view.postBeanCount { it.copy(second = vo) }
                        return false
                    }
                }
            )
        service
            .bindSilverBean(this,
                object : ViewBinder<BillDetailViewModel, Long>(){
                    override fun bindView(view: BillDetailViewModel?, vo: Long?): Boolean {
                        if (view == null || vo == null) return false
                        view.postBeanCount { it.copy(third = vo) }
                        return false
                    }
                }
            )
    }

    /**
     * Serializes slot updates on the ViewModel's monitor. For example, gold 10→12 and silver 5→7
     * arriving on two threads yield (coin, 12, 7) rather than one update overwriting the other.
     * The new triple is stored and posted inside the same lock.
     */
    private fun postBeanCount(update: (Triple<BigDecimal, Long, Long>) -> Triple<BigDecimal, Long, Long>) {
        synchronized(this) {
            val value = latestBeanCount ?: return
            val next = update(value)
            latestBeanCount = next
            _beanCount.postValue(next)
        }
    }

    /**
     * Unbinds with the same instance used as the key at bind time, so the service no longer holds
     * references to this ViewModel after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        val service = ServiceCenter2.getService(IUserInfoModule::class.java)
        service.unBindGoldBean(this)
        service.unBindHuyaCoin(this)
        service.unBindSilverBean(this)
    }

    fun queryBeanCount() {
        ServiceCenter2.getService(IExchangeModule::class.java).getHuyaCoinBalance()
        ServiceCenter2.getService(IUserInfoModule::class.java).queryGiftPackageAndProperty(false)
    }

    /**
     * Month is widened to Long for the request, and each page is fixed at 16 records.
     */
    fun queryUserPackageWater(
        month: Int,
        pageIndex : Int
    ) {
        viewModelScope.launch {
            val req = JournalQueryReq().apply {
                this.userId = WupHelper.getUserId()
                this.month = month.toLong()
                this.pageIndex = pageIndex
                this.pageSize = 16
            }

            // NetOnly skips any cached journal. The null cacheKey and cacheDir below fall back to
            // the superclass values.
            val cacheType: CacheType = CacheType.NetOnly
            // Suspends until onResponse or onError resumes with exactly one WebResponse. Their
            // isActive checks skip resuming once the continuation has been cancelled.
            val response = suspendCancellableCoroutine<WebResponse<Any>> {
                val function = object : KiwiWupFunction<JournalQueryReq, JournalQueryRsp>(req) {
                    private val funcName: String = "queryJournalList"
                    private val servName: String = "wupui"
                    private val cacheKey: String? = null
                    private val cacheDir: String? = null
                    private val maxRetryTime: Int = 1
                    private val timeout: Int = 30 * 1000

                    override fun getFuncName(): String {
                        return funcName
                    }

                    override fun getServantName(): String {
                        return servName
                    }

                    override fun getCacheKey(): String? {
                        return cacheKey ?: super.getCacheKey()
                    }

                    override fun getCacheDir(): String? {
                        return cacheDir ?: super.getCacheDir()
                    }

                    override fun getMaxRetryTimes(): Int {
                        return maxRetryTime
                    }

                    override fun getTimeout(): Int {
                        return timeout
                    }

                    // Builds an empty JournalQueryRsp through its no-arg constructor by
                    // reflection, made accessible even if that constructor is not public.
                    override fun getRspProxy(): JournalQueryRsp {
                        val constructor: Constructor<*> =
                            JournalQueryRsp::class.java.getDeclaredConstructor()
                        constructor.isAccessible = true
                        return constructor.newInstance() as JournalQueryRsp
                    }

                    // Prefers the server's own payload when the exception's cause is a WupError
                    // carrying a JournalQueryRsp, keeping its code and message. Any other failure
                    // falls through to an empty response tagged with code -1.
                    override fun onError(error: DataException?, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        if (!it.isActive) return
                        val wupError = error?.cause
                        if (wupError is WupError) {
                            val ret = wupError.mResponse
                            if (ret is JournalQueryRsp) {
                                it.resume(
                                    WebResponse(
                                        wupError.mCode,
                                        ret,
                                        CallbackError(wupError.mCode, wupError.message, fromCache)
                                    )
                                )
                                return
                            }
                        }
                        // Fall back to an empty response so the caller always gets a result
                        val constructor: Constructor<*> =
                            JournalQueryRsp::class.java.getDeclaredConstructor()
                        constructor.isAccessible = true
                        val ret = constructor.newInstance() as JournalQueryRsp
                        it.resume(
                            WebResponse(
                                data = ret,
                                exception = CallbackError(-1, error?.message, fromCache)
                            )
                        )
                    }

                    override fun onResponse(response: JournalQueryRsp, fromCache: Boolean) {
                        super.onResponse(response, fromCache)
                        if (!it.isActive) return
                        // Code 200 marks a normal network reply, in contrast with the WupError
                        // code or the -1 used on the error paths.
                        it.resume(WebResponse(200, response))
                    }
                }

                // The request starts before the cancellation handler is registered. If the
                // coroutine is already cancelled by then, invokeOnCancellation runs the handler
                // immediately, so function.cancel is still called.
                function.execute(cacheType)
                it.invokeOnCancellation {
                    function.cancel()
                }
            }

            // Stops here if the launching job was cancelled, for example when the ViewModel is
            // cleared, so no result is logged or broadcast.
            if (!isActive) {
                return@launch
            }

            KLog.info(TAG, "queryJournalList\n req=$req\n rsp=$response")
            // On the fallback error path this is the empty instance rather than null, so the
            // failure event still carries an (empty) response. The nullable cast also covers a
            // WebResponse that holds no data.
            val rsp = response.data as JournalQueryRsp?
            if (response.isSuccessful() && rsp != null) {
                // Results are delivered over ArkUtils' event bus. Interested code receives
                // JournalQueryResult events, whose first argument says whether the query
                // succeeded.
                ArkUtils.send(
                    BillCallback.JournalQueryResult(
                        true,
                        rsp
                    )
                )
            } else {
                ArkUtils.send(
                    BillCallback.JournalQueryResult(
                        false,
                        rsp
                    )
                )
            }
        }
    }
}
