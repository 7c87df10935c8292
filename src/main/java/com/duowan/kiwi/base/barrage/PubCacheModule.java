/*
 * Collects public-screen messages from event-bus subscriptions into one MessageQueue, which
 * getCacheQueue exposes. Most handlers pass their event to addMsg, which appends it only while
 * live info shows a nonzero presenter uid or sub sid, and otherwise logs and drops it. History
 * lists skip that check. Leaving the channel, a room template switch or clearAll empty the queue
 * and reset the greeting flag. Between onStart and onStop the module is a high-priority live-info
 * dispatcher; it builds one system greeting per channel as a DecorationState and posts it with
 * ArkUtils.send, and onPubText is this class's handler for that event type.
 */
package com.duowan.kiwi.base.barrage;

import androidx.annotation.NonNull;

import com.duowan.HUYA.OnTVBarrageNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.anchorlabel.api.event.AnchorLabelEvent;
import com.duowan.kiwi.base.barrage.utils.MessageQueue;
import com.duowan.kiwi.common.event.GoTVTipBarrageEvent;
import com.duowan.kiwi.common.event.StrollBarrageEvent;
import com.duowan.kiwi.livecommonbiz.api.GameCallback;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveroom.style.ILiveRoomStyleModule;
import com.duowan.kiwi.meeting.api.MeetingEvent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.treasuremap.api.LotteryBroadcast;
import com.duowan.kiwi.treasuremap.api.LotteryResult;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.LinkedList;
import java.util.List;

import app.core.ItemLotterySubNotice2;
import app.core.DecorationState;
import app.core.RoleChangeNotice;
import app.core.FlagHolder;
import app.core.StringTag;
import com.duowan.HUYA.MatchRoomNotice;
import app.core.VipEnterEvent;
import app.core.AnnounceInfo;
import app.core.GiftMessageItem;
import app.core.NewNoblePromotionEvent;
import app.core.ServiceCenter2;
import app.core.DecorationPair;
import app.core.DecoratedRoomInfo;
import app.core.CountedList;

/**
 * 公屏消息缓存Module
 */
@Service
public class PubCacheModule extends AbsXService implements IPubCacheModule, ILiveInfoModule.ILiveInfoDispatcher {

    /**
     * Log tag shared by every KLog call in this class.
     */
    public static final String TAG = "MessageCacheModule";
    /**
     * Resolved once at class initialization through ArkValue.gContext, so that context must be set
     * before the class loads; String.format later fills it with the room id as its only argument.
     */
    public static final String GREET_FORMAT = parseString(R.string.app_greet_format_text);
    public static final String SYSTEM_NOTICE_SPEAKER = parseString(R.string.app_system_notice_speaker);

    /**
     * Shared by every handler and by getCacheQueue; it is written from background, main and
     * posting threads.
     */
    public MessageQueue mMessageQueue = new MessageQueue();
    /**
     * True once a greeting has been posted; only clear resets it, so at most one greeting is built
     * between clears.
     */
    public boolean mHasGreet = false;

    @Override
    public LinkedList<Object> getCacheQueue() {
        return mMessageQueue.getMessageQueue();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onTextAboutToSend(DecoratedRoomInfo pair) {
        addMsg(pair);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onPubText(DecorationState pair) {
        addMsg(pair);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onEmoticonMessage(DecorationPair item) {
        addMsg(item);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onVipEnter(VipEnterEvent event) {
        addMsg(event);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onVipPromotion(NewNoblePromotionEvent event) {
        addMsg(event);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onReceiveSubscribeNotice(MeetingEvent.FmSubscribeNotice el) {
        addMsg(el);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onReceiveAnnouncement(MeetingEvent.ShowAnnouncement event) {
        addMsg(event);
    }

    /**
     * Posting-thread delivery runs the handler on the poster's own thread, so the queue is already
     * empty when the post returns.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        clear("onLeaveChannel");
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onShowDistance(StringTag event) {
        // The predicate matches queued StringTag entries, and replaceOrAdd uses it to choose what
        // the new event replaces.
        mMessageQueue.replaceOrAdd(src -> src instanceof StringTag, event);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveHistoryMessages(CountedList historyMessages) {
        // The field named count is compared with the current presenter uid, so only history for
        // the anchor now shown is queued; with count 1001 and presenter 1001 the items are added,
        // while a batch carrying 1002 is ignored.
        if(historyMessages.count == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            addMsg(historyMessages.items);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoTVTipShow(GoTVTipBarrageEvent event) {
        addMsg(event);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveLottery(LotteryResult event) {
        addMsg(event);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onStrollBarragEvent(StrollBarrageEvent event) {
        addMsg(event);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onCertifiedUserEnterNotice(AnchorLabelEvent.OnCertifiedUserEnterNotice event) {
        addMsg(event);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onSendGameItemSuccess(GiftMessageItem item) {
        addMsg(item);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNearbyNormalUserEnter(GameCallback.NearbyUserEnter event) {
        addMsg(event);
    }

    /**
     * Same method name as the handler above with a different event type; the bus picks a handler
     * by parameter type, so both receive events.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNearbyNormalUserEnter(GameCallback.FmUserEnter event) {
        addMsg(event);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onGetInteractionBarrageEvent(GameCallback.InteractionBarrageEvent event) {
        addMsg(event);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onTemplateChange(FlagHolder value) {
        // Any FlagHolder event clears the cache; the event's value is never read.
        clear("onRoomTemplateSwitch");
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onTVBarrageMessage(OnTVBarrageNotice notice) {
        addMsg(notice);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onMatchRoomNotice(MatchRoomNotice notice) {
        addMsg(notice);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUserSpeechForbidden(RoleChangeNotice notice) {
        addMsg(notice);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onReceiveLargeTreasure(LotteryBroadcast event) {
        addMsg(event);
    }


    /**
     * 用户预约主播，服务端推下来的信息
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onReceiveSubscribeNotice(MeetingEvent.FmGuideOrderNotice notice) {
        addMsg(notice);
    }

    /**
     * No thread mode is given, so the bus default applies.
     */
    @Subscribe
    public void onUserSubscribeAnchorSuccess(MeetingEvent.RemoveFmSubscribeNotice notice) {
        // Removes queued entries that are FmSubscribeNotice, the type onReceiveSubscribeNotice
        // adds.
        mMessageQueue.remove(new MessageQueue.Matcher<Object>() {
            @Override
            public boolean match(Object src) {
                return src instanceof MeetingEvent.FmSubscribeNotice;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLotteryAnnounce(AnnounceInfo info) {
        addMsg(info);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onSendItemServiceBroadcast(PropsEvents.SendItemServiceBroadcast event) {
        addMsg(event);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onSendItemNoticeGameBroadcast(PropsEvents.SendItemNoticeGameBroadcast event) {
        addMsg(event);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onSendItemLotterySubNotice(ItemLotterySubNotice2 event) {
        addMsg(event);
    }

    /**
     * Either id being nonzero counts as in channel; a presenter uid of 0 with sub sid 55 still
     * passes.
     */
    private boolean checkIsInChannel() {
        //判断presenter/subSid 是否存在
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() != 0 || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid() != 0;
    }

    /**
     * Messages that arrive while neither id is set are logged and lost, not held until the channel
     * is known.
     */
    private void addMsg(Object message) {
        if (checkIsInChannel()) {
            mMessageQueue.add(message);
        } else {
            KLog.error(TAG, "presentuid = %d, subid=%d ", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid());
        }

    }

    /**
     * Entries are appended in list order, and an empty list adds nothing; the debug log appears
     * only in debuggable builds.
     */
    private void addMsg(List<Object> messages) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "add non-lived messages");
        }
        //历史消息直接加入队列，不判断是否在频道内
        for (Object message : messages) {
            mMessageQueue.add(message);
        }
    }


    /**
     * Called on the async work thread chosen in onStart.
     */
    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        ILiveInfo info = event.liveInfo;
        // Checked first so repeated live-info dispatches in one channel cannot add a second
        // greeting.
        if (mHasGreet) {
            KLog.error(TAG, "[greeting] exists and avoid duplicate");
            return;
        }
        // Rooms that are not live, FM rooms and room id 0 get no greeting, and mHasGreet stays
        // false, so a later dispatch can still add one.
        if (!info.isLiving() || info.isFMLiveRoom() || info.getRoomid() == 0L) {
            KLog.error(TAG, "[greeting] enable to add : not living or roomId == 0");
            return;
        }
        KLog.info(TAG,  "[greeting] on about to add , roomId = %d", info.getRoomid());
        DecorationState state = new DecorationState();
        // A room id of 8888 is substituted into GREET_FORMAT as its single argument.
        state.text = String.format(GREET_FORMAT, info.getRoomid());
        state.nickname = SYSTEM_NOTICE_SPEAKER;
        // The style module's color for the kiwi_color_text_12 resource is stored in
        // selectedSkillIndex.
        state.selectedSkillIndex = ServiceCenter2.getService(ILiveRoomStyleModule.class).getColorWithStyleByResId(R.color.kiwi_color_text_12);
        state.hasVipDecoration = true;
        state.hasFansDecoration = true;
        // Set before the post, because the greeting reaches the queue only through the bus
        // handler, not through this method.
        mHasGreet = true;
        ArkUtils.send(state);
    }

    /**
     * Shared by leaving the channel, template switches and clearAll; resetting mHasGreet lets the
     * next live-info dispatch greet again.
     */
    private void clear(String reason) {
        KLog.info(TAG, "clear all messages from %s", reason);
        mHasGreet = false;
        mMessageQueue.clear();
    }

    /**
     * Dereferences ArkValue.gContext, which the static greeting strings depend on at class load.
     */
    public static String parseString(int id) {
        return ArkValue.gContext.getString(id);
    }

    public void clearAll() {
        clear("outSide invoke");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Ties onLivingInfoDispatched to the service lifecycle, with High priority, an Async work
        // thread and a label naming this dispatcher.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.High, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async, "公屏：PubCacheModule");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removal passes the same High priority that onStart registered with.
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.High);
    }
}
