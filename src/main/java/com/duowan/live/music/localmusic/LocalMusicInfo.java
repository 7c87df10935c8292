/*
 * Holds one scanned song's details with its upload state and play-list state, and converts the
 * song to MusicData for the play list.
 */
package com.duowan.live.music.localmusic;

import android.text.TextUtils;

import com.duowan.live.music.MusicData;

import java.io.Serializable;

public class LocalMusicInfo implements Serializable {
    public String musicName;
    public String authorName;
    public int duration;
    public long lastModified;
    public int size;
    /**
     * Upload amount done, measured against size: 0 after a failure and equal to size after
     * success.
     */
    public int currValue;
    public String hash;
    public String path;
    public Status status = Status.WaitUpload;
    public Status playListStatus = Status.WaitPlayList;

    public enum Status {
        WaitUpload,
        Uploading,
        UploadError,
        WaitPlayList,
        InPlayList
    }

    public static MusicData transformInfo(LocalMusicInfo info) {
        MusicData data = new MusicData();
        data.authorName = info.authorName;
        data.url = info.path;
        data.durtion = info.duration;
        data.musicName = info.musicName;
        data.status = MusicData.Status.WaitPlay;
        data.size = info.size;
        return data;
    }

    /**
     * Overloads rather than overrides equals(Object), so collections do not use it. Two items
     * match only when both hashes are non-empty and equal.
     */
    public boolean equals(LocalMusicInfo item) {
        return !TextUtils.isEmpty(this.hash) && !TextUtils.isEmpty(item.hash) && this.hash.equals(item.hash);
    }
}
