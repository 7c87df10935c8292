/*
 * Third-party login message: the constructor installs an empty ReqLoginThird payload, getCgi
 * builds a path from the stored servant name, and getUrl joins a developer or production host with
 * a login path.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqLoginThird;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.sydarel.util.HuyaUrlUtil;

public class MsgLoginThird extends MsgBase<ReqLoginThird> {

    public static long mMsgId = 4106L;


    public MsgLoginThird() {
        this.mMsgData = new ReqLoginThird();
    }

    public static String getCgi() {

        String api = "/" + HuyaAccountSaveUtils.getInstance().getServantName() + "/hythirdLogin";
        return api;
    }

    public static String getUrl() {

        String host;
        // The developer flag on HuyaAuth picks the test host; otherwise the production host is
        // used.
        if (HuyaAuth.getInstance().isDeveloper()) {
            host = HuyaUrlUtil.getLgnThridUrlDev();
        } else {
            host = HuyaUrlUtil.getLgnThridUrl();
        }
        // Domestic accounts get the appThirdLogin path; all others get appThirdLoginV2.
        String url = host +
                (HuyaAccountSaveUtils.getInstance().isDomestic() ? "/open/hy/appThirdLogin" : "/open/in/appThirdLoginV2");
        return url;
    }

}
