/*
 * Buffers settings for a LottieAnimationView and applies them in one pass when applyTo is called.
 * Setters only record values. applyTo pushes each set value to the view in a fixed order, starting
 * with the animation source, and then clears it. Each setting is therefore applied once, and later
 * applyTo calls do nothing until a setter runs again. If the view has been collected, applyTo
 * returns early and the pending values remain.
 */
package app.core;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.RenderMode;

import java.lang.ref.WeakReference;

/**
 * 暂存对LottieAnimationView的设置，在applyTo()时统一应用到view上
 */
public class PendingLottieSettings {
    /**
     * Held weakly so these pending settings do not keep the view alive.
     */
    private final WeakReference<LottieAnimationView> viewRef;
    // 待设置的值
    private Float pendingProgress;
    private String pendingJson;
    private String animationFileName;
    private boolean pendingAnimationSet;
    private Float pendingSpeed;
    private Boolean pendingRepeat;
    private Boolean pendingMergePaths;
    private ImageView.ScaleType pendingScaleType;
    private Boolean pendingHardwareRender;
    private String pendingImageFolder;

    public PendingLottieSettings(LottieAnimationView view) {
        viewRef = new WeakReference<>(view);
    }

    public void applyTo() {
        LottieAnimationView view = viewRef.get();
        if (view == null) return;

        // 依次应用所有待设置项
        if (pendingJson != null) {
            // The JSON text's hashCode, as a string, is the cache key, so identical JSON text
            // always yields the same key.
            view.setAnimationFromJson(pendingJson, Integer.toString(pendingJson.hashCode()));
            pendingJson = null;
        }

        // A separate flag marks the file name as pending, so a null file name still counts as set.
        if (pendingAnimationSet) {
            view.setAnimation(animationFileName);
            pendingAnimationSet = false;
        }

        if (pendingProgress != null) {
            view.setProgress(pendingProgress);
            pendingProgress = null;
        }

        if (pendingRepeat != null) {
            // true maps to infinite repeat; false maps to 0 repeats, so the animation plays once.
            view.setRepeatCount(pendingRepeat ? LottieDrawable.INFINITE : 0);
            pendingRepeat = null;
        }

        if (pendingSpeed != null) {
            view.setSpeed(pendingSpeed);
            pendingSpeed = null;
        }

        if (pendingHardwareRender != null) {
            // true selects hardware rendering and false selects software; this method never sets
            // automatic mode.
            view.setRenderMode(pendingHardwareRender ? RenderMode.HARDWARE : RenderMode.SOFTWARE);
            pendingHardwareRender = null;
        }

        if (pendingScaleType != null) {
            view.setScaleType(pendingScaleType);
            pendingScaleType = null;
        }

        if (pendingImageFolder != null) {
            view.setImageAssetsFolder(pendingImageFolder);
            pendingImageFolder = null;
        }

        if (pendingMergePaths != null) {
            view.enableMergePathsForKitKatAndAbove(pendingMergePaths);
            pendingMergePaths = null;
        }
    }

    // ========== 延迟设置方法 ==========

    public void setJson(String json) {
        pendingJson = json;
    }

    public void setAnimation(String fileName) {
        this.animationFileName = fileName;
        pendingAnimationSet = true;
    }

    public void setMergePaths(boolean merge) {
        pendingMergePaths = merge;
    }

    public void setImageFolder(String folder) {
        pendingImageFolder = folder;
    }

    public void setLoop(boolean loop) {
        pendingRepeat = loop;
    }

    /**
     * Takes a boxed Float, so passing null clears any pending progress.
     */
    public void setProgress(Float progress) {
        pendingProgress = progress;
    }

    public void setScaleType(ImageView.ScaleType type) {
        pendingScaleType = type;
    }

    public void setSpeed(float speed) {
        pendingSpeed = speed;
    }

    public void setHardwareRender(boolean enable) {
        pendingHardwareRender = enable;
    }

}
