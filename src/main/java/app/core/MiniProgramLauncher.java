/*
 * Starts a WeChat mini program through the shared API held by WXSocialStrategy. It builds a launch
 * request from the user name, path and configured program type, then sends it. If that API has not
 * been set up yet, nothing is sent and an error is logged.
 */
package app.core;

import com.dallevex.mtp.social.base.SocialTool;
import com.dallevex.mtp.social.weixin.WXSocialStrategy;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class MiniProgramLauncher {

    /**
     * 启动微信小程序，可设置 path 参数进行定向跳转
     *
     * @param userName small program userName
     * @param path     small program path
     */
    public static void launchMiniProgram(String userName, String path) {

        // Only types 0 to 2 are used as configured; a value such as -1 or 5 falls back to the
        // release type.
        int type = WXSocialStrategy.wx_min_type;
        if (type < 0 || type > 2) {
            type = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = type;

        // When wxApi is null the request is dropped, so initialization must come before any
        // launch.
        IWXAPI wxApi = WXSocialStrategy.wxApi;
        if (wxApi != null) {
            wxApi.sendReq(req);
        } else {
            SocialTool.errorLog("please init before using launchWeixinMiniprogram");
        }
    }
}
