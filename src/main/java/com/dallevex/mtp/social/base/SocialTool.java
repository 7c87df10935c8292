/*
 * Shared helpers for the social login and share code: checking whether a platform app is
 * installed, logging, parsing an OAuth2 token reply, and managing a temporary share image.
 * getSharePath picks the share directory from the file-provider settings stored by
 * setFileProviderPath. saveImage and cleanCacheImageFile both work on the single file named by
 * getShareImageName inside that directory. saveImage writes on its own thread and reports through
 * ISaveCallback. The file-provider fields are plain statics, so a change applies only to paths
 * built after it.
 */
package com.dallevex.mtp.social.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.dallevex.mtp.api.MTPApi;
import com.brisaria.social.login.listener.OnLoginListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialTool {

    public static final String PACKAGE_NAME_WEIXIN = "com.tencent.mm";
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_NAME_WEIBO = "com.sina.weibo";
    public static final String YY_PACKAGE_NAME = "com.duowan.mobile";
    public static final String DOUYIN_PACKAGE_NAME = "com.ss.android.ugc.aweme";
    public static boolean useFileProvider = false;
    public static String fileProviderPath = "";

    /**
     * getPackageInfo throws when the package is not installed; the catch turns that, and any other
     * exception, into false.
     */
    public static boolean packageIsExist(Activity context, String pkgName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            } else {
                PackageInfo packInfo = packageManager.getPackageInfo(pkgName, 0);
                return packInfo != null;
            }
        } catch (Exception e) {
            return false;
        }
    }


    public static void normalLog(String msg) {
        MTPApi.LOGGER.info("SocialSDK", msg);

    }

    public static void errorLog(String msg) {
        MTPApi.LOGGER.error("SocialSDK", msg);
    }

    /**
     * Logs at error level, but only while PlatformConfig's debug flag is set.
     */
    public static void debugLog(String msg) {
        if (PlatformConfig.isDebugMode()) {
            MTPApi.LOGGER.error("SocialSDK", msg);
        }
    }

    /**
     * openid, access_token, refresh_token and scope are required, and a missing one makes
     * getString throw, which ends in onAuthFail. unionid is optional and stays "" when absent.
     */
    public static void parserOauth2Result(String red, OnLoginListener loginListener, String type) {
        try {
            JSONObject json = new JSONObject(red);
            String openID = json.getString("openid");
            String accessToken = json.getString("access_token");
            String refreshToken = json.getString("refresh_token");
            String scope = json.getString("scope");
            String uniId = "";
            try {
                uniId = json.getString("unionid");
            } catch (Exception e) {
                e.printStackTrace();
            }
            debugLog("get token result:\n" +
                    "openid:" + openID +
                    "|access_token:" + accessToken +
                    "|refresh_token:" + refreshToken +
                    "|scope:" + scope +
                    "|unionid:" + uniId);

            // The last argument to onAuthSuccess is always empty here.
            loginListener.onAuthSuccess(accessToken, openID, uniId, refreshToken, "");

        } catch (JSONException e) {
            debugLog("token parser error");
            e.printStackTrace();
            loginListener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, type + ": parar token result error");
        }
    }

    public static boolean isNullOrEmpty(String value) {
        return null == value || value.length() == 0;
    }

    public static void cleanCacheImageFile() {
        removeDirOrFile(new File(getSharePath(), getShareImageName()));
    }

    public static String getShareImageName() {
        return "exampleSocialSdkTemImg.jpeg";
    }

    public static String getSharePath() {
        String dir = "";
        // The file-provider path is used only when the flag is on and the path is non-empty.
        // Otherwise the folder "ExampleShare" under the external storage root is used.
        if (useFileProvider & !isNullOrEmpty(fileProviderPath)) {
            dir = fileProviderPath;
        } else {
            dir = Environment.getExternalStorageDirectory().getPath() + "/ExampleShare";
        }
        return dir;
    }

    /**
     * Returns null when file is null or does not exist. Otherwise it builds a content URI with the
     * configured authority and grants the QQ package read access before returning the URI as a
     * string.
     */
    public static String getFileUri(Context context, File file) {
        String ret = null;
        if (file != null && file.exists()) {
            Uri content = FileProvider.getUriForFile(context, PlatformConfig.shareFileAuthorities, file);
            context.grantUriPermission(PACKAGE_NAME_QQ, content, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ret = content.toString();
            return ret;
        }
        return ret;
    }

    /**
     * Appends the current time in milliseconds, so "img" at 1000 ms gives "img1000". A null s
     * gives just the number.
     */
    public static String buildTransaction(String s) {
        String ret;
        if (s == null) {
            ret = String.valueOf(System.currentTimeMillis());
        } else {
            ret = s + System.currentTimeMillis();
        }
        return ret;
    }

    /**
     * True when the directory already exists or mkdirs creates it. An existing plain file at path
     * also gives true.
     */
    public static boolean ensureDirExists(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }

    /**
     * 删除文件或文件夹
     *
     * @param f dir / file
     * @return false if not remove success
     */
    public static boolean removeDirOrFile(File f) {
        if (f == null) {
            return false;
        }

        // Children are removed depth-first before their directory, because File.delete fails on a
        // non-empty directory. The first child that fails stops the walk, returns false and leaves
        // the remaining entries in place.
        if (f.isDirectory()) {
            String[] children = f.list();
            if (children != null && children.length != 0) {
                for (String aChildren : children) {
                    if (!removeDirOrFile(new File(f, aChildren))) {
                        return false;
                    }
                }
            }
        }
        return f.delete();
    }

    /**
     * Encodes as lossless PNG. Recycling happens after compress, so when shouldRecycle is true the
     * caller must not use bmp afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean shouldRecycle) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (shouldRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void saveImage(final Activity context, final Bitmap bitmap, final boolean recyleBitmap, final ISaveCallback callback) {
        final Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    String dir = SocialTool.getSharePath();
                    if (dir == null) {
                        SocialTool.errorLog("dir null");
                        return;
                    }
                    // The whole share directory is deleted and recreated before writing, so
                    // afterwards it holds only the new image.
                    SocialTool.removeDirOrFile(new File(dir));
                    SocialTool.ensureDirExists(dir);
                    File file = new File(dir, SocialTool.getShareImageName());

                    // The stream is closed even if compress or flush throws, before onFail is
                    // called.
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        // Written as JPEG at quality 100, while bmpToByteArray produces PNG.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    String path = file.getPath();
                    // onSuccess and onFail are called on this worker thread, not on the caller's.
                    if (callback != null) {
                        callback.onSuccess(path);
                    }
                } catch (Exception e) {
                    SocialTool.errorLog("save error:" + e.getMessage());
                    if (callback != null) {
                        callback.onFail();
                    }
                }

            }
        };
        t.start();
    }

    /**
     * getSharePath reads both values on every call, so the change affects only later saves and
     * cleanups.
     */
    public static void setFileProviderPath(boolean useFileProvider, String fileProviderPath) {
        SocialTool.useFileProvider = useFileProvider;
        SocialTool.fileProviderPath = fileProviderPath;

    }


    public interface ISaveCallback {
        void onSuccess(String localPath);

        void onFail();
    }
}
