/*
 * Shows the running combo count for a gift effect, driven by the repeat scheduling in
 * AbsRepeatGiftView. setupViewInfo seeds the displayed number and mMaxGroup. Each onRepeat raises
 * the number only when the new count is at least the current maximum, replaying a bump animation.
 * cancel clears the maximum and the pinned-gift flag. An optional Collaborator can take over the
 * flash-out decision from the base class.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.R;
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.impl.common.view.AbsRepeatGiftView;
import com.duowan.kiwi.ui.widget.NumberGroup;

import app.core.EffectTextUtils;
import app.core.ViewInflater;

/**
 * 礼物播放区显示的礼物连击数量
 */
public class GiftNumberView extends AbsRepeatGiftView<EffectInfo> {
    public static final long DURATION_SHORT = 1000;
    public static final long DURATION_LONG = 2 * DURATION_SHORT;

    public static final long DURATION_FLASH_IN = 100;
    public static final long DURATION_FLASH_OUT = 100;


    /**
     * Adds nothing to the base scheduler; it exists so that createScheduler returns a scheduler
     * bound to this view.
     */
    public static class GiftNumberAnimScheduler extends AbsRepeatGiftView.RepeatScheduler<EffectInfo> {

        public GiftNumberAnimScheduler(GiftNumberView behavior) {
            super(behavior);
        }
    }

    public NumberGroup mTotalGiftNumber;
    /**
     * Highest count shown so far; onRepeat skips smaller counts, so a late, lower count never
     * rolls the number back.
     */
    public int mMaxGroup = 0;
    public boolean mHasTotalTreasure;//是否有主播置顶的礼物

    public GiftNumberView(Context context) {
        this(context, null);
    }

    public GiftNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftNumberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        ViewInflater.inflate(context, 2131493164, this);
        mTotalGiftNumber = (NumberGroup) this.findViewById(R.id.tv_total_send_gift_count);
    }

    @Override
    public void setupViewInfo(@NonNull EffectInfo effectInfo) {
        // Counts of zero or less leave the view INVISIBLE rather than GONE, so it keeps its layout
        // space.
        int number = effectInfo.getNumber();
        EffectTextUtils.setNumber(mTotalGiftNumber, number);
        setVisibility(number > 0 ? View.VISIBLE : View.INVISIBLE);
        mMaxGroup = number;
    }

    @Override
    public void cancel() {
        super.cancel();
        // Resets the running maximum and the pinned flag, so the next effect starts from zero.
        mMaxGroup = 0;
        mHasTotalTreasure = false;
    }

    @Override
    public long getDisplayDuration(@NonNull EffectInfo effectInfo) {
        //在连击时间内
        // 数字组件不会消失
        if (effectInfo.isUpgradable()) {
            // That means 2000 ms while the effect is upgradable, versus 1000 ms otherwise.
            return DURATION_LONG;
        }
        return DURATION_SHORT;
    }

    @Nullable
    @Override
    public Animator getAnimatorIn() {
        // Both flash animations fade alpha over 100 ms.
        return ObjectAnimator.ofFloat(this, "alpha", 0.f, 1.f).setDuration(DURATION_FLASH_IN);
    }

    @Nullable
    @Override
    public Animator getAnimatorOut() {
        return ObjectAnimator.ofFloat(this, "alpha", 1.f, 0.f).setDuration(DURATION_FLASH_OUT);
    }

    @Override
    public void onRepeat(EffectInfo effectInfo) {

        // Once set, the flag stays true until cancel, so one pinned repeat marks the whole combo.
        if (!mHasTotalTreasure && effectInfo.isTotalTreasure()) {
            mHasTotalTreasure = true;
        }

        int currentCount = effectInfo.getNumber();
        // Equal counts also pass and replay the animation: with mMaxGroup at 10, a repeat of 10
        // animates again, while a repeat of 8 is skipped.
        if (mMaxGroup <= currentCount) {
            mMaxGroup = currentCount;
            mTotalGiftNumber.setDisplayNumber(effectInfo.getNumber());
            Animation animation = AnimationUtils.loadAnimation(BaseApp.gContext, 2130772045);
            // fillAfter keeps the animation's end state on the number after it finishes.
            animation.setFillAfter(true);
            mTotalGiftNumber.startAnimation(animation);
        }
    }

    @Override
    public AbsRepeatGiftView.RepeatScheduler<EffectInfo> createScheduler() {
        return new GiftNumberAnimScheduler(this);
    }

    public boolean hasTotalTreasure() {
        return mHasTotalTreasure;
    }

    public interface Collaborator {
        boolean isCompleted();
    }

    /**
     * When set, its isCompleted result replaces the base class decision in flashOutIfAnimated.
     */
    public Collaborator mCollaborator;

    public void setCollaborator(Collaborator collaborator) {
        mCollaborator = collaborator;
    }

    @Override
    public boolean flashOutIfAnimated() {
        if (mCollaborator != null) {
            return mCollaborator.isCompleted();
        }
        return super.flashOutIfAnimated();
    }
}
