/*
 * Request message whose payload is a fresh ReqReBindTxOpenId. Like the bind and get-info messages,
 * it exposes a static message id, a host-plus-path URL and a cgi path derived from the saved
 * servant name.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqReBindTxOpenId;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.sydarel.util.HuyaUrlUtil;

/**
 * 重新绑定trustInfo
 */
public class MsgReBindTxOpenId extends MsgBase<ReqReBindTxOpenId> {
    public static long mMsgId = 0x1075;
    public static String mUrl = "/open/hy/txOpenIdReBind";

    public static String getCgi() {
        String cgi = "/" + HuyaAccountSaveUtils.getInstance().getServantName() + "/txOpenIdReBind";
        return cgi;
    }

    public static String getUrl() {
        // Developer mode picks the dev host and otherwise the normal host; mUrl is appended in
        // both cases, as in host plus /open/hy/txOpenIdReBind.
        if (HuyaAuth.getInstance().isDeveloper()) {
            return HuyaUrlUtil.getLgnUrlDev() + mUrl;
        } else {
            return HuyaUrlUtil.getLgnUrl() + mUrl;
        }
    }

    public MsgReBindTxOpenId() {
        super();
        mMsgData = new ReqReBindTxOpenId();
    }

}
