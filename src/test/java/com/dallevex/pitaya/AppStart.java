package com.dallevex.pitaya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.draviria.krouter.KRBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not one of the tests: its name keeps surefire from running it by
 * default). Starts the app under Robolectric as Android would: the Application that the manifest
 * names (TinkerApp, handing over to PitayaApplication), then the launcher activity, following the
 * activities it starts to the screen it settles on; prints each activity reached and the text and
 * controls of the last screen.
 * <p>-Dstart.tap=TEXT taps the control showing TEXT when a screen shows it (a user's answer, such as
 * agreeing to the first-start privacy window); -Dstart.open=ROUTE|CLASS then opens a route
 * (through the app's router) or an activity class from the running app.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStart {

    /** Activities reached, in order; the last one is the screen the app settled on. */
    public final List<Activity> reached = new ArrayList<>();

    @Test
    public void start() {
        String tap = System.getProperty("start.tap", "");
        String open = System.getProperty("start.open", "");
        launch();
        print();
        if (!tap.isEmpty()) {
            System.out.println("> tap \"" + tap + "\": " + (tap(tap) ? "done" : "no such control"));
            follow();
            print();
        }
        if (!open.isEmpty()) {
            System.out.println("> open " + open);
            open(open);
            follow();
            print();
        }
    }

    /** Starts the launcher activity that the manifest names, and follows what it starts. */
    public Activity launch() {
        // The device's storage is this machine's: the app checks for free space before it starts.
        File data = Environment.getDataDirectory();
        File disk = new File(System.getProperty("java.io.tmpdir"));
        ShadowStatFs.registerStats(data, (int) (disk.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
                (int) (disk.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int) (disk.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        start(main);
        return follow();
    }

    /** Opens a route (scheme://...) through the app's router, or an activity class, from the top activity. */
    public void open(String target) {
        Activity top = top();
        if (target.contains("://")) {
            new KRBuilder(Uri.parse(target)).start(top);
        } else {
            top.startActivity(new Intent().setClassName(top, target));
        }
    }

    /** Runs the main looper and the app's timers until the activities it starts are started too. */
    public Activity follow() {
        for (int i = 0; i < 20; i++) {
            settle();
            // The latest start is on top; as on Android, the activities started before it in the
            // same turn (a task stack) wait below it, not created until it goes.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            for (Intent below; (below = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                System.out.println("below it: " + below.getComponent());
            }
            start(next);
        }
        return top();
    }

    public Activity top() {
        for (int i = reached.size() - 1; i >= 0; i--) {
            if (!reached.get(i).isFinishing()) {
                return reached.get(i);
            }
        }
        return reached.isEmpty() ? null : reached.get(reached.size() - 1);
    }

    private void start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        String cls = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (cls == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) {
                System.out.println("no activity for " + intent);
                return;
            }
            cls = info.activityInfo.name;
        }
        try {
            Class<? extends Activity> type = Class.forName(cls).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            reached.add(activity);
            System.out.println("activity: " + cls);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity class not in the build: " + cls, e);
        }
    }

    /** Real time passes too: the app's Rx timers and worker threads post back to the main looper. */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window on top: the latest dialog still showing, else the top activity's. */
    public View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        Activity top = top();
        return top == null ? null : top.getWindow().getDecorView();
    }

    /**
     * Taps the control showing TEXT as a finger does: a touch at its centre, handed by the window to
     * whatever lies on top there. False when no such control shows, or when it has no size or another
     * view takes the touch (a user can't reach it then).
     */
    public boolean tap(String text) {
        View root = screen();
        View view = find(root, text);
        if (view == null) {
            return false;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        View hit = hit(root, x, y);
        if (view.getWidth() == 0 || view.getHeight() == 0 || hit == null
                || hit != view && !isAncestor(hit, view) && !isAncestor(view, hit)) {
            System.out.println("a finger can't reach \"" + text + "\" (" + view.getWidth() + "x" + view.getHeight()
                    + "): " + (hit == null ? "nothing takes the touch" : describe(hit) + " takes it"));
            return false;
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        return true;
    }

    /** The view that takes a touch at (x, y) of v: the topmost shown clickable view there. */
    private static View hit(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View c = group.getChildAt(i);
                View h = hit(c, x + group.getScrollX() - c.getLeft() - c.getTranslationX(),
                        y + group.getScrollY() - c.getTop() - c.getTranslationY());
                if (h != null) {
                    return h;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean isAncestor(View ancestor, View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && TextUtils.equals(((TextView) view).getText(), text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void print() {
        Activity top = top();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("screen: " + (top == null ? "none" : top.getClass().getName())
                + (dialog != null && dialog.isShowing() ? " with " + dialog.getClass().getName() : ""));
        print(screen(), "  ");
    }

    private static void print(View view, String indent) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = describe(view);
        if (line != null) {
            System.out.println(indent + line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static String describe(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + Integer.toHexString(view.getId());
            }
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            return "[input" + id + "] " + (edit.length() > 0 ? edit.getText() : "(" + edit.getHint() + ")");
        }
        if (view instanceof CompoundButton) {
            CompoundButton box = (CompoundButton) view;
            return "[" + (box.isChecked() ? "x" : " ") + id + "] " + box.getText();
        }
        if (view instanceof Button) {
            return "[button" + id + "] " + ((Button) view).getText();
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            return (view.isClickable() ? "[control" + id + "] " : "") + text.toString().replace('\n', ' ');
        }
        if (view.isClickable() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            return "[" + (view instanceof ImageView ? "image control" : "control") + id + "]";
        }
        return null;
    }
}
