/*
 * Gates live-room sharing on the target client being installed and on storage permission before
 * handing off to HYShareHelper. share first runs isAppInstalled, which maps each ShareParams.Type
 * to one package name checked by packageIsExist. If that client is absent, share shows a toast
 * through tipAppNotInstall and stops. Otherwise it starts a WRITE_EXTERNAL_STORAGE request, and
 * HYShareHelper.share runs only from its granted callback. initShare passes platform keys to
 * SocialLoginManager, and onActivityResult forwards activity results to HYShareHelper.
 */
package com.duowan.auk.share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.duowan.auk.R;
import com.duowan.auk.ui.toast.ToastCompat;
import com.duowan.auk.util.L;
import com.brisaria.social.share.HYShareHelper;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

import app.core.MiniProgramLauncher;
import app.core.PermissionFacade;
import app.core.SocialLoginManager;

/**
 * 直播页面 share 处理入口
 * 只支持 QQ QQZone WeiXin Circle SinaWeibo 等场景
 */
public class LiveShareHelper {

    static final public String TAG = "LiveShareHelper";

    /**
     * Package names probed by isAppInstalled: QQ and QZone share the QQ package, and WeiXin and
     * Circle share the WeiXin package.
     */
    static final public String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    static final public String PACKAGE_NAME_WEIXIN = "com.tencent.mm";
    static final public String PACKAGE_NAME_WEIBO = "com.sina.weibo";

    /**
     * 初始化分享封装库
     *
     * @param context           上下文
     * @param WX_APP_ID         微信AppID
     * @param WX_APP_SECRET     微信AppSecret
     * @param QQ_APP_ID         qq AppID
     * @param QQ_APP_KEY        qq AppKey
     * @param Sina_APP_ID       新浪AppID
     * @param Sina_APP_KEY      新浪AppKey
     * @param Sina_REDIRECT_URL 新浪开放平台设置的回调URL
     */
    public static void initShare(Context context, String WX_APP_ID, String WX_APP_SECRET, String QQ_APP_ID, String QQ_APP_KEY,
                                 String Sina_APP_ID, String Sina_APP_KEY, String Sina_REDIRECT_URL, String keyWZryId) {
        // The argument order differs from this method's: QQ keys go before WeiXin keys, and
        // keyWZryId goes last.
        SocialLoginManager.configurePlatforms(context, QQ_APP_ID, QQ_APP_KEY, WX_APP_ID, WX_APP_SECRET, Sina_APP_ID, Sina_APP_KEY, Sina_REDIRECT_URL, keyWZryId);
    }

    public static void launchWeiXinMiniProgram(String userName, String path) {
        // Any exception from the launcher is logged and swallowed, so callers get no signal that
        // the launch failed.
        try {
            MiniProgramLauncher.launchMiniProgram(userName, path);
        } catch (Exception e) {
            L.error(TAG, "launch weixin mini program failed");
        }
    }

    /**
     * 检查对应分享类型的第三方客户端是否安装
     *
     * @param shareType 目标分享类型
     * @return 是否安装客户端
     */
    public static boolean isAppInstalled(Context context, ShareParams.Type shareType) {
        // Each check fires only when the type matches and its package is missing. QZone without
        // com.tencent.mobileqq returns false here, while WeiXin with com.tencent.mm present passes
        // every check and reaches true.
        if ((ShareParams.Type.QQ == shareType || ShareParams.Type.QZone == shareType)
                && !packageIsExist(context, PACKAGE_NAME_QQ)) {
            L.info(TAG, "not install qq");
            return false;
        }
        if (ShareParams.Type.SinaWeibo == shareType
                && !packageIsExist(context, PACKAGE_NAME_WEIBO)) {
            L.info(TAG, "not install weibo");
            return false;
        }
        if ((ShareParams.Type.Circle == shareType || ShareParams.Type.WeiXin == shareType)
                && !packageIsExist(context, PACKAGE_NAME_WEIXIN)) {
            L.info(TAG, "not install weixin");
            return false;
        }
        // Unknown has no client to look up, so it is always rejected; any other unlisted type
        // falls through to true.
        if (ShareParams.Type.Unknown == shareType){
            L.info(TAG, "not install unknown type");
            return false;

        }
        return true;
    }

    /**
     * 根据包名，判断该App应用是否已安装到手机上面
     *
     * @param context     上下文
     * @param packageName 应用程序包名
     * @return true or false
     */
    public static boolean packageIsExist(Context context, String packageName) {
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and the broad
            // catch also turns any other failure, such as a null context, into false.
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                PackageInfo pi = pm.getPackageInfo(packageName, 0);
                if (pi != null) {
                    installed = true;
                }
            }
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

    /**
     * 提示对应的第三方客户端未安装
     *
     * @param shareType sharetype 类型
     */

    public static void tipAppNotInstall(Context context, ShareParams.Type shareType) {
        if (context == null) {
            return;
        }
        L.info(TAG, "tipAppNotInstall toast!");
        // Unknown and any other type fall through every branch, so no toast is shown.
        if (ShareParams.Type.QQ == shareType
                || ShareParams.Type.QZone == shareType) {
            ToastCompat.makeText(context, R.string.en_qq_not_installed, Toast.LENGTH_SHORT).show();
        } else if (ShareParams.Type.SinaWeibo == shareType) {
            ToastCompat.makeText(context, R.string.en_weibo_not_installed, Toast.LENGTH_SHORT).show();
        } else if (ShareParams.Type.WeiXin == shareType
                || ShareParams.Type.Circle == shareType) {
            ToastCompat.makeText(context, R.string.en_weixin_not_installed, Toast.LENGTH_SHORT).show();
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        HYShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    // share entrance method

    @SuppressWarnings("unused")
    public static synchronized void share(final Activity activity, final ShareParams shareParams, final OnShareListener listener) {

        // The class lock serializes callers of share while the install check and permission
        // request are set up.
        L.info(TAG, "share shareParams：" + shareParams);
        try {
            // A null shareParams throws here and lands in the catch; a missing client shows a
            // toast and gives the listener no callback.
            if (!isAppInstalled(activity, shareParams.type)) {
                tipAppNotInstall(activity, shareParams.type);
                return;
            }
            // HYShareHelper.share is reached only through the onGranted callback, never directly
            // from this method.
            PermissionFacade.with(activity)
                    .runtime()
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE) // write 包含 READ
                    .onGranted(new com.dallevex.permissions.Action<Void>() {
                        @Override
                        public void onAction(@Nullable Void data) {
                            L.info(TAG, "onGranted call HYShareHelper.share");
                            HYShareHelper.share(activity, shareParams, listener);
                        }
                    })
                    .onDenied(new com.dallevex.permissions.Action<Void>() {
                        @Override
                        public void onAction(@Nullable Void data) {
                            // On denial only a log line is written; the listener receives neither
                            // success nor failure.
                            L.info(TAG, "onDenied return");
                        }
                    })
                    .strict(false)
                    .start();
        } catch (Exception e) {
            // Exceptions thrown while checking or building the request reach a non-null listener
            // as RUNTIME_ERROE with the original params.
            L.error(TAG, "huyazs_share failed", e);
            if (listener != null) {
                listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
            }
        }
    }

}
