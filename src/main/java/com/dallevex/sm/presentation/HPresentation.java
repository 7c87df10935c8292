package com.dallevex.sm.presentation;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import com.dallevex.sm.bridge.IPresentationBridgeCallback;

/**
 * Presentation shown on a surface model's VirtualDisplay: shows the model's layout and keeps the
 * latest bundle and the callback registered for it.
 */
public class HPresentation extends Presentation implements IPresentation {

    public int mLayoutId;

    public Bundle mBundle;

    public IPresentationBridgeCallback mBridgeCallback;

    public HPresentation(Context outerContext, Display display, int layoutId, Bundle bundle) {
        super(outerContext, display);
        mLayoutId = layoutId;
        mBundle = bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mLayoutId != 0) {
            setContentView(mLayoutId);
        }
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void registerCallback(IPresentationBridgeCallback bridgeCallback) {
        mBridgeCallback = bridgeCallback;
    }

    @Override
    public void updateBundle(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    public Bundle getBundle() {
        return mBundle;
    }
}
