/*
 * Owns the player's pop-up panels as child media nodes of this composite. Each panel is created on
 * first request, given the current dialog-show listener and added to the children. A show call
 * hides every child before showing the requested panel, so showing one panel hides the rest, while
 * a hide call hides only that panel. Switching to landscape hides every child. The two report
 * panels also need a video player and a ticket with video info, and they show with the video id
 * and current playback position.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.node.IMediaNode;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videocontroller.dialog.DialogLeafNode;
import com.duowan.kiwi.videocontroller.dialog.SettingBottomDialog;
import com.duowan.kiwi.videocontroller.panel.ResolutionPanelNode;
import com.duowan.kiwi.videocontroller.panel.SettingPanelNode;
import com.duowan.kiwi.videocontroller.panel.TrickSpeedPanelNode;
import com.duowan.kiwi.videocontroller.report.ReportPanelNode;

public class VideoPanelManager extends CompositeNode {

    /**
     * Log tag for the error messages in the report-panel methods.
     */
    public static final String TAG = "fk3";

    /**
     * Each panel field stays null until its first show or hide call, which creates the panel; the
     * same object is reused on later calls.
     */
    public ResolutionPanelNode resolutionPanel;

    public TrickSpeedPanelNode trickSpeedPanel;

    public SettingPanelNode settingPanel;

    public BarrageSettingDialog barrageSettingPanel;

    public ReportPanelNode reportPanel;
    public ReportPanelItemNode bottomReportPanel;

    public TicketResolutionPanel verticalResolutionPanel;
    public TrickSpeedNode verticalSpeedPanel;
    public VerticalBarrageSettingPanelNode verticalBarrageSettingPanel;
    public SettingBottomDialog verticalSettingDialog;

    /**
     * Handed to every panel at the moment it is created.
     */
    public DialogLeafNode.OnDialogShowListener dialogShowListener;

    public void hideAllPanels() {
        // iNodes holds every added child, including hidden panels, and each one gets hide called.
        for (IMediaNode mediaNode : iNodes) {
            mediaNode.hide();
        }
    }

    @Override
    public void onOrientationChanged(boolean isPortrait) {
        // Only the switch to landscape hides panels; returning to portrait leaves them as they
        // are.
        if (!isPortrait) {
            hideAllPanels();
        }
    }

    public IHYVideoTicket getVideoTicket() {
        // Fetched anew on each call from the video data service for this node's context, and may
        // be null.
        return ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }

    public ReportInfoData buildReportInfo(String reportType) {
        IHYVideoTicket ticket = getVideoTicket();
        // With no ticket, null video info is passed to ReportInfoData.buildFromVideoItem along
        // with an empty string.
        return ReportInfoData.buildFromVideoItem(ticket == null ? null : ticket.getHyVideoInfo(), "");
    }

    public SettingBottomDialog createVerticalSettingDialog(){
        return new SettingBottomDialog();
    }

    public SettingPanelNode createSettingPanel() {
        return new SettingPanelNode();
    }

    public void showBottomReportPanel(boolean show) {
        // Without a player there is no playback position to pass, so the call only logs and
        // returns, even when asked to hide.
        if (mIVideoPlayer == null) {
            KLog.error(TAG, "showBottomReportPanel videoPlayer is null");
            return;
        }
        IHYVideoTicket ticket = getVideoTicket();
        // A ticket without video info counts as missing, because the video id is read from it
        // below.
        if (ticket == null || ticket.getHyVideoInfo() == null) {
            KLog.error(TAG, "showBottomReportPanel VideoTicket is null ");
            return;
        }
        // Report info is built from the current ticket only when the panel is first created; later
        // calls reuse it unchanged.
        if (bottomReportPanel == null) {
            bottomReportPanel = new ReportPanelItemNode();
            bottomReportPanel.setReportInfoData(buildReportInfo("举报按钮"));
            bottomReportPanel.setOnDialogShowListener(this.dialogShowListener);
            addMediaNode(bottomReportPanel);
        }
        if (show) {
            // Every child is hidden first, including this panel, and then this panel is shown, so
            // it ends up the only one these methods have left visible.
            hideAllPanels();
            // Passes the video id and playback position read at the moment of this call.
            bottomReportPanel.show(ticket.getHyVideoInfo().vid, mIVideoPlayer.getCurrentPosition());
        } else {
            bottomReportPanel.hide();
        }
    }

    public void setOnDialogShowListener(DialogLeafNode.OnDialogShowListener listener) {
        // Affects only panels created after this call; existing panels keep the listener they were
        // given.
        this.dialogShowListener = listener;
    }

    public void showBarrageSettingPanel(boolean show) {
        if (barrageSettingPanel == null) {
            barrageSettingPanel = new BarrageSettingDialog();
            barrageSettingPanel.setOnDialogShowListener(this.dialogShowListener);
            addMediaNode(barrageSettingPanel);
        }
        if (show) {
            hideAllPanels();
            barrageSettingPanel.show();
        } else {
            barrageSettingPanel.hide();
        }
    }

    public void showResolutionPanel(boolean show) {
        if (resolutionPanel == null) {
            resolutionPanel = new ResolutionPanelNode();
            resolutionPanel.setOnDialogShowListener(this.dialogShowListener);
            addMediaNode(resolutionPanel);
        }
        if (show) {
            hideAllPanels();
            resolutionPanel.show();
        } else {
            resolutionPanel.hide();
        }
    }

    public void showSettingPanel(boolean show) {
        if (settingPanel == null) {
            // Built through createSettingPanel, as the vertical dialog is through
            // createVerticalSettingDialog, so a subclass overriding the factory changes the panel
            // used here.
            settingPanel = createSettingPanel();
            settingPanel.setOnDialogShowListener(this.dialogShowListener);
            addMediaNode(settingPanel);
        }
        if (show) {
            hideAllPanels();
            settingPanel.show();
        } else {
            settingPanel.hide();
        }
    }

    public void showTrickSpeedPanel(boolean show) {
        if (trickSpeedPanel == null) {
            trickSpeedPanel = new TrickSpeedPanelNode();
            trickSpeedPanel.setOnDialogShowListener(this.dialogShowListener);
            addMediaNode(trickSpeedPanel);
        }
        if (show) {
            hideAllPanels();
            trickSpeedPanel.show();
        } else {
            trickSpeedPanel.hide();
        }
    }

    /**
     * 竖屏弹幕设置面板
     */
    public void showVerticalBarrageSettingPanel(boolean show) {
        if (verticalBarrageSettingPanel == null) {
            verticalBarrageSettingPanel = new VerticalBarrageSettingPanelNode();
            verticalBarrageSettingPanel.setOnDialogShowListener(this.dialogShowListener);
            addMediaNode(verticalBarrageSettingPanel);
        }
        if (show) {
            hideAllPanels();
            verticalBarrageSettingPanel.show();
        } else {
            verticalBarrageSettingPanel.hide();
        }
    }

    /**
     * 竖屏清晰度设置面板
     */
    public void showVerticalResolutionPanel(boolean show) {
        if (verticalResolutionPanel == null) {
            verticalResolutionPanel = new TicketResolutionPanel();
            verticalResolutionPanel.setOnDialogShowListener(this.dialogShowListener);
            addMediaNode(verticalResolutionPanel);
        }
        if (show) {
            hideAllPanels();
            verticalResolutionPanel.show();
        } else {
            verticalResolutionPanel.hide();
        }
    }

    /**
     * 竖屏设置菜单面板
     * @param delayHide 是否需要延时隐藏
     */
    public void showVerticalSettingPanel(boolean show, boolean delayHide) {
        if (verticalSettingDialog == null) {
            verticalSettingDialog = createVerticalSettingDialog();
            verticalSettingDialog.setOnDialogShowListener(this.dialogShowListener);
            addMediaNode(verticalSettingDialog);
        }
        // Applied on every call, hide included, so the latest delayHide value takes effect even on
        // an existing dialog.
        verticalSettingDialog.setTimeOutEnabled(delayHide);
        if (show) {
            hideAllPanels();
            verticalSettingDialog.show();
        } else {
            verticalSettingDialog.hide();
        }
    }

    /**
     * 竖屏倍速设置面板
     */
    public void showVerticalSpeedPanel(boolean show, int eventId, long barId) {
        if (verticalSpeedPanel == null) {
            // eventId and barId reach the panel only here; once the panel exists, later calls
            // ignore them.
            verticalSpeedPanel = new TrickSpeedNode(eventId, barId);
            verticalSpeedPanel.setOnDialogShowListener(this.dialogShowListener);
            addMediaNode(verticalSpeedPanel);
        }
        if (show) {
            hideAllPanels();
            verticalSpeedPanel.show();
        } else {
            verticalSpeedPanel.hide();
        }
    }

    public void showReportPanel(boolean show) {
        // Same guards as showBottomReportPanel. This report panel is a separate node with its own
        // report info, captured when it is created.
        if (mIVideoPlayer == null) {
            KLog.error(TAG, "showReportPanel videoPlayer is null");
            return;
        }
        IHYVideoTicket ticket = getVideoTicket();
        if (ticket == null || ticket.getHyVideoInfo() == null) {
            KLog.error(TAG, "showReportPanel VideoTicket is null ");
            return;
        }
        if (reportPanel == null) {
            reportPanel = new ReportPanelNode();
            reportPanel.setReportInfoData(buildReportInfo("举报按钮"));
            reportPanel.setOnDialogShowListener(this.dialogShowListener);
            addMediaNode(reportPanel);
        }
        if (show) {
            hideAllPanels();
            reportPanel.show(ticket.getHyVideoInfo().vid, mIVideoPlayer.getCurrentPosition());
        } else {
            reportPanel.hide();
        }
    }

    /**
     * Shares the resolutionPanel field with the one-argument overload. Whichever overload runs
     * first decides which constructor built the panel, and eventId and activityId are ignored
     * afterwards.
     */
    public void showResolutionPanel(boolean show, int eventId, long activityId) {
        if (resolutionPanel == null) {
            resolutionPanel = new ResolutionPanelNode(eventId, activityId);
            resolutionPanel.setOnDialogShowListener(this.dialogShowListener);
            addMediaNode(resolutionPanel);
        }
        if (show) {
            hideAllPanels();
            resolutionPanel.show();
        } else {
            resolutionPanel.hide();
        }
    }

    public void showTrickSpeedPanel(boolean show, int eventId, long activityId) {
        // Same sharing as the resolution overload: trickSpeedPanel is built only once, by
        // whichever overload is called first.
        if (trickSpeedPanel == null) {
            trickSpeedPanel = new TrickSpeedPanelNode(eventId, activityId);
            trickSpeedPanel.setOnDialogShowListener(this.dialogShowListener);
            addMediaNode(trickSpeedPanel);
        }
        if (show) {
            hideAllPanels();
            trickSpeedPanel.show();
        } else {
            trickSpeedPanel.hide();
        }
    }

    /**
     * 竖屏清晰度设置面板
     */
    public void showVerticalResolutionPanel(boolean show, int eventId, long activityId) {
        if (verticalResolutionPanel == null) {
            // verticalResolutionPanel is likewise shared with the one-argument overload, so these
            // ids matter only if this call creates the panel.
            verticalResolutionPanel = new TicketResolutionPanel(eventId, activityId);
            verticalResolutionPanel.setOnDialogShowListener(this.dialogShowListener);
            addMediaNode(verticalResolutionPanel);
        }
        if (show) {
            hideAllPanels();
            verticalResolutionPanel.show();
        } else {
            verticalResolutionPanel.hide();
        }
    }

}
