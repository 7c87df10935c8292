/*
 * Shows a centered seek tip while the user drags to seek: a "position/duration" text with a
 * forward or rewind icon. Drag updates come in through show(boolean, long) or
 * updatePlayerSeekPosition, which also pass the progress on to a cached AdjustablePanelNode. A
 * target chosen during the drag waits in globalSeekPosition and is applied by seekTo only when
 * hide() runs while the node is showing; justHide() and playback completion discard it instead.
 * The seek direction is kept in the TextView's tag, which isSeekBack() reads so the icon is not
 * reset needlessly.
 */
package com.duowan.kiwi.node;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;

import app.core.TimeFormat;

public class SeekTipNode extends LeafNode {
    /**
     * Sentinel for "no pending seek"; hide() skips seekTo while globalSeekPosition holds it.
     */
    public static final long INVALID_POSITION = -1L;
    public static final String TAG = "SeekTipNode";
    public long globalSeekPosition = INVALID_POSITION;

    public TextView mTvSeekTip;
    /**
     * Sets the container's absolute Y to half the negated vertical scroll. For example, distanceY
     * 100 gives Y -50. Does nothing before the container exists.
     */
    public void setScaleRateByScroll(float distanceX, float distanceY) {
        if (getContainer() != null) {
            getContainer().setY(-distanceY * 0.5f);
        }
    }
    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int errorCode) {
        // On completion the node hides through justHide(), so a pending seek target is dropped
        // rather than applied.
        if (status == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
            justHide();
        }
    }
    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        mTvSeekTip = view.findViewById(R.id.player_seek_tip);
    }

    @Override
    public void show() {
        // Besides the base show, asks the controller to show its forward view; this step is
        // skipped when no controller action is attached.
        super.show();
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_SHOW_FORWARD_VIEW, null);
        }
    }
    @Override
    public void hide() {
        // The pending target is applied only if the tip was visible, then reset so a later hide()
        // does not seek again; the base hide runs in every case.
        if (isShowing()) {
            if (globalSeekPosition != INVALID_POSITION) {
                seekTo(globalSeekPosition);
                globalSeekPosition = INVALID_POSITION;
            }
        }
        super.hide();
    }

    public void setGlobalSeekPosition(long seekPosition) {
        this.globalSeekPosition = seekPosition;
    }

    public void tryShowPreviewView(final long pos) {

    }

    /**
     * True only when updatePlayerSeekDrawable has stored Boolean true; a missing view or absent
     * tag gives false, so an unset direction counts as forward.
     */
    public boolean isSeekBack() {
        if (mTvSeekTip != null && mTvSeekTip.getTag() instanceof Boolean) {
            return (boolean) (mTvSeekTip.getTag());
        } else {
            return false;
        }
    }


    /**
     * These two toggle visibility through the base class only, bypassing the controller action in
     * show() and the pending-seek step in hide().
     */
    public void showOnlyVisible() {
        super.show();
    }
    public void showOnlyInvisible() {
        super.hide();
    }

    public void justHide() {
        super.hide();
        globalSeekPosition = INVALID_POSITION;
    }

    /**
     * Sets the text to "progress/total", each side formatted by TimeFormat.formatDuration; does
     * nothing before onViewCreated has bound the view.
     */
    public void setSeekTipView(final long position, final long duration) {
        if (mTvSeekTip != null) {
            String progress = TimeFormat.formatDuration(position);
            String total = TimeFormat.formatDuration(duration);
            String text = progress + "/" + total;
            mTvSeekTip.setText(text);
        }
    }

    @Override
    public void onLayout(@NonNull View container, ViewGroup parent) {
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.CENTER;
        parent.addView(container, contentParams);
    }

    /**
     * Shows the tip and refreshes the text against the current duration, then changes the icon
     * only when the direction differs from the stored tag. For example, two rewind calls in a row
     * load the rewind icon once, and a first forward call returns early because isSeekBack() is
     * already false.
     */
    public void show(boolean back, long pos) {
        super.show();
        updatePlayerSeekPosition(pos, getDuration());
        if (isSeekBack() == back) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "seek direction is not change");
            }
            return;
        }
        int drawable = back ? R.drawable.player_rewind : R.drawable.player_forward;
        if (back && ArkValue.debuggable()) {
            KLog.debug(TAG,"show back");
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG,"show forward");
            }
        }
        updatePlayerSeekDrawable(drawable);
    }

    /**
     * Stores the direction in the tag (true for the rewind drawable, false for any other id) and
     * sets the matching icon as the top compound drawable; any id other than rewind loads the
     * forward icon.
     */
    public void updatePlayerSeekDrawable(@DrawableRes int drawable) {
        if (mTvSeekTip != null) {
            Drawable top;
            if (drawable == R.drawable.player_rewind) {
                mTvSeekTip.setTag(true);
                top = BaseApp.gContext.getResources().getDrawable(R.drawable.player_rewind);
            } else {
                mTvSeekTip.setTag(false);
                top = BaseApp.gContext.getResources().getDrawable(R.drawable.player_forward);
            }
            // setCompoundDrawables draws nothing without bounds, so the intrinsic size is applied
            // here.
            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
            mTvSeekTip.setCompoundDrawables(null, top, null, null);
        }
    }

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.player_view_slide_seek;
    }

    
    /**
     * Shows the node if hidden, refreshes the text and passes the same values to
     * AdjustablePanelNode. The panel node is looked up once and cached; if the lookup finds
     * nothing, it is retried on the next call.
     */
    public void updatePlayerSeekPosition(long seekPosition, long duration) {
        if (!isShowing()) {
            show();
        }
        setSeekTipView(seekPosition, duration);
        if (mAdjustablePanelNode == null) {
            mAdjustablePanelNode = findMediaNodeByName(AdjustablePanelNode.class);
        }
        if (mAdjustablePanelNode != null) {
            mAdjustablePanelNode.updateProgressByDrag(seekPosition, duration);
        }
    }

    public AdjustablePanelNode mAdjustablePanelNode;
}
