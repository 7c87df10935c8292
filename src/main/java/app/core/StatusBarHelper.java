package app.core;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar style of a page, set in one chain: with(activity).darkFont(..).statusBarColor(..)
 * .fitsSystemWindows(..).applyStyle().
 */
public class StatusBarHelper {

    private final Activity mActivity;
    private boolean mDarkFont;
    private boolean mFitsSystemWindows;
    private int mStatusBarColor;

    private StatusBarHelper(Activity activity) {
        mActivity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public StatusBarHelper darkFont(boolean darkFont) {
        mDarkFont = darkFont;
        return this;
    }

    public StatusBarHelper fitsSystemWindows(boolean fitsSystemWindows) {
        mFitsSystemWindows = fitsSystemWindows;
        return this;
    }

    public StatusBarHelper statusBarColor(int color) {
        mStatusBarColor = color;
        return this;
    }

    /**
     * The bar is drawn in the given colour with dark icons when asked (API 23+); the page's
     * content view keeps clear of the bar when fitsSystemWindows is set.
     */
    public void applyStyle() {
        Window window = mActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(mStatusBarColor);
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flag);
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(mFitsSystemWindows);
        }
    }
}
