/*
 * Shows a vertical list of gamble records followed by one footer message, with an empty view that
 * switches between loading and empty states as login, network and data change. The presenter is
 * bound when the view is attached and unbound when it is detached. It reports back through
 * onGambleHistoryChanged, onNetworkStatusAvailable and onLoginStateChanged. Each time the view
 * becomes visible it asks the presenter for a fresh query. The adapter holds a mixed list of
 * GambleRecord items and one trailing String, and each row's class decides its view type.
 */
package com.duowan.kiwi.gambling.impl.view.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.GambleRecord;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.ComponentListEmptyView;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.floatingvideo.data.task.SimpleDayFormatHelper;
import com.duowan.kiwi.gambling.impl.R;
import com.duowan.kiwi.gambling.impl.presenter.GamblingHistoryPresenter;
import com.duowan.kiwi.gambling.impl.presenter.IGamblingHistoryPresenter;
import com.duowan.kiwi.gambling.impl.viewholder.GamblingViewHolderContainer;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.GamblingHistoryBinder;
import app.core.GamblingViewHolderFactory;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class GamblingHistoryView extends LinearLayout implements IGamblingHistoryView {

    public static final String TAG = "GamblingHistoryView";

    public static final int RANK_ITEM_NORMAL = 0;
    public static final int RANK_ITEM_FOOTER = 1;


    public LinearLayout mGamblingTitleContainer;
    public RecyclerView mHistoryRecyclerView;
    public HistoryAdapter mHistoryAdapter;
    public ComponentListEmptyView mEmptyView;

    public static final int MAX_ITEM_SIZE = 50;

    /**
     * The presenter is created during field initialisation, so it already exists when the
     * constructor body runs initViews.
     */
    public IGamblingHistoryPresenter mGamblingHistoryPresenter = new GamblingHistoryPresenter(this);
    public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<Object> mDataList;

        /**
         * Keeps the caller's list reference and redraws every row. Later changes to that list show
         * up only after another notify.
         */
        public void bindData(List<Object> dataList) {
            mDataList = dataList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            int count = mDataList == null ? 0 : mDataList.size();
            return count;
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public int getItemViewType(int position) {
            // A null or non-record element, such as the footer String, maps to the footer type.
            Object data = ListUtils.get(mDataList, position, null);
            if (data instanceof GambleRecord) {
                return RANK_ITEM_NORMAL;
            }
                return RANK_ITEM_FOOTER;
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object data = ListUtils.get(mDataList, position, null);
            if (data instanceof GambleRecord) {
                // The date is shown when this record falls on another day than the previous one
                boolean twoDayFlag = false;
                if (position > 0) {
                    // The cast assumes the element before a record is also a record. This holds
                    // because updateData puts the footer only at the end.
                    GambleRecord lastData = (GambleRecord) ListUtils.get(mDataList,position - 1, new GambleRecord());
                    // Times are scaled by 1000 to milliseconds before being formatted as day
                    // strings. For example, records at 23:59 and 00:01 on the next day give
                    // different strings, so the second record shows its date.
                    long lastTime = lastData.lTime * 1000L;
                    long nowTime = ((GambleRecord) data).lTime * 1000L;
                    String beforeDay = SimpleDayFormatHelper.convertSimpleDayFormat(lastTime);
                    String nowDay = SimpleDayFormatHelper.convertSimpleDayFormat(nowTime);
                    // A null day string for the previous record also forces the date to show.
                    if (beforeDay == null || !beforeDay.equals(nowDay)) {
                        twoDayFlag = true;
                    }
                }else {
                    // The first record always shows its date.
                    twoDayFlag = true;
                }
                GamblingHistoryBinder.bindHistoryViewHolder((GamblingViewHolderContainer.GamblingHistoryViewHolder) holder,
                        (GambleRecord) data, position, twoDayFlag);
            } else if (data instanceof String) {
                GamblingViewHolderContainer.RecycleListFooterTextHolder footerHolder = (GamblingViewHolderContainer.RecycleListFooterTextHolder) holder;
                footerHolder.footerText.setText((String) data);
                footerHolder.footerContainer.setBackgroundColor(BaseApp.gContext.getResources().getColor(R.color.c_0d0d0e));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType returns only the two constants, so any type other than normal gets
            // the footer holder.
            if (viewType != RANK_ITEM_NORMAL) {
                View view = LayoutInflater.from(getContext()).inflate(2131495357, parent, false);
                return GamblingViewHolderFactory.createFooterViewHolder(view);
            }
            View view = LayoutInflater.from(getContext()).inflate(2131493812, parent, false);
            return GamblingViewHolderFactory.createHistoryViewHolder(view);
        }
    }

    public GamblingHistoryView(Context context) {
        this(context, null);
    }

    public GamblingHistoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamblingHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(2131101451);
        // The layout is inflated into this view before initViews so that the findViewById lookups
        // can find its children.
        LayoutInflater.from(context).inflate(2131493813, this, true);
        initViews();
    }

    public final void initViews() {
        mGamblingTitleContainer = (LinearLayout) findViewById(2131298514);
        mHistoryRecyclerView = (RecyclerView) findViewById(2131298898);
        mEmptyView = findViewById(2131297438);
        mEmptyView.setEmptyText(2131821971, R.string.empty_net, R.string.empty_net);
        // A logged-out user sees the empty state at once. This runs before the adapter is set,
        // which works because showEmptyState touches only mEmptyView.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            showEmptyState();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mHistoryRecyclerView.setLayoutManager(layoutManager);
        mHistoryAdapter = new HistoryAdapter();
        mHistoryRecyclerView.setAdapter(mHistoryAdapter);
    }

    public final void showEmptyState(){
        mEmptyView.setVisibility(VISIBLE);
        // Passing false turns off the loading indicator, leaving the plain empty text.
        mEmptyView.showLoadingIfNeed(false);
    }

    public final void showLoadingState(){
        mEmptyView.setVisibility(VISIBLE);
        // The spinner runs only while this view is itself visible. When it is hidden, only the
        // empty view is shown.
        mEmptyView.showLoadingIfNeed(getVisibility() == VISIBLE);
    }

    @Override
    public void hideLoadingView(){
        if (isEmptyList()) {
            showEmptyState();
        } else {
            mEmptyView.setVisibility(GONE);
        }
    }

    public boolean isEmptyList(){
        // Returns false while the adapter is null. Any non-empty result holds at least one record
        // plus the footer, so the count is at least 2.
        return mHistoryAdapter != null && mHistoryAdapter.getItemCount() <= 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loading is shown before the presenter is bound, so the wait is visible until the first
        // callback arrives.
        if (isEmptyList()) {
            showLoadingState();
        }
        mGamblingHistoryPresenter.bindData();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mGamblingHistoryPresenter.unbindData();
    }

    @Override
    public void onGambleHistoryChanged(ArrayList<GambleRecord> dataList) {
        hideLoadingView();
        boolean isListEmpty = FP.empty(dataList);
        if (isListEmpty) {
            // An empty list is bound rather than left as is, so rows from an earlier result are
            // cleared.
            mHistoryAdapter.bindData(new ArrayList<>());
            showEmptyState();
        }else {
            mEmptyView.setVisibility(GONE);
            int size = dataList.size();
            // With 30 records the default tip is used. With 50 or more, the tip is formatted with
            // the count, for example 50.
            String footerMsg = size < MAX_ITEM_SIZE ? BaseApp.gContext.getString(R.string.gambling_history_bottom_tip_default) : BaseApp.gContext.getString(R.string.gambling_history_bottom_tip, Integer.valueOf(size));
            mHistoryAdapter.bindData(updateData(footerMsg, dataList));
        }
        // The title row is shown only when there are records.
        mGamblingTitleContainer.setVisibility(isListEmpty ? View.GONE : View.VISIBLE);
    }

    // Records followed by the footer text as the last item
    private List<Object> updateData(String footerMsg, ArrayList<GambleRecord> dataList) {
        List<Object> newList = new ArrayList<>();
        ListUtils.addAll(newList,dataList, true);
        ListUtils.add(newList, footerMsg);
        return newList;
    }

    @Override
    public void onNetworkStatusAvailable() {
        // Loading is shown only when there are no rows, so existing data is not covered.
        if (isEmptyList()) {
            showLoadingState();
        }
    }

    @Override
    public void onLoginStateChanged(boolean isLogin) {
        KLog.info(TAG, "onLoginStateChanged : " + isLogin);
        if (isLogin) {
            // After login the view shows loading and waits for data. After logout it shows the
            // empty state, even if old rows remain.
            showLoadingState();
        } else {
            showEmptyState();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // super is called first so that getVisibility already returns VISIBLE when
        // showLoadingState checks it.
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            KLog.info(TAG, "gambling history show");
            if (isEmptyList()) {
                boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
                boolean networkAvailable = NetworkUtils.isNetworkAvailable();
                // Without a network the empty view is left in whatever state it already had.
                if (networkAvailable) {
                    if (isLogin) {
                        showLoadingState();
                    } else {
                        showEmptyState();
                    }
                }
            } else {
                mEmptyView.setVisibility(GONE);
            }
            // The query runs on every show, even when rows are already present.
            mGamblingHistoryPresenter.queryGamblingHistoryList();
        }
    }
}
