/*
 * Shows and removes the recording, upload and share-record fragments through a FragmentManager.
 */
package com.duowan.kiwi.recorder.api;

import androidx.fragment.app.FragmentManager;

public interface IRecorderUI {

    /**
     * 显示录屏Fragment
     * @param fm FragmentManager
     */
    void showRecordFragment(FragmentManager fm, int topMargin);

    /**
     * remove 录屏Fragment
     */
    void removeRecordFragment();

    boolean hasRecorderUI(FragmentManager fm);

    void showUploadRecordFragment(FragmentManager fm, int param);

    /**
     * Unlike the other two remove methods, this one takes the FragmentManager.
     */
    void removeUploadRecordFragment(FragmentManager fm);

    void showShareRecordFragment(FragmentManager fm, int param);

    /**
     * Overload of the two-argument form that also passes a path, a duration and ts.
     */
    void showShareRecordFragment(FragmentManager fm, int param, String path, long duration, long ts);

    void removeShareRecordFragment();
}
