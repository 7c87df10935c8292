/*
 * Deprecated UiHelper for a Fragment host. It inflates a BaseFragment's layout from
 * getContentViewId and runs the helper's init while the new root is reachable through getViewRoot.
 * mRootView is set only for the duration of that init call and cleared before returning. For a
 * host that isn't a BaseFragment, it logs an error and returns null.
 */
package com.duowan.ark.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.util.KLog;

@Deprecated
public class FragmentHelper extends UiHelper<Fragment> {

    public static final String TAG = "FragmentHelper";

    public View mRootView;

    public FragmentHelper(Fragment accept) {
        super(accept);
    }



    @Override
    public FragmentManager getFragmentManager() {
        return mAccept.getFragmentManager();
    }

    @Override
    public Object getViewRoot() {
        return mRootView;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        if(mAccept instanceof BaseFragment){
            rootView = inflater.inflate(((BaseFragment)mAccept).getContentViewId(), container, false);
            mRootView = rootView;
        }else {
            KLog.error(TAG, "This is no a BaseFragment!!!! ");
        }
        init(Fragment.class.getName());
        mRootView = null;
        return rootView;
    }
}
