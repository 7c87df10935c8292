/*
 * Presenter that registers itself with the signal center API while resumed and unregisters on
 * pause, using mIsRegister to avoid registering twice.
 */
package com.duowan.live.common.framework;

import androidx.lifecycle.LifecycleOwner;

import com.dallevex.live.common.api.BaseApi;

public class BasePresenter extends AbsPresenter {
    public boolean mIsRegister;

    public BasePresenter() {
    }

    public BasePresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is set even when the API is null, but onPause clears it, so the next resume
        // tries again.
        if (!mIsRegister) {
            mIsRegister = true;
            if (BaseApi.getSignalCenterApi() != null) {
                BaseApi.getSignalCenterApi().register(this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        mIsRegister = false;
    }
}
