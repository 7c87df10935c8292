/*
 * Forwards gift panel events from the app event bus to React Native listeners. register subscribes
 * this object to the ArkUtils bus after the base registration, and unregister undoes it. Between
 * those calls each @Subscribe handler runs on the main thread, copies its event into a WritableMap
 * and emits it through RCTDeviceEventEmitter under one of the NOTICE_ names. Payload values are
 * sent as strings, even ids and counts, through String.valueOf, so a null field arrives as "null".
 */
package com.duowan.kiwi.props.hybrid.react;

import com.duowan.HUYA.FastPropsItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.props.api.bean.ISelectionInfo;
import com.duowan.kiwi.props.api.bean.PropsSendFrom;
import com.duowan.kiwi.props.api.bean.SelectionAllMicInfo;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.core.BaseReactEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.GameItemSendEvent;

/*************************************************************************
 * This native module sends the event about gift panel
 *************************************************************************/
@SuppressWarnings({"WeakerAccess", "unused"})
public class HYRNGiftEvent extends BaseReactEvent {

    public static final String TAG = "HYRNGiftEvent";

    public HYRNGiftEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    // Event names that JavaScript listens for; renaming one on this side alone means its listeners
    // never fire.
    public static final String NOTICE_GIFT_PANEL_GIFT_SELECTED = "kNoticeGiftPanelGiftSelected";
    public static final String NOTICE_GIFT_PANEL_TAB_SELECTED = "kNoticeGiftPanelTabSelected";
    public static final String NOTICE_GIFT_PANEL_SHOW = "kNoticeGiftPanelShow";
    public static final String NOTICE_GIFT_PANEL_HIDE = "kNoticeGiftPanelHide";
    public static final String NOTICE_GIFT_PANEL_RECEIVER_CHANGED = "kNoticeGiftPanelReceiverChanged";
    public static final String NOTICE_FAST_PROPS_ITEM = "kNoticeFastPropsItem";
    public static final String NOTICE_BEGIN_SEND_FAST_GIFT = "kNoticeBeginSendFastGift";
    public static final String NOTICE_END_SEND_FAST_GIFT = "kNoticeEndSendFastGift";
    public static final String NOTICE_GIFT_PANEL_PACKAGE_CHANGE = "kNotificationGiftPanelPackageCountDidChange";

    // Payload keys for the fast props event, spelled the same as the FastPropsItem fields they
    // carry.
    public static final String iPriority = "iPriority";
    //道具类型
    public static final String iItemType = "iItemType";
    //道具数量
    public static final String iItemCount = "iItemCount";
    //道具气泡
    public static final String sToast = "sToast";
    //道具停留时间
    public static final String lExpireTime = "lExpireTime";
    //道具跳转详情
    public static final String sJumpUrl = "sJumpUrl";

    @Override
    public void register() {
        super.register();
        // The bus delivers to the @Subscribe methods only after this call; unregister must run
        // later so this object stops receiving events.
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
    }


    /**
     * A callback to send a notification message to RN
     *
     * @param event GiftPanelReceiverChanged
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeGiftPanelReceiverChanged(PropsEvents.NoticeGiftPanelReceiverChanged event) {
        // A null selection still emits, with an empty map, so JavaScript learns that the receiver
        // changed.
        ISelectionInfo selectionInfo = event.selectionInfo;
        WritableMap writableMap = Arguments.createMap();
        if (null != selectionInfo) {
            // "-1" marks a selection of every mic seat, kept apart from any single user's uid.
            final String uid = selectionInfo instanceof SelectionAllMicInfo ? "-1"
                    : String.valueOf(selectionInfo.getUid());
            writableMap.putString("uid", uid);
            writableMap.putString("avatar", selectionInfo.getAvatar());
            writableMap.putString("name", selectionInfo.getName());
        }
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(NOTICE_GIFT_PANEL_RECEIVER_CHANGED, writableMap);
    }

    /**
     * A callback to send a notification message to RN
     *
     * @param event PropsEvents.NoticeGiftSelected
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeRNGiftSelected(PropsEvents.NoticeGiftSelected event) {
        // giftName passes through String.valueOf, so a missing name is sent as the text "null" and
        // not as an empty value.
        if (null != event) {
            KLog.info(TAG, "onNoticeRNGiftSelected: " + event.giftId + ", propsusetype:" + event.propsusetype);
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("giftId", String.valueOf(event.giftId));
            writableMap.putString("giftName", String.valueOf(event.giftName));
            writableMap.putString("propsusetype", String.valueOf(event.propsusetype));
            getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(NOTICE_GIFT_PANEL_GIFT_SELECTED, writableMap);
        }
    }

    /**
     * A callback to send a notification message to RN
     *
     * @param event PropsEvents.NoticeRNFastPropsItem
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeRNFastPropsItem(PropsEvents.NoticeRNFastPropsItem event) {
        // Nothing is emitted when the event or its item is missing.
        if (event == null) {
            return;
        }
        if (event.item == null) {
            return;
        }
        KLog.info(TAG, "onNoticeRNFastPropsItem");
        FastPropsItem item = event.item;
        WritableMap writableMap = Arguments.createMap();
        // Every field is turned into a string; lExpireTime, for example, is sent as its decimal
        // digits.
        writableMap.putString(iPriority, String.valueOf(item.iPriority));
        writableMap.putString(iItemType, String.valueOf(item.iItemType));//道具类型
        writableMap.putString(iItemCount, String.valueOf(item.iItemCount));//道具数量
        writableMap.putString(sToast, String.valueOf(item.sToast));//道具气泡
        writableMap.putString(lExpireTime, String.valueOf(item.lExpireTime));//道具停留时间
        writableMap.putString(sJumpUrl, String.valueOf(item.sJumpUrl));//道具跳转详情
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(NOTICE_FAST_PROPS_ITEM, writableMap);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeRNFastPropsItemLongClick(PropsEvents.FastPropsItemClick event) {
        if (event == null) {
            return;
        }
        // The same handler serves both ends of a long press: start true emits the begin event and
        // false emits the end event, each with an empty map.
        String tag = event.start ? NOTICE_BEGIN_SEND_FAST_GIFT : NOTICE_END_SEND_FAST_GIFT;
        KLog.info(TAG, "onNoticeRNFastPropsItemLongClick tag: " + tag);
        WritableMap writableMap = Arguments.createMap();
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(tag, writableMap);
    }

    /**
     * send the show/hide event
     *
     * @param event NoticeGiftPanelShow
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeRNGiftShow(PropsEvents.NoticeGiftPanelShow event) {

        if (null != event) {
            // The debug log is written only in debuggable builds.
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onNoticeRNGiftShow: " + event.show);
            }
            // One bus event covers both directions: show true emits the show notice and false
            // emits the hide notice, each with an empty map.
            String tag = event.show ? NOTICE_GIFT_PANEL_SHOW : NOTICE_GIFT_PANEL_HIDE;
            WritableMap writableMap = Arguments.createMap();
            getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(tag, writableMap);
        }
    }

    /**
     * send the tab selected event
     *
     * @param event NoticeTabSelected
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeRNTabSelected(PropsEvents.NoticeTabSelected event) {

        if (null != event) {
            KLog.info(TAG, "onNoticeRNTabSelected: id = " + event.tabId + "name = " + event.tabName);
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("tabId", String.valueOf(event.tabId));
            writableMap.putString("tabName", String.valueOf(event.tabName));
            getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(NOTICE_GIFT_PANEL_TAB_SELECTED, writableMap);
        }
    }

    // Shares its name with the panel show handler, but the bus chooses handlers by parameter type,
    // so this one receives only GameItemSendEvent.
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeRNGiftShow(GameItemSendEvent event) {
        if (event == null) {
            return;
        }

        //礼物面板背包的礼物
        if (PropsSendFrom.GIFT_PANEL_PACKAGE.getSource().equals(event.sendFrom)) {
            // Unlike the other handlers, this one emits a null payload and not an empty map.
            getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(NOTICE_GIFT_PANEL_PACKAGE_CHANGE, null);
        }
    }

}
