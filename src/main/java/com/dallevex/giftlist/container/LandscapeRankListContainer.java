/*
 * Hosts two ranking pages behind a radio group with two buttons. The left tab shows a
 * GiftWeekRankContainer and the right tab shows a FansRankingContainer; both come from the
 * inflated layout. onAttachedToWindow finds the views, wires the tab listener and then checks the
 * left button, so the left page is the one shown first. switchPage hides both pages and shows the
 * one that matches the index.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;

public class LandscapeRankListContainer extends BaseViewContainer {

    public RadioGroup mRgItemTitle;

    public GiftWeekRankContainer mGiftWeekRankContainer = null;
    public FansRankingContainer mFansRankingContainer = null;

    public RadioButton mRbGiftRankLeft;
    public RadioButton mRbGiftRankRight;

    /**
     * These are the tab indexes that switchPage accepts; any other value leaves both pages hidden.
     */
    public static final int TAB_LEFT = 0;
    public static final int TAB_RIGHT = 2;

    public LandscapeRankListContainer(Context context) {
        super(context);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.hycommon_popup_landscape_rank_container, this, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        mRgItemTitle = (RadioGroup) findViewById(R.id.rg_item_title);
        mRbGiftRankLeft = (RadioButton) findViewById(R.id.rb_top);
        mRbGiftRankRight = (RadioButton) findViewById(R.id.rb_week);
        // Given these casts, rl_gift_top must be the weekly gift page and rl_gift_week the fans
        // page.
        mGiftWeekRankContainer = (GiftWeekRankContainer) findViewById(R.id.rl_gift_top);
        mFansRankingContainer = (FansRankingContainer) findViewById(R.id.rl_gift_week);

        mRgItemTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than the two tab buttons are ignored, and the current page
                // stays shown.
                if (checkedId == getLeftTabButton(LandscapeRankListContainer.this).getId()) {
                    switchPageAt(LandscapeRankListContainer.this, TAB_LEFT);
                } else if (checkedId == getRightTabButton(LandscapeRankListContainer.this).getId()) {
                    switchPageAt(LandscapeRankListContainer.this, TAB_RIGHT);
                }
            }
        });

        // This runs after the listener is set, so when it changes the selection it goes through
        // switchPage and shows the left page.
        mRgItemTitle.check(mRbGiftRankLeft.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    /**
     * These static helpers forward to the instance, and the anonymous listener calls them.
     */
    public static void switchPageAt(LandscapeRankListContainer container, int index) {
        container.switchPage(index);
    }

    public static RadioButton getLeftTabButton(LandscapeRankListContainer container) {
        return container.mRbGiftRankLeft;
    }

    public static RadioButton getRightTabButton(LandscapeRankListContainer container) {
        return container.mRbGiftRankRight;
    }

    /**
     * Needs onAttachedToWindow to have assigned both containers first. For index 2 the weekly page
     * is hidden and the fans page is shown.
     */
    public final void switchPage(int index) {
        mGiftWeekRankContainer.setVisibility(View.GONE);
        mFansRankingContainer.setVisibility(View.GONE);
        switch (index) {
            case TAB_LEFT:
                mGiftWeekRankContainer.setVisibility(View.VISIBLE);
                break;

            case TAB_RIGHT:
                mFansRankingContainer.setVisibility(View.VISIBLE);
                break;

        }
    }

}
