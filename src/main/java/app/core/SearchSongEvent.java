package app.core;

import com.duowan.HUYA.SongSearchRsp;

/**
 * The server's answer to a song search for key; rsp is null when the search failed.
 */
public class SearchSongEvent {
    public final String key;
    public final SongSearchRsp rsp;

    public SearchSongEvent(String key, SongSearchRsp rsp) {
        this.key = key;
        this.rsp = rsp;
    }
}
