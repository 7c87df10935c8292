/*
 * Lets web pages send a gift and open the gift panel. sendGift hands its arguments to doSendGift,
 * which normalises gift id, count and receiver and checks that the gift exists. It then attaches a
 * one-off listener to the Ark event bus before posting a send request event. The listener turns
 * the first matching success or failure event into the page's callback and unregisters itself.
 * showGiftPanel only posts a panel event, with or without a tab name and gift id.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import android.annotation.SuppressLint;

import androidx.core.util.Consumer;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;

import app.core.GameItemSendEvent;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

public class HYWebGift extends BaseJsModule {

    public static final String TAG = "HYWebGift";

    public static final String KEY_GIFT_ID = "giftId";
    public static final String KEY_GIFT_COUNT = "giftCount";
    public static final String KEY_GIFT_RECEIVER = "presenteeUid";

    @Override
    public String getName() {
        return "HYGift";
    }

    /**
     * At most one of the two consumers runs per attempt; an exception during parsing or lookup is
     * only logged, and then neither consumer runs.
     */
    private void doSendGift(final Object arg,
                            final Consumer<String> failCallback,
                            final Consumer<Map<String, Object>> successCallback) {
        if (!(arg instanceof Map)) {
            failCallback.accept("invalid param");
            return;
        }

        try {
            Map<Object, Object> params = (Map<Object, Object>) arg;

            // Each field may arrive as a JSON number or as a numeric string; any other type, or a
            // missing key, yields 0. E.g. giftId 20.0 or "20" both become 20.
            Object giftIdObj = app.core.MapUtils.get(params, KEY_GIFT_ID, 0D);
            int giftId = 0;
            if (giftIdObj instanceof Number) {
                giftId = ((Number) giftIdObj).intValue();
            } else if (giftIdObj instanceof String) {
                giftId = ParseUtil2.toInt((String) giftIdObj, 0);
            }

            Object giftCountObj = app.core.MapUtils.get(params, KEY_GIFT_COUNT, 0D);
            int count = 0;
            if (giftCountObj instanceof Number) {
                count = ((Number) giftCountObj).intValue();
            } else if (giftCountObj instanceof String) {
                count = ParseUtil2.toInt((String) giftCountObj, 0);
            }

            Object giftReceiverObj = app.core.MapUtils.get(params, KEY_GIFT_RECEIVER, 0L);
            long giftReceiver = 0;
            if (giftReceiverObj instanceof Number) {
                giftReceiver = ((Number) giftReceiverObj).longValue();
            } else if (giftReceiverObj instanceof String) {
                giftReceiver = ParseUtil2.toLong((String) giftReceiverObj, 0);
            }

            // An unknown id, including the 0 produced by a missing or malformed giftId, stops here
            // with a failure message and posts nothing.
            PropItem propItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(giftId);
            if (propItem == null) {
                failCallback.accept("gift id [" + giftId + "] not exists");
                return;
            }

            // The listener is registered before the request event is posted, so a result published
            // during the send is not missed. Only the listener itself can unregister it, so it
            // stays subscribed until an event with fromType 4 arrives.
            ArkUtils.register(new Object() {
                @Subscribe
                public void onSendGameItemFailed(PropsEvents.SendGameItemFailed event) {
                    // only handle gifts sent from the JS bridge
                    if (event.fromType != 4) {
                        return;
                    }

                    // failMsg stays null when the event carries no detail, and the page then
                    // receives a null message.
                    String failMsg = null;
                    if (event.arg0 != null) {
                        failMsg = event.arg0.message;
                        if (event.arg0.responseCode != null) {
                            int responseCode = event.arg0.responseCode.getValue();
                        }
                    }

                    failCallback.accept(failMsg);

                    ArkUtils.unregister(this);
                }

                @Subscribe
                public void onSendGameItemSuccess(GameItemSendEvent event) {
                    // only handle gifts sent from the JS bridge
                    if (event.fromType != 4) {
                        return;
                    }

                    // The gift is looked up again by the id carried in the event, so the reported
                    // name follows what was actually sent.
                    PropItem propItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(event.itemType);
                    if (propItem == null) {
                        failCallback.accept("gift id [" + event.itemType + "] not exists");
                    } else {
                        // Success payload holds the gift name, the count taken from the event, and
                        // its payId.
                        Map<String, Object> map = new HashMap<>();
                        MapUtils.put(map, "name", propItem.mName);
                        MapUtils.put(map, "count", event.itemCount);
                        MapUtils.put(map, "payId", event.payId);
                        successCallback.accept(map);
                    }

                    ArkUtils.unregister(this);
                }
            });

            // Posting this event starts the send; the outcome comes back only through the listener
            // above.
            Event_Web.JsSdkSendGiftEvent evt = new Event_Web.JsSdkSendGiftEvent(giftId, count, giftReceiver);
            ArkUtils.send(evt);
        } catch (Exception e) {
            KLog.info(TAG, "parser error: e " + e);
        }
    }

    @JsApi(compatible = true)
    public void sendGift(final Object arg, final JsCallback callback) {
        // Failures are wrapped as status "fail" with the message and code -1; successes are
        // wrapped as status "ok" around the name/count/payId map.
        doSendGift(arg,
                errMessage -> app.core.JsCallbackUtils.fail(callback,
                        WrapUtils.wrap(null, "fail", errMessage, null,
                                -1)),
                map -> app.core.JsCallbackUtils.succeed(callback, WrapUtils.wrap(map, "ok")));
    }

    /**
     * showGiftPanel：显示礼物面板接口
     * 参数: <br>
     * tabName:礼物面板的tab名字 <br>
     * giftid:礼物id，礼物面板定位到礼物的位置<br>
     */
    @JsApi(compatible = true)
    @SuppressLint("AvoidExMethodDefaultNull")
    public void showGiftPanel(final Object arg) {
        // A non-map argument, or a map whose giftId is present but not a Number, ends up opening
        // the panel with no tab or gift selected.
        if (arg instanceof Map) {
            try {
                Map map = (Map) arg;
                Object tabNameObj = app.core.MapUtils.get(map, "tabName", null);
                // tabName accepts a value of any type and converts it to a string, so a numeric 2
                // becomes "2".
                String tabName = tabNameObj != null ? String.valueOf(tabNameObj) : null;
                int giftId = ((Number) app.core.MapUtils.get(map, "giftId", 0)).intValue();
                KLog.info(TAG, "showGiftPanel tabName = " + tabName + ", giftId = " + giftId);
                ArkUtils.send(new Event_Web.JsSdkGiftPanelEvent(tabName, giftId));
                // Returning here keeps the parameterless event below from also being sent.
                return;
            } catch (Throwable t) {
                KLog.error(TAG, t);
            }
        }

        KLog.info(TAG, "showGiftPanel without param");
        ArkUtils.send(new Event_Web.JsSdkGiftPanelEvent());
    }
}
