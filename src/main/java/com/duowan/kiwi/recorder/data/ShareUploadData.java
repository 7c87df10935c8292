/*
 * Carries one share upload's type, title, paths, start time and duration; every field is final and
 * is set only in the constructor.
 */
package com.duowan.kiwi.recorder.data;

import com.duowan.kiwi.recorder.constant.ShareType;

public class ShareUploadData {
    public final ShareType mShareType;

    public final String mTitle;

    public final String mVideoPath;

    public final String mCoverPath;

    public final long mStartTime;

    public final long mDuration;

    /**
     * Stores each argument as given, null included; nothing is checked.
     */
    public ShareUploadData(ShareType shareType, String title, String videoPath, String coverPath, long startTime, long duration) {
        mShareType = shareType;
        mTitle = title;
        mVideoPath = videoPath;
        mCoverPath = coverPath;
        mStartTime = startTime;
        mDuration = duration;
    }
}
