/*
 * React Native module registered as "HYRNGiftPanel" that answers JavaScript questions about the
 * gift panel. The tab and gift queries read the props module of IPropsComponent and either resolve
 * the promise or reject it with the exception. The order skill and receiver queries go through the
 * delegate list in order; the first delegate that returns true owns the promise, and if none does,
 * the promise is rejected with code "-1". close posts a ClosePropertyPage event on the bus.
 */
package com.duowan.kiwi.props.hybrid.react;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.bean.PropTab;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.core.ServiceCenter2;

@SuppressWarnings("unused")
public class HYRNGiftPanel extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNGiftPanel";
    public static final String REACT_CLASS = "HYRNGiftPanel";

    /**
     * The list is stored as it is passed in. The one-argument constructor gives an empty list, so
     * with it both delegated queries always reject.
     */
    public final List<RNGiftPanelDelegate> implementation; // 委托列表，按顺序尝试直到有一个处理

    public interface RNGiftPanelDelegate {
        /**
         * 获取当前的点单技能
         * @return true 如果已处理
         */
        boolean getCurrentOrderSkill(@NonNull Promise promise);

        /**
         * 获取当前礼物面板的接收方
         * @return true 如果已处理
         */
        boolean getCurrentReceiver(@NonNull Promise promise);
    }

    public HYRNGiftPanel(ReactApplicationContext reactContext) {
        this(reactContext, Collections.emptyList());
    }

    public HYRNGiftPanel(ReactApplicationContext reactContext, List<RNGiftPanelDelegate> delegates) {
        super(reactContext);
        this.implementation = delegates;
    }

    /**
     * Get current panel selected tab info
     *
     * @param promise result:  {tabId:'tabId',tabName:'tabName'}
     */
    @ReactMethod
    public void getCurrentPanelTab(Promise promise) {
        try {
            // A null selection is answered with PropTab.getDefault() instead of an error.
            PropTab item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getCurrentSelectedTab();
            if (null == item) {
                item = PropTab.getDefault();
            }
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("tabName", String.valueOf(item.name));
            writableMap.putString("tabId", String.valueOf(item.id));
            promise.resolve(writableMap);
        } catch (Exception e) {
            KLog.error(TAG, "failed to getCurrentPanelTab: " + e.getMessage());
            promise.reject("failed to getCurrentPanelTab", TAG, e);
        }
    }

    @ReactMethod
    public void getCurrentGiftInfo(Promise promise) {
        try {
            WritableMap writableMap = Arguments.createMap();
            int giftId = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getCurrentSelectedGiftId();
            KLog.info(TAG, "getCurrentGiftInfo: " + giftId);
            writableMap.putString("giftId", String.valueOf(giftId));
            PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(giftId);
            // An id with no matching prop gives an empty name; the id is still sent.
            writableMap.putString("giftName", null == item ? "" : item.getName());
            // Paint use needs all three conditions: a known item, canPaint, and a mobile live
            // room. The null check comes first, so the live info service is not queried for an
            // unknown gift. The result is sent as "1" or "0".
            boolean canPaint = null != item && item.canPaint() && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom();
            writableMap.putString("propsusetype", String.valueOf(canPaint ? 1 : 0));
            promise.resolve(writableMap);
        } catch (Exception e) {
            KLog.error(TAG, "failed to getCurrentGiftInfo: " + e.getMessage());
            promise.reject("failed to getCurrentGiftInfo", TAG, e);
        }
    }

    /**
     * 交给委托获取当前的点单技能
     */
    @ReactMethod
    public void getCurrentOrderSkill(@NonNull Promise promise) {
        boolean handled = false;
        // A delegate that returns true must already have settled the promise, and later delegates
        // are not asked. A delegate that returns false should leave the promise alone, because the
        // next delegate or the rejection below will settle it.
        for (RNGiftPanelDelegate delegate : implementation) { // 依次交给委托处理
            handled = delegate.getCurrentOrderSkill(promise);
            if (handled) {
                break;
            }
        }
        if (!handled) { // 未被处理
            promise.reject("-1", "No implementation found for getCurrentOrderSkill");
        }
    }

    /**
     * 获取当前礼物面板的接收方
     *
     * @param promise 由委托完成
     */
    @ReactMethod
    public void getCurrentReceiver(@NonNull Promise promise) {
        boolean handled = false;
        for (RNGiftPanelDelegate delegate : implementation) { // 依次交给委托处理
            // Same first-wins order as the order skill query: the first delegate that returns true
            // owns the promise.
            handled = delegate.getCurrentReceiver(promise);
            if (handled) {
                break;
            }
        }
        if (!handled) { // 未被处理
            promise.reject("-1", "No implementation found for getCurrentReceiveTarget");
        }
    }

    //get RN's name
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Close the property page
     */
    @ReactMethod
    public void close() {
        // Only posts the close event on the bus; the promise-free call gives JavaScript no
        // confirmation.
        ArkUtils.send(new PropsEvents.ClosePropertyPage(false));
    }
}
