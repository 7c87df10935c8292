/*
 * Sends a share request to a platform strategy from SocialLoginManager and keeps that strategy in
 * a static field, so a later activity result or WeChat response can be passed back to it. share
 * checks its arguments and initialization, then either dispatches by target type or, for picture
 * content without storage write permission, requests the permission and parks the activity, params
 * and listener in static fields. onRequestPermissionsResult then resumes or fails the parked
 * share. Each field holds a single value, so only one parked share and one awaiting strategy exist
 * at a time. The host must forward activity results, permission results and WeChat responses to
 * these static methods.
 */
package com.brisaria.social.share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.social.base.ISocialStrategy;
import com.dallevex.mtp.social.base.SocialTool;
import com.dallevex.mtp.social.weixin.WXSocialStrategy;
import com.brisaria.social.login.SocialInfo;
import com.brisaria.social.share.listener.OnShareListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.core.SocialLoginManager;

public class HYShareHelper {
    /**
     * The three tem fields hold the share parked during the permission request; share sets them
     * together and onRequestPermissionsResult clears them together.
     */
    public static ShareParams temShareParams;
    public static OnShareListener temListener;
    public static Activity temActivity;

    /**
     * Strategy of the last share that was dispatched; it is reset to null after it receives its
     * activity result or WeChat response, so each result goes to the strategy once.
     */
    public static ISocialStrategy socialStrategy;

    /**
     * 分享启动的activity回调分享结果
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (socialStrategy != null) {
                socialStrategy.onActivityResult(requestCode, resultCode, data);
                socialStrategy = null;
            } else {
                SocialTool.debugLog("onActivityResult share strategy is null");
            }
        } catch (Throwable e) {
            MTPApi.LOGGER.error("SocialSDK", "onShareActivityResult error:" + e.getMessage());
        }
    }

    /**
     * The resume branch needs request code 11946 with exactly one permission, storage write, and
     * exactly one PERMISSION_GRANTED result; any other outcome for 11946, such as a denial or
     * empty arrays, fails the parked listener with RUNTIME_ERROE, and other request codes are
     * ignored.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //请求权限返回
        if (requestCode == 11946 && permissions.length == 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0]) && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // share runs again with the parked values and now passes the permission check; the
            // slots are cleared after it returns.
            share(temActivity, temShareParams, temListener);
            temActivity = null;
            temListener = null;
            temShareParams = null;
        } else if (requestCode == 11946) {
            // The parked values are copied and the slots cleared before the callback, so a
            // listener that starts a new share from onFailed does not have its new parked state
            // wiped.
            OnShareListener listener = temListener;
            ShareParams params = temShareParams;
            temActivity = null;
            temListener = null;
            temShareParams = null;
            if (listener != null) {
                listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
            }
        }
    }

    /**
     * 微信分享回调
     *
     * @param baseResp
     */
    public static void onWxResp(BaseResp baseResp) {
        // Acts only when the last share went to WeChat; the response is forwarded through the
        // static WXSocialStrategy.onWxResp and the stored strategy is then cleared, while other
        // responses are ignored.
        if (socialStrategy instanceof WXSocialStrategy) {
            WXSocialStrategy wxSocialStrategy = (WXSocialStrategy) socialStrategy;
            WXSocialStrategy.onWxResp(baseResp);
            socialStrategy = null;
        }
    }

    /**
     * Static synchronized, so calls lock on the HYShareHelper class; without a listener nothing
     * can be reported, so the call only logs and returns.
     */
    synchronized public static void share(Activity activity, ShareParams params, OnShareListener listener) {
        if (listener == null) {
            SocialTool.debugLog("share error listener is null");
            return;
        }
        // Both null cases report INVALID_PARAMETER, and when params is the null one, onFailed
        // receives null params.
        if (params == null || activity == null) {
            if (params == null) {
                listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                SocialTool.debugLog("share error shareParams is null");
            } else {
                listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                SocialTool.debugLog("share error actvity is null");
            }
            return;
        }
        if (!SocialLoginManager.ensureInitialized(activity)) {
            listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
            return;
        }

        // Only PIC content checks the permission; LINK, MIN and VIDEO go straight to dispatch, and
        // a second parked share overwrites the first one's slots.
        if (ShareParams.ContentType.PIC.equals(params.contentType) && PermissionChecker.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            //权限未授予，先请求
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11946);
            temActivity = activity;
            temListener = listener;
            temShareParams = params;
            return;
        }
        // QQ, QZone, the three WeChat targets and DouYin need their app package installed or fail
        // with NOT_INSTALL, while Weibo has no install check; a missing strategy fails with
        // RUNTIME_ERROE.
        switch (params.type) {
            case QQ:
            case QZone:
                if (SocialTool.packageIsExist(activity, "com.tencent.mobileqq")) {
                    ISocialStrategy strategy = SocialLoginManager.getStrategy(SocialInfo.PlaformType.TYPE_QQ);
                    if (strategy != null) {
                        strategy.share(activity, params, listener);
                        // The strategy is stored only after its share call returns, so
                        // onActivityResult and onWxResp can pass results back to it.
                        socialStrategy = strategy;
                    } else {
                        SocialTool.errorLog("qq sdk not include");
                        listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                    }
                } else {
                    listener.onFailed(params, OnShareListener.ShareErrorType.NOT_INSTALL);
                }
                break;
            case SinaWeibo:
                ISocialStrategy strategy = SocialLoginManager.getStrategy(SocialInfo.PlaformType.TYPE_WEI_BO);
                if (strategy != null) {
                    strategy.share(activity, params, listener);
                    socialStrategy = strategy;
                } else {
                    SocialTool.errorLog("weibo sdk not include");
                    listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                }
                break;
            case WeiXin:
            case WXCollect:
            case Circle:
                if (SocialTool.packageIsExist(activity, "com.tencent.mm")) {
                    // This reuses the strategy variable declared in the SinaWeibo case, since all
                    // cases of a switch share one scope.
                    strategy = SocialLoginManager.getStrategy(SocialInfo.PlaformType.TYPE_WE_CHAT);
                    if (strategy != null) {
                        strategy.share(activity, params, listener);
                        socialStrategy = strategy;
                    } else {
                        SocialTool.errorLog("wx sdk not include");
                        listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                    }
                } else {
                    listener.onFailed(params, OnShareListener.ShareErrorType.NOT_INSTALL);
                }
                break;
            case DouYin:
                if (SocialTool.packageIsExist(activity, "com.ss.android.ugc.aweme")) {
                    strategy = SocialLoginManager.getStrategy(SocialInfo.PlaformType.TYPE_DOUYIN);
                    if (strategy != null) {
                        strategy.share(activity, params, listener);
                        socialStrategy = strategy;
                    } else {
                        SocialTool.errorLog("douyin sdk not include");
                        listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                    }
                } else {
                    listener.onFailed(params, OnShareListener.ShareErrorType.NOT_INSTALL);
                }
                break;
            // Unknown and any other type only log, and the listener is never called.
            default:
                SocialTool.debugLog("not support logout");
                break;
        }
    }
}
