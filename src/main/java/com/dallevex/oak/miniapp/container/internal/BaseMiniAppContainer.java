/*
 * Container fragment that owns a child fragment slot and passes its own visibility changes to
 * whatever MiniAppFragment sits in that slot. The visibility hooks inherited from HackBaseFragment
 * are overridden to call onContainerVisibleToUser and onContainerInVisibleToUser. Those look up
 * the child through getCompatFragmentManager and getFragmentContainerId. Positioning, sizing,
 * alpha and load-state display are left abstract for subclasses.
 */
package com.dallevex.oak.miniapp.container.internal;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.oak.miniapp.MiniAppInfo;

public abstract class BaseMiniAppContainer extends BaseFragment implements IMiniAppContainer {
    /**
     * 当前容器在用户看来可见
     */
    public void onContainerVisibleToUser() {
        // A null manager, an empty slot or a child of another type makes this a no-op.
        FragmentManager cfm = getCompatFragmentManager();
        if (cfm == null) {
            return;
        }
        Fragment fragment = cfm.findFragmentById(getFragmentContainerId());
        if (fragment instanceof MiniAppFragment) {
            ((MiniAppFragment) fragment).onMiniAppFragmentVisibleToUser();
        }
    }

    /**
     * 当前容器在用户看来不可见
     */
    public void onContainerInVisibleToUser() {
        // Mirror of the visible path, calling the child's invisible hook instead.
        FragmentManager cfm = getCompatFragmentManager();
        if (cfm == null) {
            return;
        }
        Fragment fragment = cfm.findFragmentById(getFragmentContainerId());
        if (fragment instanceof MiniAppFragment) {
            ((MiniAppFragment) fragment).onMiniAppFragmentInvisibleToUser();
        }
    }

    @IdRes
    public abstract int getFragmentContainerId();

    @Nullable
    public abstract FragmentManager getCompatFragmentManager();

    @Override
    public abstract int[] getPosition();

    @Override
    public abstract int getScreenWidth();

    @Override
    public abstract int getScreenHeight();

    @Nullable
    @Override
    public abstract MiniAppFragment getMiniAppFragment();

    @Override
    public abstract void showLoading();

    @Override
    public abstract void showContent();

    @Override
    public abstract void showError(String errMsg);

    @Override
    @Deprecated
    public abstract void setVisible(boolean visible);

    @Override
    public abstract void setPosition(int x, int y, boolean clear, long duration);

    @Override
    public abstract void setSize(int width, int height);

    @Override
    public abstract void setAlpha(double alpha, boolean clear, long duration);

    @Override
    public abstract void setAppContainerVisible(boolean visible);

    /**
     * Routes the fragment-level visibility signal to the child, so a container shown or hidden by
     * its parent passes the change down one level.
     */
    @Override
    public void onMiniAppFragmentVisibleToUser() {
        onContainerVisibleToUser();
    }

    @Override
    public void onMiniAppFragmentInvisibleToUser() {
        onContainerInVisibleToUser();
    }

    @Nullable
    public abstract MiniAppInfo getMiniAppInfo();
}
