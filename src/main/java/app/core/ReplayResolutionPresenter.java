/*
 * Manages a replay resolution panel whose layout and view id are chosen from the panel type
 * string. showPanel inflates and wires the panel on first use, then shows it and reports an "Open"
 * click. dismissPanel, which the panel's pick and close actions also call, hides it and reports
 * "Close". Picking a definition updates the stored resolution key, posts a bitrate-change event
 * with the new play URL, shows a toast and closes the panel. onDestroy dismisses the panel and
 * detaches it from its parent.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.KiwiBVideoDefinition;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.hyvideoview.simple.ResolutionStrategy;
import com.duowan.kiwi.live.panel.replay.AbsReplayResolutionPanel;
import com.duowan.kiwi.live.panel.replay.ReplayResolutionAdapter;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReplayResolutionPresenter {
    public final String panelType;

    /**
     * Chooses which of two labels reportClick adds as the third ref element for clicks other than
     * Open.
     */
    public boolean clearMode;

    /**
     * Stays null until attachPanel succeeds; showPanel's show call and updateVideoResolutionInfo
     * use it without a null check.
     */
    public AbsReplayResolutionPanel panel;


    public ReplayResolutionPresenter(String type) {
        panelType = type;
        init();
    }

    public final void init() {
    }

    public final void attachPanel(Context context, View parent) {
        // The panel can only be inflated into a ViewGroup; any other parent leaves panel null.
        if (parent instanceof ViewGroup) {
            ViewGroup panelParent = (ViewGroup) parent;
            // The layout is attached to the parent, then the panel is looked up inside the
            // inflated view by the type's view id.
            View panelView = ViewInflater.inflate(context, getLayoutId(), panelParent, true);
            panel = panelView.findViewById(getViewId());
            panel.setActionListener(new ReplayResolutionAdapter.OnActionListener() {
                @Override
                public void onClick(boolean isBigVideoDef, int presenterUid, @NotNull KiwiBVideoDefinition kDefinition) {
                    if (kDefinition == null) {
                        KLog.info("VideoResolutionPresenter", "can not switch resolution coz kdefinition == null.");
                        return;
                    }
                    VideoDefinition definition = kDefinition.tVideoDefinition;
                    // The resolution key is updated from the definition and from whether its type
                    // is the auto type, before the event is sent.
                    ResolutionStrategy.updateResolutionKey(kDefinition.tVideoDefinition, ResolutionStrategy.isAutoDefinitionType(kDefinition.iType));
                    if (definition == null) {
                        KLog.info("VideoResolutionPresenter", "can not switch resolution coz definition == null.");
                        return;
                    }
                    // The event carries the definition's play URL, bitrate and name.
                    ArkUtils.send(new LiveChannelEvent.OnRecordBitrateChange(new VodDefinitionInfo(definition).getPlayUrl(), definition.iBitRate, definition.sDefName));
                    ToastUtil.showToast("已切换清晰度");
                    dismissPanel();
                }
                @Override
                public void onTouchClose() {
                    KLog.info("VideoResolutionPresenter", "onTouchClose.");
                    dismissPanel();
                }
            });
        } else {
            ArkUtils.crashIfDebug("LintAutoFix", new UnsupportedOperationException("cannot add view to View"));
        }
    }

    public boolean dismissPanel() {
        // A panel that is null or not VISIBLE returns false and sends no report.
        if (!isPanelShowing()) {
            return false;
        }
        reportVisibility(false);
        if (panel != null) {
            panel.dismiss();
        }
        return true;
    }

    public final int getViewId() {
        // Only the game portrait and landscape types map to ids; any other type yields 0.
        if (panelType.equals("resolution_panel_game_portrait")) {
            return R.id.portrait_game_resolution_panel_content;
        } else if (panelType.equals("resolution_panel_game_landscape")) {
            return R.id.landscape_game_resolution_panel_content;
        }
        return 0;
    }

    public final int getLayoutId() {
        if (panelType.equals("resolution_panel_game_portrait")) {
            return R.layout.replay_portrait_game_resolution_panel;
        } else if (panelType.equals("resolution_panel_game_landscape")) {
            return R.layout.replay_landscape_game_resolution_panel;
        }
        return 0;
    }

    public boolean isPanelShowing() {
        return panel != null && panel.getVisibility() == View.VISIBLE;
    }

    public void onDestroy() {
        KLog.info("VideoResolutionPresenter", "onDestroy");
        dismissPanel();
        if (panel != null) {
            ViewInflater.removeFromParent(panel);
        }
    }

    public final void reportClick(String refId) {
        RefInfo info = RefManagerEx.getInstance().getUnBindViewRef(
                OrientationUtil.isLandscape() ? "横屏模块" : "",
                "清晰度按钮",
                clearMode ? "画质" : "线路");
        // Open clicks replace the three-part ref with a two-part one that omits the clearMode
        // label.
        if ("Open".equals(refId)) {
            info = RefManagerEx.getInstance().getUnBindViewRef(
                    OrientationUtil.isLandscape() ? "横屏模块" : "",
                    "清晰度按钮");
        }
        // The event carries refId as label and the current presenter uid as ayyuid.
        ServiceCenter2.getService(IReportModule.class).eventDelegate("Click/HorizontalLive/VideoStream")
                .put("label", refId)
                .put("ayyuid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()))
                .sendWithRef(info);
    }

    public void showPanel(Context context, View parent) {
        // Inflation happens once, and later calls reuse the same panel.
        if (panel == null) {
            attachPanel(context, parent);
        }
        panel.show();
        reportVisibility(true);
    }

    public final void reportVisibility(boolean isShow) {
        if (isShow) {
            reportClick("Open");
        } else {
            reportClick("Close");
        }
    }

    public void updateVideoResolutionInfo(int kiwiUid, List<VideoDefinition> defs) {
        // Requires the panel to be attached first, since panel is used without a null check.
        panel.updateVideoResolutionInfo(kiwiUid, defs);
    }
}
