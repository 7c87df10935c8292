/*
 * Connects the barrage transparency and font-size seek bars to stored settings, their labels, the
 * event bus and the report modules. The transparency bar is offset by 5, so bar positions 0..95
 * show as 5..100%. The stored alpha is clamped to 0.05..0.80, so the raw display value is also
 * saved separately; that lets getAlphaProgress restore positions above 80. The font bar writes to
 * BarrageConfig and reports on every change. shouldReport allows one true result per day for each
 * page kind, and the nested BarrageReporter builds the JSON payloads and ref paths that reports
 * carry.
 */
package app.core;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.Config;

import java.util.HashMap;
import java.util.Map;

public final class BarrageSettingHelper {
    /**
     * Keyed by a long sid; cacheReported fills it and clearReportCache empties it.
     */
    public static Map<Long, Boolean> reportedMap = new HashMap();

    /**
     * Delegates to saveAlpha, so the progress is clamped to 5..80 before it becomes the stored
     * alpha.
     */
    public static void applyTransparency(int progress) {
        saveAlpha(progress);
    }

    /**
     * Picks one of three time-stamp keys: video page, or channel page in landscape or vertical.
     * Returns true when no stamp was stored yet (0) or the stored stamp falls on a different day
     * than now, as judged by DateUtil.isSameDay.
     */
    public static boolean shouldReport(boolean isLandscape, boolean isChannelPage) {
        String key = "key_barrage_helper_video_status";
        if (isChannelPage) {
            key = isLandscape ? "key_barrage_helper_landscape_status" : "key_barrage_helper_vertical_status";
        }

        long time = Config.getInstance(BaseApp.gContext).getLong(key, 0L);
        long now = System.currentTimeMillis();
        // The stamp is overwritten before the comparison is returned. Each call therefore uses up
        // the day's slot, and a second call on the same day returns false even if the caller never
        // reported.
        Config.getInstance(BaseApp.gContext).setLong(key, now);
        boolean shouldReport = time == 0L ? true : !DateUtil.isSameDay(time, now);
        if (ArkValue.debuggable()) {
            KLog.debug("BarrageSettingHelper", "checkReport=>isLandscape:%b, isChannelPage:%b, time:%s, shouldReport:%b", isLandscape, isChannelPage, time, shouldReport);
        }

        return shouldReport;
    }

    public static void clearReportCache() {
        MapUtils.clear(reportedMap);
    }

    /**
     * Alpha below 0.8 maps straight to a percent, e.g. 0.45 gives 45. At the 0.8 ceiling, alpha
     * cannot tell 80 from 100, so the saved display progress is used when it is at least 80. For
     * example, a saved 95 returns 95, while a saved 0 (never stored) falls back to 80.
     */
    public static int getAlphaProgress() {
        float alpha = BarrageConfig.getAlpha();
        if (alpha < 0.8F) {
            return (int)(alpha * 100.0F);
        } else {
            int progress = Config.getInstance(BaseApp.gContext).getInt("key_alpha_seek_bar_progress", 0);
            return progress >= 80 ? progress : (int)(alpha * 100.0F);
        }
    }

    public static void bindTransparencySeekBar(final SeekBar seekBar, final TextView label, final boolean isLandscape, final boolean isChannel) {
        // A max of 95 plus the 5 offset gives a display range of 5..100, so the bar cannot show
        // less than 5%.
        seekBar.setMax(95);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Example: bar 40 shows "45%" and alpha 0.45; bar 90 shows "95%" but clampAlpha
                // gives 0.80.
                int displayProgress = progress + 5;
                label.setText(displayProgress + "%");
                float alpha = BarrageSettingHelper.clampAlpha(displayProgress);
                if (ArkValue.debuggable()) {
                    KLog.debug("BarrageSettingHelper", "====onProgressChanged:%f=====", alpha);
                }

                // Sent on every change, including programmatic setProgress calls, because fromUser
                // is not checked. This gives a live preview, while persistence waits for
                // onStopTrackingTouch.
                ArkUtils.send(new AlphaChangedEvent(alpha));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress() + 5;
                // The unclamped display value is saved first, then the clamped alpha, so
                // getAlphaProgress can later restore positions above 80.
                Config.getInstance(BaseApp.gContext).setInt("key_alpha_seek_bar_progress", progress);
                BarrageSettingHelper.applyTransparency(progress);
                if (isChannel) {
                    // Channel pages report through RefManager paths. Other pages report through
                    // RefManagerEx, whose first path element depends on landscape mode.
                    BarrageSettingHelper.BarrageReporter.reportDegree("click/transparency", progress, isLandscape, "弹幕透明度");
                } else {
                    // echoFlag only returns its argument, and the result is discarded.
                    BarrageSettingHelper.echoFlag(true);
                    BarrageSettingHelper.BarrageReporter.reportWithType("click/videopage/horizontal/barragesetting/transparency", progress, RefManagerEx.getInstance().getUnBindViewRef(DensityUtil2.isLandscapeMode() ? "全屏视频播放器" : "", "弹幕设置按钮", "弹幕透明度"));
                }

            }
        });
    }

    public static void initTransparencySeekBar(SeekBar seekBar, TextView label) {
        int progress = getAlphaProgress();
        updateProgressText(seekBar, label, progress);
    }

    /**
     * Inverse of the listener's offset: a progress of 45 sets the bar to 40. If the listener is
     * bound first, this setProgress can fire onProgressChanged and post an AlphaChangedEvent.
     */
    public static void updateProgressText(SeekBar seekBar, TextView label, int progress) {
        label.setText(progress + "%");
        seekBar.setProgress(progress - 5);
    }

    public static void bindFontSizeSeekBar(SeekBar seekBar, TextView label, boolean landscape, boolean isChannel) {
        // No max is set here, and every change is persisted, posted and reported, not only when
        // tracking stops.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (ArkValue.debuggable()) {
                    KLog.debug("BarrageSettingHelper", "onProgressChanged:%d", progress);
                }

                if (progress >= 0) {
                    BarrageConfig.setFontProgress(progress);
                    // From here on, progress holds the font size rather than the bar position, so
                    // the label, event and reports all use the size.
                    progress = BarrageConfig.getFontSize(progress, landscape);
                    // The label shows twice the size; for example, a size of 12 shows "24".
                    label.setText(String.valueOf(progress << 1));
                    ArkUtils.send(new FontSizeChangedEvent(BarrageConfig.getFontSizeValue(progress)));
                    if (isChannel) {
                        BarrageSettingHelper.BarrageReporter.reportSize("click/fontsize", progress << 1, landscape, "弹幕字号");
                    } else {
                        BarrageSettingHelper.echoLandscape(true);
                        BarrageSettingHelper.BarrageReporter.reportWithType("click/videopage/horizontal/barragesetting/fontsize", progress << 1, RefManagerEx.getInstance().getUnBindViewRef(DensityUtil2.isLandscapeMode() ? "全屏视频播放器" : "", "弹幕设置按钮", "弹幕字号"));
                    }
                }

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Returns the font size derived from the stored bar position, not the position itself. The
     * label uses *2, which matches the listener's <<1 for non-negative sizes.
     */
    public static int initFontSizeSeekBar(SeekBar seekBar, TextView label, boolean landscape) {
        int progress = BarrageConfig.getFontProgress();
        seekBar.setProgress(progress);
        progress = BarrageConfig.getFontSize(progress, landscape);
        label.setText(String.valueOf(progress * 2));
        return progress;
    }

    public static void saveAlpha(int progress) {
        float alpha = clampAlpha(progress);
        BarrageConfig.setAlpha(alpha);
    }

    /**
     * Example: 3 gives 0.05, 45 gives 0.45 and 100 gives 0.80.
     */
    public static float clampAlpha(int progress) {
        if (progress < 5) {
            progress = 5;
        } else if (progress > 80) {
            progress = 80;
        }

        return (float) progress / 100.0F;
    }

    public static void cacheReported(long sid, boolean reported) {
        MapUtils.put(reportedMap, sid, reported);
    }

    public static boolean echoLandscape(boolean isLandscape) {
        return isLandscape;
    }

    public static boolean echoFlag(boolean isChannel) {
        return isChannel;
    }

    /**
     * report goes through IReportModule without ref info; every other method ends in
     * INewReportModule.eventWithRef with a RefInfo path.
     */
    public static class BarrageReporter {
        public static void reportWithType(String eventId, int type, RefInfo ref) {
            JsonObject obj = new JsonObject();
            obj.addProperty("type", type);
            reportWithRef(eventId, obj, ref);
        }

        public static void reportEvent(String eventId, RefInfo ref) {
            ServiceCenter2.getService(INewReportModule.class).eventWithRef(eventId, ref);
        }

        public static void reportDegree(String eventId, int degree, boolean isLandscape, String prop) {
            JsonObject obj = new JsonObject();
            obj.addProperty("degree", degree);
            // In landscape, an extra leading element is added to the ref path ahead of the
            // settings element and the property label.
            RefInfo ref = isLandscape ? RefManager.getInstance().getUnBindViewRef(new String[]{"横屏模块", "弹幕设置", prop}) : RefManager.getInstance().getUnBindViewRef(new String[]{"弹幕设置", prop});
            reportWithRef(eventId, obj, ref);
        }

        public static void reportSize(String eventId, int size, boolean isLandscape, String prop) {
            JsonObject obj = new JsonObject();
            obj.addProperty("size", size);
            RefInfo ref = isLandscape ? RefManager.getInstance().getUnBindViewRef(new String[]{"横屏模块", "弹幕设置", prop}) : RefManager.getInstance().getUnBindViewRef(new String[]{"弹幕设置", prop});
            reportWithRef(eventId, obj, ref);
        }

        /**
         * The payload is logged only in debuggable builds, after it has been sent.
         */
        public static void report(String eventId, @NonNull JsonObject jsonObject) {
            ServiceCenter2.getService(IReportModule.class).event(eventId, jsonObject);
            if (ArkValue.debuggable()) {
                KLog.debug("BarrageSettingHelper", "report event->eventId: %s,  %s", eventId, jsonObject.toString());
            }

        }

        public static void reportWithRef(String eventId, @NonNull JsonObject jsonObject, RefInfo ref) {
            ServiceCenter2.getService(INewReportModule.class).eventWithRef(eventId, ref, jsonObject);
            if (ArkValue.debuggable()) {
                KLog.debug("BarrageSettingHelper", "report event->eventId: %s,  %s", eventId, jsonObject.toString());
            }

        }
    }
}
