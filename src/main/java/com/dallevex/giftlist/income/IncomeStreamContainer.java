/*
 * Shows a streamer's live income: a total, a per-type breakdown list and the paged list of
 * individual payments inherited from the base container. IncomeStreamPresenter is created with
 * this view, which implements the callbacks setData, finishLoad, refreshFail and switchUI; setData
 * feeds both adapters. While resumed, the container listens for income push events. On a push it
 * either reloads the first page or, when the user has scrolled away from the top, only shows the
 * refresh tip. A question icon toggles a detail panel, and taps elsewhere close it.
 */
package com.dallevex.giftlist.income;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.LiveItemIncome;
import com.duowan.HUYA.QueryLiveIncomeDetailRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.live.common.ui.alpha.IAlphaView;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.GoldBeanUtils;
import app.core.IncomeInfoHolder;
import app.core.ParseUtil;
import app.core.StatReporter2;

public class IncomeStreamContainer extends BaseIncomeStreamListContainer implements IIncomeStreamView, IAlphaView, View.OnClickListener {
    public static final String TAG = IncomeStreamContainer.class.getSimpleName();
    /**
     * Opaque gray for the empty and refresh text; the transparent variant uses alpha 0xCC, about
     * 80% opacity.
     */
    public static final int COLOR_EMPTY_TIPS = 0xFF999999;
    public static final int COLOR_EMPTY_TIPS_TRANSPARENT = 0xCC999999;
    /**
     * Elapsed-realtime of the last push-triggered reload, used for the 5-second throttle; it is 0
     * until the first one.
     */
    public long receiveTime;

    public ImageView mIvQuestion;
    public RelativeLayout mRlRoot;
    public TextView mTotalIncome;
    public RecyclerView mRvIncomeType;
    public IncomeTypeAdapter mIncomeTypeAdapter;
    public RelativeLayout mRlLiveIncomeDetail;
    public View mListContent;

    public IncomeStreamContainer(Context context) {
        super(context);
    }

    public IncomeStreamContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IncomeStreamContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getEmptyStrResId() {
        return R.string.gift_stream_empty_tips;
    }

    @Override
    public IncomeStreamPresenter createPresenter() {
        // Gives the base container a real presenter, so requestData can reach loadIncomeDetail.
        return new IncomeStreamPresenter(this);
    }

    @Override
    public void init() {
        super.init();

        mTvEmptyView.setTextColor(COLOR_EMPTY_TIPS);


        mIvQuestion = (ImageView) findViewById(R.id.iv_question);
        mRlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        mTotalIncome = (TextView) findViewById(R.id.tv_total_income);
        mRvIncomeType = (RecyclerView) findViewById(R.id.rv_income_type);
        mRlLiveIncomeDetail = (RelativeLayout) findViewById(R.id.rl_live_income_detail);
        // Same id as the base mContentView, so this is the same list content view.
        mListContent = findViewById(R.id.id_content);

        mRlRoot.setOnClickListener(this);
        mIvQuestion.setOnClickListener(this);
        // Taps on the root or on the list close the detail panel; see onClick.
        mListContent.setOnClickListener(this);

        mIncomeTypeAdapter = new IncomeTypeAdapter();
        mRvIncomeType.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvIncomeType.setAdapter(mIncomeTypeAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_question) {
            if (mRlLiveIncomeDetail.getVisibility() == View.VISIBLE) {
                mRlLiveIncomeDetail.setVisibility(View.GONE);
            } else {
                mRlLiveIncomeDetail.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.rl_root || v.getId() == R.id.id_content) {
            mRlLiveIncomeDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        L.debug(TAG, "onPause: ");
        // Stops push delivery while paused; onResume registers again.
        ArkUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        L.debug(TAG, "onResume: ");
        ArkUtils.register(this);

        // Checks for new income on every resume; the argument is not read.
        onSendLiveIncomeNotify(null);
    }

    @IASlot
    public void onSendLiveIncomeNotify(IncomeInfoHolder incomeInfo) {
        // Pushes are ignored while the view is detached or paused.
        if (!this.isAttachedToWindow() || mPause) {
            return;
        }

        // With an empty list or a list at its top, reload directly; otherwise keep the user's
        // scroll position and only show the refresh tip.
        if (mAdapter.getCount() == 0 || mListView.isTop()) {
            // Throttle: with the last reload at 100000 ms, a push at 103000 ms is dropped (3000 <
            // 5000), and one at 105000 ms reloads.
            if (SystemClock.elapsedRealtime() - receiveTime < 5000) {
                L.info("GiftStreamContainer", "gift stream push Time < 5000");
                return;
            }
            receiveTime = SystemClock.elapsedRealtime();
            requestData();
        } else {
            // Posted so the view change happens on the main thread.
            ArkValue.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showRefreshTv();
                }
            });
        }
    }

    @Override
    public void finishLoad(boolean noMoreData) {
        mListView.finishLoad(noMoreData);
    }

    @Override
    public void refreshFail() {
        // Ends the list's loading state before a panel is chosen.
        finishLoad(true);
        // Existing rows stay on screen after a failed refresh; only an empty list shows the error
        // panel.
        if (mAdapter.getCount() != 0) {
            switchUI(0);
            mAdapter.notifyDataSetChanged();
        } else {
            switchUI(2);
        }
    }

    @Override
    public void setData(QueryLiveIncomeDetailRsp data, ArrayList<IncomeStreamListAdapter.StreamItem> datas, boolean isReset) {
        // When isReset is true the rows are replaced; when false, only rows not already present
        // are appended.
        mAdapter.setDataSource(datas, !isReset);
        mTotalIncome.setText(ParseUtil.format(GoldBeanUtils.convertAmount(data.lTotalIncome)));
        ArrayList<LiveItemIncome> itemIncomes = data.vItemIncome;
        // A missing per-type list clears the breakdown rather than keeping old rows.
        if (itemIncomes == null) {
            itemIncomes = new ArrayList<>();
        }

        ArrayList<IncomeTypeAdapter.IncomeTypeItem> types = new ArrayList<>();
        for (LiveItemIncome item : itemIncomes) {
            CrashSafeListUtil.add(types, new IncomeTypeAdapter.IncomeTypeItem(item.sItemType, ParseUtil.format(GoldBeanUtils.convertAmount(item.lTotalIncome))));
        }
        mIncomeTypeAdapter.setDatas(types);
    }

    @Override
    public void switchUI(int flag) {
        // Every flag first hides the spinner and the refresh tip. Then 0 shows content, 2 the
        // error panel and 3 the empty panel, while any other value leaves the panels as they are.
        stopProgress();
        mRefreshTv.setVisibility(GONE);
        switch (flag) {
            case 0:
                mErrorView.setVisibility(GONE);
                mContentView.setVisibility(VISIBLE);
                mEmptyView.setVisibility(GONE);
                break;
            case 2:
                mContentView.setVisibility(GONE);
                mEmptyView.setVisibility(GONE);
                mErrorView.setVisibility(VISIBLE);
                break;
            case 3:
                mErrorView.setVisibility(GONE);
                mContentView.setVisibility(GONE);
                mEmptyView.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void requestData() {
        // Skipped while no presenter exists; true asks for the first page.
        if (mBasePresenter != null) {
            mBasePresenter.loadIncomeDetail(true);
        }
    }

    @Override
    public void requestPagerData() {
        // false asks for the next page.
        mBasePresenter.loadIncomeDetail(false);
    }

    @Override
    public void clickRefresh() {
        StatReporter2.event("Click/Live2/RankingList/Bill/Gift/Tips", "点击/直播间/榜单/本次流水/礼物/新增提示");
        // Reloads the first page, then scrolls to the top.
        requestData();
        scrollTop();
    }

    @Override
    public void setBgTransparent(boolean isTrans) {
        int emptyIcon;
        // Transparent mode switches the empty icon, the tip background and both text colors to
        // their translucent variants.
        if (isTrans) {
            emptyIcon = R.drawable.icon_gift_stream_bg_trans;
            mTvEmptyView.setTextColor(COLOR_EMPTY_TIPS_TRANSPARENT);
            mRefreshTv.setBackgroundResource(R.color.gift_stream_refresh_transparent_bg);
            mRefreshTv.setTextColor(COLOR_EMPTY_TIPS_TRANSPARENT);
        } else {
            emptyIcon = R.drawable.icon_gift_stream_bg;
            mTvEmptyView.setTextColor(COLOR_EMPTY_TIPS);
            mRefreshTv.setBackgroundResource(R.color.gift_stream_refresh_bg);
            mRefreshTv.setTextColor(COLOR_EMPTY_TIPS);
        }
        mIvEmptyView.setImageResource(emptyIcon);
    }
}
