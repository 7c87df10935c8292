/*
 * Stand-in for the in-house React Native fork's com.facebook.react.KiwiTurboPackage, which the served react-native 0.69.12 AAR
 * lacks and no registry serves. Only the members the app calls.
 */
package com.facebook.react;

/**
 * A TurboReactPackage that, like {@link ReactInstanceManagerPackage}, knows the instance manager it
 * was added to.
 */
public abstract class KiwiTurboPackage extends TurboReactPackage {

    private ReactInstanceManager mReactInstanceManager;

    public void setReactInstanceManager(ReactInstanceManager reactInstanceManager) {
        mReactInstanceManager = reactInstanceManager;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }
}
