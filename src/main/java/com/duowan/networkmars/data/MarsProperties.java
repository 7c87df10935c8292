/*
 * Holds config-backed properties: a string of service URIs whose fetched value, when it differs
 * from the default, re-registers the push URIs, plus a switch and a target function name for
 * reporting packet decode errors.
 */
package com.duowan.networkmars.data;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.StringProperty;

import java.util.Map;

import app.core.PushRegistry;

public class MarsProperties {

    public static final StringProperty careHistoryMsgUri = new StringProperty(
            "6501|1400|1001|1020001|6504|6616|6617", "", "careHistoryMsgUri"){
        @Override
        public String onConfigGetImpl(Map<String, String> map, long flags, boolean force) {
            final String value = super.onConfigGetImpl(map, flags, force);
            // Comparing with the default skips re-registering when config leaves the value
            // unchanged; any other value is passed on exactly as read.
            if (!mDefaultValue.equals(value)) {
                PushRegistry.updateRegisterUris(value);
            }
            return value;
        }
    };

    /**
     * WUP解包异常上报开关
     */
    public static final BooleanProperty uploadWupDecodePacketError = new BooleanProperty(
            true, "", "uploadWupDecodePacketError");

    /**
     * WUP解包出异常出现的目标服务名称
     */
    public static final StringProperty uploadWupDecodePacketErrorFunName = new StringProperty(
            "beginLive", "", "uploadWupDecodePacketErrorFunName");

}
