/*
 * Search service that deletes all stored search history and fetches keyword suggestions from the
 * server. A suggestion request sends the current user id and keyword with network-only caching,
 * then reports the result to a caller-supplied callback held through a weak reference.
 */
package com.dallevex.pitaya.search;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GetSearchSuggestionByKeywordReq;
import com.duowan.HUYA.GetSearchSuggestionByKeywordRsp;
import com.duowan.HUYA.UserMaySearchWordItem;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.sql.SqlHelper;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.search.api.ISearchModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.dallevex.pitaya.search.wupfunction.WupFunction;

import java.lang.ref.WeakReference;
import java.util.List;

@Service
public class PitayaSearchModule extends AbsXService implements ISearchModule
{
    @Override
    public void setSearchHistoryData(List<Model.Search> data)
    {

    }

    @Override
    public void subscribeSearchHistoryData(DependencyProperty.Observer<List<Model.Search>> observer)
    {

    }

    @Override
    public void unsubscribeSearchHistoryData(DependencyProperty.Observer<List<Model.Search>> observer)
    {

    }

    @Override
    public List<Model.Search> getSearchHistoryData()
    {
        return null;
    }

    @Override
    public boolean isSearchSmallMomentUi()
    {
        return false;
    }

    @Override
    public void clearSearchHistory()
    {
        // Deletes every `Model.Search` row in the background; this is the same table
        // `SearchDataModule.getSearchHistory` reads, so later history queries come back empty.
        SqlHelper.asyncDeleteAll(BaseApp.gContext, Model.Search.class);
    }

    @Override
    public void getAssociateKeyWord(@Nullable String keyword, @Nullable WeakReference<DataCallback<GetSearchSuggestionByKeywordRsp>> dataCallback)
    {
        // The weak reference is resolved once, and the anonymous request below captures the
        // result, keeping the callback strongly reachable until the request completes; a callback
        // already collected at this point is never called.
        DataCallback dataCallback1 = dataCallback == null ? null : dataCallback.get();
        // A null keyword is sent as an empty string.
        keyword = keyword == null ? "" : keyword;
        GetSearchSuggestionByKeywordReq req = new GetSearchSuggestionByKeywordReq();
        req.tId = WupHelper.getUserId();
        req.sKeyword = keyword;
        new WupFunction.WupUIFunction.GetSearchSuggestionByKeyword(req)
        {
            @Override
            public void onResponse(GetSearchSuggestionByKeywordRsp rsp, boolean fromCache)
            {
                super.onResponse(rsp, fromCache);
                if (dataCallback1 != null)
                {
                    dataCallback1.onResponseInner(rsp, fromCache);
                }

            }

            @Override
            public void onError(DataException error, boolean fromCache)
            {
                super.onError(error, fromCache);
                if (dataCallback1 != null)
                {
                    // The error is reported with code 0 and an empty message, so the caller learns
                    // only that the request failed and whether the failure came from cache.
                    dataCallback1.onErrorInner(0, "", fromCache);
                }
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public List<UserMaySearchWordItem> filterUserMaySearchWordItem(List<UserMaySearchWordItem> userMayList, List<Model.Search> searchHistory, int currentSearchType)
    {
        return null;
    }
}
