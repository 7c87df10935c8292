/*
 * Event-bus service behind search: each `@Subscribe` method takes a `SearchEvent` request, issues
 * a remote call or a local database query, and posts a matching result event through
 * `ArkUtils.send`. Every handler that reports back posts a result on both success and failure, so
 * listeners get a reply even when the request fails. Paging, refresh type and tokens from the
 * request are copied into the result so receivers can tell which request it answers. Most handlers
 * run on a background thread; the history handler runs on the posting thread and moves its query
 * to a worker.
 */
package com.dallevex.pitaya.search;

import com.duowan.HUYA.GetAssociateWordsRsp;
import com.duowan.HUYA.GetMobileHotSearchRankReq;
import com.duowan.HUYA.GetMobileHotSearchRankRsp;
import com.duowan.HUYA.GetMobileHotSearchWordRsp;
import com.duowan.HUYA.GetMobileMomentByKeywordReq;
import com.duowan.HUYA.GetMobileMomentByKeywordRsp;
import com.duowan.HUYA.GetMobilePageInfoRsp;
import com.duowan.HUYA.GetRecommendedVideoListRsp;
import com.duowan.HUYA.SearchRankWordInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.sql.SqlHelper;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.search.api.ISearchDataModule;
import com.duowan.kiwi.search.api.SearchEvent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.dallevex.pitaya.search.wupfunction.WupFunction;
import com.j256.ormlite.stmt.QueryBuilder;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.core.MapUtils;
import app.core.ListUtils;

@Service
public class SearchDataModule extends AbsXService implements ISearchDataModule
{

    public static final String TAG = "SearchDataModule";
    public AtomicReference<GetMobileHotSearchWordRsp> mCachedHotKeywordRsp = new AtomicReference<>(null);

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void clickSearchUser(SearchEvent.ClickSearchUserEvent event)
    {
        // Fire-and-forget report of a click on a searched user; no result event is posted.
        new WupFunction.KiwiUserUiWupFunction.clickSearchUser(event.uid).execute();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void getAssociateWords(SearchEvent.GetAssociateWordsEvent event)
    {
        // Uses the request's custom cache with `CacheFirst`, so a cached answer can be delivered
        // before or instead of a network one, and `fromCache` is passed on in the result.
        new GameLiveWupFunction.getAssociateWords()
        {
            @Override
            public boolean shouldUseCustomCache()
            {
                return true;
            }

            @Override
            public void onResponse(GetAssociateWordsRsp response, boolean fromCache)
            {
                super.onResponse(response, fromCache);
                ArrayList<String> fps = new ArrayList<>();
                // Flattens every type's word list into one list; for example {"game":["a","b"],
                // "user":[]} becomes ["a","b"], because empty lists are skipped.
                Collection<ArrayList<String>> list = MapUtils.values(response.mTypeWords);
                if (!FP.empty(list))
                {
                    for (ArrayList<String> li : list)
                    {
                        if (!FP.empty(li))
                        {
                            ListUtils.addAll(fps, li, false);
                        }
                    }
                }
                ArkUtils.send(new SearchEvent.GetAssociateWordsCallback(fps, response.mPresenterAliasWords, response.mGameAliasWords, true, fromCache));
            }

            @Override
            public void onError(DataException e)
            {
                super.onError(e);
                // Failure sends empty words and empty alias maps with success false, so receivers
                // can treat failure the same way as "no suggestions".
                ArkUtils.send(new SearchEvent.GetAssociateWordsCallback(new ArrayList<>(), new HashMap<>(0), new HashMap<>(0), false, false));
            }
        }.execute(CacheType.CacheFirst);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void getMobileHotSearchRank(SearchEvent.GetHotSearchRankEvent hotSearchRankEvent)
    {
        // The rank type is logged only in debuggable builds, at the start here and again when the
        // response arrives.
        if (ArkValue.debuggable())
        {
            KLog.debug(TAG, "TestResp, start rankType=%d", hotSearchRankEvent.rankType);
        }
        KiwiWupFunction<GetMobileHotSearchRankReq, GetMobileHotSearchRankRsp> func = new WupFunction.MobileUiWupFunction.getMobileHotSearchRank(hotSearchRankEvent.rankType)
        {

            @Override
            public void onResponse(GetMobileHotSearchRankRsp response, boolean fromCache)
            {
                super.onResponse(response, fromCache);
                if (ArkValue.debuggable())
                {
                    KLog.debug(TAG, "TestResp, end rankType=%d", hotSearchRankEvent.rankType);
                }

                // A missing response or word list is reported as a failure with an empty list, the
                // same as a network error.
                if (response != null && response.vWords != null)
                {
                    ArkUtils.send(new SearchEvent.GetHotSearchRankResult(hotSearchRankEvent.rankType, true, response.vWords));
                } else
                {
                    ArkUtils.send(new SearchEvent.GetHotSearchRankResult(hotSearchRankEvent.rankType, false, new ArrayList<SearchRankWordInfo>(0)));
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache)
            {
                super.onError(error, fromCache);
                //错误之后，传一个0条的过去。
                ArkUtils.send(new SearchEvent.GetHotSearchRankResult(hotSearchRankEvent.rankType, false, new ArrayList<SearchRankWordInfo>(0)));
            }
        };

        // `useCache` chooses between serving a cached ranking first and going to the network
        // first.
        if (hotSearchRankEvent.useCache)
        {
            func.execute(CacheType.CacheFirst);
        } else
        {
            func.execute(CacheType.NetFirst);
        }

    }

    @Override
    public void getMobileSearchPage()
    {
        // Only logs; no request is made and no event is posted.
        KLog.info(TAG, "getMobileSearchPage");
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void getSearchHistory(SearchEvent.GetSearchHistoryEvent event)
    {
        // `PostThread` runs this handler on whichever thread posted the event, possibly the UI
        // thread, so the database query is moved to a worker.
        ThreadUtils.runAsync(new Runnable()
        {
            @Override
            public void run()
            {
                List<Model.Search> searchList;
                try
                {

                    QueryBuilder<Model.Search, Object> queryBuilder = SqlHelper.dao(BaseApp.gContext, Model.Search.class).queryBuilder();
                    // Sorts by the `time` column in descending order, newest searches first.
                    queryBuilder.orderBy("time", false);
                    searchList = queryBuilder.query();
                    ArkUtils.send(new SearchEvent.GetSearchHistoryResponse(searchList));
                } catch (SQLException e)
                {
                    KLog.error("queryHistory", "Database query exception : %s", e);
                    // A query failure still posts a response, with an empty list, so whoever asked
                    // for history is not left waiting.
                    ArkUtils.send(new SearchEvent.GetSearchHistoryResponse(new ArrayList<Model.Search>()));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void searchDetail(final SearchEvent.SearchDetailEvent detailEvent)
    {
        new GameLiveWupFunction.getMobilePageInfo(detailEvent.mKeyWords, detailEvent.mKeyWordType, detailEvent.mGameLiveListPageIndex, detailEvent.mGameListPageIndex, detailEvent.mPresenterPageIndex, detailEvent.mArticlePageIndex, detailEvent.mFilterUserType)
        {
            @Override
            public void onResponse(GetMobilePageInfoRsp info, boolean fromCache)
            {
                super.onResponse(info, fromCache);
                // The request's refresh type and context are echoed back, and `info` is passed as
                // received.
                ArkUtils.send(new SearchEvent.SearchDetailResult(detailEvent.mRefreshType, info, true, detailEvent.mContext));
            }
            @Override
            public void onError(DataException error)
            {
                super.onError(error);
                // On error the page info is null and success is false, with the same refresh type
                // and context as a success.
                ArkUtils.send(new SearchEvent.SearchDetailResult(detailEvent.mRefreshType, null, false, detailEvent.mContext));
            }
        }.execute();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void searchMoment(final SearchEvent.SearchMomentEvent momentEvent)
    {
        GetMobileMomentByKeywordReq req = new GetMobileMomentByKeywordReq();
        // The request carries only the keyword and page number; the refresh type and token stay
        // local and are echoed in the result event.
        req.sKeyword = momentEvent.keyword;
        req.iPageNumber = momentEvent.mPage;
        new WupFunction.MobileUiWupFunction.getMobileMomentByKeyword(req)
        {
            @Override
            public void onResponse(GetMobileMomentByKeywordRsp info, boolean fromCache)
            {
                super.onResponse(info, fromCache);
                ArkUtils.send(new SearchEvent.SearchMomentResult(momentEvent.mRefreshType, info, true, momentEvent.mToken));
            }

            @Override
            public void onError(DataException error, boolean fromCache)
            {
                super.onError(error, fromCache);
                ArkUtils.send(new SearchEvent.SearchMomentResult(momentEvent.mRefreshType, null, false, momentEvent.mToken));
            }
        }.execute();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void searchSVideo(final SearchEvent.SearchSVideoEvent sVideoEvent)
    {
        // Requests one page of recommended videos for the keyword; the error path posts a null
        // response with success false, and both paths echo the refresh type and token.
        new GameLiveWupFunction.GetAllRecommendedVideoList(sVideoEvent.mPage, sVideoEvent.keyword)
        {
            @Override
            public void onError(DataException error)
            {
                super.onError(error);
                ArkUtils.send(new SearchEvent.SearchSVideoResult(sVideoEvent.mRefreshType, null, false, sVideoEvent.mToken));
            }

            @Override
            public void onResponse(GetRecommendedVideoListRsp response, boolean fromCache)
            {
                super.onResponse(response, fromCache);
                ArkUtils.send(new SearchEvent.SearchSVideoResult(sVideoEvent.mRefreshType, response, true, sVideoEvent.mToken));
            }
        }.execute();
    }
}
