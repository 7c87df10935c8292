/*
 * Fills the caller's action map with twenty-four handlers, each a new instance under its own
 * distinct live_ key, so a second init call swaps every entry for fresh objects. The key alone
 * selects the handler, and several keys read nothing like their handler's class. Trace a key by
 * its string here rather than by class name.
 */
package com.draviria.krouter;

import com.dallevex.settingboard.hyaction.LiveIndividualChatAction;
import com.dallevex.settingboard.hyaction.MoreCameraParamAction;
import com.dallevex.settingboard.hyaction.MoreCameraSwitchAction;
import com.dallevex.settingboard.hyaction.MoreClarityAction;
import com.dallevex.settingboard.hyaction.MoreClearBeckoningAction;
import com.dallevex.settingboard.hyaction.MoreFlashAction;
import com.dallevex.settingboard.hyaction.MoreFloatWinAction;
import com.dallevex.settingboard.hyaction.MoreGiftSplitScreenAction;
import com.dallevex.settingboard.hyaction.MoreLiveSpecialEffectAction;
import com.dallevex.settingboard.hyaction.MoreMessageAction;
import com.dallevex.settingboard.hyaction.MoreMicCallAction;
import com.dallevex.settingboard.hyaction.MoreMicOperationAction;
import com.dallevex.settingboard.hyaction.MoreMirrorAction;
import com.dallevex.settingboard.hyaction.MoreMultiDeviceAction;
import com.dallevex.settingboard.hyaction.MorePerformanceDetectAction;
import com.dallevex.settingboard.hyaction.MorePkAddTimeAction;
import com.dallevex.settingboard.hyaction.MorePkStartEndAction;
import com.dallevex.settingboard.hyaction.MorePlayAccompanyAction;
import com.dallevex.settingboard.hyaction.MorePublicScreenAction;
import com.dallevex.settingboard.hyaction.MoreReadBarrageAction;
import com.dallevex.settingboard.hyaction.MoreRoomIntroduceAction;
import com.dallevex.settingboard.hyaction.MoreSendBannerAction;
import com.dallevex.settingboard.hyaction.MoreShareAction;
import com.dallevex.settingboard.hyaction.MoreSingleCameraAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Sub$$settingboardHyActionRouterInitializer implements HyActionRouterInitializer {
    
    /**
     * Puts run top to bottom into the map the caller owns. A key already present, whether from an
     * earlier init or from another initializer, has its handler replaced, and a null map fails on
     * the first put.
     */
    @Override
    public void init(Map<String, ActionHandler> map) {
        // live_liveemptyheartbeat maps to MoreClearBeckoningAction and live_livetorch to
        // MoreFlashAction, two of the pairs where key and class name diverge.
        map.put("live_liveemptyheartbeat", new MoreClearBeckoningAction());
        map.put("live_livetorch", new MoreFlashAction());
        map.put("live_liveindividualchat", new LiveIndividualChatAction());
        // live_liveedittitle, live_livealert, live_livebanner and live_livefeedback
        // (MoreChangeTitleAction, MoreBeginLiveNoticeAction, MoreLiveBannerAction,
        // MoreFeedbackAction) return here when the streamer's dialogs and reporters they call join the build.
        map.put("live_liveprivatemessage", new MoreMessageAction());
        map.put("live_liveroomintroduce", new MoreRoomIntroduceAction());
        map.put("live_livefloatwin", new MoreFloatWinAction());
        map.put("live_liveplayaccompany", new MorePlayAccompanyAction());
        map.put("live_livemiccall", new MoreMicCallAction());
        map.put("live_livemirror", new MoreMirrorAction());
        // The two friendmultipk keys are separate entries with separate handlers, one for added
        // time and one for start and end, so each needs its own lookup.
        map.put("live_livefriendmultipkaddtimes", new MorePkAddTimeAction());
        map.put("live_livefriendmultipkstartend", new MorePkStartEndAction());
        map.put("live_livespeciallib", new MoreLiveSpecialEffectAction());
        // live_livebannersettings goes to MorePublicScreenAction while live_livesendbanner goes to
        // MoreSendBannerAction, so the two banner-named keys reach different handlers.
        map.put("live_livebannersettings", new MorePublicScreenAction());
        map.put("live_livesendbanner", new MoreSendBannerAction());
        map.put("live_livereadbarrage", new MoreReadBarrageAction());
        map.put("live_liveshare", new MoreShareAction());
        map.put("live_livegiftsplitscreen", new MoreGiftSplitScreenAction());
        // live_livemorephone reaches MoreMultiDeviceAction and live_liveperformtest reaches
        // MorePerformanceDetectAction, again keys that do not echo their class names.
        map.put("live_livemorephone", new MoreMultiDeviceAction());
        map.put("live_liveperformtest", new MorePerformanceDetectAction());
        map.put("live_livefriendmicphone", new MoreMicOperationAction());
        // The last four keys reach camera handlers, yet only switchcamera and singlecamera say
        // camera in the key; live_livequality and live_liveadaction do not.
        map.put("live_liveswitchcamera", new MoreCameraSwitchAction());
        map.put("live_livequality", new MoreClarityAction());
        map.put("live_liveadaction", new MoreCameraParamAction());
        map.put("live_livesinglecamera", new MoreSingleCameraAction());
    }
}
