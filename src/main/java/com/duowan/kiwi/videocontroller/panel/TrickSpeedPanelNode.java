/*
 * A settings panel that lists four fixed playback speeds and applies the chosen one to the player
 * and the video ticket, then hides. The ticket is looked up by video id for immersive play, and
 * otherwise the base class's lookup is used. createAdapter reads the ticket's speed, so the ticket
 * must be set before the adapter is built. While registered, ticket speed updates from elsewhere
 * move the adapter's selection.
 */
package com.duowan.kiwi.videocontroller.panel;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videocontroller.R;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.ServiceCenter2;

public class TrickSpeedPanelNode extends MultiPanelNode<TrickSpeedAdapter> implements TrickSpeedAdapter.TrickSpeedChangeListener {

    public static final ArrayList<Double> SPEED = new ArrayList<>(Arrays.asList(1.0, 1.25, 1.5, 2.0));

    public static final String TAG = TrickSpeedPanelNode.class.getSimpleName();
    /**
     * When mFrom equals this, getVideoTicket looks the ticket up by mVid instead of using the base
     * lookup.
     */
    public static final int FROM_IMMERSIVE_PLAY = 1;
    public int mFrom;

    public long mVid;

    public TrickSpeedPanelNode() {
        this.mFrom = 0;
    }

    public TrickSpeedPanelNode(int from, long vid) {
        this.mFrom = from;
        this.mVid = vid;
    }


    @Override
    public int getLayoutId() {
        return R.layout.trick_speed_panel_node;
    }

    @Override
    public void getVideoTicket() {
        if (mFrom == FROM_IMMERSIVE_PLAY){
            mHYVideoTicket = ServiceCenter2.getService(IHYVideoDataModule.class)
                    .getVideoTicket(mVid);
        } else {
            super.getVideoTicket();
        }
    }

    /**
     * Overridable hook; returning true closes the panel after each choice.
     */
    public boolean hideWhenChoose() {
        return true;
    }

    @Override
    public TrickSpeedAdapter createAdapter() {
        return new TrickSpeedAdapter(SPEED, mHYVideoTicket.getTrickPlaySpeed(), R.layout.span_layout, this);
    }

    /**
     * With no ticket, it logs and returns without changing the player. Otherwise it sets the
     * player (if present), then the ticket, then the adapter selection, so all three agree.
     */
    @Override
    public void onTrickSpeedChoice(double speed) {
        if (mHYVideoTicket == null) {
            KLog.error(TAG, "onTrickSpeedChoice videoTicket is null");
            return;
        }

        if (mIVideoPlayer != null) {
            mIVideoPlayer.setTrickPlaySpeed(speed);
        }
        mHYVideoTicket.setTrickPlaySpeed(speed);
        mAdapter.updateCurrentSpeed(speed);

        if (hideWhenChoose()) {
            hide();
        }
    }


    @Override
    public void register() {
        super.register();
        if (mHYVideoTicket != null) {
            mHYVideoTicket.bindingTrickPlaySpeed(this, new ViewBinder<TrickSpeedPanelNode, Double>() {

                @Override
                public boolean bindView(TrickSpeedPanelNode host, Double speed) {
                    // The adapter may not exist yet when the binding first delivers; debug builds
                    // crash on that case so it gets noticed.
                    if (mAdapter != null) {
                        mAdapter.updateCurrentSpeed(speed);
                    } else {
                        ArkUtils.crashIfDebug(TAG, "adapter is null");
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        if (mHYVideoTicket != null) {
            mHYVideoTicket.unbindingTrickPlaySpeed(this);
        }
    }
}
