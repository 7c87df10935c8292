/*
 * Acts as the springboard helper service by forwarding calls to other modules, looked up through
 * ServiceCenter2, so the class keeps almost no state of its own. Navigation methods for history
 * items, shortcuts, channel switches, IM chats and H5 pages end in ISpringBoard, RouterHelper or a
 * direct activity start. Reporting methods fill in ref values or fixed defaults before calling the
 * report helpers. The only instance state is mVideoSourceRateManager, which
 * preStartDetailVideoProcess fills from the definition list before it chooses between a source
 * update and a content fetch. Several methods return null or false, or do nothing.
 */
package com.dallevex.pitaya;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.AppChannelPromotionFirstOpenRsp;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.GetGoldBeanSwitchStateRsp;
import com.duowan.HUYA.OrderSource;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.table.MsgSessionDao;
import com.duowan.kiwi.listactivity.api.IListActivityModule;
import com.duowan.kiwi.loginui.impl.fragment.LoginDialogFragment;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.push.IPushModule;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.impl.pages.H5JumpNativeActivity;
import com.duowan.kiwi.tvscreen.api.ITVScreenComponent;
import com.duowan.kiwi.usercard.api.IUserCardComponent;
import com.duowan.kiwi.usercard.api.config.UserCardConfig;
import com.duowan.kiwi.userinfo.base.api.userinfo.IHistoryUtilModule;
import com.duowan.kiwi.videopage.api.IDetailVideoModule;
import com.duowan.kiwi.videoplayer.monitor.VodJumpStepMonitor;
import com.duowan.kiwi.videoview.video.helper.VideoSourceRateManager;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.dallevex.pitaya.home.PitayaHomePage;
import com.dallevex.mtp.utils.FP;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.core.AppRunningChecker;
import app.core.StatisticsPauseState;
import app.core.RefTracer;
import app.core.PlayerTsInfo;
import app.core.ChannelSwitcher;
import app.core.FloatPlayerHelper;
import app.core.RefInfoHelper;
import app.core.LiveHistoryUriBuilder;
import app.core.ClickReport;
import app.core.ReportHelper4;
import app.core.ReturnLivingRoomEvent;
import app.core.ServiceCenter2;
import app.core.ForceMuteLivingEvent;
import app.core.ForcePauseVideoLivingEvent;
import app.core.FixBugHelper;
import app.core.VodDefinitionInfo;

@Service
public class SpringBoardHelper extends AbsXService implements ISPringBoardHelper {

    /**
     * Base page address handed to the badge module, which builds the final fans badge URL from it
     * in fansBadgeInfo.
     */
    public static final String FANS_BADGE_URL = "https://layer.example/live/fansPrivaligeH5Node/index";

    public static final String TAG = "SpringBoardHelper";

    /**
     * Starts with a query mark, so toRedeemCodePage parses it into a relative Uri with no scheme
     * or host before handing it to IDynamicResInterceptor.
     */
    public static final String URL_REDEEM_CODE = "?hyaction=newrn&rnmodule=kiwi-RedeemCode&rnentry=RedeemCode&rntitle=%E5%85%91%E6%8D%A2%E7%A0%81";

    /**
     * Shared across calls; preStartDetailVideoProcess reads its rate map and target definition
     * right after updating it with the new list.
     */
    public VideoSourceRateManager mVideoSourceRateManager = new VideoSourceRateManager();


    @Override
    public void onSubscribed(Activity activity, String source) {
        ServiceCenter2.getService(IPushModule.class).getPushApplyOpportunity().onSubscribed(activity, source);
    }

    @Override
    public void closeTVScreen() {
        ServiceCenter2.getService(ITVScreenComponent.class).getModule().closeTVPlayingAndStartMedia();
    }

    @Override
    public void fixBugRegister() {
        FixBugHelper.register();
    }

    @Override
    public void fixBugUnRegister() {
        FixBugHelper.unregister();
    }

    @Override
    public void forceMuteLiving() {
        ArkUtils.send(new ForceMuteLivingEvent());
    }

    @Override
    public void forcePauseVideoLiving() {
        ArkUtils.send(new ForcePauseVideoLivingEvent());
    }

    @Override
    public void sortList(Context context, String title, String key, boolean isLoop, boolean isImage) {
        RouterHelper.sortList(context, title, key, isLoop, isImage);
    }

    /**
     * Dispatches on runtime type: a live history record becomes a Uri through
     * LiveHistoryUriBuilder, while a GameLiveInfo is converted by ISpringBoard with the "history"
     * tag and is also reported; any other object, including null, is ignored.
     */
    @Override
    public void historyStartToOthers(Object historyItem, Activity activity) {
        if (historyItem instanceof Model.LiveHistory) {
            Model.LiveHistory live = (Model.LiveHistory) historyItem;
            ServiceCenter2.getService(ISpringBoard.class).iStart(activity, LiveHistoryUriBuilder.buildUri(live));
        } else if (historyItem instanceof GameLiveInfo) {
            GameLiveInfo live = (GameLiveInfo) historyItem;
            ServiceCenter2.getService(ISpringBoard.class).iStart(activity, ServiceCenter2.getService(ISpringBoard.class).parseGameLiveInfo(live, "history"));
            // Source type 10 gets an extra event before the generic history-list click, so such an
            // item produces two report events.
            if (live.iSourceType == 10) {
                ServiceCenter2.getService(IReportModule.class).event("Click/MyHistory/Makefriends");
            }
            ServiceCenter2.getService(IReportModule.class).event("Click/My/History/List");
        }
    }

    /**
     * Builds a minimal GameLiveInfo for a launcher shortcut: cid and subId become the channel and
     * sub-channel ids, pid is stored in lUid, and the game id is set to -1. The room is then opened
     * through ISpringBoard with the "shortcut" tag.
     */
    public static void channelPageFromShortcut(Activity activity, long pid, long cid, long subId, String gameName) {
        GameLiveInfo live = new GameLiveInfo();
        live.iSourceType = 0;
        live.lChannelId = cid;
        live.lSubchannel = subId;
        live.iGameId = -1;
        live.sNick = gameName;
        live.lUid = pid;
        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, ServiceCenter2.getService(ISpringBoard.class).parseGameLiveInfo(live, "shortcut"));
    }

    @Override
    public void changeChannel(Context context, GameLiveInfo info) {
        ChannelSwitcher.changeChannel(context, info);
    }

    /**
     * Builds a GameLiveInfo from the raw ids first, so both overloads end in the same
     * ChannelSwitcher.changeChannel path.
     */
    @Override
    public void changeChannel(Context context, long aChannelId, long aSubChannelId, long aPresenterUid, int iSourceType) {
        GameLiveInfo data = ChannelSwitcher.createLiveInfo(aChannelId, aSubChannelId, aPresenterUid, iSourceType);
        ChannelSwitcher.changeChannel(context, data);
    }

    @Override
    public void changeChannelRightHere(long aChannelId, long aSubChannelId, long aPresenterUid) {
        ChannelSwitcher.changeChannelRightHere(aChannelId, aSubChannelId, aPresenterUid);
    }

    /**
     * With the floating player shown, the room is left only by stopping that player, and only when
     * isSaveUserState is true; with false the call has no effect. Without the floating player a
     * ReturnLivingRoomEvent is posted on the ArkUtils bus instead.
     */
    @Override
    public void forceLeaveChannel(boolean isSaveUserState) {
        if (FloatPlayerHelper.player.isShown()) {
            if (isSaveUserState) {
                FloatPlayerHelper.player.stop(true);
            }
        } else {
            ArkUtils.send(new ReturnLivingRoomEvent());
        }
    }

    @Override
    public void forceLeaveChannel() {
        // Defaults to saving user state, so a shown floating player is stopped with stop(true).
        forceLeaveChannel(true);
    }

    /**
     * 跳转登录页
     *
     * @param context Context
     */
    @Override
    public void goLogin(Activity context) {
        // Callers that are not a FragmentActivity get no dialog, because the login fragment needs
        // a support FragmentManager.
        if (context instanceof FragmentActivity) {
            LoginDialogFragment.getInstance(((FragmentActivity) context).getSupportFragmentManager()).show((FragmentActivity) context, 2131824876, null);
        }
    }

    @Override
    public void reportLiveCardWithRef(String aModuleid, String aModuleName, String aStrategy, String actString) {
        // Page id and c-ref come from the current RefTracer state, not from the arguments, so the
        // report reflects the ref held at the moment of the call.
        String omPathAsPageid = RefTracer.getInstance().getRef();
        String strategyPathAsCRef = RefTracer.getInstance().getCRef();
        ReportHelper4.getInstance().reportLiveCardWithRef(aModuleid, aModuleName, omPathAsPageid, strategyPathAsCRef);
    }

    @Override
    public void preStartDetailVideoProcess(long pid, long vid, List<VideoDefinition> definitionList, boolean aIsWifi, String aRefKey, String aCRefKey, int errorType, long bulletTime, long recordPosition) {
        StatisticsPauseState.startReport();
        if (ServiceCenter2.getService(IDetailVideoModule.class).getVideoInfo() != null) {
            long tempVid = ServiceCenter2.getService(IDetailVideoModule.class).getVideoInfo().vid;
        }
        // The jump monitor is started before any source decision, so it is already running when
        // updateSourceAsync is called below.
        VodJumpStepMonitor.getInstance().startMonitor(pid, vid, aIsWifi, aRefKey, aCRefKey, errorType, bulletTime, recordPosition);
        // Three outcomes: an empty definition list, or one that leaves the rate map empty, falls
        // straight back to getMomentContent; otherwise the target definition goes to
        // updateSourceAsync, and getMomentContent runs only if that update reports failure.
        if (!FP.empty(definitionList)) {
            mVideoSourceRateManager.updateVideoDefinition(definitionList);
            if (!FP.empty(mVideoSourceRateManager.getRateUriMap())) {
                final VodDefinitionInfo definitionInfo = new VodDefinitionInfo(mVideoSourceRateManager.getTargetDefinition());
                Model.PlayTimeRecord record = ServiceCenter2.getService(IHistoryUtilModule.class).getPlayTimeRecordId(vid);
                if (record != null) {
                    // A saved position of 0 counts as no resume point and leaves the definition at
                    // its default start; a non-zero position, e.g. 90000, becomes the start offset
                    // and also builds the ts fetch info from the same record.
                    if (record.recordPosition != 0) {
                        definitionInfo.setStartOffset(record.recordPosition);
                        definitionInfo.setFetchInfo(PlayerTsInfo.buildPlayerTsInfo(record));
                    }
                }
                VodJumpStepMonitor.getInstance().updateSourceAsync(pid, vid, definitionInfo, new VodJumpStepMonitor.UpdateSourceCallBack() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        // Failure falls back to the same content request as the synchronous
                        // branches, passing the caller's recordPosition rather than the history
                        // record's.
                        if (!isSuccess) {
                            ServiceCenter2.getService(IDetailVideoModule.class).getMomentContent(pid, vid, true, true, true, recordPosition);
                        }
                    }
                }, true, recordPosition);
            } else {
                ServiceCenter2.getService(IDetailVideoModule.class).getMomentContent(pid, vid, true, true, true, recordPosition);
            }
        } else {
            ServiceCenter2.getService(IDetailVideoModule.class).getMomentContent(pid, vid, true, true, true, recordPosition);
        }
        // Runs on every path right after the source request is issued, without waiting for the
        // async callback, and behaves as forceLeaveChannel(true).
        forceLeaveChannel();
    }

    @Override
    public void onSubscribed(Activity activity) {
        ServiceCenter2.getService(IPushModule.class).getPushApplyOpportunity().onSubscribed(activity);
    }

    @Override
    public void putVideoCardReport(String aPagePosId, String aPageId, String aModuleId, int aModulePos, int aLocalNum, long aSubId, long aContentId, String aCRef) {
        // Passes null for the trailing report parameter; every other value goes through unchanged.
        ReportHelper4.getInstance().putVideoCardReport(aPagePosId, aPageId, aModuleId, aModulePos, aLocalNum, aSubId, aContentId, aCRef, null);
    }


    @Override
    public void reportClickCardWithLabel(String aModuleId, String aModuleName, String aPagePosId, int aPageNum, long aNatureId, String aCRefKey) {
        // Fixed 0 and null fill the parameters this interface does not expose.
        ClickReport.reportClickCardWithLabel(aModuleId, aModuleName, aPagePosId, 0, aPageNum, null, 0, aNatureId, aCRefKey);
    }

    @Override
    public void reportClickVideoCard(String aModuleId, String aModuleName, String aPagePosId, int aPageNum, int aModuleNum, long aNatureId, long aAttachId, String aCRefKey) {
        // Negative module numbers are clamped to 0 only when building the unbound ref, e.g. -1
        // becomes 0, while the raw aModuleNum is still passed as its own argument.
        ClickReport.reportClickVideoCard(aModuleId, aModuleName, aPagePosId, aPageNum, aModuleNum, aNatureId, aAttachId, aCRefKey, null, null,
                RefInfoHelper.getCurrentUnBindRef(aModuleName, aPagePosId, Math.max(aModuleNum, 0)));
    }

    /**
     * The homepage getters up to getImmersivePageClassName return null; only getHomepageClassName
     * returns a real class name, that of PitayaHomePage.
     */
    @Override
    public String getHomepageActionUrl() {
        return null;
    }

    @Override
    public String getHomepageDeeplinkAction() {
        return null;
    }

    @Override
    public String getHomepageOriginDeeplink() {
        return null;
    }

    @Override
    public String getImmersivePageClassName() {
        return null;
    }

    @Override
    public String getHomepageClassName() {
        return PitayaHomePage.class.getName();
    }

    @Override
    public boolean isHomePage(Context context) {
        return false;
    }

    @Override
    public boolean isSelectedYouLiaoTab() {
        return false;
    }

    @Override
    public boolean returnToFusionSearchIfNeed() {
        return false;
    }

    @Override
    public void leaveApp() {

    }

    @Override
    public void switchTestEnv(boolean isOpen) {

    }

    @Override
    public void setFromFusionSearch(boolean fromFusionSearch) {

    }

    /**
     * This overload returns false whatever its arguments; the int-code overload below asks
     * ILoginUI instead.
     */
    @Override
    public boolean loginAlert(Activity activity, @Nullable Map<String, String> reportParams) {
        return false;
    }

    /**
     * Returns true once startActivity has been called; the serializable payload is attached under
     * the router's string key only when it is non-null.
     */
    @Override
    public boolean startH5JumpNativeActivity(Context mContext, Uri uri, Serializable dataResult) {
        Intent intent = new Intent(mContext, H5JumpNativeActivity.class);
        intent.setData(uri);
        if (dataResult != null) {
            intent.putExtra("krouter_serializable_id_string_key", dataResult);
        }
        mContext.startActivity(intent);
        return true;
    }

    @Override
    public boolean startH5JumpNativeActivity(Context mContext, Uri uri) {
        // Same launch as the three-argument form, with no extra payload.
        return startH5JumpNativeActivity(mContext, uri, null);
    }

    /**
     * 登录提示
     */
    @Override
    public boolean loginAlert(Activity activity, int code) {
        return ServiceCenter2.getService(ILoginUI.class).loginAlert(activity, code);
    }

    @Override
    public void onSubscribeClickedAndTips(Activity activity, long yyuid, boolean isAddSub) {
        // Forwards uid and the add flag, with false and null for the remaining subscribeUser
        // parameters.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule().subscribeUser(activity, yyuid, isAddSub, false, null);
    }

    @Override
    public void showSubscribeDialogFragmentByVideo(@NonNull FragmentManager fm, long yyuid, boolean isAddSub, boolean isLiving, ReportInfoData extraInfo) {
        // isLiving chooses the source type: true reports VIDEO_LANDSCAPE, false reports
        // VIDEO_VERTICAL.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeUI().showSubscribeDialog(fm, yyuid, isAddSub, null, isLiving ? SubscribeSourceType.VIDEO_LANDSCAPE : SubscribeSourceType.VIDEO_VERTICAL);
    }


    @Override
    public void showFreeCardDialog() {
        ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlowDialogHelper().showFirstFreeCardDialog(null);
    }

    @Override
    public boolean isFirstFreeCardDialogShowing() {
        return ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlowDialogHelper().isFirstFreeCardDialogShowing();
    }

    @Override
    public String createWeekStarH5Url(String queryType) {
        // Delegates to getWeekStarUrl, so queryType serves as the fallback URL rather than as a
        // query parameter.
        return getWeekStarUrl(queryType);
    }

    @Override
    public GetGoldBeanSwitchStateRsp getGoldBeanSwitchStateRsp() {
        return ServiceCenter2.getService(IGoldBeanOfflineModule.class).getGoldBeanSwitchStateRsp();
    }

    /**
     * Reads the "rnweekstar" dynamic config entry; when the config module is unavailable the given
     * URL is returned as is, and otherwise it is also passed as the getString default.
     */
    public static String getWeekStarUrl(String defaltUrl) {
        String url = defaltUrl;
        IDynamicConfigModule configModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        if (configModule != null) {
            url = configModule.getString("rnweekstar", defaltUrl);
        }
        return url;
    }

    /**
     * AppRunningChecker gets the intent first, and the activity is started only when it returns
     * false; NEW_TASK is added because the context need not be an activity.
     */
    public static void startActivityOrPostIntent(@NonNull Context context, Intent intent) {
        if (!AppRunningChecker.handleIntent(intent)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void freeSimCard(Activity context, int fileSize) {
        // The activation URL depends on fileSize and is opened through ISpringBoard with an empty
        // third argument.
        String url = ServiceCenter2.getService(IFreeFlowModule.class).buildActivateFreeCardUrl(fileSize);
        ServiceCenter2.getService(ISpringBoard.class).iStart(context, url, "");
    }

    @Override
    public void toBindPhoneByComments(String source, @org.jetbrains.annotations.Nullable String token) {
        // The comment entry passes 2 as the trailing argument; toBindPhoneByVideo differs only by
        // passing 3.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeUI().toBindPhone(source, token, 2);
    }

    @Override
    public void toBindPhoneByVideo(String source, @org.jetbrains.annotations.Nullable String token) {
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeUI().toBindPhone(source, token, 3);
    }

    @Override
    public void fansBadgeInfo(Context context) {
        // Opens the badge page in the web router with the package name and fixed flags, then logs
        // a page-view event after the open call returns.
        RouterHelper.web(context
                , "粉丝徽章"
                , ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().buildFansBadgeH5Url(FANS_BADGE_URL)
                , context.getPackageName()
                , true
                , 1002
                , false);
        ServiceCenter2.getService(IReportModule.class).event("PageView/My/FansBadge");
    }

    @Override
    public void toAnchorDetailFragmentDialog(Activity activity, long pid, long cid, long subId, long yyuid,
                                             String avatarUrl, String nickName, String desc, int roomId, int whetherLive, int gameId, String extra) {
        // Skips null or finishing activities; the cast then requires a FragmentActivity, so any
        // other activity type throws ClassCastException.
        if (activity != null && !activity.isFinishing()) {
            UserCardConfig userCardConfig = new UserCardConfig(yyuid, avatarUrl, nickName, roomId, whetherLive, gameId, desc);
            ServiceCenter2.getService(IUserCardComponent.class).getUserCardUI()
                    .showUserCard(((FragmentActivity) activity).getSupportFragmentManager(), userCardConfig, null);
        }

    }

    @Override
    public void toChatOrSessionList(Context context, long uid, long fromSource, String fromModule, @OrderSource int orderSource, int imType) {
        // The lookup answers through a callback: code 200 with a session opens that chat with
        // srcType set to orderSource, and any other code or a null result opens the conversation
        // list instead.
        MsgSessionDao.getsInstance().findSessionBySessionId(uid, fromSource, (retCode, result) -> {
            if (retCode == 200 && result != null) {
                KLog.info(TAG, "toChatOrSessionList get session");
                result.srcType = orderSource;
                RouterHelper.startIMMessageList(context, result, fromModule, imType);
            } else {
                RouterHelper.imConversationList(context, fromModule);
            }
        });
    }

    @Override
    public void toImChat(Context context, long uid, String fromModule, int imType) {
        // No database lookup happens here; a fresh session for uid is opened directly.
        IImModel.MsgSession session = IImModel.MsgSession.newSession(uid);
        RouterHelper.startIMMessageList(context, session, fromModule, imType);
    }

    @Override
    public void toMasterDialog(FragmentManager fm, long presenterUid, int accompanyId, boolean isShowAdvance) {
        ServiceCenter2.getService(IAccompanyComponent.class).showMasterLevelDialog(fm, presenterUid, accompanyId, isShowAdvance);
    }

    @Nullable
    @Override
    public AppChannelPromotionFirstOpenRsp getAppChannelPromotionFirstOpenRsp() {
        return ServiceCenter2.getService(IListActivityModule.class).getAckFlowComponent().getAppChannelPromotionFirstOpenRsp();
    }

    @Override
    public void setBackgroundPlayAudio(boolean isPlayAudio) {
        ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().setBackgroundPlayAudio(isPlayAudio);
    }

    @Override
    public boolean isBackgroundPlayAudio() {
        return ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayAudio();
    }

    @Override
    public boolean isIgnoreAudioFocus() {
        return ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isIgnoreAudioFocus();
    }

    @Override
    public void toChatForce(Context context, long uid, long fromSource, String fromModule, @OrderSource int orderSource, int imType) {
        MsgSessionDao.getsInstance().findSessionBySessionId(uid, fromSource, (retCode, result) -> {
            // Unlike toChatOrSessionList, a failed lookup still opens a chat, using a new empty
            // session; in both cases the session id is set to fromSource, not uid.
            if (retCode != 200 || result == null) {
                result = new IImModel.MsgSession();
            }
            result.setMsgSessionId(fromSource);
            result.srcType = orderSource;
            RouterHelper.startIMMessageList(context, result, fromModule, imType);
        });
    }

    @Override
    public void toRedeemCodePage(Context context) {
        // The relative redeem-code Uri is handed over with null for the three trailing arguments.
        ServiceCenter2.getService(IDynamicResInterceptor.class).openHYReactUriAsync(context, Uri.parse(URL_REDEEM_CODE), null, null, null);
    }
}
