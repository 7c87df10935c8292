/*
 * Shows a lottery entrance icon whose image and ticket-count label follow the LotteryPanel passed
 * to updateUI. States 0 and 2 hide the container. Any other state shows it, moves it to its
 * parent's first child slot, runs the lifecycle on the presenter built in createPresenter, and
 * refreshes the icon tier and count. Each visibility transition broadcasts a
 * ComponentVisibilityChangedEvent, and tapping the icon posts an entrance click event.
 */
package com.duowan.live.live.living.component.lottery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.LotteryPanel;
import com.duowan.ark.ArkUtils;
import app.core.ViewInflater;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.live.living.component.LiveComponentEvent;
import com.duowan.biz.util.DecimalFormatHelper;

import shared.ComponentVisibilityChangedEvent;

public class LotteryContainer extends BaseViewContainer<LotteryPresenter> implements View.OnClickListener {
    public ImageView mIvLotteryBg;
    public TextView mTvCount;

    public LotteryPresenter presenter;

    public LotteryContainer(Context context) {
        super(context);
    }

    public LotteryContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LotteryPresenter createPresenter() {
        if (isInEditMode()) {
            return null;
        }
        presenter = new LotteryPresenter(this);
        return presenter;
    }

    @Override
    public void init() {
        ViewInflater.inflate(getContext(), 2131494298, this, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Child views are looked up only on attach, so updateUI and onClick need the container to
        // be attached first; attaching also hides the container.
        mTvCount = (TextView) findViewById(R.id.lottery_count);
        mIvLotteryBg = (ImageView) findViewById(R.id.lottery_enter);
        mIvLotteryBg.setOnClickListener(this);
        setVisibility(GONE);
    }

    /**
     * Needs a ViewGroup parent. Removing and re-adding at index 0 makes this the parent's first
     * child with fresh wrap-content params, and then the lifecycle runs on the stored presenter.
     */
    private void addToParentTop() {
        ViewGroup mParentContainer = ((ViewGroup) getParent());
        mParentContainer.removeView((View) this);
        mParentContainer.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBasePresenter = presenter;
        onCreate();
        onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lottery_enter: {
                ArkUtils.send(new LiveComponentEvent.ComponentEntranceClickEvent("海上寻宝"));
                break;
            }
        }
    }

    public void updateUI(LotteryPanel panel) {
        if (panel == null) return;
        // The event goes out only on a transition, so an already hidden or already shown container
        // skips it, while the icon and count below are refreshed on every shown update.
        if (panel.iState == 0 || panel.iState == 2) {
            if (getVisibility() == VISIBLE) {
                ArkUtils.send(new ComponentVisibilityChangedEvent());
                setVisibility(GONE);
            }
        } else {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                addToParentTop();
                ArkUtils.send(new ComponentVisibilityChangedEvent());
            }
            // The ticket count picks both the background tier and the label, so 1500 tickets give
            // lottery_three and the formatted count followed by a fixed suffix.
            mIvLotteryBg.setImageDrawable(getResources().getDrawable(getLotteryBgResId(panel.tData.tAggreData.iTicketNum)));
            mTvCount.setText(DecimalFormatHelper.formatCount(panel.tData.tAggreData.iTicketNum) + "票");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Maps ticket counts to five tiers by inclusive upper bounds of 299, 799, 1999 and 6665, with
     * anything above taking the last tier. For example, 800 is past 799 and returns lottery_three,
     * 6666 returns lottery_five, and zero or negative counts return lottery_one.
     */
    private int getLotteryBgResId(int iTicketNum) {
        if (iTicketNum <= 299) {
            return R.drawable.lottery_one;
        } else if (iTicketNum <= 799) {
            return R.drawable.lottery_two;
        } else if (iTicketNum <= 1999) {
            return R.drawable.lottery_three;
        } else if (iTicketNum <= 6665) {
            return R.drawable.lottery_four;
        }
        return R.drawable.lottery_five;
    }
}
