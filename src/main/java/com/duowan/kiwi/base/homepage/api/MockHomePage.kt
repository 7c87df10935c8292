/*
 * Stands in for the homepage service behind IHomepage and is registered through the Service
 * annotation on an AbsMockXService. Every query returns a fixed neutral value: HomeTab.None,
 * false, 0L or null. Every setter, bind and subscribe call discards its input, so no state is
 * kept. The only live object it hands out is the MockList held in mList.
 */
package com.duowan.kiwi.base.homepage.api

import android.app.Activity
import com.duowan.HUYA.MSectionInfoLocal
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.base.homepage.api.list.IList
import com.duowan.kiwi.base.homepage.api.list.MockList
import com.duowan.kiwi.base.homepage.api.video.IVideoModule
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

@Service
class MockHomePage : AbsMockXService(), IHomepage {
    /**
     * Always None, because setCurrentHomeTab discards its argument.
     */
    override fun getCurrentHomeTab(): HomeTab {
        return HomeTab.None
    }

    override fun setCurrentHomeTab(tabName: HomeTab?) {
    }

    /**
     * Binders are never stored, so they never receive a tab value.
     */
    override fun <V : Any?> bindCurrentHomeTab(obj: V, viewBinder: ViewBinder<V, HomeTab>?) {
        // ignore
    }

    override fun <V : Any?> unbindCurrentHomeTab(obj: V) {
        // ignore
    }

    /**
     * Always false, since saveUserVisitedHomePage stores nothing.
     */
    override fun getUserVisitedHomePage(): Boolean {
        return false
    }

    override fun saveUserVisitedHomePage(visited: Boolean?) {
    }

    override fun onHomepageResume(activity: Activity?) {
    }

    /**
     * Every tab check returns false, which matches a current tab of None.
     */
    override fun isInHomepageTab(): Boolean {
        return false
    }

    override fun isInEntertainmentTab(): Boolean {
        return false
    }

    override fun isInSubscribeTab(): Boolean {
        return false
    }

    override fun isInDiscoveryTab(): Boolean {
        return false
    }

    override fun isInWelfareTab(): Boolean {
        return false
    }

    override fun isInHomePage(): Boolean {
        return false
    }

    override fun isInMineTab(): Boolean {
        return false
    }

    override fun isOldUserDialogShown(): Boolean {
        return false
    }

    /**
     * One MockList is created with the service and shared by all getIList calls.
     */
    private val mList = MockList()

    /**
     * Callers must handle a null video module.
     */
    override fun getIList(): IList {
        // Returns the same non-null list instance on every call.
        return mList
    }

    override fun setNeedRefreshAll(isNeed: Boolean, occurId: String) {
    }

    /**
     * Observers are never stored or called, so refresh requests reach no one.
     */
    override fun subscribeRefreshAll(observer: DependencyProperty.Observer<AutoRefreshAllResult>?) {
    }

    override fun unsubscribeRefreshAll(observer: DependencyProperty.Observer<AutoRefreshAllResult>?) {
    }

    override fun setNeedRefreshPart(isNeed: Boolean, extInfo: Map<String, String>?) {
    }

    override fun subscribeRefreshPart(observer: DependencyProperty.Observer<AutoRefreshPartResult>?) {
    }

    override fun unsubscribeRefreshPart(observer: DependencyProperty.Observer<AutoRefreshPartResult>?) {
    }

    override fun setMatchRecommendUid(uid: Long?) {

    }

    /**
     * Always 0L, whatever setMatchRecommendUid was given.
     */
    override fun getMatchRecommendUid(): Long {
        return 0L
    }

    /**
     * Callers always receive null here.
     */
    override fun getIVideoModule(): IVideoModule? {
        return null
    }

    /**
     * The callback is never invoked, so a caller waiting on it gets no result.
     */
    override fun getNeedRecommendSection(callback: DataCallback<MSectionInfoLocal>?) {
    }



}
