/*
 * A title bar at the top of the video player that slides up out of view and back in with the
 * controller's hide and show animations, and handles its back button. On a back click, the play
 * controller first gets a chance to consume the action. Otherwise a landscape screen returns to
 * portrait and a portrait screen finishes the activity. The view comes from R.layout.ia_new, is
 * attached at the top of its FrameLayout parent, and has its back button wired to this node when
 * the view is created.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.node.LeafNode;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.duowan.kiwi.viewstate.IStateChangeListener;
import com.duowan.kiwi.viewstate.IViewState;

public class TitleBarNode extends LeafNode implements View.OnClickListener, IStateChangeListener {
    /**
     * Log tag, used only in debuggable builds.
     */
    public String TAG = TitleBarNode.class.getSimpleName();


    /**
     * Empty, so this node ignores view state changes.
     */
    @Override
    public void setViewState(IViewState iViewState) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_back) {
            onTitleBackClick();
        }
    }

    @Override
    public void onEndHideAnimation() {
        // The bar becomes invisible only after the hide animation finishes, so it stays visible
        // while it slides out.
        if (mContainer != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onEndHideAnimation");
            }
            mContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLayout(View self, ViewGroup parent) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        parent.addView(self, layoutParams);
    }

    @Override
    public void onRunningHideAnimation(float percent) {
        final View container = mContainer;
        if (container != null) {
            // Example: at percent 0.5 with a measured height of 120 px, the bar sits 60 px above
            // its place. At 1 it is a full height up.
            final float translation = percent * container.getMeasuredHeight();
            container.setTranslationY(-translation);
        }
    }

    @Override
    public void onRunningShowAnimation(float percent) {
        final View container = mContainer;
        // Uses the same formula as hiding: percent 0 puts the bar in place and 1 moves it a full
        // height up, so the caller's percent values decide the direction.
        if (container != null) {
            final float translation = percent * container.getMeasuredHeight();
            container.setTranslationY(-translation);
        }
    }

    @Override
    public void onStartHideAnimation() {

    }

    @Override
    public void onStartShowAnimation() {
        if (mContainer != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onStartShowAnimation mContainer:%s", mContainer);
            }
            // Visibility and offset are reset first, so the bar appears in place even if the last
            // hide left it off-screen.
            mContainer.setVisibility(View.VISIBLE);
            mContainer.setTranslationY(0f);
        }
    }

    @Override
    public void onEndShowAnimation() {

    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void onTitleBackClick() {
        // A true result from handleAction means the controller consumed the back action, so
        // nothing else happens.
        if (mIPlayControllerAction != null && mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_TOP_TITLE_BACK, null)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onTitleBackClick has be intercept");
            }
            return;
        }

        Activity activity = KiwiVideoUtil.findActivity(mContext);
        // A finishing activity is left alone, so its orientation is not changed and finish is not
        // called twice.
        if (activity != null && !activity.isFinishing()) {
            // In landscape the first back press only rotates to portrait, and a later press in
            // portrait closes the activity.
            if (ScreenUtil3.isLandscape(mContext)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                activity.finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ia_new;
    }

    @Override
    public void onViewCreated(View parent) {
        parent.findViewById(R.id.iv_title_back).setOnClickListener(this);
    }
}
