/*
 * Finds the text colors of the platform's default notification layout and guesses whether its
 * background is dark. resolveColors builds a throwaway notification with a fixed sample title and
 * text and inflates its content view. walkViews then finds those strings, and their colors go into
 * one shared ColorScheme that later calls return unchanged. applyContentView uses a reflected
 * builder method, looked up at class load, to set the default content view as explicit content on
 * API 26 and up.
 */
package com.duowan.kiwi.base.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import java.lang.reflect.Method;

public class NotificationColorUtils {
    /**
     * Filled by the first resolveColors call and null until then.
     */
    public static ColorScheme cachedColors;
    /**
     * Null below API 26 or when neither method name is found.
     */
    public static final Method contentViewMethod = findContentViewMethod();

    public interface Filter {
        void visit(View view);
    }

    public static class ColorScheme {
        public boolean darkBackground;
        public int contentColor;
        public int titleColor;
    }

    public static ColorScheme getCachedColors() {
        return cachedColors;
    }

    public static ColorScheme resolveColors(Context context) {
        // Only the first call does the work, and later calls get the same object even if that call
        // found nothing.
        if (cachedColors != null) {
            return cachedColors;
        }
        // Assigned before the view walks because the anonymous filters write through
        // getCachedColors.
        cachedColors = new ColorScheme();
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle("sample_title");
        builder.setContentText("sample_content");
        RemoteViews contentView = builder.build().contentView;
        // Returning here leaves both colors 0 and darkBackground false, and that scheme stays
        // cached.
        if (contentView == null) {
            return cachedColors;
        }
        ViewGroup layout = (ViewGroup) contentView.apply(BaseApp.gContext, new FrameLayout(BaseApp.gContext));
        if (layout.findViewById(android.R.id.title) != null) {
            cachedColors.titleColor = ((TextView) layout.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            // If the layout has no standard title id, the title is the TextView whose text is the
            // sample title.
            walkViews(layout, new Filter() {
                @Override
                public void visit(View view) {
                    if ((view instanceof TextView) && ((TextView) view).getText() != null && "sample_title".equals(((TextView) view).getText().toString())) {
                        NotificationColorUtils.getCachedColors().titleColor = ((TextView) view).getCurrentTextColor();
                    }
                }
            });
        }
        walkViews(layout, new Filter() {
            @Override
            public void visit(View view) {
                if ((view instanceof TextView) && ((TextView) view).getText() != null && "sample_content".equals(((TextView) view).getText().toString())) {
                    NotificationColorUtils.getCachedColors().contentColor = ((TextView) view).getCurrentTextColor();
                }
            }
        });
        // -16777216 is opaque black. A white title is about 441 away from it, which is not close,
        // so darkBackground becomes true.
        cachedColors.darkBackground = !isColorClose(-16777216, cachedColors.titleColor);
        return cachedColors;
    }

    public static boolean isColorClose(int color1, int color2) {
        // Forcing full alpha means only the RGB channels are compared.
        color1 |= 0xff000000;
        color2 |= 0xff000000;
        int redDiff = Color.red(color1) - Color.red(color2);
        int greenDiff = Color.green(color1) - Color.green(color2);
        int blueDiff = Color.blue(color1) - Color.blue(color2);
        // Euclidean RGB distance under 180 counts as close. For example, black against 0x808080
        // gives sqrt(3*128*128), about 221.7, so they are not close.
        return Math.sqrt((double) ((((redDiff * redDiff) + (greenDiff * greenDiff)) + (blueDiff * blueDiff)) * 1)) < 180;
    }

    /**
     * Visits each view before its children, depth first. A null view or filter does nothing.
     */
    public static void walkViews(View view, Filter filter) {
        if (view != null && filter != null) {
            filter.visit(view);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    walkViews(group.getChildAt(i), filter);
                }
            }
        }
    }

    public static void applyContentView(Notification.Builder builder) {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // A null method or a failed invoke throws before setContent and is swallowed
                // below, so the builder's content is unchanged.
                RemoteViews contentView = (RemoteViews) contentViewMethod.invoke(builder, new Object[0]);
                builder.setContent(contentView);
                builder.setContent(contentView);
            } catch (Throwable th) {
            }
        }
    }

    // Looks up the hidden Notification.Builder method that builds the default content view.
    public static Method findContentViewMethod() {
        if (Build.VERSION.SDK_INT < 26) {
            return null;
        }
        Method declaredMethod = null;
        try {
            declaredMethod = Notification.Builder.class.getDeclaredMethod("makePublicContentView", new Class[0]);
            declaredMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (declaredMethod == null) {
            try {
                declaredMethod = Notification.Builder.class.getDeclaredMethod("makeContentView", new Class[0]);
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        return declaredMethod;
    }
}
