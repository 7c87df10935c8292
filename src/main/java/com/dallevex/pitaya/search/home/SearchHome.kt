/*
 * Declares the contract between the search home screen and its presenter: the presenter loads
 * search history and hot-search modules, then pushes banners, list groups and history entries into
 * the view through the UI callbacks.
 */
package com.dallevex.pitaya.search.home

import android.content.Context
import com.duowan.HUYA.ViewGroup
import com.duowan.kiwi.floatingvideo.data.Model
import com.dallevex.pitaya.mvp.presenter.MvpPresenter
import com.dallevex.pitaya.mvp.view.MvpView
import com.dallevex.pitaya.search.type.group.SearchBannerItem

interface SearchHome {
    // 搜索首页View接口
    interface UI: MvpView {
        fun context(): Context
        // 更新banner数据
        fun updateBanner(bannerList:List<SearchBannerItem>)

        //更新列表数据
        fun updateGroup(item: List<ViewGroup>)

        // 更新搜索页搜索历史记录
        fun updateSearchHistory(historySearches: List<Model.Search>)
    }

    interface Presenter :MvpPresenter<UI>{
        // 获取历史
        fun getSearchHistory()
        // 清空历史
        fun clearSearchHistory()

    }
}
