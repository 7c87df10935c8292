/*
 * Drives the camera-live message board by changing the container view's layout for PK mode, long
 * public-screen height and header float-view visibility. The container comes through the base
 * class's weak reference, and each method here returns without effect once it has been cleared.
 * The isPk field is shared state: adjustMsgBoardForPK and the boolean setFloatViewVisibility write
 * it, and onLongPublicScreen passes it to the container. onCreate chooses the small or big board
 * from the last channel label after the base has registered for events, and onDestroy forwards
 * teardown to the container.
 */
package com.dallevex.messageboard.api;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.link.common.data.LinkProperties;
import com.dallevex.messageboard.api.base.BaseMsgBoardManager;
import com.dallevex.messageboard.container.MessageContainer;

import app.core.ChannelTypeUtils;
import app.core.DensityUtil5;
import app.core.UserConfigStore;

public class MsgBoardManager extends BaseMsgBoardManager<MessageContainer> implements ICameraLiveMsgBoard {
    public static final String TAG = "MsgBoardManager";


    /**
     * Last PK state. It is passed to the container by onLongPublicScreen, so it must be written
     * before that call to take effect there.
     */
    public boolean isPk = false;

    public MsgBoardManager(MessageContainer messageContainer, FragmentManager fragmentManager, Handler handler) {
        super(messageContainer, fragmentManager, handler);
    }

    @Override
    public void adjustMsgBoardForPK(boolean isPkOpen, int pkBarHeightHalf) {
        L.info(TAG, "adjustMsgBoardForPK: isPk:" + isPkOpen + ", pkBarHeightHalf:" + pkBarHeightHalf);
        // Stored before the null check, so the flag stays current even when the container has
        // already been collected.
        this.isPk = isPkOpen;
        if (mMessageContainer.get() == null) {
            return;
        }
        if (!isPkOpen){
            // Casts to RelativeLayout.LayoutParams, so the container's parent must be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMessageContainer.get().getLayoutParams();
            // Closing PK sets both margins back to zero, which removes the offsets applied by the
            // open branch.
            layoutParams.bottomMargin = 0;
            layoutParams.rightMargin = 0;
            mMessageContainer.get().setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMessageContainer.get().getLayoutParams();
            // The bottom margin adds dp2px(50) to the given half bar height. For example,
            // pkBarHeightHalf 60 with dp2px(50) returning 100 gives 160. The right margin is
            // dp2px(30).
            layoutParams.bottomMargin = pkBarHeightHalf + DensityUtil5.dp2px(50.0F);
            layoutParams.rightMargin = DensityUtil5.dp2px(30.0F);
            mMessageContainer.get().setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onCreate() {
        // The base onCreate registers this manager with ArkUtils, so event slots such as
        // muteRoomUserRsp start receiving from this point.
        super.onCreate();
        if (mMessageContainer.get() != null) {
            ChannelInfoConfig.LastChannelLabel data = ChannelInfoConfig.getLastChannelLabelData();
            // Game-type and type-B channels, judged from the last channel label, always get the
            // small board. Other channels follow the option read from UserConfigStore.
            if (ChannelTypeUtils.isGameType(data.getLabelType(), data.getLabelId())) {
                mMessageContainer.get().setBig(false);
            } else if (ChannelTypeUtils.isTypeB(data.getLabelId())) {
                mMessageContainer.get().setBig(false);
            } else {
                mMessageContainer.get().setBig(UserConfigStore.isOptionAEnabled());
            }
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown unregisters from ArkUtils first. Then the container, if it is still
        // alive, gets its own onDestroy.
        super.onDestroy();
        MessageContainer messageContainer = mMessageContainer.get();
        if (messageContainer != null) {
            messageContainer.onDestroy();
        }
    }

    @Override
    public void onLongPublicScreen(Rect previewRect, FragmentActivity activity, boolean isLandscape, boolean isScreenCap) {
        MessageContainer messageContainer = mMessageContainer.get();
        if (messageContainer == null) {
            return;
        }
        // Screen-capture mode only stretches to the parent height. It skips onSetLongPublicScreen
        // and the log.
        if (isScreenCap) {
            // 占满父容器高度
            ViewGroup.LayoutParams params = messageContainer.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            messageContainer.setLayoutParams(params);

        } else {

            int height = 0;
            // Landscape uses a fixed dp2px(350). Portrait uses dp2px(240) unless anchorLink or
            // openStarShowPk is on, in which case the height is fitted below the preview.
            if (isLandscape) {
                height = DensityUtil5.dp2px(350.0F);
            } else {
                if (FunSwitch.getInstance().anchorLink.get() || LinkProperties.openStarShowPk.get()) {
                    // An empty preview rect has no bottom edge to measure from, so the height
                    // falls back to dp2px(240).
                    if (!previewRect.isEmpty()) {
                        // The height is the decor view height minus the preview's bottom minus
                        // dp2px(66). For example, 2000 - 1400 - 200 gives 400. Any result under
                        // 100 is replaced by dp2px(290).
                        height = activity.getWindow().getDecorView().getHeight() - previewRect.bottom - DensityUtil5.dp2px(66.0F);
                        if (height < 100) {
                            height = DensityUtil5.dp2px(290.0F);
                        }
                        L.info("height = " + height + " previewRect" + previewRect.toString());
                    } else {
                        height = DensityUtil5.dp2px(240.0F);
                    }
                } else {
                    height = DensityUtil5.dp2px(240.0F);
                }
            }

            ViewGroup.LayoutParams params = messageContainer.getLayoutParams();
            params.height = height;
            messageContainer.setLayoutParams(params);

            // The container receives the orientation and the current isPk, which is why the PK
            // methods keep isPk up to date.
            messageContainer.onSetLongPublicScreen(isLandscape, isPk);

            L.info(TAG, "onLongPublicScreen " + isLandscape + " set height = " + height);
        }
    }

    @Override
    public void setFloatViewVisibility(int visibility) {
        L.info(TAG, "setFloatViewVisibility: visibility = [" + visibility + "]");
        if (null != mMessageContainer.get()) {
            mMessageContainer.get().setHeaderFloatViewVisibility(visibility);
        }
    }

    @Override
    public void setFloatViewVisibility(boolean ispk) {
        // Also updates isPk for later onLongPublicScreen calls. In PK the header float view is set
        // to GONE, otherwise to VISIBLE.
        this.isPk = ispk;
        L.info(TAG, "setFloatViewVisibility: ispk = [" + ispk + "]");
        if (null != mMessageContainer.get()) {
            mMessageContainer.get().setHeaderFloatViewVisibility(isPk ? View.GONE : View.VISIBLE);
        }
    }
}
