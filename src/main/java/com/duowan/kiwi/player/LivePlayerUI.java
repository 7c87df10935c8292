/*
 * Adds a PlayerFragment to a container and scales the player view inside it. addPlayerFragment and
 * addFragment tag the fragment with the container id. They add a new fragment when none is found
 * or needsCreate is set, and adding clears that flag. removePlayerFragment sets it again, so add
 * and remove are expected to alternate. setPlayerView stores the view weakly, and getScale,
 * isFullScreen and setScaleWithMode read it back; setScaleWithMode turns a gravity into pivot
 * fractions for zoomView, which does nothing while zoomEnabled is false.
 */
package com.duowan.kiwi.player;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.util.KLog;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

import app.core.DeviceHelper;
import app.core.ListUtils;

public class LivePlayerUI implements ILivePlayerUI {


    /**
     * Device models, matched against the trimmed device model string, for which addFragment
     * replaces an existing fragment with a new one instead of reusing it.
     */
    public static final List<String> unsupportedModels = new CopyOnWriteArrayList<String>(){{
        ListUtils.add(this, "Xiaomi Redmi Note 8");
    }};
    private static final String TAG = "LivePlayerUI";
    /**
     * Weak so this object does not keep the player view alive; null until setPlayerView is first
     * called, and getPlayerView treats both cases as no view.
     */
    public WeakReference<View> viewRef;
    //true:播放器需要重新创建，false：用原来的播放器
    public volatile boolean needsCreate = true;
    /**
     * When false, zoomView logs and returns, so setScaleWithMode leaves the view's scale
     * untouched.
     */
    public boolean zoomEnabled = true;

    /**
     * Puts the scale mode and the auto-create flag in the arguments bundle, which
     * PlayerFragment.onCreateView reads back. The listener is set on the instance rather than in
     * the bundle.
     */
    @NotNull
    private PlayerFragment createPlayerFragment(int scaleMode, OnResumeCreateVideoListener onResumeCreateVideoListener,boolean isAnimating) {
        PlayerFragment playerFragment = new PlayerFragment();
        Bundle playerArgs = new Bundle();
        playerArgs.putInt(PlayerFragment.ARGUMENT_SCALE_MODE, scaleMode);
        playerArgs.putBoolean(PlayerFragment.ARGUMENT_AUTO_CREATE_VIDEO, isAnimating);
        playerFragment.setArguments(playerArgs);
        playerFragment.setOnResumeCreateVideoListener(onResumeCreateVideoListener);
        return playerFragment;
    }


    /**
     * PlayerFragment calls this with its container from onViewCreated and with null from
     * onDestroyView; removePlayerFragment also calls it with null.
     */
    @Override
    public void attachToContainer(ViewGroup container) {
        if(container != null){
            new WeakReference<>(container);
        }

    }

    @Override
    public void addPlayerFragment(FragmentManager fragmentManager, int playerContainer, int scaleMode) {
        // No resume listener, and the fragment creates its video view as soon as its view is
        // built.
        addFragment(fragmentManager, playerContainer, scaleMode, null,true);
    }

    /**
     * The tag is the container id as a string, for example id 2131 gives tag "2131", so each
     * container holds at most one tagged player fragment. If an existing fragment is found and
     * needsCreate is false, the fragment is replaced on a listed device model and otherwise asked
     * to create its video view again.
     */
    public final void addFragment(FragmentManager fragmentManager, int playerContainer, int scaleMode, OnResumeCreateVideoListener onResumeCreateVideoListener,boolean isAnimating) {
        final String tag = String.valueOf(playerContainer);
        KLog.info(TAG, "addPlayerFragment tag=%s, scaleMode=%d", tag, scaleMode);
        // A null fragmentManager skips this branch and is reported in the else branch.
        if (fragmentManager != null && (fragmentManager.findFragmentByTag(tag) == null || needsCreate)) {
            PlayerFragment playerFragment = createPlayerFragment(scaleMode, onResumeCreateVideoListener,isAnimating);
            fragmentManager.beginTransaction().add(playerContainer, playerFragment, tag).commitAllowingStateLoss();
            // Cleared only after the add is committed, so the next call with the same container
            // reuses this fragment unless removePlayerFragment runs first.
            needsCreate = false;
            KLog.info(TAG, "addPlayerFragment finish");
        } else {
            if (fragmentManager == null) {
                KLog.warn(TAG, "addPlayerFragment fragmentManager==null!");
                return;
            }
            Fragment temp = fragmentManager.findFragmentByTag(tag);
            if (temp == null) {
                KLog.warn(TAG, "addPlayerFragment fragment==null!");
                return;
            }
            final String phoneModelInfo = DeviceHelper.getDeviceModel();
            if (ListUtils.contains(unsupportedModels, phoneModelInfo.trim())) {
                PlayerFragment playerFragment = createPlayerFragment(scaleMode, onResumeCreateVideoListener,isAnimating);
                // Replace removes the old fragment under the same container and tag, so the
                // container still holds one tagged fragment.
                fragmentManager.beginTransaction().replace(playerContainer, playerFragment, tag).commitAllowingStateLoss();
                KLog.warn(TAG, "addPlayerFragment phoneModelInfo:%s" + " findFragmentByTag exist!", phoneModelInfo);
            } else {
                // The tag may belong to a fragment of another type; only a PlayerFragment is asked
                // to create its video view.
                if (temp instanceof PlayerFragment) {
                    ((PlayerFragment) temp).createVideoView();
                }
            }
        }
    }

    @Override
    public boolean isFullScreen() {
        // Compares with a tolerance because scales are floats: a scale of 1.0 reports full screen,
        // 0.5 does not. With no view, getScale returns 1, so this reports true.
        return (Math.abs(getScale() - 1) < 0.000001);
    }

    @Override
    public View getPlayerView() {
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public void setPlayerView(View view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void setScaleWithMode(float value, int gravity) {
        View view = getPlayerView();
        if (view != null) {
            // Gravity bits outside LEFT, CENTER_HORIZONTAL and RIGHT leave dx at 0.5, and the same
            // holds vertically for dy. For example, LEFT | TOP gives (0, 0), so the view shrinks
            // toward its top-left corner.
            int hor = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            float dx = 0.5f;
            float dy = 0.5f;
            switch (hor) {
                case Gravity.LEFT:
                    dx = 0f;
                    break;
                case Gravity.CENTER_HORIZONTAL:
                    dx = 0.5f;
                    break;
                case Gravity.RIGHT:
                    dx = 1f;
                    break;
            }
            int ver = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            switch (ver) {
                case Gravity.TOP:
                    dy = 0f;
                    break;
                case Gravity.CENTER_VERTICAL:
                    dy = 0.5f;
                    break;
                case Gravity.BOTTOM:
                    dy = 1f;
                    break;
            }
            // Translations are reset so the pivot fractions act on the view at its laid-out
            // position.
            view.setTranslationX(0F);
            view.setTranslationY(0F);
            zoomView(view, value, dx, dy, true);
        }
    }

    /**
     * 预览大小
     *
     * @param dx       x坐标在view中的百分比
     * @param dy       y坐标在view中的百分比
     */
    public final void zoomView(View view, float value, float dx, float dy, boolean animate) {
        // dx and dy are fractions of the view size: with width 1080 and dx 1 the pivot x is 1080.
        if (!zoomEnabled) {
            KLog.info(TAG, "ignore zoom , isAllowZoom=false!");
            return;
        }
        if (view != null) {
            // An animated call always runs; an instant call is skipped when both axes already have
            // the requested scale.
            if (animate || view.getScaleX() != value || view.getScaleY() != value) {
                KLog.info(TAG, "zoom %f, pivot=(%f, %f)", value, dx, dy);
                // Before layout the size is zero and a pivot cannot be placed, so nothing is
                // scaled.
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    view.setPivotX(dx * view.getWidth());
                    view.setPivotY(dy * view.getHeight());
                    if (animate) {
                        // Scales both axes together over 200 ms.
                        view.animate().scaleX(value).scaleY(value).setDuration(200).start();
                    } else {
                        view.setScaleX(value);
                        view.setScaleY(value);
                    }
                } else {
                    KLog.error(TAG, "zoom %f failed");
                }
            }
        }
    }

    @Override
    public float getScale() {
        View playerView = getPlayerView();
        // With no view, reports 1.0, which isFullScreen reads as full screen.
        return playerView == null ? 1.0F : playerView.getScaleX();
    }

    /**
     * 移除播放 fragment
     */
    @Override
    public boolean removePlayerFragment(FragmentManager fragmentManager, int playerContainer) {
        // Returns true only when a fragment was found under the container's tag and its removal
        // was committed. An exception such as a failed cast is logged and gives false.
        String tag = String.valueOf(playerContainer);
        KLog.info(TAG, "removePlayerFragment tag=%s", tag);
        try {
            if (fragmentManager != null && fragmentManager.findFragmentByTag(tag) != null) {
                attachToContainer(null);
                PlayerFragment playerFragment = (PlayerFragment) fragmentManager.findFragmentByTag(tag);
                // Detaching the listener stops the removed fragment from querying or notifying its
                // former owner.
                playerFragment.removeOnResumeCreateVideoListener();
                // Set back to true so the next addFragment adds a new fragment instead of reusing
                // one.
                needsCreate = true;
                fragmentManager.beginTransaction().remove(playerFragment).commitAllowingStateLoss();
                KLog.info(TAG, "removePlayerFragment finish");
                return true;
            }
        } catch (Exception e) {
            KLog.error(TAG, "removePlayerFragment error ", e);
        }
        return false;
    }
}
