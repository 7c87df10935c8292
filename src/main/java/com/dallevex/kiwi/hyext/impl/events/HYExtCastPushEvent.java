/*
 * Turns live-room broadcast pushes and local gift events into named events sent to a mini app's
 * React Native side. getCastProtoList pairs each proto id with a JceStruct class, and onCastPush
 * switches on the same ids to call one handler per notice. Each handler builds a WritableMap and
 * calls dispatchEvent. Pushes from other senders' gifts are first checked against mGiftOption,
 * which the mini app sets through setFilterOption on the ArkUtils bus; that subscription lasts
 * from register until unregister. Every handler that computes union ids returns without
 * dispatching when the mini app has no author app id.
 */
package com.dallevex.kiwi.hyext.impl.events;

import android.annotation.SuppressLint;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.DecorationInfoRsp;
import com.duowan.HUYA.GuardianPresenterInfoNotice;
import com.duowan.HUYA.LiveShareInfo;
import com.duowan.HUYA.LiveSharedNotify;
import com.duowan.HUYA.NobleLevelNotice;
import com.duowan.HUYA.NobleNotice;
import com.duowan.HUYA.SendItemSubBroadcastPacket;
import com.duowan.HUYA.VipEnterBanner;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.taf.jce.JceStruct;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.kiwi.hyext.data.RNGiftInfoData;
import com.dallevex.kiwi.hyext.data.RNGiftOptionData;
import com.dallevex.kiwi.hyext.event.HYCastPushBaseEvent;
import com.dallevex.kiwi.hyext.impl.Event_MiniApp;
import com.dallevex.oak.miniapp.MiniAppInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.BadgeParser;
import app.core.GameItemSendEvent;
import app.core.GiftUtils;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.UnionIdUtil;

public class HYExtCastPushEvent extends HYCastPushBaseEvent {

    /**
     * giftChange carries gifts sent by others and is also the event name setFilterOption listens
     * for; giftSubmit carries gifts sent by the local user.
     */
    public static final String EVENT_NAME_GIFT_CHANGE = "giftChange";
    public static final String EVENT_NAME_GIFT_SUBMIT = "giftSubmit";

    public static final String EVENT_NAME_OPEN_GUARDIAN_NOTICE = "openGuard";
    /**
     * Both the open-noble and the noble-level pushes are dispatched under this one name with the
     * same fields.
     */
    public static final String EVENT_NAME_OPEN_NOBLE_NOTICE = "openNoble";
    public static final String EVENT_NAME_VIP_ENTER_BANNER_NOTICE = "vipEnter";
    public static final String EVENT_NAME_SHARE_LIVE_NOTICE = "shareLive";

    /**
     * Static cache shared by all instances, from user uid to a map of author app id to union id;
     * onReceivedVipEnterBanner only touches it while holding its lock, and it never holds more
     * than one uid at a time.
     */
    public static final Map<Long, Map<String, String>> maps = new HashMap<>();

    /**
     * Written by setFilterOption on a background thread and read in receiveGiftFromOther, so
     * volatile makes each new option visible to the reading thread; null after the mini app clears
     * its filter.
     */
    public volatile RNGiftOptionData mGiftOption;

    public HYExtCastPushEvent(ReactApplicationContext reactContext, MiniAppInfo miniAppInfo) {
        super(reactContext, miniAppInfo);
    }

    /**
     * Builds a new map on each call; the ids here must stay in step with the cases in onCastPush,
     * which cast to exactly these classes.
     */
    @Override
    public Map<Integer, Class<? extends JceStruct>> getCastProtoList() {
        Map<Integer, Class<? extends JceStruct>> map = new HashMap<>();
        MapUtils.put(map, 6501, SendItemSubBroadcastPacket.class);//礼物信息通知
        MapUtils.put(map, 1020001, GuardianPresenterInfoNotice.class);//显示守护信息
        MapUtils.put(map, 1001, NobleNotice.class);//开通贵族
        MapUtils.put(map, 1006, NobleLevelNotice.class);//更换贵族等级
        MapUtils.put(map, 6110, VipEnterBanner.class);//通知贵族进入房间
        MapUtils.put(map, 1000104, LiveSharedNotify.class);//分享

        return map;
    }

    @Override
    public void onCastPush(int protoId, Object jceStruct) {
        // A push whose id has no case falls to default and is dropped.
        switch (protoId) {
            case 6501:
                //礼物信息通知
                receiveGiftFromOther((SendItemSubBroadcastPacket) jceStruct);
                break;
            case 1020001:
                //显示守护信息
                onReceivedGuardianPresenterInfoNotice((GuardianPresenterInfoNotice) jceStruct);
                break;
            case 1001:
                //开通贵族
                onReceivedNobleNotice((NobleNotice) jceStruct);
                break;
            case 1006:
                //更换贵族等级
                onReceivedNobleLevelNotice((NobleLevelNotice) jceStruct);
                break;
            case 6110:
                //贵族进入房间
                onReceivedVipEnterBanner((VipEnterBanner) jceStruct);
                break;
            case 1000104:
                onReceivedLiveSharedNotify((LiveSharedNotify) jceStruct);
            default:
                break;
        }
    }

    @Override
    public void register() {
        super.register();
        // Adds the bus subscription on top of the base registration so setFilterOption and
        // onSendGiftSuccessInfo receive events; unregister undoes both.
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void setFilterOption(Event_MiniApp.EventPayload payload) {
        // Payloads carry the hash code of the React context they target, so a payload meant for
        // another mini app's context is ignored here.
        if (payload.eventType != getReactApplicationContext().hashCode()) {
            return;
        }

        if (EVENT_NAME_GIFT_CHANGE.equals(payload.eventName)) {
            // Null params removes the filter by setting mGiftOption to null.
            if (payload.params == null) {
                mGiftOption = null;
            } else {
                RNGiftOptionData option = new RNGiftOptionData();
                // Missing keys fall back to an empty string for the name fields and 0 for the two
                // minimums.
                option.setSendNick(ReactHelper.safelyParseString(payload.params, "sendNick", ""));
                option.setItemName(ReactHelper.safelyParseString(payload.params, "itemName", ""));
                option.setMinSendItemCount(ReactHelper.safelyParseInt(payload.params, "minSendItemCount", 0));
                option.setMinSendItemComboHits(ReactHelper.safelyParseInt(payload.params, "minSendItemComboHits", 0));
                mGiftOption = option;

            }
        }
    }

    /**
     * 房间内其他用户赠送礼物的广播
     */
    private void receiveGiftFromOther(SendItemSubBroadcastPacket notice) {
        if (notice == null) {
            return;
        }
        // GiftUtils decides from mGiftOption whether this gift passes; a failed match drops the
        // push before any map is built.
        if (!GiftUtils.matchesGiftOption(mGiftOption, notice)) {
            return;
        }
        RNGiftInfoData giftInfoData = new RNGiftInfoData();
        giftInfoData.setSendItemCount(notice.iItemCount);
        giftInfoData.setSendItemComboHits(notice.iItemGroup);
        giftInfoData.setItemName(notice.sPropsName);
        giftInfoData.setSendNick(notice.sSenderNick);
        giftInfoData.setSenderAvatarUrl(notice.iSenderIcon);
        giftInfoData.setSenderUid(notice.lSenderUid);

        // The item id is only filled when the props module knows the item type; otherwise the
        // event goes out without it.
        PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(notice.iItemType);
        if (item != null) {
            giftInfoData.setItemId(item.getId());
        }
        // Without an author app id no union id can be computed, so the gift event is not sent.
        String authorId = getMiniAppInfo().getAuthorAppId();
        if (authorId == null) {
            return;
        }

        // Extra broadcast fields are added on top of the map GiftUtils fills from giftInfoData.
        WritableMap giftMap = GiftUtils.inflateGiftInfoMap(Arguments.createMap(), giftInfoData, authorId);

        giftMap.putInt("nobleLevel", notice.iNobleLevel);
        // WritableMap has no long setter, so the long pay total is widened to a double.
        giftMap.putDouble("totalPay", notice.lPayTotal);
        // Sent as a string so the full 64-bit room id reaches JavaScript, where numbers are
        // doubles.
        giftMap.putString("roomId", Long.toString(notice.lRoomId));
        giftMap.putString("customText", notice.sCustomText);
        giftMap.putInt("nobleAttrType", notice.tNobleLevel.iAttrType);

        dispatchEvent(EVENT_NAME_GIFT_CHANGE, giftMap);
    }

    /**
     * 送礼物
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onSendGiftSuccessInfo(GameItemSendEvent event) {
        // Gifts sent by the local user skip the mGiftOption filter and are dispatched as
        // giftSubmit.
        sendGiftFromSelf(event);
    }

    @Override
    public boolean isInterrupt(String protoId, Object jceStruct) {
        // Returns false for every proto id and struct.
        return false;
    }


    /**
     * [礼物]送礼物的回调
     *
     * @param event GameItemSendEvent
     */
    private void sendGiftFromSelf(final GameItemSendEvent event) {
        // Item name and id are filled only when the item and its name are both found; sender
        // fields are filled only when user base info exists, else they stay unset.
        RNGiftInfoData giftInfoData = new RNGiftInfoData();
        giftInfoData.setSendItemCount(event.itemCount);
        giftInfoData.setSendItemComboHits(event.comboHits);

        PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(event.itemType);
        if (item != null && item.getName() != null) {
            giftInfoData.setItemName(item.getName());
            giftInfoData.setItemId(item.getId());
        }

        if (ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo() != null) {
            giftInfoData.setSendNick(ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getNickName());
            giftInfoData.setSenderAvatarUrl(ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getPortraitUrl());
            giftInfoData.setSenderUid(ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getUid());
        }
        String authorId = getMiniAppInfo().getAuthorAppId();
        if (authorId == null) {
            return;
        }
        // Unlike receiveGiftFromOther, the map is created by GiftUtils here and gets no extra
        // broadcast fields.
        WritableMap data = GiftUtils.createGiftInfoMap(giftInfoData, authorId);
        dispatchEvent(EVENT_NAME_GIFT_SUBMIT, data);
    }

    /**
     * Guardian fields come from the notice, but the presenter nick and room id are read from the
     * live info module for the current room.
     */
    private void onReceivedGuardianPresenterInfoNotice(GuardianPresenterInfoNotice notice) {
        String authorId = getMiniAppInfo().getAuthorAppId();
        if (authorId == null) {
            return;
        }
        WritableMap map = Arguments.createMap();
        map.putInt("openDays", notice.iOpenDays);
        map.putInt("lastGuardianLevel", notice.iLastLevel);
        map.putInt("openGuardianLevel", notice.iLevel);
        map.putString("presenterNick", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName());
        map.putString("roomId", Long.toString(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid()));

        // The guardian uid is turned into a union id scoped to the author app id, so the mini app
        // never receives the raw uid.
        map.putString("unionId", UnionIdUtil.getUnionId(notice.lGuardianUid, authorId));

        map.putString("userAvatarUrl", notice.sGuardianLogo);
        map.putString("userNick", notice.sGuardianNick);
        map.putInt("guardType", notice.iGuardType);

        dispatchEvent(EVENT_NAME_OPEN_GUARDIAN_NOTICE, map);
    }

    /**
     * Reads every field from tNobleInfo; the room id comes from the notice, not from the live info
     * module.
     */
    private void onReceivedNobleNotice(NobleNotice notice) {
        String authorId = getMiniAppInfo().getAuthorAppId();
        if (authorId == null) {
            return;
        }
        WritableMap map = Arguments.createMap();
        map.putString("startTime", Long.toString(notice.tNobleInfo.lStartTime));
        map.putString("endTime", Long.toString(notice.tNobleInfo.lEndTime));
        map.putInt("openFlag", notice.tNobleInfo.iOpenFlag);
        map.putInt("months", notice.tNobleInfo.iMonths);
        map.putInt("nobleLevel", notice.tNobleInfo.iLevel);
        map.putString("nobleName", notice.tNobleInfo.sName);
        map.putString("roomId", Long.toString(notice.tNobleInfo.lRoomId));

        map.putString("unionId", UnionIdUtil.getUnionId(notice.tNobleInfo.lUid, authorId));

        map.putString("userAvatarUrl", notice.tNobleInfo.sLogoUrl);
        map.putString("userNick", notice.tNobleInfo.sNickName);
        map.putInt("nobleAttrType", notice.tNobleInfo.tLevel.iAttrType);

        dispatchEvent(EVENT_NAME_OPEN_NOBLE_NOTICE, map);
    }

    /**
     * Builds exactly the same map as onReceivedNobleNotice from this notice's tNobleInfo and sends
     * it under the same openNoble name.
     */
    private void onReceivedNobleLevelNotice(NobleLevelNotice notice) {
        String authorId = getMiniAppInfo().getAuthorAppId();
        if (authorId == null) {
            return;
        }
        WritableMap map = Arguments.createMap();
        map.putString("startTime", Long.toString(notice.tNobleInfo.lStartTime));
        map.putString("endTime", Long.toString(notice.tNobleInfo.lEndTime));
        map.putInt("openFlag", notice.tNobleInfo.iOpenFlag);
        map.putInt("months", notice.tNobleInfo.iMonths);
        map.putInt("nobleLevel", notice.tNobleInfo.iLevel);
        map.putString("nobleName", notice.tNobleInfo.sName);
        map.putString("roomId", Long.toString(notice.tNobleInfo.lRoomId));

        map.putString("unionId", UnionIdUtil.getUnionId(notice.tNobleInfo.lUid, authorId));

        map.putString("userAvatarUrl", notice.tNobleInfo.sLogoUrl);
        map.putString("userNick", notice.tNobleInfo.sNickName);
        map.putInt("nobleAttrType", notice.tNobleInfo.tLevel.iAttrType);

        dispatchEvent(EVENT_NAME_OPEN_NOBLE_NOTICE, map);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void onReceivedVipEnterBanner(VipEnterBanner notice) {
        String authorId = getMiniAppInfo().getAuthorAppId();
        if (authorId == null) {
            return;
        }

        WritableMap map = Arguments.createMap();
        // Badge name and fan level both come from the banner's decoration prefix list through
        // BadgeParser.
        map.putString("badgeName", parseBadgeName(notice));
        map.putInt("fansLevel", parseBadgeLevel(notice));
        map.putInt("nobleLevel", notice.tNobleInfo.iNobleLevel);
        map.putString("nobleName", notice.tNobleInfo.sNobleName);

        String unionId;
        // Locks the static cache because it is shared by all instances and handlers run on
        // background threads. A hit returns the stored union id; a miss computes it with
        // UnionIdUtil. Example: the cache holds uid 5 with author A; a banner for uid 5 and author
        // B adds B to uid 5's map, while a banner for uid 7 empties the cache first, leaving only
        // uid 7.
        synchronized (maps) {
            Map<String, String> tempMap = MapUtils.get(maps, notice.lUid, null);
            if (tempMap != null && MapUtils.get(tempMap, authorId, null) != null) {
                unionId = MapUtils.get(tempMap, authorId, "");
            } else {
                unionId = UnionIdUtil.getUnionId(notice.lUid, authorId);
                if (tempMap == null) {
                    // Clearing before adding a new uid keeps the cache at a single user.
                    MapUtils.clear(maps);
                    tempMap = new HashMap<>();
                    MapUtils.put(tempMap, authorId, unionId);
                    MapUtils.put(maps, notice.lUid, tempMap);
                } else {
                    MapUtils.put(tempMap, authorId, unionId);
                }
            }
        }
        map.putString("unionId", unionId);

        map.putString("roomId", Long.toString(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid()));
        map.putString("userAvatarUrl", notice.sLogoURL);
        map.putString("userNick", notice.sNickName);
        map.putInt("nobleAttrType", notice.tNobleInfo.tLevelAttr.iAttrType);

        dispatchEvent(EVENT_NAME_VIP_ENTER_BANNER_NOTICE, map);
    }

    /**
     * The author id is checked before the notify itself; a null notify or an empty or null info
     * list sends nothing.
     */
    private void onReceivedLiveSharedNotify(LiveSharedNotify notify) {

        String authorId = getMiniAppInfo().getAuthorAppId();
        if (authorId == null) {
            return;
        }

        if (notify == null || notify.vInfos == null || notify.vInfos.isEmpty()) {
            return;
        }
        // Each share entry becomes its own shareLive event, with presenter and sharer uids turned
        // into union ids and the room id taken from the live info module.
        for (LiveShareInfo info : notify.vInfos) {
            WritableMap map = Arguments.createMap();
            map.putString("actionUrl", info.sAction);
            map.putString("content", info.sContent);
            map.putString("imageUrl", info.sImageUrl);
            map.putString("presenterUnionId", UnionIdUtil.getUnionId(info.lPresenterUid, authorId));

            map.putString("roomId", Long.toString(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid()));
            map.putInt("shareType", info.iShareType);
            map.putString("sharerNick", info.sFromNick);

            map.putString("sharerUnionId", UnionIdUtil.getUnionId(info.lFromUid, authorId));

            map.putString("title", info.sTitle);
            dispatchEvent(EVENT_NAME_SHARE_LIVE_NOTICE, map);
        }
    }

    /**
     * Walks banner and tDecorationInfo with null checks; if either is null, BadgeParser receives a
     * null list.
     */
    public static int parseBadgeLevel(VipEnterBanner banner) {
        ArrayList<DecorationInfo> decorationInfoArrayList = null;
        if (banner != null) {
            DecorationInfoRsp decorationInfo = banner.tDecorationInfo;
            if (decorationInfo != null) {
                decorationInfoArrayList = decorationInfo.vDecorationPrefix;
            }
        }
        return BadgeParser.parseBadgeLevel(decorationInfoArrayList);
    }

    /**
     * Same null-guarded walk as parseBadgeLevel, handing the prefix list to BadgeParser for the
     * badge name.
     */
    public static String parseBadgeName(VipEnterBanner banner) {
        ArrayList<DecorationInfo> decorationInfoArrayList = null;
        if (banner != null) {
            DecorationInfoRsp decorationInfo = banner.tDecorationInfo;
            if (decorationInfo != null) {
                decorationInfoArrayList = decorationInfo.vDecorationPrefix;
            }
        }
        return BadgeParser.parseBadgeName(decorationInfoArrayList);
    }
}
