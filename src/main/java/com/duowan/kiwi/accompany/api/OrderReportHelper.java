/*
 * Collects the properties of one order event and sends them to the report module. A helper is made
 * with an event id. Each with* call turns its argument into a string, puts it into extraData under
 * one of the key constants, and returns the same helper so calls chain. report() then passes the
 * event id and the map to IReportModule, obtained from ServiceCenter2. Nothing is sent until
 * report() is called, and the map is not cleared afterwards.
 */
package com.duowan.kiwi.accompany.api;

import android.util.ArrayMap;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginModule;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 陪玩订单事件上报帮助类
 */
public class OrderReportHelper {

    public static final String GENDER = "Gender";
    public static final String SKILL_LEVEL = "SkillLevel";
    /**
     * CHANNEL_ID ("ChannelId") and CID ("Channel_id") are separate keys: withChannelId writes a
     * string under the first, and withCid writes a long under the second.
     */
    public static final String CHANNEL_ID = "ChannelId";
    public static final String REMARK = "Remark";
    public static final String CID = "Channel_id";
    public static final String ROOM_ID = "Room_uid";
    public static final String TRACE_ID = "traceId";
    public static final String ORDER_COUNT = "OrdersCount";
    public static final String FROM_ENTRANCE = "fromentrance";
    public static final String INDEX = "index";
    public static final String UID = "uid";
    public static final String PRICE = "price";
    public static final String AMOUT = "amount";
    public static final String TAG_ID = "tagid";
    public static final String GAME_ID = "gameid";
    public static final String TIME = "time";
    public static final String CREF = "cref";
    public static final String REF = "ref";
    public static final String SKILL = "skill";
    public static final String SKILLID = "skillid";
    public static final String ORDER_ID = "orderid";
    public static final String TYPE = "type";
    public static final String SRC_TYPE = "src_type";

    /**
     * Keys written by withMasterId and withMasterNick.
     */
    public static final String DASHEN_ID = "dashen_uid";
    public static final String DASHEN_NICK = "dashen_nickname";
    public String eventId;
    /**
     * The property map that report() sends; it is public, so keys can also be put directly,
     * bypassing the with* conversions.
     */
    public Map<String, String> extraData = new ArrayMap<>();
    /**
     * Minute-precision pattern used by withTime; newDateFormat below adds seconds and uses slashes
     * and a space, for withTimeNewFormat. Both follow the default locale and, as SimpleDateFormat
     * does, the default time zone.
     */
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.getDefault());
    public DateFormat newDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

    public OrderReportHelper(String eventId) {
        this.eventId = eventId;
    }

    public static OrderReportHelper build(String eventId) {
        return new OrderReportHelper(eventId);
    }

    /**
     * Sends the map as it stands at this moment; calling it again sends the same properties again,
     * since nothing is removed.
     */
    public void report() {
        ServiceCenter2.getService(IReportModule.class).eventWithProps(eventId, extraData);
    }

    /**
     * Prices arrive in hundredths and are reduced by integer division, which drops the remainder:
     * withPriceRange(500, 2050) stores "5-20".
     */
    public OrderReportHelper withPriceRange(int min, int max) {
        MapUtils.put(extraData, PRICE, min / 100 + "-" + max / 100);
        return this;
    }

    /**
     * Same scaling as the range, so 1999 becomes "19"; the String overload below stores its
     * argument unchanged.
     */
    public OrderReportHelper withPrice(int price) {
        MapUtils.put(extraData, PRICE, price / 100 + "");
        return this;
    }

    public OrderReportHelper withPrice(String price) {
        MapUtils.put(extraData, PRICE, price);
        return this;
    }

    /**
     * Unlike price, the amount is stored without scaling.
     */
    public OrderReportHelper withAmount(int amount) {
        MapUtils.put(extraData, AMOUT, amount + "");
        return this;
    }

    public OrderReportHelper withTagId(String tagId) {
        MapUtils.put(extraData, TAG_ID, tagId);
        return this;
    }

    public OrderReportHelper withGameId(String gameId) {
        MapUtils.put(extraData, GAME_ID, gameId);
        return this;
    }

    /**
     * time is epoch milliseconds; withTime and withTimeNewFormat share the TIME key and differ
     * only in format.
     */
    public OrderReportHelper withTime(long time) {
        MapUtils.put(extraData, TIME, dateFormat.format(new Date(time)));
        return this;
    }

    public OrderReportHelper withTimeNewFormat(long time) {
        MapUtils.put(extraData, TIME, newDateFormat.format(new Date(time)));
        return this;
    }

    public OrderReportHelper withCurrentTime() {
        return this.withTime(System.currentTimeMillis());
    }

    public OrderReportHelper withCurrentTimeNewFormat() {
        return this.withTimeNewFormat(System.currentTimeMillis());
    }

    public OrderReportHelper withUid(long uid) {
        MapUtils.put(extraData, UID, uid + "");
        return this;
    }

    /**
     * Reads the logged-in uid from the login module at the moment of the call and stores it under
     * UID, the same key withUid writes.
     */
    public OrderReportHelper withLoginUid() {
        return this.withUid(ServiceCenter2.getService(ILoginModule.class).getUid());
    }

    public OrderReportHelper withIndex(int pos) {
        MapUtils.put(extraData, INDEX, pos + "");
        return this;
    }

    public OrderReportHelper withEntrance(int entrance) {
        MapUtils.put(extraData, FROM_ENTRANCE, entrance + "");
        return this;
    }

    public OrderReportHelper withOrderCount(int count) {
        MapUtils.put(extraData, ORDER_COUNT, count + "");
        return this;
    }

    public OrderReportHelper withTraceId(String traceId) {
        MapUtils.put(extraData, TRACE_ID, traceId);
        return this;
    }

    public OrderReportHelper withRoomId(long roomId) {
        MapUtils.put(extraData, ROOM_ID, roomId + "");
        return this;
    }

    public OrderReportHelper withCid(long cid) {
        MapUtils.put(extraData, CID, cid + "");
        return this;
    }

    public OrderReportHelper withRemark(String remark) {
        MapUtils.put(extraData, REMARK, remark);
        return this;
    }

    public OrderReportHelper withChannelId(String channelId) {
        MapUtils.put(extraData, CHANNEL_ID, channelId);
        return this;
    }

    public OrderReportHelper withSkillLevel(String level) {
        MapUtils.put(extraData, SKILL_LEVEL, level);
        return this;
    }

    public OrderReportHelper withGender(String gender) {
        MapUtils.put(extraData, GENDER, gender);
        return this;
    }

    /**
     * Int overload of withGender; it writes the decimal form under the same GENDER key as the
     * string overload.
     */
    public OrderReportHelper withGender(int gender) {
        MapUtils.put(extraData, GENDER, gender + "");
        return this;
    }

    public OrderReportHelper withRef(String ref) {
        MapUtils.put(extraData, REF, ref);
        return this;
    }

    public OrderReportHelper withCRef(String ref) {
        MapUtils.put(extraData, CREF, ref);
        return this;
    }

    public OrderReportHelper withSkillName(String name) {
        MapUtils.put(extraData, SKILL, name);
        return this;
    }

    public OrderReportHelper withSkillId(int skillId) {
        MapUtils.put(extraData, SKILLID, String.valueOf(skillId));
        return this;
    }

    public OrderReportHelper withOrderId(String orderId) {
        MapUtils.put(extraData, ORDER_ID, orderId);
        return this;
    }

    public OrderReportHelper withOrderType(String type) {
        MapUtils.put(extraData, TYPE, type);
        return this;
    }

    /**
     * Stores the given uid under DASHEN_ID; withUid uses the separate UID key.
     */
    public OrderReportHelper withMasterId(long uid) {
        MapUtils.put(extraData, DASHEN_ID, uid + "");
        return this;
    }

    public OrderReportHelper withMasterNick(String nick) {
        MapUtils.put(extraData, DASHEN_NICK, nick);
        return this;
    }

    public OrderReportHelper withSrcType(int type) {
        MapUtils.put(extraData, SRC_TYPE, type + "");
        return this;
    }
}
