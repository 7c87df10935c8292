/*
 * Shows a video's comment messages in a paged RecyclerView where each row can be reported or
 * deleted, switching between list, empty and loading states by visibility. After inflation,
 * setUpBarrageViewType must run before requestData: it builds the row adapter inside a
 * header/footer wrapper and installs the scroll listener that pages through the presenter.
 * requestData creates the presenter once, shows loading and asks for the first page. The presenter
 * then calls back into insertMessage, showEmptyView and setIncreasable, and setIncreasable adds
 * the footer when paging is allowed and removes it otherwise.
 */
package com.duowan.kiwi.videoview.report;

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
import com.duowan.kiwi.ui.widget.EndlessRecyclerOnScrollListener;
import com.duowan.kiwi.ui.widget.HeaderAndFooterRecyclerViewAdapter;
import com.duowan.kiwi.ui.widget.KiwiAlert;

import java.util.ArrayList;

import app.core.ServiceCenter2;

public class ReportOrDeleteBarrageListView extends FrameLayout implements IReportBarrageListView,
        ReportBarrageAdapter.ReportOrDeleteListener {
    public static final String TAG = "ReportOrDeleteBarrageListView";
    /**
     * Three thousand, subtracted from the requested begin time in calcBeginTime.
     */
    public static final long DEFAULT_DELEY_TIME = 3 * 1000;

    public RecyclerView mBarrageListView;
    public View mEmptyView;
    public View mLoadingView;

    public HeaderAndFooterRecyclerViewAdapter mWrapperAdapter;
    public View mFooterView;

    public ReportBarragePresenter mPresenter;

    /**
     * Starts true so the first scroll events may page; the presenter sets it after each response,
     * whether or not the response has messages.
     */
    public boolean mIncreasable = true;
    public boolean mIsDeleteMode = true;

    public ReportOrDeleteBarrageListView(Context context) {
        super(context);
    }

    public ReportOrDeleteBarrageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportOrDeleteBarrageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void initViews() {
        mBarrageListView = findViewById(R.id.rc_barrage_list);
        mBarrageListView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mEmptyView = findViewById(R.id.video_empty_layout);
        mLoadingView = findViewById(R.id.loading_layout);
    }

    /**
     * Moves the start back by DEFAULT_DELEY_TIME and clamps at zero. Example: 10000 gives 7000,
     * while 2000 and exactly 3000 both give 0.
     */
    public final long calcBeginTime(long beginTime) {
        beginTime -= DEFAULT_DELEY_TIME;
        if (beginTime <= 0) {
            return 0;
        }
        return beginTime;
    }

    /**
     * The RecyclerView holds the wrapper adapter, and the row adapter created in
     * setUpBarrageViewType sits inside it, so the cast holds only for adapters built there.
     */
    private ReportBarrageAdapter getInnerAdapter() {
        return (ReportBarrageAdapter) mWrapperAdapter.getInnerAdapter();
    }

    @Override
    public ReportBarrageAdapter getAdapter() {
        return getInnerAdapter();
    }

    @Override
    public boolean getIncreasable() {
        return mIncreasable;
    }

    @Override
    public void insertMessage(ArrayList<VideoMessage> list) {
        // After the page is added, the whole inner adapter is refreshed and the list replaces the
        // loading or empty state.
        ReportBarrageAdapter adapter = (ReportBarrageAdapter) mWrapperAdapter.getInnerAdapter();
        adapter.addWithNotExist(list);
        adapter.notifyDataSetChanged();
        showList();
    }

    /**
     * Inflates the footer without attaching it and adds a scroll listener that can trigger paging
     * in two ways: the endless listener's next-page callback and the position check in onScrolled.
     * Both go through loadMoreData, where the presenter's loading guard drops a second call while
     * one is in flight.
     */
    public void initLoadMore() {
        mFooterView = LayoutInflater.from(getContext()).inflate(2131495823, mBarrageListView, false);
        mBarrageListView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onLoadNextPage");
                }
                if (mIncreasable) {
                    mPresenter.loadMoreData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // findLastVisibleItemPosition also counts partly visible rows. Example: with 12
                // items, a last visible position of 10 or more triggers a load.
                int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // load more once the list is scrolled close to its end
                if (lastCompletelyVisibleItemPosition >= recyclerView.getLayoutManager().getItemCount() - 2) {
                    if (mIncreasable) {
                        mPresenter.loadMoreData();
                    }
                }
            }
        });
    }

    @Override
    public void onDeleteClick(final ReportBarrageAdapter.BarrageItem barrage, final int position) {
        ServiceCenter2.getService(IReportModule.class).event("Click/Videopage/Horizontal/Setting/Report/DeleteBarrage/Delete");
        KiwiAlert.Builder builder = new KiwiAlert.Builder(this.getContext());
        builder.setTitle(2131821337);
        builder.setPositiveButton(2131821362);
        builder.setNegativeButton(2131821197);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mPresenter.deleteMessage(barrage, position);
                    ServiceCenter2.getService(IReportModule.class).event("Click/Videopage/Horizontal/Setting/Report/DeleteBarrage/Delete/SecondConfirm/OK");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Videopage/Horizontal/Setting/Report/DeleteBarrage/Delete/SecondConfirm/Cancel");
                }
            }
        });
        builder.show();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public void onReportClick(final ReportBarrageAdapter.BarrageItem reportUserBarrageVO, final int pos) {
        mPresenter.reportMessage(reportUserBarrageVO, pos);
    }

    /**
     * The presenter is created only on the first call, so later calls reuse its video id and
     * cursor and ignore vid and beginTime; every call shows loading and requests with iIsBackFind
     * 1.
     */
    public void requestData(long vid, long beginTime) {
        if (mPresenter == null) {
            mPresenter = new ReportBarragePresenter(this, vid, calcBeginTime(beginTime));
        }
        showLoading();
        mPresenter.loadBarrageData(1);
    }

    @Override
    public void setIncreasable(boolean canLoadMore) {
        // Returns early when the value and the footer state already match, so the footer is added
        // or removed only when needed.
        if (mIncreasable == canLoadMore && (mWrapperAdapter.getFooterViewsCount() > 0) == canLoadMore) {
            return;
        }
        mIncreasable = canLoadMore;
        if (mIncreasable) {
            // The footer is added or removed based on the footer count, so repeated calls do not
            // add it twice.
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
     * Must run after inflation and before requestData, because it creates the adapters that
     * insertMessage, showEmptyView and setIncreasable use. Each call replaces the adapter with an
     * empty one and adds another scroll listener.
     */
    public void setUpBarrageViewType(int uiType, boolean isDeleteMode) {
        ReportBarrageAdapter reportBarrageAdapter =
                new ReportBarrageAdapter(new ArrayList<VideoMessage>(), this, uiType);
        reportBarrageAdapter.setMode(isDeleteMode);
        mWrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(reportBarrageAdapter);
        mBarrageListView.setAdapter(mWrapperAdapter);
        initLoadMore();
    }

    @Override
    public void showEmptyView() {
        // The empty state is refused while any row exists, so a failed or empty later page keeps
        // the rows already loaded.
        if (mWrapperAdapter.getInnerAdapter().getItemCount() > 0) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showEmptyView is message is not empty");
            }
            return;
        }
        mBarrageListView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    public final void showList() {
        mBarrageListView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    public final void showLoading() {
        mBarrageListView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateAdapterItem(int pos) {
        // pos is an index into the inner adapter, which is notified directly rather than through
        // the wrapper.
        getInnerAdapter().notifyItemChanged(pos);
    }
}
