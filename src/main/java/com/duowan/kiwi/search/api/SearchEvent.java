/*
 * Groups the search query and result holder classes as static nested classes, mostly immutable and
 * built by one constructor each. Query classes carry keyword, page and sort inputs. Result classes
 * carry the server response object, a success flag and, for paged searches, a token string.
 * Subclasses of SearchTypeEvent pass their search type to its constructor first. The
 * SearchDetailEvent subclasses fix every page index they do not use to 0.
 */
package com.duowan.kiwi.search.api;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GetMobileHotSearchWordRsp;
import com.duowan.HUYA.GetMobileMomentByKeywordRsp;
import com.duowan.HUYA.GetMobilePageInfoRsp;
import com.duowan.HUYA.GetMobileSearchPageRsp;
import com.duowan.HUYA.GetRecommendedVideoListRsp;
import com.duowan.HUYA.GetTopicTabBykeyWordRsp;
import com.duowan.HUYA.MobileSearchByKeywordRsp;
import com.duowan.HUYA.SearchRankWordInfo;
import com.duowan.kiwi.floatingvideo.data.Model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.SearchTypeEvent;

/**
 * 搜索条件查询
 */
public class SearchEvent {
    /**
     * Both fields are final and stored as given; useCache is only carried, not acted on here.
     */
    public static class GetHotSearchRankEvent {
        public final int rankType;
        public final boolean useCache;

        public GetHotSearchRankEvent(int rankType, boolean useCache) {
            this.rankType = rankType;
            this.useCache = useCache;
        }
    }

    /**
     * Reply for one rankType; isSuccess and the list are separate, so a failed reply still carries
     * a list object.
     */
    public static class GetHotSearchRankResult {
        public final int rankType;
        public final boolean isSuccess;
        /**
         * Callers must pass a list, an empty one when there are no words, to honour this
         * annotation; the constructor stores it as given.
         */
        @NonNull
        public final List<SearchRankWordInfo> rankWordInfoList;

        public GetHotSearchRankResult(int rankType, boolean isSuccess, @NonNull List<SearchRankWordInfo> rankWordInfoList) {
            this.rankType = rankType;
            this.isSuccess = isSuccess;
            this.rankWordInfoList = rankWordInfoList;
        }
    }

    /**
     * Carries no data; its type alone is the query.
     */
    public static class GetSearchHistoryEvent {
    }

    /**
     * Stores the history list reference as passed, without copying it.
     */
    public static class GetSearchHistoryResponse {
        public final List<Model.Search> histories;

        public GetSearchHistoryResponse(List<Model.Search> histories) {
            this.histories = histories;
        }
    }

    /**
     * 获取搜索关键词
     */
    public static class SearchFromHint {

        /**
         * Not final, so receivers can change it after the event is built.
         */
        public boolean isSearchFromHint;

        public SearchFromHint(boolean isSearchFromHint) {
            this.isSearchFromHint = isSearchFromHint;
        }
    }

    /**
     * Pairs the search-page response with its success flag; no null check is made on mRsp.
     */
    public static class SearchPageResult {
        public final GetMobileSearchPageRsp mRsp;
        public final boolean mIsSuccess;

        public SearchPageResult(GetMobileSearchPageRsp mRsp, boolean mIsSuccess) {
            this.mRsp = mRsp;
            this.mIsSuccess = mIsSuccess;
        }
    }

    /**
     * Same shape as SearchPageResult but for the hot keyword response.
     */
    public static class GetMobileHotKeywordResponse {

        public final GetMobileHotSearchWordRsp mRsp;
        public final boolean mSuccess;

        public GetMobileHotKeywordResponse(GetMobileHotSearchWordRsp rsp, boolean success) {
            this.mRsp = rsp;
            this.mSuccess = success;
        }
    }

    /**
     * 获取联想词
     */
    public static class GetAssociateWordsEvent {
    }

    /**
     * mPresenterAliasWords <主播名，List<别名>> 主播名包含有搜索词
     * mGameAliasWords <游戏名，List<别名>> 游戏名包含有搜索词
     */
    public static class GetAssociateWordsCallback {

        /**
         * Suggested words in the order the sender built them.
         */
        public final List<String> mAssociateWords;
        public final Map<String, ArrayList<String>> mPresenterAliasWords;
        public final Map<String, ArrayList<String>> mGameAliasWords;
        public final boolean mSuccess;
        /**
         * Separate from mSuccess, so a result can be both successful and served from cache.
         */
        public final boolean mFromCache;

        public GetAssociateWordsCallback(List<String> associateWords,
                                         Map<String, ArrayList<String>> presenterAliasWords,
                                         Map<String, ArrayList<String>> gameAliasWords,
                                         boolean success,
                                         boolean fromCache) {
            this.mAssociateWords = associateWords;
            this.mPresenterAliasWords = presenterAliasWords;
            this.mGameAliasWords = gameAliasWords;
            this.mSuccess = success;
            this.mFromCache = fromCache;
        }
    }

    /**
     * The constructor argument inArgTo is stored as uid.
     */
    public static class ClickSearchUserEvent {
        public final long uid;

        public ClickSearchUserEvent(long inArgTo) {
            this.uid = inArgTo;
        }
    }

    /**
     * The constructor argument iRankType is stored as curRank.
     */
    public static class RankNeedScrollToTop {
        public final int curRank;

        public RankNeedScrollToTop(int iRankType) {
            this.curRank = iRankType;
        }
    }

    /**
     * Both lists are public and not final, so they may be replaced after construction.
     */
    public static class SectionSearchDismissCallBack {
        public List<Integer> removeIds; // 搜索结果中去除的id
        public List<Integer> addIds; // 搜索结果中添加的id

        public SectionSearchDismissCallBack(List<Integer> removeIds, List<Integer> addIds) {
            this.removeIds = removeIds;
            this.addIds = addIds;
        }
    }

    /**
     * Shared base for the per-section search queries; it stores every page index, and each
     * subclass fills only its own and passes 0 for the rest.
     */
    public static class SearchDetailEvent extends SearchTypeEvent {

        public final String mKeyWords;
        public final int mKeyWordType; // 输入框文字还是联想词还是提示词
        public final int mGameLiveListPageIndex;
        public final int mGameListPageIndex;
        public final int mPresenterPageIndex;
        public final int mFilterUserType; //筛选的主播类型
        public final int mArticlePageIndex;
        public final String mContext;

        /**
         * Parameter order puts iArticlePageIndex before iFilterUserType, unlike the field order,
         * so positional calls must follow this signature.
         */
        public SearchDetailEvent(int iSearchType, String iKeyWords, int iKeyWordType,
                                 int iGameLiveListPageIndex, int iGameListPageIndex,
                                 int iPresenterPageIndex, int iArticlePageIndex, int iFilterUserType, String context) {
            super(iSearchType);
            this.mKeyWords = iKeyWords;
            this.mKeyWordType = iKeyWordType;
            this.mGameLiveListPageIndex = iGameLiveListPageIndex;
            this.mGameListPageIndex = iGameListPageIndex;
            this.mPresenterPageIndex = iPresenterPageIndex;
            this.mFilterUserType = iFilterUserType;
            this.mArticlePageIndex = iArticlePageIndex;
            this.mContext = context;
        }

    }

    public static class SearchGameListEvent extends SearchDetailEvent {

        /**
         * For example, new SearchGameListEvent(t, "kw", k, 3, ctx) yields mGameListPageIndex 3,
         * the other three page indexes 0 and mFilterUserType 4.
         */
        public SearchGameListEvent(int iSearchType, String iKeyWords, int iKeyWordType,
                                   int iGameListPageIndex, String inArgContext) {
            super(iSearchType, iKeyWords, iKeyWordType, 0,
                    iGameListPageIndex, 0, 0, 4, inArgContext);
        }
    }

    public static class SearchLiveListEvent extends SearchDetailEvent {

        public SearchLiveListEvent(int iSearchType, String iKeyWords, int iKeyWordType,
                                   int iGameLiveListPageIndex, String inArgContext) {
            // The live list index fills the first page-index slot; the filter type is fixed at 4,
            // as for the game list.
            super(iSearchType, iKeyWords, iKeyWordType,
                    iGameLiveListPageIndex, 0, 0, 0, 4, inArgContext);
        }
    }

    public static class SearchUserEvent extends SearchDetailEvent {

        public SearchUserEvent(int iSearchType, String iKeyWords, int iKeyWordType,
                               int iPresenterPageIndex, int fitlerUserType, String inArgContext) {
            // Only this subclass lets the caller choose the filter type; page 2 with filter 1
            // gives mPresenterPageIndex 2, mFilterUserType 1 and other indexes 0.
            super(iSearchType, iKeyWords, iKeyWordType, 0, 0,
                    iPresenterPageIndex, 0, fitlerUserType, inArgContext);
        }
    }

    public static class SearchArticleEvent extends SearchDetailEvent {

        public SearchArticleEvent(int iSearchType, String iKeyWords, int iKeyWordType,
                                  int iArticlePageIndex, String inArgContext) {
            // The article index fills the fourth page-index slot, before the fixed filter type 4.
            super(iSearchType, iKeyWords, iKeyWordType, 0, 0, 0, iArticlePageIndex, 4, inArgContext);
        }
    }

    /**
     * Holds both the raw response and a display list of mixed objects; isPullToRefresh lacks the m
     * prefix its siblings use.
     */
    public static class SearchResult {

        public final MobileSearchByKeywordRsp mRsp;
        public final List<Object> mDisplayResult;
        public final String mToken;
        public final boolean mIsSuccess;
        public final boolean isPullToRefresh;

        public SearchResult(MobileSearchByKeywordRsp rsp, List<Object> displayResult,
                            String token, boolean success, boolean isPullToRefresh) {
            this.mRsp = rsp;
            this.mDisplayResult = displayResult;
            this.mToken = token;
            this.mIsSuccess = success;
            this.isPullToRefresh = isPullToRefresh;
        }
    }

    /**
     * 搜索框是否是获焦状态，决定了搜索提示页面是否收到遮罩影响展示效果
     */
    public static class SearchResultPageVisibleEvent {

        /**
         * Mutable, like SearchFromHint.
         */
        public boolean isVisible;

        public SearchResultPageVisibleEvent(boolean isVisible) {
            this.isVisible = isVisible;
        }
    }

    /**
     * Section search result, tagged with a search type through SearchTypeEvent.
     */
    public static class SearchDetailResult extends SearchTypeEvent {

        public final GetMobilePageInfoRsp mRsp;
        public final boolean mIsSuccess;
        public final String mToken;

        public SearchDetailResult(int iSearchType, GetMobilePageInfoRsp rsp,
                                  boolean success, String token) {
            super(iSearchType);
            this.mRsp = rsp;
            this.mIsSuccess = success;
            this.mToken = token;
        }
    }

    public static class SearchMomentEvent extends SearchTypeEvent {
        public final String keyword;
        public final String mToken;
        public final int mPage;
        public final int mSortType;

        /**
         * Parameters come as page, sort type, then token; fields are assigned by name, so the
         * assignment order does not matter.
         */
        public SearchMomentEvent(int iSearchType, String keyword, int iPage, int iSortType, String token) {
            super(iSearchType);
            this.keyword = keyword;
            this.mPage = iPage;
            this.mToken = token;
            this.mSortType = iSortType;
        }
    }

    public static class SearchSVideoEvent extends SearchTypeEvent {
        public final String keyword;
        public final String mToken;
        public final int mPage;

        /**
         * Same as SearchMomentEvent without a sort type.
         */
        public SearchSVideoEvent(int iSearchType, String iKeyWords, int iPage, String token) {
            super(iSearchType);
            this.keyword = iKeyWords;
            this.mPage = iPage;
            this.mToken = token;
        }
    }

    public static class SearchTopicEvent extends SearchTypeEvent {
        public final String keyword;
        public final String token;
        public final int page;
        public final int sortType;

        /**
         * Same argument order as SearchMomentEvent; these fields lack the m prefix.
         */
        public SearchTopicEvent(int iSearchType, String iKeyWords, int iPage, int sortType, String token) {
            super(iSearchType);
            this.keyword = iKeyWords;
            this.page = iPage;
            this.sortType = sortType;
            this.token = token;
        }
    }

    /**
     * Moment search result holding the response, a success flag and a token.
     */
    public static class SearchMomentResult extends SearchTypeEvent {
        public final GetMobileMomentByKeywordRsp mRsp;
        public final boolean mIsSuccess;
        public final String mToken;

        public SearchMomentResult(int iSearchType, GetMobileMomentByKeywordRsp rsp,
                                  boolean success, String token) {
            super(iSearchType);
            this.mRsp = rsp;
            this.mIsSuccess = success;
            this.mToken = token;
        }
    }

    /**
     * SVideo result, shaped like SearchMomentResult but with a different response type.
     */
    public static class SearchSVideoResult extends SearchTypeEvent {
        public final GetRecommendedVideoListRsp mRsp;
        public final boolean mIsSuccess;
        public final String mToken;

        public SearchSVideoResult(int iSearchType, GetRecommendedVideoListRsp rsp,
                                  boolean success, String token) {
            super(iSearchType);
            this.mRsp = rsp;
            this.mIsSuccess = success;
            this.mToken = token;
        }
    }

    /**
     * Topic result; its fields lack the m prefix used by the other result classes.
     */
    public static class SearchTopicResult extends SearchTypeEvent {
        public final GetTopicTabBykeyWordRsp rsp;
        public final boolean isSuccess;
        public final String token;

        public SearchTopicResult(int iSearchType, GetTopicTabBykeyWordRsp rsp,
                                 boolean isSuccess, String token) {
            super(iSearchType);
            this.rsp = rsp;
            this.isSuccess = isSuccess;
            this.token = token;
        }
    }

}
