package com.duowan.live.music.localmusic;

/**
 * The music server's answer to a local song upload; status 200 means saved.
 */
public class UploadResponse {
    public int status;
}
