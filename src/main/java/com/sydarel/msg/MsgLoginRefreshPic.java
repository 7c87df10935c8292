/*
 * Defines the login-picture refresh request; the constructor sets mMsgData to an empty
 * ReqLoginRefreshPic, and its static getters build the address from singleton state.
 */
package com.sydarel.msg;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqLoginRefreshPic;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.sydarel.util.HuyaUrlUtil;

/**
 * 刷新登录图片
 */
public class MsgLoginRefreshPic extends MsgBase<ReqLoginRefreshPic> {
    public static long mMsgId = 0x1003;
    /**
     * Public and not final, so any code can reassign this path for all instances.
     */
    public static String mUrl = "/open/hy/refreshPic";

    public MsgLoginRefreshPic() {
        super();
        mMsgData = new ReqLoginRefreshPic();
    }

    public static String getCgi() {
        return "/" + HuyaAccountSaveUtils.getInstance().getServantName() + "/hyrefreshPic";
    }

    public static String getUrl() {
        // The developer flag chooses the dev or normal login host, then the path is appended.
        return (HuyaAuth.getInstance().isDeveloper() ? HuyaUrlUtil.getLgnUrlDev() : HuyaUrlUtil.getLgnUrl()) + mUrl;
    }
}
