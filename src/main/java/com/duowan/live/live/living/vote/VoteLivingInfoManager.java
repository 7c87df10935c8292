/*
 * Switches a vote display between an expanded float view and a collapsed icon, and publishes where
 * the display sits on screen. VoteModelRefreshEvent broadcasts, which arrive after registerEvents,
 * carry the latest ModelData. onVoteModelRefresh pushes that data to both views and the snapshot
 * helper, decides which view to show, stores the data in mVoteInfo and then calls sendVoteEvent.
 * sendVoteEvent sends the snapshot bitmap and a rectangle from computeBounds while the status is
 * START or END, and an empty region otherwise. mShowView remembers the current view so suspend and
 * resume can hide and restore it, while mAllowShow stops refreshes from opening anything in
 * between.
 */
package com.duowan.live.live.living.vote;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.live.living.vote.api.IVoteIconContainer;

import app.core.FallbackValues;
import app.core.ModelData;
import app.core.VoteModelRefreshEvent;
import app.core.SnapshotHelper;
import app.core.StatReporter2;

public class VoteLivingInfoManager {
    //展开的投票浮窗
    public VoteInfoFloatView mFloatView;
    //收起后的小图标
    public IVoteIconContainer mIconContainer;
    public ModelData mVoteInfo;
    //当前显示的view
    public Object mShowView;
    //屏幕参数
    public int mScreenWidth;
    public int mScreenHeight;
    /**
     * Snapshot bounds as fractions of screen width and height. computeBounds fills it once, and it
     * is reused until sendVoteEvent empties it for a status other than START or END.
     */
    public RectF mRectF = new RectF();
    //是否允许显示
    public boolean mAllowShow = true;
    //截图工具
    public SnapshotHelper mSnapshotHelper;
    public IVote mVote;

    static {
        new StringBuilder().append("VOTE.").append(VoteLivingInfoManager.class.getSimpleName());
    }

    /**
     * Installs mListener on the float view, so option taps, pack-up and close on that view all
     * route back into this manager.
     */
    public VoteLivingInfoManager(VoteInfoFloatView voteInfoView, IVote vote) {
        mFloatView = voteInfoView;
        mVote = vote;
        mFloatView.setListener(mListener);
        mSnapshotHelper = new SnapshotHelper(voteInfoView.getContext());
    }

    /**
     * Subscribes this object through ArkUtils; onVoteModelRefresh, its slot, receives nothing
     * until this is called.
     */
    public void registerEvents() {
        ArkUtils.register(this);
    }

    /**
     * Unregistering comes first, so no later refresh reaches the cleared fields. Because mVoteInfo
     * is already null when sendVoteEvent runs, it takes its else branch and broadcasts an empty
     * region with no bitmap, never reaching the released snapshot helper.
     */
    public void release() {
        ArkUtils.unregister(this);
        mFloatView = null;
        mIconContainer = null;
        mVoteInfo = null;
        mShowView = null;
        mSnapshotHelper.release();
        mSnapshotHelper = null;
        mVote = null;

        // notify that the vote is over
        sendVoteEvent();
    }

    /**
     * Hides whichever view is current but keeps mShowView, so resume knows what to bring back.
     * Clearing mAllowShow stops onVoteModelRefresh from opening the float view in the meantime.
     */
    public void suspend() {
        if (mShowView != null) {
            if (mShowView instanceof VoteInfoFloatView) {
                ((VoteInfoFloatView) mShowView).setVisibility(View.GONE);
            } else {
                ((IVoteIconContainer) mShowView).hide();
            }
        }
        mAllowShow = false;
    }

    public void resume() {
        mAllowShow = true;
        if (mShowView == null) {
            return;
        }
        // A NO status keeps both views hidden even though showing is allowed again.
        if (mVoteInfo.status.equals(VoteStatus.NO)) {
            return;
        }
        // Restores the saved view and refreshes it with the last stored model.
        if (mShowView instanceof VoteInfoFloatView) {
            ((VoteInfoFloatView) mShowView).setVisibility(View.VISIBLE);
            ((VoteInfoFloatView) mShowView).voteResultChange(mVoteInfo);
        } else {
            ((IVoteIconContainer) mShowView).show();
            updateIcon(mVoteInfo);
        }
    }

    /**
     * Callbacks from the float view: an option tap opens IVote's vote dialog, take-in collapses to
     * the icon, and close hides the float view and informs IVote.
     */
    public VoteInfoFloatView.IVoteInfoViewListener mListener = new VoteInfoFloatView.IVoteInfoViewListener() {
        @Override
        public void onOptionClick() {
            if (mVote != null) {
                mVote.onShowVoteDialog();
            }
        }

        @Override
        public void onTakeIn() {
            packUp();
        }

        @Override
        public void onClose() {
            close();
        }
    };

    //********************浮窗显示相关**************************

    public final void packUp() {
        // updateIcon also calls show on the container, so the icon is visible before mShowView
        // switches to it.
        mFloatView.setVisibility(View.GONE);
        updateIcon(mVoteInfo);
        mShowView = mIconContainer;

        if (mVoteInfo != null) {
            // Type 2 is the gift vote and type 1 the text vote, matching the branches in
            // VoteResultCollector; other types report nothing.
            if (mVoteInfo.type == 2) {
                StatReporter2.event("Click/Live2/Voting/GiftVoting/FloatingPackUp","点击/直播间/投票/礼物投票/浮窗收起");//pack up
            } else if (mVoteInfo.type == 1) {
                StatReporter2.event("Click/Live2/Voting/BarrageVoting/FloatingPackUp","点击/直播间/投票/弹幕投票/浮窗收起");//pack up
            }
        }
    }

    /**
     * Reverse of packUp, reached through the icon's click listener; the icon itself is not hidden
     * here.
     */
    public final void spread() {
        mFloatView.setVisibility(View.VISIBLE);
        mShowView = mFloatView;
        if (mVoteInfo != null) {
            mFloatView.voteResultChange(mVoteInfo);

            if (mVoteInfo.type == 2) {
                StatReporter2.event("Click/Live2/Voting/GiftVoting/FloatingSpread", "点击/直播间/投票/礼物投票/浮窗展开");//spread
            } else if (mVoteInfo.type == 1) {
                StatReporter2.event("Click/Live2/Voting/BarrageVoting/FloatingSpread", "点击/直播间/投票/弹幕投票/浮窗展开");//spread
            }
        }
    }

    /**
     * Hides only the float view. mShowView still points at it, so resume shows it again unless the
     * status has become NO.
     */
    public final void close() {
        mFloatView.setVisibility(View.GONE);
        if (mVote != null) {
            mVote.onVoteClose();
        }
    }

    //********************小图标相关**************************

    public void setScreenSize(int screenWidth, int screenHeight) {
        // computeBounds reads these raw pixel sizes, so set them before the first START or END
        // refresh.
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
    }

    /**
     * onVoteModelRefresh ignores every event until this container is set.
     */
    public void setIconContainer(IVoteIconContainer iconContainer) {
        mIconContainer = iconContainer;
        mIconContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spread();
            }
        });
    }

    /**
     * Used when the icon should be visible: it sets the seconds left, shows the icon, and switches
     * it to its ended look on END.
     */
    public final void updateIcon(ModelData voteInfo) {
        mIconContainer.setCountDownCnt(voteInfo.countDown);
        mIconContainer.show();
        if (voteInfo.status.equals(VoteStatus.END)) {
            mIconContainer.end();
        }
    }

    /**
     * Runs on every refresh regardless of visibility. Unlike updateIcon it never calls show, and a
     * NO status closes the icon.
     */
    public final void updateCountDown(ModelData voteInfo) {
        mIconContainer.setCountDownCnt(voteInfo.countDown);
        if (voteInfo.status.equals(VoteStatus.END)) {
            mIconContainer.end();
        }
        if (voteInfo.status.equals(VoteStatus.NO)) {
            mIconContainer.close();
        }
    }

    //***************广播处理相关*********************

    @IASlot(executorID = 1)
    public void onVoteModelRefresh(VoteModelRefreshEvent voteModelRefreshEvent) {
        // Both views are required; events before setIconContainer or after release are dropped.
        if (mFloatView == null || mIconContainer == null) {
            return;
        }
        ModelData voteInfo = voteModelRefreshEvent.model;
        // NO tears the display down at once, and the null mShowView makes later suspend and resume
        // calls do nothing.
        if (voteInfo.status.equals(VoteStatus.NO)) {
            mFloatView.setVisibility(View.GONE);
            mIconContainer.hide();
            mShowView = null;
        }
        // The float view and the snapshot helper receive every model even while hidden or
        // suspended, so the snapshot reflects the latest counts.
        mFloatView.voteResultChange(voteModelRefreshEvent.model);
        mSnapshotHelper.voteResultChange(voteModelRefreshEvent.model);

        updateCountDown(voteModelRefreshEvent.model);
        if (mAllowShow) {
            switch (voteInfo.status) {
                // START has no break. The first START with neither view visible opens the float
                // view, then control falls into END, which refreshes whichever view is visible.
                // After a pack-up the icon stays showing, so later ticks do not reopen the float
                // view.
                case START:
                    if (mFloatView.getVisibility() != View.VISIBLE && mIconContainer.isHide()) {
                        mFloatView.setVisibility(View.VISIBLE);
                        mShowView = mFloatView;
                    }
                case END:
                    if (mFloatView != null && mFloatView.getVisibility() == View.VISIBLE) {
                        mFloatView.voteResultChange(voteModelRefreshEvent.model);
                    }
                    if (mIconContainer != null && !mIconContainer.isHide()) {
                        updateIcon(voteInfo);
                    }
                    break;
                case NO:
                default:
            }
        }
        // Stored before sendVoteEvent, which reads mVoteInfo to decide whether to send a bitmap.
        mVoteInfo = voteInfo;

        sendVoteEvent();
    }

    /**
     * START and END send the current snapshot with its bounds. Any other status clears mRectF, so
     * the next active vote computes its bounds afresh.
     */
    public final void sendVoteEvent() {
        if (mVoteInfo != null && (
                mVoteInfo.status.equals(VoteStatus.START) ||
                mVoteInfo.status.equals(VoteStatus.END)
        )) {
            Bitmap bitmap = mSnapshotHelper.getSnapshot();

            // Bounds are computed once per vote, on the first non-null snapshot; a null bitmap
            // still sends the existing rectangle.
            if (bitmap != null && mRectF.isEmpty()) {
                computeBounds(bitmap);
            }

            ArkUtils.send(new VoteEvent.BitmapRegion(11,
                    bitmap, mRectF, 2));
        } else {
            mRectF.setEmpty();
            ArkUtils.send(new VoteEvent.BitmapRegion(11,
                    null, mRectF, 2));
        }
    }

    /**
     * Produces screen fractions: the box's right edge sits at 0.95 of the width, its top at 0.3 of
     * the height, and its height follows the bitmap's aspect ratio. For portrait 1080x1920 with a
     * 400x300 bitmap, widthRatio is 0.25 and heightRatio is 1080*0.25*300/400/1920 ≈ 0.105, giving
     * (0.70, 0.3, 0.95, 0.405).
     */
    public final void computeBounds(Bitmap bitmap) {
        int screenOrientation = mFloatView.getResources().getConfiguration().orientation;

        int screenShort;
        int screenLong;
        float widthRatio = 0.25f;
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            screenShort = Math.min(mScreenWidth, mScreenHeight);
            screenLong = Math.max(mScreenWidth, mScreenHeight);
        } else {
            // In landscape, screenShort holds the horizontal extent and screenLong the vertical
            // one. widthRatio is scaled so the box keeps its portrait pixel width: 1080*0.25/1920
            // = 0.140625, and 0.140625 of 1920 is 270 px, the same as 0.25 of 1080.
            screenShort = Math.max(mScreenWidth, mScreenHeight);
            screenLong = Math.min(mScreenWidth, mScreenHeight);
            widthRatio = screenLong * 0.25f / FallbackValues.orDefaultInt(screenShort, 1);
        }

        // The box width in pixels times the bitmap's height-to-width ratio gives the box height in
        // pixels, which is divided by the vertical extent to get a fraction. Landscape 1920x1080
        // with the same bitmap gives 270*0.75/1080 = 0.1875.
        float heightRatio = screenShort * widthRatio * bitmap.getHeight() /
                FallbackValues.orDefaultInt(bitmap.getWidth(), 1) /
                FallbackValues.orDefaultInt(screenLong, 1);

        mRectF.set(
                0.95f - widthRatio,
                0.3f,
                0.95f,
                0.3f + heightRatio
        );
    }
}
