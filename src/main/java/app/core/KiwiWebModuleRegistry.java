package app.core;

import com.duowan.hybrid.webview.HYWebNestedScroll;
import com.duowan.kiwi.badge.hybrid.webview.HYWebTeamMedal;
import com.duowan.kiwi.base.auth.hybrid.webview.hyweb.HYWebAuth;
import com.duowan.kiwi.base.login.hybrid.webview.HYWebLogin;
import com.duowan.kiwi.base.share.biz.hybrid.webview.HYWebShare;
import com.duowan.kiwi.basesubscribe.hybrid.webview.HYWebSubscribe;
import com.duowan.kiwi.dialog.modules.HYWebPanel;
import com.duowan.kiwi.download.hybrid.webview.HYWebDownload;
import com.duowan.kiwi.feedback.hybrid.webview.HYWebFeedBack;
import com.duowan.kiwi.freeflow.hybrid.webview.HYWebFreeFlow;
import com.duowan.kiwi.hybrid.activity.webview.back.HYWebSettingBack;
import com.duowan.kiwi.hybrid.activity.webview.eventcenter.HYWebNativeEventCenter;
import com.duowan.kiwi.hybrid.activity.webview.modules.HYWebShortcut;
import com.duowan.kiwi.hybrid.common.biz.webview.modules.HYWebAudioRecord;
import com.duowan.kiwi.hybrid.common.biz.webview.modules.HYWebCache;
import com.duowan.kiwi.hybrid.common.biz.webview.modules.HYWebCalendar;
import com.duowan.kiwi.hybrid.common.biz.webview.modules.HYWebDevice;
import com.duowan.kiwi.hybrid.common.biz.webview.modules.HYWebGift;
import com.duowan.kiwi.hybrid.common.biz.webview.modules.HYWebJsSettings;
import com.duowan.kiwi.hybrid.common.biz.webview.modules.HYWebMiniGame;
import com.duowan.kiwi.hybrid.common.biz.webview.modules.HYWebReport;
import com.duowan.kiwi.hybrid.common.biz.webview.modules.HYWebSuperFans;
import com.duowan.kiwi.hybrid.common.biz.webview.modules.HYWebThirdCall;
import com.duowan.kiwi.hybrid.common.biz.webview.modules.HYWebTipOff;
import com.duowan.kiwi.hybrid.common.biz.webview.modules.HYWebToast;
import com.duowan.kiwi.hybrid.common.biz.webview.modules.HYWebTreasureBox;
import com.duowan.kiwi.hyplayer.hybrid.webview.HYWebPlayer;
import com.duowan.kiwi.interaction.hybrid.webview.HYWebInteraction;
import com.duowan.kiwi.livecommonbiz.hybrid.webview.HYWebLive;
import com.duowan.kiwi.livecommonbiz.hybrid.webview.HYWebUserInfo;
import com.duowan.kiwi.liveinfo.hybrid.webview.HYWebYouth;
import com.duowan.kiwi.userinfo.base.hybrid.webview.HYWebUdb;
import com.duowan.kiwi.webview.callhandler.HYWebUI;
import com.duowan.kiwi.webview.callhandler.HYWebWup;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The JS modules of the app's own web pages (KiwiOakWebActivity), as WebModuleRegistry holds the live
 * SDK's; each call creates new module instances.
 */
public class KiwiWebModuleRegistry implements IWebModuleRegistry {

    @Override
    public List<BaseJsModule> getModules() {
        return new ArrayList<>(
                Arrays.asList(
                        new HYWebUI(),
                        new HYWebWup(),
                        new HYWebLogin(),
                        new HYWebUdb(),
                        new HYWebUserInfo(),
                        new HYWebShare(),
                        new HYWebToast(),
                        new HYWebDevice(),
                        new HYWebCache(),
                        new HYWebReport(),
                        new HYWebJsSettings(),
                        new HYWebAudioRecord(),
                        new HYWebCalendar(),
                        new HYWebThirdCall(),
                        new HYWebTipOff(),
                        new HYWebMiniGame(),
                        new HYWebGift(),
                        new HYWebSuperFans(),
                        new HYWebTreasureBox(),
                        new HYWebLive(),
                        new HYWebInteraction(),
                        new HYWebPlayer(),
                        new HYWebYouth(),
                        new HYWebTeamMedal(),
                        new HYWebPanel(),
                        new HYWebSubscribe(),
                        new HYWebAuth(),
                        new HYWebFreeFlow(),
                        new HYWebFeedBack(),
                        new HYWebDownload(),
                        new HYWebShortcut(),
                        new HYWebSettingBack(),
                        new HYWebNativeEventCenter(),
                        new HYWebNestedScroll()
                )
        );
    }
}
