package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GetMomentListByKeywordIdRsp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.moment.api.IMomentFactory;
import com.duowan.kiwi.base.moment.api.IMomentInfoComponent;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.feed.keyword.IKeywordView;
import com.duowan.kiwi.base.share.biz.api.constant.IShareReportConstant;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the moments of one keyword (getMomentListByKeywordId) into the keyword page's tabs: each
 * request carries the tab's sort type, and its rows go back to the tab that asked. The first page
 * also fills the header (keyword, view and discussion counts, brief).
 */
public class KeywordPresenter {
    private static final String TAG = "KeywordPresenter";
    // Guess: the server counts pages from 1, as for the topic list.
    private static final int FIRST_PAGE = 1;
    // The page has two tabs: sort type 0 (hot) and 1 (latest).
    private static final int SORT_TYPE_COUNT = 2;

    private final IKeywordView mView;
    private final IMomentFactory.BaseMomentEventDelegate mEventDelegate = new IMomentFactory.BaseMomentEventDelegate();
    private final KeywordTabPresenter.KeywordItemEvent mItemEvent = new KeywordTabPresenter.KeywordItemEvent();
    private final int[] mNextPage = new int[SORT_TYPE_COUNT];
    private final boolean[] mLoading = new boolean[SORT_TYPE_COUNT];
    private String mKeyword;
    private String mBrief;
    private boolean mDestroyed;

    public KeywordPresenter(IKeywordView view) {
        mView = view;
    }

    public void init(Bundle args) {
        for (int i = 0; i < SORT_TYPE_COUNT; i++) {
            mNextPage[i] = FIRST_PAGE;
            mLoading[i] = false;
        }
        mDestroyed = false;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    /**
     * ReplaceAll loads the first page of the sort type again; LoadMore its next page.
     */
    public void requestData(final PullFragment.RefreshType refreshType, final String keyword, final int sortType) {
        if (sortType < 0 || sortType >= SORT_TYPE_COUNT || TextUtils.isEmpty(keyword)) {
            KLog.info(TAG, "requestData ignored, keyword=%s, sortType=%d", keyword, sortType);
            return;
        }
        // A page of this sort type already on its way is not asked for twice; its answer frees the tab.
        if (mLoading[sortType]) {
            return;
        }
        final int page = refreshType == PullFragment.RefreshType.LoadMore ? mNextPage[sortType] : FIRST_PAGE;
        mLoading[sortType] = true;
        ServiceCenter2.getService(IMomentModule.class).getMomentListByKeywordId(keyword, page, sortType, new DataCallback<GetMomentListByKeywordIdRsp>() {
            @Override
            public void onResponse(final GetMomentListByKeywordIdRsp rsp, Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mLoading[sortType] = false;
                        onPageLoaded(refreshType, keyword, sortType, page, rsp);
                    }
                });
            }

            @Override
            public void onError(@NonNull CallbackError error) {
                KLog.info(TAG, "getMomentListByKeywordId failed, keyword=%s, sortType=%d, page=%d, %s", keyword, sortType, page, error.exception);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mLoading[sortType] = false;
                        onLoadFailed(sortType);
                    }
                });
            }
        });
    }

    private void onPageLoaded(PullFragment.RefreshType refreshType, String keyword, int sortType, int page, @Nullable GetMomentListByKeywordIdRsp rsp) {
        Activity activity = mView.getActivity();
        if (mDestroyed || activity == null || activity.isFinishing()) {
            return;
        }
        if (rsp == null) {
            onLoadFailed(sortType);
            return;
        }
        boolean hasMore = rsp.iHasMore != 0;
        if (page == FIRST_PAGE) {
            mBrief = rsp.sBreif;
            mView.setTitle(keyword, rsp.iViewsCount, rsp.iDiscussCount);
            mView.setBrief(rsp.sBreif);
        }
        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items = buildItems(activity, rsp, hasMore);
        mView.notifyDataChanged(items, page == FIRST_PAGE ? PullFragment.RefreshType.ReplaceAll : refreshType, sortType);
        mNextPage[sortType] = page + 1;
        if (sortType == mView.getCurrentSortType()) {
            mView.setIncreasable(hasMore);
        }
    }

    /**
     * A failed load shows the empty state on a tab that has no rows (a filled tab keeps them), and
     * hands the tab an empty page so its loading flag is freed and a running pull is ended.
     */
    private void onLoadFailed(int sortType) {
        if (mDestroyed) {
            return;
        }
        if (sortType == mView.getCurrentSortType()) {
            mView.showEmptyView();
        }
        mView.notifyDataChanged(new ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>>(), PullFragment.RefreshType.LoadMore, sortType);
    }

    private List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> buildItems(Activity activity, GetMomentListByKeywordIdRsp rsp, boolean hasMore) {
        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items = new ArrayList<>();
        IMomentFactory factory = ServiceCenter2.getService(IMomentInfoComponent.class).getIMomentFactory();
        if (factory == null || rsp.vMoment == null || rsp.vMoment.isEmpty()) {
            return items;
        }
        IMomentFactory.MomentBuilderParams params = new IMomentFactory.MomentBuilderParams();
        params.activity = activity;
        params.momentInfoList = rsp.vMoment;
        params.isLastPage = !hasMore;
        items.addAll(factory.build(params, mEventDelegate, mItemEvent));
        return items;
    }

    /**
     * Opens the share panel for the keyword page at the given url.
     */
    public void share(String url) {
        Activity activity = mView.getActivity();
        if (!(activity instanceof FragmentActivity) || TextUtils.isEmpty(url)) {
            return;
        }
        final KiwiShareParams params = new KiwiShareParams(null);
        params.title = mKeyword;
        params.message = TextUtils.isEmpty(mBrief) ? mKeyword : mBrief;
        params.url = url;
        TopicDetailPresenter.showH5ShareDialog((FragmentActivity) activity, params, IShareReportConstant.Position.KEYWORD_DETAIL);
    }

    /**
     * Answers that arrive after this are dropped.
     */
    public void onDestroy() {
        mDestroyed = true;
    }
}
