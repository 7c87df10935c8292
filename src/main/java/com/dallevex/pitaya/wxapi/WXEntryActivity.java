/*
 * Receives callbacks from the WeChat SDK and routes them to login, sharing, reporting and in-app
 * navigation. In onCreate the launching intent and this activity go to
 * SocialLoginManager.handleWxIntent, and the SDK then calls onReq or onResp. A show-message
 * request either switches the app into teenager mode or reports the request's extInfo as a deep
 * link and launches it through ISpringBoard. The static sDeepLinkOpened flag is shared by every
 * instance: handleDeepLink sets it and a delayed main-thread task clears it, so repeat deep-link
 * reports are dropped within that window.
 */
package com.dallevex.pitaya.wxapi;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.brisaria.social.share.HYShareHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.core.ServiceCenter2;
import app.core.SocialLoginHelper;
import app.core.SocialLoginManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = "WXEntryActivity";

    /**
     * While true, handleDeepLink returns at once, so a second link arriving before the reset sends
     * no report.
     */
    public static boolean sDeepLinkOpened = false;

    /**
     * Delay passed to ThreadUtils.runOnMainThread before sDeepLinkOpened is cleared again.
     */
    public static int REPORT_DELAY = 3000;
    public static final String OPEN_FROM = "openfrom";
    public static final String FROM_APP = "fromapp";
    public static final String APP_SHARE = "appshare";
    public static final String SHARE_ID = "shareid";

    /**
     * Returns the value just stored, so callers get the new flag state back.
     */
    public static boolean setDeepLinkOpened(boolean deepLinkOpened) {
        sDeepLinkOpened = deepLinkOpened;
        return sDeepLinkOpened;
    }

    /**
     * Despite its name, this only logs and asks the teenager component's UI to enter teenager
     * mode.
     */
    public static void bringToFront() {

        KLog.info(TAG, "bring current activity to front");

        ServiceCenter2.getService(ITeenagerComponent.class).getUI().enterTeenagerMode();
    }

    public static void handleDeepLink(Uri data) {
        if (sDeepLinkOpened) {
            return;
        }
        // Example: for "?fromapp=x&shareid=7" the report carries fromapp=appshare and shareid=7;
        // with no shareid it carries fromapp=x.
        String fromApp = data.getQueryParameter(FROM_APP);
        String shareId = data.getQueryParameter(SHARE_ID);
        ServiceCenter2.getService(IReportModule.class)
                .eventDelegate("status/deeplinkopen")
                .put(FROM_APP, FP.empty(shareId) ? fromApp : APP_SHARE)
                .put(SHARE_ID, shareId)
                .send();
        KLog.debug(TAG, "report STATUS_DEEPLINK_OPEN, url=" + data.toString() + ",fromApp=" + fromApp + ",shareId=" + shareId);
        // Set only after the report is sent, and the reset is scheduled for REPORT_DELAY later.
        sDeepLinkOpened = true;

        // allow the next deep link report after the delay
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                setDeepLinkOpened(false);
                KLog.debug(TAG, "reset sDeepLinkOpened");
            }
        }, REPORT_DELAY);
    }

    public final void goToGetMsg() {
        KLog.info(TAG, "goToGetMsg");
        finish();
    }

    public final void goToShowMsg(ShowMessageFromWX.Req showReq) {

        KLog.info(TAG, "goToShowMsg, ShowMessageFromWX.Req=%s", JsonUtils.toJson(showReq));


        ServiceCenter2.getService(IExchangeModule.class).setIsStartFromWeChat(true);
        if (ServiceCenter2.getService(ITeenagerComponent.class).getModule().isTeenagerModeOn()) {
            WXEntryActivity.bringToFront();

        } else {
            // The same extInfo string is parsed for the deep-link report and then handed to the
            // springboard to open.
            WXAppExtendObject appdata = (WXAppExtendObject) showReq.message.mediaObject;

            handleDeepLink(Uri.parse(appdata.extInfo));

            ISpringBoard iSpringBoard = ServiceCenter2.getService(ISpringBoard.class);

            iSpringBoard.iStart(this, appdata.extInfo);
        }
        // Reached from both branches, so this activity closes whether or not navigation happened.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any Throwable from super.onCreate or the intent handling is logged and the activity is
        // finished instead of crashing.
        try {

            super.onCreate(savedInstanceState);

            SocialLoginManager.handleWxIntent(getIntent(), this);

        } catch (Throwable e) {
            KLog.error(TAG, e);
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        KLog.info(TAG, "onReq");
        // Request types other than get-message and show-message are logged and ignored, and this
        // path does not finish the activity.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        KLog.info(TAG, "onResp");

        // Every response goes to both the login helper and the share helper, whatever its type,
        // before the activity closes.
        SocialLoginHelper.onWeChatResp(resp);

        HYShareHelper.onWxResp(resp);

        finish();
    }

}
