/*
 * A gift-stream list container that is passed to its presenter as the IGiftStreamView. requestData
 * asks for a full reload with loadRecords(true), and requestPagerData asks for the next page with
 * loadRecords(false). setData, switchUI, refreshFail and finishLoad form the view side of that
 * exchange. While resumed, it is registered with ArkUtils. Each SendGameItemSuccessEvent either
 * reloads, throttled to one request per five seconds, or posts the refresh tip when the user has
 * scrolled away from the top. setBgTransparent switches the empty view, the refresh tip and the
 * adapter between opaque and translucent styling.
 */
package com.dallevex.giftlist.giftstream;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.live.common.ui.alpha.IAlphaView;

import java.util.ArrayList;

import app.core.SendGameItemSuccessEvent;
import app.core.StatReporter2;

public class GiftStreamContainer extends BaseGiftStreamListContainer implements IGiftStreamView, IAlphaView {
    public static final String TAG = GiftStreamContainer.class.getSimpleName();
    /**
     * The two tip colours share the same grey and differ only in alpha, 0xFF opaque versus 0xCC
     * translucent.
     */
    public static final int COLOR_EMPTY_TIPS = 0xFF999999;
    public static final int COLOR_EMPTY_TIPS_TRANSPARENT = 0xCC999999;

    /**
     * SystemClock.elapsedRealtime() of the last reload issued by onSendGameItemSuccess, used for
     * its five-second throttle; it starts at 0.
     */
    public long receiveTime;

    public GiftStreamContainer(Context context) {
        super(context);
    }

    public GiftStreamContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftStreamContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public GiftStreamPresenter createPresenter() {
        return new GiftStreamPresenter(this);
    }

    @Override
    public int getEmptyStrResId() {
        return R.string.giftlist_empty_stream;
    }

    @Override
    public void clickRefresh() {
        StatReporter2.event("Click/Live2/RankingList/Bill/Gift/Tips",
                "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u699c\u5355/\u672c\u6b21\u6d41\u6c34/\u793c\u7269/\u65b0\u589e\u63d0\u793a");
        requestData();
        scrollTop();
    }

    @Override
    public void requestPagerData() {
        mBasePresenter.loadRecords(false);
    }

    @Override
    public void requestData() {
        if (mBasePresenter != null) {
            mBasePresenter.loadRecords(true);
        }
    }

    @Override
    public void setData(ArrayList<GiftStreamListAdapter.DataItem> dataSource, boolean isRefresh) {
        // A refresh replaces the adapter's list; any other load passes appendData true, and the
        // adapter adds only rows not already in its list.
        mAdapter.setDataSource(dataSource, !isRefresh);
    }

    @Override
    public void switchUI(int type) {
        stopProgress();
        mRefreshTv.setVisibility(GONE);
        switch (type) {
            case 0: //有数据
                mErrorView.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                break;
            case 2: //加载失败
                mContentView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.GONE);
                mErrorView.setVisibility(View.VISIBLE);
                break;
            case 3: //无数据
                mErrorView.setVisibility(View.GONE);
                mContentView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                break;
            default:
                // do nothing
        }
    }

    @Override
    public void refreshFail() {
        finishLoad(true);
        if (mAdapter.getCount() != 0) {
            switchUI(0);
            mAdapter.notifyDataSetChanged();
        } else {
            switchUI(2);
        }
    }

    @Override
    public void finishLoad(boolean hasData) {
        mListView.finishLoad(hasData);
    }

    @Override
    public void init() {
        super.init();
        // Starts with the opaque tip colour; setBgTransparent can switch it later.
        mTvEmptyView.setTextColor(COLOR_EMPTY_TIPS);
    }

    @Override
    public void onResume() {
        super.onResume();
        L.debug(TAG, "onResume: ");
        // Events are delivered only between this register and the unregister in onPause.
        ArkUtils.register(this);
        // Pushes are not received while unregistered, so this runs the push check once on resume
        // to catch up. The event argument is never read, so null is fine.
        onSendGameItemSuccess(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        L.debug(TAG, "onPause: ");
        ArkUtils.unregister(this);
    }

    @IASlot
    public void onSendGameItemSuccess(SendGameItemSuccessEvent proxy) {
        if (!isAttachedToWindow()) {
            return;
        }
        if (mPause) {
            return;
        }
        // Unlike the privilege container, an empty list here is also subject to the five-second
        // throttle. For example, a push 3 s after the last reload is dropped even when no rows are
        // shown.
        if (mAdapter.getCount() == 0 || mListView.isTop()) {

            if ((SystemClock.elapsedRealtime() - receiveTime) < 5000) {
                L.info("GiftStreamContainer", "gift stream push Time < 5000");
                return;
            }
            receiveTime = SystemClock.elapsedRealtime();
            requestData();
        } else {
            // The tip is posted to ArkValue.gMainHandler rather than shown directly inside this
            // slot.
            ArkValue.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showRefreshTv();
                }
            });
        }
    }

    /**
     * Picks the translucent or opaque set of empty-view image, tip colour and refresh-tip
     * background together. It then forwards the flag to the adapter, which rebinds its rows with
     * the matching colours.
     */
    public void setBgTransparent(boolean transparent) {
        int idEmpty = transparent ? R.drawable.giftlist_empty_transparent : R.drawable.giftlist_empty;
        int colorEmpty = transparent ? COLOR_EMPTY_TIPS_TRANSPARENT : COLOR_EMPTY_TIPS;
        int backgroundRefreshTv = transparent ? R.color.gift_list_refresh_tv_transparent_bg_shape : R.color.gift_list_refresh_tv_bg_shape;
        mTvEmptyView.setTextColor(colorEmpty);
        mIvEmptyView.setImageResource(idEmpty);
        mRefreshTv.setBackgroundResource(backgroundRefreshTv);
        mRefreshTv.setTextColor(colorEmpty);
        mAdapter.setAlpha(transparent);
    }
}
