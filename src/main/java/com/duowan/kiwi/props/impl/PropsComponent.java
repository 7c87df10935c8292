/*
 * Serves as the single access point to the props feature's parts: the props, extended, DIY
 * extended, download and fast-item modules, a view-model helper, a UI extender and a UI object.
 * Each is built on first request and then reused. The five module getters use double-checked
 * locking on a volatile field, and each locks on its own interface's class object; the helper,
 * extender and UI getters only check for null. onStart and onStop reach the five modules through
 * those same getters, so a module nobody has asked for yet is created right there before being
 * started or stopped.
 */
package com.duowan.kiwi.props.impl;

import com.duowan.kiwi.props.api.IPropsUIExtender;
import com.duowan.kiwi.props.api.component.IPropDownloadModule;
import com.duowan.kiwi.props.api.component.IPropFastItemModule;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.component.IPropsDiyExModule;
import com.duowan.kiwi.props.api.component.IPropsExModule;
import com.duowan.kiwi.props.api.component.IPropsModule;
import com.duowan.kiwi.props.api.component.IPropsUI;
import com.duowan.kiwi.props.api.component.IPropsViewModelHelper;
import com.duowan.kiwi.props.impl.impl.PropsDiyExModule;
import com.duowan.kiwi.props.impl.impl.PropsDownloadModule;
import com.duowan.kiwi.props.impl.impl.PropsExModule;
import com.duowan.kiwi.props.impl.impl.PropsModule;
import com.duowan.kiwi.props.impl.impl.PropsViewModelHelper;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.GiftPanelExtender;
import app.core.FastPropsModule;
import app.core.PropsUiImpl;

@Service
public class PropsComponent extends AbsXService implements IPropsComponent {

    public volatile IPropDownloadModule mPropDownloadModule;
    public volatile IPropsExModule mPropsExModule;
    public volatile IPropsModule mPropsModule;
    public volatile IPropsDiyExModule mPropsDiyExModule;
    /**
     * Unlike the module fields, this one is not volatile and its getter takes no lock, the same as
     * mUIExtender and mIPropsUI below.
     */
    public IPropsViewModelHelper mPropsViewModelHelper;
    /**
     * Like the other double-checked fields, this field is volatile, so its getter publishes a
     * fully built module to other threads.
     */
    public volatile IPropFastItemModule mPropDirectModule;
    public IPropsUIExtender mUIExtender = null;
    public IPropsUI mIPropsUI;

    @Override
    public IPropsModule getPropsModule() {
        if (null == mPropsModule) {
            // The lock is the interface's class object, so it is shared with any other code that
            // synchronizes on that class. The second null check matters when a thread passes the
            // first check while another thread is building: without it, the waiting thread would
            // create a second module.
            synchronized (IPropsModule.class) {
                if (null == mPropsModule) {
                    mPropsModule = new PropsModule();
                }
            }
        }
        return mPropsModule;
    }

    @Override
    public IPropsExModule getPropsExModule() {
        if (null == mPropsExModule) {
            synchronized (IPropsExModule.class) {
                if (null == mPropsExModule) {
                    mPropsExModule = new PropsExModule();
                }
            }
        }
        return mPropsExModule;
    }

    @Override
    public IPropsDiyExModule getPropDiyExModule() {
        if (null == mPropsDiyExModule) {
            synchronized (IPropsDiyExModule.class) {
                if (null == mPropsDiyExModule) {
                    mPropsDiyExModule = new PropsDiyExModule();
                }
            }
        }
        return mPropsDiyExModule;
    }

    @Override
    public IPropsViewModelHelper getPropsViewModelHelper() {
        if (null == mPropsViewModelHelper) {
            mPropsViewModelHelper = new PropsViewModelHelper();
        }
        return mPropsViewModelHelper;
    }

    @Override
    public IPropDownloadModule getPropsDownloadModule() {
        if (null == mPropDownloadModule) {
            synchronized (IPropDownloadModule.class) {
                if (null == mPropDownloadModule) {
                    mPropDownloadModule = new PropsDownloadModule();
                }
            }
        }
        return mPropDownloadModule;
    }

    @Override
    public IPropFastItemModule getPropDirectModule() {
        if (null == mPropDirectModule) {
            synchronized (IPropFastItemModule.class) {
                if (null == mPropDirectModule) {
                    mPropDirectModule = new FastPropsModule();
                }
            }
        }
        return mPropDirectModule;
    }

    @Override
    public IPropsUIExtender getPropsUIExtender() {
        if (null == mUIExtender) {
            mUIExtender = new GiftPanelExtender();
        }
        return mUIExtender;
    }

    @Override
    public IPropsUI getPropUI() {
        if (null == mIPropsUI) {
            mIPropsUI = new PropsUiImpl();
        }
        return mIPropsUI;
    }

    @Override
    public void onStart() {
        // Modules are started in a fixed order, with the props module first and the DIY extended
        // module last; onStop uses the same order rather than the reverse.
        getPropsModule().onStart();
        getPropsExModule().onStart();
        getPropsDownloadModule().onStart();
        getPropDirectModule().onStart();
        getPropDiyExModule().onStart();
    }

    @Override
    public void onStop() {
        getPropsModule().onStop();
        getPropsExModule().onStop();
        getPropsDownloadModule().onStop();
        getPropDirectModule().onStop();
        getPropDiyExModule().onStop();
    }
}
