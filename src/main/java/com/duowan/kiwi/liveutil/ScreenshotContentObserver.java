/*
 * Detects screenshots by observing MediaStore external images and passing the file Uri of the
 * newest qualifying image to a single listener. startListening arms a delayed task that registers
 * the observer. stopListening cancels that task, unregisters, drops the listener and notes whether
 * the system screenshot UI was on top, so the next start replays one check. Each notification
 * passes a rate gate, then queries the newest image. The image is reported only if it was added
 * recently, its path contains a screenshot keyword, and its width or height equals the screen's.
 * Because the handler is null, onChange arrives off the main thread, while the delayed tasks run
 * on the main thread, so both touch matchTimeout and the gates under the instance lock.
 */
package com.duowan.kiwi.liveutil;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Display;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import java.io.File;

import common.ChangeInterval;
import common.CompatConfig;
import common.DisplayUtils;
import common.ImageOptionsProvider;
import app.core.ParseUtil2;
import common.WupErrorHelper;

public class ScreenshotContentObserver extends ContentObserver {

    public interface ScreenShotListener {
        void onScreenShot(Uri uri);
    }

    private static ScreenshotContentObserver sInstance = new ScreenshotContentObserver();
    private static int sDelayMillis = 2 * 1000;
    /**
     * Age limit in milliseconds for the pre-Q recency check. It is raised to 5000 only while the
     * single retry in matchScreenSize runs, so a value of 2000 means no retry is in progress.
     */
    private int matchTimeout = 2 * 1000;
    /**
     * Set in stopListening and consumed by DelayedCheckTask, which replays one check after
     * listening resumes.
     */
    private boolean systemUiDetected = false;
    /**
     * Rate gates for onChange: this one is used when isAndroidQOrLater is false, twiceInterval
     * when it is true, and a false isValid drops the notification.
     */
    private ChangeInterval doubleFileChangeInterval = new ChangeInterval(1000, 257);
    private SecondInInterval twiceInterval = new SecondInInterval(1000, 257);
    private ScreenShotListener screenShotListener;
    private DelayedCheckTask checkTask = new DelayedCheckTask();

    private ScreenshotContentObserver() {
        super(null);
    }

    public static ScreenshotContentObserver getInstance() {
        return sInstance;
    }

    /**
     * Registers first and only then replays, so a change that arrives during the replay is still
     * observed.
     */
    private class DelayedCheckTask implements Runnable {
        @Override
        public void run() {
            registerObserver();
            if (systemUiDetected) {
                onChange(false);
                systemUiDetected = false;
            }
        }
    }

    /**
     * 检测topActivity是否是系统的截屏activity
     */
    private boolean isSystemUiScreenshot() {
        String topActivityName = WupErrorHelper.getTopActivityName();
        if (null != topActivityName) {
            return topActivityName.contains("com.android.systemui.screenshot");
        }
        return false;
    }

    /**
     * 判断时间是否在匹配区间，如果在则认为是符合的TimeTaken
     * 这里需要兼容Android Q的逻辑
     *
     * @param timeTaken 图片的添加时间（秒）
     */
    private boolean isRecentlyAdded(long timeTaken) {
        // DATE_ADDED is in seconds. For example, now = 1,000,003,500 ms and timeTaken = 1,000,000
        // s gives matchTime 3500: rejected with the pre-Q limit of 2000, but accepted by the Q
        // limit of 7000. A future timestamp gives a negative value and is rejected.
        long matchTime = System.currentTimeMillis() - timeTaken * 1000L;
        KLog.info("ScreenshotContentObserver", "matchAddTime:" + matchTime);
        boolean isValid;
        if (isAndroidQOrLater()) {
            isValid = matchTime < 7000 && matchTime > 0;
        } else {
            isValid = matchTime < matchTimeout && matchTime > 0;
        }
        return isValid;
    }

    /**
     * 判断文件名是否包含截屏关键字
     */
    private boolean isScreenshotName(String name) {
        String nameLower = name.toLowerCase();
        // The whole path is checked in lower case, so a directory name containing the keyword also
        // matches.
        return nameLower.contains("screenshot") || nameLower.contains(BaseApp.gContext.getString(R.string.yi_jian_jie_pin));
    }

    /**
     * 比较截屏的图片尺寸和屏幕尺寸是否匹配，宽或高一致即认为匹配
     */
    private boolean matchScreenSize(String filePath, int targetWidth, int targetHeight) {
        boolean isValid = false;
        Point size = new Point();
        // The current activity's screen size is preferred. The default display is the fallback,
        // and if it is null too, size stays 0,0.
        if (BaseApp.gStack.getCurrentActivity() instanceof Activity) {
            KLog.info("ScreenshotContentObserver", "matchSize use SystemUI to get screen info");
            Activity activity = (Activity) BaseApp.gStack.getCurrentActivity();
            size.x = DisplayUtils.getScreenWidth(activity);
            size.y = DisplayUtils.getScreenHeight(activity);
        } else {
            Display defaultDisplay = ImageOptionsProvider.getDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getSize(size);
            }
        }
        // Width or height of 0 (the parse default) or -1 counts as unknown, so the image bounds
        // are read from the file without decoding pixels.
        if (targetWidth == -1 || targetWidth == 0 || targetHeight == -1 || targetHeight == 0) {
            BitmapFactory.Options localOptions = new BitmapFactory.Options();
            localOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, localOptions);
            KLog.info("ScreenshotContentObserver", "size.x = " + size.x + ", size.y = " + size.y);
            KLog.info("ScreenshotContentObserver", "options.outWidth = " + localOptions.outWidth + ", options.outHeight = " + localOptions.outHeight);
            // Unreadable bounds schedule exactly one retry after 3 s with the 5000 ms window.
            // During the retry matchTimeout is 5000, so this branch cannot schedule another.
            // Holding the instance lock stops a concurrent onChange from seeing the raised limit.
            if ((localOptions.outWidth == -1 || localOptions.outWidth == 0) && matchTimeout == 2000) {
                KLog.error("ScreenshotContentObserver", "BitmapFactory.decodeFile, get file size failed!!! File may be occupied!");
                // 文件可能被占用，稍后用更长的匹配时间重试一次
                BaseApp.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (ScreenshotContentObserver.this) {
                            matchTimeout = 5000;
                            onChange(false);
                            matchTimeout = 2000;
                        }
                    }
                }, 3000L);
            }
            targetWidth = localOptions.outWidth;
            targetHeight = localOptions.outHeight;
        }
        KLog.info("ScreenshotContentObserver", "size.x = " + size.x + ", size.y = " + size.y);
        KLog.info("ScreenshotContentObserver", "targetWidth = " + targetWidth + ", targetHeight = " + targetHeight);
        // Either dimension is enough. For example, on a 1080x2340 screen a 1080x2400 image matches
        // by width.
        if (size.x == targetWidth || size.y == targetHeight) {
            isValid = true;
        }
        return isValid;
    }

    private void registerObserver() {
        ContentResolver contentResolver = BaseApp.gContext.getContentResolver();
        if (contentResolver != null) {
            //注册监听
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
            } else {
                contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this);
            }
        }
    }

    public void startListening(ScreenShotListener listener) {
        //开始监听
        this.screenShotListener = listener;
        // Removing first keeps a single pending task, and repeated starts restart the 2 s delay.
        BaseApp.removeRunOnMainThread(checkTask);
        BaseApp.runOnMainThreadDelayed(checkTask, sDelayMillis);
    }

    public void stopListening() {
        //停止监听
        BaseApp.removeRunOnMainThread(checkTask);
        // Recorded before unregistering, so the next DelayedCheckTask replays one onChange and a
        // screenshot taken while not listening can still be reported.
        if (isSystemUiScreenshot()) {
            KLog.info("ScreenshotContentObserver", "top activity is  com.android.systemui.screenshot!");
            systemUiDetected = true;
        }
        unregisterObserver();
        screenShotListener = null;
    }

    private void unregisterObserver() {
        ContentResolver contentResolver = BaseApp.gContext.getContentResolver();
        if (contentResolver != null) {
            //取消监听
            contentResolver.unregisterContentObserver(this);
        }
    }

    private boolean isAndroidQOrLater() {
        // Needs both the compat switch and the SDK level. With compat off on a Q device, the pre-Q
        // gate and window apply.
        return CompatConfig.isQCompatEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    // 回调接口
    @Override
    public synchronized void onChange(boolean selfChange) {
        if (isAndroidQOrLater()) {
            if (!twiceInterval.isValid()) {
                KLog.error("ScreenshotContentObserver", "mTwticeInterval is not Valid");
                return;
            }
        } else {
            if (!doubleFileChangeInterval.isValid()) {
                KLog.error("ScreenshotContentObserver", "mDoubleFileChangeInterval is not Valid");
                return;
            }
        }

        super.onChange(selfChange);
        //查询的文件中包含这四列
        Cursor cursor = null;
        String[] projection = {
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT
        };
        try {
            // 执行查询
            cursor = BaseApp.gContext.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null, MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc");

            if (cursor != null && cursor.moveToFirst()) {
                // 路径
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                // 宽度
                int width = ParseUtil2.parseInt(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)), 0);
                // 高度
                int height = ParseUtil2.parseInt(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)), 0);
                KLog.info("ScreenshotContentObserver", "filePath:" + filePath + " width:" + width + " height:" + height);
                // 获取添加时间
                long matchTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));

                // Short-circuit order matters: the size check comes last because it may read the
                // file and schedule the retry.
                if (isRecentlyAdded(matchTime) && isScreenshotName(filePath) && matchScreenSize(filePath, width, height)) {
                    KLog.info("ScreenshotContentObserver", "doReport:" + filePath);
                    reportScreenshot(filePath);
                }

            }

        } catch (Exception e) {
            KLog.error("ScreenshotContentObserver", e);

        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    KLog.error("ScreenshotContentObserver", e);
                }
            }
        }
    }

    private void reportScreenshot(String screenshot) {
        // 拿到截图后的逻辑
        KLog.info("ScreenshotContentObserver", screenshot);
        if (screenshot == null) {
            return;
        }
        Uri uri = null;
        try {
            uri = Uri.fromFile(new File(screenshot));
        } catch (NullPointerException e) {
            KLog.error("ScreenshotContentObserver", "uri.fromFile failed!" + e);
            return;
        }
        // After stopListening the listener is null, so a report made then is dropped.
        if (screenShotListener != null) {
            screenShotListener.onScreenShot(uri);
        }

    }

}
