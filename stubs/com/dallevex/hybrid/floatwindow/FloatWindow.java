/*
 * Stand-in for com.dallevex.hybrid.floatwindow, the in-house copy of a floating-window library
 * used by the React Native debug menu; no registry serves it.
 * Only the members the app calls.
 */
package com.dallevex.hybrid.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Floating views added to the window manager, kept by tag.
 */
public final class FloatWindow {

    private static final Map<String, IFloatWindow> sWindows = new HashMap<>();

    private FloatWindow() {
    }

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public static synchronized IFloatWindow get(String tag) {
        return sWindows.get(tag);
    }

    public static synchronized void destroy(String tag) {
        IFloatWindow window = sWindows.remove(tag);
        if (window != null) {
            window.hide();
        }
    }

    public static final class Builder {
        private final Context context;
        private View view;
        private String tag = "float_window";
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        private ViewStateListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        /** screenType 0 takes the ratio of the screen width, 1 of its height. */
        public Builder setY(int screenType, float ratio) {
            int size = screenType == 0 ? context.getResources().getDisplayMetrics().widthPixels
                    : context.getResources().getDisplayMetrics().heightPixels;
            this.y = (int) (size * ratio);
            return this;
        }

        /** Whether the window is shown only in some activities; this copy shows it in all. */
        public Builder setFilter(boolean show) {
            return this;
        }

        /** Shown over other apps or not: this copy always adds an application overlay. */
        public Builder setDesktopShow(boolean desktopShow) {
            return this;
        }

        public Builder setViewStateListener(ViewStateListener listener) {
            this.listener = listener;
            return this;
        }

        public void build() {
            synchronized (FloatWindow.class) {
                if (sWindows.containsKey(tag)) {
                    throw new IllegalArgumentException("a float window with tag " + tag + " already exists");
                }
                sWindows.put(tag, new Impl(this));
            }
        }
    }

    private static final class Impl implements IFloatWindow {
        private final Builder b;
        private final WindowManager windowManager;
        private boolean showing;

        Impl(Builder builder) {
            b = builder;
            windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            if (b.listener != null) {
                b.view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            b.listener.onSingleTapUp();
                        }
                        return false;
                    }
                });
            }
        }

        @Override
        public void show() {
            if (showing || windowManager == null) {
                return;
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = b.width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.x = b.x;
            params.y = b.y;
            windowManager.addView(b.view, params);
            showing = true;
            if (b.listener != null) {
                b.listener.onShow();
            }
        }

        @Override
        public void hide() {
            if (!showing || windowManager == null) {
                return;
            }
            windowManager.removeView(b.view);
            showing = false;
            if (b.listener != null) {
                b.listener.onHide();
            }
        }

        @Override
        public boolean isShowing() {
            return showing;
        }
    }
}
