/*
 * Keeps the signed-in user's portrait in step with the server. It downloads a portrait by URL and
 * saves a circular copy locally, and it uploads a bitmap as a multipart form. An upload runs
 * startUpload, then an AvatarCheckTask status check, then postPortrait, whose failures call back
 * into startUpload with one fewer retry. ThirdPartySync chains a download and an upload for
 * third-party logins by listening for the result events this class sends on the ArkUtils bus.
 * While the volatile uploading flag is set, or while a sync is busy, downloadPortrait and
 * uploadPortrait return early.
 */
package app.core;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.HttpClient;
import com.duowan.auk.http.StringEasyHandler;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.UseInfoRxBus;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.impl.userinfo.UserInfoModule;
import com.dallevex.mtp.utils.BitmapUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.Utils;

import de.greenrobot.event.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

public class PortraitManager {
    public UserInfoModule userInfoModule;
    /**
     * Shared image loader options with caching enabled, built once in the static block at the end
     * of the class.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig displayConfig;
    /**
     * Latest third-party sync task. It is kept after it finishes, and syncFromThird reuses it when
     * called with an empty URL.
     */
    public ThirdPartySync syncTask;

    public PortraitManager(UserInfoModule userInfoModule) {
        this.userInfoModule = userInfoModule;
    }

    /**
     * True from the first postPortrait until a final success or failure; retries leave it set. It
     * is volatile, so writes made in the HTTP callbacks are visible to the synchronized entry
     * methods.
     */
    public volatile boolean uploading = false;

    /**
     * Runs one download-then-upload cycle for a third-party portrait URL. It is registered on the
     * event bus only while busy and reacts to the DownloadPortraitResult and UploadPortraitResult
     * events this manager sends.
     */
    public class ThirdPartySync {
        public String thirdUrl;
        public boolean busy;

        public ThirdPartySync(String thirdUrl) {
            this.thirdUrl = thirdUrl;
        }

        public boolean isBusy() {
            return busy;
        }

        public int retryCount;

        /**
         * Registers before starting the download so that the result event reaches it. The same
         * retry value is used for the download and the follow-up upload, so 2 allows up to three
         * attempts of each.
         */
        public void startDownload(int retry) {
            busy = true;
            ArkUtils.register(this);
            retryCount = retry;
            retryDownload(thirdUrl, retryCount);
        }

        @Subscribe
        public void onDownloadResult(EventUserInfo.DownloadPortraitResult result) {
            // A failed download ends the cycle. On success, the portrait just saved by the
            // download is uploaded as small and not manual, together with the stored source md5.
            // busy stays true until onUploadResult.
            if (!result.success) {
                ArkUtils.unregister(this);
                busy = false;
            } else {
                retryPostPortrait(userInfoModule.getPortrait(), retryCount, true, false, userInfoModule.getPortraitSourceImageMd5());
            }
        }

        @Subscribe
        public void onUploadResult(EventUserInfo.UploadPortraitResult result) {
            ArkUtils.unregister(this);
            busy = false;
        }
    }

    /**
     * Guard for a user-triggered download. The request is ignored while uploading, when logged
     * out, for an empty URL, or while a third-party sync is busy. It is also skipped when the
     * stored portrait value already equals url and no portrait URL is recorded. Otherwise the
     * download starts with no retries.
     */
    synchronized public void downloadPortrait(String url) {
        KLog.info("PortraitManager", "[download] url:" + url);
        if (uploading) {
            KLog.error("PortraitManager", "[download] fail, in uploading!");
        } else {
            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (syncTask != null && syncTask.isBusy()) {
                return;
            }
            IUserInfoModel.UserBaseInfo userBaseInfo = userInfoModule.getUserBaseInfo();
            if (userBaseInfo.getPortrait() != null && FP.empty(userBaseInfo.getPortraitUrl()) && userBaseInfo.getPortrait().equals(url)) {
                return;
            }
            downloadPortraitWithRetry(url, 0);
        }

    }

    /**
     * Loads the image with the shared cached display config. A success saves a circular copy only
     * when logged in and the bitmap is non-null, but it sends DownloadPortraitResult(true) in
     * every success case. A failure retries with retryCount minus one until it reaches 0, so 2
     * gives up to three loads, and then sends DownloadPortraitResult(false).
     */
    public final void downloadPortraitWithRetry(String url, final int retryCount) {
        ImageLoader.getInstance().loaderImage(url, displayConfig, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                boolean isLogin = ServiceCenter2.getService(ILoginModule.class).isLogin();
                if (ArkValue.debuggable()) {
                    KLog.debug("PortraitManager", "[downloadPortrait] success,is login:%s,url%s", isLogin, url);
                }
                if (isLogin) {
                    if (bitmap != null) {
                        getUserInfoModule().savePortrait(BitmapUtils.getCircle(bitmap));
                    }
                }
                ArkUtils.send(new EventUserInfo.DownloadPortraitResult(true));
            }

            @Override
            public void onLoadingFail(String s) {
                KLog.error("PortraitManager", "[downloadPortrait] %s failure", url);
                if (retryCount > 0) {
                    retryDownload(url, retryCount - 1);
                } else {
                    ArkUtils.send(new EventUserInfo.DownloadPortraitResult(false));
                }
            }
        });
    }

    /**
     * Manual upload entry, refused while uploading, when logged out, during a busy sync, or for a
     * null bitmap. Bitmaps narrower than 640 pixels count as small, so a 480-pixel-wide image is
     * posted without the hdAvatar field. It makes a single attempt, because retryCount starts at
     * 0.
     */
    synchronized public void uploadPortrait(final android.graphics.Bitmap bitmap, final String md5) {
        KLog.info("PortraitManager", "[upload]");
        if (uploading) {
            KLog.error("PortraitManager", "[upload] fail, in uploading!");
        } else {
            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                return;
            }
            if (syncTask != null && syncTask.isBusy()) {
                return;
            }
            if (bitmap == null) {
                return;
            }
            boolean isSmall = bitmap.getWidth() < 640;
            startUpload(bitmap, 0, isSmall, true, md5);
        }
    }

    /**
     * Runs only for logged-in third-party accounts and only when no sync is busy. A non-empty URL
     * replaces the sync task, while an empty one reruns the previous task if there is one. The
     * retry value 2 gives up to three download and three upload attempts.
     */
    synchronized public void syncFromThird(final String thirdUrl) {
        KLog.info("PortraitManager", "[syncFormThird], thirdUrl:" + thirdUrl);
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().is3rdLogin()) {
            return;
        }
        if (syncTask != null && syncTask.isBusy()) {
            return;
        }

        if (!TextUtils.isEmpty(thirdUrl)) {
            syncTask = new ThirdPartySync(thirdUrl);
        }

        if (syncTask != null) {
            syncTask.startDownload(2);
        }
    }

    /**
     * Entry point for every upload attempt, including retries. When logged out it clears uploading
     * and reports failure at once. Otherwise it runs the status check, which continues in
     * AvatarStatusRunnable or in AvatarCheckTask.onError.
     */
    public final void startUpload(final android.graphics.Bitmap bitmap, final int retryCount, final boolean isSmall,
                             final boolean manual, final String md5) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.error("PortraitManager", "[uploadMyPortrait] user is not login!");
            uploading = false;
            ArkUtils.send(new EventUserInfo.UploadPortraitResult(false, manual));
            return;
        }
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        new AvatarCheckTask(this, uid, bitmap, retryCount, isSmall, manual, md5).execute();
    }

    private void retryDownload(String url, int retryCount) {
        downloadPortraitWithRetry(url, retryCount);
    }


    /**
     * Builds and sends a multipart/form-data POST to url. It sets uploading first and captures the
     * current portrait so that a failure can put it back.
     */
    public final void postPortrait(final String url, final android.graphics.Bitmap bitmap, final int retryCount, final boolean isSmall,
                              final boolean manual, final String md5) {
        uploading = true;
        final Bitmap oldPortrait = userInfoModule.getPortrait();
        byte[] imageBuf = BitmapUtils.bitmapToBytes(bitmap, false);
        // The boundary is built from the current time in milliseconds, so each attempt gets a new
        // one. It must match the Content-Type set below and the closing footer.
        String BOUNDARY = "===" + System.currentTimeMillis() + "===";

        String bodyHeader = "--" + BOUNDARY + "\r\n";
        bodyHeader += "Content-Disposition: form-data; name=\"token\"\r\n";
        bodyHeader += "Content-Type: text/plain; charset=UTF-8\r\n\r\n";
        // The token and cookie parts both carry the same login token, and ticketType carries its
        // type; getToken is called again for each part.
        bodyHeader += ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).token + "\r\n";

        bodyHeader += "--" + BOUNDARY + "\r\n";
        bodyHeader += "Content-Disposition: form-data; name=\"cookie\"\r\n";
        bodyHeader += "Content-Type: text/plain; charset=UTF-8\r\n\r\n";
        bodyHeader += ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).token + "\r\n";

        bodyHeader += "--" + BOUNDARY + "\r\n";
        bodyHeader += "Content-Disposition: form-data; name=\"ticketType\"\r\n";
        bodyHeader += "Content-Type: text/plain; charset=UTF-8\r\n\r\n";
        bodyHeader += ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).tokenType + "\r\n";
        // hdAvatar is sent only for images at least 640 pixels wide, and md5 only when a source
        // hash is given.
        if (!isSmall) {
            bodyHeader += "--" + BOUNDARY + "\r\n";
            bodyHeader += "Content-Disposition: form-data; name=\"hdAvatar\"\r\n";
            bodyHeader += "Content-Type: text/plain; charset=UTF-8\r\n\r\n";
            bodyHeader += "true" + "\r\n";
        }
        if (!TextUtils.isEmpty(md5)) {
            KLog.info("PortraitManager", "sourceimagemd5： " + md5);
            bodyHeader += "--" + BOUNDARY + "\r\n";
            bodyHeader += "Content-Disposition: form-data; name=\"md5\"\r\n";
            bodyHeader += "Content-Type: text/plain; charset=UTF-8\r\n\r\n";
            bodyHeader += md5 + "\r\n";
        }
        bodyHeader += "--" + BOUNDARY + "\r\n";
        bodyHeader += "Content-Disposition: form-data; name=\"screenshot\"; filename=\"";
        // The file name is the md5 of the image bytes read as a String, followed by .png.
        bodyHeader += Utils.md5(new String(imageBuf)) + ".png\"\r\n";
        bodyHeader += "Content-Type: image/png\r\n\r\n";
        byte[] header = bodyHeader.getBytes();

        String bodyFooter = "\r\n\r\n--" + BOUNDARY + "--\r\n";
        byte[] footer = bodyFooter.getBytes();
        HttpClient.RequestParams requestParams = new HttpClient.RequestParams();
        requestParams.setBodyContentType("multipart/form-data; boundary=" + BOUNDARY);

        // Joins header, image and footer into one body. With a 300-byte header, a 10000-byte image
        // and a 30-byte footer, buf is 10330 bytes long, the image starts at offset 300 and the
        // footer at 10300.
        byte[] buf = new byte[header.length + imageBuf.length + footer.length];
        System.arraycopy(header, 0, buf, 0, header.length);
        System.arraycopy(imageBuf, 0, buf, header.length, imageBuf.length);
        System.arraycopy(footer, 0, buf, header.length + imageBuf.length, footer.length);

        requestParams.putBody(buf);
        requestParams.putHeader("guid", WupHelper.getGuid());
        requestParams.putHeader("sdid", DebugModeChecker2.getInstance().getSdid());
        requestParams.putHeader("appid", "YOUR_APP_ID");
        requestParams.putHeader("appua", WupHelper.getHuYaUA());
        requestParams.putHeader("uid", "" + WupHelper.getUid());

        // Status 200 saves the circular portrait, the source md5 and the returned URL when the
        // user is still logged in, then reports success. Statuses 504, 929 and 925 report failure
        // with the server msg as the reason and do not retry. 929 also calls
        // KiwiWupFunction.dealVeriffError, and 925 also passes data as controlUrl. Any other
        // status, or a JSON error such as a missing msg, falls through to onFailure.
        HttpClient.post(url, requestParams, new StringEasyHandler() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    //本地检测状态码
                    if (jsonObject.optInt("status") == 200) {
                        String imageUrl = jsonObject.optString("data");
                        if (ArkValue.debuggable()) {
                            KLog.debug("PortraitManager", "[uploadMyPortrait] success, url:" + imageUrl);
                        }
                        boolean isLogin = ServiceCenter2.getService(ILoginModule.class).isLogin();
                        if (isLogin) {
                            getUserInfoModule().savePortrait(BitmapUtils.getCircle(bitmap));
                            getUserInfoModule().savePortraitSourceImageMd5(md5);
                            getUserInfoModule().setPortraitUrl(imageUrl);
                            UseInfoRxBus.Companion.getINSTANCE().postAvatarUrl(imageUrl);
                        }
                        ArkUtils.send(new EventUserInfo.UploadPortraitResult(true, manual));
                        uploading = false;
                        return;
                    } else if (jsonObject.optInt("status") == 504) {
                        String reason = jsonObject.getString("msg");
                        EventUserInfo.UploadPortraitResult errorEvent = new EventUserInfo.UploadPortraitResult(false, manual);
                        errorEvent.reason = reason;
                        ArkUtils.send(errorEvent);
                        uploading = false;
                        return;
                    } else if (jsonObject.optInt("status") == 929) {
                        String reason = jsonObject.getString("msg");
                        EventUserInfo.UploadPortraitResult errorEvent = new EventUserInfo.UploadPortraitResult(false, manual);
                        errorEvent.reason = reason;
                        ArkUtils.send(errorEvent);
                        uploading = false;
                        KiwiWupFunction.dealVeriffError();
                        return;
                    } else if (jsonObject.optInt("status") == 925) {
                        String reason = jsonObject.getString("msg");
                        EventUserInfo.UploadPortraitResult errorEvent = new EventUserInfo.UploadPortraitResult(false, manual);
                        errorEvent.controlUrl = jsonObject.getString("data");
                        errorEvent.reason = reason;
                        ArkUtils.send(errorEvent);
                        uploading = false;
                        return;
                    }
                } catch (JSONException e) {
                    KLog.error("PortraitManager", "[uploadMyPortrait] parse json error, %s", e);
                }
                KLog.error("PortraitManager", "[uploadMyPortrait] result error, result=%s", result);
                this.onFailure();
            }

            @Override
            public void onFailure() {
                KLog.error("PortraitManager", "[uploadMyPortrait] failure");
                getUserInfoModule().savePortrait(oldPortrait);
                if (retryCount > 0) {
                    retryPostPortrait(bitmap, retryCount - 1, isSmall, manual, md5);
                } else {
                    uploading = false;
                    ArkUtils.send(new EventUserInfo.UploadPortraitResult(false, manual));
                }
            }
        });
    }

    /**
     * Goes back through startUpload, so each retry repeats the login check and the avatar status
     * check.
     */
    private void retryPostPortrait(android.graphics.Bitmap bitmap, final int count, final boolean isSmall, final boolean manual, final String md5) {
        startUpload(bitmap, count, isSmall, manual, md5);
    }

    private UserInfoModule getUserInfoModule() {
        return userInfoModule;
    }

    static {
        // Runs once at class load, so displayConfig is ready before any download.
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setCacheEnabled(true);
        displayConfig = builder.build();
    }
}
