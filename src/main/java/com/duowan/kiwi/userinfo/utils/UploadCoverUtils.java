/*
 * Reads an image file into a Bitmap, encodes it to bytes and uploads it as the logged-in user's
 * personality cover. uploadCover does the work: it checks login, decodes the file, builds the
 * request with an optional md5 and sends it. On a non-null response it passes the response to the
 * caller's callback, then either broadcasts a PersonalCoverChangeEvent carrying the new URL or
 * toasts the server's message. uploadCoverAsync runs the same upload off the calling thread, with
 * its own callback. Not being logged in, an image that cannot be decoded, a thrown exception and a
 * null response all end without any callback.
 */
package com.duowan.kiwi.userinfo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.LiveAdmin.UploadUserPersonalityCoverReq;
import com.duowan.LiveAdmin.UploadUserPersonalityCoverResp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.userinfo.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.BitmapUtils;

import java.io.File;
import java.io.FileInputStream;

import app.core.ServiceCenter2;
import app.core.PersonalCoverChangeEvent;

public class UploadCoverUtils {

    private static final String TAG = "UploadCoverUtils";

    /**
     * Receives the outcome of uploadCover; onSuccess is given only non-null responses, whatever
     * their iCode.
     */
    public interface ResultCallback {
        void onSuccess(UploadUserPersonalityCoverResp resp);

        void onError(DataException error);

    }

    /**
     * Starts uploadCover through ThreadUtils.runAsync, so the file read and bitmap decode happen
     * away from the calling thread.
     */
    public static void uploadCoverAsync(final String path, final String md5) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                uploadCover(path, md5, new ResultCallback() {
                    @Override
                    public void onSuccess(UploadUserPersonalityCoverResp resp) {
                        // resp cannot be null here, because uploadCover returns before calling
                        // onSuccess on a null response; this toast is shown in addition to the
                        // cover-change event that uploadCover sends for the same code.
                        if (resp.iCode == 0) {
                            ToastUtil.showLongToastResId(2131826528);
                        }
                    }

                    @Override
                    public void onError(DataException error) {

                    }
                });
            }
        });
    }

    /**
     * callback may be null; every callback use below is guarded. Returns with no result when the
     * user is not logged in or the file yields no bitmap.
     */
    public static void uploadCover(String path, String md5, ResultCallback callback) {

        // Checked first, so a logged-out user triggers no file access and no feedback at all.
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (!isLogin) {
            return;
        }

        // Uri.fromFile wraps the path as a file URI, and getPath() gives the same path back for
        // the stream and the fallback decode.
        Uri resultUri = Uri.fromFile(new File(path));

        try {
            // The stream opened here is closed after decoding; a missing file throws and lands in the catch
            // below, with no callback.
            FileInputStream in = new FileInputStream(resultUri.getPath());
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            // If stream decoding gave no bitmap, a second attempt decodes straight from the file
            // path.
            if (bitmap == null && resultUri != null) {
                bitmap = BitmapFactory.decodeFile(resultUri.getPath());
            }

            // Both decodes failed; nothing is uploaded and the caller gets no callback.
            if (bitmap == null) {
                return;
            }

            UploadUserPersonalityCoverReq req = new UploadUserPersonalityCoverReq();
            req.vImage = BitmapUtils.bitmapToBytes(bitmap, false);
            // md5 is copied only when non-empty, so an empty or null value leaves the request
            // field at its default.
            if (!TextUtils.isEmpty(md5)) {
                req.md5 = md5;
            }

            // Anonymous subclass of the request function; its overrides handle the reply, and
            // execute() at the end sends the request.
            new WupFunction.WupUIFunction.uploadUserPersonalityCover(req) {
                @Override
                public void onResponse(UploadUserPersonalityCoverResp uploadUserPersonalityCoverResp, boolean b) {
                    // The superclass handling runs first, before the null check and the callback.
                    super.onResponse(uploadUserPersonalityCoverResp, b);
                    if (uploadUserPersonalityCoverResp == null) {
                        return;
                    }

                    KLog.info(TAG, "uploadPersonalCover success:%s", uploadUserPersonalityCoverResp);

                    // The callback fires before iCode is checked, so callers also see responses
                    // with a nonzero code.
                    if (callback != null) {
                        callback.onSuccess(uploadUserPersonalityCoverResp);
                    }

                    // Both a zero code and a non-empty URL are needed for the event; e.g. iCode 0
                    // with an empty sCoverUrl falls to the else branch and toasts sMsg.
                    if (uploadUserPersonalityCoverResp.iCode == 0 && !TextUtils.isEmpty(uploadUserPersonalityCoverResp.sCoverUrl)) {
                        ArkUtils.send(new PersonalCoverChangeEvent(uploadUserPersonalityCoverResp.sCoverUrl));
                    } else {
                        ToastUtil.showToast(uploadUserPersonalityCoverResp.sMsg);
                    }
                }

                @Override
                public void onError(DataException error, boolean b) {
                    super.onError(error, b);
                    KLog.error(TAG, "uploadUserPersonalityCover error:%s", error);
                    ToastUtil.showToast("上传失败，请重新上传");
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            }.execute();
        } catch (Exception e) {
            // Any exception from opening the file, decoding or building the request is logged here
            // and no callback is invoked.
            KLog.error("upload avatar failed, %s", e);
        }
    }

}
