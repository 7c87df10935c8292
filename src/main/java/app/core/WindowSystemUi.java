/*
 * Switches an activity window between fullscreen and its starting state by setting window flags.
 * The constructor saves the window's flags once. setFullScreen acts only when the requested state
 * differs from the stored one, and leaving fullscreen writes the saved flags back instead of
 * clearing only the two that were added. toggleSystemUiVisible adds or clears the same two flags
 * directly and does not touch the stored state.
 */
package app.core;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.duowan.biz.util.systemui.IOption;
import com.duowan.biz.util.systemui.ISystemUI;

public class WindowSystemUi implements ISystemUI {

    public Window window;
    public int originalFlags;
    /**
     * Starts as false, so the first setFullScreen(true) applies the fullscreen flags.
     */
    public boolean immersive = false;

    public WindowSystemUi(@NonNull Activity activity) {
        window = activity.getWindow();
        // Captured only here, so flags set on the window later are overwritten when fullscreen is
        // turned off.
        originalFlags = window.getAttributes().flags;
    }

    @Override
    public final void setFullScreen(boolean enable) {
        if (this.immersive == enable)
            return;

        immersive = enable;
        applyFlags(enable);
    }

    @Override
    public void toggleSystemUiVisible(boolean show, boolean withAnimation) {
        if (show) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        }
    }

    @Override
    public void setOption(IOption option) {

    }

    public final void applyFlags(boolean immersive) {
        if (immersive) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        } else {
            // Writes the whole saved flag set back, which also undoes flags added by
            // toggleSystemUiVisible.
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags = originalFlags;
            window.setAttributes(params);
        }
    }


}
