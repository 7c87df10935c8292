/*
 * Connects the app's login and share calls to the Tencent QQ SDK for QQ and QZone targets. init
 * creates one static Tencent client; login and share report a failure and return without it, while
 * logout and onActivityResult only skip their SDK calls. Results come back either through the SDK
 * listener passed to each call or through onActivityResult, which the host activity must forward.
 * That second route reads the static mLoginListener, mShareListener and mShareParams set when a
 * call starts. Shares that carry a Bitmap or a remote image first save it to a file through
 * SocialTool, asynchronously, and call the SDK only from the save callback.
 */
package com.dallevex.mtp.social.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.dallevex.mtp.social.base.ISocialStrategy;
import com.dallevex.mtp.social.base.NetworkUtil;
import com.dallevex.mtp.social.base.PlatformConfig;
import com.dallevex.mtp.social.base.SocialTool;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All SDK state lives in static fields, so every instance shares one Tencent client and one
 * pending login and one pending share at a time.
 */
public class QQSocialStrategy implements ISocialStrategy {

    /**
     * Created by init and kept for the process. Null means init was never called or both creation
     * attempts threw; every public entry point checks for null before using it.
     */
    public static Tencent tencentApi;

    /**
     * Holds no state of its own; all setup happens in init, which must run before login or share
     * can reach the SDK.
     */
    public QQSocialStrategy()
    {

    }

    /**
     * Returns true at once if a client already exists, so repeated calls keep the first client.
     * Otherwise creation is tried twice with identical arguments, and a Throwable on the second
     * try leaves the field null and returns false.
     */
    @Override
    public boolean init(Context context) {
        if (null != tencentApi) {
            return true;
        }

        try {
            // The application context is passed rather than the given one, so the static client
            // does not keep an Activity alive. The file-provider authority handed to the SDK here
            // is the same PlatformConfig value that checkFileProviderEnable tests before saving
            // images.
            tencentApi = Tencent.createInstance(PlatformConfig.qqAppId, context.getApplicationContext(),PlatformConfig.shareFileAuthorities);
        } catch (Throwable t) {
            try {
                // A single retry with the same app id and authority. Both attempts catch
                // Throwable, so errors as well as exceptions end up here.
                tencentApi = Tencent.createInstance(PlatformConfig.qqAppId, context.getApplicationContext(),PlatformConfig.shareFileAuthorities);
            } catch (Throwable t1) {
                // Reset so that the null checks in login and share treat the client as missing
                // rather than half-built.
                tencentApi = null;
                return false;
            }
        }
        return true;
    }

    /**
     * Wrapper for the login in progress, replaced on each login call. The SDK callbacks read this
     * field when they fire, so a late result from an earlier login reaches the newest wrapper,
     * which forwards it only if its caller has not yet been answered. Volatile makes the value
     * written on the calling thread visible to callback threads.
     */
    public static volatile QQListener mLoginListener = null;

    /**
     * Scope string passed to Tencent.login; the success callbacks still report an empty scope to
     * the caller.
     */
    public static final String QQ_LOGIN_SCOPE = "get_simple_userinfo";

    /**
     * Reports failure synchronously when init has not produced a client. Otherwise it either
     * reports the stored session at once or starts the SDK login, whose outcome arrives through
     * the listener below or through onActivityResult with request code 11101. Both routes feed
     * mLoginListener, which forwards only the first outcome.
     */
    @Override
    public void login(final Activity activity, final OnLoginListener listener) {
        // No wrapper is created on this path, so mLoginListener keeps whatever an earlier login
        // left in it.
        if (null == tencentApi) {
            if (listener != null) {
                listener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "qq init error");
            }
            return;
        }
        // Wrapping happens before the session check, so even the immediate success path goes
        // through QQListener and drops the caller reference after one call.
        mLoginListener = new QQListener(listener);

        // Sets the SDK's permission-granted flag before the session check and login call; share
        // sets it the same way.
        Tencent.setIsPermissionGranted(true);
        // If the session is already valid, no login is started and the stored session is
        // reported as a success.
        if (tencentApi.isSessionValid()) {
            // openId fills both the openId and uid arguments; scope and expiration are empty
            // because the stored session's values are not read here.
            mLoginListener.onAuthSuccess(tencentApi.getAccessToken(), tencentApi.getOpenId(), tencentApi.getOpenId(), "", "");
        } else {
            // The returned int only drives the debug log below; the login outcome is reported
            // through this listener or through onActivityResult.
            int result = tencentApi.login(activity, QQ_LOGIN_SCOPE, new AbsUiListener() {
                @Override
                public void onCancel() {
                    // Reads the static field when the callback fires, not a captured copy.
                    if (mLoginListener != null) {
                        mLoginListener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "userCancel");
                    }
                }

                @Override
                public void onComplete(Object object) {
                    // Only a JSONObject result is parsed; any other object type produces no
                    // callback from this method.
                    if (object instanceof JSONObject) {
                        JSONObject json = (JSONObject) object;
                        SocialTool.debugLog("qq login successful json:" + json.toString());
                        // 获取授权信息
                        try {
                            // All three keys are read with getString, which throws JSONException
                            // when a key is absent. A missing expires_in therefore fails the whole
                            // login here, unlike the onActivityResult path, which defaults it to
                            // an empty string. Example: {"openid":"o","access_token":"t"} ends in
                            // onAuthFail with RUNTIME_ERROE.
                            String openid = json.getString("openid");
                            String access_token = json.getString("access_token");
                            String expires_time = json.getString("expires_in");
                            SocialTool.debugLog("get token result:\n" + "openid:" + openid + "|" + "access_token:" + access_token + "|" + "expires_time:" + expires_time + "|" + "scope:" + "|" + "unionid:" );
                            if (mLoginListener != null) {
                                // Arguments go as token, openId, uid, scope, expiration; openid
                                // fills both id slots and scope stays empty.
                                mLoginListener.onAuthSuccess(access_token, openid, openid, "", expires_time);
                            }
                        } catch (JSONException e) {
                            SocialTool.debugLog("token parser error");
                            e.printStackTrace();
                            if (mLoginListener != null) {
                                // Any JSONException from the three lookups becomes a RUNTIME_ERROE
                                // failure with a fixed message.
                                mLoginListener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "qq: parar token result error");
                            }
                        }
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    if (mLoginListener != null) {
                        // Only errorMessage reaches the caller; the error code and detail are
                        // written to the debug log afterwards.
                        mLoginListener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_ERROE, uiError.errorMessage);
                    }
                    SocialTool.debugLog("qq login error: code:" + uiError.errorCode + "|detail:" + uiError.errorDetail + "|"+ "message:" + uiError.errorMessage );
                }
            });
            // Values other than the four listed produce no log line. None of the cases calls the
            // listener, since the outcome still arrives through the callback.
            switch (result) {
                case -1:
                    SocialTool.debugLog("qq login error");
                    break;
                case 0:
                    SocialTool.debugLog("qq login normal");
                    break;
                case 1:
                    SocialTool.debugLog("qq login with Activity");
                    break;
                case 2:
                    SocialTool.debugLog("qq login with h5 or download");
                    break;
            }
        }
    }

    /**
     * Ends the SDK session if a client exists and does nothing otherwise. It does not touch the
     * pending login or share listeners.
     */
    @Override
    public void logout(Activity activity)
    {
        if(tencentApi != null)
        {
            tencentApi.logout(activity);
        }
    }


    /**
     * Must be called from the host activity's onActivityResult for results the SDK delivers there.
     * Share outcomes go to mShareListener with mShareParams; for request code 11101 the same data
     * is also passed to handleResultData, whose outcome goes to mLoginListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SocialTool.debugLog("qq onActivityResult");
        if (null != tencentApi)
        {
            // Reports only while a share is pending, because it reads the statics set by share.
            // Each branch reports once and clears both fields, so a later outcome arriving through
            // this route for the same share finds them null and is dropped.
            Tencent.onActivityResultData(requestCode, resultCode, data, new AbsUiListener() {
                @Override
                public void onCancel() {
                    SocialTool.debugLog("qq Tencent.onActivityResultData cancel");
                    if(mShareListener!= null)
                    {
                        // mShareParams is passed back so the listener can tell which share
                        // finished.
                        mShareListener.onCancel(mShareParams);
                        mShareListener = null;
                        mShareParams = null;
                    }
                }

                @Override
                public void onComplete(Object object) {
                    SocialTool.debugLog("qq Tencent.onActivityResultData object:" + object);
                    if(mShareListener!= null)
                    {
                        // The result object is only logged; any SDK outcome that completes counts
                        // as success.
                        mShareListener.onSuccess(mShareParams);
                        mShareListener = null;
                        mShareParams = null;
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    SocialTool.debugLog("qq Tencent.onActivityResultData error: code:" + uiError.errorCode + "|detail:" + uiError.errorDetail + "|"+ "message:" + uiError.errorMessage );
                    if(mShareListener!= null)
                    {
                        // SDK errors on this route map to UNKNOWN, while the direct share
                        // listeners in share map them to RUNTIME_ERROE.
                        mShareListener.onFailed(mShareParams, OnShareListener.ShareErrorType.UNKNOWN);
                        mShareListener = null;
                        mShareParams = null;
                    }
                }
            });

            // Login results come back under 11101 and are fed to handleResultData. The
            // onActivityResultData call above has already run for the same data, but it only
            // reaches a share listener if a share is pending.
            if(requestCode == 11101)
            {
                // Each outcome here goes to mLoginListener, the same wrapper the login callbacks
                // use, so only the first of the two routes to report reaches the caller.
                Tencent.handleResultData(data, new AbsUiListener() {
                    @Override
                    public void onCancel() {
                        if(mLoginListener!= null)
                        {
                            mLoginListener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "userCancel");
                        }
                    }

                    @Override
                    public void onComplete(Object object) {

                        // As in login, a result that is not a JSONObject is only logged and
                        // reports nothing.
                        SocialTool.debugLog("qq Tencent.onActivityResultData2 object:" + object);
                        if (object instanceof JSONObject) {
                            JSONObject mTokenJsonObject = (JSONObject) object;
                            SocialTool.debugLog("qq login successful json:" + mTokenJsonObject.toString());
                            try {
                                String openid = mTokenJsonObject.getString("openid");
                                String access_token = mTokenJsonObject.getString("access_token");
                                // Starts empty so a response without expires_in still succeeds,
                                // passing "" as the expiration.
                                String expires_time = "";

                                // Nested try so that only the expires_in lookup may fail; a
                                // missing openid or access_token still reaches the outer
                                // JSONException handler and reports RUNTIME_ERROE.
                                try{
                                    expires_time = mTokenJsonObject.getString("expires_in");

                                }catch (Exception e){
                                    SocialTool.debugLog("expires_time is null");
                                }
                                SocialTool.debugLog("get token result:\n" + "openid:" + openid + "|" + "access_token:" + access_token + "|" + "expires_time:" + expires_time + "|" + "scope:" + "|" + "unionid:" );

                                if (mLoginListener != null) {
                                    // Same argument order as the login callback: openid in both id
                                    // slots and an empty scope.
                                    mLoginListener.onAuthSuccess(access_token, openid, openid, "", expires_time);
                                }
                            } catch (JSONException e) {
                                SocialTool.debugLog("token parser error");
                                e.printStackTrace();
                                if (mLoginListener != null) {
                                    mLoginListener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "qq: parar token result error");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        SocialTool.debugLog("qq Tencent.onActivityResultData2 error: code:" + uiError.errorCode + "|detail:" + uiError.errorDetail + "|"+ "message:" + uiError.errorMessage );
                        if(mLoginListener!= null)
                        {
                            // Only errorMessage is forwarded; the code and detail go to the debug
                            // log above.
                            mLoginListener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_ERROE, uiError.errorMessage);
                        }
                    }
                });
            }


        }else if(requestCode == 11103)
        {
            // This chain hangs off the null check on tencentApi, so these branches run only when
            // no client exists. They log the request code under the label shown and call no
            // listener.
            SocialTool.debugLog("qq onActivityResult code:REQUEST_OLD_SHARE");
        }else if(requestCode == 11104)
        {
            SocialTool.debugLog("qq onActivityResult code:REQUEST_OLD_QZSHARE");
        }else if(requestCode == 10103)
        {
            SocialTool.debugLog("qq onActivityResult code:REQUEST_QQ_SHARE");
        }else if(requestCode == 10104)
        {
            SocialTool.debugLog("qq onActivityResult code:REQUEST_QZONE_SHARE");
        }else if(requestCode == 10105)
        {
            SocialTool.debugLog("qq onActivityResult code:REQUEST_QQ_FAVORITES");
        }else if(requestCode == 11103)
        {
            SocialTool.debugLog("qq onActivityResult code:REQUEST_OLD_SHARE");
        }



    }

    /**
     * Pending share listener, set by share and read by onActivityResult. A new share overwrites
     * it, so an unfinished earlier share is reported to the newer listener on that route. Volatile
     * for visibility across callback threads.
     */
    public static volatile OnShareListener mShareListener= null;
    /**
     * Params of the pending share, set and cleared together with mShareListener and passed back so
     * the listener can identify the share.
     */
    public static volatile ShareParams mShareParams=null;

    /**
     * Checks the params and the client, records the pending share in the statics, signals onStart
     * and dispatches on contentType, then on target type. Some branches call the SDK directly;
     * others first save or download an image and call the SDK from that callback, so share can
     * return before the SDK is called.
     */
    @Override
    public void share(final Activity activity, final ShareParams shareParams, final OnShareListener listener) {
        // A null shareParams is still passed to onFailed, so listeners must accept null params.
        if (shareParams == null) {
            SocialTool.errorLog("qq share error , params null");
            if (listener != null) {
                listener.onFailed(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            }
            return;
        }
        // Without a client nothing is recorded in the statics and onStart is never called.
        if (null == tencentApi) {
            SocialTool.errorLog("qq share error , tencentApi null");
            if (listener != null) {
                listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
            }
            return;
        }
        Tencent.setIsPermissionGranted(true);
        // One Bundle used by every branch except MIN. Branches that save an image add the file
        // path to it later, from the save callback, which is why the anonymous classes capture it
        // as final.
        final Bundle params = new Bundle();
        // Stored before any SDK call so that onActivityResult finds the pending share whichever
        // route the outcome takes.
        mShareParams = shareParams;
        mShareListener=listener;
        // From here listener is used without null checks, so a non-null listener is a precondition
        // for any share that passes the two checks above.
        listener.onStart(shareParams);
        switch (shareParams.contentType) {
            // Link shares: QQ gets title, summary, target URL and one image URL as plain strings;
            // QZone gets its images as a list; any other target type fails with INVALID_PARAMETER.
            case LINK:
                if (shareParams.type == ShareParams.Type.QQ) {
                    params.putInt("req_type", 1);
                    params.putString("title", shareParams
                            .title);
                    params.putString("summary", shareParams
                            .message);
                    params.putString("targetUrl", shareParams
                            .url);
                    params.putString("imageUrl", shareParams
                            .imageUrl);
                    // Reports on the captured listener and shareParams, then clears the statics so
                    // that onActivityResult does not report the same share afterwards.
                    tencentApi.shareToQQ(activity, params, new AbsUiListener() {
                        @Override
                        public void onCancel() {
                            SocialTool.debugLog("qq link share onCancel");
                            listener.onCancel(shareParams);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onComplete(Object object) {
                            SocialTool.debugLog("qq link share onComplete");
                            listener.onSuccess(shareParams);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onError(UiError uiError) {
                            SocialTool.debugLog("qq link share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                            listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            mShareListener = null;
                            mShareParams = null;
                        }
                    });
                } else if (shareParams.type == ShareParams.Type.QZone) {
                    // QZone expects the imageUrl key to hold a list of strings, not a single
                    // string as for QQ.
                    params.putInt("req_type", 1);
                    params.putString("targetUrl", shareParams
                            .url);
                    params.putString("summary", shareParams
                            .message);
                    params.putString("title", shareParams
                            .title);
                    // A single non-empty imageUrl becomes a one-element list.
                    if(shareParams.imageUrl != null && shareParams.imageUrl.length() > 0)
                    {
                        ArrayList<String> imageUrls = new ArrayList<String>();
                        imageUrls.add(shareParams.imageUrl);
                        params.putStringArrayList("imageUrl", imageUrls);
                    }
                    // imageList is put under the same key afterwards, so it replaces the single
                    // URL when both are given: imageUrl "a" with imageList ["b","c"] sends
                    // ["b","c"].
                    if (shareParams.imageList != null && shareParams.imageList.size() > 0)
                    {
                        params.putStringArrayList("imageUrl", new ArrayList<String>(shareParams.imageList));
                    }
                    tencentApi.shareToQzone(activity, params, new AbsUiListener() {
                        @Override
                        public void onCancel() {
                            SocialTool.debugLog("qzone link share onCancel");
                            listener.onCancel(shareParams);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onComplete(Object object) {
                            SocialTool.debugLog("qzone link share onComplete");
                            listener.onSuccess(shareParams);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onError(UiError uiError) {
                            SocialTool.debugLog("qzone link share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                            listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            mShareListener = null;
                            mShareParams = null;
                        }
                    });
                } else {
                    // The target type is neither QQ nor QZone, so no SDK call is made.
                    listener.onFailed(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    mShareListener = null;
                    mShareParams = null;
                }
                break;
            // PIC for QQ picks among image-only and image-and-text; image-only takes its image
            // from a saved Bitmap, a downloaded URL or a local path. PIC for QZone branches on
            // whether a title is given.
            case PIC:
                if (shareParams.type == ShareParams.Type.QQ) {
                    // Both title and message must be null or empty for the image-only path; a
                    // message alone, with no title, still selects image-and-text.
                    if(SocialTool.isNullOrEmpty(shareParams.title)
                    && SocialTool.isNullOrEmpty(shareParams.message))
                    {
                        SocialTool.debugLog("qq pic share onlyImage");
                        params.putInt("req_type", 5);
                        // With no imageUrl the Bitmap in shareParams.image is the only source, and
                        // it must be written to a file before the SDK can take it.
                        if((shareParams.imageUrl == null || shareParams.imageUrl.length() <= 0))
                        {
                            if(shareParams.image != null)
                            {
                                // checkFileProviderEnable decides the save location. When true,
                                // SocialTool is given the app's external files dir joined with
                                // PlatformConfig.shareFilePath; e.g. dir /x/files and
                                // shareFilePath "/share" give /x/files/share. When false, it is
                                // given false and an empty path.
                                boolean authorities = checkFileProviderEnable();
                                if(authorities)
                                {
                                    File mPic = new File(activity.getExternalFilesDir(null) + PlatformConfig.shareFilePath);
                                    SocialTool.setFileProviderPath(true,mPic.getPath());
                                }else
                                {
                                    SocialTool.setFileProviderPath(false,"");
                                }
                                // Saving is asynchronous; the SDK call happens only in onSuccess,
                                // with the saved path under imageLocalUrl.
                                SocialTool.saveImage(activity, shareParams.image,authorities,
                                        new SocialTool.ISaveCallback() {
                                            @Override
                                            public void onSuccess(String path) {
                                                SocialTool.debugLog("qq pic share save success:" + path);
                                                params.putString("imageLocalUrl",path);
                                                tencentApi.shareToQQ(activity, params, new AbsUiListener() {
                                                    @Override
                                                    public void onCancel() {
                                                        SocialTool.debugLog("qq pic share onCancel");
                                                        listener.onCancel(shareParams);
                                                        mShareListener = null;
                                                        mShareParams = null;
                                                        // SocialTool.cleanCacheImageFile runs after each of
                                                        // the three outcomes on this path; the QZone save
                                                        // paths further down do not call it.
                                                        SocialTool.cleanCacheImageFile();
                                                    }

                                                    @Override
                                                    public void onComplete(Object object) {
                                                        SocialTool.debugLog("qq pic share onComplete");
                                                        listener.onSuccess(shareParams);
                                                        mShareListener = null;
                                                        mShareParams = null;
                                                        SocialTool.cleanCacheImageFile();
                                                    }

                                                    @Override
                                                    public void onError(UiError uiError) {
                                                        SocialTool.debugLog("qq pic share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                                                        listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                                        mShareListener = null;
                                                        mShareParams = null;
                                                        SocialTool.cleanCacheImageFile();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFail() {
                                                // A failed save ends the share with RUNTIME_ERROE
                                                // and makes no SDK call.
                                                SocialTool.debugLog("qq pic share save fail:");
                                                listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                            }
                                        });
                            }else
                            {
                                // Neither imageUrl nor a Bitmap: there is nothing to share, so
                                // INVALID_PARAMETER.
                                listener.onFailed(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                            }
                            // Leaves the switch so the common shareToQQ after this if-else is
                            // skipped; the real call, if any, happens in the save callback.
                            break;

                        }else
                        {
                            // Substring test: any imageUrl containing "http", not only one
                            // starting with it, is downloaded. Anything else is treated as a local
                            // file path and passed straight to the SDK.
                            if (shareParams.imageUrl.contains("http")) {
                                // Downloads with the referer from shareParams, then decodes, saves
                                // and shares as the Bitmap path does. Only onImageResult continues
                                // to a share; both string callbacks end the share with
                                // RUNTIME_ERROE.
                                NetworkUtil.getImage(new NetworkUtil.CallBack() {
                                    @Override
                                    public void onImageResult(byte[] bytes) {
                                        // The whole downloaded byte array is decoded into one
                                        // Bitmap before the save.
                                        Bitmap mPic = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                        // The save location is chosen again here, inside the
                                        // download callback, the same way as for the Bitmap path.
                                        boolean authorities = checkFileProviderEnable();
                                        if(authorities)
                                        {
                                            File pic = new File(activity.getExternalFilesDir(null) + PlatformConfig.shareFilePath);
                                            SocialTool.setFileProviderPath(true,pic.getPath());
                                        }else
                                        {
                                            SocialTool.setFileProviderPath(false,"");
                                        }
                                        SocialTool.saveImage(activity, mPic,authorities,
                                                new SocialTool.ISaveCallback() {
                                                    @Override
                                                    public void onSuccess(String path) {
                                                        SocialTool.debugLog("qq pic share save success:" + path);
                                                        // The saved file path, not the original URL, is what
                                                        // the SDK receives under imageLocalUrl.
                                                        params.putString("imageLocalUrl",path);
                                                        tencentApi.shareToQQ(activity, params, new AbsUiListener() {
                                                            @Override
                                                            public void onCancel() {
                                                                SocialTool.debugLog("qq pic share onCancel");
                                                                listener.onCancel(shareParams);
                                                                mShareListener = null;
                                                                mShareParams = null;
                                                                SocialTool.cleanCacheImageFile();
                                                            }

                                                            @Override
                                                            public void onComplete(Object object) {
                                                                SocialTool.debugLog("qq pic share onComplete");
                                                                listener.onSuccess(shareParams);
                                                                mShareListener = null;
                                                                mShareParams = null;
                                                                SocialTool.cleanCacheImageFile();
                                                            }

                                                            @Override
                                                            public void onError(UiError uiError) {
                                                                SocialTool.debugLog("qq pic share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                                                                listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                                                mShareListener = null;
                                                                mShareParams = null;
                                                                SocialTool.cleanCacheImageFile();
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onFail() {
                                                        SocialTool.debugLog("qq pic share save fail:");
                                                        listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onFailed(String msg) {
                                        SocialTool.errorLog("qq pic share download Image Failed:" + msg);
                                        listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                    }

                                    @Override
                                    public void onSuccess(String msg) {
                                        SocialTool.errorLog("qq pic share download Image onSuccess:" + msg);
                                        listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                    }
                                }, shareParams.imageUrl,shareParams.referer);
                                // The share happens inside the download chain, so the common
                                // shareToQQ below must be skipped, as in the Bitmap branch.
                                break;
                            } else {
                                // A local path falls out of the if-else to the common shareToQQ
                                // with imageLocalUrl set; e.g. "/sdcard/p.png" is shared without
                                // any save or download.
                                params.putString("imageLocalUrl",shareParams.imageUrl);
                            }
                        }
                    }else
                    {
                        // Image-and-text uses the same keys as a QQ link share, so the image must
                        // be given as imageUrl; a Bitmap in shareParams.image is ignored here.
                        SocialTool.debugLog("qq pic share Image and Text");
                        params.putInt("req_type",1);
                        params.putString("title", shareParams
                                .title);
                        params.putString("summary", shareParams
                                .message);
                        params.putString("targetUrl", shareParams
                                .url);
                        params.putString("imageUrl", shareParams
                                .imageUrl);
                    }

                    // Reached only by the local-path image-only case and by image-and-text; the
                    // other image-only cases broke out of the switch earlier.
                    tencentApi.shareToQQ(activity, params, new AbsUiListener() {
                        @Override
                        public void onCancel() {
                            SocialTool.debugLog("qq pic share onCancel");
                            listener.onCancel(shareParams);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onComplete(Object object) {
                            SocialTool.debugLog("qq pic share onComplete");
                            listener.onSuccess(shareParams);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onError(UiError uiError) {
                            SocialTool.debugLog("qq pic share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                            listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            mShareListener = null;
                            mShareParams = null;
                        }
                    });
                } else if (shareParams.type == ShareParams.Type.QZone) {
                    // QZone with no title uses publishToQzone with a list of images: from
                    // imageList first, otherwise from the saved Bitmap. imageUrl is not read on
                    // this path.
                    if (TextUtils.isEmpty(shareParams.title)) {
                        if (shareParams.imageList != null && shareParams.imageList
                                .size() > 0) {
                            params.putString("summary", shareParams
                                    .message);
                            params.putInt("req_type", 3);
                            params.putStringArrayList("imageUrl", new
                                    ArrayList<String>(shareParams.imageList));
                            // imageList entries are copied into a new ArrayList, since the Bundle
                            // needs an ArrayList while imageList may be any list type.
                            tencentApi.publishToQzone(activity, params, new AbsUiListener() {
                                @Override
                                public void onCancel() {
                                    SocialTool.debugLog("qzone public pic share onCancel");
                                    listener.onCancel(shareParams);
                                    mShareListener = null;
                                    mShareParams = null;
                                }

                                @Override
                                public void onComplete(Object object) {
                                    SocialTool.debugLog("qzone public pic share onComplete");
                                    listener.onSuccess(shareParams);
                                    mShareListener = null;
                                    mShareParams = null;
                                }

                                @Override
                                public void onError(UiError uiError) {
                                    SocialTool.debugLog("qzone public pic share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                                    listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                    mShareListener = null;
                                    mShareParams = null;
                                }
                            });
                        } else if (shareParams.image != null) {
                            // Bitmap case for an untitled QZone share; the message is still sent
                            // as the summary.
                            params.putString("summary", shareParams
                                    .message);
                            params.putInt("req_type", 3);
                            // Same save-location choice as the QQ Bitmap path.
                            boolean authorities = checkFileProviderEnable();
                            if(authorities)
                            {
                                File mPic = new File(activity.getExternalFilesDir(null) + PlatformConfig.shareFilePath);
                                SocialTool.setFileProviderPath(true,mPic.getPath());
                            }else
                            {
                                SocialTool.setFileProviderPath(false,"");
                            }
                            SocialTool.saveImage(activity, shareParams.image,authorities,
                                    new SocialTool.ISaveCallback() {
                                        @Override
                                        public void onSuccess(String path) {
                                            // The saved path goes in as a one-element list under
                                            // imageUrl, the same key the imageList path fills.
                                            params.putStringArrayList("imageUrl",
                                                    new ArrayList<String>(Arrays.asList(path)));
                                            tencentApi.publishToQzone(activity, params, new AbsUiListener() {
                                                @Override
                                                public void onCancel() {
                                                    SocialTool.debugLog("qzone pic share onCancel");
                                                    listener.onCancel(shareParams);
                                                    mShareListener = null;
                                                    mShareParams = null;
                                                }

                                                @Override
                                                public void onComplete(Object object) {
                                                    SocialTool.debugLog("qzone pic share onComplete");
                                                    listener.onSuccess(shareParams);
                                                    mShareListener = null;
                                                    mShareParams = null;
                                                }

                                                @Override
                                                public void onError(UiError uiError) {
                                                    SocialTool.debugLog("qzone pic share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                                                    listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                                    mShareListener = null;
                                                    mShareParams = null;
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFail() {
                                            SocialTool.debugLog("qzone pic share save fail:");
                                            listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                        }
                                    });
                        }
                    } else {
                        // With a title, QZone gets a link-style share with target URL, summary and
                        // title. The image comes from imageUrl as a one-element list, otherwise
                        // from the saved Bitmap; unlike LINK, imageList is not read.
                        params.putInt("req_type", 1);
                        params.putString("targetUrl", shareParams
                                .url);
                        params.putString("summary", shareParams
                                .message);
                        params.putString("title", shareParams
                                .title);
                        if (shareParams.imageUrl != null && shareParams.imageUrl
                                .length() > 0) {
                            params.putStringArrayList("imageUrl",
                                    new ArrayList<String>(Arrays.asList(shareParams.imageUrl))
                                    );
                            // The SDK is called here directly because the image is already a
                            // string; only the Bitmap branch below waits for a save.
                            tencentApi.shareToQzone(activity, params, new AbsUiListener() {
                                @Override
                                public void onCancel() {
                                    SocialTool.debugLog("qzone pic share onCancel");
                                    listener.onCancel(shareParams);
                                    mShareListener = null;
                                    mShareParams = null;
                                }

                                @Override
                                public void onComplete(Object object) {
                                    SocialTool.debugLog("qzone pic share onComplete");
                                    listener.onSuccess(shareParams);
                                    mShareListener = null;
                                    mShareParams = null;
                                }

                                @Override
                                public void onError(UiError uiError) {
                                    SocialTool.debugLog("qzone pic share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                                    listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                    mShareListener = null;
                                    mShareParams = null;
                                }
                            });
                        } else if (shareParams.image != null) {
                            boolean authorities = checkFileProviderEnable();
                            if(authorities)
                            {
                                File mPic = new File(activity.getExternalFilesDir(null) + PlatformConfig.shareFilePath);
                                SocialTool.setFileProviderPath(true,mPic.getPath());
                            }else
                            {
                                SocialTool.setFileProviderPath(false,"");
                            }
                            // Save first, then share from the callback with the saved path as the
                            // single image.
                            SocialTool.saveImage(activity, shareParams.image,authorities,
                                    new SocialTool.ISaveCallback() {
                                        @Override
                                        public void onSuccess(String path) {
                                            params.putStringArrayList("imageUrl",
                                                    new ArrayList<String>(Arrays.asList(path)));
                                            tencentApi.shareToQzone(activity, params, new AbsUiListener() {
                                                @Override
                                                public void onCancel() {
                                                    SocialTool.debugLog("qzone pic share onCancel");
                                                    listener.onCancel(shareParams);
                                                    mShareListener = null;
                                                    mShareParams = null;
                                                }

                                                @Override
                                                public void onComplete(Object object) {
                                                    SocialTool.debugLog("qzone pic share onComplete");
                                                    listener.onSuccess(shareParams);
                                                    mShareListener = null;
                                                    mShareParams = null;
                                                }

                                                @Override
                                                public void onError(UiError uiError) {
                                                    SocialTool.debugLog("qzone pic share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                                                    listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                                    mShareListener = null;
                                                    mShareParams = null;
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFail() {
                                            SocialTool.debugLog("qzone pic share save fail:");
                                            listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                        }
                                    });
                        }
                    }
                } else {
                    listener.onFailed(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    mShareListener = null;
                    mShareParams = null;
                }
                break;

            // Mini-program shares build a fresh Bundle instead of params. The mini-program id and
            // path come from shareParams, and the type comes from PlatformConfig.qq_min_type.
            case MIN:
                if (shareParams.type == ShareParams.Type.QQ) {
                    Bundle mparams = new Bundle();
                    mparams.putString("title", shareParams
                            .title);
                    mparams.putString("summary", shareParams
                            .message);
                    mparams.putString("targetUrl", shareParams
                            .url);
                    mparams.putString("imageUrl", shareParams
                            .imageUrl);
                    mparams.putString("mini_program_appid", shareParams.miniProgramId);
                    mparams.putString("mini_program_path", shareParams.miniProgramPath);
                    // The type is converted to a string because the Bundle carries it under a
                    // string key, e.g. 0 is sent as "0".
                    mparams.putString("mini_program_type", String.valueOf(PlatformConfig.qq_min_type));
                    mparams.putInt("req_type",7);
                    tencentApi.shareToQQ(activity, mparams, new AbsUiListener() {
                        @Override
                        public void onCancel() {
                            SocialTool.debugLog("qq miniprogram share onCancel");
                            listener.onCancel(shareParams);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onComplete(Object object) {
                            SocialTool.debugLog("qq miniprogram share onComplete");
                            listener.onSuccess(shareParams);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onError(UiError uiError) {
                            SocialTool.debugLog("qq miniprogram share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                            listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            mShareListener = null;
                            mShareParams = null;
                        }
                    });
                } else if (shareParams.type == ShareParams.Type.QZone) {

                    // The QZone variant uses the same keys as QQ except that it leaves out
                    // targetUrl.
                    Bundle mparams = new Bundle();
                    mparams.putString("title", shareParams
                            .title);
                    mparams.putString("summary", shareParams
                            .message);
                    mparams.putString("imageUrl", shareParams
                            .imageUrl);
                    mparams.putString("mini_program_appid", shareParams.miniProgramId);
                    mparams.putString("mini_program_path", shareParams.miniProgramPath);
                    mparams.putString("mini_program_type", String.valueOf(PlatformConfig.qq_min_type));
                    mparams.putInt("req_type",7);
                    tencentApi.shareToQzone(activity, mparams, new AbsUiListener() {
                        @Override
                        public void onCancel() {
                            SocialTool.debugLog("qzone miniprogram share onCancel");
                            listener.onCancel(shareParams);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onComplete(Object object) {
                            SocialTool.debugLog("qzone miniprogram share onComplete");
                            listener.onSuccess(shareParams);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onError(UiError uiError) {
                            SocialTool.debugLog("qzone miniprogram share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                            listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            mShareListener = null;
                            mShareParams = null;
                        }
                    });
                } else {
                    listener.onFailed(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    mShareListener = null;
                    mShareParams = null;
                }
                break;
            // Video: QQ is rejected with UN_SUPPORT_MEDIA_TYPE before any SDK call. QZone sends
            // the title as the summary along with videoPath.
            case VIDEO:
                if (shareParams.type == ShareParams.Type.QQ) {
                    listener.onFailed(shareParams, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                    mShareListener = null;
                    mShareParams = null;
                } else if (shareParams.type == ShareParams.Type.QZone) {
                    params.putInt("req_type", 1);
                    // shareParams.title, not message, is sent under the summary key for video.
                    params.putString("summary", shareParams
                            .title);
                    params.putString("videoPath", shareParams
                            .videoPath);
                    tencentApi.shareToQzone(activity, params, new AbsUiListener() {
                        @Override
                        public void onCancel() {
                            SocialTool.debugLog("qzone video share onCancel");
                            listener.onCancel(shareParams);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onComplete(Object object) {
                            SocialTool.debugLog("qzone video share onComplete");
                            listener.onSuccess(shareParams);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onError(UiError uiError) {
                            SocialTool.debugLog("qzone video share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                            listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            mShareListener = null;
                            mShareParams = null;
                        }
                    });
                } else {
                    listener.onFailed(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    mShareListener = null;
                    mShareParams = null;
                }
                break;
            // Any content type other than the four handled above fails with INVALID_PARAMETER.
            default:
                listener.onFailed(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                mShareListener = null;
                mShareParams = null;
                break;
        }
    }


    /**
     * Wraps the caller's login listener so that at most one outcome is forwarded: each method
     * passes the call on only while listener is set, then clears it. Both methods are synchronized
     * on the wrapper, so when the login callback and the onActivityResult route race, only one
     * reaches the caller.
     */
    public static class QQListener implements OnLoginListener {

        /**
         * Null after the first delivery, and from the start if the caller passed null.
         */
        public OnLoginListener listener = null;

        public QQListener(OnLoginListener listener) {
            this.listener = listener;
        }

        @Override
        public synchronized void onAuthFail(LoginErrorType type, String message) {
            if (listener != null) {
                listener.onAuthFail(type, message);
            }
            // Cleared even when already null, so a second outcome, such as a cancel after a
            // success, is dropped.
            listener = null;
        }

        @Override
        public synchronized void onAuthSuccess(String token, String openId, String uid, String scope, String expiration) {
            if (listener != null) {
                listener.onAuthSuccess(token, openId,uid,scope,expiration);
            }
            listener = null;
        }

    }

    /**
     * True only when PlatformConfig.shareFilePath and shareFileAuthorities are both non-empty and
     * the device runs API 30 (R) or later. Callers then save images under the app's external files
     * directory and register that path with SocialTool; below API 30 it returns false whatever the
     * config says.
     */
    public boolean checkFileProviderEnable()
    {
        if(!SocialTool.isNullOrEmpty(PlatformConfig.shareFilePath)
                && !SocialTool.isNullOrEmpty(PlatformConfig.shareFileAuthorities)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            return true;
        else
            return false;
    }

}
