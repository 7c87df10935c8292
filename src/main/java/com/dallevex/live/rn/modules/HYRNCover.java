/*
 * Lets React Native pick, crop and upload a cover image. openGallery shows a photo selector for
 * request code 20000 and prepares the crop output Uri. onActivityResult passes the picked image to
 * the cropper; on result code 3000 it stores the cropped bitmap in bitmaps under its path and
 * emits onImagePick. uploadCover later looks the bitmap up by that path and posts an
 * UploadCoverRequest, and UploadCoverRsp turns the reply into an onUploadComplete event. title,
 * idx and mCropUri are shared state set by openGallery and read by the later steps.
 */
package com.dallevex.live.rn.modules;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.live.cover.CoverPhotoSelector;
import com.duowan.live.webview.api.IWebViewService;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.cover.CoverProperties;
import com.dallevex.live.cover.api.ICoverService;
import com.dallevex.live.hyext.common.base.BaseHyRnModule;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.core.AssetBitmapLoader2;
import app.core.ConfigFlag;
import app.core.ImageCropper;
import app.core.MapUtils2;
import app.core.ReactHelper2;
import app.core.ServiceCenter;
import app.core.ToastUtil3;
import app.core.UploadCoverRequest;
import app.core.UploadCoverResponse;
import app.core.WebUrlConfig;

public class HYRNCover extends BaseHyRnModule implements ActivityEventListener {
    public static final String TAG = "HYRNCover";
    public static final String ON_IMAGE_PICK = "onImagePick";
    public static final String ON_UPLOAD_COMPLETE = "onUploadComplete";
    /**
     * Only one dialog is kept: showProgress dismisses the previous one before replacing it.
     */
    public ProgressDialog mProgressDialog;

    /**
     * Replaced on every openGallery call with a new timestamped file and handed to the cropper
     * when the gallery result arrives.
     */
    public Uri mCropUri;// 裁剪输出用
    public String title = "";
    /**
     * Echoed in the onImagePick event and the upload request. It stays -1 when openGallery gets no
     * non-negative idx.
     */
    public int idx = -1;
    /**
     * Keyed by the path string sent to JS, which is "" when the cropper returned the bitmap
     * inline, so a later inline crop overwrites the earlier one. The map is cleared on destroy.
     */
    public Map<String, Bitmap> bitmaps = new HashMap<>();

    public HYRNCover(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void initialize() {
        ArkUtils.register(this);
        // Needed so that onActivityResult receives the selector and cropper results; it is removed
        // again in onCatalystInstanceDestroy.
        getReactApplicationContext().addActivityEventListener(this);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent extras) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Matches the code passed to CoverPhotoSelector.getInstance in chooseCover. The picked
            // image is cropped to the configured cover size and written to mCropUri.
            case 20000: // 相册
                Uri uri = extras.getData();
                ImageCropper.cropImage(getCurrentActivity(), uri, Bitmap.CompressFormat.JPEG.toString(), true
                        , mCropUri, CoverProperties.coverWidth.get(), CoverProperties.coverHeight.get(), title);
                break;
            case 3000: // 裁剪产生的结果
                if (extras == null) {
                    return;
                }
                Bitmap bitmap = null;
                Bundle bundle = extras.getExtras();
                if (bundle != null) {
                    // The cropper may return the image inline under the "data" extra; in that case
                    // path stays "".
                    bitmap = bundle.getParcelable("data");
                }
                String path = "";
                // Otherwise the bitmap is decoded from the result Uri, and the Uri string becomes
                // the path key.
                if (bitmap == null) {
                    Uri data = extras.getData();
                    if (data != null) {
                        path = data.toString();
                        bitmap = AssetBitmapLoader2.decodeBitmap(data);
                    }
                }
                // Shows a toast and sends no event when neither source yields a bitmap.
                if (bitmap == null) {
                    ToastUtil3.showToast(R.string.cover_get_gallery_failed, true);
                    return;
                }
                afterCoverCrop(bitmap, path);
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onCatalystInstanceDestroy() {
        ArkUtils.unregister(this);
        getReactApplicationContext().removeActivityEventListener(this);
        // Releases the bitmap references and any open loading dialog together with the bridge
        // teardown.
        MapUtils2.clear(bitmaps);
        dismissProgress();
    }


    @ReactMethod
    public void openGallery(ReadableMap params, Promise promise) {
        // The selector opens first; its result arrives later through onActivityResult, by which
        // point the fields below are set.
        chooseCover();
        ICoverService coverService = ServiceCenter.getInstance().getService(ICoverService.class);
        if (coverService != null) {
            // The size is reset to 0,0 and set again only when both values are positive, so width
            // 720 with no height leaves 0,0.
            coverService.setCoverBitmapWH(0, 0);
        }
       title = ReactHelper2.getStringOr(params, "title", "");
        idx = ReactHelper2.getNonNegativeInt(params, "idx", -1);
        int width = ReactHelper2.getNonNegativeInt(params, "width", -1);
        int height = ReactHelper2.getNonNegativeInt(params, "height", -1);
        if (coverService != null && width > 0 && height > 0) {
            coverService.setCoverBitmapWH(width, height);
        }
        // 生成Uri供系统裁剪应用使用
        File file = ArkValue.gContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String FILE_NAME = "yy_cover_crop_" + System.currentTimeMillis() + ".jpg";//按时间戳生成文件名
        // getExternalFilesDir can return null when external storage is unavailable, so the storage
        // root is used instead.
        if (file == null) {
            String absoluteSdcardPath =
                    Environment.getExternalStorageDirectory().getPath();
            mCropUri = Uri.fromFile(new File(absoluteSdcardPath, FILE_NAME));
        } else {
            mCropUri = Uri.fromFile(new File(file, FILE_NAME));
        }
        // Resolves true immediately; the chosen image is reported later through the onImagePick
        // event.
        promise.resolve(true);
    }

    // 打开封面图片选择
    public void chooseCover() {
        // The dialog is shown only when the current activity is a FragmentActivity, and otherwise
        // nothing opens.
        BaseSupportDialogFragment fragment = CoverPhotoSelector.getInstance(20000);
        Activity activity = getCurrentActivity();
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            fragment.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), CoverPhotoSelector.TAG);
        }
    }

    /**
     * The positive button opens the verification web page; the negative button only closes the
     * alert.
     */
    private void showVerifyDialog() {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(getCurrentActivity());
        builder.setTitle(R.string.cover_verify_code_tips);
        builder.setMessage(R.string.cover_verify_code_tips_msg);
        builder.setNegativeButton(R.string.cover_verify_code_cancel);
        builder.setPositiveButton(R.string.cover_verify_code_sure);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    IWebViewService jumpService = ServiceCenter.getInstance().getService(IWebViewService.class);
                    if (jumpService != null) {
                        jumpService.openWebViewActivity(getCurrentActivity(), WebUrlConfig.verifyUrlProperty.get(),
                                R.string.cover_verify_code_tips);
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * @param cancelable 是否能取消
     */
    public void showProgress(boolean cancelable) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = createProgressDialog(getCurrentActivity(), ArkValue.gContext.getString(R.string.cover_loading_msg), cancelable);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling finishes the current activity. uploadCover calls showProgress(false),
                // so that dialog cannot be cancelled.
                getCurrentActivity().finish();
            }
        });
        mProgressDialog.show();
    }

    public void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public ProgressDialog createProgressDialog(Activity activity, String message, boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    @ReactMethod
    public void uploadCover(ReadableMap params, Promise promise) {
        long gameId = ReactHelper2.getLongOrDefault(params, "gameId", 0L);
        final String path = ReactHelper2.getStringOr(params, "path", "");
        // When the verify flag is off, only the verification dialog is shown and nothing is
        // uploaded, but the promise still resolves true.
        if (!ConfigFlag.verifyState.get()) {
            showVerifyDialog();
        } else {
            // Runs on the UI thread because it shows a dialog. The bitmap lookup also happens
            // there, after this method has already resolved.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 上传时显示 loading
                    showProgress(false);
                    Bitmap bitmap = MapUtils2.get(bitmaps, path, null);
                    // A missing bitmap posts a failed UploadCoverResponse, the type that
                    // UploadCoverRsp listens for, so the loading dialog is closed by the same
                    // path.
                    if (bitmap == null) {
                        L.error(TAG, "path=" + path + " bitmap empty");
                        ArkUtils.call(new UploadCoverResponse(false, "", 0));
                        return;
                    }
                    // idx comes from the last openGallery call, not from params.
                    ArkUtils.call(new UploadCoverRequest(bitmap, gameId, "", idx));
                }
            });
         }
        promise.resolve(true);
    }

    private void afterCoverCrop(final Bitmap bitmap, String path) {
        WritableMap params = Arguments.createMap();
        params.putString("path", path);
        params.putInt("idx", idx);
        // md5 is always sent as an empty string.
        params.putString("md5", "");

        MapUtils2.put(bitmaps, path, bitmap);
        L.info(TAG, "afterCoverCrop: " + path);
        //发送选图事件
        sendEvent(ON_IMAGE_PICK, params);
    }

    // 上传后封面的结果
    @IASlot(executorID = 1)
    public void UploadCoverRsp(UploadCoverResponse rsp) {
        // 取消 loading
        dismissProgress();

        WritableMap params = Arguments.createMap();
        String reason = rsp.message;
        // Maps the reply to a result code: 0 on success, 422 kept as is, and -1 for any other
        // failure, so a failed reply with code 500 gives -1.
        int code = 0;
        if (!rsp.success) {
            if (rsp.code == 422) {
                code = 422;
            } else {
                code = -1;
            }
        }
        params.putInt("result", code);
        params.putString("reason", reason);
        sendEvent(ON_UPLOAD_COMPLETE, params);
    }

}
