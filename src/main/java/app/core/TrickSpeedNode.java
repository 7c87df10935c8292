/*
 * Playback-speed panel variant with its own layout and a vertical list separated by thin dividers.
 * It looks up the video ticket by id when ticketType is 1, and otherwise uses the superclass
 * lookup. It hides itself when playback completes. createAdapter reads mHYVideoTicket, so
 * getVideoTicket must have set it before the adapter is created.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.LinearDividerDecoration;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.panel.TrickSpeedAdapter;
import com.duowan.kiwi.videocontroller.panel.TrickSpeedPanelNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;

/**
 * 特殊的倍速面板
 */
public class TrickSpeedNode extends TrickSpeedPanelNode {
    /**
     * Tag used only for the debug log line in notifyPlayStateChange.
     */
    public static final String TAG = "pk3";
    //ticketType==1 时按 ticketId 获取视频票据
    public int ticketType = 0;
    /**
     * Only read when ticketType is 1.
     */
    public long ticketId;

    public TrickSpeedNode(int tickeType, long ticketId) {
        this.ticketType = tickeType;
        this.ticketId = ticketId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.trick_speed_rn_view;
    }

    @Override
    public void getVideoTicket() {
        // Any other ticketType value, including the default 0, falls back to the superclass
        // lookup.
        if (ticketType == 1) {
            mHYVideoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(ticketId);
        } else {
            super.getVideoTicket();
        }
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int requestCode) {
        // Other player statuses are ignored, and the superclass handler is not called for any
        // status.
        if (playerStatus == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "notifyPlayStateChange completed");
            }
            hide();
        }
    }

    @Override
    public void setUpRecyclerView(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Dividers use the color_1affffff color and a 4dp thickness taken from resources.
        mRecyclerView.addItemDecoration(new LinearDividerDecoration(BaseApp.gContext.getResources().getColor(R.color.color_1affffff), BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.size_4dp)));
    }

    @Override
    public TrickSpeedAdapter createAdapter() {
        // The adapter gets the fixed SPEED options, the ticket's current trick-play speed, the
        // item layout from the videocontroller module, and this node.
        return new TrickSpeedAdapter(SPEED, mHYVideoTicket.getTrickPlaySpeed(),
                com.duowan.kiwi.videocontroller.R.layout.item_trick_play_speed, this);
    }
}
