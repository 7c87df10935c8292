/*
 * Fragment adapter for UiHelper that inflates a BaseFragmentV4's content layout and passes control
 * to the inherited init step. getViewRoot returns the inflated view only while init runs, and
 * getSupportFragmentManager returns the fragment's manager.
 */
package com.duowan.biz.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.util.KLog;

@Deprecated
public class FragmentHelperV4 extends UiHelper<Fragment> {
    public static final String TAG = FragmentHelperV4.class.getSimpleName();
    public View mRootView;

    public FragmentHelperV4(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Object getViewRoot() {
        return mRootView;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return mAccept.getFragmentManager();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // Any other fragment gets a null view, but init still runs.
        if (mAccept instanceof BaseFragmentV4) {
            rootView = inflater.inflate(((BaseFragmentV4)mAccept).getContentViewId(), container, false);
            // this view is in use
            mRootView = rootView;
        } else {
            KLog.error(TAG, "This is no a BaseFragmentV4!!!! ");
        }

        init(Fragment.class.getName());
        // Cleared after init, so the helper keeps no reference to the root view.
        mRootView = null;
        return rootView;
    }

}
