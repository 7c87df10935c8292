/*
 * Handles feedback sent from a web page through the JS bridge, under the module name that getName
 * returns. sendFeedBack takes the page's map and, when the web view's extra data marks the page as
 * opened from the feedback screen, posts the map as a JsFeedBack event. Otherwise, for an activity
 * context, it builds a report from the map plus live and user info and sends it through
 * IFeedbackModule. Separately, content holding a fixed marker text is also forwarded to
 * ITVScreenFeedback.
 */
package com.duowan.kiwi.feedback.hybrid.webview;

import android.app.Activity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.feedback.api.IFeedbackModule;
import com.duowan.kiwi.feedback.api.ILiveComponentForFeedback;
import com.duowan.kiwi.feedback.api.ILiveInfoForFeedback;
import com.duowan.kiwi.feedback.api.event.JsFeedBack;
import com.duowan.kiwi.tvscreen.api.ITVScreenFeedback;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.mtp.utils.FP;

import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

public class HYWebFeedBack extends BaseJsModule {

    public static final String TAG = "HYWebFeedBack";

    public static final String PARAM_KEY_NEW_FEED_BACK_CONTENT = "content";
    public static final String PARAM_KEY_NEW_FEED_BACK_TYPE = "typeName";
    public static final String PARAM_KEY_NEW_FEED_BACK_CONTACT = "contact";
    public static final String PARAM_KEY_NEW_FEED_BACK_PIC_URLS = "picUrls";

    public static final String PARAM_KEY_CONTENT = "content";
    private static final String PARAM_KEY_FEEDBACK_FROM = "isFromFeedback";


    public HYWebFeedBack() {
    }

    /**
     * True only when the view is non-null, its extra data is non-empty and the isFromFeedback
     * entry is a Boolean true; a missing key yields the default false, and any other type also
     * gives false.
     */
    private boolean isFromFeedbackActivity(IHYWebView view) {
        boolean isFromFeedbackActivity = false;
        if (view != null) {
            Map extraData = view.getExtraData();
            if (!FP.empty(extraData)) {
                Object value = MapUtils.get(extraData, PARAM_KEY_FEEDBACK_FROM, false);
                if (value instanceof Boolean) {
                    isFromFeedbackActivity = (boolean) value;
                }
            }
        }
        return isFromFeedbackActivity;
    }

    @Override
    public String getName() {
        return "HYFeedBack";
    }

    @JsApi(compatible = true)
    public void sendFeedBack(final Object data) {
        IHYWebView iWebView = getWebView();
        // Non-map payloads and a missing web view are dropped before any service lookup.
        if (!(data instanceof Map) || iWebView == null) {
            return;
        }
        Map map = (Map) data;
        // Both live ids are fetched up front, but only the direct-report branch uses them.
        Long presenterUid = ServiceCenter2.getService(ILiveInfoForFeedback.class).getLivePresenterUid();
        Long subSid = ServiceCenter2.getService(ILiveInfoForFeedback.class).getLiveSubSid();
        String content = MapUtils.get(map, PARAM_KEY_NEW_FEED_BACK_CONTENT, "");
        // A missing type falls back to the fixed default category name.
        String typeName = MapUtils.get(map, PARAM_KEY_NEW_FEED_BACK_TYPE, "其他");
        if (iWebView.getContext() != null && isFromFeedbackActivity(iWebView)) {
            KLog.verbose(TAG, "new feedback form h5" + map.toString());
            // The whole map goes to event subscribers unchanged; no report is sent from this
            // branch.
            ArkUtils.send(new JsFeedBack(map, (Activity) iWebView.getContext()));
        } else if (iWebView.getContext() instanceof Activity) {
            Boolean isP2P = ServiceCenter2.getService(ILiveComponentForFeedback.class).isP2pMode();
            IUserInfoModel.UserBaseInfo userInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
            // Missing keys yield the number 0, which formats as "0"; for content "lag" with no
            // contact or picUrls, desc becomes "lag00".
            String desc = String.format("%s%s%s", MapUtils.get(map, PARAM_KEY_NEW_FEED_BACK_CONTENT, 0), MapUtils.get(map, PARAM_KEY_NEW_FEED_BACK_CONTACT, 0), MapUtils.get(map, PARAM_KEY_NEW_FEED_BACK_PIC_URLS, 0));
            // The YY id is turned into a string by concatenation, and no progress listener is
            // passed.
            ServiceCenter2.getService(IFeedbackModule.class).report(typeName, desc, null, isP2P, presenterUid, subSid, userInfo.getYy() + "", userInfo.getNickName());
        }
        // Runs after either branch, and even when neither branch ran, so a matching message can
        // reach both services.
        if (content.contains("投屏")) {
            ServiceCenter2.getService(ITVScreenFeedback.class).feedback(typeName, content);
        }
    }
}
