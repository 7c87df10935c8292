/*
 * Renders one prize cell. The constructor inflates the item layout into this vertical LinearLayout
 * and caches its child views, and render copies a PrizeItemInfo into the icon, lock badge, unlock
 * grade, count and name. The icon comes from logoUrl through ImageLoader when the URL is not
 * empty, otherwise from the drawable logoRes. logoRes is also the fallback when loading fails or
 * is cancelled.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;

import com.duowan.biz.util.image.ImageLoader;
import app.core.ImageConfigConstants;

/**
 * 奖品展示 view
 */
public class LotteryPrizeItemView extends LinearLayout {

    public static final String TAG = "LotteryPrizeItemView";

    public CircleImageView mLotteryPrizeIcon;
    public View mLotteryPrizeLock;
    public TextView mLotteryPrizeUnlockGrade;
    public TextView mLotteryPrizeCount;
    public TextView mLotteryPrizeName;

    public LotteryPrizeItemView(Context context) {
        this(context, null);
    }

    public LotteryPrizeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryPrizeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The layout is attached to this view before initViews runs, because findViewById only
        // searches the children added here.
        LayoutInflater.from(context).inflate(2131493219, this, true);
        initViews();
    }

    /**
     * An empty URL skips the loader and sets logoRes directly. Otherwise the listener falls back
     * to logoRes on failure or cancellation, and only logs when loading completes.
     */
    private void renderPrizeLogo(String logoUrl, @DrawableRes int logoRes) {
        if (FP.empty(logoUrl)) {
            mLotteryPrizeIcon.setImageResource(logoRes);
        } else {
            ImageLoader.getInstance().displayImage(logoUrl, mLotteryPrizeIcon, ImageConfigConstants.DisplayConfigs.bareConfig, new IImageLoaderStrategy.ImageLoadListener() {
                @Override
                public void onLoadingStarted(String sourceUri, WeakReference<View> viewRef, boolean isInterceptLoading) {
                }

                @Override
                public void onLoadingFailed(String sourceUri, WeakReference<View> viewRef, Throwable t, boolean isInterceptLoading) {
                    KLog.info(TAG, "onLoadingFailed sourceUri = %s,error = %s", sourceUri, t.toString());
                    mLotteryPrizeIcon.setImageResource(logoRes);
                }

                @Override
                public void onLoadingComplete(String sourceUri, WeakReference<View> viewRef, boolean isInterceptLoading) {
                    KLog.info(TAG, "onLoadingComplete");
                }

                @Override
                public void onLoadingCancelled(String sourceUri, WeakReference<View> viewRef) {
                    mLotteryPrizeIcon.setImageResource(logoRes);
                }
            });
        }
    }

    public final void initViews() {
        mLotteryPrizeIcon = findViewById(2131300383);
        mLotteryPrizeLock = findViewById(2131300385);
        mLotteryPrizeUnlockGrade = findViewById(2131300387);
        mLotteryPrizeName = findViewById(2131300386);
        mLotteryPrizeCount = findViewById(2131300382);
    }

    /**
     * The count text is formatted even while hidden. INVISIBLE rather than GONE keeps the label's
     * space in the layout whether or not a count is shown.
     */
    public final void setCount(boolean showCount, int count) {
        mLotteryPrizeCount.setVisibility(showCount ? VISIBLE : INVISIBLE);
        mLotteryPrizeCount.setText(getResources().getString(2131824380, count));
    }

    public final void setName(String name) {
        mLotteryPrizeName.setText(name);
    }

    /**
     * The lock icon and the unlock-grade label share one visibility and turn INVISIBLE rather than
     * GONE. The grade text is written whatever the lock state.
     */
    public final void setLockState(boolean locked, int unlockGrade) {
        mLotteryPrizeLock.setVisibility(locked ? VISIBLE : INVISIBLE);
        mLotteryPrizeUnlockGrade.setVisibility(locked ? VISIBLE : INVISIBLE);
        mLotteryPrizeUnlockGrade.setText(getResources().getString(2131824382, unlockGrade));
    }

    /**
     * Sets the icon, lock state, count and name from itemInfo in one pass, so a reused cell has
     * each of these parts overwritten.
     */
    public void render(@NonNull PrizeItemInfo itemInfo) {
        renderPrizeLogo(itemInfo.logoUrl, itemInfo.logoRes);
        setLockState(itemInfo.locked, itemInfo.unlockGrade);
        setCount(itemInfo.showCount, itemInfo.count);
        setName(itemInfo.name);
    }

    /**
     * A plain holder filled by the caller. logoRes must name a drawable, because it is both the
     * image used when there is no URL and the fallback after a failed load.
     */
    public static class PrizeItemInfo {

        public String logoUrl;
        @DrawableRes
        public int logoRes;
        public boolean locked;
        public int unlockGrade;
        public boolean showCount;
        public int count;
        public String name;
    }
}
