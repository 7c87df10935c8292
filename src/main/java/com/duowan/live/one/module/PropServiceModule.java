/*
 * Receives server cast pushes for gift, prop, income, red-bag and related notices, decodes each
 * payload into its packet type and forwards it on the ArkUtils bus. onStart registers this module
 * with TransmitService as the watcher for a fixed set of URI types, and onStop removes it;
 * TransmitService then calls onCastPush, which picks a handler by URI type. Each push reaching
 * onCastPush, handled or failed, passes through addMsgCounterLog, which keeps per-type and total
 * counts in the shared fields and logs and resets them once more than ten seconds have passed.
 * Four handlers read that total and drop their message once it exceeds the configured maximum, so
 * the cap applies per logging window.
 */
package com.duowan.live.one.module;

import android.text.TextUtils;

import com.duowan.HUYA.ActivitySpecialNoticeBroadcastPacket;
import com.duowan.HUYA.DIYBigGiftEffect;
import com.duowan.HUYA.GiftStatusNotify;
import com.duowan.HUYA.ItemEffectInfo;
import com.duowan.HUYA.ItemUpdateBroadcastMessage;
import com.duowan.HUYA.LiveIncomeInfo;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.HUYA.NotifyRedBagInfo;
import com.duowan.HUYA.SendItemActivityNoticeBroadcastPacket;
import com.duowan.HUYA.SendItemNoticeWordBroadcastPacket;
import com.duowan.HUYA.SendItemOtherBroadcastPacket;
import com.duowan.HUYA.SendItemPresenterNotify;
import com.duowan.HUYA.SendItemSubBroadcastPacket;
import com.duowan.HUYA.StreamerNode;
import com.duowan.HUYA.UserDIYMountsChanged;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.module.ArkModule;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.common.service.GamePacket;
import com.duowan.live.data.NobleProperties;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.networkmars.hysignal.HySignalProxy;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.networkmars.wup.WupHelper;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.callback.CommonNobleCallback;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.props.drawgift.DrawGiftCode;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import app.core.TopChannelConsumeEvent;
import app.core.ItemActivityNoticeEvent;
import app.core.StreamInfo2;
import app.core.ItemBroadcastHolder;
import app.core.DownloadTask3;
import app.core.SendGameItemSuccessEvent;
import app.core.IncomeInfoHolder;
import app.core.IntListHolder;
import app.core.DebugLog;
import app.core.ActivitySpecialNoticeEvent;
import app.core.MapUtils2;
import app.core.MessageConfig;
import app.core.UpdateMobilePropsEvent;
import app.core.FrameCounter;

public class PropServiceModule extends ArkModule implements IPushWatcher {
    public static final String TAG = "PropServiceModule";
    /**
     * Created with the module tag and 10000L; each message dropped by the count cap is recorded
     * here under the label "reach max message count".
     */
    public FrameCounter mAbandonTimeLog;
    /**
     * Time of the last flush in addMsgCounterLog; starting at 0 makes the very first counted push
     * flush at once, because current time minus 0 is far above 10000.
     */
    public long mLastTime;
    /**
     * Messages counted since the last flush; the throttled handlers compare it with
     * MessageConfig.maxHandleMessageCount before parsing.
     */
    public int mMsgTotalCount;
    /**
     * Per-URI message counts for the current window, keyed by URI type and cleared on every flush.
     */
    public HashMap<Integer, Integer> mStatitis;

    public PropServiceModule() {
        this.mMsgTotalCount = 0;
        this.mStatitis = new HashMap<>();
        this.mLastTime = 0L;
        this.mAbandonTimeLog = new FrameCounter(TAG, 10000L);
    }

    /**
     * Counts the push before checking the window, so the logged totals include it; a missing key
     * starts from 0, giving 1 on the first hit. Example: three 6501 pushes and one 6502 inside a
     * window leave {6501=3, 6502=1} and a total of 4 for the next flush. A flush only happens when
     * a push arrives, so after a quiet period the old counts stay until the next message.
     */
    private void addMsgCounterLog(int cmd) {
        int cnt = (MapUtils2.containsKey(this.mStatitis, Integer.valueOf(cmd), false) ? MapUtils2.get(this.mStatitis, Integer.valueOf(cmd), null).intValue() : 0) + 1;
        MapUtils2.put(this.mStatitis, cmd, cnt);
        this.mMsgTotalCount++;
        // Elapsed milliseconds since the last flush must exceed 10000 before the counts are logged
        // with the current cast channels and reset.
        if (System.currentTimeMillis() - this.mLastTime > 10000) {
            long topChannelForCast = HySignalProxy.getInstance().getTopChannelForCast();
            long subChannelForCast = HySignalProxy.getInstance().getSubChannelForCast();
            L.info(TAG, "castpush prop: %d, %d,  event: %d, %s", Long.valueOf(topChannelForCast), Long.valueOf(subChannelForCast), Integer.valueOf(this.mMsgTotalCount), this.mStatitis.toString());
            MapUtils2.clear(this.mStatitis);
            this.mMsgTotalCount = 0;
            this.mLastTime = System.currentTimeMillis();
        }
    }

    /**
     * Parsing and dispatch run on a pool thread, so onCastPush has already counted the push before
     * this work runs, and an exception thrown inside the Runnable is outside onCastPush's try
     * block.
     */
    private void onItemOtherSubNotify(final byte[] bytes) {
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                final SendItemOtherBroadcastPacket packet = WupHelper.parseJce(bytes, new SendItemOtherBroadcastPacket());
                // The report extras fall back to an empty name and uid 0 when the parsed packet is
                // null.
                Func.report(DrawGiftCode.Code.RECEIVE_MSG, new Func.OnExtra() {
                    @Override
                    public Map<String, Object> map() {
                        HashMap<String, Object> maps = new HashMap<>();
                        SendItemOtherBroadcastPacket sendItemOtherBroadcastPacket = packet;
                        String str = "";
                        if (sendItemOtherBroadcastPacket != null) {
                            str = packet.sSendNick;
                        }
                        MapUtils2.put(maps, "name", str);
                        SendItemOtherBroadcastPacket sendItemOtherBroadcastPacket2 = packet;
                        MapUtils2.put(maps, "uid", sendItemOtherBroadcastPacket2 != null ? sendItemOtherBroadcastPacket2.lSendUid : 0L);
                        return maps;
                    }
                });
                ArkUtils.send(new ItemBroadcastHolder(packet));
            }
        });
    }

    /**
     * Reads the payload directly from a JceInputStream and forwards the notice's prop id list so
     * listeners can refresh those props.
     */
    private void onItemUpdateNotify(byte[] bytes) {
        ItemUpdateBroadcastMessage notice = new ItemUpdateBroadcastMessage();
        JceInputStream jis = new JceInputStream(bytes);
        notice.readFrom(jis);
        L.info(TAG, "onItemUpdateNotify, %s", notice);
        ArkUtils.send(new IntListHolder(notice.vPropsId));
    }

    private void onItemActivitySubNotify(byte[] bytes) {
        SendItemActivityNoticeBroadcastPacket packet = WupHelper.parseJce(bytes, new SendItemActivityNoticeBroadcastPacket());
        DebugLog.infoWithArgs(TAG, "onItemActivitySubNotify, %s", packet.toString());
        ArkUtils.send(new ItemActivityNoticeEvent(packet));
    }

    private void onActivitySpecialNotify(byte[] bytes) {
        ActivitySpecialNoticeBroadcastPacket eventDispatched = WupHelper.parseJce(bytes, new ActivitySpecialNoticeBroadcastPacket());
        L.info(TAG, "onActivitySpecialNotify:" + eventDispatched);
        ArkUtils.send(new ActivitySpecialNoticeEvent(eventDispatched));
    }

    private void onSubChannelConsumeNotify(byte[] bytes) {
        // Once more than the configured maximum has been counted in the current window, further
        // pushes of this type are dropped unparsed until addMsgCounterLog resets the total.
        if (this.mMsgTotalCount > MessageConfig.maxHandleMessageCount.get().intValue()) {
            this.mAbandonTimeLog.countFrame("reach max message count");
            return;
        }
        SendItemSubBroadcastPacket broadcast = WupHelper.parseJce(bytes, new SendItemSubBroadcastPacket());
        // Item types inside PropsMgr's id range are discarded before any lookup or event.
        if (PropsMgr.isInPropIdRange(broadcast.iItemType)) {
            L.warn(TAG, "prop is seal, so drop out. itemType=" + broadcast.iItemType);
            return;
        }
        boolean reload = false;
        // An item type unknown to the full prop list is sent out in an IntListHolder; the reload
        // flag stops the same request being sent a second time below.
        if (PropsMgr.getInstance().findAllPropItem(broadcast.iItemType) == null) {
            ArkUtils.send(new IntListHolder(broadcast.iItemType));
            reload = true;
        }
        // The noble callback receives the broadcast even when the item later turns out not to be
        // displayable.
        ArkUtils.call(new CommonNobleCallback.SendItemBroadcast(broadcast));
        // Second lookup, with flag true; if it finds nothing no task is built, and a reload
        // request goes out only if none was sent above.
        PropItem propItem = PropsMgr.getInstance().findPropItem(broadcast.iItemType, true);
        if (propItem == null) {
            if (!reload) {
                ArkUtils.send(new IntListHolder(broadcast.iItemType));
            }
            return;
        }
        // Task kind 0 carries the broadcast's item, counts, pay id, sender and presenter fields to
        // the listeners of SendGameItemSuccessEvent.
        DownloadTask3 task = new DownloadTask3();
        task.kind = 0;
        task.itemId = broadcast.iItemType;
        task.sendItemCount = broadcast.iItemCount;
        task.payId = broadcast.strPayId;
        task.presenterUid = broadcast.lPresenterUid;
        task.senderUid = broadcast.lSenderUid;
        task.senderIcon = broadcast.iSenderIcon;
        task.sendNick = broadcast.sSenderNick;
        task.receiverNick = broadcast.sPresenterNick;
        task.itemCountByGroup = broadcast.iItemCountByGroup;
        task.itemGroup = broadcast.iItemGroup;
        int superPupleLevel = broadcast.iSuperPupleLevel;
        int comboScore = broadcast.iComboScore;
        int displayType = broadcast.iDisplayInfo;
        String lotteryInfo = broadcast.sExpand;
        task.pidColorType = broadcast.iPidColorType;
        StreamerNode vsi = broadcast.streamerInfo;
        if (vsi != null) {
            int gradeLevel = vsi.iGiftLevel;
        }
        task.nobleLevel = broadcast.iNobleLevel;
        NobleLevelInfo nobleLevelInfo = broadcast.tNobleLevel;
        // A noble info with attribute type 66 overrides the level to 7 and records that attribute
        // type; otherwise the level is iNobleLevel and nobleAttrType keeps its default.
        if (nobleLevelInfo != null && nobleLevelInfo.iAttrType == 66) {
            task.nobleLevel = 7;
            task.nobleAttrType = nobleLevelInfo.iAttrType;
        }
        task.roomId = broadcast.lRoomId;
        NobleProperties.guardLevelByUid(task.senderUid);
        GamePacket.DisplayType type;
        if (PropsMgr.getInstance().isInMarqueeScope(propItem, broadcast.iItemCount)) {
            type = GamePacket.DisplayType.MARQUEE;
        } else if (PropsMgr.getInstance().isInBannerScope(propItem, broadcast.iItemCount)) {
            type = GamePacket.DisplayType.INSIDE_BANNER;
        }
        // Only paid sends, those with a non-empty pay id, get a green-bean total, computed in long
        // so large groups cannot overflow int; e.g. 100 beans per item and itemCountByGroup 66
        // give 6600, while an empty pay id gives 0.
        task.totalGreen = !TextUtils.isEmpty(task.payId) ? ((long) propItem.getGreenBean()) * ((long) task.itemCountByGroup) : 0;
        int itemGroup = task.itemGroup;
        task.upgradeLevel = broadcast.iUpgradeLevel;
        DIYBigGiftEffect diyEffect = broadcast.tDIYEffect;
        if (diyEffect != null) {
            task.diyResourceUrl = diyEffect.sResourceUrl;
        }
        task.comboSeqId = broadcast.lComboSeqId;
        ItemEffectInfo effectInfo = broadcast.tEffectInfo;
        if (effectInfo != null) {
            task.showType = effectInfo.iShowType;
            task.streamId = effectInfo.iStreamId;
        }
        task.customText = broadcast.sCustomText;
        task.totalPay = broadcast.lPayTotal;
        // The filled task is dispatched with ArkUtils.call rather than send.
        ArkUtils.call(new SendGameItemSuccessEvent(task));
        DebugLog.infoWithArgs(TAG, "[game]onSubChannelConsumeNotify uid:%d type %d count %d itemGroup %d  EffectType %d", Long.valueOf(broadcast.lSenderUid), Integer.valueOf(broadcast.iItemType), Integer.valueOf(broadcast.iItemCount), Integer.valueOf(broadcast.iItemGroup), Integer.valueOf(broadcast.iEffectType));
    }

    private void onTopChannelConsumeNotify(byte[] bytes) {
        // Same per-window cap as the sub-channel handler.
        if (this.mMsgTotalCount > MessageConfig.maxHandleMessageCount.get().intValue()) {
            this.mAbandonTimeLog.countFrame("reach max message count");
            return;
        }
        SendItemNoticeWordBroadcastPacket broadcast = new SendItemNoticeWordBroadcastPacket();
        JceInputStream input = new JceInputStream(bytes);
        broadcast.readFrom(input);
        DebugLog.infoWithArgs(TAG, "onTopChannelConsumeNotify type %d count %d presenter %d sender %d", Integer.valueOf(broadcast.iItemType), Integer.valueOf(broadcast.iItemCount), Long.valueOf(broadcast.lPresenterUid), Long.valueOf(broadcast.lSenderUid));
        // A prop unknown to PropsMgr stops the method after dwAssert, so no event is sent.
        if (PropsMgr.getInstance().findPropItem(broadcast.iItemType, true) == null) {
            Utils.dwAssert(true);
            return;
        }
        // StreamInfo2 fields act as carriers whose names do not match their contents: width holds
        // item type, height item count, timestamp sender uid, title sender nick, duration
        // presenter uid, url presenter nick, bitrate count by group, fps item group, status
        // display info, flags upgrade level and retryCount noble level; listeners of
        // TopChannelConsumeEvent must read this same mapping.
        StreamInfo2 streamInfo = new StreamInfo2();
        streamInfo.width = broadcast.iItemType;
        streamInfo.height = broadcast.iItemCount;
        streamInfo.timestamp = broadcast.lSenderUid;
        streamInfo.title = broadcast.sSenderNick;
        streamInfo.duration = broadcast.lPresenterUid;
        streamInfo.url = broadcast.sPresenterNick;
        streamInfo.bitrate = broadcast.iItemCountByGroup;
        streamInfo.fps = broadcast.iItemGroup;
        streamInfo.status = broadcast.iDisplayInfo;
        StringUtils.toUtf8(broadcast.sExpand);
        streamInfo.flags = broadcast.iUpgradeLevel;
        streamInfo.retryCount = broadcast.iNobleLevel;
        NobleLevelInfo nobleLevelInfo = broadcast.tNobleLevel;
        // Same override as the sub-channel path: attribute type 66 forces the noble level carried
        // in retryCount to 7.
        if (nobleLevelInfo != null && nobleLevelInfo.iAttrType == 66) {
            streamInfo.retryCount = 7;
        }
        ArkUtils.send(new TopChannelConsumeEvent(streamInfo));
    }

    private void onLiveIncomeNotify(byte[] bytes) {
        // Capped like the consume notices; the decoded income info is dispatched with
        // ArkUtils.call.
        if (this.mMsgTotalCount > MessageConfig.maxHandleMessageCount.get().intValue()) {
            this.mAbandonTimeLog.countFrame("reach max message count");
            return;
        }
        LiveIncomeInfo notify = new LiveIncomeInfo();
        notify.readFrom(new JceInputStream(bytes));
        ArkUtils.call(new IncomeInfoHolder(notify));
    }

    /**
     * Only status 1 triggers a refresh; the event carries the login uid, that uid's last channel
     * in both channel slots, and the label id of the last channel label.
     */
    private void onGiftStatusNotify(byte[] bytes) {
        GiftStatusNotify eventDispatched = WupHelper.parseJce(bytes, new GiftStatusNotify());
        L.info(TAG, "onGiftStatusNotify:" + eventDispatched);
        if (eventDispatched.iStatus == 1) {
            ChannelInfoConfig.LastChannelLabel label = ChannelInfoConfig.getLastChannelLabelData();
            long currentUid = ChannelInfoConfig.getLastChannel(LoginApi.getUid());
            ArkUtils.send(new UpdateMobilePropsEvent(LoginApi.getUid(), currentUid, currentUid, label.getLabelId()));
        }
    }

    private void onUserDIYMountChange(byte[] bytes) {
        UserDIYMountsChanged changed = WupHelper.parseJce(bytes, new UserDIYMountsChanged());
        L.info(TAG, this + "@onUserDIYMountChange:" + changed);
        ArkUtils.send(new CommonNobleCallback.DiyMountsChanged(changed));
    }

    private void onRedBagNotify(byte[] bytes) {
        NotifyRedBagInfo notifyRedBagInfo = new NotifyRedBagInfo();
        notifyRedBagInfo.readFrom(new JceInputStream(bytes));
        ArkUtils.send(new CommonNobleCallback.RedBagNotice(notifyRedBagInfo));
    }

    private void onSendItemPresenterNotify(byte[] bytes) {
        // Capped like the consume notices, then the parsed notify is forwarded unchanged.
        if (this.mMsgTotalCount > MessageConfig.maxHandleMessageCount.get().intValue()) {
            this.mAbandonTimeLog.countFrame("reach max message count");
            return;
        }
        SendItemPresenterNotify broadcast = WupHelper.parseJce(bytes, new SendItemPresenterNotify());
        DebugLog.infoWithArgs(TAG, "onSendItemPresenterNotify, %s", broadcast.toString());
        ArkUtils.send(new CommonNobleCallback.SendItemPresenterNotice(broadcast));
    }

    @Override
    public void onCastPush(int iUriType, byte[] bytes) {
        try {
            if (iUriType == 1470) {
                onLiveIncomeNotify(bytes);
            } else if (iUriType != 6540) {
                if (iUriType != 6575) {
                    if (iUriType != 6705) {
                        if (iUriType != 6514) {
                            if (iUriType != 6515) {
                                switch (iUriType) {
                                    case 6501:
                                        onSubChannelConsumeNotify(bytes);
                                        break;
                                    case 6502:
                                        onTopChannelConsumeNotify(bytes);
                                        break;
                                    case 6503:
                                        onItemUpdateNotify(bytes);
                                        break;
                                    case 6504:
                                        onSendItemPresenterNotify(bytes);
                                        break;
                                    case 6508:
                                        onItemActivitySubNotify(bytes);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                onGiftStatusNotify(bytes);
                            }
                        } else {
                            onItemOtherSubNotify(bytes);
                        }
                    } else {
                        onRedBagNotify(bytes);
                    }
                } else {
                    onUserDIYMountChange(bytes);
                }
            } else {
                onActivitySpecialNotify(bytes);
            }
            addMsgCounterLog(iUriType);
        } catch (Exception e) {
            L.warn(TAG, "onCastPush failed, uri=" + iUriType + ", " + e);
            addMsgCounterLog(iUriType);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        TransmitService transmitService = TransmitService.getInstance();
        if (transmitService != null) {
            transmitService.registerWatcher(this, 6501);
            transmitService.registerWatcher(this, 6502);
            transmitService.registerWatcher(this, 6503);
            transmitService.registerWatcher(this, 6504);
            transmitService.registerWatcher(this, 6508);
            transmitService.registerWatcher(this, 6514);
            transmitService.registerWatcher(this, 6514);
            transmitService.registerWatcher(this, 6515);
            transmitService.registerWatcher(this, 6575);
            transmitService.registerWatcher(this, 6540);
            transmitService.registerWatcher(this, 1470);
            transmitService.registerWatcher(this, 6705);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        TransmitService transmitService = TransmitService.getInstance();
        if (transmitService != null) {
            transmitService.unregisterWatcher(this, 6501);
            transmitService.unregisterWatcher(this, 6502);
            transmitService.unregisterWatcher(this, 6503);
            transmitService.unregisterWatcher(this, 6504);
            transmitService.unregisterWatcher(this, 6508);
            transmitService.unregisterWatcher(this, 6514);
            transmitService.unregisterWatcher(this, 6515);
            transmitService.unregisterWatcher(this, 6575);
            transmitService.unregisterWatcher(this, 6540);
            transmitService.unregisterWatcher(this, 1470);
            transmitService.unregisterWatcher(this, 6705);
        }
    }
}
