/*
 * Declares remote calls on the liveui servant, each returning an Observable of its response; the
 * NSApi annotation binds the interface to WupProtocol, and instances come from NS.get.
 */
package com.duowan.live.music.wup;

import com.duowan.HUYA.SongListReq;
import com.duowan.HUYA.SongListRsp;
import com.duowan.HUYA.SongPlayReq;
import com.duowan.HUYA.SongSearchReq;
import com.duowan.HUYA.SongSearchRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IMusicWup {
    @WupFunc(servant = "liveui", value = "searchSong")
    Observable<SongSearchRsp> searchSong(SongSearchReq req);

    /**
     * The response type is Object, so callers get no typed result.
     */
    @WupFunc(servant = "liveui", value = "reportSongPlay")
    Observable<Object> reportSongPlay(SongPlayReq req);

    @WupFunc(servant = "liveui", value = "getSongList")
    Observable<SongListRsp> getSongList(SongListReq req);
}
