/*
 * Request message whose payload is a fresh ReqTxOpenId. It offers a static message id and two
 * routes: a URL made of a host plus mUrl, and a cgi path under the saved servant name.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqTxOpenId;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.sydarel.util.HuyaUrlUtil;

/**
 * 获取trustInfo信息
 */
public class MsgGetTxOpenIdInfo extends MsgBase<ReqTxOpenId> {
    public static long mMsgId = 0x1073;
    public static String mUrl = "/open/hy/getTxOpenId";

    public static String getCgi() {
        String cgi = "/" + HuyaAccountSaveUtils.getInstance().getServantName() + "/getTxOpenId";
        return cgi;
    }

    public static String getUrl() {
        // The isDeveloper flag chooses the dev or normal host, and mUrl is appended to either one,
        // giving host plus /open/hy/getTxOpenId.
        if (HuyaAuth.getInstance().isDeveloper()) {
            return HuyaUrlUtil.getLgnUrlDev() + mUrl;
        } else {
            return HuyaUrlUtil.getLgnUrl() + mUrl;
        }
    }

    public MsgGetTxOpenIdInfo() {
        super();
        mMsgData = new ReqTxOpenId();
    }

}
