/*
 * Shows the anchor's mini-programs as a paged grid of DEFAULT_ROW by DEFAULT_COLUMN cells, with a
 * row of dots marking the current page. requestData asks the presenter for data. Its callbacks
 * first rebuild mAllExtList from running, recent and locally known exts (getDatas), then append
 * app-store entries and hand the list to the adapter (handleRequestData). mAllExtList, mMyExtList
 * and mHideExtSet are shared by these steps and by the view holders, and the adapter holds
 * mAllExtList itself, not a copy. A tapped cell either goes to the Listener, is routed to channel
 * settings, or asks the presenter to install the ext.
 */
package com.dallevex.live.hyext.ui.ext.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.MidExtAppStore.AppStoreAreaInfo;
import com.duowan.MidExtAppStore.ExtDetailInfo;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.live.common.widget.pagerlayoutmanager.PagerGridLayoutManager;
import com.duowan.live.common.widget.pagerlayoutmanager.PagerGridSnapHelper;
import com.dallevex.live.common.base.feature.AppFeature;
import com.dallevex.live.hyext.R;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.data.ExtItem;
import com.dallevex.live.hyext.impl.HyExtManager;
import com.dallevex.live.hyext.presenter.IMyExtList;
import com.dallevex.live.hyext.presenter.MyExtListPresenter;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import app.core.ChannelNavigator;
import app.core.CrashSafeListUtil;
import app.core.ExtFilterConfig;
import app.core.ExtHeartbeatReporter;
import app.core.ExtManager;
import app.core.FallbackValues;
import app.core.ImageLoader2;
import app.core.ProcessUtils4;
import app.core.ReactExtHelper;
import app.core.ReactNativeEvents;
import app.core.ReactViewManager;
import app.core.SafeSetOps;
import app.core.ServiceCenter;
import app.core.StatReporter2;
import app.core.ToastUtil3;

public class MyExtListContainer extends BaseViewContainer implements IMyExtList.IView, PagerGridLayoutManager.PageListener {
    public static final String TAG = "MyExtListContainer";

    public interface Listener {
        void onExtSelected(ExtMain ext);
    }

    public static final int DEFAULT_COLUMN = 4;
    public IReactService reactService;
    //行数
    public static int DEFAULT_ROW = 2;
    /**
     * Index of the dot currently marked selected; updatePageDots resets it to 0 whenever the dots
     * are rebuilt.
     */
    public int mCurrIndex;
    public LinearLayout mLlEmptyTips;
    public LinearLayout mLlDot;

    /**
     * Append order is display order. After setDatas the adapter shares this same list, so later
     * adds or removes show up on the next notify.
     */
    public List<ExtItem> mAllExtList = new LinkedList<>();
    /**
     * Rebuilt on every getDatas call from HyExtManager's list; click handling looks exts up here
     * by uuid.
     */
    public List<ExtMain> mMyExtList = new LinkedList<>();
    /**
     * Uuids of exts without a panel or popup. Entries stay across reloads, so store entries with
     * these uuids are skipped in handleRequestData.
     */
    public Set<String> mHideExtSet = new HashSet<>();

    public MyExtListAdapter mAdapter;
    public RecyclerView mRvList;
    public Listener mListener;
    public IMyExtList.IPresenter mPresenter;
    public ReactViewManager mReactViewManager;

    public MyExtListContainer(Context context) {
        super(context);
    }

    public MyExtListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExtListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setReacViewManager(ReactViewManager reactViewManager) {
        mReactViewManager = reactViewManager;
    }

    @Override
    public void requestData() {
        super.requestData();
        // Hides the empty tip while loading; handleRequestData shows it again if the final list is
        // empty.
        mLlEmptyTips.setVisibility(GONE);
        if (mPresenter != null) {
            mPresenter.loadExtList();
        }
    }

    @Override
    public void init() {
        // In the layout editor nothing is inflated, so every view field stays null.
        if (isInEditMode())
            return;
        reactService = ServiceCenter.getInstance().getService(IReactService.class);
        LayoutInflater.from(getContext()).inflate(R.layout.hy_ext_view_mybroadcast_list, this, true);

        mRvList = findViewById(R.id.rv_my_broadcast_list);
        // With no item animator, the full notifyDataSetChanged refreshes used here redraw cells
        // without change animations.
        mRvList.setItemAnimator(null);

        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(DEFAULT_ROW, DEFAULT_COLUMN, 1);
        layoutManager.setPageListener(this);
        mRvList.setLayoutManager(layoutManager);
        PagerGridSnapHelper pagerGridSnapHelper;
        pagerGridSnapHelper = new PagerGridSnapHelper();
        pagerGridSnapHelper.attachToRecyclerView(mRvList);
        mAdapter = new MyExtListAdapter();
        mRvList.setAdapter(mAdapter);
        mLlEmptyTips = findViewById(R.id.ll_tips);
        mLlDot = findViewById(R.id.ll_dot);
        // The adapter is still empty at this point, so this only clears the dot row.
        updatePageDots();
    }

    @Override
    public BasePresenter createPresenter() {
        mPresenter = new MyExtListPresenter(this);
        return (BasePresenter) mPresenter;
    }

    @Override
    public void updateMyExtListAndOpenExt(String extUuid) {
        if (mMyExtList == null)
            return;

        if (mListener == null)
            return;

        if (mReactViewManager == null)
            return;

        // getDatas does not reset mAllExtList, so this only appends exts not yet listed. Then
        // every mMyExtList entry whose uuid matches is passed to the listener, once per match.
        getDatas();

        for (ExtMain item : mMyExtList) {
            if (item.extUuid.equals(extUuid)) {
                mListener.onExtSelected(item);
            }
        }
    }

    @Override
    public void handleMyExtListData() {
        // Starts from an empty list so stale entries are dropped. The adapter keeps showing the
        // old list until handleRequestData calls setDatas.
        mAllExtList = new LinkedList<>();
        getDatas();
        mPresenter.loadAppStoreList();
    }

    @Override
    public void handleRequestData(ArrayList<AppStoreAreaInfo> datas) {
        StatReporter2.event("pageview/hyext/show/appanchor", "页面预览/虎牙小程序/显示/appanchor");
        // datas must be non-null. An entry is skipped if an equal ExtItem is already listed, for
        // example the same ext added by getDatas, or if its uuid is hidden.
        for (AppStoreAreaInfo info : datas) {
            List<ExtDetailInfo> extDetailInfo = info.areaExtList;
            for (ExtDetailInfo item : extDetailInfo) {
                ExtItem ext = new ExtItem(item.extUuid, item.extName, item.extVersionType, item.extStatus, item.extIcon, item.hadInstall, item.extVersionId);
                if (CrashSafeListUtil.contains(mAllExtList, ext))
                    continue;

                if (SafeSetOps.contains(mHideExtSet, ext.extUuid, false))
                    continue;

                // A minimal ExtMain carrying only version and uuid fields, built so the store
                // entry can be reported like local ones.
                ExtMain main = new ExtMain();
                main.extVersion = item.extVersion;
                main.extVersionId = item.extVersionId;
                main.extVersionType = item.extVersionType;
                main.extUuid = item.extUuid;
                ExtHeartbeatReporter.reportExtListShow(main, "zs_anchor_panel");
                CrashSafeListUtil.add(mAllExtList, ext);
                reportEntrance(main);
            }
        }

        mAdapter.setDatas(mAllExtList);
        // Dot rebuilding must follow setDatas, because updatePageDots counts the adapter's list.
        mLlEmptyTips.setVisibility(FP.empty(mAllExtList) ? VISIBLE : GONE);
        // Dots are rebuilt for the current item count.
        updatePageDots();
    }

    /**
     * Order sets grid position: running exts first, then recent ones, then the rest of mMyExtList,
     * each added only if not yet present. Hidden exts are stripped last. The returned list is
     * mAllExtList itself, or a new empty list when no manager or list is set.
     */
    private List<ExtItem> getDatas() {
        if (mReactViewManager == null || mAllExtList == null)
            return new ArrayList<>();

        List<ExtMain> mReactInfos = ExtManager.getInstance().getRecentExtList();

        mMyExtList = new LinkedList<>();
        // An identity conversion, so mMyExtList receives HyExtManager's ExtMain objects as they
        // are.
        CrashSafeListUtil.addAll(mMyExtList, HyExtManager.getInstance().getExtList(new HyExtManager.Adapter<ExtMain>() {
            @Override
            public ExtMain convert(ExtMain ext) {
                return ext;
            }
        }), false);

        List<ExtMain> runningExtList = ExtManager.getInstance().getAllRunningExtList();
        if (!FP.empty(runningExtList)) {
            for (ExtMain item : runningExtList) {
                addExtToList(item);
            }
        }

        if (mReactInfos != null && mReactInfos.size() > 0) {
            for (ExtMain item : mReactInfos) {
                addExtToList(item);
            }
        }

        for (ExtMain item : mMyExtList) {
            addExtToList(item);
        }

        removeHiddenExts();

        return mAllExtList;
    }

    /**
     * Every ext added here is marked installed (hadInstall true). Shown and entrance events fire
     * only on the first add of an equal item. ext.extVersionDetail must be non-null.
     */
    public final void addExtToList(ExtMain ext) {
        if (mAllExtList == null || ext == null)
            return;

        ExtItem item = new ExtItem(ext.extUuid, ext.extName, ext.extVersionType, ext.extStatus, ext.extVersionDetail.extIcon, true, ext.extVersionId);
        if (!CrashSafeListUtil.contains(mAllExtList,item)) {
            CrashSafeListUtil.add(mAllExtList, item);
            ExtHeartbeatReporter.reportExtListShow(ext, "zs_anchor_panel");
            reportEntrance(ext);
        }
    }

    /**
     * Only exts in mMyExtList are checked. Any of them without a panel or popup is added to
     * mHideExtSet and removed from mAllExtList by equality with the item built the same way in
     * addExtToList. Running or recent exts absent from mMyExtList are not filtered here.
     */
    public final void removeHiddenExts() {
        for (ExtMain ext : mMyExtList) {
            ExtItem item = new ExtItem(ext.extUuid, ext.extName, ext.extVersionType, ext.extStatus, ext.extVersionDetail.extIcon, true, ext.extVersionId);
            if (ReactExtHelper.hasPanelOrPopup(ext)) {
                continue;
            }

            // 隐藏
            SafeSetOps.add(mHideExtSet,ext.extUuid);
            CrashSafeListUtil.remove(mAllExtList,item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBasePresenter != null) {
            mBasePresenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBasePresenter != null) {
            mBasePresenter.onResume();
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Page count is the ceiling of items over cells per page, with the divisor passed through
     * FallbackValues.orDefaultInt with 1 as fallback. For example, 9 items / 8 = 1.125 gives 2
     * pages. With one page or fewer no dots exist, so the method returns before touching them.
     */
    @Override
    public void onPageSelect(int pageIndex) {
        if (mAdapter == null)
            return;

        List<ExtItem> datas = mAdapter.getDataList();
        if (datas == null)
            return;

        double count = datas.size();
        double allPageCount = count * 1.0 / FallbackValues.orDefaultInt(DEFAULT_ROW * DEFAULT_COLUMN, 1);
        int totalPage = (int) Math.ceil(allPageCount);
        if (totalPage <= 1) {
            return;
        }
        // Assumes pageIndex is below the dot count, which holds while the dots were built from the
        // same adapter list.
        mLlDot.getChildAt(mCurrIndex).setSelected(false);
        mLlDot.getChildAt(pageIndex).setSelected(true);
        mCurrIndex = pageIndex;
    }

    @Override
    public void onPageSizeChanged(int pageSize) {}

    public class MyExtListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Replaced by reference in setDatas; it starts empty so getItemCount works before any data
         * arrives.
         */
        public List<ExtItem> mDatas = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Falls back to null for an out-of-range position. bindData reads fields of the item,
            // so the position must be valid.
            ExtItem item = CrashSafeListUtil.get(mDatas, position, null);
            ((ExtViewHolder) holder).bindData(item, position);
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hy_ext_item_view, parent, false);
            return new ExtViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        public List<ExtItem> getDataList() {
            return mDatas;
        }

        public void setDatas(List<ExtItem> datas) {
            this.mDatas = datas;
            // A full refresh, because the new list may differ at any position.
            notifyDataSetChanged();
        }
    }

    public class ExtViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View itemView;
        public CircleImageView iconView;
        public TextView nameView;
        public TextView tagView;
        public ImageView checkView;
        public ExtItem extItem;

        public ExtViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        public void initView(View itemView) {
            this.itemView = itemView;
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            tagView = itemView.findViewById(R.id.tv_tag);
            checkView = itemView.findViewById(R.id.iv_check);
        }

        /**
         * The tag shows only when extVersionType is at least 3 and extStatus is nonzero. For
         * example, type 3 with status 1 shows the tag, and a click then only shows the
         * not-installed toast. Running exts get the check mark and the darker name colour.
         */
        public void bindData(ExtItem item, int position) {
            extItem = item;

            itemView.setOnClickListener(this);
            ImageLoader2.loadImage(getContext(), iconView, item.extIcon, com.duowan.biz.ui.R.drawable.ic_appstore_default_bg, null);
            nameView.setText(item.extName);

            if (item.extVersionType < 3 || item.extStatus == 0) {
                tagView.setVisibility(GONE);
            } else {
                tagView.setVisibility(VISIBLE);
            }

            if (ExtManager.getInstance().findAnyRunningExt(item.extUuid) != null) {
                checkView.setVisibility(View.VISIBLE);
                nameView.setTextColor(Color.parseColor("#222222"));
            } else {
                checkView.setVisibility(View.INVISIBLE);
                nameView.setTextColor(Color.parseColor("#666666"));
            }
        }

        @Override
        public void onClick(View view) {
            if(extItem == null) {
                return;
            }

            // Only the item root has this listener, so this match is the cell tap.
            if (view == itemView) {
                StatReporter2.event(String.format("click/hyext/%s/%d/icon/appanchor", extItem.extUuid, extItem.extVersionType), String.format("点击/虎牙小程序/%s/%d/图标/appanchor", extItem.extUuid, extItem.extVersionType));
                // The tag's visibility set in bindData decides whether the ext may be launched.
                if (tagView.getVisibility() == VISIBLE) {
                    ToastUtil3.showToast(getResources().getString(R.string.hy_ext_no_install_tip));
                    return;
                }

                launchExt();
            }
        }

        public final void launchExt() {
            if (mMyExtList == null)
                return;

            if (mListener == null)
                return;

            if (mAdapter == null)
                return;

            if (extItem == null)
                return;

            if (mReactViewManager == null)
                return;

            // Extensions listed in the filter config open the channel settings instead
            if (!AppFeature.featureEnabled && !"GameLive".equals(LiveProperties.mainModuleName.get()) && StringUtils.find("|" + extItem.extUuid + "|", ExtFilterConfig.blockedUuids.get()) != -1) {
                Activity activity = ProcessUtils4.getActivityFromContext(getContext());
                if (activity != null) {
                    ChannelNavigator.openChannelSetting(activity, ChannelInfoConfig.getLastLabelId(), "live-ext");
                }
                return;
            }
            
            // Installed items open only through a same-uuid entry in mMyExtList, so a running or
            // recent ext missing from that list opens nothing. The refresh updates the check marks
            // after a selection.
            if (extItem.hadInstall) {
                for (ExtMain item : mMyExtList) {
                    if (item.extUuid.equals(extItem.extUuid)) {
                        mListener.onExtSelected(item);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }

            if (mPresenter == null) {
                return;
            }

            // Reached only for store entries not yet installed.
            mPresenter.installExt3(extItem.extUuid);
        }
    }

    /**
     * Rebuilds one dot per page from the adapter's list. For example, 17 items / 8 = 2.125 gives 3
     * dots, each after the first with a 9dp left margin, and the first selected. One page or fewer
     * leaves the row empty.
     */
    public final void updatePageDots() {
        if (mAdapter == null) {
            return;
        }

        List<ExtItem> lstItem = mAdapter.getDataList();
        if (lstItem == null) {
            return;
        }

        double count = lstItem.size();
        double allPageCount = count * 1.0 / FallbackValues.orDefaultInt(DEFAULT_ROW * DEFAULT_COLUMN, 1);
        int totalPage = (int) Math.ceil(allPageCount);
        ImageView imgDot;
        LinearLayout.LayoutParams layoutParams;

        mLlDot.removeAllViews();
        mCurrIndex = 0;
        if (totalPage <= 1) {
            return;
        }

        for (int i = 0; i < totalPage; i++) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (i > 0) {
                layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 9);
            }

            imgDot = new ImageView(getContext());
            imgDot.setLayoutParams(layoutParams);
            imgDot.setSelected(false);
            imgDot.setBackgroundResource(2131234591);
            mLlDot.addView(imgDot);
        }

        mLlDot.getChildAt(0).setSelected(true);
    }

    /**
     * Success depends on whether the ext has a show flag for a panel or popup. The position is
     * reported as panel when it has a panel entrance, and as popup otherwise.
     */
    public void reportEntrance(ExtMain main) {
        boolean showEntrance = ReactExtHelper.hasPanel(main);
        boolean showSucc = ReactExtHelper.hasShowFlagPanelOrPopup(main);
        if (reactService != null) {
            reactService.updateReactExtTime(showSucc ? ReactNativeEvents.SHOW_ENTRANCE_SUCC : ReactNativeEvents.SHOW_ENTRANCE_FAIL, main.extUuid, showEntrance ? "zs_anchor_panel" : "zs_anchor_popup");
        }
    }

}
