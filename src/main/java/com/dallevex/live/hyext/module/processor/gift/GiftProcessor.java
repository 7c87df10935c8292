/*
 * Turns gift-sent signals into "giftChange" events for the extension's JavaScript side, but only
 * while the app reports a live state. onGiftChange hands each event to dispatchGiftChange, which
 * requires three things before building the payload with buildGiftMap: the gift passes the current
 * filter, the rate limit allows it, and isEnable is set. The filter and isEnable are set from
 * JavaScript through postEventFilter, which goes to updateFilter. The rate limit is fixed in the
 * constructor from the configured frequency, and lastDispatchTime is shared between successive
 * dispatches.
 */
package com.dallevex.live.hyext.module.processor.gift;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.auk.signal.IASlot;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;

import app.core.BarrageConfig3;
import app.core.DownloadTask3;
import app.core.GiftFilter;
import app.core.LiveConfigManager;
import app.core.SendGameItemSuccessEvent;
import app.core.ReactHelper2;
import app.core.ReactUdbHelper;

public class GiftProcessor extends BaseProcessor {

    /**
     * Null means no filtering: matchesFilter lets every gift through until updateFilter receives
     * non-null data.
     */
    public GiftFilter filter = null;
    /**
     * 上次发送礼物的时间
     */
    public long lastDispatchTime = -1;
    /**
     * 按配置的频率（礼物每秒几次）计算出的发送间隔
     * 当频率不大于0时 直接使用该值
     */
    public final long dispatchIntervalMs;

    /**
     * Frequency is read once here, so a later change to the configured frequency does not affect
     * an existing processor.
     */
    public GiftProcessor(ReactApplicationContext reactContext, LifecycleOwner lifecycleOwner, IProcessorInfoProvider provider) {
        super(reactContext, lifecycleOwner, provider);
        int giftFrequency = BarrageConfig3.barrageFrequency.get().intValue();
        if (giftFrequency <= 0) {
            // A frequency of 0 or below becomes the interval itself, so any gap of at least 1 ms
            // is greater than it and passes.
            dispatchIntervalMs = giftFrequency;
        } else {
            // Integer division: 4 per second gives 250 ms, 3 gives 333 ms, and any frequency above
            // 1000 gives 0 ms.
            dispatchIntervalMs = 1000 / giftFrequency;
        }
    }

    @Override
    public void postEventFilter(ReadableMap data) {
        updateFilter(data);
    }

    /**
     * 礼物信息字典
     **/
    public final WritableMap buildGiftMap(DownloadTask3 gift, String mExtAppId) {
        // A null lookup result is allowed; it only leaves itemName as an empty string below.
        PropItem prop = PropsMgr.getInstance().findAllPropItem(gift.itemId);
        String avatarUrl = gift.senderAvatarUrl == null ? "" : gift.senderAvatarUrl.replace("http://", "https://");
        WritableMap map = Arguments.createMap();
        map.putString("sendNick", gift.sendNick);//赠送者昵称
        map.putString("senderAvatarUrl", avatarUrl);//赠送者 头像

        map.putString("itemName", prop != null ? prop.getName() : "");//礼物名称
        map.putInt("sendItemCount", gift.sendItemCount);//礼物数量
        map.putInt("sendItemComboHits", gift.sendItemComboHits);//礼物连击次数
        map.putInt("itemId", gift.itemId);//礼物ID
        map.putInt("nobleLevel", gift.nobleLevel);
        map.putInt("nobleAttrType", gift.nobleAttrType);
        // roomId and totalPay are longs, and WritableMap has no long setter, so they go out as
        // decimal strings to keep the full value.
        map.putString("roomId", Long.toString(gift.roomId));//roomId
        map.putString("totalPay", Long.toString(gift.totalPay));
        map.putString("customText", gift.customText);//自定义文本
        map.putString("unionId", ReactUdbHelper.getUnionId2(gift.senderUid, mExtAppId));// 礼物发送者uid
        map.putString("receiverNick", gift.receiverNick);// 礼物接受者昵称
        return map;
    }

    /**
     * 判断是否可以发送消息
     * 当前时间 - 上一次发送时间 > 发送时间间隔 则允许发送
     *
     * @return true 发送 false 不发送
     */
    public final boolean canDispatchNow() {
        // The comparison is strict. With a 250 ms interval and the last send at 1000, a call at
        // 1250 is refused and one at 1251 is accepted. The initial -1 lets the first call pass.
        long timeNow = System.currentTimeMillis();
        if (timeNow - lastDispatchTime > dispatchIntervalMs) {
            // The clock is read again for the stamp, so the next interval is measured from this
            // second reading.
            lastDispatchTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * 解析中过滤掉不通过模块的
     *
     * @param lastFilter filter
     * @param gift       礼物数据
     * @return 过滤完成，不过滤返回true，过滤返回false
     */
    public boolean matchesFilter(GiftFilter lastFilter, DownloadTask3 gift) {
        boolean result = true;
        // A null filter or null gift counts as a match. Otherwise all four checks must pass.
        if (lastFilter != null && gift != null) {
            boolean pass1 = true;
            boolean pass2 = true;
            boolean pass3 = true;
            boolean pass4 = true;
            // Substring match on the sender nick. When a nick filter is set, a gift with no nick
            // is rejected.
            if (lastFilter.nickFilter != null && (gift.sendNick == null || !gift.sendNick.contains(lastFilter.nickFilter))) {
                pass1 = false;
            }

            PropItem prop = PropsMgr.getInstance().findAllPropItem(gift.itemId);
            // Names come from the prop lookup, so with a name filter set, an item unknown to
            // PropsMgr or one with no name is rejected.
            if (lastFilter.itemNameFilter != null && (prop == null || prop.getName() == null || !prop.getName().contains(lastFilter.itemNameFilter))) {
                pass2 = false;
            }

            // updateFilter uses -1 as the fallback minimum, which admits any count of 0 or more.
            if (gift.sendItemCount < lastFilter.minSendItemCount) {
                pass3 = false;
            }

            if (gift.sendItemComboHits < lastFilter.minComboHits) {
                pass4 = false;
            }

            if (!pass1 || !pass2 || !pass3 || !pass4) {
                result = false;
            }
        }
        return result;
    }

    /**
     * 更新礼物过滤器
     **/
    public void updateFilter(ReadableMap data) {
        // Any filter post enables dispatch, including a null one, which clears filtering.
        isEnable = true;
        if (data == null) {
            filter = null;
        } else {
            // The existing filter object is reused and all four fields are overwritten, so no
            // criterion from an earlier post survives.
            if (filter == null) {
                filter = new GiftFilter();
            }

            filter.setItemNameFilter(ReactHelper2.getStringOr(data, "itemName", null));
            filter.setNickFilter(ReactHelper2.getStringOr(data, "sendNick", null));
            filter.setMinSendItemCount(ReactHelper2.getNonNegativeInt(data, "minSendItemCount", -1));
            filter.setMinComboHits(ReactHelper2.getNonNegativeInt(data, "minSendItemComboHits", -1));
        }

    }


    /**
     * 发送礼物通知
     **/
    public void dispatchGiftChange(SendGameItemSuccessEvent gift, String mExtAppId) {
        if (gift == null) {
            return;
        }

        // matchesFilter and canDispatchNow receive the wrapped delegate, not the event itself.
        if (matchesFilter(filter, gift.delegate) && canDispatchNow() && isEnable) {
            WritableMap map = buildGiftMap(gift.delegate, mExtAppId);
            dispatchJSEvent("giftChange", map);
        }
    }

    @IASlot
    public void onGiftChange(SendGameItemSuccessEvent gift) {
        // Gifts arriving outside the live state are dropped, not queued.
        if (LiveConfigManager.getInstance().isLiveState()) {
            dispatchGiftChange(gift, getExtAppId());
        }
    }
}
