/*
 * Plays a dismiss animation by shrinking a view's rounded outline over 40 steps toward an inset
 * point. start records the start time and schedules steps 39 down to 0 on a main-thread handler.
 * Each RevealStep installs a RevealOutlineProvider that shapes the outline for its step, and step
 * 0 clears the remaining callbacks. makeTranslucent and cancelTransition prepare the activity, and
 * the static getters give the step classes the shared fields.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.facebook.react.uimanager.PixelUtil;

import java.lang.reflect.Method;

public class DismissAnimator {

	public final View target;
	/**
	 * The duration of this instance, in milliseconds.
	 */
	public int duration;
	public long startTime;
	public int insetX;
	public int insetY;
	public final Handler handler = new Handler(Looper.getMainLooper());

    public DismissAnimator(View target) {
        this(target, 0, 0, 400);
    }

    public DismissAnimator(View target, int insetX, int insetY) {
        this(target, insetX, insetY, 400);
    }

    public DismissAnimator(View target, int duration) {
        this(target, 0, 0, duration);
    }

    public DismissAnimator(View target, int insetX, int insetY, int duration) {
		this.target = target;
		this.duration = duration;
		// The X inset is given against a 375-unit-wide layout and scaled to the screen: on a
		// 1080-pixel screen, 20 becomes 1080 / 375 * 20 = 57.6, truncated to 57.
		this.insetX = (int) (Resources.getSystem().getDisplayMetrics().widthPixels / 375.0 * insetX);
		// The Y inset is measured below the status bar, so its height is added to the converted
		// value, or -1 when that dimension is missing.
		this.insetY = getStatusBarHeight() + (int) PixelUtil.toPixelFromDIP(insetY);
	}

	public void start() {
		startTime = SystemClock.uptimeMillis();
		scheduleSteps(39);
	}

	public final void scheduleSteps(int step) {
		if (step < 0) {
			return;
		}
		final long now = SystemClock.uptimeMillis();
		// Integer division gives each step duration / 40 ms, so with 400 ms step 39 is due 10 ms
		// after start and step 0 at 400 ms; below 40 ms every step is due at the start time.
		final long delayToStartTime = duration / 40 * (40 - step);
		final long start = startTime + delayToStartTime;

		// Steps whose time has already passed are dropped rather than run late.
		if (now <= start) {
			handler.postAtTime(new RevealStep(this, step), start);
		}

		scheduleSteps(step - 1);
	}

    // Converts the activity to translucent through hidden Activity methods
    public static void makeTranslucent(Activity a) {
        try {
            Method method = Activity.class.getDeclaredMethod(
                    "getActivityOptions");
            method.setAccessible(true);
            Object options = method.invoke(a);

            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method1 = Activity.class.getDeclaredMethod(
                    "convertToTranslucent",
                    translucentConversionListenerClazz,
                    ActivityOptions.class);
            method1.setAccessible(true);
            // Any failure in the reflective lookup or call is swallowed, leaving the activity
            // unchanged.
            method1.invoke(a, null, options);
        } catch (Throwable t) {
        }
    }

    // Drops the window's own transition, so the dismiss animation plays in its place
    public static void cancelTransition(Activity a) {
        a.overridePendingTransition(0, 0);
    }

    public static int getStatusBarHeight() {
        Resources resources = BaseApp.gContext.getResources();
        int identifier = resources.getIdentifier("status_bar_height","dimen","android");
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return -1;
    }

    public static int getInsetX(DismissAnimator animator) {
        return animator.insetX;
    }

    public static int getInsetY(DismissAnimator animator) {
        return animator.insetY;
    }

    public static View getTarget(DismissAnimator animator) {
        return animator.target;
    }

    public static Handler getHandler(DismissAnimator animator) {
        return animator.handler;
    }
}
