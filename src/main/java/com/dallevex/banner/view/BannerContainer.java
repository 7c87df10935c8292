/*
 * Shows banner items one at a time from a queue. addItem appends an item and starts it only if the
 * queue was empty. runItem makes the container visible, shows the item inside it and arms a
 * 10-second timeout. onEnd runs when the item finishes or the timeout fires. It cancels the
 * timeout, clears the views, drops the head of the queue and runs the next item, or hides the
 * container when none remain. A single shared TimeoutRunnable is rebound for each running item.
 */
package com.dallevex.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.banner.item.BannerItem;
import com.dallevex.banner.presenter.BannerPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;

public class BannerContainer extends BaseViewContainer<BannerPresenter> implements BannerItem.Listener{

    public BannerContainer(Context context) {
        super(context);
    }

    public BannerContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shared by every item; rebinding replaces the previous item, so only the current head can be
     * ended by a timeout.
     */
    public TimeoutRunnable mTimeoutRunnable = new TimeoutRunnable();

    public List<BannerItem> mBannerItemList = new ArrayList<>();

    @Override
    public void init() {

    }

    public void addItem(BannerItem item) {

        // The size check happens before adding, so the queue can reach 51 items: at size 50 one
        // more is accepted.
        if (item == null || mBannerItemList == null || mBannerItemList.size() > 50) {
            return;
        }
        // In look mode incoming items are dropped, not queued.
        if (isOnLookMode) {
            return;
        }

        // True when items were already queued before this add; in that case the head is still
        // running and the new item waits.
        boolean isEmpty = !mBannerItemList.isEmpty();
        CrashSafeListUtil.add(mBannerItemList, item);

        if (!isEmpty) {
            BannerItem nextItem = CrashSafeListUtil.get(mBannerItemList, 0, null);
            runItem(nextItem);
        }

    }

    public boolean isOnLookMode = false;

    public void setOnLookMode(boolean onLookMode) {
        isOnLookMode = onLookMode;
    }

    public void runItem(BannerItem item) {
        setVisibility(View.VISIBLE);
        item.setListener(this);
        item.show(this);
        mTimeoutRunnable.bind(this, item);
        // If the item never calls onEnd, the timeout ends it after 10 seconds so the queue keeps
        // moving.
        ArkValue.gMainHandler.postDelayed(mTimeoutRunnable, 10 * 1000);
    }

    @Override
    public BannerPresenter createPresenter() {

        if (isInEditMode()) {
            return null;
        }

        return new BannerPresenter(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onEnd(BannerItem item) {

        // Unbinding and removing the callback stop the timeout from ending the next item early.
        mTimeoutRunnable.bind(this, null);
        ArkValue.gMainHandler.removeCallbacks(mTimeoutRunnable);
        item.setListener(null);
        removeAllViews();
        if (mBannerItemList.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }

        // The head is assumed to be the item that just ended, so index 0 is removed before the
        // next one runs.
        CrashSafeListUtil.remove(mBannerItemList, 0);
        if (!mBannerItemList.isEmpty()) {
            BannerItem nextItem = CrashSafeListUtil.get(mBannerItemList, 0, null);
            runItem(nextItem);
        } else {
            setVisibility(View.GONE);
        }
    }

    public static class TimeoutRunnable implements Runnable {

        public BannerItem item = null;
        /**
         * Held weakly so a pending timeout does not keep a detached container alive.
         */
        public WeakReference<BannerContainer> container = null;

        public TimeoutRunnable() {

        }

        public void bind(BannerContainer bannerContainer, BannerItem bannerItem) {
            container = new WeakReference<>(bannerContainer);
            item = bannerItem;
        }

        @Override
        public void run() {

            if (item == null || container == null || container.get() == null) {
                return;
            }

            container.get().onEnd(item);

        }
    }
}
