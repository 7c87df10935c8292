/*
 * Turns a feedback request from the web page into one formatted text and hands it to the feedback
 * service. sendFeedBack reads six optional fields from the page's map and fills them into a
 * resource format string. It then escapes the result with UnicodeEscaper and posts it under a
 * resource-defined post label. getName supplies the module name the page calls it by.
 */
package com.duowan.live.webview.jsmodule;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.live.feedback.api.IFeedbackApiService;
import com.dallevex.mtp.utils.StringUtils;

import java.util.Map;

import app.core.MapUtils2;
import app.core.ServiceCenter;
import app.core.UnicodeEscaper;

public class HYWebFeedBack extends BaseJsModule {

    public static final String TAG = "SendFeedBack";
    public static final String CONTENT = "content"; //反馈具体内容
    public static final String TYPEID = "typeId"; //反馈问题类型
    public static final String PICURLS = "picUrls";// 图片url
    public static final String CONTACT = "contact"; //联系方式
    public static final String NEEDPROGRESS = "needProgress";
    public static final String TYPENAME = "typeName";

    @JsApi(compatible = true)
    public void sendFeedBack(Object param) {
        if (!(param instanceof Map)) {
            return;
        }
        Map feedParams = (Map) param;
        // Every field falls back to "" when absent, and toString turns non-string values, such as
        // a numeric typeId, into text.
        String content = MapUtils2.get(feedParams, CONTENT, "").toString();
        String typeId = MapUtils2.get(feedParams, TYPEID, "").toString();
        // An absent or empty typeName becomes "js_feedback", so the formatted text always carries
        // a type label.
        String typeName = StringUtils.equal(MapUtils2.get(feedParams, TYPENAME, "").toString(), "") ? "js_feedback" : MapUtils2.get(feedParams, TYPENAME, "").toString();
        String urls = MapUtils2.get(feedParams, PICURLS, "").toString();
        String needProgress = MapUtils2.get(feedParams, NEEDPROGRESS, "").toString();
        String contact = MapUtils2.get(feedParams, CONTACT, "").toString();
        // The argument order must match the placeholders of feed_content_format: typeName,
        // content, contact, urls, typeId, needProgress.
        String feedbackContent = ArkValue.gContext.getString(R.string.feed_content_format, typeName, content, contact, urls, typeId, needProgress);
        String post = ArkValue.gContext.getString(R.string.feed_add_view_post);
        if (!TextUtils.isEmpty(feedbackContent)) {
            feedbackContent = UnicodeEscaper.escapeUnicode(feedbackContent);
            IFeedbackApiService feedbackApiService = ServiceCenter.getInstance().getService(IFeedbackApiService.class);
            // If the service is not registered, the send is skipped without error, but the content
            // is still logged below.
            if (feedbackApiService != null) {
                feedbackApiService.sendFeedback(post, feedbackContent);
            }
            L.info(TAG, "feedback content:" + feedbackContent);
        }
    }


    @Override
    public String getName() {
        return "HYFeedBack";
    }
}
