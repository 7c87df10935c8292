/*
 * Builds KiwiShareParams for sharing, either from fixed string resources or from a map of fields
 * sent by page script. parseShareData reads each field through JsonMapUtils and keeps only
 * non-empty values. It fills title and message from defaults unless mediaType is "2", then picks a
 * mini program id by share type. Last, it decodes inline image data into a bitmap and sets the
 * content type from mediaType, or from the isShareImage flag when mediaType is empty.
 */
package app.core;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.constant.IShareConstants;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.Base64;
import com.brisaria.social.share.ShareParams;

import java.util.Map;

/**
 * 转化JS的分享数据对象为分享类型
 */
public class ShareParamsParser {

    /**
     * Returns params with no share type, using resource text for title, message and url.
     */
    public static KiwiShareParams defaultShareData() {
        KiwiShareParams shareParams = new KiwiShareParams(null);
        shareParams.title = BaseApp.gContext.getString(R.string.share_default_title);
        shareParams.message = BaseApp.gContext.getString(R.string.share_default_message);
        shareParams.url = BaseApp.gContext.getString(R.string.share_default_url);
        shareParams.imageUrl = IShareConstants.SHARE_DEFAULT_TEXT;//图标地址
        return shareParams;
    }

    public static KiwiShareParams parseShareData(Object data) {
        // Anything other than a Map yields null, so callers must handle a missing result.
        if (!(data instanceof Map)) {
            return null;
        }

        String platform = JsonMapUtils.parseString(data, "platform");
        // An empty or missing platform falls back to the Circle share type.
        if (TextUtils.isEmpty(platform)) platform = KiwiShareType.Circle.value;
        KiwiShareParams hyParam = new KiwiShareParams(KiwiShareType.from(platform));

        String title = JsonMapUtils.parseString(data, "title");
        final String mediaType = JsonMapUtils.parseString(data, "mediaType");
        if (!TextUtils.isEmpty(title)) {
            hyParam.title = title;
        } else if (!"2".equals(mediaType)) {
            hyParam.title = BaseApp.gContext.getString(R.string.share_default_title);
        }
        String message = JsonMapUtils.parseString(data, "content");
        if (!TextUtils.isEmpty(message)) {
            hyParam.message = message;
        } else if (!"2".equals(mediaType)) {
            hyParam.message = BaseApp.gContext.getString(R.string.share_default_message);
        }
        String url = JsonMapUtils.parseString(data, "shareUrl");
        if (!TextUtils.isEmpty(url)) {
            hyParam.url = url;
        }
        String imageUrl = JsonMapUtils.parseString(data, "imageUrl");
        if (!TextUtils.isEmpty(imageUrl)) {
            hyParam.imageUrl = imageUrl;
        }
        String mProgramUrl = JsonMapUtils.parseString(data, "miniprogramUrl");
        if (!TextUtils.isEmpty(mProgramUrl)) {
            hyParam.miniProgramPath = mProgramUrl;
        }
        // QQ shares get the QQ mini program id, and every other type gets the WeChat id.
        if (hyParam.type == KiwiShareType.QQ) {
            hyParam.miniProgramId = "YOUR_QQ_MINI_PROGRAM_ID";
        } else {
            hyParam.miniProgramId = "YOUR_WECHAT_MINI_PROGRAM_ID";
        }


        String imageBytes = JsonMapUtils.parseString(data, "imageData");
        if (!TextUtils.isEmpty(imageBytes)) {
            // imageData holds the image as Base64 text, which is decoded to bytes and then to a
            // bitmap.
            byte[] bt = Base64.decodeString(imageBytes);
            hyParam.image = BitmapFactory.decodeByteArray(bt, 0, bt.length);
        }

        // Without mediaType, only isShareImage being true changes the content type, to PIC.
        // Otherwise the content type is left untouched.
        if (TextUtils.isEmpty(mediaType)) {
            boolean isShareImage = JsonMapUtils.parseBoolean(data, "isShareImage");
            if (isShareImage) {
                hyParam.contentType = ShareParams.ContentType.PIC;
            }
        } else {

            switch (mediaType) {
                case "1":
                    hyParam.contentType = ShareParams.ContentType.LINK;
                    break;
                case "2":
                    hyParam.contentType = ShareParams.ContentType.PIC;
                    break;
                case "5":
                    hyParam.contentType = ShareParams.ContentType.MIN;
                    break;
                // Unknown mediaType values only log a debug line and leave the content type
                // unchanged.
                default:
                    WebLog.debug("JsShareHelper", "not support type");
            }
        }
        return hyParam;
    }
}
