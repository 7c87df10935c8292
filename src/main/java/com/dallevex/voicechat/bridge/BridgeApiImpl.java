/*
 * Live-room bridge that routes voice-chat UI actions to optional feature APIs fetched from
 * liveApiOption and to the IReactService extension manager. It maps game-mode clicks to the
 * multi-PK flow or the mini-program panel. It also records PK and gift-vote component ids as
 * components load, opens and removes extension entries, and reacts to multi-PK mute and background
 * events delivered to its @IASlot methods. Optional APIs are looked up on each call and skipped
 * when absent, so a missing feature is never invoked.
 */
package com.dallevex.voicechat.bridge;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.live.living.vote.api.IVoteLiving;
import com.duowan.live.music.callback.IMusicCallback;
import com.duowan.live.voicechat.bridge.BaseVoiceChatBridgeImpl;
import com.duowan.live.voicechat.bridge.LiveBridgeApi;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.utils.HYExtHelper;
import com.dallevex.live.interact.IInteract;
import com.dallevex.live.interact.IInteractCallback;
import com.dallevex.live.interact.InteractNetHelper;
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;
import com.dallevex.live.interact.game.api.bean.ComponentInfo;
import com.dallevex.live.liveroom.baselive.LiveApiOption;
import com.dallevex.live.multipk.IMultiPkListener;
import com.dallevex.live.multipk.api.AdjustMultiPKBarCallback;
import com.dallevex.live.multipk.api.IMultiPK;
import com.dallevex.live.multipk.api.MultiPKComponentOnClickCallback;
import com.dallevex.live.room.api.LiveApiOptionHelper;
import com.dallevex.live.share.api.IShareCallback;
import com.dallevex.live.ui.interact.InteractItem;
import com.dallevex.messageboard.api.ICameraLiveMsgBoard;
import com.dallevex.messageboard.api.base.IBaseMsgBoard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.MultiPkMuteModeEvent;
import app.core.MultiPkBackgroundEvent;
import app.core.ServiceCenter;
import app.core.StatReporter2;

public class BridgeApiImpl extends BaseVoiceChatBridgeImpl
        implements LiveBridgeApi, IShareCallback, IInteractCallback, IMusicCallback, IMultiPkListener {

    public BridgeApiImpl(@NonNull LiveApiOption liveApiOption, FragmentActivity fragmentActivity) {
        super(liveApiOption, fragmentActivity);
    }

    @Override
    public void setInteractState(int iCurrentGameMode) {
        // Only modes 3 and 10 act; every other value reaches default and does nothing.
        switch (iCurrentGameMode) {
            // 多人 PK
            case 3:
                if (LiveApiOptionHelper.isApiOptionAvailable(liveApiOption, IMultiPK.class)) {
                    // The callback never blocks the PK: canStartedMultiPK always returns true,
                    // while closeOtherGame and isShowTips do nothing.
                    liveApiOption.getApi(IMultiPK.class).componentPkClick(new MultiPKComponentOnClickCallback() {
                        @Override
                        public void closeOtherGame() {
                        }

                        @Override
                        public boolean canStartedMultiPK() {
                            return true;
                        }

                        @Override
                        public void isShowTips(boolean show) {

                        }
                    });
                }
                break;
            // 小程序
            case 10:
                // Without an activity reference the click is neither reported nor shown; with one,
                // the stat event is logged before the panel opens.
                if (activityRef != null) {
                    StatReporter2.event("Click/Live2/More/MiniProgram", "点击/直播间/更多/小程序");
                    HYExtHelper.showMiniProgramPanel(activityRef.get());
                }

                break;
            default:
                break;
        }
    }

    public List<InteractItem> getRunningExtList() {
        return HYExtHelper.getRunningExtList();
    }

    @Override
    public boolean isComponentEnabled(String url) {
        // Returns false when IReactService is not registered; otherwise the global extension
        // manager's isExtAlive decides for this url.
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if (service != null) {
            return service.getGlobalExtManager().isExtAlive(url);
        }
        return false;
    }

    public void openExtWithManager(String previewUrl, FragmentManager manager) {
        HYExtHelper.openExtPreview(previewUrl, manager);
    }

    @Override
    public void onComponentGet(ArrayList<BaseComponentInfo> components) {
        // Only ComponentInfo instances are examined; other BaseComponentInfo types are skipped.
        for (BaseComponentInfo componentInfo : components) {
            if (componentInfo instanceof ComponentInfo) {
                ComponentInfo component = (ComponentInfo) componentInfo;
                // If the PK flag matches but IMultiPK is absent, the whole condition is false and
                // the component is then tested against GIFT_VOTE.
                if (InteractNetHelper.specialFlagCompare(component.sExtContent, "PK") && liveApiOption.getApi(IMultiPK.class) != null) {
                    liveApiOption.getApi(IMultiPK.class).setPKComponentId(component.iComID);
                } else if (InteractNetHelper.specialFlagCompare(component.sExtContent, "GIFT_VOTE")) {
                    if (liveApiOption.getApi(IVoteLiving.class) != null) {
                        liveApiOption.getApi(IVoteLiving.class).setVoteComponentId(component.iComID);
                    }
                }
            }
        }

    }

    /**
     * Returns false unconditionally, as do isInteractEnabled and isVoteStarted below.
     */
    @Override
    public boolean isLiveStarted() {
        return false;
    }

    @Override
    public boolean isInteractEnabled() {
        return false;
    }

    @Override
    public boolean isVoteStarted() {
        return false;
    }

    @Override
    public void onHYExtRemove(ExtMain extMain) {
        // Returns before touching extMain when IInteract is unavailable.
        if (!LiveApiOptionHelper.isApiOptionAvailable(liveApiOption, IInteract.class)) {
            return;
        }

        if (extMain != null) {
            // The fast-entrance entry is identified by the hash code of the extension's uuid
            // string.
            liveApiOption.getApi(IInteract.class).removeFastEntrance(extMain.extUuid.hashCode());
        }
    }

    /**
     * 打开HY插件的入口
     */
    @Override
    public void openHYExt(String uri, FragmentManager fragmentManager, Map liveIdentity) {
        HYExtHelper.openExtByType(uri, fragmentManager, liveIdentity, null);
    }

    /**
     * 打开插件全局入口
     */
    @Override
    public void openGlobalHYExt(FragmentManager fragmentManager, String gameUrl, Map<String, String> liveIdentity, boolean playerName, boolean enableFull, boolean isTransState, boolean hidePk) {
        IReactService webLinkService = ServiceCenter.getInstance().getService(IReactService.class);
        if (webLinkService != null) {
            // Flags are forwarded unchanged; nothing opens when IReactService is absent.
            webLinkService.getGlobalExtManager().openGlobalExtTransparent(fragmentManager, gameUrl, liveIdentity, playerName, enableFull, isTransState, hidePk);
        }
    }

    @IASlot(executorID = 1)
    public void onSwitchMuteModeEventFromMultiPk(MultiPkMuteModeEvent event) {
        // Forwards the multi-PK mute flag to the inherited onPlayingChanged.
        onPlayingChanged(event.enabled);
    }

    @IASlot(executorID = 1)
    public void setLivingBackgroundForMultiPK(MultiPkBackgroundEvent event) {
        L.info("LiveBridgeApiImpl", "setLivingBackgroundForMultiPK: drawable = [" + event + "]");
        IMultiPK multiPkApi = liveApiOption.getApi(IMultiPK.class);
        // The message board is fetched through ICameraLiveMsgBoard and re-measured first, whether
        // or not multi-PK is present.
        IBaseMsgBoard msgBoardApi = liveApiOption.getApi(ICameraLiveMsgBoard.class);
        if (msgBoardApi != null) {
            msgBoardApi.reMeasureTopBarLayout();
        }
        if (multiPkApi != null) {
            // Whether the event carries a drawable is the only detail of the event passed on to
            // the PK bar layout.
            multiPkApi.adjustPKBarLayout(event.drawable != null, new AdjustMultiPKBarCallback() {
                @Override
                public void adjustStreamAnimatorLayout(boolean isLeftEnd, int leftMargin, int rightMargin) {

                }

                @Override
                public void adjustMsgBoard(boolean isHasVirtualPKView, int barHeight) {
                    // Fetched again when the callback runs rather than reusing the earlier
                    // reference; the float view's visibility follows isHasVirtualPKView.
                    IBaseMsgBoard msgBoardApi = liveApiOption.getApi(ICameraLiveMsgBoard.class);
                    if (msgBoardApi != null) {
                        msgBoardApi.setFloatViewVisibility(isHasVirtualPKView);
                    }
                }
            });
        }
    }
}
