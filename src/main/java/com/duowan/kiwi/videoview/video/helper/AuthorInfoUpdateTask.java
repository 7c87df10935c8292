/*
 * Runnable posted to the main thread by VideoSubscribeManager.loadAuthorInfo; it applies a fetched
 * author record through updateAuthorInfo only when the record is non-null and its authorUid
 * matches the requested id.
 */
package com.duowan.kiwi.videoview.video.helper;

import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;

public class AuthorInfoUpdateTask implements Runnable {
    private final VideoSubscribeManager manager;
    private final long authorId;
    private final VideoAuthorInfo info;

    public AuthorInfoUpdateTask(VideoSubscribeManager manager, long authorId, VideoAuthorInfo info) {
        this.manager = manager;
        this.authorId = authorId;
        this.info = info;
    }

    @Override
    public void run() {
        // ignore responses that belong to a different author than the one requested
        if (info != null && info.authorUid == authorId) {
            manager.updateAuthorInfo(info);
        }

    }
}
