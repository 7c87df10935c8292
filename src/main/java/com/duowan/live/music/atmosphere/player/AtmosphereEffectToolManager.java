/*
 * Shows an atmosphere's frame animation full-screen in a window added through the WindowManager.
 * It is driven by play and stop events that reach it through ArkUtils once onCreate has registered
 * this object. play inflates the overlay once, picks the landscape or portrait frame folder,
 * applies fps and loop count from the effect's anim.json, starts the animation and posts a delayed
 * removal of the overlay. effectView and animationView exist only between showEffectView and
 * removeEffectView, and the other methods check them for null. onConfigurationChanged swaps the
 * frame folder on rotation while keeping the current frame.
 */
package com.duowan.live.music.atmosphere.player;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.music.atmosphere.data.Atmosphere;
import com.dallevex.live.common.ui.FrameAnimationImageView;
import com.dallevex.live.service.IManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AtmosphereItem;
import app.core.AtmosphereStopEvent;
import app.core.FileListUtil;
import app.core.WindowParams;

public class AtmosphereEffectToolManager extends IManager {

    /**
     * Orientation read from the context at construction and kept current by
     * onConfigurationChanged; it decides between the horizontal and vertical frame folders.
     */
    private boolean landscape;
    private WindowManager windowManager;
    private Context context;

    private View effectView;//Window的View,初始为空
    private FrameAnimationImageView animationView;
    /**
     * Last atmosphere passed to play, kept so a rotation can reload its frames for the new
     * orientation.
     */
    private Atmosphere atmosphere;

    public AtmosphereEffectToolManager(WindowManager windowManager, Context context) {
        this.windowManager = windowManager;
        Configuration configuration = context.getResources().getConfiguration();
        landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        this.context = context;
    }

    private void showEffectView() {
        // Any pending hide is cancelled first, so a play that reuses the existing overlay is not
        // cut short by the previous play's timer.
        cancelScheduledHide();
        // If an overlay is already attached, the existing views are reused instead of adding a
        // second window.
        if (windowManager == null || effectView != null) {
            return;
        }
        effectView = LayoutInflater.from(context).inflate(R.layout.yg_layout_atmosphere_effect, null);
        animationView = effectView.findViewById(R.id.atmosphereeffect);
        windowManager.addView(effectView, WindowParams.createDefaultParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private String[] getAnimationPaths(Atmosphere atmosphere) {
        if (atmosphere == null) {
            return null;
        }
        String path;
        if (landscape) {
            path = atmosphere.getEffectHAnimPath();
        } else {
            path = atmosphere.getEffectVAnimPath();
        }

        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // A null result here makes play remove the overlay again.
        String[] animationPaths = FileListUtil.listFilesWithAbsolutePath(path);
        return animationPaths;
    }

    private boolean loadAnimConfig(Atmosphere atmosphere, FrameAnimationImageView animationView) {
        if (animationView == null || atmosphere == null || TextUtils.isEmpty(atmosphere.getEffectPath())) {
            return false;
        }
        // Expects <effectPath>/anim.json with a numeric "fps" and an integer "LoopNum". A missing
        // file, empty content, a missing key or bad JSON all return false, and play then falls
        // back to 15 fps with the view's own loop setting.
        File configFile = new File(atmosphere.getEffectPath() + File.separator + "anim.json");
        if (configFile.exists() && configFile.isFile()) {
            String configContent;
            try (FileInputStream fileInputStream = new FileInputStream(configFile);
                 BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream))) {
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // Lines are joined without separators, which the JSON parser accepts because
                // newlines between tokens are only whitespace.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                if (TextUtils.isEmpty(stringBuilder)) {
                    return false;
                }
                configContent = stringBuilder.toString();
                JSONObject jsonObject = new JSONObject(configContent);
                double fps = jsonObject.getDouble("fps");
                int loopNum = jsonObject.getInt("LoopNum");
                animationView.setFps(fps);
                animationView.setLoopTime(loopNum);
                return true;
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        boolean newIsLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (newIsLand != landscape) {
            landscape = newIsLand;
            if (animationView != null && atmosphere != null) {
                String[] path = getAnimationPaths(atmosphere);
                if (path != null) {
                    // The frame index is carried over so that, for example, frame 12 of the
                    // portrait set continues as frame 12 of the landscape set instead of
                    // restarting at 0.
                    int currentFrameIndex = animationView.getCurrentFrameIndex();
                    animationView.setAnimationPath(path);
                    animationView.setCurrentFrameIndex(currentFrameIndex);
                    animationView.startAnimation();
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before tearing down; removeEffectView also cancels the pending hide, so the
        // handler keeps no runnable for a destroyed manager.
        ArkUtils.unregister(this);
        removeEffectView();
        super.onDestroy();
    }

    @IASlot(executorID = 1)
    public void play(AtmosphereItem event) {
        showEffectView();
        if (animationView == null) {
            return;
        }
        // Saved only after the overlay exists; if no frame paths are found, the overlay is removed
        // right away.
        atmosphere = event.atmosphere;
        String[] path = getAnimationPaths(this.atmosphere);
        if (path != null) {
            animationView.setAnimationPath(path);
            if (!loadAnimConfig(this.atmosphere, animationView)) {
                animationView.setFps(15.0);
            }
            animationView.setEndStrategy(2);
            animationView.startAnimation();
            // event.index is the delay before the overlay is removed, the same value
            // AtmospherePlayer uses as its playback duration.
            scheduleHide(event.index);
        } else {
            removeEffectView();
        }
    }

    private Runnable hideRunnable;

    private void scheduleHide(int duration) {
        // One runnable is created lazily and reused, so cancelScheduledHide can remove it by
        // identity.
        if (hideRunnable == null) {
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    removeEffectView();
                }
            };
        }
        mHandler.postDelayed(hideRunnable, duration);
    }

    private void cancelScheduledHide() {
        if (hideRunnable == null) {
            return;
        }
        mHandler.removeCallbacks(hideRunnable);
    }

    private void removeEffectView() {
        cancelScheduledHide();
        if (windowManager != null) {
            if (effectView != null) {
                // Both views are cleared so the next play inflates a fresh overlay and
                // onConfigurationChanged does nothing while no overlay is shown.
                windowManager.removeView(effectView);
                effectView = null;
                animationView = null;
            }
        }
    }

    @IASlot(executorID = 1)
    public void stop(AtmosphereStopEvent event) {
        removeEffectView();
    }

}
