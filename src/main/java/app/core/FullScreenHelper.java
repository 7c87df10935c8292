/*
 * Lazily creates a single helper that picks a notch adapter for the running Android version and
 * ROM, then uses it to put an activity into full screen, with or without a callback, or to report
 * the notch height. The adapter is chosen on first use and then kept.
 */
package app.core;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class FullScreenHelper {
    public static final int SDK_LEVEL = android.os.Build.VERSION.SDK_INT;
    public NotchAdapter mImpl = null;
    public static FullScreenHelper sInstance;

    /**
     * Sets StatusBarConfig.enabled on every call, not only the first; creation uses double-checked
     * locking on the class.
     */
    public static FullScreenHelper getInstance() {
        StatusBarConfig.enabled = true;
        if (sInstance == null) {
            synchronized (FullScreenHelper.class) {
                if (sInstance == null) {
                    sInstance = new FullScreenHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Keeps an existing adapter. Below Android O it uses FullScreenHelper2; from O up to P it asks
     * SystemRomCheck in a fixed order for a ROM-specific adapter, falling back to
     * FullScreenHelper2; from P on it uses EmuiPNotchAdapter when isEmui is true, else
     * DefaultPNotchAdapter.
     */
    public final void selectImpl(final Window window) {
        if (this.mImpl != null) {
            return;
        }
        if (SDK_LEVEL < Build.VERSION_CODES.O) {
            this.mImpl = new FullScreenHelper2();
        } else if (SDK_LEVEL < Build.VERSION_CODES.P) {
            if (SystemRomCheck.isEmui()) {
                this.mImpl = new EmuiNotchAdapter();
            } else if (SystemRomCheck.isMiui()) {
                this.mImpl = new MiuiNotchAdapter();
            } else if (SystemRomCheck.isVivo()) {
                this.mImpl = new VivoNotchAdapter();
            } else if (SystemRomCheck.isOppo()) {
                this.mImpl = new OppoNotchAdapter();
            } else if (SystemRomCheck.isSamsung()) {
                this.mImpl = new SamsungNotchAdapter();
            } else {
                this.mImpl = new FullScreenHelper2();
            }
        } else {
            if (SystemRomCheck.isEmui()) {
                this.mImpl = new EmuiPNotchAdapter();
            } else {
                this.mImpl = new DefaultPNotchAdapter();
            }
        }
    }

    /**
     * 无回调.
     */
    public void enterFullScreen(Activity activity) {
        this.enterFullScreenWithCallback(activity, null);
    }

    public void enterFullScreenWithCallback(Activity activity, FullScreenCallback callback) {
        if (this.mImpl == null) {
            this.selectImpl(activity.getWindow());
        }
        if (this.mImpl != null) {
            this.mImpl.fullScreenUseStatus(activity, callback);
        }
    }

    /**
     * Defers full screen until the decor view attaches; the listener stays registered, so each
     * later attach applies full screen again.
     */
    public void enterFullScreenOnAttach(final Activity activity, final FullScreenCallback callback) {

        final View view = activity.getWindow().getDecorView();

        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View v) {
                enterFullScreenWithCallback(activity, callback);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    public void setFullScreen(Activity activity) {
        this.enterFullScreen(activity);
    }

    /**
     * Selects the adapter on demand, as enterFullScreenWithCallback does, and returns 0 when none
     * is set.
     */
    public int getNotchHeight(Window window) {
        if (this.mImpl == null) {
            this.selectImpl(window);
        }
        if (this.mImpl == null) {
            return 0;
        }
        return this.mImpl.getNotchHeight(window);
    }
}
