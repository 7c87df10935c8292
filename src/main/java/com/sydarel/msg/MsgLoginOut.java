/*
 * Logout message whose cgi path ends in hylogout under the saved servant name.
 */
package com.sydarel.msg;

import com.sydarel.util.HuyaAccountSaveUtils;

/**
 * 登出
 */
public class MsgLoginOut extends MsgBase<String> {
    public static long mMsgId = 0x1072;

    public static String getCgi() {
        String cgi = "/" + HuyaAccountSaveUtils.getInstance().getServantName() + "/hylogout";
        return cgi;
    }

    public MsgLoginOut() {
        super();
        // The payload is non-null, so MsgBase.toString runs Gson and yields the JSON text ""
        // rather than an empty string.
        mMsgData = "";
    }

}
