/*
 * Holds one song's metadata and its download/playback status, built empty or from a server
 * SongInfo, with equals overloads for matching against another song, a SongInfo or a local file
 * path.
 */
package com.duowan.live.music;

import android.text.TextUtils;

import com.duowan.HUYA.SongInfo;
import com.duowan.auk.NoProguard;

public class MusicData implements NoProguard{
    public long id = 0;
    public String musicName = "";
    public String authorName = "";
    public String url = "";
    public int size = 0;
    public int durtion = 0;
    public boolean isAccompaniment = false;
    public Status status = Status.WaitDownload;
    public String label;

    public MusicData() {

    }

    /**
     * Any nonzero iAccompaniment counts as accompaniment.
     */
    public MusicData(SongInfo info) {
        this.id = info.lId;
        this.musicName = info.sTitle;
        this.authorName = info.sSinger;
        this.url = info.sFileUrl;
        this.size = info.iSize;
        this.isAccompaniment = info.iAccompaniment != 0;
        status = Status.WaitDownload;
        this.label = info.sLabel;
    }

    /**
     * This is an overload, not an override of Object.equals, so collections that call
     * equals(Object) compare by identity. Equal nonzero ids match; otherwise the urls decide, so
     * ids 5 and 7 with equal urls still match.
     */
    public boolean equals(MusicData musicData) {
        if (musicData == null) {
            return false;
        }

        if (this.id != 0 && musicData.id != 0 && this.id == musicData.id) {
            return true;
        }

        if (!this.url.equals(musicData.url)) {
            return false;
        }

        return true;
    }

    public boolean equals(SongInfo info) {
        if (info == null) {
            return false;
        }

        return (this.id == info.lId);
    }

    /**
     * Compares musicPath with the file path MusicUtil derives for this song; an empty value on
     * either side never matches.
     */
    public boolean equals(String musicPath) {
        String localPath = MusicUtil.getMusicFilePath(this);
        if (TextUtils.isEmpty(localPath) || TextUtils.isEmpty(musicPath)) {
            return false;
        }

        return localPath.equals(musicPath);
    }
    public enum Status {
        WaitDownload,
        Downloading,
        WaitPlay,
        Playing,
        Paused,
    }
}
