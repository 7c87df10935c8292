/*
 * Receives server push messages for a live room's message board, decodes each binary payload
 * according to its command id, and republishes the result as app events. start() registers the
 * singleton on the ArkUtils event bus and as a TransmitService watcher for thirteen command ids.
 * stop() undoes this once every start() has been matched, because both adjust a shared counter
 * under a class-wide lock. onCastPush first counts each push through recordCastReceive; the
 * resulting eventCount drives the overload checks that drop work until the ten-second report
 * resets it. Outgoing chat and mute requests arrive through event slots and are sent as remote
 * requests whose callbacks report back through events or toasts.
 */
package com.dallevex.messageboard;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.duowan.HUYA.AuditorRoleChangeNotice;
import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.ExpressionEmoticonNotice;
import com.duowan.HUYA.GetUserTypeRsp;
import com.duowan.HUYA.GuestWeekRankChangeBanner;
import com.duowan.HUYA.ItemLotterySubNotice;
import com.duowan.HUYA.MakeFriendsHatNotice;
import com.duowan.HUYA.MessageCotentBubbleInfo;
import com.duowan.HUYA.MessageNotice;
import com.duowan.HUYA.MsgCommDecoGuardInfo;
import com.duowan.HUYA.MsgCommDecoIcon;
import com.duowan.HUYA.MsgCommDecoText;
import com.duowan.HUYA.MuteRoomUserReq;
import com.duowan.HUYA.MuteRoomUserRsp;
import com.duowan.HUYA.NobleBase;
import com.duowan.HUYA.OnTVBarrageNotice;
import com.duowan.HUYA.SendMessageReq;
import com.duowan.HUYA.SendMessageRsp;
import com.duowan.HUYA.TrialFansBadgeInfo;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.common.utils.IconBitmapCache;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.networkmars.hysignal.HySignalProxy;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.networkmars.wup.WupHelper;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.messageboard.callback.ChatInterface;
import com.dallevex.messageboard.wup.MsgboardWupInterface;
import com.dallevex.mtp.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.core.AppForegroundMonitor;
import app.core.AuditorRoleHolder;
import app.core.BarrageNoticeHolder;
import app.core.CrashSafeListUtil;
import app.core.DebugLog;
import app.core.EmoticonNoticeEvent;
import app.core.IntListHolder;
import app.core.IntStringPair;
import app.core.LotteryNoticeHolder;
import app.core.MakeFriendsHatInfo;
import app.core.MapUtils2;
import app.core.MediaModel;
import app.core.MessageConfig;
import app.core.PubTextEvent;
import app.core.PicUrlUtils;
import app.core.PushMessageHandler;
import app.core.RankType;
import app.core.SpannablePendant;
import app.core.StringIntPair;
import app.core.ThrottledLogger3;
import app.core.UrlDomainSuffixer;
import app.core.ValueGuard;
import app.core.WeekRankBannerHolder;
import app.core.FrameCounter;

/**
 * The one shared instance comes from getInstance(). Every field is public and mutable, so the push
 * handlers, the lifecycle calls and outside code all read and write the same counters and flags.
 */
public class MessageReceiver implements IPushWatcher {
    public static String logTag = "MessageReceiver";
    /**
     * Per-type rate guards checked in onCastPush: messageLimiter gates command 1400,
     * specialUserLimiter gates 6114 and emoticonLimiter gates 1422. A push of that type is dropped
     * whenever isEnabled() returns false.
     */
    public ValueGuard messageLimiter = new ValueGuard(50);
    public ValueGuard specialUserLimiter = new ValueGuard(20);
    public ValueGuard emoticonLimiter = new ValueGuard(20);

    //是否启用消息颜色格式
    public boolean formatEnabled = false;
    /**
     * Counts start() calls not yet matched by stop(). Registration happens only on the call that
     * raises it to 1, and teardown only on the call that brings it back to 0 or below.
     */
    public int startCount = 0;

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Pushes counted since the last report. Several handlers compare it with
     * MessageConfig.maxHandleMessageCount and drop work once it is larger, so the cap applies to
     * each roughly ten-second reporting window.
     */
    public int eventCount = 0;
    /**
     * Per-command push tallies for the current window; they are logged and cleared together with
     * eventCount.
     */
    public HashMap<Integer, Integer> castCounts = new HashMap<>();
    /**
     * Starts at 0, so the very first push already satisfies the ten-second test, logs a report and
     * opens the first real window.
     */
    public long lastReportTime = 0;
    /**
     * Counts the pushes dropped because eventCount exceeded the configured cap.
     */
    public FrameCounter messageLogger = new FrameCounter("MessagePresenter", 10000);
    /**
     * Keeps ArkUtils register and unregister paired, so the instance is on the event bus at most
     * once.
     */
    public boolean isRegistered = false;

    public static MessageReceiver getInstance() {
        return MessageReceiver.SingletonHolder.instance;
    }

    /**
     * Example: with lastReportTime at 50000 ms, pushes for 1400 at 51000 and 53000 leave
     * castCounts as {1400=2} and eventCount at 2. The first push after 60000 logs the signal
     * proxy's enqueue and dequeue counts with these tallies, then clears both and restarts the
     * window.
     */
    public final void recordCastReceive(int castID) {
        int count = 0;
        // A command not yet in the map starts from 0, so its first push stores 1.
        if (MapUtils2.containsKey(castCounts, castID, false)) {
            count = MapUtils2.get(castCounts, castID, null);
        }
        count++;
        MapUtils2.put(castCounts, castID, count);
        eventCount++;
        if (System.currentTimeMillis() - lastReportTime > 10000) {
            long pushEnqueue = HySignalProxy.getInstance().getPushEnqueueCount();
            long pushDequeue = HySignalProxy.getInstance().getPushDequeueCount();
            L.info(logTag, "cast_receive : %d, %d,  event: %d, %s", pushEnqueue, pushDequeue, eventCount, castCounts.toString());
            MapUtils2.clear(castCounts);
            eventCount = 0;
            lastReportTime = System.currentTimeMillis();
        }
    }

    /**
     * Decodes a lottery sub-notice and acts only when its lPid equals the logged-in uid. Before
     * the notice is posted, props data for its item type is requested if it is not already known.
     */
    public final void handleItemLotterySub(final byte data[]) {
        ItemLotterySubNotice notification = new ItemLotterySubNotice();
        notification.readFrom(new JceInputStream(data));


        if (notification.lPid != LoginApi.getUid()) {
            return;
        }

        requestPropsIfMissing(notification.iItemType);
        L.info(logTag, "onItemLotterySubNotify, %s", notification.toString());
        ArkUtils.send(new LotteryNoticeHolder(notification));
    }

    /**
     * parseJce can return null, in which case the notice is ignored. All other notices are logged,
     * but only new user types 3 and 2 are forwarded as an AuditorRoleHolder event.
     */
    public final void handleEnterLiveRole(final byte data[]) {
        AuditorRoleChangeNotice req = WupHelper.parseJce(data, new AuditorRoleChangeNotice());
        if (null == req) {
            return;
        }
        L.info(logTag, "onEnterLiveRoleNotice : %d", req.iNewUserType);
        if (req.iNewUserType == 3 || req.iNewUserType == 2) {
            ArkUtils.send(new AuditorRoleHolder(req));
        }
    }

    //禁言用户
    @IASlot
    public void onSendRejectChatByUid(final ChatInterface.ChatMessage2 chatMessage) {
        // The user id is captured before the request is sent, so the error callback can skip its
        // failure notice if a different user is logged in by the time it runs.
        final UserId currentUserId = UserApi.getUserId();
        MuteRoomUserReq req = new MuteRoomUserReq();
        req.tId = currentUserId;
        req.lUid = chatMessage.userId;
        req.sText = chatMessage.nickName;
        // Both the presenter uid and the sub-channel id are filled with the logged-in uid.
        req.lPresenterUid = LoginApi.getUid();
        req.lSubcid = LoginApi.getUid();
        // The chat message's type field is sent as the mute duration, so callers must put the
        // duration there.
        req.iMutedTime = chatMessage.type;
        MsgboardWupInterface.SendMuteRoomUserReq req1 = new MsgboardWupInterface.SendMuteRoomUserReq(req) {
            @Override
            public void onError(VolleyError error) {
                if (currentUserId.equals(UserApi.getUserId())) {
                    // Failure is reported through ArkUtils.call as an IntStringPair with code -2
                    // and a text built from the message content.
                    ArkUtils.call(new IntStringPair(-2, String.format("对%s禁言失败", chatMessage.content)));
                }
            }

            @Override
            public void onResponse(MuteRoomUserRsp response, boolean fromCache) {
                // The server's message is used when it is non-empty, otherwise a default success
                // text is used. iRetCode is passed through unchanged, so listeners decide success
                // from the code, not from the text.
                String tip = response.sMsg;
                if (StringUtils.isNullOrEmpty(tip)) {
                    tip = String.format("对%s禁言成功,可到用户中心进行解禁", chatMessage.content);
                }
                ArkUtils.call(new IntStringPair(response.iRetCode, tip));
            }
        };

        req1.execute();
    }


    @IASlot
    public void sendMessage(StringIntPair event) {
        // The channel, sub-channel and pid fields all take the logged-in uid. The event's name
        // becomes the message text and its value the show mode.
        UserId userId = UserApi.getUserId();
        final long channelId = LoginApi.getUid();
        final long subChannelId = channelId;
        final SendMessageReq request = new SendMessageReq();
        request.tUserId = userId;
        request.lTid = channelId;
        request.lSid = subChannelId;
        request.sContent = event.name;
        request.iShowMode = event.value;
        request.lPid = LoginApi.getUid();

        MsgboardWupInterface.SendMessage req1 = new MsgboardWupInterface.SendMessage(request) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                L.error(getLogTag(), "sendMessage->onError:%s ", error.getMessage());
            }

            @Override
            public void onResponse(SendMessageRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                L.info(getLogTag(), "sendMessage->onResponse... ", response);
                // The null check comes after the log call, so a null response is still logged
                // before it is ignored.
                if (null == response) {
                    return;
                }

                // Only a non-zero iStatus shows feedback: status 17 gets the emoticon-permission
                // text and every other non-zero status gets the generic failure text.
                if (response.iStatus != 0) {
                    String msg = "发送失败";
                    if (response.iStatus == 17) {
                        msg = "无权限发送表情";
                    }

                    // When the app is in the background, the toast is posted to the main-thread
                    // handler and shown with the extra true argument; in the foreground it is
                    // shown directly.
                    if (!AppForegroundMonitor.getInstance().isAppForeground()) {
                        final String toastMsg = msg;
                        ArkValue.gMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil3.show(toastMsg, true);
                            }
                        });
                    } else {
                        ToastUtil3.show(msg);
                    }
                }
            }
        };
        req1.execute();

    }

    /**
     * Converts one MessageNotice into a MediaModel and posts it as a PubTextEvent. The body is
     * wrapped in a try block, so any decode or null failure is logged and only that one message is
     * lost. Pushes are dropped early once eventCount passes the cap.
     */
    public final void handleMessageNotice(byte[] data) {
        if (eventCount > MessageConfig.maxHandleMessageCount.get()) {
            messageLogger.countFrame("reach max message count");
            return;
        }

        try {
            MessageNotice msg = WupHelper.parseJce(data, new MessageNotice());

            //convert to MediaModel
            MediaModel messageDTO = new MediaModel();
            messageDTO.timestamp = System.currentTimeMillis();

            messageDTO.nickName = msg.tUserInfo.sNickName;
            // ORing with 0xff000000 forces full opacity: 0x3366CC becomes 0xFF3366CC. A value of
            // -1 means no color was given and leaves the default.
            if (msg.tFormat != null && msg.tFormat.iNickNameFontColor != -1) {
                messageDTO.nickNameColor = msg.tFormat.iNickNameFontColor | 0xff000000;
            }
            messageDTO.avatarUrl = msg.tUserInfo.sAvatarUrl;
            messageDTO.gender = msg.tUserInfo.iGender;
            messageDTO.content = msg.sContent;
            messageDTO.subText = "";
            messageDTO.uid = msg.tUserInfo.lUid;
            messageDTO.type = msg.iType;

            // Prefix decorations with view type 0 carry structured data chosen by iAppId, view
            // type 2 carries an icon, and any other view type is ignored. Null entries are
            // skipped.
            for (DecorationInfo decorationInfo : msg.vDecorationPrefix) {
                if (decorationInfo == null) {
                    continue;
                }
                if (decorationInfo.iViewType == 0) {
                    switch (decorationInfo.iAppId) {
                        case 5000:
                            MessageCotentBubbleInfo bubble = new MessageCotentBubbleInfo();
                            bubble.readFrom(new JceInputStream(decorationInfo.vData));
                            messageDTO.bubble = PicUrlUtils.parseBubble(bubble);
                            break;
                        case 10100:
                            GetUserTypeRsp userTypeInfo = new GetUserTypeRsp();
                            userTypeInfo.readFrom(new JceInputStream(decorationInfo.vData));
                            messageDTO.userType = userTypeInfo.iType;
                            break;
                        case 10200:
                            try {
                                NobleBase nobleBaseInfo = new NobleBase();
                                nobleBaseInfo.readFrom(new JceInputStream(decorationInfo.vData));

                                if (nobleBaseInfo.tLevel != null && nobleBaseInfo.tLevel.iAttrType
                                        == 66) {
                                    //属性类型为66时按贵族等级7显示
                                    nobleBaseInfo.iLevel = 7;
                                }
                                messageDTO.nobleLevel = nobleBaseInfo.iLevel;
                            } catch (Exception e) {  //解析失败不影响整条公屏流
                                L.info("NobleBase read error :" + e.toString());
                                L.error(logTag, e);
                            }

                            break;
                        case 10300:
                            MsgCommDecoGuardInfo guardInfo = new MsgCommDecoGuardInfo();
                            guardInfo.readFrom(new JceInputStream(decorationInfo.vData));
                            messageDTO.guardLevel = guardInfo.iLevel;
                            // The guard icon is added only when it is non-empty, and it has the
                            // domain suffix appended first.
                            if (!TextUtils.isEmpty(guardInfo.sIcon)) {
                                String icon = UrlDomainSuffixer.appendDomainSuffix(guardInfo.sIcon);
                                messageDTO.addPrefixIcon(icon);
                            }
                            break;
                        case 10400: //粉丝勋章
                            BadgeInfo badgeInfoV3 = new BadgeInfo();
                            badgeInfoV3.readFrom(new JceInputStream(decorationInfo.vData));
                            messageDTO.badgeLevel = badgeInfoV3.iBadgeLevel;
                            messageDTO.badgeName = badgeInfoV3.sBadgeName;
                            messageDTO.badgeId = badgeInfoV3.lBadgeId;
                            messageDTO.customBadgeFlag = badgeInfoV3.iCustomBadgeFlag;
                            messageDTO.extinguished = badgeInfoV3.iExtinguished;
                            // The super-fans and external blocks are optional, so their fields
                            // stay at the model's defaults when the block is absent.
                            if (badgeInfoV3.tSuperFansInfo != null) {
                                messageDTO.superFansFlag = badgeInfoV3.tSuperFansInfo.iSFFlag;
                            }
                            if (badgeInfoV3.tExternal != null) {
                                messageDTO.fansIdentity = badgeInfoV3.tExternal.iFansIdentity;
                            }
                            break;
                        case 10399:
                            TrialFansBadgeInfo trialFans =  new TrialFansBadgeInfo();
                            trialFans.readFrom(new JceInputStream(decorationInfo.vData));
                            messageDTO.badgeName = trialFans.sBadgeName;
                            messageDTO.trialFansBadge = true;
                        default:
                            break;
                    }
                    // View type 0 is fully handled above, so the icon branch below is skipped for
                    // it.
                    continue;
                }
                if (decorationInfo.iViewType == 2) {
                    MsgCommDecoIcon icon = new MsgCommDecoIcon();
                    icon.readFrom(new JceInputStream(decorationInfo.vData));
                    // Both URLs pass through appendDomainSuffix before the emptiness check. At
                    // most one icon is added per decoration.
                    String defaultUrl = UrlDomainSuffixer.appendDomainSuffix(icon.sUrl);
                    String gifUrl = UrlDomainSuffixer.appendDomainSuffix(icon.sGifUrl);
                    if (!TextUtils.isEmpty(gifUrl)) {
                        messageDTO.addPrefixIcon(gifUrl); //优先使用gif icon
                    } else if (!TextUtils.isEmpty(defaultUrl)) {
                        messageDTO.addPrefixIcon(defaultUrl);
                    }
                }
            }


            // Suffix decorations support only icons (view type 2) and text pendants (view type 1).
            // Texts are added through CrashSafeListUtil in arrival order.
            for (DecorationInfo decorationInfo : msg.vDecorationSuffix) {
                if (decorationInfo == null) {
                    continue;
                }

                if (decorationInfo.iViewType == 2) {
                    MsgCommDecoIcon icon = new MsgCommDecoIcon();
                    icon.readFrom(new JceInputStream(decorationInfo.vData));
                    String defaultUrl = UrlDomainSuffixer.appendDomainSuffix(icon.sUrl);
                    String gifUrl = UrlDomainSuffixer.appendDomainSuffix(icon.sGifUrl);
                    if (!TextUtils.isEmpty(gifUrl)) {
                        messageDTO.addSuffixIcon(gifUrl); //优先使用gif icon
                    } else if (!TextUtils.isEmpty(defaultUrl)) {
                        messageDTO.addSuffixIcon(defaultUrl);
                    }
                    continue;
                }

                if (decorationInfo.iViewType == 1) {
                    MsgCommDecoText text = new MsgCommDecoText();
                    text.readFrom(new JceInputStream(decorationInfo.vData));
                    SpannablePendant spannablePendant = new SpannablePendant(text);
                    CrashSafeListUtil.add(messageDTO.suffixTexts, spannablePendant);
                }

            }

            // Content color trace: type 3 always gets the fixed yellow color. Type 1 with a format
            // gets its font color, unless the nickname is exactly the system-message name. Every
            // other type keeps the default color.
            if (formatEnabled) {
                if (msg.tFormat == null || msg.iType != 1) {
                    if (msg.iType == 3) {
                        //iType为3时使用固定颜色
                        messageDTO.contentColor = 0xFFFCE981;
                    }
                } else {
                    if (!"系统消息".equals(messageDTO.nickName)) {  //系统消息不修改内容颜色
                        messageDTO.contentColor = msg.tFormat.iFontColor | 0xff000000;
                    }
                }

                // Unlike the check near the top, this assignment runs even when the color is -1,
                // which ORs to 0xFFFFFFFF.
                if (msg.tFormat != null) {
                    messageDTO.nickNameColor = msg.tFormat.iNickNameFontColor | 0xff000000;
                }
            }

            DebugLog.info(logTag, String.format(Locale.CHINA, "onMessageNotice, %s", messageDTO));
            ArkUtils.send(new PubTextEvent(messageDTO));
        } catch (Exception e) {
            L.error(logTag, e);
        }
    }

    /**
     * Decodes a weekly rank banner, applies the same attribute-66 noble level rule used for chat
     * messages, and posts it tagged with the rank type that onCastPush chose from the command id.
     */
    public final void handleGuestWeekRank(byte[] data, RankType type) {
        GuestWeekRankChangeBanner msg = new GuestWeekRankChangeBanner();
        msg.readFrom(new JceInputStream(data));
        if (msg.tNobleLevel != null && msg.tNobleLevel.iAttrType == 66) {
            //属性类型为66时按贵族等级7显示
            msg.iNobleLevel = 7;
        }
        ArkUtils.send(new WeekRankBannerHolder(type, msg));
    }

    /**
     * Drops the notice when the overload cap is exceeded. Notices with award mode 2 are logged but
     * not forwarded.
     */
    public final void handleTvBarrage(byte[] data) {
        if (eventCount > MessageConfig.maxHandleMessageCount.get()) {
            messageLogger.countFrame("reach max message count");
            return;
        }

        OnTVBarrageNotice notice = new OnTVBarrageNotice();
        notice.readFrom(new JceInputStream(data));
        DebugLog.infoWithArgs(logTag, "onTVBarrageNotice, %s", notice.toString());

        if (notice.iAwardMode == 2) {
            return;
        }
        ArkUtils.send(new BarrageNoticeHolder(notice));
    }



    /**
     * Only the first unmatched call takes effect, so a later start(true) cannot change
     * formatEnabled until the counter returns to 0. If TransmitService has no instance, the
     * counter still rises but no watchers are registered.
     */
    public void start(boolean formatEnabled) {
        synchronized (MessageReceiver.class) {
            startCount++;
            L.info(logTag, "startCont = %d", startCount);
            if (startCount > 1) {
                return;
            }
            this.formatEnabled = formatEnabled;
            if (!isRegistered) {
                ArkUtils.register(this);
                isRegistered = true;
            }
            TransmitService service = TransmitService.getInstance();
            if (null != service) {
                // This id list must match the unregister list in stop() and the cases in
                // onCastPush; an id missing from either leaves it unhandled or still registered.
                service.registerWatcher(this, 6298);
                service.registerWatcher(this, 6239);
                service.registerWatcher(this, 6240);
                service.registerWatcher(this, 6616);
                service.registerWatcher(this, 10041);
                service.registerWatcher(this, 3101);
                service.registerWatcher(this, 3103);
                service.registerWatcher(this, 1400);
                service.registerWatcher(this, 6114);
                service.registerWatcher(this, 6632);
                service.registerWatcher(this, 6222);
                service.registerWatcher(this, 1025602);
                service.registerWatcher(this, 1422);
            }
        }
    }

    /**
     * Each call lowers the counter, and teardown runs only when it reaches 0 or below. Teardown
     * unregisters from the bus and the push service, clears formatting and tallies, and empties
     * the shared icon bitmap cache.
     */
    public void stop() {
        synchronized (MessageReceiver.class) {
            --startCount;
            L.info(logTag, "startCont = %d", startCount);
            if (startCount > 0) {
                return;
            }
            if (isRegistered) {
                ArkUtils.unregister(this);
                isRegistered = false;
            }
            this.formatEnabled = false;
            if (null != castCounts) {
                MapUtils2.clear(castCounts);
            }
            TransmitService service = TransmitService.getInstance();
            if (null != service) {
                service.unregisterWatcher(this, 6298);
                service.unregisterWatcher(this, 6239);
                service.unregisterWatcher(this, 6240);
                service.unregisterWatcher(this, 6616);
                service.unregisterWatcher(this, 10041);
                service.unregisterWatcher(this, 3101);
                service.unregisterWatcher(this, 3103);
                service.unregisterWatcher(this, 1400);
                service.unregisterWatcher(this, 6114);
                service.unregisterWatcher(this, 6632);
                service.unregisterWatcher(this, 6222);
                service.unregisterWatcher(this, 1025602);
                service.unregisterWatcher(this, 1422);
            }
            //停止的时候清理掉缓存的数据
            IconBitmapCache.getInstance().clearAll();
        }
    }

    /**
     * Sends an IntListHolder request when the item type is unknown to PropsMgr, and also when it
     * is known but findPropItem(itemType, true) finds nothing.
     */
    public final void requestPropsIfMissing(int itemType) {
        if (PropsMgr.getInstance().findAllPropItem(itemType) == null) {
            ArkUtils.send(new IntListHolder(itemType));
        } else {
            //按权限筛选道具
            if (PropsMgr.getInstance().findPropItem(itemType, true) == null) {
                ArkUtils.send(new IntListHolder(itemType));
            }
        }
    }

    /**
     * Every push is counted before it is dispatched, including pushes that are then dropped.
     * Commands 6616, 3101/3103 and 6114 check the cap here, while 6298 and 1400 check it inside
     * their handlers. 6239, 6240, 6222, 6632, 10041, 1422 and 1025602 have no cap check.
     */
    @Override
    public void onCastPush(int cmd, byte[] data) {
        recordCastReceive(cmd);
        switch (cmd) {
            case 6298:
                handleTvBarrage(data);
                break;
            case 6239:
                handleGuestWeekRank(data, RankType.loveRank);
                break;
            case 6240:
                handleGuestWeekRank(data, RankType.dissRank);
                break;
            case 6222:
                //主播贡献周榜
                PushMessageHandler.onContributionWeekRankChange(data);
                break;
            // The limiter is checked first, then handleMessageNotice applies the eventCount cap as
            // well.
            case 1400:
                if (!messageLimiter.isEnabled()) {
                    return;
                }
                handleMessageNotice(data);
                break;

            case 10041:
                handleEnterLiveRole(data);
                break;

            case 6616:
                if (eventCount > MessageConfig.maxHandleMessageCount.get()) {
                    messageLogger.countFrame("reach max message count");
                    return;
                }
                handleItemLotterySub(data);
                break;

            case 3101:
            case 3103:
                if (eventCount > MessageConfig.maxHandleMessageCount.get()) {
                    messageLogger.countFrame("reach max message count");
                    return;
                }
                PushMessageHandler.onSubscribePresenterNotify(data);
                break;
            case 6114:

                if (eventCount > MessageConfig.maxHandleMessageCount.get()) {
                    messageLogger.countFrame("reach max message count");
                    return;
                }

                // 6114 must pass both the count cap and its own limiter. Drops here are logged
                // through ThrottledLogger3 with a 10000 argument.
                if (!specialUserLimiter.isEnabled()) {
                    ThrottledLogger3.logThrottled("SpecialUserEnterMsg", 10000, logTag, "SpecialUser too much");
                    return;
                }
                PushMessageHandler.onSpecialUserEnter(data);
                break;
            case 6632:
                //更新贡献榜榜单
                PushMessageHandler.onContributionRankChange(data);
                break;
            case 1422:  //表情推送
                if (!emoticonLimiter.isEnabled()) {
                    L.warn("emotion too much");
                    return;
                }
                try {
                    // The null checks walk the nested decoration before the noble rule is applied.
                    // Any exception is caught so that one bad emoticon push does not break the
                    // handling of later pushes.
                    ExpressionEmoticonNotice expressionEmoticonNotice = WupHelper.parseJce(data, new ExpressionEmoticonNotice());
                    if (expressionEmoticonNotice.tDecoration != null
                            && expressionEmoticonNotice.tDecoration.tUserInfo != null
                            && expressionEmoticonNotice.tDecoration.tUserInfo.tNobleLevelInfo != null
                            && expressionEmoticonNotice.tDecoration.tUserInfo.tNobleLevelInfo.iAttrType
                            == 66) {
                        //属性类型为66时按贵族等级7显示
                        expressionEmoticonNotice.tDecoration.tUserInfo.iNobleLevel = 7;
                    }
                    ArkUtils.send(new EmoticonNoticeEvent(expressionEmoticonNotice));
                } catch (Exception e) {
                    //容错处理，不能influence正常消息的消费
                    L.error(logTag, e);
                }
                break;
            // Decoded without a try block, and delivered through ArkUtils.call rather than
            // ArkUtils.send.
            case 1025602:
                MakeFriendsHatNotice notice = new MakeFriendsHatNotice();
                JceInputStream is = new JceInputStream(data);
                notice.readFrom(is);
                ArkUtils.call(new MakeFriendsHatInfo(notice));
                break;
            default:
                break;
        }
    }

    /**
     * Plain data holder with a status code, a message defaulting to an empty string, and a string
     * list. It implements the NoProguard marker interface.
     */
    public static class TipsListResult implements NoProguard {
        public int code;
        public String message = "";
        public List<String> data;
    }

    /**
     * The instance is created when this holder class is first initialized, which getInstance()
     * triggers on first use.
     */
    public static final class SingletonHolder {
        public static MessageReceiver instance = new MessageReceiver();
    }

}
