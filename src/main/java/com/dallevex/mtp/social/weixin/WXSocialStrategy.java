/*
 * Connects the app to WeChat through the Tencent open SDK, starting OAuth login and sharing links,
 * pictures, videos and mini-program cards. init must succeed first, because share and login send
 * through the static wxApi it creates. share and login store their listener and parameters on the
 * object and then send a request. WeChat's reply arrives later at the static onWxResp, which finds
 * those listeners only through the static instance field. onWxResp reports the share outcome, or
 * exchanges the auth code for a token over HTTP, and then clears the pending state.
 */
package com.dallevex.mtp.social.weixin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.dallevex.mtp.social.base.ISocialStrategy;
import com.dallevex.mtp.social.base.NetworkUtil;
import com.dallevex.mtp.social.base.PlatformConfig;
import com.dallevex.mtp.social.base.SocialTool;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * One strategy object holds the pending login and share listeners. The SDK handle and the callback
 * target are static and shared by all objects of this class.
 */
public class WXSocialStrategy implements ISocialStrategy {

    /**
     * Stays null until init succeeds and is set back to null when creation fails. share checks it
     * before doing anything, and checkFileProviderEnable reads it without a check.
     */
    public static IWXAPI wxApi;

    /**
     * Points at the object whose listeners onWxResp should notify. It is set by the constructor
     * and by each share call. Every auth branch of onWxResp sets it to null after reporting, so a
     * later auth reply only reaches a listener if something sets it again.
     */
    public static WXSocialStrategy instance;

    /**
     * The three %s slots are filled in order with the app id, the app secret and the auth code in
     * onWxResp.
     */
    public static final String TOKEN_URL_FORMAT = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    /**
     * Prefixes passed to SocialTool.buildTransaction for each request kind. onWxResp only logs the
     * transaction and picks its branch by response type.
     */
    public static final String WX_TRANSACTION_AUTH = "neo_wx_auth";
    public static final String WX_TRANSACTION_SHARE_LINK = "neo_wx_share_link";
    public static final String WX_TRANSACTION_SHARE_PIC = "neo_wx_share_pic";
    public static final String WX_TRANSACTION_SHARE_VIDEO = "neo_wx_share_video";
    public static final String WX_TRANSACTION_SHARE_MIN = "neo_wx_share_min";

    /**
     * Read only by the MIN share. A value below the release constant or above the preview constant
     * falls back to the release type.
     */
    public static int wx_min_type = 0;

    /**
     * Read as kilobytes by bmpToByteArray through integer division. A thumbnail is accepted while
     * its length divided by 1024 is at most 30, so up to 31743 bytes pass.
     */
    public static final int THUMB_MAX_SIZE = 30;

    /**
     * Titles longer than this are cut to their first 250 chars with substring.
     */
    public static final int TITLE_MAX_LENGTH = 250;

    /**
     * Equals 10000 and is read as kilobytes by getCompressOptions, which sets the JPEG quality
     * used for the FileProvider image file.
     */
    public static final int SHARE_FILE_SIZE = 10 * 1000;

    /**
     * Set by login and read by onWxResp through instance when the auth reply arrives.
     */
    public OnLoginListener loginListener = null;

    /**
     * Set by share and set to null once onWxResp or an image-download failure has reported, so
     * each share result is reported at most once.
     */
    public OnShareListener shareListener = null;

    /**
     * Kept so that onWxResp can hand the original parameters back to the share listener.
     */
    public ShareParams shareParams = null;

    /**
     * Registers the newest object as the callback target for onWxResp.
     */
    public WXSocialStrategy() {
        super();
        instance = this;
    }

    /**
     * Creating the API twice is avoided: once wxApi exists, later calls return true without
     * touching the context. If creation or registration throws, wxApi is reset so that a later
     * call can try again.
     */
    @Override
    public boolean init(Context context) {
        if (wxApi != null) {
            return true;
        }

        try {
            wxApi = WXAPIFactory.createWXAPI(context, PlatformConfig.wxAppId, true);
            wxApi.registerApp(PlatformConfig.wxAppId);
            return true;
        } catch (Exception ex) {
            wxApi = null;
            return false;
        }
    }

    /**
     * The activity is not needed, because WeChat returns its result through onWxResp.
     */
    @Override
    public void login(Activity activity, OnLoginListener listener) {
        login(listener);
    }

    @Override
    public void share(Activity activity, ShareParams params, OnShareListener listener) {
        // Checks run before onStart, so these failures reach the listener without a start event. A
        // null listener is allowed here.
        if (params == null) {
            SocialTool.errorLog("wx share error , params null");
            if (listener != null) {
                listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            }
            return;
        } else if (wxApi == null) {
            SocialTool.errorLog("wx share error , wxApi null");
            if (listener != null) {
                listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
            }
            return;
        }

        // Chooses where the message goes in WeChat, from the share target type.
        int wxScene;

        switch (params.type) {
            case WeiXin:
                wxScene = SendMessageToWX.Req.WXSceneSession;
                break;
            case Circle:
                // minimum WeChat SDK version that supports sharing to the timeline
                if (wxApi.getWXAppSupportAPI() < 553779201) {
                    if (listener != null) {
                        listener.onFailed(params, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                    }
                    SocialTool.debugLog("wx share error , wx version not support time line");
                    return;
                }
                wxScene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case WXCollect:
                wxScene = SendMessageToWX.Req.WXSceneFavorite;
                break;

            // Any other target type puts -1 into the scene of link, picture and video requests.
            // The MIN branch ignores wxScene and always uses the session scene.
            default:
                wxScene = -1;
                break;
        }

        // onStart fires before the content-type branches run, so a listener can get onStart
        // followed at once by onFailed when the content turns out to be invalid.
        if (listener != null) {
            listener.onStart(params);
        }
        // Records this object as the callback target, together with the listener and params,
        // before any request is sent, so that onWxResp can route the reply.
        instance = this;
        shareListener = listener;
        shareParams = params;

        switch (params.contentType) {
            case LINK:
                WXWebpageObject textObj = new WXWebpageObject();
                textObj.webpageUrl = params.url;
                final WXMediaMessage msg = new WXMediaMessage(textObj);
                msg.title = params.title;
                // Cuts long titles, e.g. a 300-char title keeps chars 0 to 249.
                if (msg.title != null && msg.title.length() > TITLE_MAX_LENGTH) {
                    msg.title = msg.title.substring(0, TITLE_MAX_LENGTH);
                }

                msg.description = params.message;
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = SocialTool.buildTransaction(WX_TRANSACTION_SHARE_LINK);
                req.message = msg;
                req.scene = wxScene;

                // Picks the thumbnail in this order: the downloaded imageUrl, then params.image,
                // then params.thumbnail. If none is present, the share fails with
                // INVALID_PARAMETER and nothing is sent.
                if (!SocialTool.isNullOrEmpty(params.imageUrl)) {
                    SocialTool.debugLog("wx LINK share start download Image");
                    // msg and req are final so that the callback can fill in the thumbnail and
                    // send the request only after the image bytes arrive.
                    NetworkUtil.getImage(new NetworkUtil.CallBack() {

                        @Override
                        public void onFailed(String reason) {
                            SocialTool.debugLog("wx LINK share download Image Failed:" + reason);
                            listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        }

                        @Override
                        public void onImageResult(byte[] data) {
                            try {
                                // decodeByteArray returns null for bytes it cannot decode.
                                // bmpToByteArray then returns null and the link is sent without a
                                // thumbnail. Null data throws, which the catch reports as
                                // RUNTIME_ERROE.
                                Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                                msg.thumbData = bmpToByteArray(bmp, THUMB_MAX_SIZE);
                                wxApi.sendReq(req);
                            } catch (Exception ex) {
                                SocialTool.debugLog("wx LINK share download Image error:" + ex.getMessage());
                                listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            }
                        }

                        // A text result is not an image, so it is reported as a runtime failure.
                        @Override
                        public void onSuccess(String data) {
                            SocialTool.debugLog("wx LINK share download Image onSuccess:" + data);
                            listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        }
                    }, params.imageUrl, params.defaultUrl);
                } else if (params.image != null) {
                    msg.thumbData = bmpToByteArray(params.image, THUMB_MAX_SIZE);
                    wxApi.sendReq(req);
                } else if (params.thumbnail != null) {
                    msg.thumbData = bmpToByteArray(params.thumbnail, THUMB_MAX_SIZE);
                    wxApi.sendReq(req);
                } else {
                    listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                }
                break;
            // A Bitmap in params.image wins over imageUrl. An imageUrl starting with "http" is
            // downloaded, and any other imageUrl is treated as a local file path.
            case PIC:
                if (params.image != null) {
                    if (checkFileProviderEnable()) {
                        SocialTool.normalLog("need to use FileProvider");
                        // The configured share path is appended to the app's external files
                        // directory as a plain string, with no separator added between them.
                        File path = new File(activity.getExternalFilesDir(null) + PlatformConfig.shareFilePath);
                        // Every picture share writes to this same file name, replacing the
                        // previous image.
                        File file = new File(path, "/tem.jpg");
                        try {
                            if (!path.exists()) {
                                SocialTool.normalLog("mkdirs");
                                path.mkdirs();
                            }
                            //If the paths do not exist then we need to create them here since the File Provider won't work without the file on disk
                            FileOutputStream out = new FileOutputStream(file);
                            // The JPEG quality comes from getCompressOptions with the 10000 KB
                            // target.
                            params.image.compress(Bitmap.CompressFormat.JPEG, getCompressOptions(params.image, SHARE_FILE_SIZE), out);
                            out.flush();
                            // The stream is closed before getFileUri, which builds a URI only for
                            // a file that exists.
                            out.close();

                            shareImageToWx(getFileUri(activity, file), wxScene, params.thumbnail);

                        } catch (Exception e) {
                            SocialTool.normalLog("user FileProvider error:" + e.getMessage());
                            e.printStackTrace();
                            // If any step of the FileProvider path throws, the bitmap is shared
                            // directly instead. The Bitmap overload recycles params.image, so the
                            // caller cannot draw it afterwards.
                            shareImageToWx(params.image, wxScene, params.thumbnail);
                        }

                    } else {
                        shareImageToWx(params.image, wxScene, params.thumbnail);
                    }

                } else if (!SocialTool.isNullOrEmpty(params.imageUrl)) {
                    // The prefix check matches both http and https URLs.
                    if (params.imageUrl.startsWith("http")) {
                        SocialTool.debugLog("wx share image , start get net image");
                        NetworkUtil.getImage(new NetworkUtil.CallBack() {

                            @Override
                            public void onFailed(String reason) {
                                SocialTool.debugLog("wx share image , get net image error reason:" + reason);
                                listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                // Clears the pending listener because this share has already been
                                // reported as failed.
                                instance.shareListener = null;
                            }

                            @Override
                            public void onImageResult(byte[] data) {
                                SocialTool.debugLog("wx share image , get net image data");
                                // If decoding returns null, the non-FileProvider path reaches
                                // shareImageToWx(Bitmap,...), which sends nothing when the image
                                // is null. The FileProvider path throws inside its try and falls
                                // back to the same call.
                                Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

                                if (checkFileProviderEnable()) {
                                    SocialTool.normalLog("need to use FileProvider");
                                    File path = new File(activity.getExternalFilesDir(null) + PlatformConfig.shareFilePath);

                                    File file = new File(path, "/tem.jpg");
                                    try {
                                        if (!path.exists()) {
                                            SocialTool.normalLog("mkdirs");
                                            path.mkdirs();
                                        }
                                        //If the paths do not exist then we need to create them here since the File Provider won't work without the file on disk
                                        FileOutputStream out = new FileOutputStream(file);
                                        bmp.compress(Bitmap.CompressFormat.JPEG, getCompressOptions(bmp, SHARE_FILE_SIZE), out);
                                        out.flush();
                                        out.close();

                                        String fileUri = getFileUri(activity, file);

                                        shareImageToWx(fileUri, wxScene, params.thumbnail);

                                    } catch (Exception e) {
                                        SocialTool.normalLog("user FileProvider error:" + e.getMessage());
                                        e.printStackTrace();
                                        shareImageToWx(bmp, wxScene, params.thumbnail);
                                    }

                                } else {
                                    shareImageToWx(bmp, wxScene, params.thumbnail);
                                }
                            }

                            @Override
                            public void onSuccess(String data) {
                                listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                instance.shareListener = null;
                            }
                        }, params.imageUrl, params.defaultUrl);
                    } else {

                        // A local path is passed to WeChat as a plain file path without a
                        // FileProvider URI. A missing file fails with INVALID_PARAMETER, and break
                        // leaves the content switch.
                        String path = params.imageUrl;
                        File file = new File(path);
                        if (!file.exists()) {
                            SocialTool.debugLog("wx share image , local image not exist");
                            listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                            break;
                        }

                        shareImageToWx(path, wxScene, params.thumbnail);
                    }
                } else if (listener != null) {
                    listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                }
                break;
            // Sent at once with no thumbnail check. A null thumbnail gives null thumbData through
            // bmpToByteArray.
            case VIDEO:
                WXVideoObject videoObject = new WXVideoObject();
                videoObject.videoUrl = "视频url";

                final WXMediaMessage videoMsg = new WXMediaMessage(videoObject);

                videoMsg.title = params.title;
                if (videoMsg.title != null && videoMsg.title.length() > TITLE_MAX_LENGTH) {
                    videoMsg.title = videoMsg.title.substring(0, TITLE_MAX_LENGTH);
                }

                videoMsg.description = params.message;
                videoMsg.thumbData = bmpToByteArray(params.thumbnail, THUMB_MAX_SIZE);

                final SendMessageToWX.Req videoReg = new SendMessageToWX.Req();
                videoReg.transaction = SocialTool.buildTransaction(WX_TRANSACTION_SHARE_VIDEO);
                videoReg.message = videoMsg;
                videoReg.scene = wxScene;
                wxApi.sendReq(videoReg);

                break;
            // Shares a mini-program card, with miniProgramId as userName and miniProgramPath as
            // the page. url is set as webpageUrl on the object.
            case MIN:
                WXMiniProgramObject shareLinkObj = new WXMiniProgramObject();
                shareLinkObj.webpageUrl = params.url;

                // Clamps the static type into the SDK's release..preview range, so an out-of-range
                // setting still sends a valid release card.
                int tempWxType = wx_min_type;
                if (wx_min_type < WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE || wx_min_type > WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW) {
                    tempWxType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                }

                shareLinkObj.miniprogramType = tempWxType;
                shareLinkObj.userName = params.miniProgramId;
                shareLinkObj.path = params.miniProgramPath;

                final WXMediaMessage minMsg = new WXMediaMessage(shareLinkObj);
                minMsg.title = params.title;
                if (minMsg.title != null && minMsg.title.length() > TITLE_MAX_LENGTH) {
                    minMsg.title = minMsg.title.substring(0, TITLE_MAX_LENGTH);
                }
                minMsg.description = params.message;

                final SendMessageToWX.Req minReq = new SendMessageToWX.Req();
                minReq.transaction = SocialTool.buildTransaction(WX_TRANSACTION_SHARE_MIN);
                minReq.message = minMsg;
                // The mini-program request always targets the chat session, whatever target type
                // was chosen above.
                minReq.scene = SendMessageToWX.Req.WXSceneSession;
                // The thumbnail comes from the downloaded imageUrl when one is given. Unlike a
                // LINK share, a missing thumbnail still sends the request, with thumbData left
                // unset.
                if (!SocialTool.isNullOrEmpty(params.imageUrl)) {
                    SocialTool.debugLog("wx min share start download Image");
                    NetworkUtil.getImage(new NetworkUtil.CallBack() {

                        @Override
                        public void onFailed(String reason) {
                            SocialTool.debugLog("wx min share download Image Failed:" + reason);
                            listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        }

                        @Override
                        public void onImageResult(byte[] data) {
                            try {
                                Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                                minMsg.thumbData = bmpToByteArray(bmp, THUMB_MAX_SIZE);

                                wxApi.sendReq(minReq);
                            } catch (Exception ex) {
                                SocialTool.debugLog("wx min share download Image error:" + ex.getMessage());
                                listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            }

                        }

                        @Override
                        public void onSuccess(String data) {
                            SocialTool.debugLog("wx min share download Image onSuccess:" + data);
                            listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        }
                    }, params.imageUrl, params.defaultUrl);
                } else {
                    if (params.thumbnail != null) {
                        minMsg.thumbData = bmpToByteArray(params.thumbnail, THUMB_MAX_SIZE);
                    }
                    wxApi.sendReq(minReq);
                }

                break;
            // An unknown content type fails with INVALID_PARAMETER after onStart has already
            // fired.
            default:
                SocialTool.debugLog("wx share error , params null");
                if (listener != null) {
                    listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                }

                break;
        }
    }

    /**
     * Nothing is held that needs clearing on logout.
     */
    @Override
    public void logout(Activity activity) {
    }

    /**
     * WeChat results come in through onWxResp, so activity results are not used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The auth reply reaches loginListener only through the static instance, which login does not
     * set itself. The constructor or an earlier share must have set it to this object.
     */
    private void login(OnLoginListener listener) {
        loginListener = listener;
        SendAuth.Req req = new SendAuth.Req();
        // Asks for user-info scope. The state string comes back with the auth response.
        req.scope = "snsapi_userinfo";
        req.state = "hySocialSDK";
        req.transaction = SocialTool.buildTransaction(WX_TRANSACTION_AUTH);
        wxApi.sendReq(req);
    }

    /**
     * Static entry point for every WeChat response. It dispatches on the response type, ignores
     * null and any type other than auth or send-message, and reports to the listeners of the
     * object in instance.
     */
    public static void onWxResp(BaseResp baseResp) {
        if (baseResp == null) {
            return;
        }

        SocialTool.debugLog("wx resp transaction:" + baseResp.transaction);
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                //认证返回
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                String code;
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        //成功
                        SocialTool.debugLog("wx auth result success , start get token");
                        code = resp.code;
                        // Trades the code for a token at TOKEN_URL_FORMAT, filled with the app id,
                        // secret and code. On success the JSON text is handed to
                        // SocialTool.parserOauth2Result with the "wx" tag, and on failure the
                        // reason is passed to onAuthFail.
                        NetworkUtil.get(new NetworkUtil.CallBack() {

                            @Override
                            public void onSuccess(String data) {
                                SocialTool.debugLog("get token success");
                                if (instance != null && instance.loginListener != null) {
                                    SocialTool.parserOauth2Result(data, instance.loginListener, "wx");
                                } else {
                                    SocialTool.debugLog("wx instance null");
                                }
                                // Clears the callback target after the token step, whatever its
                                // result.
                                instance = null;
                            }

                            @Override
                            public void onFailed(String reason) {
                                SocialTool.debugLog("get token failed reason:" + reason);
                                if (instance != null && instance.loginListener != null) {
                                    instance.loginListener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, reason);
                                } else {
                                    SocialTool.debugLog("wx instance null");
                                }
                                instance = null;
                            }

                            @Override
                            public void onImageResult(byte[] data) {
                            }
                        }, String.format(TOKEN_URL_FORMAT, PlatformConfig.wxAppId, PlatformConfig.wxSecret, code), 1);
                        break;
                    // A cancel and a refusal are both NORMAL_ERROE. Only the message text tells
                    // them apart.
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        //取消
                        SocialTool.debugLog("wx user cancel");
                        if (instance != null && instance.loginListener != null) {
                            instance.loginListener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_ERROE, "user cancel");
                        } else {
                            SocialTool.debugLog("wx instance null");
                        }
                        instance = null;
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        //拒绝
                        SocialTool.debugLog("wx user refuse");
                        if (instance != null && instance.loginListener != null) {
                            instance.loginListener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_ERROE, "user refuse");
                        } else {
                            SocialTool.debugLog("wx instance null");
                        }
                        instance = null;
                        break;
                    // Unsupported, common and unknown codes fall through to one RUNTIME_ERROE
                    // report whose message is "auth error:" followed by the numeric code.
                    case BaseResp.ErrCode.ERR_UNSUPPORT:
                        //不支持
                    case BaseResp.ErrCode.ERR_COMM:
                        //一般错误
                    default:
                        SocialTool.debugLog("wx auth error code:" + baseResp.errCode);
                        if (instance != null && instance.loginListener != null) {
                            instance.loginListener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "auth error:" + baseResp.errCode);
                        } else {
                            SocialTool.debugLog("wx instance null");
                        }
                        instance = null;
                        break;
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:

                //分享返回
                if (instance != null && instance.shareListener != null) {
                    OnShareListener listener = instance.shareListener;
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            //成功
                            listener.onSuccess(instance.shareParams);
                            instance.shareListener = null;
                            break;
                        // Maps the result codes: unsupported becomes INVALID_PARAMETER, send
                        // failed and common errors become RUNTIME_ERROE, and cancel, auth denied
                        // and any other code become onCancel.
                        case BaseResp.ErrCode.ERR_UNSUPPORT:
                            //不支持
                            listener.onFailed(instance.shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                            instance.shareListener = null;
                            break;
                        case BaseResp.ErrCode.ERR_SENT_FAILED:
                        case BaseResp.ErrCode.ERR_COMM:
                            listener.onFailed(instance.shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            instance.shareListener = null;
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        default:
                            //取消
                            listener.onCancel(instance.shareParams);
                            instance.shareListener = null;
                            break;
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns null for a null bitmap. The result is the PNG encoding if that is at most maxSize
     * KB. Otherwise JPEG is tried at qualities 100, 90 and so on down to 10, then 9 down to 2, and
     * the first result that fits is kept. If none fits, the quality-2 result is returned. For
     * example, with maxSize 30, a 80 KB PNG followed by 50 KB at quality 100 and 28 KB at quality
     * 90 returns the quality-90 bytes.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int maxSize) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int options = 100;
        bmp.compress(Bitmap.CompressFormat.PNG, options, output);
        // Reaching quality 1 ends the loop, so at most 18 JPEG encodings are tried.
        while (output.toByteArray().length / 1024 > maxSize) {  //循环判断如果压缩后图片是否大于maxSize,大于继续压缩
            if (options == 1) {
                break;
            }
            output.reset(); //重置output即清空output

            bmp.compress(Bitmap.CompressFormat.JPEG, options, output);//这里压缩options%，把压缩后的数据存放到output中

            if (options <= 10) {
                options--;
            } else {
                options -= 10;
            }

        }
        return output.toByteArray();
    }

    /**
     * Runs the same loop as bmpToByteArray but returns the quality counter, which was already
     * lowered after the last encoding. If the PNG fits it returns 100. If JPEG at 80 is the first
     * to fit, the counter is already 70 and 70 is returned. If nothing fits, it returns 1.
     */
    public static int getCompressOptions(Bitmap bmp, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bmp.compress(Bitmap.CompressFormat.PNG, options, baos);
        while (baos.toByteArray().length / 1024 > maxSize) {  //循环判断如果压缩后图片是否大于maxSize,大于继续压缩
            if (options == 1) {
                break;
            }
            baos.reset(); //重置baos即清空baos
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            if (options <= 10) {
                options--;
            } else {
                options -= 10;
            }
        }
        SocialTool.normalLog("need Compress options:" + options);
        return options;
    }

    /**
     * The FileProvider route is taken only when all four conditions hold: a new enough WeChat, a
     * configured share path, a configured authority, and Android 11 (API 30) or later.
     */
    public boolean checkFileProviderEnable() {
        return wxApi.getWXAppSupportAPI() >= 0x27000D00   //判断微信版本是否支持FileProvider分享
                && !SocialTool.isNullOrEmpty(PlatformConfig.shareFilePath)
                && !SocialTool.isNullOrEmpty(PlatformConfig.shareFileAuthorities)
                && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R; //判断android系统是否为R以及以上

    }

    public String getFileUri(Context context, File file) {
        //判断文件是否存在
        if (file != null && file.exists()) {
            Uri uri = FileProvider.getUriForFile(context, PlatformConfig.shareFileAuthorities, file);//这一步获取的是content://形式的路径
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION); //这一步是给“com.tencent.mm”授权采用uri的形式访问app的文件这个比较重要
            return uri.toString();//这一步返回的是uri转string的路径
        }
        return null;
    }

    private void shareImageToWx(String filePath, int wxScene, Bitmap thumbnail) {
        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = filePath;
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = bmpToByteArray(thumbnail, THUMB_MAX_SIZE);

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = SocialTool.buildTransaction(WX_TRANSACTION_SHARE_PIC);
        req.message = msg;
        req.scene = wxScene;
        wxApi.sendReq(req);
    }


    /**
     * Sends the same picture request with the image carried as encoded bytes in the image object.
     */
    private void shareImageToWx(byte[] data, int wxScene, Bitmap thumbnail) {
        WXImageObject imgObj = new WXImageObject(data);
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = bmpToByteArray(thumbnail, THUMB_MAX_SIZE);

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = SocialTool.buildTransaction(WX_TRANSACTION_SHARE_PIC);
        req.message = msg;
        req.scene = wxScene;
        wxApi.sendReq(req);
    }

    /**
     * Sends nothing when the image or wxApi is null, and no listener is told. The bitmap is
     * recycled right after the image object is built, so callers must not use it afterwards.
     */
    private void shareImageToWx(Bitmap image, int wxScene, Bitmap thumbnail) {
        if (image != null && wxApi != null) {
            WXImageObject imgObj = new WXImageObject(image);
            final WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            image.recycle();
            msg.thumbData = bmpToByteArray(thumbnail, THUMB_MAX_SIZE);

            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = SocialTool.buildTransaction(WX_TRANSACTION_SHARE_PIC);
            req.message = msg;
            req.scene = wxScene;
            wxApi.sendReq(req);
        }
    }


}
