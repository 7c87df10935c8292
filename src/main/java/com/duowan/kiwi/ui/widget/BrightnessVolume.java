/*
 * Turns vertical drags into screen-brightness and media-volume changes and shows the level in an
 * on-screen tip. A gesture calls onSlideStart first, which resets the anchor Y values and reloads
 * the current brightness and volume. It then feeds each move to handleSlide, which sends the left
 * half of the area to adjustBrightness and the right half to adjustVolume. Each adjust converts
 * the distance moved into whole steps, clamps the level, applies it to the window or AudioManager,
 * and passes a 0..1 fraction to the ShowTipsController. A dynamic config flag chooses between the
 * shared BaseActivity brightness path and a direct write to the window.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.mtp.utils.DensityUtil;

import java.lang.ref.WeakReference;

import app.core.BrightnessHelper;
import app.core.ColorUtils3;
import app.core.MathUtils2;
import app.core.ServiceCenter2;

public class BrightnessVolume {
    /**
     * Touch-area size in pixels; both stay 0 until initRect or its layout listener fills them, and
     * handleSlide ignores input while either is 0.
     */
    public float displayWidth = 0.0f;
    public float displayHeight = 0.0f;
    /**
     * Brightness on the BrightnessHelper.MAX_BRIGHTNESS scale, not a 0..1 fraction; the
     * constructor and onSlideStart reload it.
     */
    public float brightness = 0.0f;
    /**
     * Y of the last drag position that produced a brightness step; small moves leave it unchanged
     * so they add up until they reach a whole step.
     */
    public float brightnessLastY = 0.0f;
    /**
     * Both start at 1, so the volume reads 100% if the AudioManager is missing or its calls throw.
     */
    public int maxVolume = 1;
    public int volume = 1;
    public float volumeLastY = 0.0f;

    @NonNull
    public final WeakReference<Activity> activityRef;
    public final AudioManager audioManager;
    /**
     * Set to true only by adjustVolume and cleared by dismissTips, so it can differ from
     * isTipsVisible, which asks the controller.
     */
    public boolean tipsShown;

    @NonNull
    public final ShowTipsController tipsController;

    /**
     * With no controller given, tips are added as child views of tipsContainer, which is also the
     * view whose size bounds the touch area.
     */
    public BrightnessVolume(Activity activity, @Nullable ViewGroup tipsContainer) {
        this(activity, tipsContainer, new ViewTipsController(activity, tipsContainer));
    }

    public BrightnessVolume(Activity activity, @Nullable View rect, @NonNull ShowTipsController tipsController) {
        activityRef = new WeakReference<>(activity);
        this.tipsController = tipsController;
        initRect(rect);
        KLog.info("brightness", "get max brightness = " + BrightnessHelper.MAX_BRIGHTNESS);
        // The system brightness setting can be missing, so on failure the level falls back to 0
        // rather than failing construction.
        try {
            brightness = Settings.System.getInt(BaseApp.gContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            // Broadcasts getMaxBrightness as a 0..100 percent of MAX_BRIGHTNESS, with the divisor
            // kept at 1 or more.
            ArkUtils.send(new BrightnessSyncEvent((int)(getMaxBrightness()/ MathUtils2.maxFloat(BrightnessHelper.MAX_BRIGHTNESS,1) * 100)));
            KLog.info("brightness", "get system brightness on slid:" + brightness);
        } catch (Exception e) {
            KLog.info("brightness", "get system brightness on slid error set to 0");
            brightness = 0.0f;
        }
        audioManager = (AudioManager) BaseApp.gContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            try {
                // Both reads use STREAM_MUSIC, the stream adjustVolume later writes.
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            } catch (Exception e) {
                KLog.info("brightness", "init error at getStreamVolume");
            }
        }

    }

    /**
     * Takes the touch-area size from the given view and keeps it current through a layout
     * listener. With no view, it uses the display metrics and puts the longer side in displayWidth
     * in either orientation.
     */
    private void initRect(@Nullable View rect) {
        if (null != rect) {
            // Reads 0 if the view has not been laid out yet; the listener below replaces it on the
            // next layout.
            displayWidth = rect.getWidth();
            displayHeight = rect.getHeight();
            rect.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                displayWidth = right - left;
                displayHeight = bottom - top;
            });
        } else {
            Activity activity = activityRef.get();
            if (activity != null) {
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                if (Configuration.ORIENTATION_LANDSCAPE == activity.getResources().getConfiguration().orientation) {
                    displayWidth = dm.widthPixels;
                    displayHeight = dm.heightPixels;
                } else {
                    // In portrait the metrics are swapped, so displayHeight gets the shorter
                    // screen side.
                    displayWidth = dm.heightPixels;
                    displayHeight = dm.widthPixels;
                }
            }
        }
    }

    /**
     * Converted from dp to pixels once, when the class loads, using the application context.
     */
    public static final int HORIZONTAL_PADDING = DensityUtil.dip2px(BaseApp.gContext, 10.0f);

    public static final int VERTICAL_PADDING = DensityUtil.dip2px(BaseApp.gContext, 6.0f);

    public static int getHorizontalPadding() {
        return HORIZONTAL_PADDING;
    }

    public static int getVerticalPadding() {
        return VERTICAL_PADDING;
    }



    /**
     * Single-line centered tip label with fixed padding, a 13sp font and a drawable background.
     */
    public static class TipsView extends AppCompatTextView {
        public TipsView(Context context) {
            super(context);
            init();
        }

        public TipsView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        public final void init() {
            setTextColor(ColorUtils3.getColor(2131101056));
            setPadding(getHorizontalPadding(), getVerticalPadding(), getHorizontalPadding(), getVerticalPadding());
            setTextSize(13.0f);
            setMaxLines(1);
            setEllipsize(null);
            setBackgroundResource(2131235829);
            setGravity(Gravity.CENTER);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Callers pass percent as a 0..1 fraction; isLandScape only matters to implementations that
     * add extra views in landscape.
     */
    public interface ShowTipsController {
        void showVolumeState(float percent, boolean isLandScape);

        void showBrightnessState(float percent, boolean isLandScape);

        void dismiss();

        boolean isShowing();
    }

    public static class PopupTipsController implements ShowTipsController {
        public PopupWindow popup;
        public final View anchor;

        public PopupTipsController(View anchor) {
            this.anchor = anchor;
        }

        @Override
        public void showVolumeState(float percent, boolean isLandScape) {
        }

        @Override
        public void showBrightnessState(float percent, boolean isLandScape) {
        }

        @Override
        public void dismiss() {
            if (popup != null) {
                popup.dismiss();
                popup = null;
            }
        }

        @Override
        public boolean isShowing() {
            // Showing means a popup has been stored and dismiss has not yet cleared it.
            return popup != null;
        }

    }

    /**
     * Builds the tip views inside a parent group on the first show and removes them on dismiss. A
     * null valueView means nothing is on screen.
     */
    public static class ViewTipsController implements ShowTipsController {
        @Nullable
        public ImageView brightnessIcon = null;
        public ImageView volumeIcon = null;
        public ValueStateView valueView = null;

        /**
         * Both are held weakly, so each use checks for null before building views.
         */
        @NonNull
        public final WeakReference<Activity> activityRef;
        @NonNull
        public final WeakReference<ViewGroup> groupRef;


        public ViewTipsController(Activity activity, ViewGroup group) {
            activityRef = new WeakReference<>(activity);
            groupRef = new WeakReference<>(group);
        }

        @Override
        public void showVolumeState(float percent, boolean isLandScape) {
            // A no-op after the first call until dismiss runs; only the icons' visibility is
            // switched here.
            addTipViews(isLandScape);
            if (valueView != null) {
                valueView.showVolumeState(percent);
            }
            if (brightnessIcon != null) {
                brightnessIcon.setVisibility(View.GONE);
            }
            if (volumeIcon != null) {
                volumeIcon.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void showBrightnessState(float percent, boolean isLandScape) {
            addTipViews(isLandScape);
            if (valueView != null) {
                valueView.showBrightnessState(percent);
            }
            if (volumeIcon != null) {
                volumeIcon.setVisibility(View.GONE);
            }
            if (brightnessIcon != null) {
                brightnessIcon.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Adds the views once. Because it returns at once while valueView exists, the isLandScape
         * value of the first show fixes the layout until the next dismiss.
         */
        public final void addTipViews(boolean isLandScape) {
            if (valueView != null) {
                return;
            }
            ViewGroup group = groupRef.get();
            if (activityRef.get() == null || group == null) {
                return;
            }
            // Only landscape gets the two full-height edge icons: brightness on the left, volume
            // on the right. Both start hidden and the show methods unhide one. In portrait both
            // stay null.
            if(isLandScape) {
                brightnessIcon = new ImageView(activityRef.get());
                brightnessIcon.setImageResource(2131235063);
                brightnessIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                // Layout params are set only for a FrameLayout parent; any other group applies its
                // own defaults.
                if (group instanceof FrameLayout) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.gravity = Gravity.LEFT;
                    brightnessIcon.setLayoutParams(lp);
                }
                brightnessIcon.setVisibility(ImageView.GONE);
                groupRef.get().addView(brightnessIcon);
                volumeIcon = new ImageView(activityRef.get());
                volumeIcon.setImageResource(2131235217);
                volumeIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                if (group instanceof FrameLayout) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.gravity = Gravity.RIGHT;
                    volumeIcon.setLayoutParams(lp);
                }
                volumeIcon.setVisibility(ImageView.GONE);
                groupRef.get().addView(volumeIcon);
            }
            // Built last, so valueView becomes non-null only after the icons have been added.
            valueView = new ValueStateView(activityRef.get());
            if (group instanceof FrameLayout) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(BaseApp.gContext.getResources().getDimensionPixelOffset(2131165705),
                        BaseApp.gContext.getResources().getDimensionPixelOffset(2131166027));
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                // The top margin uses the same dimension resource as the view's height.
                lp.topMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166027);
                valueView.setLayoutParams(lp);
            }
            groupRef.get().addView(valueView);

        }

        @Override
        public void dismiss() {
            final ViewGroup group = groupRef.get();
            if (group == null) {
                return;
            }
            // Removes only views whose parent is still this group, then nulls all three so the
            // next show builds fresh views for the current orientation.
            ImageView brightnessTmp = brightnessIcon;
            ImageView volumeTmp = volumeIcon;
            LinearLayout valueTmp = valueView;
            if (brightnessTmp != null && brightnessTmp.getParent() == group) {
                group.removeView(brightnessTmp);
            }
            if (volumeTmp != null && volumeTmp.getParent() == group) {
                group.removeView(volumeTmp);
            }
            if (valueTmp != null && valueTmp.getParent() == group) {
                group.removeView(valueTmp);
            }
            brightnessIcon = null;
            volumeIcon = null;
            valueView = null;
        }

        @Override
        public boolean isShowing() {
            return valueView != null;
        }
    }

    /**
     * Delegates to BrightnessHelper with the activity and the same config flag the brightness path
     * checks.
     */
    public final float getMaxBrightness() {
        return BrightnessHelper.resolveMaxBrightness(activityRef.get(), ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_night_mode_new", true));
    }

    /**
     * Expects the activity to still be reachable. A window value of -1 means the window sets no
     * brightness of its own, so brightness keeps its previous value.
     */
    public final void readWindowBrightness() {
        Activity activity = activityRef.get();
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams attr = window.getAttributes();
        if (-1 != attr.screenBrightness) {
            brightness = attr.screenBrightness * BrightnessHelper.MAX_BRIGHTNESS;
        }
    }

    public boolean isShowingTips() {
        return this.tipsShown;
    }

    public boolean isTipsVisible() {
        return tipsController.isShowing();
    }

    /**
     * Example: volume 7 of maxVolume 15 gives 700/15 = 46.67, truncated to 46.
     */
    public int getVolumePercent(){
        return (int)(volume * 100.0f/ MathUtils2.maxInt(maxVolume,1));
    }

    /**
     * Example: if MAX_BRIGHTNESS were 255, a brightness of 128 gives 0.502 * 100, truncated to 50.
     */
    public int getBrightnessPercent(){
        return (int)(brightness / MathUtils2.maxFloat(BrightnessHelper.MAX_BRIGHTNESS,1) * 100);
    }

    /**
     * tipsShown is cleared only when the controller reports something is showing.
     */
    public final void dismissTips() {
        if (tipsController.isShowing()) {
            tipsController.dismiss();
            tipsShown = false;
        }
    }

    /**
     * Carries the 0..100 percent that adjustBrightness computes after each step.
     */
    public static class BrightnessChangeEvent {
        public Integer value;

        public BrightnessChangeEvent(Integer value) {
            this.value = value;
        }
    }

    public static class BrightnessSyncEvent {
        public BrightnessSyncEvent(Integer value) {
        }
    }

    /**
     * Maps drag distance to brightness steps of displayHeight / MAX_BRIGHTNESS pixels, with a step
     * size of at least 1 pixel. Example: if displayHeight is 1080 and MAX_BRIGHTNESS is 255, a
     * step is 4.235 px, so a 20 px move gives 4 steps. Moving up (a smaller y) brightens.
     */
    public final void adjustBrightness(float y, boolean isLandScape) {
        float disBrightness = Math.abs(brightnessLastY - y);
        float orgBrightness = brightness;
        int change = (int) (disBrightness / MathUtils2.maxFloat((displayHeight / MathUtils2.maxFloat(BrightnessHelper.MAX_BRIGHTNESS,1)),1));
        // A move shorter than one step changes nothing and keeps the old anchor, so slow drags
        // still build up.
        if (change > 0) {
            if (brightnessLastY > y) {
                orgBrightness += change;
            } else {
                orgBrightness += -1 * change;
            }
            brightnessLastY = y;
            // Clamps to [2, MAX_BRIGHTNESS], so dragging down never goes below 2.
            if (orgBrightness >= BrightnessHelper.MAX_BRIGHTNESS) {
                orgBrightness = BrightnessHelper.MAX_BRIGHTNESS;
            } else if (orgBrightness <= 2) {
                orgBrightness = 2;
            }
            brightness = orgBrightness;
            if(activityRef.get() != null) {
                // With the flag on, the level goes through setActivityBrightness, which also
                // stores it in BaseActivity.sMarkChannelBrightness. With it off, only this window
                // is changed.
                if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_night_mode_new", true)) {
                    setActivityBrightness(activityRef.get(), (brightness / MathUtils2.maxFloat(BrightnessHelper.MAX_BRIGHTNESS,1)));
                } else {
                    applyBrightness();
                }
            }
            float percent = brightness / MathUtils2.maxFloat(BrightnessHelper.MAX_BRIGHTNESS,1);
            tipsController.showBrightnessState(percent, isLandScape);
            // Truncated, so a fraction of 0.999 is reported as 99.
            int percent100 = (int) (percent * 100);
            ArkUtils.send(new BrightnessChangeEvent(percent100));
            ArkUtils.send(new BrightnessSyncEvent(percent100));

        }
    }

    /**
     * Same stepping as brightness, but the pixels per step are displayHeight / maxVolume. Example:
     * 1080 px and maxVolume 15 give 72 px per step, so a 150 px move gives 2 steps.
     */
    public final void adjustVolume(float y, boolean isLandScape) {
        float disLevel = Math.abs(volumeLastY - y);
        int orgLevel = volume;
        int change = (int) (disLevel / MathUtils2.maxFloat((displayHeight / MathUtils2.maxInt(maxVolume,1)),1));
        if (change > 0) {
            if (volumeLastY > y) {
                orgLevel += change;
            } else {
                orgLevel += -1 * change;
            }
            volumeLastY = y;
            // Clamps to [0, maxVolume] before the value reaches setStreamVolume.
            if (orgLevel >= maxVolume) {
                orgLevel = maxVolume;
            } else if (orgLevel <= 0) {
                orgLevel = 0;
            }
            volume = orgLevel;
            if (audioManager != null) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, orgLevel, 0x00000008);
            }
            // The tip receives the fraction volume / maxVolume, with the divisor kept at 1 or
            // more.
            float per = (float) this.volume / (float) MathUtils2.maxInt(maxVolume,1);
            tipsController.showVolumeState(per, isLandScape);
            tipsShown = true;
        }
    }

    /**
     * Direct window write used when the config flag is off; it needs a live activity and leaves
     * the shared BaseActivity value unchanged.
     */
    public final void applyBrightness() {
        Activity activity = activityRef.get();
        final Window window = activity.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.screenBrightness = brightness / MathUtils2.maxFloat(BrightnessHelper.MAX_BRIGHTNESS,1);
        window.setAttributes(attr);
    }

    /**
     * Touches in the top fifth of displayHeight are dropped; below that, the x position splits the
     * area at its midpoint into brightness (left) and volume (right).
     */
    public void handleSlide(MotionEvent event, boolean isLandScape) {
        if (displayHeight <= 0 || displayWidth <= 0) {
            KLog.error("BrightnessVolume", "mDisplayH or mDisplayW == 0");
            return;
        }
        //防止手机最上方距离
        float y = event.getY();
        if(y < (displayHeight / 5.0f)){
            return;
        }
        if (event.getX() < (displayWidth / 2.0f)) {
            //调节亮度
            adjustBrightness(event.getY(), isLandScape);
        } else {
            //调节音量
            adjustVolume(event.getY(), isLandScape);
        }
    }

    public void onPercentChanged(int percent) {

    }

    /**
     * percent is a 0..1 fraction. It does nothing for a null activity or window, or when the
     * config flag is off; otherwise it stores the fraction where onSlideStart reads it back and
     * applies it to the window.
     */
    public static void setActivityBrightness(Activity activity, float percent) {
        if (null == activity) {
            return;
        }
        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (!ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_night_mode_new", true)) {
            return;
        }

        BaseActivity.sMarkChannelBrightness = percent;
        final WindowManager.LayoutParams attr = window.getAttributes();
        attr.screenBrightness = BaseActivity.sMarkChannelBrightness;
        window.setAttributes(attr);
    }

    /**
     * Must run at the start of each drag, before handleSlide. It anchors both Y values at the
     * touch point, so the first move measures from there.
     */
    public void onSlideStart(MotionEvent event) {
        brightnessLastY = volumeLastY = event.getY();
        if (activityRef.get() != null) {
            if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_night_mode_new", true)) {
                // -1 means no brightness has been stored yet, so the system setting is read
                // instead; if that setting is missing, brightness keeps its previous value.
                if(BaseActivity.sMarkChannelBrightness != -1){
                    brightness = BaseActivity.sMarkChannelBrightness * BrightnessHelper.MAX_BRIGHTNESS;
                }else {
                    try {
                        brightness = Settings.System.getInt(BaseApp.gContext.getContentResolver(),
                                Settings.System.SCREEN_BRIGHTNESS);
                        KLog.info("brightness", "first init brightness (int):" + Settings.System.getInt(BaseApp.gContext.getContentResolver(),
                                Settings.System.SCREEN_BRIGHTNESS));
                    } catch (Settings.SettingNotFoundException e) {
                        KLog.info("brightness", "first init brightness (int):" + "error");
                        e.printStackTrace();
                    }
                }
            } else {
                readWindowBrightness();
            }
        }
        // Reread on each drag so volume changes made outside this class are picked up.
        if (audioManager != null) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    public void hideTips() {
        dismissTips();
    }
}
