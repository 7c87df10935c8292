/*
 * Fallback general settings: 500 ms cache destroy delay, bundle entry checks on, assets not used
 * after extraction, and the activity finished only once.
 */
package com.dallevex.hybrid.react.core;

public class DefaultGeneralHandler implements IReactGeneralHandler {

    @Override
    public int destroyDelayTime() {
        return 500;
    }

    @Override
    public boolean enableCheckEntry() {
        return true;
    }

    @Override
    public boolean extUseAssetsWithGray() {
        return false;
    }

    @Override
    public boolean isAlwaysFinishActivity() {
        return false;
    }

}
