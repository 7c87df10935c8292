/*
 * Loads medal bitmaps for a list of URLs using three sources in turn: an in-memory map of soft
 * references, a file in the app's files directory named after the URL's last path segment, and a
 * network download. A download goes to a temp file that is renamed into place. setupMedalBitmaps
 * fills an array whose slots match the URL list by index. If every URL is cached, the result is
 * checked synchronously at the end. Otherwise each successful download checks whether the array is
 * now complete. A shared ErrorFlag limits error callbacks from download callbacks and temp-file
 * failures to one per call.
 */
package com.duowan.kiwi.userinfo.base.impl.userexinfo.module;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.http.downloader.DownLoader;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IMedalInfo;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ArrayUtils2;
import app.core.ListUtils;
import app.core.MapUtils;

public class MetalModule implements IMedalInfo {

    public static final String TAG = MetalModule.class.getSimpleName();

    /**
     * Root directory for cached medal files and for in-progress temp downloads.
     */
    public static final String METAL_DOWNLOAD_PATH = BaseApp.gContext.getFilesDir().getPath();

    /**
     * The suffix gives a partial download a different name from its final file, so bitmapExist
     * never mistakes it for a cached medal.
     */
    public static final String TEMP_STRING = "$temp";

    /**
     * Keyed by full URL. Soft references let the collector reclaim bitmaps under memory pressure,
     * after which lookups fall back to the file.
     */
    public Map<String, SoftReference<Bitmap>> mBitmapMaps = new HashMap<String, SoftReference<Bitmap>>();

    @Override
    public List<String> queryMedalInfo(long uid) {
        // Returns the same single URL whatever uid is passed.
        return Arrays.asList("http://n1.itc.cn/img8/wb/smccloud/recom/2015/05/25/143254205485956205.JPEG");
    }

    @Override
    public void setupMedalBitmap(String url, IMedalSuccessListener callback) {
        List<String> urlList = new ArrayList<String>();
        ListUtils.add(urlList, url);
        setupMedalBitmaps(urlList, callback);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void setupMedalBitmaps(List<String> urlList, final IMedalSuccessListener callback) {
        // A null or empty list reports error at once and never reaches success.
        if (urlList == null || urlList.size() <= 0) {
            if (null != callback) {
                callback.error();
            }
            return;
        }

        final int size = urlList.size();
        // Slot i belongs to urlList[i] and stays null until that bitmap is loaded.
        final Bitmap[] bm = new Bitmap[size];

        // Records whether any download was started. If so, completion is reported from onSuccess
        // instead of the final check.
        boolean hasDownload = false;
        final ErrorFlag errorFlag = new ErrorFlag();

        for (int i = 0; i < size; i++) {
            final String url = ListUtils.get(urlList, i, "");
            // True on a live, unrecycled memory hit or when the final file exists.
            if (bitmapExist(url)) {
                SoftReference<Bitmap> soft = MapUtils.get(mBitmapMaps, url, null);
                Bitmap cache = null;

                if (soft != null && (cache = soft.get()) != null && !cache.isRecycled()) {
                    ArrayUtils2.set(bm, i, cache);
                    KLog.info(TAG, "from HashMap Cache---url: " + url + "   index: " + i);
                } else {
                    // If the file is gone or decodes to null, the slot stays null. The final
                    // checkSuccess then reports error when no download is pending.
                    final File file = getUrlFile(url);
                    if (file.exists()) {
                        Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
                        ArrayUtils2.set(bm, i, decodeFile);
                        MapUtils.put(mBitmapMaps, url, new SoftReference<Bitmap>(decodeFile));
                        KLog.info(TAG, "from File Cache---url: " + url + "   index: " + i + "  file path: " + file.getAbsolutePath());
                    }
                }

            } else {
                try {
                    final int finalI = i;
                    hasDownload = true;
                    // getTempFile can throw IOException, which the catch below turns into a single
                    // error callback.
                    DownLoader.downLoad(url, getTempFile(url), new DownLoader.DownLoaderListener() {
                        @Override
                        public void onProgress(int progress, int maxProgress) {
                        }

                        @Override
                        public void onSuccess(File file) {
                            if (null != file) {
                                // An existing final file is deleted first, so the rename can put
                                // the fresh download in place.
                                File resultFile = getUrlFile(url);
                                if (resultFile.exists()) {
                                    resultFile.delete();
                                }
                                file.renameTo(resultFile);
                                Bitmap decodeFile = BitmapFactory.decodeFile(resultFile.getAbsolutePath());
                                // A corrupt download reports error once and leaves its slot empty,
                                // so later downloads in the same call can never complete with
                                // success.
                                if (null == decodeFile) {
                                    if (!errorFlag.errorNotified) {
                                        errorFlag.errorNotified = true;
                                        if (null != callback) {
                                            callback.error();
                                        }
                                    }
                                    KLog.info(TAG, "error " + url + "   index: " + finalI);
                                    return;
                                }
                                ArrayUtils2.set(bm, finalI, decodeFile);
                                MapUtils.put(mBitmapMaps, url, new SoftReference<Bitmap>(decodeFile));
                                KLog.info(TAG, "from Net---url: " + url + "   index: " + finalI + "  download file path to: " + resultFile.getAbsolutePath());
                            }
                            // Called with isCacheMap false, so a still-incomplete array gives no
                            // error here. Download errors come from onFailed or a failed decode above.
                            checkSuccess(bm, callback, false);
                        }

                        @Override
                        public void onFailed(int errCode, File file) {
                            // The shared flag ensures the listener sees at most one error from
                            // this call's download callbacks or temp-file failures.
                            if (!errorFlag.errorNotified) {
                                errorFlag.errorNotified = true;
                                if (null != callback) {
                                    callback.error();
                                }
                            }
                            KLog.info(TAG, "error " + url + "   index: " + finalI);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    if (!errorFlag.errorNotified) {
                        errorFlag.errorNotified = true;
                        if (null != callback) {
                            callback.error();
                        }
                    }
                }
            }
        }

        // With only cache hits, isCacheMap is true, so any empty slot is reported as error. For
        // example, with three URLs of which two are cached and one is downloaded, the third
        // download's onSuccess makes the check instead.
        if (!hasDownload) {
            checkSuccess(bm, callback, true);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean bitmapExist(String url) {
        SoftReference<Bitmap> bitmapSoftReference = MapUtils.get(mBitmapMaps, url, null);

        if (null != bitmapSoftReference) {
            Bitmap bitmap = bitmapSoftReference.get();
            if (null != bitmap && !bitmap.isRecycled()) {
                return true;
            }
        }
        File file = getUrlFile(url);
        if (file.exists()) {
            return true;
        }

        return false;
    }

    public static File getUrlFile(String url) {
        return new File(METAL_DOWNLOAD_PATH + "/" + url.substring(url.lastIndexOf("/") + 1));
    }

    public static File getTempFile(String url) throws IOException {
        // Each call deletes and recreates an empty temp file before the download starts.
        File file = new File(METAL_DOWNLOAD_PATH + "/" + url.substring(url.lastIndexOf("/") + 1) + TEMP_STRING);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }

    /**
     * Success needs every slot non-null and unrecycled. An incomplete array gives error only when
     * isCacheMap is true; otherwise it is silently ignored.
     */
    public static void checkSuccess(Bitmap[] bitmaps, IMedalSuccessListener callback, boolean isCacheMap) {
        boolean success = true;
        for (Bitmap bitmap : bitmaps) {
            if (null == bitmap || bitmap.isRecycled()) {
                success = false;
            }
        }
        if (success && null != callback) {
            callback.success(Arrays.asList(bitmaps));
        } else if (!success && isCacheMap && null != callback) {
            callback.error();
        }
    }

    /**
     * Mutable holder shared by the anonymous callbacks of one setupMedalBitmaps call, so they can
     * record that error was already sent.
     */
    public static final class ErrorFlag {
        public boolean errorNotified;
    }
}
