/*
 * Hosts the subscribe tab's moment feed as a list fragment whose data comes from a FeedPresenter
 * built in onCreatePresenter. Pull-to-refresh calls startRefresh, which sends load-more to the
 * presenter's loadMore and every other refresh type to refreshData, after an optional top-tab
 * report. Results come back through finishRefreshEnsureOnMainThread, which moves to the main
 * thread before handing them to the list. A ListViewScrollDetector fed from onListScroll drives
 * the publish button binder. Becoming visible stores the current ref values and may trigger a
 * ReplaceAll refresh; becoming invisible reports page leave with those stored values.
 */
package com.duowan.kiwi.base.moment.fragment.feed;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.AbsListView;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.moment.impl.R;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listline.BaseMvpListLineFragment;
import com.duowan.base.report.generalinterface.IReportModule;

import java.util.ArrayList;
import java.util.List;

import ryxq.EmptyItemFactory;
import ryxq.FeedPresenter;
import ryxq.ItemPresenter;
import ryxq.ListViewScrollDetector;
import app.core.ListUtils;
import ryxq.BasePresenter;
import ryxq.PublishButtonBinder;
import app.core.ServiceCenter2;
import ryxq.TabTitleBinder;
import com.duowan.biz.util.ToastUtil;

public class FeedFragment extends BaseMvpListLineFragment implements IHuyaRefTracer.RefLabel {
    private static final String TAG = "FeedFragment";

    /**
     * Ref values captured in onVisibleToUser and sent back with the page-leave report in
     * onInVisibleToUser; they stay null until the page has been visible once.
     */
    private String mCRef;
    private String mRef;

    /**
     * Created in initPublishButton; onListScroll forwards to it, so it must exist before the list
     * reports any scrolling.
     */
    private ListViewScrollDetector mListViewScrollDetector;
    private View mPublishBtn;
    private PublishButtonBinder mPublishButtonBinder = new PublishButtonBinder();

    @Override
    public int getContentViewId() {
        return R.layout.homepage_feed;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPublishButton(view);
        // mPullView is read only after super.onViewCreated has run, and its refresh view gets the
        // feed tab title.
        new TabTitleBinder(BaseApp.gContext.getString(R.string.subscribe_tab_feed)).bind(mPullView.getRefreshView());
    }

    private void initPublishButton(View view) {
        mPublishBtn = view.findViewById(R.id.iv_feed_publish);
        mPublishButtonBinder.bind(getActivity(), mPublishBtn);
        // The detector watches the list inside the pull view and notifies the publish button
        // binder, which is registered as its only listener here.
        mListViewScrollDetector = new ListViewScrollDetector(mPullView.getRefreshView().getRefreshableView());
        mListViewScrollDetector.addListener(mPublishButtonBinder);
    }

    protected FeedPresenter createPresenter() {
        return new FeedPresenter(this);
    }

    @Override
    public void startRefresh(PullFragment.RefreshType state) {
        // LoadMore appends the next page; any other type, for example ReplaceAll from
        // onVisibleToUser, reloads from the start and may first log a top-tab refresh event.
        if (state == PullFragment.RefreshType.LoadMore) {
            ((FeedPresenter) mPresenter).loadMore();
        } else {
            refreshFromTopTab();
            ((FeedPresenter) mPresenter).refreshData();
        }
    }

    private void refreshFromTopTab() {
        // The presenter decides whether this refresh counts as a top-tab click; only then is the
        // event sent with the feed tab title as its value.
        if (((FeedPresenter) mPresenter).shouldReportRefresh()) {
            ServiceCenter2.getService(IReportModule.class).event("Click/TopTab/Refresh", BaseApp.gContext.getString(R.string.subscribe_tab_feed));
        }
    }

    @Override
    public boolean needAutoRefresh() {
        // Returning false leaves the first load to onVisibleToUser, which refreshes when the
        // presenter's shouldRefreshOnVisible allows it.
        return false;
    }

    @Override
    public BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    private void handleRefreshResult(List<LineItem<? extends Parcelable, ? extends ItemPresenter>> lineItems) {
        finishRefresh(lineItems);
        // The list is updated first. The no-network toast shows only when items did arrive while
        // the device is offline, so an empty result never produces it.
        if (!FP.empty(lineItems)
                && !NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
            ToastUtil.showToast(R.string.no_network);
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();

        // The label is updated before the current CRef and Ref are read, so the stored values are
        // the ones read after this page registered itself.
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateRefLabel(this);
        mCRef = ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCurrentCRef();
        mRef = ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCurrentRef();

        //用户进入好友动态tab，将新动态消息标记为已读
        ServiceCenter2.getService(IMomentModule.class).markMomentRead();

        if (((FeedPresenter) mPresenter).shouldRefreshOnVisible()) {
            startRefresh(PullFragment.RefreshType.ReplaceAll);
        }

        ServiceCenter2.getService(IReportModule.class).event("PageView/Subscribe/Moments");

        updatePublishButton();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();

        // Sends the ref values captured on the most recent onVisibleToUser.
        ServiceCenter2.getService(IReportToolModule.class).getHuyaReportHelper().reportPageLeave(ENTRY_NAME, COL_NAME, mRef, mCRef);
    }

    public void updatePublishButton() {
        // Sets the button visible on every call; no state here decides otherwise.
        mPublishButtonBinder.setVisible(true);
    }

    public void finishRefreshEnsureOnMainThread(final List<LineItem<? extends Parcelable, ? extends ItemPresenter>> lineItems) {
        // Off the main looper the result is posted through ThreadUtils; on it, the result is
        // handled inline. Either way the list is only touched on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    handleRefreshResult(lineItems);
                }
            });
        } else {
            handleRefreshResult(lineItems);
        }
    }

    /**
     * 刷新前先回到列表顶部。
     */
    @Override
    public void refreshWithLoading() {
        backToTop();
        super.refreshWithLoading();
    }

    /**
     * 用空数据项替换列表内容
     */
    @Override
    public void showEmptyView() {
        super.showEmptyView();
        List<LineItem<? extends Parcelable, ? extends ItemPresenter>> items = new ArrayList<LineItem<? extends Parcelable, ? extends ItemPresenter>>();
        ListUtils.addItem(items, EmptyItemFactory.createEmptyItem(true));
        updateItems(items, PullFragment.RefreshType.ReplaceAll);
    }

    public int getCurrentScrollState() {
        return getScrollState();
    }

    @Override
    public void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // Only the first visible position and the total item count reach the detector.
        mListViewScrollDetector.onScroll(firstVisibleItem, totalItemCount);
    }

    @Override
    public String getCRef() {
        // Joins the two constants below with a slash; the same pair is used for the page-leave and
        // click reports.
        return ENTRY_NAME + "/" + COL_NAME;
    }

    public static final String ENTRY_NAME = "订阅tab";
    public static final String COL_NAME = "动态tab";
}
