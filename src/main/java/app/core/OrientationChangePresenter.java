package app.core;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunityUI;
import com.duowan.kiwi.matchcommunity.impl.gamechanger.IOrientationChangeView;

/**
 * Lays out the match community panel for the current orientation. Opened from the channel page the
 * panel is half screen: in portrait it sits under an empty space view (the live video) and slides
 * up over it, in landscape it sits beside the space view. Opened from the home page it fills the
 * screen and the space view is hidden.
 */
public class OrientationChangePresenter {
    private static final String TAG = "OrientationChangePresenter";

    // Guess: in portrait the space left for the live video is 16:9 of the screen width.
    private static final float PORTRAIT_SPACE_RATIO = 9f / 16f;
    // Guess: in landscape the panel takes the right half of the screen.
    private static final float LANDSCAPE_PANEL_RATIO = 0.5f;

    private final IOrientationChangeView mView;
    private int mStartMode = IMatchCommunityUI.StartMode.HOME_PAGE.getValue();

    public OrientationChangePresenter(IOrientationChangeView view) {
        mView = view;
    }

    public void init(Configuration configuration, int startMode) {
        mStartMode = startMode;
        onConfigurationChanged(configuration);
    }

    public void onConfigurationChanged(Configuration configuration) {
        if (configuration == null) {
            KLog.error(TAG, "configuration is null");
            return;
        }
        updateLayout(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * 半屏竖屏或者横屏
     */
    public boolean isHalfScreen() {
        return mStartMode == IMatchCommunityUI.StartMode.CHANNEL_PAGE.getValue();
    }

    private void updateLayout(boolean landscape) {
        LinearLayout root = mView.getSliderRootContainer();
        View space = mView.getSpaceView();
        View rn = mView.getRNRootContainer();
        if (root == null || space == null || rn == null) {
            KLog.info(TAG, "views are not ready");
            return;
        }
        root.scrollTo(0, 0);
        if (!isHalfScreen()) {
            root.setOrientation(LinearLayout.VERTICAL);
            space.setVisibility(View.GONE);
            setSize(rn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
            return;
        }
        DisplayMetrics metrics = BaseApp.gContext.getResources().getDisplayMetrics();
        int width = Math.max(metrics.widthPixels, metrics.heightPixels);
        int height = Math.min(metrics.widthPixels, metrics.heightPixels);
        space.setVisibility(View.VISIBLE);
        if (landscape) {
            root.setOrientation(LinearLayout.HORIZONTAL);
            setSize(space, 0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            setSize(rn, (int) (width * LANDSCAPE_PANEL_RATIO), ViewGroup.LayoutParams.MATCH_PARENT, 0);
        } else {
            root.setOrientation(LinearLayout.VERTICAL);
            setSize(space, ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * PORTRAIT_SPACE_RATIO), 0);
            setSize(rn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
    }

    private static void setSize(View view, int width, int height, float weight) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(width, height);
        }
        lp.width = width;
        lp.height = height;
        if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).weight = weight;
        }
        view.setLayoutParams(lp);
    }
}
