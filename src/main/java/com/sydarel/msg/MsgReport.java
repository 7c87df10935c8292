/*
 * Log report message with an empty EmptyBean payload: getCgi prefixes the stored servant name to
 * "/report", while getUrl appends mUrl to the log host chosen by the developer flag.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.EmptyBean;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.sydarel.util.HuyaUrlUtil;

public class MsgReport extends MsgBase<EmptyBean> {

    public static long mMsgId = 4145L;

    /**
     * Appended to the host in getUrl; it is a mutable static, so reassigning it changes every
     * later URL.
     */
    public static String mUrl = "/open/log/report";

    /**
     * 默認构造函数，给自己的变量赋值<br>
     */
    public MsgReport() {
        this.mMsgData = new EmptyBean();
    }

    /**
     * 獲取請求的CGI地址<br>
     *
     * @return api -- 返回CGI地址
     */
    public static String getCgi() {

        String api = "/" + HuyaAccountSaveUtils.getInstance().getServantName() + "/report";
        return api;
    }

    /**
     * 獲取請求的HTTP url 地址<br>
     *
     * @return String -- 返回URL地址
     */
    public static String getUrl() {

        String host;
        // Developer mode selects the test log host; production is the fallback.
        if (HuyaAuth.getInstance().isDeveloper()) {
            host =  HuyaUrlUtil.getLogUrlDev();
        } else {
            host =  HuyaUrlUtil.getLogUrl();
        }
        String url = host + mUrl;
        return url;
    }
}
