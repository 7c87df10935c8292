/*
 * Declares search features: a small-moment UI switch and keyword suggestions delivered to a caller
 * callback. It also covers reading, writing, clearing and observing search history, and filtering
 * may-search words.
 */
package com.duowan.kiwi.search.api;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GetSearchSuggestionByKeywordRsp;
import com.duowan.HUYA.UserMaySearchWordItem;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.floatingvideo.data.Model;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Suggestion callbacks arrive in a WeakReference, so the module does not keep the caller's
 * callback alive.
 */
public interface ISearchModule {

    /**
     * 是否在搜索首页开启小视频
     */
    boolean isSearchSmallMomentUi();

    /**
     * 根据关键词获取联想词
     *
     * @param keyword 搜索关键词
     */
    void getAssociateKeyWord(@Nullable String keyword,
                             @Nullable WeakReference<DataCallback<GetSearchSuggestionByKeywordRsp>> ref);

    /**
     * 清除搜索历史记录
     */
    void clearSearchHistory();

    /**
     * 获取搜索记录
     */
    List<Model.Search> getSearchHistoryData();

    /**
     * 更新搜索记录
     */
    void setSearchHistoryData(List<Model.Search> value);

    /**
     * 订阅搜索记录
     */
    void subscribeSearchHistoryData(DependencyProperty.Observer<List<Model.Search>> observer);

    /**
     * 取消订阅搜索记录
     */
    void unsubscribeSearchHistoryData(DependencyProperty.Observer<List<Model.Search>> observer);

    /**
     * Takes the candidate words, the current history and a maximum count; the filtering rule
     * belongs to the implementation.
     */
    List<UserMaySearchWordItem> filterUserMaySearchWordItem(List<UserMaySearchWordItem> data, List<Model.Search> searchHistoryData, int userMaySearchMax);
}
