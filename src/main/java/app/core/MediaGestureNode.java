/*
 * A composite player node that implements IMediaProgressListener and passes itself to a
 * MediaGestureHelper. It forwards gesture and seek callbacks to an optional AdjustablePanelNode, a
 * SeekTipNode, and the controller action listener mIPlayControllerAction. The Builder carries the
 * panel node and the per-orientation gesture flags into the constructor. attachLeafNodes adds the
 * panel as a child, attachToContainer looks up the seek tip node, and onViewCreated creates the
 * gesture helper and applies the flag for the current orientation. Later orientation changes
 * reapply the matching flag.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.kiwi.guesture.IMediaProgressListener;
import com.duowan.kiwi.guesture.MediaGestureHelper;
import com.duowan.kiwi.node.AdjustablePanelNode;
import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.node.SeekTipNode;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;

public class MediaGestureNode extends CompositeNode implements IMediaProgressListener {

    /**
     * Stays null until attachToContainer runs. Every use checks it for null.
     */
    public SeekTipNode seekTipNode;
    /**
     * The defaults are overwritten in the constructor by the builder's values. applyGestureEnabled
     * picks one of the two flags by orientation.
     */
    public boolean gestureEnabledPortrait = true;
    public boolean gestureEnabledLandscape = true;
    public AdjustablePanelNode panelNode;
    /**
     * Null until onViewCreated, so applyGestureEnabled does nothing before the view exists.
     */
    public MediaGestureHelper gestureHelper;

    public static class Builder extends NodeBuilder {
        public AdjustablePanelNode panelNode;
        public boolean gestureEnabledPortrait = true;
        public boolean gestureEnabledLandscape = true;

        @Override
        public CompositeNode build() {
            // The builder passes its own flags as separate arguments next to itself. The
            // constructor reads only panelNode from the builder.
            return new MediaGestureNode(this,gestureEnabledPortrait, gestureEnabledLandscape);
        }
        public Builder setPanelNode(AdjustablePanelNode node) {
            panelNode = node;
            return this;
        }
    }

    public MediaGestureNode(Builder builder, boolean gestureEnabledPortrait, boolean gestureEnabledLandscape) {
        super(builder);
        this.panelNode = builder.panelNode;
        this.gestureEnabledPortrait = gestureEnabledPortrait;
        this.gestureEnabledLandscape = gestureEnabledLandscape;
    }

    @Override
    public void attachLeafNodes() {
        super.attachLeafNodes();

        if (panelNode != null) {
            addMediaNode(panelNode);
        }
    }

    @Override
    public void attachToContainer(ViewGroup container) {
        super.attachToContainer(container);
        seekTipNode = findMediaNodeByName(SeekTipNode.class);
    }

    /**
     * With no panel, brightness and volume gestures are allowed. Otherwise the panel decides.
     */
    public boolean canBrightVolume() {
        return panelNode != null ? panelNode.canBrightVolume() : true;
    }

    @Override
    public boolean canSeek() {
        // With a panel, seeking needs both the panel and the parent node to allow it. Without a
        // panel, the parent alone decides.
        return panelNode != null ? panelNode.canSeek() && super.canSeek() : super.canSeek();
    }

    @Override
    public void updateProgress(boolean isSeekForward, long second) {
        if (seekTipNode != null) {
            // The direction flag is inverted before it reaches the tip node: a forward seek calls
            // show(false, second).
            seekTipNode.show(!isSeekForward, second);
        }
    }

    @Override
    public void hideTrickSpeedTipView() {
        if (panelNode != null) {
            panelNode.hideTrickSpeedTipView();
        }
    }

    @Override
    public void onSeekStart() {
        if (seekTipNode != null) {
            seekTipNode.hide();
        }
    }

    @Override
    public void onSeekStep(int currentStep) {
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_HIDE_VOLUME_VIEW, currentStep);
        }
    }

    @Override
    public void onSpeedChanged(int currentStep) {
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_HIDE_BRIGHT_VIEW, currentStep);
        }
    }

    public final void applyGestureEnabled(boolean isLandscape) {
        if (gestureHelper != null) {
            if (isLandscape) {
                gestureHelper.setEnableGestureDetect(gestureEnabledLandscape);
            } else {
                gestureHelper.setEnableGestureDetect(gestureEnabledPortrait);
            }
        }
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        // The parent handles the change first, then the gesture flag for the new orientation is
        // applied.
        super.onOrientationChanged(isLandscape);
        applyGestureEnabled(isLandscape);
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        if (panelNode != null) {
            panelNode.onTouchEvent(motionEvent);
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // The helper is created here and immediately enabled or disabled for the current
        // orientation, so the builder flags take effect from the first view creation.
        gestureHelper = new MediaGestureHelper(this);
        applyGestureEnabled(isLandscape());
    }

    public boolean handleDoubleTap() {
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_CLICK_DOUBLE_TAB, null);
        }
        // The controller is notified before playback toggles. The result of togglePlayOrPause is
        // returned to the caller.
        return togglePlayOrPause();
    }

    public boolean handleSingleTap() {
        if (panelNode != null) {
            panelNode.onSingleTop();
        }
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_SINGLE_TAB, null);
        }
        // Always reports the tap as not consumed, after notifying the panel and the controller.
        return false;
    }

    public void setGlobalSeekPosition(long position) {
        if (seekTipNode != null) {
            seekTipNode.setGlobalSeekPosition(position);
        }
    }

    public void showTrickSpeedTipView() {
        if (panelNode != null) {
            panelNode.showTrickSpeedTipView();
        }
    }
}
