package core;

import com.duowan.HUYA.SongListRsp;

/**
 * The server's song list (the anchor's play list); rsp is null when it could not be fetched.
 */
public class SongListEvent {
    public final SongListRsp rsp;

    public SongListEvent(SongListRsp rsp) {
        this.rsp = rsp;
    }
}
