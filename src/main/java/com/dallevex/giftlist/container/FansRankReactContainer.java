/*
 * Container that lazily hosts a HyextReactContainer. The caller passes the auto-show flag,
 * fragment manager, router and extras through setAutoShowRn, and each attach calls
 * showRnContainer. When auto show is on and no container exists yet, that method creates one,
 * commits it with the stored values and adds it as a child. If an IDynamicResInterceptor service
 * is registered, creation waits for its goToRn callback and happens only on success; without the
 * service, it happens immediately. init does nothing, so the view starts empty.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;

import com.duowan.auk.util.L;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.hyext.common.base.HyextReactContainer;

import app.core.ServiceCenter;

public class FansRankReactContainer extends BaseViewContainer {
    public static final String TAG = "FansRankReactContainer";

    public HyextReactContainer mReactContainer ;

    public boolean mAutoShowRn = false;
    public FragmentManager mFragmentManager = null ;
    public String mRouter;
    public Bundle mExtra;

    public FansRankReactContainer(Context context) {
        super(context);
    }

    public FansRankReactContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {

    }

    @Override
    public AbsPresenter createPresenter() {
        return null;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        showRnContainer() ;
    }

    /**
     * Only stores values; they take effect on the next attach, so they must be set before the view
     * is attached to show the container then.
     */
    public void setAutoShowRn(boolean autoShowRn, FragmentManager fragmentManager,
                              String router, Bundle extra){
        L.info(TAG, "setAutoShowRn: autoShowRn=" + autoShowRn +
                " fragmentManager=" + fragmentManager +
                " router=" + router +
                " extra=" + extra);
        mAutoShowRn = autoShowRn ;
        mFragmentManager = fragmentManager ;
        mRouter = router ;
        mExtra = extra ;
    }

    public final void showRnContainer() {
        // Once mReactContainer is set, nothing here clears it, so the container is built at most
        // once per instance.
        if (mAutoShowRn && mReactContainer == null) {
            IDynamicResInterceptor interceptor = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
            if (interceptor != null) {
                interceptor.goToRn(success -> {
                    // Re-checks for null inside the callback, since another attach may have
                    // created the container while goToRn was pending.
                    if (success && mReactContainer == null) {
                        mReactContainer = new HyextReactContainer(getContext());
                        // Uses the fragment manager, router and extras stored at the time the
                        // container is created.
                        mReactContainer.commit(mFragmentManager, mRouter, mExtra);
                        addView(mReactContainer);
                    }
                });
            } else {
                mReactContainer = new HyextReactContainer(getContext());
                mReactContainer.commit(mFragmentManager, mRouter, mExtra);
                addView(mReactContainer);
            }
        }
    }
}
