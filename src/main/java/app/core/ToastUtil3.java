package app.core;

import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.duowan.ark.ArkValue;

/**
 * Toasts of the live side, shown on the main thread with the app context. A toast of type
 * TYPE_CENTER shows in the middle of the screen, the others at the platform's place.
 */
public class ToastUtil3 {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_CENTER = 1;

    private static final ToastUtil3 sInstance = new ToastUtil3();

    public static ToastUtil3 getInstance() {
        return sInstance;
    }

    public static ToastUtil3 instance() {
        return sInstance;
    }

    public static ToastUtil3 builder() {
        return sInstance;
    }

    public Builder setType(int type) {
        return new Builder(type);
    }

    public static void show(CharSequence text) {
        show(text, false, TYPE_NORMAL);
    }

    public static void show(int resId) {
        show(ArkValue.gContext.getString(resId));
    }

    public static void show(CharSequence text, boolean longDuration) {
        show(text, longDuration, TYPE_NORMAL);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToast(CharSequence text, boolean longDuration) {
        show(text, longDuration);
    }

    public static void showToast(int resId, boolean longDuration) {
        show(ArkValue.gContext.getString(resId), longDuration);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showResToast(int resId, boolean longDuration) {
        showToast(resId, longDuration);
    }

    public static void showTextToast(CharSequence text, boolean longDuration) {
        show(text, longDuration);
    }

    public static void showWarning(CharSequence text) {
        show(text, true, TYPE_CENTER);
    }

    public static void showNetworkError(int resId) {
        show(ArkValue.gContext.getString(resId), false, TYPE_CENTER);
    }

    /**
     * Empty text shows nothing.
     */
    private static void show(final CharSequence text, final boolean longDuration, final int type) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(ArkValue.gContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                if (type == TYPE_CENTER) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            ArkValue.gMainHandler.post(show);
        }
    }

    public static class Builder {
        private final int type;

        Builder(int type) {
            this.type = type;
        }

        public void showToast(CharSequence text) {
            show(text, false, type);
        }
    }
}
