/*
 * Detects screenshots and screen recordings by reading the newest row of the external image or
 * video media table whenever one of two ContentObserver inner classes is told the store changed.
 * The image path runs onChange, then matchPath, isAddTimeMatched and matchSize in that order. Only
 * a row passing all three is reported to every IScreenShotCallback in screenShotCallbacks and then
 * to the single ICallback field. The video path asks the ICallback whether a matching mp4 is a
 * recording and toggles DisplayManagerListener's simulated display, using lastCallbackTime to hold
 * off switching back.
 */
package com.duowan.kiwi.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Display;
import android.view.WindowManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.core.AppUtils3;
import app.core.ArrayUtils2;
import app.core.ParseUtil2;
import app.core.RomUtils2;
import app.core.CollectionUtils;
import app.core.ScreenUtil3;

public class MediaStoreObserver {

    private static final String TAG = "MediaStoreObserver";

    public interface ICallback {
        void onScreenShot(String path, long addTime);

        /**
         * The answer decides which way ScreenRecordObserver switches the simulated display.
         */
        boolean isScreenRecord(String path, long addTime);
    }

    /**
     * Eager singleton; building it constructs both observers.
     */
    public static final MediaStoreObserver INSTANCE = new MediaStoreObserver();
    /**
     * Single optional listener, checked for null before each use in both observers and notified
     * after every member of screenShotCallbacks.
     */
    public ICallback callback = null;
    public final ScreenShotObserver screenShotObserver;
    /**
     * Wall-clock millis of the last time the callback confirmed a recording; it starts at 0, so
     * the first non-recording answer is far past it and may turn simulation back on.
     */
    public long lastCallbackTime;

    /**
     * 截屏回调接口
     */
    public interface IScreenShotCallback {

        /**
         * 截屏回调
         *
         * @param path    截屏的物理路径
         * @param addTime 添加到媒体库的时间戳，如果是Scope存储设备，则不准确，可以忽略
         */
        public void onScreenShot(String path, long addTime);
    }

    /**
     * Insertion-ordered set, so each callback is held once and notified in the order it was added;
     * every access locks on the set itself.
     */
    public final Set<IScreenShotCallback> screenShotCallbacks = new LinkedHashSet<>();

    public MediaStoreObserver() {
        new ScreenRecordObserver();
        screenShotObserver = new ScreenShotObserver();
        lastCallbackTime = 0L;
    }

    /**
     * @return the shared instance
     */
    public static MediaStoreObserver getInstance() {
        return INSTANCE;
    }

    /**
     * add callback
     */
    public void addCallback(IScreenShotCallback callback) {
        KLog.info(TAG, "addCallback %s", callback);
        // Locked because onChange copies this set under the same lock from whatever thread
        // delivers the change.
        synchronized (screenShotCallbacks) {
            CollectionUtils.add(screenShotCallbacks, callback);
        }
        // If a change was marked while the screenshot UI was on top, adding a listener replays one
        // onChange so the new listener can receive it.
        screenShotObserver.flushPendingChange();
    }

    public void removeCallback(IScreenShotCallback callback) {
        KLog.info(TAG, "removeCallback %s", callback);
        synchronized (screenShotCallbacks) {
            CollectionUtils.remove(screenShotCallbacks, callback);
        }
        // Marks a pending change only when the foreground activity is the system screenshot UI;
        // otherwise nothing is recorded.
        screenShotObserver.markPendingChange();
    }

    /**
     * 检查当前前台Activity是不是截屏Activity
     *
     * @return true表示当前前台Activity是截屏Activity
     */
    public final boolean isRunningActivityScreenshot() {
        String screenshotActivity = "com.android.systemui.screenshot";
        String runningActivity = AppUtils3.getRunningActivity();
        // Substring test, so any activity name containing that package matches; a null name counts
        // as not the screenshot screen.
        return (runningActivity != null && runningActivity.contains(screenshotActivity));
    }

    /**
     * ScreenShotContentObserver is used to monitor the screen shot.
     * And when screen shot is made, this observer will return the last
     * screen image's path.
     */
    public class ScreenShotObserver extends ContentObserver {
        /**
         * Matched as lowercase substrings of the whole path, not just the file name.
         */
        public final String[] keywords = {"screenshot", "截屏"};
        /**
         * Tolerance in milliseconds between DATE_ADDED and now; normally 2000, raised to 5000 only
         * while the delayed retry in matchSize runs.
         */
        public int timeWindowMillis = 2000;

        /**
         * Set by markPendingChange and cleared by flushPendingChange after it replays onChange.
         */
        public boolean pendingChange = false;

        /**
         * Constructor of ScreenShotContentObserver.
         */
        public ScreenShotObserver() {
            super(null);
        }

        /**
         * Just make sure the image is a screen shot image.
         * <br/>Currently, we just use the file name and the suffix to make a judgement.
         *
         * @param path the path of the image
         * @return true if this image is made by screen shot, otherwise return false
         */
        public final boolean matchPath(String path) {
            if (null == path) {
                KLog.error(TAG, "ScreenShotContentObserver-In matchPath method, path is null.");
                return false;
            }

            String pathLowerCase = path.toLowerCase();
            // Just pick up .jpg and .png files
            String[] splitStrings = pathLowerCase.split("\\.");
            String lastWord = ArrayUtils2.getString(splitStrings, splitStrings.length - 1, "");
            if (!lastWord.equals("jpg") && !lastWord.equals("png")) {
                return false;
            }

            for (String keyword : keywords) {
                if (pathLowerCase.contains(keyword)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Checks whether the item was added within the allowed time window.
         *
         * @param addTime the _DATE_ADDED column, auto value
         * @return true if this content item is made by screen shot
         */
        public final boolean isAddTimeMatched(long addTime) {
            long nowInMillis = System.currentTimeMillis();
            // DATE_ADDED is in seconds, so it is scaled to milliseconds before comparing with the
            // clock.
            long currentInSeconds = addTime * 1000L;
            // Example: now 1,000,001,500 ms and addTime 1,000,000 s give 1,500 ms, which passes
            // the 2000 ms window; a row dated in the future gives a negative difference and fails.
            long difference = nowInMillis - currentInSeconds;
            KLog.info(TAG, "matchAddTime:" + difference);

            boolean match;
            // OPPO devices on API 29 or later get a fixed 7000 ms window regardless of
            // timeWindowMillis.
            if (RomUtils2.isOppoDevice() && Build.VERSION.SDK_INT >= 29) {
                // 如果是高版本oppo设备，使用Scoped Storage规范，对于媒体库来说，添加时间不准确
                match = (difference < 7000) &&
                        (difference > 0);

            } else {
                match = (difference < timeWindowMillis) &&
                        (difference > 0);
            }

            return match;
        }

        /**
         * Returns true if the image width or height equals the screen's.
         */
        public final boolean matchSize(final String filePath, int width, int height) {
            Point point = new Point();
            Display display;

            // Screen size comes from ScreenUtil3 when there is a current Activity, otherwise from
            // the default display; if neither yields a display, point stays 0,0.
            if (BaseApp.gStack.getCurrentActivity() instanceof Activity) {
                KLog.info(TAG, "matchSize use SystemUI to get screen info");
                Activity activity = (Activity) BaseApp.gStack.getCurrentActivity();
                point.x = ScreenUtil3.getScreenWidth(activity);
                point.y = ScreenUtil3.getScreenHeight(activity);
            } else {
                display = getDisplay();
                if (display != null) {
                    display.getSize(point);
                }
            }

            // The cursor's WIDTH and HEIGHT parse to 0 when missing, so a 0 or -1 on either side
            // makes the bounds be read from the file instead.
            if (width == -1 || width == 0 || height == -1 || height == 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // return null when inJustDecodeBounds set true
                BitmapFactory.decodeFile(filePath, options);
                KLog.info(TAG, "size.x = " + point.x + ", size.y = " + point.y);
                KLog.info(TAG, "options.outWidth = " + options.outWidth + ", options.outHeight = " + options.outHeight);
                // A failed bounds read schedules one retry; testing for 2000 stops the retry
                // itself from scheduling another, since during the retry the window is 5000.
                if ((options.outWidth == -1 || options.outWidth == 0)
                        && (timeWindowMillis == 2000)) {
                    KLog.error(TAG, "BitmapFactory.decodeFile, get file size failed!!! File may be occupied!");
                    // 3s后重新发起截屏事件检测
                    BaseApp.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 设置超过时间窗口(5秒)
                            timeWindowMillis = 5000;
                            // 触发检查动作
                            ScreenShotObserver.this.onChange(false);
                            // 恢复时间窗口(2秒)
                            timeWindowMillis = 2000;
                        }
                    }, 3000);
                }
                // If decoding failed these become 0 or -1, which only match a screen dimension
                // that is also unread.
                width = options.outWidth;
                height = options.outHeight;
            }

            KLog.info(TAG, "size.x = " + point.x + ", size.y = " + point.y);
            KLog.info(TAG, "targetWidth = " + width + ", targetHeight = " + height);

            // True when either dimension equals the screen's. Example: screen 1080x2340 and image
            // 1080x1920 match on width; 720x1280 matches neither and is rejected.
            return !(point.x != width && point.y != height);
        }

        public final Display getDisplay() {
            Application context = BaseApp.gContext;
            // Returns null when there is no application context or no window service.
            WindowManager wm = context != null ? (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) : null;
            return wm != null ? wm.getDefaultDisplay() : null;
        }

        public void markPendingChange() {
            if (isRunningActivityScreenshot()) {
                KLog.info(TAG, "top activity is  com.android.systemui.screenshot!");
                pendingChange = true;
            }
        }

        public void flushPendingChange() {
            if (pendingChange) {
                onChange(false);
                pendingChange = false;
            }
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            KLog.info(TAG, "ScreenShotContentObserver- method [onChange] run. Is selfChange = " + selfChange);

            Cursor cursor = null;

            // If this onChange method is triggered by screen shot, we could find the last modified image.
            String sortOrder = MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc";
            String[] projection = {MediaStore.Images.ImageColumns.DATE_ADDED,
                    MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.WIDTH, MediaStore
                    .Images.ImageColumns.HEIGHT};

            try {
                cursor = BaseApp.gContext.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
                if (cursor == null) {
                    KLog.error(TAG, "ScreenShotContentObserver-cursor is null.");
                    return;
                }

                boolean hasCursor = cursor.moveToFirst();
                KLog.info(TAG, "ScreenShotContentObserver-cursor.moveToFirst() is " + hasCursor);
                // If hasCursor is true, we could judge the cursor offset 0 is our screen shot
                if (hasCursor) {
                    String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    // Image name that with keywords is a screen shot
                    boolean isShot = matchPath(data);
                    // Read the screen shot image add time, width, and height
                    if (isShot) {
                        long addTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                        // Width and height are read as strings and default to 0, which later makes
                        // matchSize read the file.
                        int width = ParseUtil2.parseInt(cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)), 0);
                        int height = ParseUtil2.parseInt(cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT)), 0);
                        KLog.info(TAG, "ScreenShotContentObserver-filePath:" + data + " width:" + width + " height:" + height);
                        // Time is checked before size, so the file is decoded only for recent
                        // rows.
                        if (isAddTimeMatched(addTime) && matchSize(data, width, height)) {
                            // 通知上层
                            final List<IScreenShotCallback> snapshot;
                            synchronized (screenShotCallbacks) {
                                // Copy taken under the lock and iterated outside it, so listeners
                                // may add or remove callbacks while being notified.
                                snapshot = new ArrayList<>(screenShotCallbacks);
                            }
                            if (!snapshot.isEmpty()) {
                                for (IScreenShotCallback callback : snapshot) {
                                    if (callback != null) {
                                        callback.onScreenShot(data, addTime);
                                    }
                                }
                            }
                            // Here callback is the outer ICallback field, given the same path and
                            // seconds timestamp.
                            if (null != callback) {
								callback.onScreenShot(data, addTime);
                            }

                        }
                    }
                }
            } catch (Throwable e) {
                // Any Throwable from the query or column reads is logged and the change is dropped
                // without notifying anyone.
                KLog.error(TAG, "ScreenShotContentObserver-" + e);
            } finally {
                // The cursor is closed on every path, including the early null return and
                // exceptions; a failing close is only logged.
                if (null != cursor) {
                    try {
                        cursor.close();
                    } catch (Throwable e) {
                        KLog.error(TAG, "ScreenShotContentObserver-cursor close failed, error:" + e);
                    }
                }
            }
        }
    }

    /**
     * ScreenRecordContentObserver is used to monitor the screen record file
     * and switch the simulated display accordingly.
     */
    public class ScreenRecordObserver extends ContentObserver {

        /**
         * Includes "screenshot", so an mp4 whose path contains that word also counts as a
         * recording.
         */
        public final String[] keywords = {"screenrecord", "screen record", "screenshot"};

        public ScreenRecordObserver() {
            super(null);
        }

        /**
         * Just make sure the video is a screen record video.
         * <br/>Currently, we just use the file name and the suffix to make a judgement.
         *
         * @param path the path of the video
         * @return true if this video is made by screen record, otherwise return false
         */
        public final boolean matchPath(String path) {
            if (null == path) {
                KLog.error(TAG, "ScreenRecordContentObserver-In matchPath method, path is null.");
                return false;
            }

            String pathLowerCase = path.toLowerCase();
            // If the suffix isn't mp4, it can't be screen record video
            String[] splitStrings = pathLowerCase.split("\\.");
            String lastWord = ArrayUtils2.getString(splitStrings, splitStrings.length - 1, "");
            // Only an mp4 suffix can match; example "/movies/screenrecord_01.mp4" passes on both
            // suffix and keyword.
            if (!lastWord.equals("mp4")) {
                return false;
            }

            for (String keyword : keywords) {
                if (pathLowerCase.contains(keyword)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            Cursor cursor = null;

            try {
                // The newest video by DATE_ADDED is the only row examined.
                String sortOrder = MediaStore.Video.VideoColumns.DATE_ADDED + " desc";
                String[] projection = {MediaStore.Video.VideoColumns.DATA,
                        MediaStore.Video.VideoColumns.DATE_ADDED};
                cursor = BaseApp.gContext.getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                        null, null, sortOrder);
                if (cursor == null) {
                    KLog.error(TAG, "ScreenRecordContentObserver-cursor is null.");
                    return;
                }

                boolean hasCursor = cursor.moveToFirst();
                KLog.info(TAG, "ScreenRecordContentObserver-cursor.moveToFirst() is " + hasCursor);
                // If hasCursor is true, we could judge the cursor offset 0 is our screen record
                if (hasCursor) {
                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                    long addedTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED));

                    boolean isRecord = matchPath(filePath);
                    // Nothing happens without a callback, since only it decides whether the file
                    // is a recording.
                    if (isRecord && null != callback) {
                        if (callback.isScreenRecord(filePath, addedTime)) {
                            // A confirmed recording turns simulation off and stamps
                            // lastCallbackTime.
                            DisplayManagerListener.Companion.simulateDisplay(false);
                            lastCallbackTime = System.currentTimeMillis();
                        } else {
                            // Example: a non-recording answer 1,500 ms after a confirmed one
                            // leaves simulation off; one 2,500 ms after turns it back on.
                            if (System.currentTimeMillis() - lastCallbackTime > 2000) {
                                DisplayManagerListener.Companion.simulateDisplay(true);
                            }
                        }
                    }
                }

            } catch (Throwable e) {
                KLog.error(TAG, "ScreenRecordContentObserver-" + e);
            } finally {
                if (null != cursor) {
                    try {
                        cursor.close();
                    } catch (Throwable e) {
                        KLog.error(TAG, "ScreenRecordContentObserver-cursor close failed, error:" + e);
                    }
                }
            }
        }
    }
}
