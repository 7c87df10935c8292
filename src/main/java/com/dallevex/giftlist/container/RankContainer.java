/*
 * Shows a scrolling text banner with the user's hour-rank standing and, when a location is known,
 * a location-rank line. init fills the banner with one no-rank item. updateHourRankData, part of
 * IRankView for the RankBoardPresenter made in createPresenter, rebuilds mBannerList and hands the
 * banner a copy. Tapping an item, subject to ClickThrottle6, opens the page at
 * GiftListProperties.rankHourRnUrl in a React dialog, first consulting IDynamicResInterceptor when
 * that service exists. The banner animation is stopped in onPause and restarted in onResume.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;

import app.core.ViewInflater;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.giftlist.R;
import com.dallevex.giftlist.api.IRankView;
import com.dallevex.giftlist.data.GiftListProperties;
import com.dallevex.giftlist.data.HourRankData;
import com.dallevex.giftlist.data.PKRankData;
import com.dallevex.giftlist.presenter.RankBoardPresenter;
import com.dallevex.live.common.ui.CustomTextBannerView;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.dynamicres.api.InterceptorCallback;
import com.dallevex.live.hyext.api.IReactService;

import java.util.ArrayList;
import java.util.List;

import app.core.ClickThrottle6;
import app.core.CrashSafeListUtil;
import app.core.DrawableSpanHelper;
import app.core.ServiceCenter;
import app.core.StatReporter2;
import app.core.TextBannerItem;

/**
 * 排名容器
 *
 */

public class RankContainer extends BaseViewContainer<RankBoardPresenter> implements IRankView {
    public static final String TAG = "RankContainer";

    public CustomTextBannerView mTvContent;
    public List<TextBannerItem> mBannerList;

    /**
     * Last ranks and location applied to the banner; the empty starting location means the first
     * update is never skipped.
     */
    public int hourRank = 0;
    public int locationRank = 0;
    public String location = "";

    public RankContainer(Context context) {
        super(context);
    }

    public RankContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void init() {
        // In the layout editor nothing is inflated, so mTvContent stays null, which
        // updateHourRankData checks before use.
        if (isInEditMode()) {
            return;
        }
        ViewInflater.inflate(getContext(), R.layout.rank_container, this, true);

        mTvContent = findViewById(R.id.bannerView);
        mTvContent.setItemOnClickListener(new CustomTextBannerView.ITextBannerItemListener() {

            @Override
            public void onItemClick(TextBannerItem textBannerValue, int position) {
                // Taps refused by ClickThrottle6 are dropped before any service lookup.
                if(!ClickThrottle6.allowClick()){
                    return;
                }
                IDynamicResInterceptor dynamicResInterceptor = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
                // Without the interceptor the dialog opens directly; with it, the dialog opens
                // only when the callback receives true.
                if (dynamicResInterceptor != null) {
                    dynamicResInterceptor.goToHyExtReact(new InterceptorCallback<Boolean>() {
                        @Override
                        public void onCallback(Boolean needLoad) {
                            if (needLoad) {
                                showUrlDialogFragment();
                            }
                        }
                    }, getContext());
                } else {
                    showUrlDialogFragment();
                }
            }

            @Override
            public void onItemShow(TextBannerItem textBannerValue, int position) {
            }

            @Override
            public void onShowNext(int position) {

            }
        });

        // Starting content is a single item built the same way as the no-rank case in
        // updateHourRankData.
        mBannerList = new ArrayList<>();
        TextBannerItem holder = new TextBannerItem();
        SpannableStringBuilder builder = new SpannableStringBuilder("ky" + getResources().getString(R.string.ha_active_none_rank_tips));
        // The span call covers characters 0 to 2, the two-letter prefix, with the loveidol
        // drawable; every banner item in this class uses the same arguments.
        DrawableSpanHelper.setDrawableSpan(getContext(), builder, R.drawable.loveidol, 0, 2, 12, 12);
        holder.setText(builder);
        CrashSafeListUtil.add(mBannerList, holder);
        // The banner receives a new list, so later clears and adds on mBannerList do not change
        // the list it was given.
        mTvContent.updateData(new ArrayList<>(mBannerList));
    }

    private void showUrlDialogFragment() {
        // Both a registered IReactService and a FragmentActivity context are needed; if either is
        // missing, no dialog opens.
        String mUrl = GiftListProperties.rankHourRnUrl.get();
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null) {
            if (getContext() instanceof FragmentActivity) {
                reactService.showUrlDialogFragment(((FragmentActivity) getContext()).getSupportFragmentManager(), mUrl, null);
            }
        }
        // Reported even when no dialog could be shown.
        StatReporter2.event("Click/Live2/idol", "点击/直播间/爱豆榜");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume use mTvContent directly, so they rely on init having run outside edit
        // mode.
        mTvContent.stopViewAnimator();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTvContent.startViewAnimator();
    }

    @Override
    public RankBoardPresenter createPresenter() {
        return new RankBoardPresenter(this);
    }

    @Override
    public void updateHourRankData(HourRankData rankData) {
        if (mTvContent == null) {
            return;
        }
        if (rankData == null) {
            return;
        }
        //小时榜数据没变化，不刷新
        if (rankData.getRank() == hourRank && rankData.getLocationRank() == locationRank && !TextUtils.isEmpty(location)) {
            return;
        }
        // Stored before the list is built, so the next call compares against this update.
        hourRank = rankData.getRank();
        locationRank = rankData.getLocationRank();
        location = rankData.getLocation();
        L.info(TAG, "updateRankData total:" + hourRank + " location:" + locationRank);
        TextBannerItem holder;
        SpannableStringBuilder builder;
        CrashSafeListUtil.clear(mBannerList);
        // First item: the hour-rank text formatted with hourRank when it is positive and the data
        // marks it as in the hour rank, otherwise the no-rank text.
        if (hourRank > 0 && rankData.isInHourRank()) {
            holder = new TextBannerItem();
            builder = new SpannableStringBuilder("ky" + getResources().getString(R.string.ha_active_rank_tips, hourRank));
            DrawableSpanHelper.setDrawableSpan(getContext(), builder, R.drawable.loveidol, 0, 2, 12, 12);
            holder.setText(builder);
            CrashSafeListUtil.add(mBannerList, holder);
        } else {
            holder = new TextBannerItem();
            builder = new SpannableStringBuilder("ky" + getResources().getString(R.string.ha_active_none_rank_tips));
            DrawableSpanHelper.setDrawableSpan(getContext(), builder, R.drawable.loveidol, 0, 2, 12, 12);
            holder.setText(builder);
            CrashSafeListUtil.add(mBannerList, holder);
            mTvContent.updateData(new ArrayList<>(mBannerList));
        }
        // && binds tighter than ||, so this branch runs when the location rank is positive and in
        // rank, or when the location is empty. The inner check adds the location item only in the
        // first case, so an empty location leaves one item. Every other case adds the
        // no-location-rank item with the location name.
        if (locationRank > 0 && rankData.isInLocationRank() || TextUtils.isEmpty(rankData.getLocation())) {
            if (!TextUtils.isEmpty(rankData.getLocation())) {
                holder = new TextBannerItem();
                builder = new SpannableStringBuilder("dq" + rankData.getLocation() + getResources().getString(R.string.ha_active_location_rank_tips, locationRank));
                DrawableSpanHelper.setDrawableSpan(getContext(), builder, R.drawable.loveidol, 0, 2, 12, 12);
                holder.setText(builder);
                CrashSafeListUtil.add(mBannerList, holder);
            }
        } else {
            holder = new TextBannerItem();
            builder = new SpannableStringBuilder("ky" + rankData.getLocation() + getResources().getString(R.string.ha_active_none_location_rank_tips));
            DrawableSpanHelper.setDrawableSpan(getContext(), builder, R.drawable.loveidol, 0, 2, 12, 12);
            holder.setText(builder);
            CrashSafeListUtil.add(mBannerList, holder);
            mTvContent.updateData(new ArrayList<>(mBannerList));
        }
        // The limit follows the item count, 1 or 2. Example: hour rank 7 in rank plus location
        // rank 4 in rank gives two items.
        mTvContent.setLimitSize(mBannerList.size());
        mTvContent.updateData(new ArrayList<>(mBannerList));
    }

    @Override
    public void updatePKRankData(PKRankData rankData) {
    }
}
