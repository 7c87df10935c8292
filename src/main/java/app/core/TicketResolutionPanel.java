/*
 * Resolution picker panel for the video player that can also look up its video ticket by an
 * explicit video id. With mode 1 the ticket comes from IHYVideoDataModule for videoId; other modes
 * use the parent's lookup. The list adapter is built from the ticket's definitions, filtered
 * through ResolutionStrategy.getUIDefinitions, and from its current player URL. The panel hides
 * itself when playback completes.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyvideoview.simple.ResolutionStrategy;
import com.duowan.kiwi.ui.widget.LinearDividerDecoration;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.panel.ResolutionPanelAdapter;
import com.duowan.kiwi.videocontroller.panel.ResolutionPanelNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;

public class TicketResolutionPanel extends ResolutionPanelNode {
    public static final String TAG;

    static {
        TAG = "ok3";
    }

    /**
     * Mode is 0 by default and after the no-argument constructor, which also leaves videoId at 0
     * and keeps the parent's lookup.
     */
    public int mode = 0;
    public long videoId;

    public TicketResolutionPanel() {
    }

    public TicketResolutionPanel(int mode, long videoId) {
        this.mode = mode;
        this.videoId = videoId;
    }

    @Override
    public ResolutionPanelAdapter createAdapter() {
        // Reads mHYVideoTicket, so getVideoTicket must already have set the ticket.
        return new ResolutionPanelAdapter(ResolutionStrategy.getUIDefinitions(this.mHYVideoTicket.getVideoDefinitions()), this.mHYVideoTicket.getPlayerUrl(), 2131495573, this);
    }

    @Override
    public void getVideoTicket() {
        if (this.mode == 1) {
            this.mHYVideoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(this.videoId);
        } else {
            super.getVideoTicket();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131495579;
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int errorType) {
        // Only completion closes the panel; every other state, and errorType, are ignored.
        if (playerStatus == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "notifyPlayStateChange completed");
            }
            hide();
        }
    }

    @Override
    public void setUpRecyclerView(View view) {
        this.mRecyclerView = (RecyclerView) view.findViewById(2131304223);
        // Orientation 1 is vertical and false means the list is not reversed; the divider's color
        // and size come from app resources.
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.mRecyclerView.addItemDecoration(new LinearDividerDecoration(BaseApp.gContext.getResources().getColor(2131100914),
                BaseApp.gContext.getResources().getDimensionPixelSize(2131165436)));
    }
}
