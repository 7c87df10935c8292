package com.duowan.live.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.duowan.auk.util.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.core.ImageCropper;

/**
 * 无界面的选图页：从相册或相机取一张图，按需裁剪到 outputX x outputY，
 * 以 RESULT_OK 返回，data.getData() 是图片 Uri，"md5" 是图片内容的 md5。
 */
public class ImagePickerActivity extends Activity {
    public static final String TAG = "ImagePickerActivity";
    public static final int PICTYPE_CAMERA = 1;
    public static final int PICTYPE_ALBUM = 2;

    public static final String KEY_PICK_TYPE = "key_pick_type";
    public static final String KEY_NEED_CROP = "key_need_crop";
    public static final String KEY_OUTPUT_X = "key_output_x";
    public static final String KEY_OUTPUT_Y = "key_output_y";
    public static final String KEY_MD5 = "md5";

    public static final int REQUEST_ALBUM = 1001;
    public static final int REQUEST_CAMERA = 1002;
    public static final String CROP_FILE = "image_picker_crop.jpg";
    public static final String CAMERA_FILE = "image_picker_camera.jpg";

    public boolean mNeedCrop;
    public int mOutputX;
    public int mOutputY;
    public Uri mCropUri;

    public static void start(Activity activity, int requestCode, int pickType, boolean needCrop, int outputX, int outputY) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(KEY_PICK_TYPE, pickType);
        intent.putExtra(KEY_NEED_CROP, needCrop);
        intent.putExtra(KEY_OUTPUT_X, outputX);
        intent.putExtra(KEY_OUTPUT_Y, outputY);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int pickType = intent.getIntExtra(KEY_PICK_TYPE, PICTYPE_ALBUM);
        mNeedCrop = intent.getBooleanExtra(KEY_NEED_CROP, false);
        mOutputX = intent.getIntExtra(KEY_OUTPUT_X, 0);
        mOutputY = intent.getIntExtra(KEY_OUTPUT_Y, 0);
        mCropUri = Uri.fromFile(new File(cacheDir(), CROP_FILE));
        if (savedInstanceState != null) {
            // 重建时系统选图页还在，等它的结果
            return;
        }
        try {
            if (pickType == PICTYPE_CAMERA) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            } else {
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_ALBUM);
            }
        } catch (ActivityNotFoundException e) {
            L.error(TAG, "no picker for type " + pickType);
            finishWith(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finishWith(null);
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM:
                afterPick(data == null ? null : data.getData());
                break;
            case REQUEST_CAMERA:
                afterPick(saveCameraBitmap(data));
                break;
            case ImageCropper.REQUEST_CODE_CROP:
                finishWith(mCropUri);
                break;
            default:
                finishWith(null);
                break;
        }
    }

    public void afterPick(Uri uri) {
        if (uri == null) {
            finishWith(null);
            return;
        }
        if (mNeedCrop && ImageCropper.cropImage(this, uri, Bitmap.CompressFormat.JPEG.toString(), true, mCropUri,
                mOutputX, mOutputY, TAG)) {
            return;
        }
        // 不裁剪，或没有系统裁剪时直接返回原图
        finishWith(uri);
    }

    /**
     * 相机未指定输出文件时只在 "data" 里给缩略图，存进缓存文件后返回它的 Uri。
     */
    public Uri saveCameraBitmap(Intent data) {
        if (data == null || data.getExtras() == null) {
            return null;
        }
        Object value = data.getExtras().get("data");
        if (!(value instanceof Bitmap)) {
            return data.getData();
        }
        File file = new File(cacheDir(), CAMERA_FILE);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            ((Bitmap) value).compress(Bitmap.CompressFormat.JPEG, 100, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            L.error(TAG, "save camera bitmap failed: " + e);
            return null;
        } finally {
            closeQuietly(out);
        }
    }

    public void finishWith(Uri uri) {
        if (uri == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.setData(uri);
            result.putExtra(KEY_MD5, md5(uri));
            setResult(RESULT_OK, result);
        }
        finish();
    }

    public File cacheDir() {
        File dir = getExternalCacheDir();
        return dir != null ? dir : getCacheDir();
    }

    /**
     * 图片内容的 md5（小写十六进制）；读不到时为 ""。
     */
    public String md5(Uri uri) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return "";
            }
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException | SecurityException e) {
            L.error(TAG, "md5 of " + uri + " failed: " + e);
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
