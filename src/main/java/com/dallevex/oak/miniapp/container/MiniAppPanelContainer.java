/*
 * Fragment that shows one mini app in a panel, built from either a MiniAppInfo or a react Uri
 * passed through create(). onViewCreated builds the child MiniAppFragment, preferring the info
 * over the Uri, and registers the container with MiniAppHost when info is present. Load progress
 * goes to the inherited OnMiniAppLoadListener: showLoading, showError and showContent map to its
 * started, failed and finished calls.
 */
package com.dallevex.oak.miniapp.container;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.container.internal.MiniAppFragment;
import com.dallevex.oak.miniapp.listener.OnMiniAppLoadListener;

import app.core.HyLog;
import app.core.MiniAppHost;

public final class MiniAppPanelContainer extends AbsMiniAppPanelContainer{

    public static final String TAG = "MiniAppPanelContainer";

    /**
     * 指明miniApp地址
     */
    public static final String KEY_ARGS_REACT_URI = "key_args_react_uri";
    /**
     * 指明miniApp信息
     */
    public static final String KEY_ARGS_MINI_APP_INFO = "key_args_mini_app_info";

    /**
     * Used only when mMiniAppInfo is null.
     */
    public Uri mReactUri = null;
    public MiniAppInfo mMiniAppInfo = null;

    /**
     * 创建mini-app panel外界容器
     * @param miniAppInfo mini-app info信息
     * @param reactUri mini-app react地址
     * @return 外界容器实体实例
     */
    public static MiniAppPanelContainer create(MiniAppInfo miniAppInfo, Uri reactUri) {
        // Both values go into the arguments, so either may be null; onViewCreated decides which
        // one is used.
        MiniAppPanelContainer fragment = new MiniAppPanelContainer();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARGS_REACT_URI, reactUri);
        args.putParcelable(KEY_ARGS_MINI_APP_INFO, miniAppInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null while the fragment is not added, avoiding the exception getChildFragmentManager
     * throws before attachment.
     */
    @Override
    public FragmentManager getCompatFragmentManager() {
        return isAdded() ? getChildFragmentManager() : null;
    }

    @Nullable
    @Override
    public MiniAppFragment getMiniAppFragment() {
        FragmentManager fragmentManager = null;
        // getChildFragmentManager throws when the fragment is not attached. The exception is
        // logged and null is returned instead, as it is for an empty slot or a child of another
        // type.
        try {
            fragmentManager = getChildFragmentManager();
        } catch (Exception e) {
            HyLog.errorTag(TAG, e.getMessage());
            return null;
        }

        if (fragmentManager == null) {
            return null;
        }

        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_mini_app_container);
        if (fragment instanceof MiniAppFragment) {
             return (MiniAppFragment) fragment;
        }
        return null;

    }

    @Override
    public @Nullable MiniAppInfo getMiniAppInfo() {
        return mMiniAppInfo;
    }

    @Override
    public int[] getPosition() {
        // Four values, two zeros then two -1s; the screen size below is reported as 0 by 0.
        return new int[]{0,0,-1,-1};
    }

    @Override
    public int getScreenWidth() {
        return 0;
    }

    @Override
    public int getScreenHeight() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (null != args) {
            mReactUri = args.getParcelable(KEY_ARGS_REACT_URI);
            mMiniAppInfo = args.getParcelable(KEY_ARGS_MINI_APP_INFO);
        }

        // The started event reaches the listener only if setOnMiniAppLoadListener was called
        // before onCreate. onViewCreated and showLoading send it again, so a listener may see it
        // more than once.
        if (null != mOnMiniAppLoadListener) {
            mOnMiniAppLoadListener.onMiniAppLoadStarted();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mini_app_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (null != mOnMiniAppLoadListener) {
            mOnMiniAppLoadListener.onMiniAppLoadStarted();
        }

        // A MiniAppFragment restored in the slot is only rebound to this container, which skips
        // creation and host registration.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_mini_app_container);
        if (fragment instanceof MiniAppFragment) {
            ((MiniAppFragment) fragment).setMiniAppContainer(MiniAppPanelContainer.this);
            return;
        }

        // MiniAppInfo takes priority, and the Uri is used only without it. With neither, fragment
        // keeps the lookup result above; that is null for an empty slot and leads to the failure
        // report below.
        if (mMiniAppInfo != null) {
            fragment = MiniAppFragment.newFragment(null, mMiniAppInfo);

        } else {
            if (mReactUri != null) {
                fragment = MiniAppFragment.newFragment(mReactUri, null);
            }
        }

        // The failure is logged and sent to the listener's failure callback with the same message.
        if (fragment ==  null) {
            HyLog.errorTag(TAG, "create mini-app fragment failed");
            showError("create mini-app fragment failed");
            return;
        }


        // The add happens only into an empty slot, so a fragment of another type already there is
        // left untouched and nothing is registered.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_mini_app_container) == null) {
            if (fragment instanceof MiniAppFragment) {
                ((MiniAppFragment) fragment).setMiniAppContainer(MiniAppPanelContainer.this);
            }
            getChildFragmentManager().beginTransaction().add(R.id.fragment_mini_app_container, fragment).commitAllowingStateLoss();
            if (mMiniAppInfo != null) {
                MiniAppHost.get(mMiniAppInfo.sHostId).registerContainer(mMiniAppInfo, MiniAppPanelContainer.this);
            }
        }
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.fragment_mini_app_container;
    }


    @Override
    public void setVisible(boolean visible) {

    }

    /**
     * Each state method forwards to the listener, and the event is dropped while no listener is
     * set.
     */
    @Override
    public void showLoading() {
        if (null != mOnMiniAppLoadListener) {
            mOnMiniAppLoadListener.onMiniAppLoadStarted();
        }
    }

    @Override
    public void showError(String message) {
        if (null != mOnMiniAppLoadListener) {
            mOnMiniAppLoadListener.onMiniAppLoadFailed(message);
        }
    }

    @Override
    public void showContent() {
        if (null != mOnMiniAppLoadListener) {
            mOnMiniAppLoadListener.onMiniAppLoadFinished();
        }
    }

    /**
     * Like setVisible, these size, position, visibility and alpha setters change nothing here.
     */
    @Override
    public void setSize(int width, int height) {

    }

    @Override
    public void setPosition(int x, int y, boolean animated, long duration) {
        
    }

    @Override
    public void setAppContainerVisible(boolean visible) {
    }

    @Override
    public void setAlpha(double alpha, boolean animated, long duration) {

    }
}
