/*
 * Hosts the draggable shortcut list and two delete areas, and handles the drag events that the
 * list's TouchFrameLayout reports. startDrag shows both areas. Each onDrag moves the list by its
 * delta, keeps it inside this container and re-checks which area it overlaps, storing the answer
 * in mIsInDeleteArea. stopDrag hides the areas and, if that flag is set, turns off the floating
 * setting and broadcasts ShortcutEvent(false). For game-type channels the first measure pass
 * places the list just below the vertical centre, and in portrait the delete areas grow to 100dp
 * with the second label hidden.
 */
package com.duowan.live.music.atmosphere.shortcut;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.music.atmosphere.data.AtmosphereConfig;

import app.core.ChannelTypeUtils;
import app.core.DensityUtil5;
import app.core.ShortcutEvent;
import app.core.LiveConfigManager;

public class AtmosphereShortcutContainer extends BaseViewContainer implements TouchFrameLayout.OnDragListener {

    /**
     * Distance below the vertical centre at which the list is first placed for game-type channels,
     * as used in onMeasure.
     */
    public static final int OFFSET_HEIGHT = DensityUtil5.dp2px(55.0F);

    public AtmosphereShortcutListContainer mShortcutListContainer;

    public TextView mTvDeleteArea1;
    public FrameLayout mFlDeleteArea1;

    public TextView mTvDeleteArea2;
    public FrameLayout mFlDeleteArea2;

    /**
     * Written by updateDeleteAreaState on every move and read by stopDrag, so the last position
     * reached before release decides whether the shortcut is removed.
     */
    public boolean mIsInDeleteArea;

    /**
     * Computed once in init. It drives the taller portrait delete areas, the hidden second "more"
     * label and the initial list placement.
     */
    public boolean mIsGameType;

    /**
     * Guards onMeasure so the initial placement happens once; later measure passes would otherwise
     * snap the list back over wherever the user dragged it.
     */
    public boolean mIsInitPosition;

    public AtmosphereShortcutContainer(Context context) {
        super(context);
    }

    public AtmosphereShortcutContainer(Context context, AttributeSet set) {
        super(context, set);
    }

    public AtmosphereShortcutContainer(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.atmosphere_shortcut_container, this);
        mShortcutListContainer = findViewById(R.id.atmosphere_shortcut_list_container);
        mShortcutListContainer.setDragListener(this);

        mTvDeleteArea1 = findViewById(R.id.tv_delete_area_1);
        mFlDeleteArea1 = findViewById(R.id.fl_delete_area_1);

        mTvDeleteArea2 = findViewById(R.id.tv_delete_area_2);
        mFlDeleteArea2 = findViewById(R.id.fl_delete_area_2);

        mIsGameType = ChannelTypeUtils.isDefaultInt(LiveConfigManager.getInstance().getSegmentIndex());
        // Only portrait game layouts get the 100dp areas and the hidden second label; in landscape
        // the sizes from the layout file stay as they are.
        if (mIsGameType && getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFlDeleteArea1.getLayoutParams();
            layoutParams.height = DensityUtil5.dp2px(100.0F);
            mFlDeleteArea1.setLayoutParams(layoutParams);

            layoutParams = (RelativeLayout.LayoutParams) mFlDeleteArea2.getLayoutParams();
            layoutParams.height = DensityUtil5.dp2px(100.0F);
            mFlDeleteArea2.setLayoutParams(layoutParams);

            mTvDeleteArea2.setVisibility(INVISIBLE);
        }
    }

    /**
     * Both frames are toggled together. INVISIBLE rather than GONE keeps them laid out, so the
     * bounds that isViewOverlapping reads from them stay current during a drag.
     */
    private void setDeleteAreaVisibility(boolean visibility) {
        if (visibility) {
            mFlDeleteArea1.setVisibility(VISIBLE);
            mFlDeleteArea2.setVisibility(VISIBLE);
        } else {
            mFlDeleteArea1.setVisibility(INVISIBLE);
            mFlDeleteArea2.setVisibility(INVISIBLE);
        }
    }

    @Override
    public AbsPresenter createPresenter() {
        // No presenter; this container handles drag state directly.
        return null;
    }

    @Override
    public void singleTap() {

    }

    @Override
    public void onActionDown() {

    }

    @Override
    public void onActionUp() {

    }

    @Override
    public void startDrag() {
        setDeleteAreaVisibility(true);
    }

    @Override
    public void onDrag(int deltaX, int deltaY) {
        moveView(deltaX, deltaY, mShortcutListContainer);
    }

    @Override
    public void stopDrag() {
        setDeleteAreaVisibility(false);
        // Deletion happens only on release, based on the overlap recorded by the last onDrag.
        if (mIsInDeleteArea) {
            AtmosphereConfig.setFloatShow(false);
            ArkUtils.call(new ShortcutEvent(false));
        }
    }

    /**
     * Applies a drag delta as absolute margins, clamped so the view stays fully inside this
     * container. Left and top are floored at 0 first, then pulled back if the far edge overshoots.
     * Example: container width 1080, view width 200, left 950 → right would be 1150 > 1080, so
     * right = 1080 and left = 880.
     */
    public final void moveView(int deltaX, int deltaY, View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int left = view.getLeft() + deltaX;
        if (left < 0) {
            left = 0;
        }

        int top = view.getTop() + deltaY;
        if (top < 0) {
            top = 0;
        }

        int right = left + view.getWidth();
        if (right > getWidth()) {
            right = getWidth();
            left = getWidth() - view.getWidth();
        }

        int bottom = top + view.getHeight();
        if (bottom > getHeight()) {
            bottom = getHeight();
            top = getHeight() - view.getHeight();
        }

        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;

        // The right/bottom margins and the end, right and bottom alignment rules from the layout
        // are cleared (addRule with 0 removes a rule), so position comes only from leftMargin and
        // topMargin; left in place, those rules would override the dragged offsets.
        layoutParams.rightMargin = 0;
        layoutParams.bottomMargin = 0;

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);

        view.setLayoutParams(layoutParams);
        // The clamped bounds are passed on, so the overlap test matches where the view actually
        // ends up.
        updateDeleteAreaState(left, top, right, bottom);
    }

    /**
     * Area 1 is tested first, so a view over both areas highlights only area 1. The highlighted
     * area gets the orange background and delete text while the other loses its label. When
     * neither overlaps, both revert to "more" on a transparent background, and mIsInDeleteArea
     * follows the result.
     */
    public final void updateDeleteAreaState(int viewLeft, int viewTop, int viewRight, int viewBottom) {
        if (isViewOverlapping(mFlDeleteArea1, viewLeft, viewTop, viewRight, viewBottom)) {

            mTvDeleteArea1.setVisibility(VISIBLE);
            mTvDeleteArea1.setText(R.string.atmosphere_delete);
            mFlDeleteArea1.setBackgroundResource(R.drawable.atmosphere_round_orange_bg);

            mTvDeleteArea2.setVisibility(INVISIBLE);
            mFlDeleteArea2.setBackgroundResource(R.drawable.atmosphere_round_transparent_bg);

            mIsInDeleteArea = true;
        } else if (isViewOverlapping(mFlDeleteArea2, viewLeft, viewTop, viewRight, viewBottom)) {

            mTvDeleteArea2.setVisibility(VISIBLE);
            mTvDeleteArea2.setText(R.string.atmosphere_delete);
            mFlDeleteArea2.setBackgroundResource(R.drawable.atmosphere_round_orange_bg);

            mTvDeleteArea1.setVisibility(INVISIBLE);
            mFlDeleteArea1.setBackgroundResource(R.drawable.atmosphere_round_transparent_bg);

            mIsInDeleteArea = true;
        } else {
            mTvDeleteArea1.setVisibility(VISIBLE);
            mTvDeleteArea1.setText(R.string.atmosphere_more);
            mFlDeleteArea1.setBackgroundResource(R.drawable.atmosphere_round_transparent_bg);

            // 游戏直播模式 不显示第二个更多按钮
            mTvDeleteArea2.setVisibility(mIsGameType ? INVISIBLE : VISIBLE);
            mTvDeleteArea2.setText(R.string.atmosphere_more);
            mFlDeleteArea2.setBackgroundResource(R.drawable.atmosphere_round_transparent_bg);
            mIsInDeleteArea = false;
        }
    }

    /**
     * Counts as overlapping only when at least one of the view's horizontal edges falls within the
     * area's left/right span and at least one vertical edge within its top/bottom span. Example:
     * area x 100..300, view x 50..400 → neither edge inside, so x is false.
     */
    public final boolean isViewOverlapping(View view, int left, int top, int right, int bottom) {
        boolean x = isInRange(view.getLeft(), view.getRight(), left) || isInRange(view.getLeft(), view.getRight(), right);
        boolean y = isInRange(view.getTop(), view.getBottom(), top) || isInRange(view.getTop(), view.getBottom(), bottom);
        return x && y;
    }

    public final boolean isInRange(int from, int to, int target) {
        // Both bounds are inclusive, so an edge that exactly touches the area counts.
        return from <= target && target <= to;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!mIsInitPosition) {
            mIsInitPosition = true;
            if (mIsGameType) {
                // Example: if OFFSET_HEIGHT is 165px, a measured height of 1920 gives topMargin
                // 960 + 165 = 1125.
                int oldTopMargin = getMeasuredHeight() / 2 + OFFSET_HEIGHT;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShortcutListContainer.getLayoutParams();
                layoutParams.topMargin = oldTopMargin;
                layoutParams.bottomMargin = 0;
                // The bottom alignment rule is removed so that the new topMargin decides the
                // position.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                mShortcutListContainer.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle calls are forwarded because the list container registers and unregisters
        // itself for events in its own handlers.
        mShortcutListContainer.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mShortcutListContainer.onDestroy();
    }

    public AtmosphereShortcutListContainer getShortcutListContainer() {
        return mShortcutListContainer;
    }

    /**
     * Implemented by the owner of the list's "more" button; AtmosphereShortcutListContainer calls
     * onMoreClick when that button is tapped.
     */
    public interface Callback {
        void onMoreClick();
    }
}
