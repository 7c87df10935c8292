/*
 * Drives Weibo login and sharing through the Weibo SDK behind the ISocialStrategy interface. Each
 * login or share first calls initWeiboSdk, which builds a new IWBAPI, registers it with
 * PlatformConfig's sinaAppId and sinaUrl, and stores it with the activity in static fields shared
 * by all instances. Login hands the auth outcome straight to the OnLoginListener. Share builds a
 * WeiboMultiMessage for the content type and keeps the params and listener in instance fields. The
 * host must then pass the activity result to onActivityResult, which forwards it to the SDK for
 * auth and, when a share is pending, for the share outcome. Each SDK auth or share-result callback
 * clears wbapi, so further results are ignored until the next init.
 */
package com.dallevex.mtp.social.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.social.base.ISocialStrategy;
import com.dallevex.mtp.social.base.NetworkUtil;
import com.dallevex.mtp.social.base.PlatformConfig;
import com.dallevex.mtp.social.base.SocialTool;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WeiboSocialStrategy implements ISocialStrategy {

    public static final String TOKEN_URL_FORMAT = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    public static final String WX_TRANSACTION_AUTH = "neo_wx_auth";
    public static final String WX_TRANSACTION_SHARE_MIN = "neo_wx_share_min";
    public static final String WX_TRANSACTION_SHARE_LINK = "neo_wx_share_link";
    public static final String WX_TRANSACTION_SHARE_PIC = "neo_wx_share_pic";
    public static final String WX_TRANSACTION_SHARE_VIDEO = "neo_wx_share_video";

    public static final int THUMB_SIZE = 150;
    /**
     * Holds the download callback strongly, because NetworkUtil.getImage only receives a
     * WeakReference to it; without this field the callback could be garbage-collected before the
     * image arrives.
     */
    public NetworkUtil.CallBack netCallback = null;
    public OnShareListener mShareListener;
    /**
     * Set by share and read by onActivityResult: a non-null value marks a share awaiting its
     * result, and each share-result callback resets it to null after notifying the listener.
     */
    public ShareParams mShareParams;
    /**
     * Static, so the instance from the latest initWeiboSdk call is shared by every strategy
     * object; it is null before any init and after any SDK auth or share-result callback.
     */
    public static IWBAPI wbapi;
    /**
     * Weak so a finished activity can still be collected; onActivityResult then passes null to
     * authorizeCallback.
     */
    public static WeakReference<Activity> wbActivity;

    public WeiboSocialStrategy() {

    }

    public static ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(bitmap);
        return imageObject;
    }

    public static MultiImageObject getMultiImageObject(List<String> imagePaths) {
        try {
            MultiImageObject multiImageObject = new MultiImageObject();
            ArrayList<Uri> uris = new ArrayList<>();
            for (String imagePath : imagePaths) {
                uris.add(Uri.fromFile(new File(imagePath)));
            }
            multiImageObject.imageList = uris;
            return multiImageObject;
        } catch (Exception e) {
            SocialTool.debugLog("wb share getMultiImageObject error:" + e.getMessage());
        }
        return null;
    }


    public static TextObject getTextObj(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    /**
     * Same conversion for one video path; a null path makes new File throw, which is logged and
     * yields null, leaving the message without a video source.
     */
    public static VideoSourceObject getVideoObject(String videoUrl) {
        try {
            VideoSourceObject videoSourceObject = new VideoSourceObject();
            Uri uri = Uri.fromFile(new File(videoUrl));
            videoSourceObject.videoPath = uri;
            return videoSourceObject;
        } catch (Exception e) {
            SocialTool.debugLog("wb share getVideoObject error:" + e.getMessage());
        }
        return null;
    }

    /**
     * @param title         标题
     * @param description   描述
     * @param url           包裹地址
     * @param defaultBitmap 默认图片
     * @param pageName      默认文本
     * @return WebpageObject
     */
    public static WebpageObject getWebpageObj(String title, String description, String url, Bitmap defaultBitmap, String pageName) {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh random id for every page object, so two shares of the same URL still carry
        // different identifiers.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = description;
        try {
            // The thumbnail is optional: with no bitmap, or if compression throws, thumbData stays
            // unset and the page object is still returned with its text and URL.
            if(defaultBitmap != null) {
                ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
                // Encodes as JPEG at quality 85; the page object carries these bytes, not the
                // Bitmap.
                defaultBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bmpStream);
                mediaObject.thumbData = bmpStream.toByteArray();
            }
        } catch (Exception e) {
        }
        mediaObject.actionUrl = url;
        mediaObject.defaultText = pageName;
        return mediaObject;
    }

    /**
     * Called at the start of every login and share, so each operation gets a new IWBAPI registered
     * against the given activity; any Throwable, errors as well as exceptions, is logged and
     * reported as false, and callers then stop.
     */
    public static boolean initWeiboSdk(Activity activity) {
        try {
            AuthInfo authInfo = new AuthInfo(activity, PlatformConfig.sinaAppId, PlatformConfig.sinaUrl, "");
            wbapi = WBAPIFactory.createWBAPI(activity);
            // Remembered so onActivityResult can hand the same activity to authorizeCallback
            // later.
            wbActivity = new WeakReference<>(activity);
            wbapi.registerApp(activity, authInfo);
            return true;
        } catch (Throwable e) {
            MTPApi.LOGGER.error("SocialSDK","weibo init error:" + e.getMessage());
        }
        return false;
    }

    @Override
    public void login(Activity activity, final OnLoginListener listener) {
        // On init failure only an error is logged; the listener receives no callback on this path.
        if(!initWeiboSdk(activity)) {
            SocialTool.errorLog("weibo login error ,init error");
            return;
        }
        SocialTool.debugLog("weibo login start");
        wbapi.authorize(activity, new WbAuthListener() {
            @Override
            public void onCancel() {
                listener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "cancel");
                SocialTool.debugLog("weibo login cancel");
                // Clearing wbapi makes any later onActivityResult return early; onComplete and
                // onError below do the same.
                wbapi = null;
            }

            @Override
            public void onComplete(Oauth2AccessToken token) {
                SocialTool.debugLog("weibo login onComplete");
                if (token != null) {
                    // The uid fills both the second and third listener arguments, and the expiry
                    // value is passed as its decimal string form.
                    listener.onAuthSuccess(token.getAccessToken(),token.getUid(), token.getUid(), token.getRefreshToken(), token.getExpiresTime() + "");
                } else {
                    listener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "微博返回错误");
                }
                wbapi = null;
            }

            @Override
            public void onError(UiError ex) {
                listener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, ex.errorMessage);
                SocialTool.debugLog("weibo login Failure code:" + ex.errorCode + "|message:" + ex.errorMessage + "|detail" + ex.errorDetail);
                wbapi = null;
            }
        });
    }

    @Override
    public void logout(Activity activity) {

    }

    @Override
    public boolean init(Context context) {
        // Weibo setup happens in initWeiboSdk on each login or share, so this reports success
        // without doing any work.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SocialTool.debugLog("wb onActivityResult");
        // Returns early if a callback has already cleared wbapi. Auth
        // results are forwarded first, then share results are read from the same intent.
        if (wbapi == null) {
            return;
        }
        // Forwarded for every result while wbapi is set, including results that belong to a share.
        wbapi.authorizeCallback(wbActivity == null ? null : wbActivity.get(), requestCode, resultCode, data);
        // Only share stores mShareParams, so a login result alone skips the share-result parsing.
        if (mShareParams != null) {
            wbapi.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onComplete() {
                    if (mShareListener != null) {
                        mShareListener.onSuccess(mShareParams);
                    }
                    // Cleared after the listener call so the listener still receives the params;
                    // onError and onCancel follow the same order.
                    mShareParams = null;
                    wbapi = null;
                }

                @Override
                public void onError(UiError uiError) {
                    if (mShareListener != null) {
                        // Every SDK share error is reported as UNKNOWN; the code, message and
                        // detail only reach the debug log.
                        mShareListener.onFailed(mShareParams, OnShareListener.ShareErrorType.UNKNOWN);
                    }
                    mShareParams = null;
                    if(uiError != null) {
                        SocialTool.debugLog("weibo share result error:" + uiError.errorCode + "|message:" + uiError.errorMessage + "|detail" + uiError.errorDetail);
                    }
                    wbapi = null;
                }

                @Override
                public void onCancel() {
                    if (mShareListener != null) {
                        mShareListener.onCancel(mShareParams);
                    }
                    mShareParams = null;
                    wbapi = null;
                }
            });
        }
    }

    @Override
    public void share(Activity activity, final ShareParams params, final OnShareListener listener) {
        // Init runs before the null check, so a new wbapi is registered even when params is null.
        if(!initWeiboSdk(activity)) {
            SocialTool.errorLog("weibo share error ,init error");
            return;
        }
        if (params == null) {
            SocialTool.debugLog("weibo share error , params null");
            if (listener != null) {
                listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            }
            return;
        }
        // Stored before the message is built so onActivityResult can report the outcome of the
        // share sent below.
        mShareParams = params;
        mShareListener = listener;

        final WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        switch (params.contentType) {
            case PIC:
                //分享文字
                multiMessage.textObject = getTextObj(params.message);
                // Image source priority: a non-empty imageUrl is downloaded first; otherwise the
                // in-memory image, then imageList.
                if (!SocialTool.isNullOrEmpty(params.imageUrl)) {
                    //分享网络图片
                    SocialTool.debugLog("sina pic share start download Image");
                    netCallback = new NetworkUtil.CallBack() {
                        @Override
                        public void onImageResult(byte[] imgData) {
                            // Runs once the download finishes and sends the share from here with
                            // the captured multiMessage and activity; a null imgData throws on
                            // .length and is reported as RUNTIME_ERROE through the catch.
                            try {
                                multiMessage.imageObject = getImageObj(BitmapFactory.decodeByteArray(imgData, 0, imgData.length));
                                listener.onStart(params);
                                wbapi.shareMessage(activity, multiMessage, true);
                            } catch (Exception e) {
                                listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                SocialTool.debugLog("sina pic share download Image error:" + e.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            SocialTool.debugLog("sina pic share download Image Failed:" + msg);
                        }

                        // Only logs; the share itself is sent from onImageResult.
                        @Override
                        public void onSuccess(String forward) {
                            SocialTool.debugLog("sina pic share download Image onSuccess:" + forward);
                        }
                    };
                    NetworkUtil.getImage(new WeakReference<NetworkUtil.CallBack>(netCallback), params.imageUrl, params.defaultUrl);
                } else {
                    if(params.image != null) {
                        multiMessage.imageObject = getImageObj(params.image);
                        listener.onStart(params);
                        wbapi.shareMessage(activity, multiMessage, true);
                    } else if (params.imageList != null) {
                        // Multiple images are sent only if the installed Weibo app supports them.
                        // Otherwise the share is reported as unsupported.
                        if(wbapi.isWBAppSupportMultipleImage()) {
                            multiMessage.multiImageObject = getMultiImageObject(params.imageList);
                            listener.onStart(params);
                            wbapi.shareMessage(activity, multiMessage, true);
                        } else {
                            // Cleared because nothing was sent, so no share result should be
                            // awaited.
                            mShareParams = null;
                            listener.onFailed(params, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                        }
                    }
                }
                break;
            case LINK:
                // The webpage thumbnail comes from the downloaded image, else the in-memory image,
                // else none.
                if (!SocialTool.isNullOrEmpty(params.imageUrl)) {
                    netCallback = new NetworkUtil.CallBack() {
                        @Override
                        public void onImageResult(byte[] imgData) {
                            try {
                                // A new message is built inside the callback, so the link share
                                // carries only the webpage object and no text object.
                                WeiboMultiMessage multiMessage = new WeiboMultiMessage();
                                multiMessage.mediaObject = getWebpageObj(params.title, params.message, params.url, BitmapFactory.decodeByteArray(imgData, 0, imgData.length), "");
                                listener.onStart(params);
                                wbapi.shareMessage(activity, multiMessage, false);
                            } catch (Exception e) {
                                listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                SocialTool.debugLog("weibo link share getImage:" + e.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            SocialTool.debugLog("weibo link share getImage:" + msg);
                        }

                        @Override
                        public void onSuccess(String forward) {
                            listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            SocialTool.debugLog("weibo link share getImage:" + forward);
                        }
                    };
                    NetworkUtil.getImage(new WeakReference<NetworkUtil.CallBack>(netCallback), params.imageUrl, params.defaultUrl);
                } else if(params.image != null) {
                    // A compression failure is caught inside getWebpageObj, so this catch only
                    // reports exceptions raised by the listener or the SDK call.
                    try {
                        WeiboMultiMessage linkMessage = new WeiboMultiMessage();
                        linkMessage.mediaObject = getWebpageObj(params.title, params.message, params.url, params.image, "");
                        listener.onStart(params);
                        wbapi.shareMessage(activity, linkMessage, false);
                    } catch (Exception e) {
                        listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        SocialTool.debugLog("weibo link share getImage:" + e.getMessage());
                    }
                } else {
                    WeiboMultiMessage linkMessage = new WeiboMultiMessage();
                    // With no image the page object is sent without thumbData.
                    linkMessage.mediaObject = getWebpageObj(params.title, params.message, params.url, null, "");
                    listener.onStart(params);
                    wbapi.shareMessage(activity, linkMessage, false);
                }
                break;
            case MIN:
                // MIN content is rejected as unsupported without calling the SDK.
                listener.onFailed(params, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                break;
            case VIDEO:
                if (SocialTool.isNullOrEmpty(params.description)
                        || SocialTool.isNullOrEmpty(params.message)) {
                    listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    break;
                }
                multiMessage.textObject = getTextObj(params.message);
                multiMessage.videoSourceObject = getVideoObject(params.description);
                listener.onStart(params);
                wbapi.shareMessage(activity, multiMessage, true);
                break;
            default:
                // Any content type not handled above is reported as an invalid parameter.
                listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                break;
        }
    }



}
