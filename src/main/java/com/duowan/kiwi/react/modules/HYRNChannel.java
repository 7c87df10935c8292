/*
 * Exposes live-room channel operations to React Native JavaScript: checking for and opening the
 * gambling panel, leaving the channel, reading channel info, listing on-mic and queued users,
 * looking up props, sending gifts, toggling fast-gift tips, opening the gift panel and prompting
 * login. Most methods read app services through ServiceCenter2 and settle their promise before
 * returning. sendGift works asynchronously: it registers a one-shot event-bus listener, then posts
 * the send request. The promise is settled only when a success or failure event with fromType 8
 * arrives. fixHttpUri is shared by both mic-list paths to rewrite avatar URLs.
 */
package com.duowan.kiwi.react.modules;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.ApplyUser;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.MultiVideoSeatInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.baseliveroom.baseliving.linkvideo.ILinkVideoModule;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.livecommonbiz.hybrid.jsx.CurrentChannelInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.bean.PropOpenParams;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.react.utils.GiftWallPopupHelper;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;

import java.util.List;

import app.core.GameItemSendEvent;
import app.core.ParseUtil2;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;

public final class HYRNChannel extends ReactContextBaseJavaModule {
    public static final String TAG = "HYRNChannel";

    public static String fixHttpUri(String ss) {
        if (ss != null && !ss.startsWith("https")) {
            try {
                if (ss.startsWith("http")) {
                    ss = ss.replaceFirst("http", "https");
                }
            } catch (Exception e) {
                return ss;
            }
        }
        return ss;
    }

    /**
     * Static, so the bridge's Runnable can call it without holding the module.
     */
    public static void forceLeaveChannelInternal() {
        ReactLog.info("HYRNChannel", "forceLeaveChannelInternal");
        ServiceCenter2.getService(ISPringBoardHelper.class).forceLeaveChannel();
    }

    /**
     * Checks the view-pager component list of every InteractionType and returns true at the first
     * GAMBLING entry. It returns false only after every list has been scanned, which includes the
     * case where all lists are empty. The result is logged either way.
     */
    private boolean hasGambling() {
        for(InteractionType type: InteractionType.values()) {
            for(ComponentPanelItemInfo info : ServiceCenter2.getService(IInteractionComponent.class).getModule().getComponentListInViewPager(type)) {
                if(info.getComponentType() == InteractionComponentType.GAMBLING) {
                    ReactLog.info("HYRNChannel", "hasGambling=true");
                    return true;
                }
            }
        }

        ReactLog.info("HYRNChannel", "hasGambling=false");
        return false;
    }

    public HYRNChannel(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void canGambling(Promise promise) {
        // Resolves with a plain boolean taken from the same scan that showGamblingPanel uses.
        promise.resolve(this.hasGambling());
    }

    @ReactMethod
    public void forceLeaveChannel() {
        // ReactMethod calls arrive on the native-modules thread, not the UI thread, so the leave
        // action is posted to the main thread. The JavaScript caller gets no result back.
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                HYRNChannel.forceLeaveChannelInternal();
            }
        });
    }

    @ReactMethod
    public void getCurrentChannelInfo(Promise promise) {
        // Resolves with a fresh snapshot of the channel info converted to a map.
        // syncGetCurrentChannelInfo returns the same data.
        promise.resolve(CurrentChannelInfo.getCurrentChannelInfo().toWritableMap());
    }

    @ReactMethod
    public void getJoinMicUserList(Promise promise) {
        ReactLog.info("HYRNChannel", "getJoinMicUserList");
        // Only FM and mobile live rooms are served. Any other room type is rejected with code "-1"
        // before any list is read.
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom() && !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()) {
            ReactLog.error("HYRNChannel", "not support room type");
            promise.reject("-1", "not support room type");
        } else {
            // Seated users are added first with status 1, then queued applicants with status 2,
            // all in one array.
            WritableArray userArray = Arguments.createArray();
            // Link-video rooms read seats from ILinkVideoModule and send an empty seatName. Other
            // rooms read seats from the meeting module, using iSeatTypeV2 and the seat's own name.
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom()) {
                List<MultiVideoSeatInfo> onMicList = ServiceCenter2.getService(ILinkVideoModule.class).getMicList();
                if (onMicList != null && !onMicList.isEmpty()) {
                    for (MultiVideoSeatInfo user : onMicList) {
                        // Null seats and seats whose uid is 0 or negative, such as an empty seat,
                        // are skipped, so the positions in the array need not match the seat
                        // positions.
                        if (user != null && user.lUid > 0L) {
                            WritableMap json = Arguments.createMap();
                            // The uid is sent as a string because a JavaScript number cannot hold
                            // every 64-bit long exactly.
                            json.putString("uid", Long.toString(user.lUid));
                            json.putString("userNick", user.sNick);
                            json.putString("userAvatarUrl", fixHttpUri(user.sAvatarUrl));
                            json.putInt("status", 1);
                            json.putInt("seatType", user.iSeatType);
                            json.putInt("pos", user.iPos);
                            json.putString("seatName", "");
                            userArray.pushMap(json);
                        }
                    }
                }
            } else {
                List<MeetingSeat> onMicList = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicList();
                if (onMicList != null && !onMicList.isEmpty()) {
                    for (MeetingSeat seat : onMicList) {
                        if (seat != null && seat.lUid > 0L) {
                            WritableMap json = Arguments.createMap();
                            json.putString("uid", Long.toString(seat.lUid));
                            json.putString("userNick", seat.sNick);
                            json.putString("userAvatarUrl", fixHttpUri(seat.sAvatarUrl));
                            json.putInt("status", 1);
                            json.putInt("seatType", seat.iSeatTypeV2);
                            json.putInt("pos", seat.iPos);
                            json.putString("seatName", seat.sName);
                            userArray.pushMap(json);
                        }
                    }
                }
            }

            // The applicant queue always comes from the meeting module, even for link-video rooms.
            // The raw list is cast to ApplyUser. Queue entries carry no seatType, pos or seatName.
            List micQueueList = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicQueueList();
            if (micQueueList != null && !micQueueList.isEmpty()) {
                for (ApplyUser applyUser : (List<ApplyUser>) micQueueList) {
                    if (applyUser != null && applyUser.lUid > 0L) {
                        WritableMap json = Arguments.createMap();
                        json.putString("uid", Long.toString(applyUser.lUid));
                        json.putString("userNick", applyUser.sNick);
                        json.putString("userAvatarUrl", fixHttpUri(applyUser.sAvatarUrl));
                        json.putInt("status", 2);
                        userArray.pushMap(json);
                    }
                }
            }

            ReactPromiseUtils.resolve(promise, userArray);
        }
    }

    @ReactMethod
    public void getProp(int id, Promise promise) {
        // Returns only the prop's name. An unknown id rejects with a message and no code.
        PropItem propExchangeItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(id);
        if (propExchangeItem == null) {
            promise.reject("getPropItem failed");
        } else {
            WritableMap item = new WritableNativeMap();
            item.putString("propsName", propExchangeItem.getName());
            promise.resolve(item);
        }

    }

    @ReactMethod
    public void sendGift(ReadableMap params, Promise promise) {
        // A presenter uid of 0 is treated as not being in a live room, so nothing is parsed or
        // sent.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == 0L) {
            promise.reject("-1", "current not in liveroom");
            return;
        }

        // A missing or unparseable giftId or giftCount becomes -1. Either value at -1 sends the
        // call to the "parse params failed" rejection below.
        final int propId = ReactHelper.safelyParseInt(params, "giftId", -1);
        final int count = ReactHelper.safelyParseInt(params, "giftCount", -1);
        final boolean useSelectMic = ReactHelper.safelyParseBoolean(params, "useSelectMic", false);
        String sourceType = ReactHelper.safelyParseString(params, "srcType", "");
        String suitName = ReactHelper.safelyParseString(params, "suitName", "");
        ReactLog.info("HYRNChannel", "sendGift giftId=%d,giftCount=%d", new Object[]{propId, count});
        if (propId != -1 && count != -1) {
            // The gift id is checked against the props module before any listener is registered.
            // An unknown id therefore leaves nothing subscribed.
            if (ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(propId) == null) {
                if (promise != null) {
                    promise.reject("-1", "gift id [" + propId + "] not exists");
                }

                return;
            }

            long presenterUid = -1L;
            // With useSelectMic set, the recipient is the meeting module's current gift target.
            // The call is rejected with 9103 when that target is "all", and with -1 when the uid
            // is not positive.
            if (useSelectMic) {
                boolean curGiftSendUidIsAll = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().curGiftSendUidIsAll();
                if (curGiftSendUidIsAll) {
                    ReactPromiseUtils.reject(promise, 9103, "getCurGiftSendUid send uid is all");
                    return;
                }

                presenterUid = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getCurGiftSendUid();
                if (presenterUid <= 0L) {
                    ReactPromiseUtils.reject(promise, -1, "getCurGiftSendUid failed");
                    return;
                }
            } else {
                // JavaScript numbers arrive as doubles and are truncated to long, so 12345.0
                // becomes 12345. A value of 0 or below only logs an error, and the send still goes
                // ahead with -1.
                presenterUid = (long)ReactHelper.safelyParseDouble(params, "presenteeUid", -1.0);
                if (presenterUid <= 0L) {
                    KLog.error("HYRNChannel", "presenteeUid must > 0");
                    presenterUid = -1L;
                }
            }

            // One-shot listener: settles the promise with the send result, then unregisters itself
            ArkUtils.register(new Object() {
                // The listener is registered before the send is posted below, so a result event
                // cannot slip past it. It stays subscribed until an event with a matching fromType
                // arrives.
                @Subscribe
                public void onSendGameItemSuccess(GameItemSendEvent event) {
                    // Events from other send sources pass through without settling this promise or
                    // unregistering the listener.
                    if (event.fromType != 8) {
                        return;
                    }

                    // The result is built from the event's own itemType and itemCount, not from
                    // the requested propId and count.
                    PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(event.itemType);
                    if (item == null) {
                        if (promise != null) {
                            promise.reject("-1", "gift id [" + event.itemType + "] not exists");
                        }
                    } else {
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putString("name", item.getName());
                        writableMap.putInt("count", event.itemCount);
                        if (promise != null) {
                            promise.resolve(writableMap);
                        }
                    }

                    ArkUtils.unregister(this);
                }

                @Subscribe
                public void onSendGameItemFailed(PropsEvents.SendGameItemFailed failedEvent) {
                    if (failedEvent.fromType != 8) {
                        return;
                    }

                    if (promise != null) {
                        String msg = failedEvent.arg0 != null ? failedEvent.arg0.message : null;
                        // The code falls back to -1 when the error or its response code is
                        // missing. The message may be null.
                        int code = failedEvent.arg0 != null && failedEvent.arg0.responseCode != null ? failedEvent.arg0.responseCode.getValue() : -1;
                        promise.reject("" + code, msg);
                    }

                    ArkUtils.unregister(this);
                }
            });
            // A "giftwall" source whose helper reports that a dialog is needed goes through
            // GiftWallPopupHelper, which receives the promise. Every other request is posted as
            // SendPropsFromReact. The listener above is registered on both paths.
            if (!FP.empty(sourceType) && sourceType.equals("giftwall") && GiftWallPopupHelper.isNeedShowDialog()) {
                GiftWallPopupHelper.showGiftWallDialog(propId, count, suitName, presenterUid, promise);
            } else {
                ArkUtils.send(new Event_Web.SendPropsFromReact(presenterUid, propId, count));
            }

        } else {
            KLog.error("HYRNChannel", "[RN]parse params failed,giftId=%d,giftCount=%d", new Object[]{propId, count});
            if (promise != null) {
                promise.reject("-1", "parse params failed");
            }

        }
    }

    @ReactMethod
    public void setFastGiftTipsVisible(int hidden) {
        // 0 sends SetFastGiftTipsVisible(false) and 1 sends true. Any other value does nothing.
        if (hidden == 0) {
            ArkUtils.send(new Event_Web.SetFastGiftTipsVisible(false));
        } else if (hidden == 1) {
            ArkUtils.send(new Event_Web.SetFastGiftTipsVisible(true));
        }

    }

    @ReactMethod
    public void showChannelLogin(ReadableMap url) {
        // The login alert needs a FragmentActivity. If the current activity is null or of another
        // kind, the call only logs an error.
        if (this.getCurrentActivity() != null && this.getCurrentActivity() instanceof FragmentActivity) {
            ReactLog.info("HYRNChannel", "showChannelLogin");
            ServiceCenter2.getService(ILoginUI.class).loginAlert((FragmentActivity)this.getCurrentActivity(), 2131824307);
        } else {
            ReactLog.error("HYRNChannel", "showChannelLogin getCurrentActivity=null");
        }
    }

    @ReactMethod
    public void showGamblingPanel(ReadableMap data) {
        // Nothing happens unless some interaction list contains a gambling component. The
        // orientation is logged only for diagnostics and does not affect the selection event.
        if (this.hasGambling()) {
            ReactLog.info("HYRNChannel", "showGamblingPanel(isPortrait=%b)", new Object[]{!OrientationUtil.isLandscape()});
            ArkUtils.call(new InteractionEvents.OnInteractionPageSelectEvent(InteractionComponentType.GAMBLING));
        }
    }

    @ReactMethod
    public void showGiftPanel(ReadableMap json) {
        ReactLog.info("HYRNChannel", "showGiftPanel");
        if (json != null) {
            // giftId may arrive as a string or a number. A string is parsed with ParseUtil2, so
            // "20" becomes 20 and "abc" becomes -1. Any other type goes through safelyParseInt
            // with -1 as the default. A null map opens nothing.
            int propId = json.hasKey("giftId") && json.getType("giftId") == ReadableType.String
                    ? ParseUtil2.parseInt(json.getString("giftId"), -1)
                    : ReactHelper.safelyParseInt(json, "giftId", -1);
            ReactLog.info("HYRNChannel", "showGiftPanel giftId = %s", new Object[]{propId});
            // The page-open event carries whether the current live is a mobile live, together with
            // the parsed prop id.
            PropsEvents.OpenPropertyPage event = new PropsEvents.OpenPropertyPage(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLive(), (new PropOpenParams.Builder()).propId(propId).matchStyle(3).build());
            ArkUtils.send(event);
        }

    }

    /**
     * Runs synchronously on the JavaScript thread and returns the map directly, so callers need no
     * promise. Because it blocks the JavaScript thread, it must stay fast.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap syncGetCurrentChannelInfo() {
        return CurrentChannelInfo.getCurrentChannelInfo().toWritableMap();
    }

    @Override
    public String getName() {
        // JavaScript looks up this module by the returned name, so changing it breaks existing
        // callers.
        return "HYRNChannel";
    }
}
