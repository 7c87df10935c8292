/*
 * Shows one video category as a two-column staggered grid. newInstance packs the cid, the name,
 * the tab index, an opaque byte context and optional preload data into the arguments.
 * initPresenterWithArguments reads them back and gives them to VideoDetailPresenter before calling
 * its onCreate, and onViewCreated then starts a refresh. Every list change coming from the base
 * class is handed to ThreadUtils.runAsyncOnCurrentThread instead of running inline.
 * notifyDataSetChanged first scrolls to the top. The cache key is suffixed with the cid, and debug
 * builds overlay two red text lines with load and record info.
 */
package com.duowan.kiwi.discovery.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.HUYA.DiscoverVideo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.discovery.api.DiscoverySettings;
import com.duowan.kiwi.discovery.impl.R;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listline.BaseRecycFragment;
import com.duowan.base.report.generalinterface.IReportModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ryxq.EnvConfig;
import com.duowan.kiwi.inputbar.impl.punchline.HeaderAndFooterRecyclerViewAdapter;
import ryxq.ItemPresenter;
import app.core.ServiceCenter2;
import ryxq.SpacingItemDecoration;
import ryxq.VideoDetailAdapter;
import ryxq.VideoDetailPresenter;

public class VideoDetailFragment extends BaseRecycFragment {

    public static final String TAG = "VideoDetailFragment";
    public static final String KEY_VIDEO_DETAIL_CID = "KEY_VIDEO_DETAIL_CID";
    public static final String KEY_VIDEO_DETAIL_NAME = "KEY_VIDEO_DETAIL_NAME";
    public static final String KEY_VIDEO_DETAIL_PRELOAD_DATE = "KEY_VIDEO_DETAIL_PRELOAD_DATE";
    public static final String KEY_VIDEO_DETAIL_CONTEXT = "KEY_VIDEO_DETAIL_CONTEXT";
    public static final String KEY_VIDEO_TAB_INDEX = "VIDEO_TAB_INDEX";

    private String mCid;
    private byte[] vContext;


    /**
     * The class is Serializable so it can travel in the arguments Bundle. If that Bundle is ever
     * written out, the list and every DiscoverVideo in it must also be serializable, or the write
     * fails.
     */
    public static class PreloadData implements Serializable{
        public List<DiscoverVideo> videos;
        public int tabIndex;

        public PreloadData(List<DiscoverVideo> datas, int index) {
            videos = datas;
            tabIndex = index;
        }
    }

    public static VideoDetailFragment newInstance(String cid, String name, byte[] vContext, int index, PreloadData preloadData) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_VIDEO_DETAIL_CID, cid);
        args.putString(KEY_VIDEO_DETAIL_NAME, name);
        args.putInt(KEY_VIDEO_TAB_INDEX, index);
        args.putByteArray(KEY_VIDEO_DETAIL_CONTEXT, vContext);
        // Without preload data the key is simply absent, so getSerializable later returns null and
        // the presenter gets no preload.
        if (preloadData != null) {
            args.putSerializable(KEY_VIDEO_DETAIL_PRELOAD_DATE, preloadData);
        }
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.pull_recyclerview_list_fragment;
    }

    @Override
    public void initRecyclerView() {
        // Two vertical spans. GAP_HANDLING_NONE stops the manager from moving items between
        // columns to close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mPullRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
        // The span count passed to the decoration (2) must match the layout manager's span count
        // so the spacing lines up with the columns.
        mPullRecyclerView.getRecyclerView().addItemDecoration(new SpacingItemDecoration(2, DiscoverySettings.horizontalSpacing, DiscoverySettings.verticalSpacing, DiscoverySettings.edgeSpacing));
        mAdapter = new VideoDetailAdapter(getActivity(), new ArrayList<>());
        // The grid adapter is wrapped so header views (see addTopSpacer) can be added. The
        // RecyclerView is given the wrapper, not mAdapter.
        mWrapperAdapter = new HeaderAndFooterRecyclerViewAdapter((VideoDetailAdapter) mAdapter);
        mPullRecyclerView.getRecyclerView().setAdapter(mWrapperAdapter);
        addDebugInfoViews();

        mPullRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The listener is checked on every scroll, because it may be unset; onDestroy
                // calls setOnScrollListener(null).
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });

        configureLoadingLabels();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter must already exist here, since it is created in initPresenterWithArguments.
        mPresenter.refresh();
    }

    private TextView mLoadInfoForDebug;
    private TextView mRecordInfoForDebug;

    @Deprecated
    @Override
    public void addTopSpacer(HeaderAndFooterRecyclerViewAdapter wrapperAdapter) {
        // The spacer is 30dp when the cid is empty or equals the localized "hot" string, and 50dp
        // otherwise. For example, mCid null gives dp30 and any other category gives dp50. The
        // spacer is a blank full-width header view.
        int val = 0;
        if (TextUtils.isEmpty(mCid) || mCid.equals(BaseApp.gContext.getString(R.string.hot))) {
            val = getResourceSafely().getDimensionPixelOffset(R.dimen.dp30);
        } else {
            val = getResourceSafely().getDimensionPixelOffset(R.dimen.dp50);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, val);
        final View view = new View(getActivity());
        view.setLayoutParams(params);
        wrapperAdapter.addHeaderView(view);
    }

    private void addDebugInfoViews() {
        // The null check keeps the overlay from being added twice if initRecyclerView runs again.
        // Outside debug, no views are created at all.
        if (EnvConfig.isDebug() && mLoadInfoForDebug == null) {
            LinearLayout mLoadingDebugInfo = new LinearLayout(getActivity());
            mLoadingDebugInfo.setOrientation(LinearLayout.VERTICAL);
            // add to frame view
            ((FrameLayout)findView(R.id.pull_view_fl)).addView(mLoadingDebugInfo, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

            mLoadInfoForDebug = new TextView(getActivity());
            mLoadInfoForDebug.setTextColor(getResourceSafely().getColor(R.color.text_red));
            mRecordInfoForDebug = new TextView(getActivity());
            mRecordInfoForDebug.setTextColor(getResourceSafely().getColor(R.color.text_red));

            mLoadingDebugInfo.addView(mLoadInfoForDebug, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            mLoadingDebugInfo.addView(mRecordInfoForDebug, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void updateDebugInfo(String recordInfo, String loadInfo) {
        // When the overlay was never built, as in non-debug builds, updates are dropped.
        if (mLoadInfoForDebug == null) {
            return;
        }
        mLoadInfoForDebug.setText(loadInfo);
        mRecordInfoForDebug.setText(recordInfo);
    }

    @Override
    public void initPresenterWithArguments() {
        mPresenter = new VideoDetailPresenter(this);
        Bundle args = getArguments();
        // Without arguments, mCid and vContext stay null and no category info is set, but onCreate
        // still runs.
        if (args != null) {
            mCid = args.getString(KEY_VIDEO_DETAIL_CID);
            vContext = args.getByteArray(KEY_VIDEO_DETAIL_CONTEXT);
            String name = args.getString(KEY_VIDEO_DETAIL_NAME);
            int index = args.getInt(KEY_VIDEO_TAB_INDEX);
            PreloadData preloadData = (PreloadData) args.getSerializable(KEY_VIDEO_DETAIL_PRELOAD_DATE);
            ((VideoDetailPresenter) mPresenter).setCategoryInfo(mCid, name, index, vContext);
            if (preloadData != null) {
                ((VideoDetailPresenter) mPresenter).setPreloadData(preloadData);
            }
        }
        // onCreate runs after the setters so the presenter already has its category and preload
        // data.
        mPresenter.onCreate(new Bundle());
    }

    public void refresh() {
        mPresenter.refresh();
    }

    @Override
    public void notifyDataSetChanged() {
        // The scroll happens at once, and only the base-class refresh is deferred.
        mPullRecyclerView.getRecyclerView().scrollToPosition(0);
        ThreadUtils.runAsyncOnCurrentThread(() -> {
            superNotifyDataSetChanged();
        });
    }

    /**
     * Each private super* helper calls the parent's implementation directly. If the deferred
     * lambdas called the overriding method instead, they would defer again without ever reaching
     * the base class.
     */
    private void superNotifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    private void superAppend(List<LineItem<? extends Parcelable, ? extends ItemPresenter>> data, boolean more) {
        super.append(data, more);
    }

    @Override
    public void append(final List<LineItem<? extends Parcelable, ? extends ItemPresenter>> newData, final boolean more) {
        // The list is captured by reference, so any change made to it before the deferred call
        // runs is what gets appended.
        ThreadUtils.runAsyncOnCurrentThread(() -> {
            superAppend(newData, more);
        });
    }

    private void superInsertHead(List<LineItem<? extends Parcelable, ? extends ItemPresenter>> data) {
        super.insertHead(data);
    }

    @Override
    public void insertHead(final List<LineItem<? extends Parcelable, ? extends ItemPresenter>> data) {
        ThreadUtils.runAsyncOnCurrentThread(() -> {
            superInsertHead(data);
        });
    }

    private void superInsert(List<LineItem<? extends Parcelable, ? extends ItemPresenter>> data, int position) {
        super.insert(data, position);
    }

    @Override
    public void insert(final List<LineItem<? extends Parcelable, ? extends ItemPresenter>> data, final int position) {
        ThreadUtils.runAsyncOnCurrentThread(() -> {
            superInsert(data, position);
        });
    }

    private void superNotifyItemChanged(int position) {
        super.notifyItemChanged(position);
    }

    @Override
    public void notifyItemChanged(final int position) {
        ThreadUtils.runAsyncOnCurrentThread(() -> {
            superNotifyItemChanged(position);
        });
    }

    private void superNotifyItemRangeChanged(int positionStart, int itemCount) {
        super.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void notifyItemRangeChanged(final int positionStart, final int itemCount) {
        ThreadUtils.runAsyncOnCurrentThread(() -> {
            superNotifyItemRangeChanged(positionStart, itemCount);
        });
    }

    private void superAppendAndNotifyInserted(List<LineItem<? extends Parcelable, ? extends ItemPresenter>> newData) {
        super.appendAndNotifyItemRangedInsert(newData);
    }

    @Override
    public void appendAndNotifyItemRangedInsert(final List<LineItem<? extends Parcelable, ? extends ItemPresenter>> newData) {
        ThreadUtils.runAsyncOnCurrentThread(() -> {
            superAppendAndNotifyInserted(newData);
        });
    }

    @Override
    public String getCacheKey() {
        String key = super.getCacheKey();
        // For example, base key "K" with cid "12" gives "K12". No arguments gives "K", and
        // arguments without a cid give "Knull" through string concatenation.
        return key + (getArguments() != null ? getArguments().get(KEY_VIDEO_DETAIL_CID) : "");
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Unlike getCacheKey, this does not null-check getArguments(), so it relies on the
        // fragment having been built with newInstance. The category name is the event argument.
        ServiceCenter2.getService(IReportModule.class).event("Click/Video/Classify", getArguments().getString(KEY_VIDEO_DETAIL_NAME));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed before initPresenterWithArguments
        // created a presenter.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        setOnScrollListener(null);
    }
}
