package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * Layout inflation and the view chores that go with it: the soft keyboard and taking a view out of
 * its parent.
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    /**
     * Inflates a list item for parent without attaching it (the list attaches it itself).
     */
    public static ViewInflateHelper inflate(Context context, @Nullable ViewGroup parent, @LayoutRes int layoutId) {
        return ViewInflateHelper.inflate(context, parent, layoutId);
    }

    /**
     * Inflates layoutId with no parent.
     */
    public static View inflate(Context context, @LayoutRes int layoutId) {
        return ViewInflater2.inflateView(context, layoutId, null, false);
    }

    /**
     * Inflates layoutId into parent (attached) and returns parent, or the new root when parent is null.
     */
    public static View inflate(Context context, @LayoutRes int layoutId, @Nullable ViewGroup parent) {
        return ViewInflater2.inflate(context, layoutId, parent);
    }

    public static View inflate(Context context, @LayoutRes int layoutId, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewInflater2.inflateView(context, layoutId, root, attachToRoot);
    }

    public static View d(Context context, @LayoutRes int layoutId, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(context, layoutId, root, attachToRoot);
    }

    public static View inflateWithRoot(Context context, @LayoutRes int layoutId, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(context, layoutId, root, attachToRoot);
    }

    public static View inflateInParent(Context context, @LayoutRes int layoutId, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(context, layoutId, root, attachToRoot);
    }

    public static View inflateInto(Context context, @LayoutRes int layoutId, @Nullable ViewGroup parent) {
        return inflate(context, layoutId, parent);
    }

    public static void showKeyboard(@Nullable View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(@Nullable View view) {
        showKeyboard(view);
    }

    /**
     * Hides the soft keyboard of the window that view is in.
     */
    public static void hideKeyboard(@Nullable View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(@Nullable View view) {
        hideKeyboard(view);
    }

    /**
     * Hides the keyboard before the view's window goes away.
     */
    public static void release(@Nullable View view) {
        hideKeyboard(view);
    }

    public static void releaseViewTree(@Nullable View view) {
        hideKeyboard(view);
    }

    public static void refreshLayout(@Nullable View view) {
        hideKeyboard(view);
    }

    public static void trackClick(@Nullable View view) {
        hideKeyboard(view);
    }

    /**
     * Takes view out of its parent; false when it had none.
     */
    public static boolean removeFromParent(@Nullable View view) {
        if (view == null) {
            return false;
        }
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            return false;
        }
        ((ViewGroup) parent).removeView(view);
        return true;
    }

    public static boolean detachFromParent(@Nullable View view) {
        return removeFromParent(view);
    }

    public static boolean detach(@Nullable View view) {
        return removeFromParent(view);
    }

    public static boolean recycle(@Nullable View view) {
        return removeFromParent(view);
    }
}
