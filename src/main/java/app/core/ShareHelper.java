/*
 * Runs share requests from React Native or native callers and fills missing share fields from
 * server-provided share info. shareTo reads the platform from the options map, builds ShareParams,
 * then takes one of three paths: all opens a share dialog, copy copies the share URL, and every
 * other platform fills an empty title, message, URL and image before sharing through the share
 * API. Results reach a ShareCallback, which shareFromReact turns into a resolved or rejected React
 * promise.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.LiveShareInfo;
import com.duowan.ark.ArkValue;
import com.duowan.live.common.share.shareitem.CopyBaseShareItem;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.duowan.live.common.widget.sharecore.XShareType;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.api.IShareInfoCallback;
import com.dallevex.api.IShareService;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.live.channelinfo.api.ChannelInfoApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.share.ShareApi;
import com.dallevex.live.share.apm.ShareAPMCode;
import com.dallevex.live.share.data.ShareProperties;
import com.dallevex.live.share.ext.ExtShareListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

import java.util.Map;

/**
 * 分享相关辅助函数
 */

public class ShareHelper {
    /**
     * 获取对应平台的shareInfo数据
     * @return nullable
     */
    public static LiveShareInfo getShareInfo(XShareType platform) {
        // Each supported platform reads its own integer key from ShareProperties.shareInfoMap; for
        // example, QQ reads key 4 and SINA reads key 3. Any other platform, or a missing key,
        // yields null.
        LiveShareInfo info = null;
        if (platform == XShareType.WEIXIN) {
            info = MapUtils2.get(ShareProperties.shareInfoMap, 1, (LiveShareInfo) null);
        } else if (platform == XShareType.PENYOUQUAN) {
            info = MapUtils2.get(ShareProperties.shareInfoMap, 2, (LiveShareInfo) null);
        } else if (platform == XShareType.QQ) {
            info = MapUtils2.get(ShareProperties.shareInfoMap, 4, (LiveShareInfo) null);
        } else if (platform == XShareType.SINA) {
            info = MapUtils2.get(ShareProperties.shareInfoMap, 3, (LiveShareInfo) null);
        } else if (platform == XShareType.QZONE) {
            info = MapUtils2.get(ShareProperties.shareInfoMap, 5, (LiveShareInfo) null);
        } else if (platform == XShareType.COPY) {
            info = MapUtils2.get(ShareProperties.shareInfoMap, 7, (LiveShareInfo) null);
        }
        return info;
    }

    public static String getShareTitle(XShareType platform) {
        LiveShareInfo info = getShareInfo(platform);
        // Falls back to the live type and name when there is no info or when its title is empty.
        if (info != null && !TextUtils.isEmpty(info.sTitle)) {
            return info.sTitle;
        } else {
            return ChannelInfoApi.getLiveTypeAndName();
        }
    }

    public static String getShareContent(XShareType platform) {
        LiveShareInfo info = getShareInfo(platform);
        if (info != null && !TextUtils.isEmpty(info.sContent)) {
            return info.sContent;
        } else {
            //如果没有后台配置，需要有一条默认的分享文案
            return ShareProperties.shareContent.get() + "来自#星河视频平台#畅快玩手游，轻松开直播！";
        }
    }

    public static String getShareUrl(XShareType platform) {
        LiveShareInfo info = getShareInfo(platform);
        // Only missing info gives the fixed site URL; info with an empty sAction returns that
        // empty value.
        if (info == null) {
            return "http://www.xinghe.example/";
        }
        return info.sAction;
    }

    public static XShareType parsePlatform(Object options) {
        String platform = ParamUtils.getString(options, "platform");
        // Any unmatched string, including "all", maps to COPY, so shareTo must test for "all"
        // before acting on this result. The platform must not be null, because a switch on a null
        // string throws NullPointerException; shareTo fills an empty platform first.
        switch (platform) {
            case "weixin":
                return XShareType.WEIXIN;
            case "circle":
                return XShareType.PENYOUQUAN;
            case "qq":
                return XShareType.QQ;
            case "qzone":
                return XShareType.QZONE;
            case "sinaweibo":
                return XShareType.SINA;
            default:
                return XShareType.COPY;
        }
    }

    public static void shareFromReact(final Activity activity, ReadableMap options, final Promise reactPromise) {
        // Converts the React map into a HashMap first, since shareTo may write a default platform
        // into it.
        shareTo(activity, options.toHashMap(), new ShareCallback() {
            @Override
            public void onSuccess() {
                ReactLog.debug("ReactShareHelper", "onSuccess");
                if (reactPromise != null) {
                    // Resolves with the string success; failures reject with the error code as a
                    // string code, plus the message.
                    reactPromise.resolve("success");
                }
            }

            @Override
            public void onFailed(int errorCode, String err) {
                if (reactPromise != null) {
                    reactPromise.reject("" + errorCode, err);
                }
            }
        });
    }

    /**
     * Outside the all path, shareTo calls these methods without a null check, so callers must pass
     * an implementation there.
     */
    public interface ShareCallback {
        void onSuccess();

        void onFailed(int code, String err);
    }

    /**
     * 实现分享到各个平台
     * @param options 分享参数，platform为分享平台
     */
    public static void shareTo(final Activity activity, Map<String, Object> options, final ShareCallback callback) {
        String plaStr = ParamUtils.getString(options, "platform");
        if (TextUtils.isEmpty(plaStr)) {
            // An empty platform defaults to Circle, and the options are updated to match.
            plaStr = ShareParams.Type.Circle.value;
            // Writing the default back matters because ShareParamsParser2.parse and parsePlatform
            // read the platform from the map again, not from plaStr, so the map must be mutable.
            options.put("platform", plaStr);
        }
        final String platform = plaStr;
        final ShareParams params = ShareParamsParser2.parse(options);
        final XShareType platformType = parsePlatform(options);
        // The MIN content type is kept only for WeiXin; any other platform downgrades it to LINK,
        // so a MIN request for qq is shared as a link.
        if ((ShareParams.ContentType.MIN).equals(params.contentType) && !(ShareParams.Type.WeiXin.value).equals(platform)) {
            params.contentType = ShareParams.ContentType.LINK;
        }
        IShareService shareService = ServiceCenter.getInstance().getService(IShareService.class);

        // The all path shows a dialog built from the parsed params as given, without filling
        // defaults, and tolerates a null callback.
        if ("all".equals(platform)) {
            ExtShareListener extShareListener = new ExtShareListener() {
                @Override
                public void onShareResult(XBaseShareItem item, boolean successed) {
                    if (callback != null) {
                        if (successed) {
                            callback.onSuccess();
                        } else {
                            callback.onFailed(-1, ArkValue.gContext.getString(R.string.kw_gamecore_sharefail));
                        }
                    }
                }
            };
            ShareContent.Builder builder = new ShareContent.Builder();
            builder.setTitle(params.title);
            builder.setContent(params.message);
            builder.setImageUrl(params.imageUrl);
            builder.setUrl(params.url);
            builder.setMiniProgramId(params.miniProgramId);
            builder.setMiniProgramPath(params.miniProgramPath);
            builder.setContentType(params.contentType);
            builder.setOnlyData(true);
            ShareContent shareContent = builder.build();

            if (shareService != null) {
                // The activity must be a FragmentActivity here, or the cast throws
                // ClassCastException.
                shareService.showExtShareDialog(((FragmentActivity) activity).getSupportFragmentManager(), shareContent, extShareListener);
            } else if (callback != null) {
                callback.onFailed(-1, ArkValue.gContext.getString(R.string.kw_gamecore_sharefail));
            }
        } else {
            if (platformType == XShareType.COPY) {
                // Copy shares the URL from getShareUrl together with the cached room id, ignoring
                // any url given in the options.
                CopyBaseShareItem item = new CopyBaseShareItem(activity, getShareUrl(platformType), R.drawable.iengine_share_copy, ChannelInfoCache.roomId.get());
                item.createShareAction().doShareAction(item, new XBaseShareView.OnShareResultListener() {
                    @Override
                    public void onShareFailed(XBaseShareItem shareItem, String error) {
                        callback.onFailed(-1, error);
                        ShareAPMCode.Code.reportFailed(shareItem.getShareType().toString(), shareItem.getContentType().toString(), error);
                    }

                    @Override
                    public void onShareSuccess(XBaseShareItem shareItem) {
                        callback.onSuccess();
                        ShareAPMCode.Code.reportSuccess(shareItem.getShareType().toString(), shareItem.getContentType().toString());
                        if (!(shareItem instanceof CopyBaseShareItem)) {
                            ArkValue.gMainHandler.postDelayed(() -> ToastUtil3.getInstance().showToast(ArkValue.gContext.getResources().getString(R.string.share_result_success)), 1000);
                        }
                    }
                });
                return;
            }

            if (shareService != null) {
                // Each empty field is filled for this platform: title, message and URL from
                // getShareTitle, getShareContent and getShareUrl, and the image from the cached
                // channel image.
                if (TextUtils.isEmpty(params.title)) {
                    params.title = getShareTitle(platformType);
                }

                if (TextUtils.isEmpty(params.message)) {
                    params.message = getShareContent(platformType);
                }

                if (TextUtils.isEmpty(params.url)) {
                    params.url = getShareUrl(platformType);
                }

                if (TextUtils.isEmpty(params.imageUrl)) {
                    params.imageUrl = ChannelInfoCache.imageUrl.get();
                }

                // The share itself starts only inside this callback's onSuccess, so the params
                // filled above are read after that request completes.
                shareService.getShareUrl(new IShareInfoCallback() {
                    @Override
                    public void onSuccess() {
                        ShareApi shareApi = BaseApi.getShareApi();
                        if (shareApi != null) {
                            shareApi.share(activity, params, new OnShareListener() {
                                @Override
                                public void onCancel(ShareParams shareParams) {
                                    // Cancelling reports the same failure message as a real
                                    // failure but skips the APM failure report.
                                    callback.onFailed(-1, ArkValue.gContext.getString(R.string.kw_gamecore_sharefail));
                                }

                                @Override
                                public void onFailed(ShareParams shareParams, ShareErrorType shareErrorType) {
                                    callback.onFailed(-1, ArkValue.gContext.getString(R.string.kw_gamecore_sharefail));
                                    ShareAPMCode.Code.reportFailed(shareParams.type.value, shareParams.contentType.toString(), shareErrorType.toString());
                                }

                                @Override
                                public void onSuccess(ShareParams shareParams) {
                                    callback.onSuccess();
                                    ShareAPMCode.Code.reportSuccess(shareParams.type.value, shareParams.contentType.toString());
                                    // The success toast is posted with a 1000 ms delay on the main
                                    // handler, after the callback and the APM report have run.
                                    ArkValue.gMainHandler.postDelayed(() -> ToastUtil3.getInstance().showToast(ArkValue.gContext.getResources().getString(R.string.share_result_success)), 1000);
                                }

                                @Override
                                public void onStart(ShareParams shareParams) {

                                }
                            });
                        } else {
                            // A missing share API fails the share with the generic share-fail
                            // text, and so does a missing share service below.
                            callback.onFailed(-1, ArkValue.gContext.getString(R.string.kw_gamecore_sharefail));
                        }
                    }
                });
            } else {
                callback.onFailed(-1, ArkValue.gContext.getString(R.string.kw_gamecore_sharefail));
            }
        }

    }
}
