/*
 * Shares links, images and WeChat mini-program cards to QQ, QZone, WeChat, WeChat Moments and Sina
 * Weibo through the Umeng social SDK, and passes activity results on to that SDK. init stores the
 * shared logger, sets the initialized flag and registers each platform's credentials; share2 must
 * be called after it and runs one request at a time on the class lock before handing it to
 * shareByUmeng. shareByUmeng runs a fixed chain of checks: installed app, init, platform mapping,
 * content type, support and image. The first check that fails is reported to the listener as
 * onShareStart followed by onShareFailed with an error type. If every check passes, it builds the
 * matching Umeng media object and launches a ShareAction whose callback is a ShareCallback.
 */
package com.brisaria.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dallevex.mtp.api.LogApi;
import com.brisaria.share.exception.KiwiShareErrorType;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import common.ShareCallback;
import common.ShareListener;

public class HYShareHelper {
    public static final String LOG_TAG = "HYShareHelper";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String HUYA_PACKAGE = "com.duowan.mobile";

    /**
     * Shared by every method here and null until init runs, so each log call checks it first, and
     * a few paths fall back to android.util.Log.
     */
    public static LogApi sLogger = null;

    /**
     * Set by init and read by onActivityResult2 and shareByUmeng; volatile so a value written on
     * one thread is seen by callers on another.
     */
    private static volatile boolean sIsInitialized = false;

    /**
     * Passes results to the Umeng SDK so it can finish a share flow; without init it only logs an
     * error and still passes the result on.
     */
    public static void onActivityResult2(Activity activity, int requestCode, int resultCode, Intent data) {
        if (!sIsInitialized) {
            Log.e(LOG_TAG, "need init before onActivityResult");
        }

        if (HYShareHelper.sLogger != null) {
            HYShareHelper.sLogger.info("Sam.lee", "requestCode %s resultCode %s", requestCode + "", resultCode + "");
        }

        // request codes in (0, 100) are not forwarded to the Umeng SDK
        if (requestCode > 0 && requestCode < 100) {
            return;
        }

        // The bounds above are exclusive, so codes 0 and 100, negative codes and anything above
        // 100 still reach the SDK; any exception it throws is logged and swallowed so the host
        // activity's result handling continues.
        try {
            UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            if (HYShareHelper.sLogger != null) {
                HYShareHelper.sLogger.error(HYShareHelper.class.getName(), e);
            }
        }
    }

    /**
     * Share channels with the string value that fromList accepts; only the first five app-backed
     * channels map to a Umeng platform, so Copy and IM end with INVALID_PARAMETER and Unknown ends
     * earlier with NOT_INSTALL.
     */
    public enum Type {
        Unknown("unknown"),
        WeiXin("weixin"),    // 微信
        Circle("circle"),    // 朋友圈
        QQ("qq"),            // qq好友
        QZone("qzone"),      //qq空间
        SinaWeibo("sinaweibo"), // 新浪微博
        Copy("copy"),         // 复制链接
        IM("im");         // 站内私聊

        public final String value;

        Type(String value) {
            this.value = value;
        }

        /**
         * Matches only the exact lowercase values; anything else, such as "WeiXin", gives Unknown,
         * and a null argument throws NullPointerException from the string switch.
         */
        public static Type fromList(String mType) {
            switch (mType) {
                case "weixin":
                    return WeiXin;
                case "circle":
                    return Circle;
                case "qq":
                    return QQ;
                case "qzone":
                    return QZone;
                case "sinaweibo":
                    return SinaWeibo;
                case "copy":
                    return Copy;
                case "im":
                    return IM;
                case "unknow":
                    return Unknown;
                default:
                    return Unknown;
            }
        }

        /**
         * Reverse of toSharePlatform for the five mapped platforms; every other SHARE_MEDIA value
         * gives Unknown, and null throws NullPointerException from the enum switch.
         */
        public static Type fromSharePlatform(SHARE_MEDIA type) {
            switch (type) {
                case WEIXIN:
                    return WeiXin;
                case WEIXIN_CIRCLE:
                    return Circle;
                case QQ:
                    return QQ;
                case QZONE:
                    return QZone;
                case SINA:
                    return SinaWeibo;
                default:
                    return Unknown;
            }
        }
    }

    /**
     * Selects which Umeng media object shareByUmeng builds; MIN is accepted only together with
     * WeiXin.
     */
    public enum ContentType {
        LINK, // 链接
        PIC,   // 图片
        MIN,  // 小程序
    }

    /**
     * Mutable request handed unchanged to the listener and ShareCallback; an image is required for
     * every content type, taken from image, then imageResId, then imageUrl.
     */
    public static class ShareParams {
        public ContentType contentType;         // 消息类型: 链接, 图片, 小程序链接
        public String title;                    // 标题
        public String message;                  // 分享文字内容
        public String url;                      // 一般为h5页面的url, 小程序也用url
        public String imageUrl;                 // 图片显示url
        public Bitmap image;                 // 图片
        public Type type;
        public int imageResId;                  //图片资源id

        //小程序分享专用参数
        public String miniProgramPath;          //小程序路径
        public String miniProgramId;            //小程序id

        /**
         * Defaults to a link share; imageResId 0 means no resource image, which is why
         * shareByUmeng compares it against 0.
         */
        public ShareParams(Type type) {
            this.contentType = ContentType.LINK;
            this.type = type;
            this.imageResId = 0;
        }

        @Override
        public String toString() {
            return "ShareParams{" +
                    "type=" + type +
                    ", contentType=" + contentType +
                    ", title='" + title + '\'' +
                    ", message='" + message + '\'' +
                    ", url='" + url + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", image=" + image +
                    ", imageResId=" + imageResId +
                    ", miniProgramPath='" + miniProgramPath + '\'' +
                    ", miniProgramId='" + miniProgramId + '\'' +
                    '}';
        }
    }

    /**
     * 分享
     */
    public static synchronized void share2(Activity activity, ShareParams shareParams, ShareListener listener) {
        // Any runtime exception from the Umeng chain becomes a RUNTIME_ERROE failure for the
        // listener; because the method is static synchronized, concurrent calls from different
        // threads run one after another.
        try {
            shareByUmeng(activity, shareParams, listener);
        } catch (Exception e) {
            if (HYShareHelper.sLogger != null) {
                HYShareHelper.sLogger.error(LOG_TAG, "share failed", e);
            }
            if (listener != null) {
                listener.onShareFailed(shareParams, KiwiShareErrorType.RUNTIME_ERROE);
            }
        }
    }

    /**
     * 友盟进行分享
     */
    private static void shareByUmeng(Activity activity, ShareParams shareParams, ShareListener listener) {
        if (HYShareHelper.sLogger != null) {
            HYShareHelper.sLogger.info(LOG_TAG, "shareByUmeng start, shareParams:%s", shareParams);
        }

        /**
         * 在调用分享前先去判断是否安装了该渠道对应的APP
         */
        Type shareType = shareParams.type;
        // The install check runs before the init check, so a missing app is reported as
        // NOT_INSTALL with a toast even when init was never called; for example, type Copy passes
        // here because isPlatformInstalled defaults to true.
        boolean isShareTypeInstalled = isPlatformInstalled(activity, shareType);
        if (!isShareTypeInstalled) {
            if (listener != null) {
                listener.onShareStart(shareParams);
                listener.onShareFailed(shareParams, KiwiShareErrorType.NOT_INSTALL);
            }
            // The toast comes after the listener has been told, and appears only for the QQ,
            // QZone, Weibo, WeChat and Moments types.
            showNotInstalledToast(activity, shareType);
            return;
        }

        // Notifies the listener like the other early exits.
        if (!sIsInitialized) {
            if (HYShareHelper.sLogger != null) {
                HYShareHelper.sLogger.error(LOG_TAG, "you must init before share");
            } else {
                Log.e(LOG_TAG, "you must init before share");
            }
            if (listener != null) {
                listener.onShareStart(shareParams);
                listener.onShareFailed(shareParams, KiwiShareErrorType.RUNTIME_ERROE);
            }
            return;
        }

        // Copy, IM and a null type all map to null here, which ends the share with
        // INVALID_PARAMETER.
        SHARE_MEDIA shareMedia = toSharePlatform(shareParams.type);
        if (shareMedia == null) {
            if (HYShareHelper.sLogger != null) {
                HYShareHelper.sLogger.error(LOG_TAG, "shareByUmeng return, cause: shareMedia is null!");
            }
            if (listener != null) {
                listener.onShareStart(shareParams);
                listener.onShareFailed(shareParams, KiwiShareErrorType.INVALID_PARAMETER);
            }
            return;
        }
        ContentType contentType = shareParams.contentType;
        if (contentType == null) {
            if (HYShareHelper.sLogger != null) {
                HYShareHelper.sLogger.error(LOG_TAG, "shareByUmeng return, cause: contentType is null!");
            }
            if (listener != null) {
                listener.onShareStart(shareParams);
                listener.onShareFailed(shareParams, KiwiShareErrorType.INVALID_PARAMETER);
            }
            return;
        }

        /**
         * 一些分享的内容类型不支持或部分支持，这里做一下判断
         * （如，小程序只支持微信）
         */
        boolean checkIsSupport = isSupported(shareMedia, contentType);
        // Example: type Circle with contentType MIN maps to WEIXIN_CIRCLE, which isSupported
        // rejects, so the listener gets UN_SUPPORT_MEDIA_TYPE.
        if (!checkIsSupport) {
            if (HYShareHelper.sLogger != null) {
                HYShareHelper.sLogger.error(LOG_TAG, "shareByUmeng return, cause: checkIsSupport is false");
            }
            if (listener != null) {
                listener.onShareStart(shareParams);
                listener.onShareFailed(shareParams, KiwiShareErrorType.UN_SUPPORT_MEDIA_TYPE);
            }
            return;
        }

        /**
         * 这里封装下图片
         */
        UMImage umImg;
        // Two separate UMImage objects are built from the same source because the PIC branch sets
        // one as the thumbnail of the other; LINK and MIN use only umImg.
        UMImage umImgforMin;
        // Only the first image source present is used: a Bitmap wins over imageResId, which wins
        // over a non-empty imageUrl; for example, image null, imageResId 0 and imageUrl "" fall
        // through to the failure branch.
        if (shareParams.image != null) {//bitmap的图片
            umImg = new UMImage(activity, shareParams.image);
            umImgforMin = new UMImage(activity, shareParams.image);
        } else if (shareParams.imageResId != 0) {//resId的图片
            umImg = new UMImage(activity, shareParams.imageResId);
            umImgforMin = new UMImage(activity, shareParams.imageResId);
        } else if (!TextUtils.isEmpty(shareParams.imageUrl)) {//url的图片
            umImg = new UMImage(activity, shareParams.imageUrl);
            umImgforMin = new UMImage(activity, shareParams.imageUrl);
        } else {//图片为空
            if (HYShareHelper.sLogger != null) {
                HYShareHelper.sLogger.error(LOG_TAG, "shareByUmeng return, cause invalid image!");
            }
            if (listener != null) {
                listener.onShareStart(shareParams);
                listener.onShareFailed(shareParams, KiwiShareErrorType.INVALID_PARAMETER);
            }
            return;
        }

        // From here on the listener is driven through ShareCallback, which gets the activity,
        // params and listener and is set as the Umeng callback on whichever ShareAction is built
        // below.
        ShareCallback shareCallback = new ShareCallback(activity, shareParams, listener);
        shareCallback.start();

        switch (contentType) {
            case LINK: {
                // url, title and message are passed on as given; none of them is checked for null
                // or empty before this point.
                UMWeb web = new UMWeb(shareParams.url);
                web.setTitle(shareParams.title);//标题
                web.setDescription(shareParams.message);
                web.setThumb(umImg);
                new ShareAction(activity).withMedia(web)
                        .setPlatform(shareMedia)
                        .setCallback(shareCallback)
                        .share();
                if (HYShareHelper.sLogger != null) {
                    HYShareHelper.sLogger.debug(LOG_TAG, "shareByUmeng execute, contentType: LINK");
                }
                break;
            }
            case PIC: {
                // The image is sent as the media itself, with a second object from the same source
                // as its thumbnail.
                umImg.setThumb(umImgforMin);
                new ShareAction(activity).withMedia(umImg)
                        .setPlatform(shareMedia)
                        .setCallback(shareCallback)
                        .share();
                if (HYShareHelper.sLogger != null) {
                    HYShareHelper.sLogger.debug(LOG_TAG, "shareByUmeng execute, contentType: PIC");
                }
                break;
            }
            case MIN: {
                UMMin min = new UMMin(shareParams.url);
                min.setThumb(umImg);    // 小程序消息封面图片
                min.setTitle(shareParams.title);    // 小程序消息title
                min.setDescription(shareParams.message);// 小程序消息描述
                min.setPath(shareParams.miniProgramPath);
                min.setUserName(shareParams.miniProgramId);

                // The platform is fixed to WEIXIN; isSupported has already required shareMedia to
                // be WEIXIN for MIN, so this matches the requested channel.
                new ShareAction(activity).withMedia(min)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareCallback)
                        .share();
                if (HYShareHelper.sLogger != null) {
                    HYShareHelper.sLogger.debug(LOG_TAG, "shareByUmeng execute, contentType: MIN");
                }
                break;
            }
            // Reached only for a ContentType constant not listed above, since a null contentType
            // returned earlier.
            default:
                if (HYShareHelper.sLogger != null) {
                    HYShareHelper.sLogger.error(LOG_TAG, "shareByUmeng return, cause invalid contentType!");
                }
                if (listener != null) {
                    listener.onShareStart(shareParams);
                    listener.onShareFailed(shareParams, KiwiShareErrorType.INVALID_PARAMETER);
                }
                break;
        }
    }

    /**
     * Refuses only MIN on a platform other than WEIXIN; LINK and PIC are accepted for every mapped
     * platform.
     */
    private static boolean isSupported(@NonNull SHARE_MEDIA shareMedia, @NonNull ContentType contentType) {
        if (ContentType.MIN.equals(contentType)) {
            if (!SHARE_MEDIA.WEIXIN.equals(shareMedia)) {
                return false;
            }
        }

        return true;
    }

    @Nullable
    private static SHARE_MEDIA toSharePlatform(@Nullable Type type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case WeiXin:
                return SHARE_MEDIA.WEIXIN;
            case Circle:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case QQ:
                return SHARE_MEDIA.QQ;
            case QZone:
                return SHARE_MEDIA.QZONE;
            case SinaWeibo:
                return SHARE_MEDIA.SINA;
        }

        return null;
    }

    /**
     * 查看对应渠道的APP是否已经安装
     */
    public static boolean isPlatformInstalled(Activity activity, Type shareType) {
        // Starts as true, so any type not tested below, namely Copy, IM and null, counts as
        // installed; Unknown is always reported as not installed.
        boolean isInstalled = true;

        if (shareType == Type.QQ || shareType == Type.QZone) {
            //判断shareType是否属于qq和qzone分享方式
            boolean isInstalledQq = isPackageInstalled(activity, QQ_PACKAGE);
            if (!isInstalledQq) {
                if (HYShareHelper.sLogger != null) {
                    HYShareHelper.sLogger.info(LOG_TAG, "not install qq");
                }
                isInstalled = false;
            }
        } else if (shareType == Type.SinaWeibo) {
            //判断shareType是否属于新浪微博
            boolean isInstalledWeibo = isPackageInstalled(activity, WEIBO_PACKAGE);
            if (!isInstalledWeibo) {
                if (HYShareHelper.sLogger != null) {
                    HYShareHelper.sLogger.info(LOG_TAG, "not install weibo");
                }
                isInstalled = false;
            }
        } else if (shareType == Type.Circle || shareType == Type.WeiXin) {
            //判断shareType是否属于微信或者朋友圈
            boolean isInstalledWeixin = isPackageInstalled(activity, WECHAT_PACKAGE);
            if (!isInstalledWeixin) {
                if (HYShareHelper.sLogger != null) {
                    HYShareHelper.sLogger.info(LOG_TAG, "not install weixin");
                }
                isInstalled = false;
            }
        } else if (Type.Unknown == shareType) {
            //shareType属于未知渠道
            isInstalled = false;
            if (HYShareHelper.sLogger != null) {
                HYShareHelper.sLogger.info(LOG_TAG, "not install unknown type");
            }
        }

        return isInstalled;
    }

    /**
     * 没有对应渠道的APP时，展示对应渠道的APP未安装的文字提示
     */
    private static void showNotInstalledToast(Activity activity, Type shareType) {
        if (activity == null) {
            return;
        }

        // Unknown, Copy, IM and null types show no toast.
        if (Type.QQ == shareType || Type.QZone == shareType) {
            Toast.makeText(activity, R.string.no_install_qq, Toast.LENGTH_SHORT).show();
        } else if (Type.SinaWeibo == shareType) {
            Toast.makeText(activity, R.string.no_install_sina_weibo, Toast.LENGTH_SHORT).show();
        } else if (Type.WeiXin == shareType || Type.Circle == shareType) {
            Toast.makeText(activity, R.string.no_install_weixin, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化分享sdk
     */
    public static void init(@NonNull LogApi logApi,
                            String qqAppId, String qqAppKey,
                            String wechatAppId, String wechatSecret,
                            String sinaAppId, String sinaSecret, String sinaDirectUrl) {

        // The logger and flag are set before any credential check, so init counts as done even
        // when every platform's credentials are empty.
        HYShareHelper.sLogger = logApi;

        sIsInitialized = true;
        if (HYShareHelper.sLogger != null) {
            HYShareHelper.sLogger.info(LOG_TAG, "initUmengShare");
        }

        //QQ SDK设置
        if (isEmpty(qqAppId) || isEmpty(qqAppKey)) {
            if (HYShareHelper.sLogger != null) {
                HYShareHelper.sLogger.error(HYShareHelper.class, "no qq app id or no qq app key");
            }
        } else {
            // Each platform is registered only when all its values are non-empty; otherwise an
            // error is logged and its PlatformConfig setter is skipped.
            PlatformConfig.setQQZone(qqAppId, qqAppKey);
        }

        //微信相关设置
        if (isEmpty(wechatAppId) || isEmpty(wechatSecret)) {
            if (HYShareHelper.sLogger != null) {
                HYShareHelper.sLogger.error(HYShareHelper.class, "no wx app id or no wx secret");
            }
        } else {
            PlatformConfig.setWeixin(wechatAppId, wechatSecret);
        }

        //微博SDK设置
        if (isEmpty(sinaAppId) || isEmpty(sinaSecret) || isEmpty(sinaDirectUrl)) {
            if (HYShareHelper.sLogger != null) {
                HYShareHelper.sLogger.error(HYShareHelper.class, "no sina app id or no sina secret");
            }
        } else {
            // Weibo needs three values, so an empty redirect URL alone is enough to skip its
            // registration.
            PlatformConfig.setSinaWeibo(sinaAppId, sinaSecret, sinaDirectUrl);
        }
    }

    /**
     * 判断包名的应用程序是否安装
     *
     * @param packageName 需要检测的包名
     * @return install or not
     */
    private static boolean isPackageInstalled(Activity activity, String packageName) {
        // getPackageInfo throws when the package is absent, and a null activity throws on
        // getPackageManager; both land in the catch and give false.
        try {
            PackageManager packageManager = activity.getPackageManager();
            return packageManager != null && packageManager.getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only null and zero length count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(CharSequence charSequence) {
        return (charSequence == null) || (charSequence.length() == 0);
    }
}
