/*
 * Turns room events into chat messages and hands them to subclass hooks. activate registers the
 * object on the event bus. After that, each subscriber runs on the main thread and first asks the
 * shared interceptor whether to drop the event. It then builds a message through
 * ChatMessageFactory and passes it to onAboutToInsert. obtainFromCache replays events queued by
 * the barrage cache module through the same interceptor and type mapping, and delivers them as one
 * batch. deactivate unregisters, and the mActive flag stops repeated calls from registering or
 * unregistering twice.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACIntimacyLevelUpgradeNotice;
import com.duowan.HUYA.FansBadgeLevelUpNotice;
import com.duowan.HUYA.FansPromoteNotice;
import com.duowan.HUYA.MakeFriendsHatNotice;
import com.duowan.HUYA.OnTVBarrageNotice;
import com.duowan.HUYA.PublicMessageAreaGuideWindow;
import com.duowan.HUYA.PublicScreenMessageNotify;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.anchorlabel.api.event.AnchorLabelEvent;
import com.duowan.kiwi.base.barrage.IBarrageComponent;
import com.duowan.kiwi.common.event.GoTVTipBarrageEvent;
import com.duowan.kiwi.fm.chatlist.message.GuideInfoMessage;
import com.duowan.kiwi.fm.chatlist.message.SkillLicenceMessage;
import com.duowan.kiwi.fm.view.chat.interceptor.FMRoomTransmitInterceptor;
import com.duowan.kiwi.fm.view.chat.interceptor.HeartRangeMessageInterceptor;
import com.duowan.kiwi.fm.view.chat.interceptor.LotteryMessageInterceptor;
import com.duowan.kiwi.fm.view.chat.interceptor.MicSeatEmoticonInterceptor;
import com.duowan.kiwi.livecommonbiz.api.GameCallback;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.meeting.api.MeetingEvent;
import com.duowan.kiwi.props.api.IPropsDownloadListener;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.richnotice.api.event.ShowRichNoticeEvent;
import com.duowan.kiwi.treasuremap.api.LotteryBroadcast;
import com.duowan.kiwi.treasuremap.api.LotteryResult;
import com.duowan.kiwi.viplist.api.event.VipListEvent;
import com.duowan.pitaya.game.guide.SystemGuideConfig;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public abstract class FmRoomMessageTransmitter {
    public static final String TAG = "FmRoomTransmitter";

    /*
     * interceptor base on current module
     */
    public final FMRoomTransmitInterceptor interceptor = new FMRoomTransmitInterceptor(
            Arrays.asList(
                    new HeartRangeMessageInterceptor(),
                    new LotteryMessageInterceptor(),
                    new MicSeatEmoticonInterceptor()
            )
    );

    /**
     * Tracks event bus registration. Only activate and deactivate read or write it, and it starts
     * false, so the first activate call registers.
     */
    public boolean mActive = false;

    /**
     * message interface, let other class implement this
     *
     * @param msgList message list
     */
    public abstract void onAboutToInsert(List<IChatMessage> msgList);

    public abstract void onAboutToInsertTop(List<IChatMessage> msgList);

    /**
     * Receives the single message built by each live event handler. The list overload receives the
     * batch built from the cache instead.
     */
    public abstract void onAboutToInsert(IChatMessage msg);

    /**
     * Converts cached event objects into messages in queue order. Each type uses the same factory
     * call as its matching live subscriber. The result is presized to the input, but entries are
     * left out when the interceptor rejects them, when their type is unlisted, or when the factory
     * returns null. For example, three cached objects, one intercepted and one of an unhandled
     * type, yield a list of one message.
     */
    private List<IChatMessage> parseMessageList(List<Object> cacheList) {
        KLog.info(TAG, "getCacheQueue , size = " + cacheList.size());

        List<IChatMessage> cache = new ArrayList<>(cacheList.size());
        IChatMessage msg;
        for (Object obj : cacheList) {
            // Reset for each item, so a type that matches no branch leaves msg null instead of
            // carrying over the previous item's message.
            msg = null;
            // Intercepted items are skipped before any type check, the same first step the live
            // handlers take.
            if (interceptor.shouldIntercept(obj)) {
                continue;
            }

            // Each branch mirrors a live subscriber below. An event type that should also be
            // replayed from the cache needs a matching branch here as well as its subscriber.
            if (obj instanceof DecorationState) {
                msg = ChatMessageFactory.createChatOrSystemMessage((DecorationState) obj);
            } else if (obj instanceof RoleChangeNotice) {
                RoleChangeNotice noti = (RoleChangeNotice) obj;
                msg = ChatMessageFactory.createSystemTextMessage(noti.content);
            } else if (obj instanceof GiftMessageItem) {
                msg = ChatMessageFactory.createGiftMessage((GiftMessageItem) obj);
            } else if (obj instanceof MeetingEvent.ShowAnnouncement) {
                msg = ChatMessageFactory.createAnnouncementMessage(((MeetingEvent.ShowAnnouncement) obj).text);
            } else if (obj instanceof VipEnterEvent) {
                msg = ChatMessageFactory.createEnterMessage((VipEnterEvent) obj);
            } else if (obj instanceof NewNoblePromotionEvent) {
                NewNoblePromotionEvent event = (NewNoblePromotionEvent) obj;
                msg = ChatMessageFactory.createNoblePromoteMessage(event.promotionInfo);
            } else if (obj instanceof DecoratedRoomInfo) {
                msg = ChatMessageFactory.createLocalChatMessage((DecoratedRoomInfo) obj);
            } else if (obj instanceof RankEvents.OnWeekRankChange) {
                msg = ChatMessageFactory.createWeekContributionMessage((RankEvents.OnWeekRankChange) obj);
            } else if (obj instanceof GameCallback.FmUserEnter) {
                msg = ChatMessageFactory.createUserEnterMessage((GameCallback.FmUserEnter) obj);
            } else if (obj instanceof MeetingEvent.FmSubscribeNotice) {
                msg = ChatMessageFactory.createSubscribeMessage();
            } else if (obj instanceof MeetingEvent.FmGuideOrderNotice) {
                msg = ChatMessageFactory.createGuideOrderMessage();
            } else if (obj instanceof MeetingEvent.FmGuideApplyMicNotice) {
                msg = ChatMessageFactory.createApplyMicGuideMessage();
            } else if (obj instanceof MeetingEvent.FMGuideConfigNotice) {
                msg = ChatMessageFactory.parseGuideDynamicConfig(((MeetingEvent.FMGuideConfigNotice) obj).config);
            } else if (obj instanceof LotteryResult) {
                msg = ChatMessageFactory.createLotteryResultMessage((LotteryResult) obj);
            } else if (obj instanceof LotteryBroadcast) {
                LotteryBroadcast broadcast = (LotteryBroadcast) obj;
                msg = ChatMessageFactory.parseSystem(broadcast);
            } else if (obj instanceof ItemLotterySubNotice2) {
                msg = ChatMessageFactory.createGiftLotteryMessage((ItemLotterySubNotice2) obj);
            } else if (obj instanceof DecorationPair) {
                DecorationPair dp = (DecorationPair) obj;
                // The cache path passes false here, while the live onEmoticonMessage handler
                // passes true for the same event type.
                msg = ChatMessageFactory.createEmoticonMessage(dp, false);
            } else if (obj instanceof AnchorLabelEvent.OnCertifiedUserEnterNotice) {
                AnchorLabelEvent.OnCertifiedUserEnterNotice notice = (AnchorLabelEvent.OnCertifiedUserEnterNotice) obj;
                msg = ChatMessageFactory.createCertifyAnchorLabelMessage(notice.getNotice());
            } else if (obj instanceof PublicScreenMessageNotify) {
                PublicScreenMessageNotify extend = (PublicScreenMessageNotify) obj;
                msg = ChatMessageFactory.createPublicScreenMessage(extend);
            }
            if (msg != null) {
                ListUtils.add(cache, msg);
            }
        }
        return cache;
    }

    /**
     * Builds a message from locally composed room info and inserts it as a single message, unless
     * the interceptor drops it. onTextAboutToSend routes its bus events here.
     */
    public void addOwnMessage(DecoratedRoomInfo info) {
        if (interceptor.shouldIntercept(info)) {
            return;
        }

        IChatMessage msg = ChatMessageFactory.createLocalChatMessage(info);
        onAboutToInsert(msg);
    }

    /**
     * Registers on the event bus only when not already active, so repeated calls do not register
     * the object again. No subscriber method receives events until this has run.
     */
    public void activate() {
        if (!mActive) {
            ArkUtils.register(this);
            mActive = true;
        }
    }

    /**
     * Unregisters only after an earlier activate, then clears the flag so a later activate can
     * register again.
     */
    public void deactivate() {
        if (mActive) {
            ArkUtils.unregister(this);
            mActive = false;
        }
    }

    /**
     * Reads the barrage cache queue and inserts it as one batch through the list overload. A null
     * or empty queue produces no call, so subclasses never receive an empty batch from this
     * method. The queue is read in place and is not cleared here, so calling this twice parses the
     * same entries twice.
     */
    public void obtainFromCache() {
        IBarrageComponent barrageComponent = ServiceCenter2.getService(IBarrageComponent.class);
        LinkedList<Object> cache = barrageComponent.getCacheModule().getCacheQueue();
        if (cache != null && cache.size() > 0) {
            List<IChatMessage> msgList = parseMessageList(cache);
            onAboutToInsert(msgList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onActivityPerceptionMaleScreen(PublicScreenMessageNotify extend) {
        if (interceptor.shouldIntercept(extend)) {
            return;
        }
        // The debug log line runs only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onActivityPerceptionMaleScreen: ");
        }
        IChatMessage msg = ChatMessageFactory.createPublicScreenMessage(extend);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCertifiedUserEnterNotice(AnchorLabelEvent.OnCertifiedUserEnterNotice event) {
        if (interceptor.shouldIntercept(event)) {
            return;
        }
        IChatMessage msg = ChatMessageFactory.createCertifyAnchorLabelMessage(event.getNotice());
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCustomMessage(ShowRichNoticeEvent event) {
        if (interceptor.shouldIntercept(event)) {
            return;
        }
        // A pid of zero is accepted in any room, while a nonzero pid must equal the current
        // presenter uid. For example, pid 0 inserts, a pid equal to the presenter uid inserts, and
        // any other pid returns early.
        long pid = event.getPid();
        if (pid != 0 && pid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            return;
        }

        IChatMessage msg = ChatMessageFactory.createCustomMessage(event.getItem());
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEmoticonMessage(DecorationPair dp) {
        if (interceptor.shouldIntercept(dp)) {
            return;
        }

        IChatMessage msg = ChatMessageFactory.createEmoticonMessage(dp, true);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFMHatNotice(MakeFriendsHatNotice notice) {
        if (interceptor.shouldIntercept(notice)) {
            return;
        }

        IChatMessage msg = ChatMessageFactory.createSystemTextMessage(notice.sContent);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFansLevelUpNotice(FansBadgeLevelUpNotice notice) {
        if (interceptor.shouldIntercept(notice)) {
            return;
        }

        IChatMessage msg = ChatMessageFactory.createFansLevelUpMessage(notice);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFansPromoteNotice(final FansPromoteNotice notice) {
        if (interceptor.shouldIntercept(notice)) {
            return;
        }

        // Action type 6 carries an item id in mParam. The props resources for that item are
        // downloaded first, and the message is inserted only when the download reports success. A
        // missing iItemId falls back to "0", and an unparsable value parses to 0. If mParam is
        // null or the type is anything else, the message is inserted at once.
        if (notice.iActionType == 6 && notice.mParam != null) {//6 correspond params iItemId -> propId
            String propId = MapUtils.get(notice.mParam, "iItemId", "0");
            IPropsComponent components = ServiceCenter2.getService(IPropsComponent.class);
            // The listener captures the final notice, so insertion can happen after this handler
            // has returned. A failed download is only logged and the message is dropped.
            components.getPropsDownloadModule().downPropsItemExRes(ParseUtil2.parseInt(propId, 0), new IPropsDownloadListener() {
                @Override
                public void onFinish(boolean result) {
                    if (result) {
                        IChatMessage msg = ChatMessageFactory.createFansPromoteMessage(notice);
                        onAboutToInsert(msg);
                    }
                    KLog.info(TAG, "onFansPromoteNotice download props: " + result);
                }
            });
        } else {
            IChatMessage msg = ChatMessageFactory.createFansPromoteMessage(notice);
            onAboutToInsert(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoTVTipShow(GoTVTipBarrageEvent event) {
        if (interceptor.shouldIntercept(event)) {
            return;
        }
        onAboutToInsert(ChatMessageFactory.createGoTvTipMessage(event));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGuardNotice(GameCallback.GuardChange event) {
        if (interceptor.shouldIntercept(event)) {
            return;
        }
        // Calls the private overload with returnMsg false, so the guard message is inserted there
        // rather than returned.
        onGuardNotice(event, false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGuideInfoMessage(GuideInfoMessage event) {
        if (interceptor.shouldIntercept(event)) {
            return;
        }
        onAboutToInsert(ChatMessageFactory.createGuideInfoMessage(event));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHeartRankChange(RankEvents.OnHeartRankChange onHeartRankChange) {
        if (interceptor.shouldIntercept(onHeartRankChange)) {
            return;
        }

        IChatMessage msg = ChatMessageFactory.createHeartRankMessage(onHeartRankChange);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNearbyNormalUserEnter(GameCallback.FmUserEnter enter) {
        if (interceptor.shouldIntercept(enter)) {
            return;
        }

        IChatMessage msg = ChatMessageFactory.createUserEnterMessage(enter);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPubText(DecorationState pubMsgItem) {
        if (interceptor.shouldIntercept(pubMsgItem)) {
            return;
        }

        // A null result from the factory is skipped, as in the cache path.
        IChatMessage msg = ChatMessageFactory.createChatOrSystemMessage(pubMsgItem);
        if (msg != null) {
            onAboutToInsert(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPublicMessageAreaGuideWindow(PublicMessageAreaGuideWindow window) {
        if (interceptor.shouldIntercept(window)) {
            return;
        }
        onAboutToInsert(ChatMessageFactory.createPublicAreaGuideMessage(window));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveCertificateNotice(ACIntimacyLevelUpgradeNotice info) {
        if (interceptor.shouldIntercept(info)) {
            return;
        }
        final IChatMessage msg = ChatMessageFactory.createCertificateMessage(info);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveGuideApplyMicNotice(MeetingEvent.FmGuideApplyMicNotice notice) {
        if (interceptor.shouldIntercept(notice)) {
            return;
        }
        IChatMessage msg = ChatMessageFactory.createApplyMicGuideMessage();
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveGuideConfigNotice(MeetingEvent.FMGuideConfigNotice notice) {
        if (interceptor.shouldIntercept(notice)) {
            return;
        }
        IChatMessage msg = ChatMessageFactory.parseGuideDynamicConfig(notice.config);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveGuideOrderNotice(MeetingEvent.FmGuideOrderNotice notice) {
        if (interceptor.shouldIntercept(notice)) {
            return;
        }
        IChatMessage msg = ChatMessageFactory.createGuideOrderMessage();
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveSubscribeNotice(MeetingEvent.FmSubscribeNotice event) {
        if (interceptor.shouldIntercept(event)) {
            return;
        }
        IChatMessage msg = ChatMessageFactory.createSubscribeMessage();
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRoleChangedNotice(RoleChangeNotice event) {
        if (interceptor.shouldIntercept(event)) {
            return;
        }
        IChatMessage msg = ChatMessageFactory.createSystemTextMessage(event.content);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendGameItemSuccess(GiftMessageItem item) {
        if (interceptor.shouldIntercept(item)) {
            return;
        }

        IChatMessage msg = ChatMessageFactory.createGiftMessage(item);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendItemLotterySubNotice(ItemLotterySubNotice2 notice) {
        if (interceptor.shouldIntercept(notice)) {
            return;
        }
        IChatMessage msg = ChatMessageFactory.createGiftLotteryMessage(notice);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowAnnouncement(MeetingEvent.ShowAnnouncement event) {
        if (interceptor.shouldIntercept(event)) {
            return;
        }
        IChatMessage msg = ChatMessageFactory.createAnnouncementMessage(event.text);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowSVipBarNotice(VipListEvent.SVipBarChange event) {
        if (interceptor.shouldIntercept(event)) {
            return;
        }

        IChatMessage msg = ChatMessageFactory.createSVipNoticeMessage(event.getNotice());
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowSuperFansNotice(SuperFansHolder holder) {
        if (interceptor.shouldIntercept(holder)) {
            return;
        }

        // A holder without popWindows produces no message.
        if (holder.popWindows != null) {
            IChatMessage msg = ChatMessageFactory.createSuperFansMessage(holder.popWindows);
            onAboutToInsert(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSkillLicenceMessage(SkillLicenceMessage event) {
        if (interceptor.shouldIntercept(event)) {
            return;
        }
        IChatMessage msg = ChatMessageFactory.createChatMessage(event);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSystemGuideMessages(@NonNull List<SystemGuideConfig> configs) {
        // Unlike the other handlers, this list event is not checked by the interceptor. Each
        // config becomes its own message, inserted in list order, and an empty list inserts
        // nothing.
        for (SystemGuideConfig config : configs) {
            final IChatMessage msg = SystemGuideMessageFactory.parseSystemGuideMessage(config, Boolean.FALSE);
            onAboutToInsert(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTVBarrageMessage(OnTVBarrageNotice event) {
        if (interceptor.shouldIntercept(event)) {
            return;
        }

        IChatMessage msg = ChatMessageFactory.createTvBarrageMessage(event);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTextAboutToSend(DecoratedRoomInfo info) {
        // Interception for locally sent text happens inside addOwnMessage.
        addOwnMessage(info);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTreasureLotteryBroadcast(LotteryBroadcast broadcast) {
        if (interceptor.shouldIntercept(broadcast)) {
            return;
        }

        // After interception, a null broadcast or one with no award users is dropped without a
        // message.
        if (broadcast == null || FP.empty(broadcast.getAwardUsers())) {
            return;
        }
        IChatMessage msg = ChatMessageFactory.parseSystem(broadcast);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTreasureLotteryResult(LotteryResult lotteryResult) {
        if (interceptor.shouldIntercept(lotteryResult)) {
            return;
        }

        IChatMessage msg = ChatMessageFactory.createLotteryResultMessage(lotteryResult);
        onAboutToInsert(msg);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVipEnter(VipEnterEvent event) {
        if (interceptor.shouldIntercept(event)) {
            return;
        }
        IChatMessage msg = ChatMessageFactory.createEnterMessage(event);
        if (msg != null) {
            onAboutToInsert(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVipPromotion(NewNoblePromotionEvent event) {
        if (interceptor.shouldIntercept(event)) {
            return;
        }

        IChatMessage msg = ChatMessageFactory.createNoblePromoteMessage(event.promotionInfo);
        if (msg != null) {
            onAboutToInsert(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWeekContributeRankChange(RankEvents.OnWeekRankChange onIRICChange) {
        if (interceptor.shouldIntercept(onIRICChange)) {
            return;
        }

        IChatMessage msg = ChatMessageFactory.createWeekContributionMessage(onIRICChange);
        onAboutToInsert(msg);
    }

    /**
     * Builds a guard message only when the event carries a notice flagged showAsBarrage, and
     * otherwise returns null. With returnMsg true, the message is returned to the caller without
     * being inserted. With returnMsg false, it is inserted and null is returned. The only caller
     * in this class passes false.
     */
    private IChatMessage onGuardNotice(GameCallback.GuardChange event, boolean returnMsg) {
        GuardNotice notice = event.mGuardNotice;
        if (notice == null || !notice.showAsBarrage) {
            return null;
        }

        IChatMessage msg = ChatMessageFactory.createGuardMessage(notice);
        if (returnMsg) {
            return msg;
        } else {
            onAboutToInsert(msg);
        }
        return null;
    }

    /**
     * This second onVipPromotion takes a different event type. The event bus picks handlers by
     * parameter type, so each overload receives only its own events. A null message from the
     * factory is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVipPromotion(DiyPetMountsChangedEvent holder) {
        if (interceptor.shouldIntercept(holder)) {
            return;
        }
        IChatMessage msg = ChatMessageFactory.createDiyPetMountsMessage(holder.dc);
        if (msg != null) {
            onAboutToInsert(msg);
        }
    }
}
