/*
 * Request message whose payload is a fresh ReqBindTxOpenId. It carries static routing data: a
 * message id, a path that getUrl appends to a host, and a cgi path built from the saved servant
 * name.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqBindTxOpenId;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.sydarel.util.HuyaUrlUtil;

/**
 * 绑定trustInfo
 */
public class MsgBindTxOpenId extends MsgBase<ReqBindTxOpenId> {
    public static long mMsgId = 0x1074;
    public static String mUrl = "/open/hy/txOpenIdBind";

    public static String getCgi() {
        String cgi = "/" + HuyaAccountSaveUtils.getInstance().getServantName() + "/txOpenIdBind";
        return cgi;
    }

    public static String getUrl() {
        // Developer mode selects the dev host and otherwise the normal host; either way mUrl
        // follows, as in host plus /open/hy/txOpenIdBind.
        if (HuyaAuth.getInstance().isDeveloper()) {
            return HuyaUrlUtil.getLgnUrlDev() + mUrl;
        } else {
            return HuyaUrlUtil.getLgnUrl() + mUrl;
        }
    }

    public MsgBindTxOpenId() {
        super();
        mMsgData = new ReqBindTxOpenId();
    }


}
