/*
 * Declares the mute request as a remote function for the NS framework: RejectChatDialog obtains an
 * implementation via NS.get and receives the MuteRoomUserRsp as an Observable.
 */
package com.dallevex.messageboard.wup;

import com.duowan.HUYA.MuteRoomUserReq;
import com.duowan.HUYA.MuteRoomUserRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IMsgboardWupApi {

    static final String MUTE_ROOM_USER = "muteRoomUser";


    /**
     * mute用户
     * @param req  sendMuteRoomUserReq的请求
     * @return sendMuteRoomUserReq rsp
     */

    @WupFunc(servant = IMsgboardWupApi.GAME_LIVE_SERVER_NAME, value = IMsgboardWupApi.MUTE_ROOM_USER)
    Observable<MuteRoomUserRsp> sendMuteRoomUserReq(MuteRoomUserReq req);


    /**
     * Servant name referenced by the annotation above; the same literal is used in
     * MsgboardWupInterface.
     */
    String GAME_LIVE_SERVER_NAME = "liveui";
}
