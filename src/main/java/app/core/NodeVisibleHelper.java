package app.core;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Whether a fragment of the live room's node panels shows: added, not hidden, and its view
 * visible.
 */
public final class NodeVisibleHelper {

    private NodeVisibleHelper() {
    }

    public static boolean isVisible(Fragment fragment) {
        if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
            return false;
        }
        View view = fragment.getView();
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static boolean isNodeVisible(Fragment fragment) {
        return isVisible(fragment);
    }

    public static boolean isFragmentVisible(Fragment fragment) {
        return isVisible(fragment);
    }
}
