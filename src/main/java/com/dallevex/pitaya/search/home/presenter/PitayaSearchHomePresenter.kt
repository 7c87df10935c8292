/*
 * Loads the search home data and hands it to the attached view. When the view is created it
 * registers an event-bus listener, asks for search history through that bus, and fetches
 * hot-search modules with a WUP request. History arrives later in the listener; module responses
 * are split into banner and list data on the main thread. The listener is removed and the request
 * subscription disposed when the view is destroyed, so late results are not delivered.
 */
package com.dallevex.pitaya.search.home.presenter

import android.annotation.SuppressLint
import com.duowan.HUYA.GetACHotSearchModuleReq
import com.duowan.HUYA.GetACHotSearchModuleRsp
import com.duowan.HUYA.ViewGroup
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.search.api.ISearchDataModule
import com.duowan.kiwi.search.api.ISearchModule
import com.duowan.kiwi.search.api.SearchEvent
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import com.dallevex.pitaya.search.home.SearchHome
import com.dallevex.pitaya.search.type.group.BannerList
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.ServiceCenter2

class PitayaSearchHomePresenter : RxMvpPresenter<SearchHome.UI>(), SearchHome.Presenter {

    override fun onViewCreated() {
        super.onViewCreated()
        // Registered before the history request so a response posted to the bus already has its
        // subscriber.
        ArkUtils.register(legacyListener)
        getSearchHistory()
        getSearchModule()
    }

    override fun onDestroyView() {
        ArkUtils.unregister(legacyListener)
        super.onDestroyView()
    }

    // 获取历史
    override fun getSearchHistory() {
        // The data module is started before the event is sent so a service exists to answer it;
        // the answer comes back as GetSearchHistoryResponse in legacyListener.
        ServiceCenter2.startService(ISearchDataModule::class.java)
        ArkUtils.send(SearchEvent.GetSearchHistoryEvent())
    }

    // 清空历史
    override fun clearSearchHistory() {
        ServiceCenter2.getService(ISearchModule::class.java).clearSearchHistory()
    }

    private val legacyListener =
        object {
            @Subscribe(threadMode = ThreadMode.MainThread)
            fun onSearchHistory(response: SearchEvent.GetSearchHistoryResponse) {
                KLog.info("PitayaSearchHome", "onSearchHistory")
                // v is nullable, so the update is skipped when no view is attached.
                v?.updateSearchHistory(response.histories)
            }
        }


    @SuppressLint("CheckResult")
    private fun getSearchModule() {
        val req = GetACHotSearchModuleReq()
        req.tId = WupHelper.getUserId()
        val groupList = arrayListOf<ViewGroup>()
        sendRequest("pitaya_ui", "getACHotSearchModule", req, GetACHotSearchModuleRsp())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
            .subscribe { rsp, e ->
                if (rsp != null) {
                    // Each style-16 module replaces the banner at once, so with several the last
                    // one wins; styles 17 to 19 are kept in response order, and any other style is
                    // skipped by returning from this lambda only.
                    rsp.vModules.forEach {
                        // 16: banner 模块；17、18、19: 列表模块
                        when (it.iStyle){
                            16 ->{
                                val list = BannerList(it).list
                                v?.updateBanner(list)
                            }17, 18, 19 ->{
                                groupList.add(it)
                            }else -> {
                                return@forEach
                            }
                        }
                    }
                    // Sent even when empty, so the list is cleared; on error neither the banner
                    // nor the list is touched.
                    v?.updateGroup(groupList)
                } else {
                    KLog.error("PitayaSearchHome", e)
                }
            }

    }
}
