/*
 * Declares the helper contract used for app-wide navigation and live-room actions. These cover
 * switching or leaving channels, login and phone-binding prompts, subscribe dialogs, chat entry
 * points, H5-to-native jumps, homepage identity queries, free-card and free-traffic dialogs, and
 * card reporting. It defines signatures only, so behaviour, threading and call order depend on the
 * implementing class. Several operations come as overloads that differ by one extra argument, such
 * as a login extras map or a Serializable callback.
 */
package com.duowan.kiwi.springboard.api;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.AppChannelPromotionFirstOpenRsp;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.GetGoldBeanSwitchStateRsp;
import com.duowan.HUYA.OrderSource;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface ISPringBoardHelper {

    /**
     * 直播间切换直播间
     *
     * @param sid         YY号
     * @param subSid      子频道号
     * @param liveUid     直播的UID
     * @param liveRoomSrc LiveRoomSrcType
     */
    public void changeChannel(final Context context, final long sid, final long subSid, final long liveUid, final int liveRoomSrc);

    /**
     * Takes only the three room ids, with neither a Context nor a liveRoomSrc, unlike the
     * changeChannel overload above.
     */
    public void changeChannelRightHere(long sid, long subSid, long liveUid);

    public void historyStartToOthers(Object activity, Activity baseActivity);

    public boolean loginAlert(Activity activity, @Nullable Map<String, String> loginExtraMap);

    public boolean loginAlert(Activity activity, int activityResult);

    /**
     * camera_livingUid arrives as a String, whereas other uid parameters in this interface are
     * longs.
     */
    public void sortList(final Context context, String camera_livingUid, String title, boolean preLive, boolean extraFlag);

    /**
     * This and the next three getters expose the homepage's class name, original deeplink,
     * deeplink action and action URL as plain strings.
     */
    public String getHomepageClassName();

    public String getHomepageOriginDeeplink();

    public String getHomepageDeeplinkAction();

    public String getHomepageActionUrl();

    public void setFromFusionSearch(boolean fromSearch);

    /**
     * @return true:代表已经处理了返回逻辑, false :代表没有处理返回逻辑
     */
    public boolean returnToFusionSearchIfNeed();

    public String getImmersivePageClassName();

    public void setBackgroundPlayAudio(boolean enabled);

    /**
     * Getter paired with setBackgroundPlayAudio above.
     */
    public boolean isBackgroundPlayAudio();

    public void onSubscribed(final Activity activity);

    /**
     * Same as the single-argument form, plus a subscribe map passed as one String.
     */
    public void onSubscribed(final Activity activity, String subscribeMapStr);

    /**
     * 切换分支到测试环境
     */
    public void switchTestEnv(boolean enableTestCache);

    /**
     * 强制离开频道
     */
    public void forceLeaveChannel();

    /**
     * 强制离开频道
     */
    public void forceLeaveChannel(boolean needAlert);

    /**
     * 强制离开app
     */
    public void leaveApp();

    /**
     * Takes no arguments, so it acts on whatever playback the implementation holds as current.
     */
    public void forcePauseVideoLiving();

    public void forceMuteLiving();

    /**
     * 切换直播间
     */
    public void changeChannel(Context context, GameLiveInfo gameLiveInfo);

    public void toChatForce(Context context, long sid, long uid, String nick,
                            @OrderSource int orderSource, int type);

    public void toBindPhoneByComments(String action, @Nullable String failedAction);

    public void toBindPhoneByVideo(String action, @Nullable String failedAction);

    public void onSubscribeClickedAndTips(Activity fragmentActivity, long vid, boolean isSubscribe);

    public void closeTVScreen();

    public void showSubscribeDialogFragmentByVideo(@NonNull final FragmentManager fragmentManager,
                                                   final long vid, final boolean isVideo, final boolean isLiving,
                                                   final ReportInfoData reportInfoData);

    public void goLogin(Activity activity);

    public void toChatOrSessionList(Context context, long sid, long uid, String nick, @OrderSource int orderSource, int type);

    /**
     * 打开粉丝团界面
     */
    public void toMasterDialog(FragmentManager fragmentManager, long uid, int openEntry, boolean fromNotification);

    /**
     * Receives the whole anchor profile as separate arguments: ids, nick, avatar, sign, gender,
     * noble and user level, and a report source string.
     */
    public void toAnchorDetailFragmentDialog(Activity activity, long uid, long sid, long subSid, long liveUid,
                                             String nick, String avatarUrl, String sign,
                                             int gender, int nobleLevel, int userLevel, String reportSource);

    /**
     * H5直接跳转Native页面
     */
    public boolean startH5JumpNativeActivity(Context activity, Uri oriUri);

    /**
     * Adds a Serializable callback to the two-argument form. Both forms return a boolean to the
     * caller.
     */
    public boolean startH5JumpNativeActivity(Context activity, Uri oriUri, Serializable callback);

    public boolean isSelectedYouLiaoTab();

    /**
     * 透传主页是否处于首页页面
     *
     * @return
     */
    public boolean isHomePage(Context context);

    /**
     * 该页面是否忽视音频焦点变化
     */
    boolean isIgnoreAudioFocus();

    GetGoldBeanSwitchStateRsp getGoldBeanSwitchStateRsp();

    /**
     * 是否弹窗未领取的限免卡
     *
     * @return
     */
    boolean isFirstFreeCardDialogShowing();

    /**
     * 展示限免卡弹窗
     */
    void showFreeCardDialog();

    /**
     * 准备开启免流服务
     */
    void freeSimCard(Activity activity, int type);

    void toImChat(Context context, long friendsUid, String friendsNick, int sourceType);

    void fansBadgeInfo(Context context);

    /**
     * Receives the video's definitions as a List<VideoDefinition> together with the token, vid,
     * display fields and channel ids.
     */
    void preStartDetailVideoProcess(final long token,
                                    final long vid,
                                    final List<VideoDefinition> defType,
                                    final boolean camera_living,
                                    final String title,
                                    final String pic, int type, long sid, long subSid);

    /**
     * Shares its parameter list with reportClickVideoCard, so the same values can be passed to
     * both.
     */
    void putVideoCardReport(String type, String page, String tabName, int orderId,
                            int categoryId, long pid, long videoId, String refer);

    void reportClickVideoCard(String type, String page, String tabName, int orderId,
                              int categoryId, long pid, long videoId, String refer);

    void reportLiveCardWithRef(String type, String page, String tabName, String refer);

    /**
     * Differs from the video-card calls by taking a long id and a String refId instead of
     * category, pid and video id.
     */
    void reportClickCardWithLabel(String type, String page, String tabName, int orderId,
                                  long id, String refId);

    @Nullable
    AppChannelPromotionFirstOpenRsp getAppChannelPromotionFirstOpenRsp();

    /**
     * Takes a URL string and returns a URL string.
     */
    String createWeekStarH5Url(String url);

    void toRedeemCodePage(Context context);

    /**
     * fixBugUnRegister below is the matching call with the same empty signature.
     */
    void fixBugRegister();

    void fixBugUnRegister();

}
