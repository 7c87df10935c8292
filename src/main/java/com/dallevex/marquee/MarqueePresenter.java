/*
 * Turns server push messages into marquee entries and app events. Push handling is registered only
 * while the presenter is resumed. onCastPush sends each command to a decoder that reads the JCE
 * payload and rebroadcasts it with ArkUtils.send. Treasure results and lottery notices make a
 * round trip: the handler sends an event, and an @IASlot method on this same presenter receives it
 * and queues a marquee item on the container. Command 6605 is registered, but onCastPush has no
 * case for it, so it is ignored.
 */
package com.dallevex.marquee;

import com.duowan.HUYA.AwardUser;
import com.duowan.HUYA.ItemLotteryGameNotice;
import com.duowan.HUYA.SendItemNoticeGameBroadcastPacket;
import com.duowan.HUYA.TreasureResultBroadcastPacket;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.component.login.api.LoginApi;

import java.lang.ref.WeakReference;

import app.core.AwardMarqueeItem;
import app.core.AwardUserHolder;
import app.core.IntListHolder;
import app.core.ItemLotteryHolder;
import app.core.LotteryNoticeItem;
import app.core.SendItemNoticePacketHolder;
import app.core.TreasureResultMessage;

public class MarqueePresenter extends BasePresenter implements IPushWatcher{

    /**
     * Held weakly so the presenter does not keep the view alive. Each use checks get() for null
     * before adding items.
     */
    public WeakReference<MarqueeContainer> containerRef = null;

    public MarqueePresenter(MarqueeContainer containter) {
        super();
        containerRef = new WeakReference<>(containter);
    }

    @Override
    public void onResume() {
        super.onResume();
        TransmitService ts = TransmitService.getInstance();
        if (ts != null) {
            // onPause must unregister exactly this set of commands to undo this registration.
            ts.registerWatcher(this, 6602);
            ts.registerWatcher(this, 6605);
            ts.registerWatcher(this, 6617);
            ts.registerWatcher(this, 6507);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TransmitService ts = TransmitService.getInstance();
        if (ts != null) {
            ts.unregisterWatcher(this, 6602);
            ts.unregisterWatcher(this, 6605);
            ts.unregisterWatcher(this, 6617);
            ts.unregisterWatcher(this, 6507);
        }
    }

    @IASlot(executorID = 1)
    public void onTreasureResultBroadcast(TreasureResultMessage result) {
        if (result == null || result.packet == null) {
            return;
        }

        for (AwardUser item : result.packet.vAwardUsers) {
            // For treasure type 1, only prize types 14, 9 and 6 pass; for any other type, every
            // award passes. For example, type 1 with prize 3 is skipped, while type 2 with prize 3
            // is shown.
            if (result.packet.iTreasureType == 1 && item.iPrizeType != 14 && item.iPrizeType != 9 && item.iPrizeType != 6) {
                continue;
            }
            if (containerRef.get() != null) {
                containerRef.get().addItem(new AwardMarqueeItem(result.packet.sTreasureName, item));
            }
            // Sent for every award that passes the filter, even when the container is gone.
            ArkUtils.send(new AwardUserHolder(item));
        }
    }

    public final void handleItemLotteryNotice(byte[] data) {
        ItemLotteryGameNotice notice = new ItemLotteryGameNotice();
        JceInputStream inputStream = new JceInputStream(data);
        notice.readFrom(inputStream);
        // Notices whose lPid differs from the logged-in uid are dropped before any event is sent.
        if (notice.lPid != LoginApi.getUid()) {//如果不是自己，不处理
            return;
        }
        // The prop check runs before the notice is rebroadcast, so a missing-prop event is sent
        // ahead of the lottery event.
        handlePropCheck(notice.iItemType);
        L.debug("MarqueePresenter", "onItemLotteryGameNotify, %s", notice.toString());
        ArkUtils.send(new ItemLotteryHolder(notice));
    }

    /**
     * 礼物数据校验，查找不到时发送事件
     */
    public final void handlePropCheck(int propsId) {
        // The id is reported when it is missing from the full prop list. If it is present there,
        // it is still reported when findPropItem(id, true) finds nothing. Both cases send the same
        // IntListHolder.
        if (PropsMgr.getInstance().findAllPropItem(propsId) == null) {
            ArkUtils.send(new IntListHolder(propsId));
        } else if (PropsMgr.getInstance().findPropItem(propsId, true) == null) {
            ArkUtils.send(new IntListHolder(propsId));
        }
    }

    @IASlot(executorID = 1)
    public void onItemLotteryGameNotify(ItemLotteryHolder holder) {
        // Receives the ItemLotteryHolder sent by handleItemLotteryNotice and queues it for
        // display.
        if (holder != null && holder.notice != null && containerRef.get() != null) {
            containerRef.get().addItem(new LotteryNoticeItem(holder.notice));
        }
    }

    public final void handleTreasureResult(byte[] data) {
        TreasureResultBroadcastPacket packet = new TreasureResultBroadcastPacket();
        JceInputStream inputStream = new JceInputStream(data);
        packet.readFrom(inputStream);
        // Same owner filter as the lottery notice: only packets whose lPid is the current uid
        // continue.
        if (packet.lPid != LoginApi.getUid()) {//如果不是自己，不处理
            return;
        }
        L.info("MarqueePresenter", "onTreasureResultBroadcast, %s", packet.toString());
        // Only packets with a nonzero lStarterUid are forwarded; onTreasureResultBroadcast then
        // picks them up.
        if (packet.lStarterUid != 0) {
            ArkUtils.send(new TreasureResultMessage(packet));
        }
    }

    public final void handleItemGameTopNotify(byte[] data) {
        SendItemNoticeGameBroadcastPacket packet = new SendItemNoticeGameBroadcastPacket();
        JceInputStream inputStream = new JceInputStream(data);
        packet.readFrom(inputStream);
        // Unlike the other two decoders, this one applies no uid filter and rebroadcasts every
        // packet.
        L.info("MarqueePresenter", "onItemGameTopNotify, %s", packet.toString());
        ArkUtils.send(new SendItemNoticePacketHolder(packet));
    }

    @Override
    public void onCastPush(int cmd, byte[] data) {
        // Commands without a case, including the registered 6605, fall through to default and do
        // nothing.
        switch (cmd) {
            case 6602:
                handleTreasureResult(data);
                break;
            case 6617:
                handleItemLotteryNotice(data);
                break;
            case 6507:
                handleItemGameTopNotify(data);
                break;
            default:
                break;
        }
    }
}
