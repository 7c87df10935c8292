/*
 * Turns incoming live-room events into message items and adds them to a weakly held message view,
 * with optional speech, danmaku and tool-window timing. Once onCreate starts MessageReceiver and
 * registers with ArkUtils, each @IASlot method receives one event type; it typically checks that
 * the view is attached and that the tool filters allow it, sets hasMessageActivity, builds a
 * message item and adds it directly or through ArkValue.gMainHandler. In tool mode,
 * scheduleToolHide keeps one delayed 1001 message pending, and MessageHandler turns it into
 * HideToolCallback.hideTool; in half-hidden mode the message count goes to updateHideNews instead.
 * Chat text with icons is held back until IconLoader finishes, then PubTextDownloadListener hands
 * it to handlePubText. onDestroy reverses onCreate, drops the view and callbacks, and clears the
 * static first-message set.
 */
package com.dallevex.messageboard.presenter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.duowan.HUYA.AwardUser;
import com.duowan.HUYA.ContributionRankChangeBanner;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.DecorationInfoRsp;
import com.duowan.HUYA.EnterBannerUserCardItem;
import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.HUYA.ExpressionEmoticonMsg;
import com.duowan.HUYA.ExpressionEmoticonNotice;
import com.duowan.HUYA.GuestWeekRankChangeBanner;
import com.duowan.HUYA.ItemLotterySubNotice;
import com.duowan.HUYA.LiveIncomeAdditInfo;
import com.duowan.HUYA.LiveIncomeInfo;
import com.duowan.HUYA.NobleBase;
import com.duowan.HUYA.SendItemSubBroadcastPacket;
import com.duowan.HUYA.SenderInfo;
import com.duowan.HUYA.SpecialUserEnterMsg;
import com.duowan.HUYA.TreasureResultBroadcastPacket;
import com.duowan.HUYA.WeekRankChangeBanner;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.base.smile.DefaultSmile;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.common.utils.GuardUtil;
import com.duowan.live.common.utils.IconBitmapCache;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.dallevex.callback.CommonNobleCallback;
import com.dallevex.ciku.danmaku.DanmakuManager;
import com.dallevex.ciku.danmaku.model.DanmakuData;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.userinfo.api.AuditReport;
import com.dallevex.messageboard.MessageReceiver;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.api.FirstMessageCallback;
import com.dallevex.messageboard.api.ISpeechApi;
import com.dallevex.messageboard.constants.MessageViewType;
import com.dallevex.messageboard.game.MessageToolContainer;
import com.dallevex.messageboard.helper.MessageBindHelper;
import com.dallevex.messageboard.item.BaseTextMessage;
import com.dallevex.messageboard.item.CangbaotuMessage;
import com.dallevex.messageboard.item.ChatMessage;
import com.dallevex.messageboard.item.ContributionChangeMessage;
import com.dallevex.messageboard.item.EnterMessage;
import com.dallevex.messageboard.item.GuardianPromotionMessage;
import com.dallevex.messageboard.item.HourRankMessage;
import com.dallevex.messageboard.item.LotterySubMessage;
import com.dallevex.messageboard.item.NoblePromotionMessage;
import com.dallevex.messageboard.item.PropMessage;
import com.dallevex.messageboard.item.RoomAuditorMessage;
import com.dallevex.messageboard.item.ShareEnterMessage;
import com.dallevex.messageboard.item.ShareMessage;
import com.dallevex.messageboard.item.SuperFansPromotionMessage;
import com.dallevex.messageboard.item.SystemMessage;
import com.dallevex.messageboard.item.TVBarrageMessage;
import com.dallevex.messageboard.item.WebpEmoticonMessage;
import com.dallevex.messageboard.item.mount.DIYMountMessage;
import com.dallevex.messageboard.utils.AuditHelper;
import com.dallevex.messageboard.utils.IconLoader;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.RankBannerWrapper;
import app.core.TipMessage;
import app.core.HourRankEvent;
import app.core.BarrageNoticeHolder;
import app.core.MediaModel;
import app.core.TreasureBroadcastEvent;
import app.core.EmoticonMessageInfo;
import app.core.WeekRankBannerWrapper;
import app.core.VideoInfo2;
import app.core.WeekRankBannerHolder;
import app.core.BannerItem2;
import app.core.EnterBannerData;
import app.core.BaseBanner;
import app.core.DownloadTask3;
import app.core.MessageClickEvent;
import app.core.EnabledFlag;
import app.core.MakeFriendsHatInfo;
import app.core.IncomeInfoHolder;
import app.core.AuditorRoleHolder;
import app.core.BitmapPendant;
import app.core.RankType;
import app.core.PubTextEvent;
import app.core.AwardUserHolder;
import app.core.DebugLog;
import app.core.NonBlockingRequest;
import app.core.PicUrlUtils;
import app.core.UserConfigStore;
import app.core.CrashSafeListUtil;
import app.core.DecorationHelper;
import app.core.MapUtils2;
import app.core.BooleanFlagHolder;
import app.core.SafeSetOps;
import app.core.StringHolder8;
import app.core.CoolDownHelper;
import app.core.ChannelTypeUtils;
import app.core.ActionHolder;
import app.core.ValueFlagPair2;
import app.core.EmoticonNoticeEvent;
import app.core.LotteryNoticeHolder;
import app.core.BaseMessageItem;
import app.core.EmoticonManager;
import app.core.StatReporter2;
import app.core.ParseUtil2;
import app.core.IntStringPair;
import app.core.RankMessage;

/**
 * Most fields are public and are changed both by setters and by event handlers, so the presenter
 * expects to be driven by the framework's event executors rather than used as a plain value.
 */
public class MessagePresenter extends AbsPresenter {

    /**
     * TAG is static and is reassigned by setToolMode, so it is shared by every instance; the last
     * setToolMode call decides the tag all instances log under.
     */
    public static String TAG = "MessagePresenter";

    /**
     * Set to true by most event handlers. showShareTips adds nothing once it is true, so the share
     * tip only appears in a room where none of those handlers has run before message 1002 arrives.
     */
    public boolean hasMessageActivity = false;

    /**
     * Static set of message types already seen, shared by all instances. The call sites use 0 for
     * an enter message, 1 for a gift broadcast, 2 for a share click and 3 for a user chat line.
     * onDestroy clears it so the next presenter reports first messages again.
     */
    public static HashSet<Integer> firstMessageTypes = new HashSet<>();

    /**
     * Held weakly so the presenter does not keep the view alive. onDestroy sets the reference
     * itself to null, which is why handlers test both mView and mView.get().
     */
    public WeakReference<IMessageInterface> mView;

    public ISpeechApi mSpeechApi;

    /**
     * Only read in tool mode: while true, scheduleToolHide reports message counts to
     * updateHideNews instead of restarting the three-minute hide delay.
     */
    public boolean mIsHalfHidden = false;

    /**
     * Tool mode turns on the four push filters, turns off speech, and is the only mode in which
     * scheduleToolHide does anything.
     */
    public boolean mIsTool = false;

    /**
     * Checked only by the gift broadcast and lottery handlers, so turning it off does not silence
     * chat, enter or other notices.
     */
    public boolean mMessageActive = true;

    /**
     * Fixed in the constructor from the last channel label id; it picks avatar-style layouts and
     * message types in many handlers.
     */
    public boolean mAvatar = false;

    public boolean mIsSpecialChannel = false;

    /**
     * Incremented once for each gift broadcast, before any filter runs, and reset to 0 when the
     * one-minute countdown finishes.
     */
    public int mGiftCount = 0;

    /**
     * Created only by startGiftCountTimer and cancelled in onDestroy; it stays null until
     * startGiftCountTimer is called.
     */
    public CountDownTimer mTimer;

    public GiftCountCallback mGiftCountCallback;

    public FirstMessageCallback mFirstMessageCallback;

    /**
     * Assigns the same field as setFirstMessageCallback, so either setter replaces whatever the
     * other one set.
     */
    public void setFirstMsgCallback(FirstMessageCallback callback) {
        mFirstMessageCallback = callback;
    }

    /**
     * Built with the view and started in the constructor, stopped in onDestroy. Gift broadcasts in
     * non-avatar, non-special channels pass through its onSendItem instead of being added to the
     * view directly.
     */
    public final CoolDownHelper mGiftNoticeHandler;

    /**
     * Bound to the main looper by MessageHandler, so the delayed 1001 hide and 1002 share messages
     * are handled on the main thread.
     */
    public Handler mHandler = new MessageHandler(this);

    public HideToolCallback mHideToolCallback;


    /**
     * The channel id is read once here, so mAvatar and mIsSpecialChannel keep their values for the
     * life of the presenter even if the channel label changes later.
     */
    public MessagePresenter(IMessageInterface view) {
        mView = new WeakReference<>(view);
        mGiftNoticeHandler = new CoolDownHelper(view);
        mGiftNoticeHandler.startTimer();
        long channelId = ChannelInfoConfig.getLastLabelId();
        mAvatar = ChannelTypeUtils.isTypeB(channelId);
        mIsSpecialChannel = ChannelTypeUtils.isTypeI(channelId);

    }

    /**
     * With byOriginal true a request carries only the URL; otherwise it also asks for an 80 by 80
     * size. onPubText uses the original size for bubble pictures and the 80 by 80 size for prefix
     * and suffix icons.
     */
    private List<IconLoader.IconRequest> convertToTask(List<String> urlList, boolean byOriginal) {
        List<IconLoader.IconRequest> downloadTasks = new ArrayList<>();
        for (String url : urlList) {
            if (byOriginal) {
                CrashSafeListUtil.add(downloadTasks, new IconLoader.IconRequest(url));
            } else {
                CrashSafeListUtil.add(downloadTasks, new IconLoader.IconRequest(url, 80, 80));
            }
        }
        return downloadTasks;
    }

    /**
     * Removes known emoticon keys from chat text so speech does not read them out. The scan runs
     * only when the text contains "/{", removes every occurrence of each default key and then each
     * small emoticon key, and stops as soon as no "/{" is left. Text with no "/{" is returned
     * unchanged; the content must be non-null.
     */
    @NotNull
    private String getStringWithoutEmoticon(String content) {
        String message = content;
        if (message.contains("/{")) {
            List<String> emoticonList = new ArrayList<>();
            CrashSafeListUtil.addAll(emoticonList, DefaultSmile.getAllDefaultKeys(), false);
            CrashSafeListUtil.addAll(emoticonList, EmoticonManager.getInstance().getAllSmallEmoticon(), false);
            for (String item : emoticonList) {
                if (message.contains(item)) {
                    message = message.replace(item, "");
                    if (!message.contains("/{")) {
                        break;
                    }
                }
            }
        }
        return message;
    }

    /**
     * Sends chat from users with a noble level to the danmaku layer; it does nothing until
     * DanmakuManager is initialised. The content callback is installed again on every call,
     * replacing any callback set before.
     */
    public final void showDanmaku(MediaModel pubTextNotice) {
        if (null == pubTextNotice) {
            return;
        }
        if (!DanmakuManager.getInstance().isInit()) {
            return;
        }
        // only noble levels 4 to 7 go to the danmaku layer
        if (pubTextNotice.nobleLevel < 4 || pubTextNotice.nobleLevel > 7) {
            return;
        }

        DanmakuManager.getInstance().setCb(new DanmakuManager.Callback() {
            @Override
            public CharSequence onCovertContent(String content) {
                // Paragraph separators (U+2029) and newlines become spaces so each danmaku stays
                // on one line; the whole text is then painted white and bold before smiley codes
                // are turned into images.
                SpannableString spannableString = new SpannableString(content.replaceAll("(\\u2029|\\n)", " "));
                MessageBindHelper.setColorAndBold(spannableString, Color.WHITE, 0, spannableString.length());
                DefaultSmile.setSmileText(ArkValue.gContext, spannableString);
                return spannableString;
            }
        });
        DanmakuData data = new DanmakuData();
        data.level(pubTextNotice.nobleLevel).nickname(pubTextNotice.nickName).avatar(pubTextNotice.avatarUrl).content(pubTextNotice.content);
        DanmakuManager.getInstance().addDanmakuData(data);
    }

    /**
     * Returns true only the first time a type is seen since the static set was last cleared, and
     * only then calls the first-message callback. Because the set is shared, a second live
     * presenter gets false for types the first one has already recorded.
     */
    public final boolean checkFirstMessage(int type) {
        if (firstMessageTypes == null) {
            return false;
        }
        if (!SafeSetOps.contains(firstMessageTypes, type, false)) {
            L.info(TAG, "checkFirstMsg: type = [" + type + "]");
            SafeSetOps.add(firstMessageTypes, type);
            if (mFirstMessageCallback != null) {
                mFirstMessageCallback.onFirstMessage(type);
            }
            return true;
        }
        return false;
    }

    public final boolean isViewAttached() {
        return mView != null && mView.get() != null;
    }

    /**
     * Only code 1002 is acted on here; MessageHandler consumes 1001 itself and passes any other
     * code through, where it is ignored.
     */
    public void onHandlerMessage(Message msg) {
        switch (msg.what) {
            case 1002:
                showShareTips();
                break;
        }
    }

    /**
     * The page-view statistic is reported only outside tool mode, and the tip counts as one
     * message when the tool hide delay is restarted.
     */
    public final void showShareTips() {
        if (hasMessageActivity || !isViewAttached()) {
            return;
        }

        TipMessage shareMessage = new TipMessage(ArkValue.gContext.getString(R.string.str_message_notice_share));

        mView.get().addItem(shareMessage);

        if (!mIsTool) {
            StatReporter2.event("SY/PageView/Live/ShareTips", "手游/PV/直播间/公屏提示分享");
        }

        scheduleToolHide(1);
    }

    // check if push disabled
    public final boolean isEnterPushDisabled() {
        return mIsTool && mHideToolCallback != null && mHideToolCallback.disableEnterPush();
    }

    public final boolean isFreePushDisabled() {
        return mIsTool && mHideToolCallback != null && mHideToolCallback.disableFreePush();
    }

    public final boolean isUserPushDisabled() {
        return mIsTool && mHideToolCallback != null && mHideToolCallback.disableUserPush();
    }

    // check if push enabled
    public final boolean isGamePushDisabled() {
        return mIsTool && mHideToolCallback != null && !mHideToolCallback.enableGamePush();
    }

    public boolean isMessageEnabled() {
        return mMessageActive;
    }

    @IASlot(executorID = 1)
    public void OnHourRankNotice(HourRankEvent hourRankEvent) {
        if (TextUtils.isEmpty(hourRankEvent.nickName) || hourRankEvent.beans < 0) {
            return;
        }
        if (mView == null || mView.get() == null) {
            return;

        }
        HourRankMessage.HourRankInfo hourRankInfo = new HourRankMessage.HourRankInfo();
        hourRankInfo.nickName = hourRankEvent.nickName;
        hourRankInfo.beans = hourRankEvent.beans;
        hourRankInfo.inTopRank = hourRankEvent.inTopRank;
        hourRankInfo.rank = hourRankEvent.rank;
        hourRankInfo.rankSize = hourRankEvent.rankSize;

        mView.get().addItem(new HourRankMessage(false, hourRankInfo));

    }

    //工具方到直播间，打开公屏3分钟
    public void scheduleToolHide(int messageNum) {
        if (!mIsTool) {
            return;
        }
        mHandler.removeMessages(1001);
        if (mIsHalfHidden) {
            if (mHideToolCallback != null) {
                mHideToolCallback.updateHideNews(messageNum);
            }
        } else {
            mHandler.sendEmptyMessageDelayed(1001, 3 * 60 * 1000);
        }
    }


    /**
     * Reached either straight from onPubText or from PubTextDownloadListener after the icons are
     * downloaded. The uid, nickname and content are logged before the content is normalised.
     */
    public final void handlePubText(final PubTextEvent pubTextNotice) {
        if (mView == null || mView.get() == null || pubTextNotice == null || pubTextNotice.model == null) {
            L.error(TAG, "mView == null || pubTextNotice == null || pubTextNotice.info == null || mView.get() == null");
            return;
        }
        DebugLog.infoWithArgs(TAG, "onPubText, uid=%d, nickname=%s, text=%s", pubTextNotice.model.uid, pubTextNotice.model.nickName, pubTextNotice.model.content);
        final MediaModel model = pubTextNotice.model;
        // The flattened text is written back into the model, so the chat item, the danmaku and the
        // speech all use the text with newlines replaced by spaces.
        final String message = model.content.replaceAll("(\\u2029|\\n)", " ");
        model.content = message;
        // uid -2 marks a share message, uid -1 a system message
        if (model.uid == -2L) {
            mView.get().addMessage(new ShareMessage("", model.color != -1));
        } else if (model.uid == -1L) {
            SystemMessage msg = new SystemMessage(model.nickName + (!TextUtils.isEmpty(model.nickName) ? "：" : "")
                    + model.content);
            msg.setColor(model.color);
            mView.get().addMessage(msg);
        } else {
            // Only ordinary user chat counts as first message type 3; share and system lines do
            // not call it.
            checkFirstMessage(3);
            // In tool mode with disableUserPush set, chat from a plain user is dropped before any
            // item is built. For example, nobleLevel 0, goldHostLevel 0, fansLevel 0 and not a
            // room manager is dropped, while fansLevel 1 with the rest at 0 is kept.
            if (isUserPushDisabled() && (model.nobleLevel <= 0
                    && model.goldHostLevel <= 0
                    && model.fansLevel <= 0
                    && !model.isRoomManager())) {
                L.info(TAG, "悬浮窗过滤普通用户->nobleLevel:%d,goldHostLevel:%d,fansLevel:%d,isRoomManager:%s", model.nobleLevel, model.goldHostLevel, model.fansLevel, model.isRoomManager());
                return;
            }

            final ChatMessage chatMessage = new ChatMessage(model);
            // Avatar channels always use the avatar layout. Otherwise the bubble layout is chosen
            // only when the bubble has a URL and its middle image is already in IconBitmapCache,
            // which is why onPubText downloads the icons first; a missing image falls back to the
            // normal layout.
            if (mAvatar) {
                chatMessage.setViewType(MessageViewType.AVATAR_MESSAGE);
            } else {
                if (PicUrlUtils.hasBubbleUrl(model.bubbleInfo) && IconBitmapCache.getInstance().
                        contains(model.bubbleInfo.sAdrBaseMiddleUrl)) {
                    chatMessage.setViewType(MessageViewType.BUBBLE_MESSAGE);
                } else {
                    chatMessage.setViewType(MessageViewType.NORMAL_MESSAGE);
                }
            }

            mView.get().addMessage(chatMessage);
            showDanmaku(model);
            // Speech needs full-room mode, non-blank text, a speech API and a free speaking slot.
            // After emoticon keys are stripped, a line with nothing left is not spoken; otherwise
            // the nickname and the remaining text are read out.
            if (!mIsTool && message.trim().length() != 0 && mSpeechApi != null && mSpeechApi.checkSpeakTime()) {
                String addition = getStringWithoutEmoticon(message);
                if (addition.trim().length() <= 0) {
                    return;
                }
                mSpeechApi.speak(model.nickName + "说" + addition, true);
            }
        }
        scheduleToolHide(1);
    }

    public void setFirstMessageCallback(FirstMessageCallback callback) {
        mFirstMessageCallback = callback;
    }

    public void setGiftCountCallback(GiftCountCallback callback) {
        mGiftCountCallback = callback;
    }

    public void setHideToolCallback(HideToolCallback callback) {
        mHideToolCallback = callback;
    }

    /**
     * TAG is static, so switching one presenter's mode also changes the tag of every other
     * instance.
     */
    public void setToolMode(boolean toolMode) {
        mIsTool = toolMode;
        if (toolMode) {
            TAG = "MessageToolPresenter";
        } else {
            TAG = "MessagePresenter";
        }
    }

    public void setMessageEnabled(boolean active) {
        mMessageActive = active;
    }

    public void setSpeechApi(ISpeechApi speechApi) {
        mSpeechApi = speechApi;
    }

    /**
     * Counts gifts in one-minute windows: the countdown runs 60 s and ticks every second. If a
     * tick sees 10 or more gifts, the callback fires and the timer is cancelled, so onFinish does
     * not run and the count is not reset; otherwise onFinish sets the count to 0 and starts the
     * next minute. For example, a 10th gift at 25 s fires the callback on the next tick and stops
     * counting windows.
     */
    public void startGiftCountTimer() {
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                if (mGiftCount >= 10) {
                    if (mGiftCountCallback != null) {
                        mGiftCountCallback.onGiftCountTooMore();
                    }
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                mGiftCount = 0;
                start();
            }
        };
        mTimer.start();
    }

    /**
     * Leaving half-hidden mode resets the hidden-message count and restarts the three-minute hide
     * delay, but only when a HideToolCallback is set. Entering it leaves any pending hide in
     * place.
     */
    public void setHalfHidden(boolean hidden) {
        mIsHalfHidden = hidden;
        if (!hidden && mHideToolCallback != null) {
            mHideToolCallback.resetHideMsgNumber();
            mHandler.removeMessages(1001);
            mHandler.sendEmptyMessageDelayed(1001, 3 * 60 * 1000);
        }
    }

    @IASlot(executorID = 1)
    public void muteRoomUserRsp(IntStringPair result) {
        if (!isViewAttached()) {
            return;
        }
        if (mAvatar) {
            BaseTextMessage<String> message = new SystemMessage(result.message);
            message.setViewType(MessageViewType.NORMAL_MESSAGE);
            mView.get().addItem(message);
        } else {
            if (result.code == 0) {
                mView.get().addMessage(new SystemMessage(result.message));
            }
        }
    }


    @IASlot(executorID = 1)
    public void onBigText(BooleanFlagHolder event) {
        if (mView == null || mView.get() == null) {
            return;
        }
        hasMessageActivity = true;
        mView.get().setBig(event.enabled);
        mView.get().notifyAdapter();

    }

    //分享消息
    @IASlot
    public void onClickMessageItem(MessageClickEvent clickEvent) {
        if (clickEvent == null || clickEvent.userNames == null || clickEvent.userNames.isEmpty()) {
            return;
        }

        if (isGamePushDisabled()) {
            return;
        }

        hasMessageActivity = true;

        if (checkFirstMessage(2)) {
            Long klId = 0L;
            String nickname = "";
            for (Map.Entry<Long, String> entry : MapUtils2.entrySet(clickEvent.userNames)) {
                klId = entry.getKey();
                nickname = entry.getValue();
                break;
            }
            final Long finalClId = klId;


            AuditHelper.requestAuditors(this, new AuditHelper.OnCallback() {
                @Override
                public void onSuccess() {
                    AuditReport.reportSysPageShowAddManagerBullet("subscribe");
                    mView.get().addMessage(new RoomAuditorMessage(finalClId, "", "subscribe"));
                }
            });

        }
        // Only names actually shown are counted. For example, a map with two entries, one with an
        // empty name, adds one line and reports a count of 1 to scheduleToolHide.
        int messageCount = 0;
        if (mView != null && mView.get() != null) {
            for (String name : MapUtils2.values(clickEvent.userNames)) {
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                String showName = ArkValue.gContext.getString(R.string.share_nofity_host, name);
                mView.get().addMessage(new SystemMessage(showName));
                messageCount++;
            }
        }
        scheduleToolHide(messageCount);


    }

    @Override
    public void onCreate() {
        super.onCreate();
        MessageReceiver.getInstance().start(mAvatar);
        ArkUtils.register(this);
    }

    @IASlot(executorID = 1)
    public void onDIYMountChange(CommonNobleCallback.DiyMountsChanged event) {
        if (event == null || event.diyMounts == null || mView == null || mView.get() == null) {
            L.error(TAG, "UserDIYMountChangeEvent == null || UserDIYMountChangeEvent.event == null");
            return;
        }
        if (isGamePushDisabled()) {
            return;
        }
        hasMessageActivity = true;
        DIYMountMessage message = new DIYMountMessage(false, event.diyMounts);
        mView.get().addItem(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageReceiver.getInstance().stop();
        ArkUtils.unregister(this);
        mGiftNoticeHandler.stopTimer();
        mSpeechApi = null;
        mView = null;
        if (firstMessageTypes != null) {
            SafeSetOps.clear(firstMessageTypes);
        }
        AuditHelper.reset();
        if (mTimer != null) {
            mTimer.cancel();
        }
        mGiftCountCallback = null;
        mFirstMessageCallback = null;
    }

    //互动表情映射
    @IASlot
    public void onEmoticonMessageNotice(final EmoticonNoticeEvent event) {
        if (event.notice == null || mView == null) {
            return;
        }
        if (isGamePushDisabled()) {
            return;
        }

        final IMessageInterface imiFace = mView.get();
        if (imiFace == null) {
            return;
        }

        final ExpressionEmoticonNotice notice = event.notice;
        // constraint check
        if (notice.vEmoticon == null || notice.vEmoticon.isEmpty()) {
            return;
        }

        // params
        ExpressionEmoticonMsg msg = CrashSafeListUtil.get(notice.vEmoticon, 0, null);
        ExpressionEmoticon emo = EmoticonManager.getInstance().findEmoticonById(msg.sEmoticonId);
        if (emo == null) {
            return;
        }

        hasMessageActivity = true;

        // body
        final EmoticonMessageInfo emoticon = new EmoticonMessageInfo();
        DecorationInfoRsp decor = notice.tDecoration;
        BaseBanner banner = new BaseBanner();
        if (decor != null) {
            SenderInfo userInfo = decor.tUserInfo;
            if (userInfo != null) {
                banner.avatarUrl = userInfo.sAvatarUrl;
                banner.nickName = userInfo.sNickName;
                banner.uid = userInfo.lUid;
                banner.nobleLevel = userInfo.iNobleLevel;

                DecorationHelper.setData(imiFace.getContext(), decor.vDecorationPrefix, decor.vDecorationSuffix, banner);
            }
        }
        emoticon.sender = banner;
        String sId = emo.sId;
        emoticon.filePath = EmoticonManager.getInstance().getEmoticonFilePath(emo);
        // A negative frame index is clamped to 0; for example, -1 becomes frame 0.
        emoticon.frameIndex = Math.max(msg.iFrameIdx, 0);
        // Emoticons of type 2 take their frame from the flexible file for sFlexiUrl; every other
        // type takes the frame file at frameIndex.
        if (emo.iType == 2) {
            emoticon.framePath = EmoticonManager.getInstance().getFlexiFilePath(emo.sFlexiUrl);
        } else {
            emoticon.framePath = EmoticonManager.getInstance().getFrameFilePath(emo, emoticon.frameIndex);
        }
        emoticon.type = emo.iType;
        emoticon.avatarMode = mAvatar;

        final BaseMessageItem message = new WebpEmoticonMessage(emoticon);
        // The item is built on the event thread and added on the main thread; the view is checked
        // again there because it may have been released in between.
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isViewAttached()) {
                    return;
                }
                mView.get().addItem(message);
            }
        });
    }

    /**
     * 礼物信息
     */
    @IASlot
    public void onGiftSubBroadcastNotice(final CommonNobleCallback.SendItemBroadcast broadcast) {
        if (mView == null || mView.get() == null || broadcast == null || broadcast.packet == null) {
            L.error(TAG, "mView == null || sendGameItemSuccess == null || sendGameItemSuccess.info == null || mView.get() == null");
            return;
        }
        final IMessageInterface imiFace = mView.get();
        if (imiFace == null) {
            return;
        }
        mGiftCount = mGiftCount + 1;
        if (checkFirstMessage(1)) {

            AuditHelper.requestAuditors(this, new AuditHelper.OnCallback() {
                @Override
                public void onSuccess() {
                    AuditReport.reportSysPageShowAddManagerBullet("gift");
                    imiFace.addMessage(new RoomAuditorMessage(broadcast.packet.lSenderUid, broadcast.packet.sSenderNick, "gift"));
                }
            });
        }
        if (!isMessageEnabled()) {
            return;
        }
        if (isGamePushDisabled()) {
            return;
        }
        hasMessageActivity = true;
        SendItemSubBroadcastPacket info = broadcast.packet;

        if (!mAvatar && !mIsSpecialChannel) {
            DebugLog.infoWithArgs(TAG, "onSendGameItemSuccess, mSenderNick=%s, mItemType=%d, mItemCount=%d", info.sSenderNick, info.iItemType, info.iItemCount);
            // In tool mode with free push disabled, a gift whose pay id is empty or "0" is
            // dropped.
            if (isFreePushDisabled() && (TextUtils.isEmpty(info.strPayId) || "0".equals(info.strPayId))) {
                return;
            }
            PropItem propItemWithoutRes = PropsMgr.getInstance().findAllPropItem(info.iItemType);
            if (propItemWithoutRes == null) {
                L.debug(TAG, "propItemWithoutRes is null");
                return;
            }
            long beans = 0;

            // Beans are counted only when a pay id is present: green bean value times the group
            // count. For example, a value of 100 and a group count of 3 gives 300, while an empty
            // pay id leaves 0, which option 1 then drops.
            if (!TextUtils.isEmpty(info.strPayId)) {
                beans = (long) propItemWithoutRes.getGreenBean() * info.iItemCountByGroup;
            }

            // mode 3 hides gift messages, 1 shows paid gifts only, 2 applies a bean threshold
            if (UserConfigStore.getOptionBValue() == 3) {
                return;
            }
            if (UserConfigStore.getOptionBValue() == 1) {
                if (beans <= 0) {
                    return;
                }
            }
            if (UserConfigStore.getOptionBValue() == 2) {
                // Option C is scaled by 1000 here; for example, an option C value of 5 requires at
                // least 5000 beans.
                if (beans < UserConfigStore.getOptionCValue() * 1000) {
                    return;
                }
            }
            if (!isViewAttached()) {
                return;
            }
            if (mGiftNoticeHandler != null && isViewAttached()) {
                mGiftNoticeHandler.onSendItem(info);
            }
        } else {
            final VideoInfo2 videoInfo2 = new VideoInfo2();
            videoInfo2.senderUid = info.lSenderUid;
            videoInfo2.senderNick = info.sSenderNick;
            videoInfo2.senderIcon = info.iSenderIcon;
            videoInfo2.itemCount = info.iItemCount;
            videoInfo2.presenterNick = info.sPresenterNick;
            videoInfo2.itemType = info.iItemType;
            videoInfo2.propsName = info.sPropsName;
            videoInfo2.payId = info.strPayId;
            videoInfo2.nobleLevel = info.iNobleLevel;
            // Decorations are copied only when the packet carries user info; otherwise the message
            // shows no prefix or suffix decorations.
            if (info.userInfo != null) {
                DecorationHelper.setData(imiFace.getContext(), info.userInfo.vDecorationPrefix, info.userInfo.vDecorationSuffix, videoInfo2);
            }
            if (!isViewAttached()) {
                return;
            }
            BaseTextMessage<PropMessage.PropMessageData> message = new PropMessage(videoInfo2);
            message.setViewType(MessageViewType.AVATAR_MESSAGE);
            imiFace.addItem(message);
        }

    }

    @IASlot
    public void onHatChangeNotice(final MakeFriendsHatInfo hat) {
        final StringBuilder text = new StringBuilder();
        hasMessageActivity = true;
        text.append(hat.nickName).append(":").append(" ").append(hat.content);
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isViewAttached()) {
                    return;
                }

                mView.get().addItem(new TipMessage(text.toString()));
            }
        });
    }

    @IASlot
    public void onItemLotterySubNotify(final LotteryNoticeHolder holder) {
        if (mView == null || mView.get() == null || holder == null || holder.notice == null) {
            return;
        }
        if (!isMessageEnabled()) {
            return;
        }
        ItemLotterySubNotice item = holder.notice;
        PropItem propItemWithoutRes = PropsMgr.getInstance().findAllPropItem(item.iItemType);
        //抽奖的yb

        if (UserConfigStore.getOptionBValue() == 3) {
            return;
        }
        if (UserConfigStore.getOptionBValue() == 1) {
            if (propItemWithoutRes == null || propItemWithoutRes.getYB() * item.iItemCount <= 0.0f) {
                return;
            }
        }
        if (UserConfigStore.getOptionBValue() == 2) {
            if (propItemWithoutRes == null || propItemWithoutRes.getYB() * item.iItemCount < UserConfigStore.getOptionCValue()) {
                return;
            }
        }

        hasMessageActivity = true;
        // Avatar channels copy the notice into a BannerItem2 and use the avatar layout; other
        // channels build the message from the notice itself inside the posted runnable.
        if (mAvatar) {
            BannerItem2 banner = new BannerItem2();
            banner.senderNick = item.sSenderNick;
            banner.senderIcon = item.sSenderIcon;
            banner.senderUid = item.lSenderUid;
            banner.lotteryItemType = item.iLotteryItemType;
            banner.lotteryItemCount = item.iLotteryItemCount;
            banner.itemType = item.iItemType;
            banner.itemCount = item.iItemCount;
            banner.pidNick = item.sPidNick;
            final LotterySubMessage message = new LotterySubMessage(banner);
            message.setViewType(MessageViewType.AVATAR_MESSAGE);
            ArkValue.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isViewAttached()) {
                        return;
                    }
                    mView.get().addItem(message);
                }
            });
        } else {
            ArkValue.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isViewAttached()) {
                        return;
                    }
                    mView.get().addMessage(new LotterySubMessage(holder.notice));
                }
            });
        }
    }

    /**
     * 自动管理员
     */
    @IASlot
    public void onLiveRoleChangeNotice(final AuditorRoleHolder holder) {
        if (mView == null || mView.get() == null) {
            return;
        }

        if (isGamePushDisabled()) {
            return;
        }

        if (holder == null || holder.getNotice() == null) {
            return;
        }

        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isViewAttached()) {
                    return;
                }
                mView.get().addMessage(new SystemMessage(holder.getNotice().sSystemTips));
            }
        });

        scheduleToolHide(1);
    }

    /**
     * 守护
     */
    @IASlot
    public void onNewGuardianNotice(final CommonNobleCallback.GuardianInfoNotice guardianInfoNotice) {
        if (mView == null) {
            return;
        }

        if (isGamePushDisabled()) {
            return;
        }

        if (guardianInfoNotice == null || guardianInfoNotice.info == null) {
            return;
        }
        if (guardianInfoNotice.info.lUid != LoginApi.getUid()) {
            return;
        }
        hasMessageActivity = true;

        BitmapPendant guardLevel = null;
        if (guardianInfoNotice.info.iLevel > 0) {
            Bitmap bitmap = GuardUtil.getGuardBitmap(guardianInfoNotice.info.iLevel);
            if (bitmap != null) {
                guardLevel = new BitmapPendant("guard", bitmap);
            }
        }


        final BitmapPendant finalGuardLevel = guardLevel;
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isViewAttached()) {
                    return;
                }
                GuardianPromotionMessage guardianPromotionMessage = new GuardianPromotionMessage(guardianInfoNotice.info,
                        finalGuardLevel, mView.get().getContext());

                mView.get().addMessage(guardianPromotionMessage);
            }
        });

        scheduleToolHide(1);

        if (!mIsTool && mSpeechApi != null && mSpeechApi.checkSpeakTime()) {
            // Speech is only for a first opening, where the previous level is 0. Months are days
            // divided by 30 with integer division: 45 days gives 1 month, 29 days gives 0.
            if (guardianInfoNotice.info.iLastLevel == 0) {
                String speech = guardianInfoNotice.info.sNick + "开通守护" + guardianInfoNotice.info.iOpenDays / 30 + "个月";
                mSpeechApi.speak(speech, true);
            }
        }
    }

    /**
     * 贵族
     */
    @IASlot(executorID = 1)
    public void onNewNobleNotice(CommonNobleCallback.NobleNoticeWithTime noticeWithTime) {
        if (mView == null) {
            return;
        }

        if (isGamePushDisabled()) {
            return;
        }

        final IMessageInterface imFace = mView.get();
        if (imFace == null) {
            return;
        }

        if (noticeWithTime == null || noticeWithTime.notice == null || noticeWithTime.notice.tNobleInfo == null
                || noticeWithTime.notice.tNobleInfo.lSid != noticeWithTime.timestamp) {
            return;
        }


        hasMessageActivity = true;

        final NobleBase nobleInfo = noticeWithTime.notice.tNobleInfo;
        if (mAvatar) {
            MediaModel model = new MediaModel();
            model.uid = nobleInfo.lUid;
            model.nickName = nobleInfo.sNickName;
            model.avatarUrl = nobleInfo.sLogoUrl;
            model.nobleLevel = nobleInfo.iLevel;
            DecorationHelper.setData(nobleInfo.vDecorationPrefix, nobleInfo.vDecorationSuffix, model);
            String msg;

            // Open flag 1 uses the open text, 2 the continue text with the month count; any other
            // flag gives an empty string, so the chat line has no content.
            if (nobleInfo.iOpenFlag == 1) {
                msg = ArkValue.gContext.getResources().getString(R.string.message_noble_stronger_open, nobleInfo.sName);
            } else if (nobleInfo.iOpenFlag == 2) {
                msg = ArkValue.gContext.getResources().getString(R.string.message_noble_stronger_continue, nobleInfo.sName, nobleInfo.iMonths);
            } else {
                msg = "";
            }
            SpannableString spanString = new SpannableString(msg);
            // The span covers the whole text; with the empty string it has zero length.
            spanString.setSpan(new ForegroundColorSpan(0xFFC3B5FF), 0, msg.length(), android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            model.richContent = new SpannableStringBuilder(spanString);
            final ChatMessage message = new ChatMessage(model);
            message.setViewType(MessageViewType.AVATAR_MESSAGE);
            ArkValue.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isViewAttached()) {
                        return;
                    }
                    mView.get().addItem(message);
                }
            });
        } else {
            if (nobleInfo == null) {
                return;
                //本频道全服通告才展示
            }
            boolean isThis = nobleInfo.lPid == LoginApi.getUid();
            if (!isThis) {
                L.debug(TAG, "is not this channel, drop out it.");
                return;
            }
            mView.get().addMessage(new NoblePromotionMessage(nobleInfo, mView.get().getContext()));
        }
        scheduleToolHide(1);
        if (!mIsTool) {
            if (mSpeechApi != null && mSpeechApi.checkSpeakTime()) {
                // Speech happens only for open flag 1; attribute type 7 is spoken with the VIP
                // nobility string, any other type with the noble name.
                if (nobleInfo.iOpenFlag == 1) {
                    StringBuilder noblePromotionText = new StringBuilder();
                    noblePromotionText.append(nobleInfo.sNickName);
                    noblePromotionText.append("荣升");
                    if (nobleInfo.tLevel.iAttrType == 7) {
                        noblePromotionText.append(ArkValue.gContext.getResources().getString(R.string.tv_vip_nobility));
                    } else {
                        noblePromotionText.append(nobleInfo.sName);
                    }
                    mSpeechApi.speak(noblePromotionText.toString(), true);
                }
            }
        }
    }

    /**
     * 龙虎榜和美女榜 上榜默认
     */
    @IASlot(executorID = 1)
    public void onPresenterLoveStateWeekRankChangeNotify(WeekRankBannerHolder event) {
        if (!isViewAttached()) {
            return;
        }
        GuestWeekRankChangeBanner weekRankChangeBanner = event.banner;
        if (weekRankChangeBanner == null) {
            return;
        }
        hasMessageActivity = true;

        if (weekRankChangeBanner.lPid != LoginApi.getUid()) {
            L.debug(TAG, "onPresenterLoveStateWeekRankChangeNotify come pid=%d, mine pid=%d",
                    weekRankChangeBanner.lPid, LoginApi.getUid());
            return;
        }

        int type = 1;
        if (!RankType.loveRank.equals(event.rankType)) {
            type = 2;
        }
        RankMessage message = new RankMessage(weekRankChangeBanner.sNickName, weekRankChangeBanner.iRank, type);
        mView.get().addItem(message);
    }

    //公屏消息
    @IASlot
    public void onPubText(final PubTextEvent pubTextNotice) {
        if (pubTextNotice == null || pubTextNotice.model == null || mView == null || mView.get() == null) {
            L.error(TAG, "pubTextNotice == null || pubTextNotice.info == null");
            return;
        }

        if (isGamePushDisabled()) {
            return;
        }
        hasMessageActivity = true;
        /*
         * check if the message has images
         * */
        List<String> bubblePics = PicUrlUtils.getAllPicUrls(pubTextNotice.model.bubbleInfo);
        List<String> prefixIcons = pubTextNotice.model.prefixIconUrls;
        List<String> suffixIcons = pubTextNotice.model.suffixIconUrls;
        if (!FP.empty(prefixIcons) || !FP.empty(suffixIcons) || !FP.empty(bubblePics)) {
            final List<IconLoader.IconRequest> tasks = new ArrayList<>();
            if (!FP.empty(prefixIcons)) {
                CrashSafeListUtil.addAll(tasks, convertToTask(pubTextNotice.model.prefixIconUrls, false), false);
            }
            if (!FP.empty(suffixIcons)) {
                CrashSafeListUtil.addAll(tasks, convertToTask(pubTextNotice.model.suffixIconUrls, false), false);
            }
            if (!FP.empty(bubblePics)) {
                CrashSafeListUtil.addAll(tasks, convertToTask(bubblePics, true), false);
            }
            // The listener ignores the download result, so the line is shown even if some icons
            // fail; the bubble layout then falls back to normal.
            IconLoader.getInstance().downloadIcons(tasks, new PubTextDownloadListener(this, pubTextNotice));
        } else {
            handlePubText(pubTextNotice);
        }

    }

    @IASlot(executorID = 1)
    public void onSendGameItemSuccess(ValueFlagPair2 sendGameItemSuccess) {
        if (mView == null || mView.get() == null) {
            L.error(TAG, "mView == null ");
            return;
        }

        if (sendGameItemSuccess == null || sendGameItemSuccess.value == null) {
            L.error(TAG, "sendGameItemSuccess == null %s||sendGameItemSuccess.info == null true", sendGameItemSuccess == null);
            return;
        }

        if (isGamePushDisabled()) {
            // enableGamePush can be called here because isGamePushDisabled only returns true when
            // the callback is set.
            L.info(TAG, "isHideMessage mIsTool %s,enableGamePush %s", mIsTool, mHideToolCallback.enableGamePush());
            return;
        }
        hasMessageActivity = true;
        DownloadTask3 info = sendGameItemSuccess.value;

        // item types 301 to 322 are not shown here
        if (info.itemType >= 301 && info.itemType <= 322) {
            return;
        }

        String payID = info.payId;
        // A pay id that is empty or "0" counts as free here, matching the check in
        // onGiftSubBroadcastNotice.
        if (isFreePushDisabled() && (TextUtils.isEmpty(payID) || "0".equals(payID))) {
            return;
        }

        DebugLog.info(TAG, String.format(Locale.CHINA, "onSendGameItemSuccess,mPayID %s, mSenderNick=%s, mItemType=%d, mItemCount=%d", info.payId, info.senderNick, info.itemType, info.itemCount));
        final BaseTextMessage<PropMessage.PropMessageData> message = new PropMessage(sendGameItemSuccess, sendGameItemSuccess.flag);
        message.setViewType(MessageViewType.NORMAL_MESSAGE);
        mView.get().addItem(message);
        scheduleToolHide(1);
    }

    /**
     * 用户收入信息
     */
    @IASlot(executorID = 1)
    public void onSendLiveIncomeNotify(IncomeInfoHolder data) {
        if (null == data) {
            return;
        }
        if (null == data.info) {
            return;
        }
        LiveIncomeInfo info = data.info;
        if (null == info.tAdditInfo) {
            return;
        }
        LiveIncomeAdditInfo addinfo = info.tAdditInfo;
        if (addinfo.iIncomeType == 5) {
            if (info.lPid == LoginApi.getUid() && isViewAttached()) {
                mView.get().addItem(new SuperFansPromotionMessage(false, data.info));
            }
        }

    }

    /**
     * 欢迎信息
     */
    @IASlot
    public void onSpecialUserEnterMsgNotice(EnterBannerData data) {

        if (null == data.enterMsg && null == data.cardItem) {
            return;
        }
        if (mView == null) {
            return;
        }
        if (isEnterPushDisabled()) {
            return;
        }

        final IMessageInterface imiFace = mView.get();
        if (imiFace == null) {
            return;
        }

        if (null != data.enterMsg) {
            checkFirstMessage(0);
            final SpecialUserEnterMsg userEnterMsgNotice = data.enterMsg;
            hasMessageActivity = true;
            // An enter through a share (iTraceSource 0x02) shows a ShareEnterMessage and returns,
            // so neither speech nor the card-item part below runs for that event.
            if (userEnterMsgNotice.iTraceSource == 0x02) {
                ShareEnterMessage shareEnterMessage = new ShareEnterMessage(data);
                mView.get().addItem(shareEnterMessage);
                scheduleToolHide(1);
                return;
            }
            if (mAvatar) {
                final BaseBanner banner = new BaseBanner();
                banner.uid = userEnterMsgNotice.lUid;
                banner.nickName = userEnterMsgNotice.sNickName;
                banner.nobleLevel = userEnterMsgNotice.iNobleLevel;
                if (null != userEnterMsgNotice.tRidePetInfo) {
                    banner.petId = (int) userEnterMsgNotice.tRidePetInfo.lPetId;
                    banner.petType = userEnterMsgNotice.tRidePetInfo.iPetType;
                    // A missing or empty pet score becomes "0" and is parsed with 0 as fallback; a
                    // missing pet level becomes "1".
                    String score = MapUtils2.get(userEnterMsgNotice.tRidePetInfo.mPetDetail, "score", "");
                    banner.petScore = ParseUtil2.parseInt(TextUtils.isEmpty(score) ? "0" : score, 0);
                    banner.petName = userEnterMsgNotice.tRidePetInfo.sPetName;
                    banner.petAction = userEnterMsgNotice.tRidePetInfo.sPetAction;
                    String petLevel = MapUtils2.get(userEnterMsgNotice.tRidePetInfo.mPetDetail, "level", "");
                    banner.petLevel = TextUtils.isEmpty(petLevel) ? "1" : petLevel;
                }
                DecorationInfoRsp decorationInfoRsp = userEnterMsgNotice.tDecorationInfo;

                // Defaults to empty lists so DecorationHelper still receives lists when the enter
                // message has no decoration info.
                ArrayList<DecorationInfo> decorationPrefix = new ArrayList<>();
                ArrayList<DecorationInfo> decorationSuffix = new ArrayList<>();
                if (decorationInfoRsp != null) {
                    SenderInfo userInfo = decorationInfoRsp.tUserInfo;
                    if (userInfo != null) {
                        banner.avatarUrl = userInfo.sAvatarUrl;
                    }
                    decorationPrefix = decorationInfoRsp.vDecorationPrefix;
                    decorationSuffix = decorationInfoRsp.vDecorationSuffix;
                }

                DecorationHelper.setData(imiFace.getContext(), decorationPrefix, decorationSuffix, banner);

                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isViewAttached()) {
                            return;
                        }
                        BaseTextMessage<SpecialUserEnterMsg> message = new EnterMessage(banner);
                        message.setViewType(MessageViewType.AVATAR_MESSAGE);
                        mView.get().addItem(message);
                    }
                });

            } else {
                final EnterMessage enterMessage = new EnterMessage(ArkValue.gContext, userEnterMsgNotice);
                enterMessage.setViewType(MessageViewType.NORMAL_MESSAGE);
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isViewAttached()) {
                            return;
                        }

                        mView.get().addMessage(enterMessage);
                    }
                });
            }
            if (!mIsTool) {
                if (mSpeechApi != null && mSpeechApi.checkSpeakTime()) {
                    String speech = userEnterMsgNotice.sNickName + ArkValue.gContext.getString(R.string.tv_speech_speak_enter);
                    mSpeechApi.speak(speech, true);
                }
            }
            scheduleToolHide(1);
        }
        // The card item needs both a user profile and nick and text entries; the banner uses enter
        // type 11, and the avatar URL is set only in avatar channels.
        if (null != data.cardItem && null != data.userProfile) {
            final BaseBanner banner = new BaseBanner();
            EnterBannerUserCardItem bannerUserCardItem = data.cardItem;
            if (null != bannerUserCardItem.tNick && null != bannerUserCardItem.tText) {
                banner.nickName = bannerUserCardItem.tNick.sText;
                banner.nickColor = bannerUserCardItem.tNick.sColor;
                banner.text = bannerUserCardItem.tText.sText;
                banner.textColor = bannerUserCardItem.tText.sColor;
                if (null != data.userProfile.tNobleInfo) {
                    banner.nobleLevel = data.userProfile.tNobleInfo.iNobleLevel;
                }
                if (mAvatar) {
                    banner.avatarUrl = data.userProfile.sLogoURL;
                }
                banner.enterType = 11;
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isViewAttached()) {
                            return;
                        }
                        BaseTextMessage<SpecialUserEnterMsg> enterMessage = new EnterMessage(banner);
                        if (mAvatar) {
                            enterMessage.setViewType(MessageViewType.AVATAR_MESSAGE);
                        } else {
                            enterMessage.setViewType(MessageViewType.NORMAL_MESSAGE);
                        }
                        mView.get().addItem(enterMessage);
                    }
                });
            }
        }
    }

    /**
     * 系统消息
     */
    @IASlot(executorID = 1)
    public void onSystemMessageEvent(StringHolder8 event) {
        if (!isViewAttached()) {
            return;
        }
        long channelId = ChannelInfoConfig.getLastChannelLabelData().getChannelId();
        if (ChannelTypeUtils.isTypeB(channelId)) {
            BaseTextMessage<String> message = new SystemMessage(event.value);
            message.setViewType(MessageViewType.AVATAR_MESSAGE);
            mView.get().addItem(message);
        } else {
            BaseTextMessage<String> message = new SystemMessage(event.value);
            message.setViewType(MessageViewType.NORMAL_MESSAGE);
            mView.get().addItem(message);
        }
    }

    @IASlot(executorID = 1)
    public void onToolHalfHide(EnabledFlag msg) {
        if (mView != null && mIsTool) {
            setHalfHidden(msg.enabled);
        }
    }

    @IASlot(executorID = 1)
    public void onToolTipsEvent(ActionHolder event) {
        if (!isViewAttached()) {
            return;
        }
        if (mView.get() instanceof MessageToolContainer) {
            BaseTextMessage<String> message = new SystemMessage(event.action);
            message.setViewType(MessageViewType.NORMAL_MESSAGE);
            mView.get().addItem(message);
        }

    }

    @IASlot(executorID = 1)
    public void onTotalContributeRankChange(RankBannerWrapper event) {
        if (mView == null || mView.get() == null) {
            return;
        }

        if (event == null) {
            L.debug(TAG, "[onTotalContributeRankChange] event is null");
            return;
        }

        ContributionRankChangeBanner changeBanner = event.getBanner();

        if (changeBanner == null) {
            L.debug(TAG, "[onTotalContributeRankChange] ContributionRankChangeBanner is null");
            return;
        }

        if (changeBanner.lPid != LoginApi.getUid()) {
            L.debug(TAG, "[onTotalContributeRankChange] changeBanner.pid=%d, current pid=%d",
                    changeBanner.lPid, LoginApi.getUid());
            return;
        }

        if (changeBanner.iRank > 50) {
            DebugLog.info(TAG, "[onTotalContributeRankChange] changeBanner.getIRank() > 50");
            return;
        }
        hasMessageActivity = true;

        new NonBlockingRequest(1, changeBanner.sNickName, changeBanner.iRank,
                changeBanner.iNobleLevel);

        WeekRankChangeBanner weekRankChangeBanner = new WeekRankChangeBanner();
        weekRankChangeBanner.sNickName = changeBanner.sNickName;
        weekRankChangeBanner.iRank = changeBanner.iRank;
        weekRankChangeBanner.iNobleLevel = changeBanner.iNobleLevel;

        mView.get().addMessage(new ContributionChangeMessage(weekRankChangeBanner, 1));
    }

    @IASlot(executorID = 1)
    public void onTreasureResultBroadcast(TreasureBroadcastEvent sendGameItemSuccess) {
        if (!isViewAttached() || isGamePushDisabled()) {
            return;
        }
        if (sendGameItemSuccess == null || sendGameItemSuccess.packet == null) {
            return;
        }
        hasMessageActivity = true;
        TreasureResultBroadcastPacket result = sendGameItemSuccess.packet;
        if (result.vAwardUsers.size() < 1) {
            return;
        }

        StringBuilder nickNameBuilder = new StringBuilder();
        StringBuilder prizeNameBuilder = new StringBuilder();

        for (AwardUser user : result.vAwardUsers) {
            if (nickNameBuilder.length() > 0) {
                nickNameBuilder.append("、");
            }
            nickNameBuilder.append(user.sUserNick);

            if (prizeNameBuilder.length() > 0) {
                prizeNameBuilder.append("、");
            }
            prizeNameBuilder.append(user.sPrizeName);
        }

        String message;
        if (result.vAwardUsers.size() > 1) {
            message = ArkValue.gContext.getResources().getString(R.string.treasure_award_message_multi, nickNameBuilder.toString(), result.sStarterNick, result.sTreasureName, prizeNameBuilder.toString());
        } else {
            message = ArkValue.gContext.getResources().getString(R.string.treasure_award_message, nickNameBuilder.toString(), result.sStarterNick, result.sTreasureName, prizeNameBuilder.toString());
        }

        mView.get().addItem(new SystemMessage(message));
        scheduleToolHide(1);

    }

    @IASlot
    public void onTreasureResultMsg(final AwardUserHolder event) {
        final AwardUser user = event.user;
        hasMessageActivity = true;
        if (mAvatar) {
            final StringBuilder text = new StringBuilder();
            text.append(MessageBindHelper.shortenText(user.sUserNick)).append(" ").append(ArkValue.gContext.getString(R.string.tv_success_tips)).append(" ").append(user.sPrizeName);
            ArkValue.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isViewAttached()) {
                        return;
                    }

                    mView.get().addItem(new TipMessage(text.toString()));
                }
            });
        } else {
            ArkValue.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isViewAttached()) {
                        return;
                    }
                    mView.get().addMessage(new CangbaotuMessage(event.user));
                }
            });
        }
    }

    @IASlot(executorID = 1)
    public void onWeekContributeRankChange(WeekRankBannerWrapper changeEvent) {
        if (!isViewAttached() || changeEvent.getBanner() == null) {
            return;
        }
        if (isGamePushDisabled()) {
            return;
        }
        WeekRankChangeBanner changeBanner = changeEvent.getBanner();
        if (changeBanner.lPid != LoginApi.getUid()) {
            L.debug(TAG, "onWeekContributeRankChange come pid=%d, mine pid=%d",
                    changeBanner.lPid, LoginApi.getUid());
            return;
        }

        if (changeBanner == null) {
            L.debug(TAG, "[onWeekContributeRankChange] WeekRankChangeBanner is null");
            return;
        }

        if (changeBanner.iRank > 50) {
            DebugLog.info(TAG, "[onWeekContributeRankChange] changeBanner.getIRank() > 50");
            return;
        }
        hasMessageActivity = true;
        if (mAvatar) {
            RankMessage rankMessage = new RankMessage(changeBanner.sNickName, changeBanner.iRank, 0);
            mView.get().addItem(rankMessage);
        } else {
            mView.get().addMessage(new ContributionChangeMessage(changeBanner, 2));
        }
    }


    @IASlot(executorID = 1)
    public void onSendGameItemSuccess(BarrageNoticeHolder sendGameItemSuccess) {
        if (mView == null || mView.get() == null) {
            return;
        }
        if (isGamePushDisabled()) {
            return;
        }
        hasMessageActivity = true;
        if (sendGameItemSuccess != null && sendGameItemSuccess.notice != null) {
            mView.get().addMessage(new TVBarrageMessage(sendGameItemSuccess.notice));
        }
    }


    /**
     * Implemented by the tool window host: hideTool runs when the pending 1001 message fires,
     * updateHideNews receives counts while half hidden, and the last four methods drive the
     * tool-mode push filters.
     */
    public interface HideToolCallback extends NoProguard {
        void resetHideMsgNumber();

        void hideTool();

        void updateHideNews(int number);       //跟隐藏的消息数

        boolean enableGamePush();

        boolean disableFreePush(); //禁用免费礼物推送

        boolean disableEnterPush(); //禁用入场消息推送

        boolean disableUserPush(); //禁用普通用户消息推送

    }

    public interface GiftCountCallback {
        void onGiftCountTooMore();
    }


    /**
     * Holds the presenter weakly, so a pending icon download does not keep it alive; if the
     * presenter is gone when the download ends, the chat line is dropped.
     */
    public static class PubTextDownloadListener implements IconLoader.DownloadListener {

        public WeakReference<MessagePresenter> presenterRef;

        public PubTextEvent pubTextEvent;

        public PubTextDownloadListener(MessagePresenter presenter, PubTextEvent event) {
            this.presenterRef = new WeakReference<>(presenter);
            this.pubTextEvent = event;
        }

        @Override
        public void onFinished(boolean result) {
            if (presenterRef == null) {
                return;
            }
            MessagePresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }
            presenter.handlePubText(pubTextEvent);
        }
    }

    /**
     * Runs on the main looper. Code 1001 is turned into hideTool while the presenter and its
     * callback exist; any other code goes to onHandlerMessage.
     */
    public static class MessageHandler extends Handler implements NoProguard {
        public WeakReference<MessagePresenter> mMessagePresenter;

        public MessageHandler(MessagePresenter messagePresenter) {
            super(Looper.getMainLooper());
            this.mMessagePresenter = new WeakReference<>(messagePresenter);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (mMessagePresenter != null) {
                    if (mMessagePresenter.get() != null && mMessagePresenter.get().mHideToolCallback != null) {
                        mMessagePresenter.get().mHideToolCallback.hideTool();
                    }
                }
            } else {
                if (mMessagePresenter.get() != null) {
                    mMessagePresenter.get().onHandlerMessage(msg);
                }
            }
            super.handleMessage(msg);
        }
    }

}
