/*
 * Controls the unpack tab: tracks fragment visibility and lifecycle, owns a red-dot flag, and
 * reports hot and new flags through CheckResultListener.
 */
package com.duowan.kiwi.unpack.api;

public interface IUnPackModule {

    void unPackFragmentVisible(boolean visible);

    void removeUnPackDotFlag();

    boolean hasUnPackDotFlag();

    boolean unPackComponentVisible();

    void onUnPackFragmentCreated();

    void onUnPackFragmentDestroy();

    void checkWhetherShouldShowFlag(CheckResultListener listener);

    interface CheckResultListener {
        void onResult(boolean hasHotFlag, boolean hasNewFlag);
    }
}
