package app.core;

import com.duowan.kiwi.base.moment.AbstractScrollDetector;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Tells its listener whether an app bar is being scrolled up (collapsing) or down (expanding),
 * from the offsets the AppBarLayout reports.
 */
public class AppBarScrollDetector extends AbstractScrollDetector implements AppBarLayout.OnOffsetChangedListener {
    private int mLastOffset = 0;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when fully expanded and gets more negative while the bar collapses.
        if (verticalOffset < mLastOffset) {
            updateDirection(DIRECTION_UP);
        } else if (verticalOffset > mLastOffset) {
            updateDirection(DIRECTION_DOWN);
        }
        mLastOffset = verticalOffset;
    }
}
