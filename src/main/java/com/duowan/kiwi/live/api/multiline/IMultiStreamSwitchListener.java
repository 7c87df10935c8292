/*
 * Declares callbacks for multi-stream switching: stream list updates, switch start, progress and
 * results, empty stream info, flac changes and slow decoding. filterSwitchStream and onSwitchTag
 * are the only methods that return a boolean to the caller.
 */
package com.duowan.kiwi.live.api.multiline;

import java.util.List;

import app.core.MultiStreamInfo3;

public interface IMultiStreamSwitchListener {
    boolean filterSwitchStream();

    void onMultiStreamUpdated(long id, long subId, List<MultiStreamInfo3> streams);

    void onStartAutoStreamSwitch(String tip, boolean show);

    void onStreamInfoEmpty();

    void onSwitchFinish(boolean success);

    void onSwitchFlac(long id, boolean open);

    void onSwitchLineFiltered(long id, int lineIndex, int bitrate);

    void onSwitchStream(long id, int lineIndex, int bitrate);

    void onSwitchStreamResult(boolean success, String message, boolean auto);

    boolean onSwitchTag(int tag);

    void onVRStreamInfoEmpty();

    void onVideoDecodeSlow(int level);
}
