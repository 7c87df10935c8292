/*
 * Landscape VIP list that attaches as a node over the live room, using the landscape layout and
 * the TYPE_GAME_LANDSCAPE room type. When it becomes visible it sends a ZoomLiveAreaEvent carrying
 * the list's width: a fixed width on folded screens, otherwise the measured RN container width.
 * When it becomes invisible it sends the event with false and width 0. Hide and show transactions
 * are routed into those same callbacks. Node visibility, and the fade animators built by
 * mAnimator, are driven through the INode methods.
 */
package com.duowan.kiwi.viplist.impl.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.kiwi.common.util.FoldedScreenHelper;
import com.duowan.kiwi.liveutil.ZoomLiveAreaEvent;
import com.duowan.kiwi.ui.channelpage.unity.INode;
import com.duowan.kiwi.ui.channelpage.unity.NodeType;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.duowan.kiwi.viplist.api.event.VipListEvent;
import com.duowan.kiwi.viplist.impl.R;

import app.core.DimenConstants;
import app.core.NodeVisibleHelper;

@RefTag(name = "贵宾", type = 0)
public class LandscapeVIPListFragment extends VIPListFragment implements INode {

    /**
     * Set in init from R.id.rn_container, so it is null until onViewCreated has run;
     * onVisibleToUser checks it before reading a width.
     */
    public View rnContainer;

    /**
     * Builds the enter and exit animator in onCreateAnimator; setAnimatorEnable switches it on and
     * off.
     */
    public INode.NodeAnimator mAnimator = new INode.NodeAnimator();

    public LandscapeVIPListFragment() {
    }

    @Override
    public void initParams(@NonNull Bundle bundle) {
        bundle.putInt(PARAM_ROOM_TYPE, VIPListFragment.TYPE_GAME_LANDSCAPE);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_vip_list_landscape;
    }

    @Override
    public boolean isLandscape() {
        return true;
    }

    @Override
    public NodeType getType() {
        return NodeType.Attach;
    }

    @Override
    public void setNodeVisible(boolean visible, boolean triggerNodeEvent) {
        NodeVisible.setFragmentVisible(visible, triggerNodeEvent, this, this);
    }

    public boolean isNodeHidden() {
        return isHidden();
    }

    @Override
    public boolean isNodeVisible() {
        return NodeVisibleHelper.isVisible(this);
    }

    @Override
    public boolean isNodeFree() {
        return false;
    }

    @Override
    public void setAnimatorEnable(boolean enable) {
        mAnimator.setEnabled(enable);
    }

    @Override
    public boolean isDynamicallyRecyclable() {
        return true;
    }

    @Override
    public Animator visibleAnimator(View target, boolean visible) {
        // Ignores target and always returns an alpha fade for the requested visibility.
        return NodeVisible.createAlphaAnimator(visible, null);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        View view = getView();
        // Without a view there is nothing to animate, so the default fragment animator is used.
        if (view == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }

        boolean visible = !isHidden();
        // An animator is built when the fragment is being shown, or when it is being hidden while
        // its view is still on screen. A hide on a view that is already not VISIBLE returns null,
        // meaning no animation.
        if (visible || view.getVisibility() == View.VISIBLE) {
            return mAnimator.updateAnimator(view, this, visible);
        }

        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Because the overridden callbacks below run on these transitions, a hide or show
        // transaction also notifies the visibility listener, joins or leaves the group, and sends
        // the zoom event.
        if (hidden) {
            //隐藏时，手动触发不可见回调
            onInVisibleToUser();
        } else {
            //再显示时，手动触发显示逻辑
            onVisibleToUser();
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();

        // Counterpart of onVisibleToUser: the zoom event is sent with false and a width of 0.
        ArkUtils.send(new ZoomLiveAreaEvent(false, 0));
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Before init has set the container there is nothing to measure, so no zoom event is sent.
        if (rnContainer != null) {
            if (FoldedScreenHelper.isFoldedScreen()) {
                // Folded screens send the same fixed width that init forces onto the container, so
                // the event matches the layout without measuring.
                ArkUtils.send(new ZoomLiveAreaEvent(true, DimenConstants.foldedScreenVipListWidth));
            } else {
                int width = rnContainer.getWidth();
                if (width == 0) {
                    //尚未测量宽度时，使用屏幕短边
                    width = ArkValue.gShortSide;
                }
                ArkUtils.send(new ZoomLiveAreaEvent(true, width));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    public void init(View view) {
        // Taps on the click area are broadcast as ClickLandscapeOverlayView rather than handled in
        // this fragment.
        view.findViewById(R.id.click_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArkUtils.send(new VipListEvent.ClickLandscapeOverlayView());
            }
        });
        rnContainer = view.findViewById(R.id.rn_container);
        // On folded screens the container gets a fixed width and an empty dimension ratio, so the
        // ratio no longer sizes it. The layout params are set again for the change to take effect,
        // and the cast requires the container's parent to be a ConstraintLayout.
        if (FoldedScreenHelper.isFoldedScreen()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rnContainer.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = DimenConstants.foldedScreenVipListWidth;
                layoutParams.dimensionRatio = "";
                rnContainer.setLayoutParams(layoutParams);
            }
        }
    }
}
