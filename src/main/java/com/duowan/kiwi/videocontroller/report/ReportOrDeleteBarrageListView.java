/*
 * Shows a paged list of video barrage messages that the user can report or, in delete mode,
 * delete, and switches among the list, empty and loading views. setUpBarrageViewType must run
 * first. It builds the ReportBarrageAdapter, wraps it in a header-and-footer adapter and installs
 * the scroll listener, and insertMessage, showEmptyView and setHasMore all read that wrapper.
 * requestData then creates a ReportBarragePresenter once, giving it this view, and asks it for
 * page 1. Scroll callbacks ask the same presenter for more pages while mHasMore holds, and item
 * clicks from the adapter also go to it, so they need requestData to have run.
 */
package com.duowan.kiwi.videocontroller.report;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.VideoMessage;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.ui.widget.EndlessRecyclerOnScrollListener;
import com.duowan.kiwi.inputbar.impl.punchline.HeaderAndFooterRecyclerViewAdapter;
import com.duowan.kiwi.ui.widget.KiwiAlert;

import java.util.ArrayList;

import app.core.ServiceCenter2;

public class ReportOrDeleteBarrageListView extends FrameLayout implements IReportBarrageListView, ReportBarrageAdapter.ReportOrDeleteListener, ReportBarrageAdapter.ReportBarrageSelectListener {

    public static final String TAG = "ReportOrDeleteBarrageListView";
    /**
     * Milliseconds that subtractDelay takes off the second requestData argument before it reaches
     * the presenter.
     */
    public static final long DEFAULT_DELEY_TIME = 3000L; //ms
    public RecyclerView mBarrageListView;
    public View mEmptyView;
    public View mLoadingView;

    // recyclerView 分页相关
    public View mFooterView;

    public HeaderAndFooterRecyclerViewAdapter mWrapperAdapter;

    /**
     * Starts true, so scrolling near the end can request more before setHasMore is ever called;
     * setHasMore changes it and adds or removes the footer to match.
     */
    public boolean mHasMore = true;
    public boolean mIsDeleteMode = true;


    public ReportBarragePresenter mPresenter;
    public ReportInfoData mReportInfoData;


    public ReportOrDeleteBarrageListView(Context context) {
        super(context);
    }

    public ReportOrDeleteBarrageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportOrDeleteBarrageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from onFinishInflate, so these ids must exist in the inflated layout; the vertical
     * LinearLayoutManager set here is what the scroll listener later casts to.
     */
    public final void initViews() {
        mBarrageListView = (RecyclerView) findViewById(R.id.barrage_list_view);
        mBarrageListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mEmptyView = findViewById(R.id.barrage_empty_view);
        mLoadingView = findViewById(R.id.barrage_loading_view);
    }


    /**
     * Inflates the footer without attaching it; setHasMore is what adds it to the wrapper adapter.
     * Both callbacks below can request the next page, and each does so only while mHasMore is
     * true.
     */
    public void initLoadMore() {
        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.ryc_loadmore_indicator, mBarrageListView, false);
        mBarrageListView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onLoadNextPage");
                }
                if (mHasMore) {
                    mPresenter.loadMoreData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because initViews installs a LinearLayoutManager.
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // The item count comes from the layout manager, so it includes a footer row; with
                // 20 rows the load starts once position 18 is visible, and the check runs again on
                // each scroll event in that range.
                if (lastVisibleItemPosition >= recyclerView.getLayoutManager().getItemCount() - 2) {
                    if (mHasMore) {
                        mPresenter.loadMoreData();
                    }
                }
            }


        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public ReportBarrageAdapter getAdapter() {
        return getInnerAdapter();
    }

    @Override
    public boolean hasMore() {
        return mHasMore;
    }


    @Override
    public void insertMessage(ArrayList<VideoMessage> message) {
        // Needs setUpBarrageViewType to have built the wrapper. addWithNotExist receives the whole
        // batch, notifyDataSetChanged then redraws every row, and the list is shown even if the
        // batch added nothing.
        ReportBarrageAdapter adapter = (ReportBarrageAdapter) mWrapperAdapter.getInnerAdapter();
        adapter.addWithNotExist(message);
        adapter.notifyDataSetChanged();
        showBarrageList();

    }

    @Override
    public void showEmptyView() {
        // Only the inner adapter is counted, so a footer row does not keep the empty view hidden;
        // when messages are already listed, the list stays up and only a debug line is logged.
        if (mWrapperAdapter.getInnerAdapter().getItemCount() > 0) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showEmptyView is message is not empty");
            }
        } else {
            mBarrageListView.setVisibility(GONE);
            mEmptyView.setVisibility(VISIBLE);
            mLoadingView.setVisibility(GONE);
        }
    }


    public final void showBarrageList() {
        mBarrageListView.setVisibility(VISIBLE);
        mEmptyView.setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
    }

    public final void showLoading() {
        mBarrageListView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mLoadingView.setVisibility(VISIBLE);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // Early return keeps the footer from being added or removed twice; the footer state is
        // checked too, so the first setHasMore(true) adds the footer although mHasMore starts true.
        if (mHasMore == hasMore && (mWrapperAdapter.getFooterViewsCount() > 0) == hasMore) {
            return;
        }
        mHasMore = hasMore;
        if (mHasMore) {
            if (mWrapperAdapter.getFooterViewsCount() <= 0) {
                mWrapperAdapter.addFooterView(mFooterView);
            }
        } else {
            if (mWrapperAdapter.getFooterViewsCount() > 0) {
                mWrapperAdapter.removeFooterView(mFooterView);
            }
        }
    }

    /**
     * Casts the wrapped adapter back, which holds because setUpBarrageViewType always wraps a
     * ReportBarrageAdapter.
     */
    private ReportBarrageAdapter getInnerAdapter() {
        return (ReportBarrageAdapter) mWrapperAdapter.getInnerAdapter();
    }


    @Override
    public void updateAdapterItem(int position) {
        // The position goes unchanged to the inner adapter, not to the wrapper.
        getInnerAdapter().notifyItemChanged(position);
    }

    /**
     * The presenter is built only on the first call, so later calls keep the first position and
     * delayed time and just reload page 1 behind the loading view. The second argument passes
     * through subtractDelay, so 10000 becomes 7000.
     */
    public void requestData(long currentPositionMs, long vid) {
        if (mPresenter == null) {
            mPresenter = new ReportBarragePresenter(this, currentPositionMs, subtractDelay(vid));
        }
        showLoading();
        mPresenter.loadBarrageData(1);
    }

    public void setReportInfo(ReportInfoData reportInfoData) {
        mReportInfoData = reportInfoData;
    }


    /**
     * Must come before requestData and any presenter callback, since they all use mWrapperAdapter.
     * Each call replaces the adapter and runs initLoadMore again, which adds another scroll
     * listener.
     */
    public void setUpBarrageViewType(int uiType, boolean isDeleteMode) {
        ReportBarrageAdapter barrageAdapter = new ReportBarrageAdapter(new ArrayList<>(), this, this, uiType);
        barrageAdapter.setMode(isDeleteMode);
        mWrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(barrageAdapter);
        mBarrageListView.setAdapter(mWrapperAdapter);
        initLoadMore();
    }

    /**
     * Clamps at zero: 10000 gives 7000, while 2500 gives -500 and so returns 0.
     */
    public final long subtractDelay(long vid) {
        long time = vid - DEFAULT_DELEY_TIME;
        if (time <= 0) {
            return 0;
        }
        return time;
    }

    @Override
    public void onBarrageClick(ReportBarrageAdapter.ReportBarrageItem item, View view) {
        // Needs requestData to have created mPresenter; it passes along whatever setReportInfo
        // stored, which is null if setReportInfo was never called.
        mPresenter.reportBarrageClick(item, view, mReportInfoData);
    }

    @Override
    public void onDeleteClick(final ReportBarrageAdapter.ReportBarrageItem item, final int position) {
        // The delete-click event is logged before the user confirms, so deletes that are later
        // cancelled are counted too.
        ServiceCenter2.getService(IReportModule.class).event("Click/Videopage/Horizontal/Setting/Report/DeleteBarrage/Delete");
        KiwiAlert.Builder builder = new KiwiAlert.Builder(getContext());
        builder.setTitle(R.string.delete_tip);
        builder.setPositiveButton(R.string.kiwi_confirm);
        builder.setNegativeButton(R.string.cancel);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the confirm button deletes; any other button value logs the cancel event
                // and leaves the item in place.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mPresenter.deleteMessage(item, position);
                    ServiceCenter2.getService(IReportModule.class).event("Click/Videopage/Horizontal/Setting/Report/DeleteBarrage/Delete/SecondConfirm/OK");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Videopage/Horizontal/Setting/Report/DeleteBarrage/Delete/SecondConfirm/Cancel");
                }
            }
        });
        builder.show();
    }

    @Override
    public void onReportClick(ReportBarrageAdapter.ReportBarrageItem item, int position) {
        mPresenter.complainMessage(item, position);
    }
}
