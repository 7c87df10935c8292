/*
 * Stands in for IPresenterAdModule as a service that ignores every command and answers every query
 * negatively: no ad is shown, in range, resident or normal, and parsing yields a new empty list.
 * Two getters, getCurrentAd and getPollOverTime, throw NotImplementedError, so callers can use
 * only the other methods.
 */
package com.duowan.kiwi.livead.api.mock

import com.duowan.HUYA.PresenterAd
import com.duowan.HUYA.PushPresenterAdNotice
import com.duowan.kiwi.livead.api.adplugin.api.IPresenterAdModule
import com.duowan.kiwi.livead.api.adplugin.data.AdEntity
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

@Service
class MockPresenterAdModule : AbsMockXService(), IPresenterAdModule {
    override fun setAdVisibilityListener(adVisibilityListener: IPresenterAdModule.AdVisibilityListener?) {

    }

    override fun setEnterContractId(contractId: String?, slotId: String?) {

    }

    override fun clear() {

    }

    override fun needResident(adEntity: AdEntity?): Boolean {
        return false
    }

    override fun isAdInTimeRange(adEntity: AdEntity?): Boolean {
        return false
    }

    /**
     * Ignores the input, even null, and returns a fresh empty mutable list on each call, so
     * callers may add to it.
     */
    override fun parse2AdList(presenterAdList: MutableList<PresenterAd>?): MutableList<AdEntity> {
        return mutableListOf<AdEntity>()
    }

    override fun isAdShow(): Boolean {
        return false
    }

    override fun onAdPushReceived(rsp: PushPresenterAdNotice?) {

    }

    override fun tryToShowWaitingAd(trace: String?) {

    }

    override fun startPoll(adId: String?, videoRenderPts: Long, limitOverTime: Boolean) {

    }

    override fun stopPoll() {

    }

    override fun queryAdList(forceRefresh: Boolean) {

    }

    override fun startWaitingState(waitingTimeInMillis: Long) {

    }

    override fun resetWaitingState() {

    }

    override fun isExistNormalAd(): Boolean {
        return false
    }

    override fun getCurrentAd(): AdEntity {
        TODO("not implemented")
    }

    override fun getPollOverTime(): Long {
        TODO()
    }


}
