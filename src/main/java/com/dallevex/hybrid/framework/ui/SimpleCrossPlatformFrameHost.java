/*
 * No-op CrossPlatformFrameHost whose load start, finish and error callbacks all do nothing.
 */
package com.dallevex.hybrid.framework.ui;

/** 替代类 */
public class SimpleCrossPlatformFrameHost implements CrossPlatformFrameHost {
    @Override
    public void onLoadError() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadStart() {

    }
}
