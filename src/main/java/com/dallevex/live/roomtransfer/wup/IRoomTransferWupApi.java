/*
 * Declares the WUP call that sends a transfer-meeting-room request to the mfui servant and emits
 * the response as an Observable.
 */
package com.dallevex.live.roomtransfer.wup;

import com.duowan.HUYA.TransferLiveMeetingRoomReq;
import com.duowan.HUYA.TransferLiveMeetingRoomRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IRoomTransferWupApi {

    /**
     * Serves as the function name in the annotation below.
     */
    String TRANSFER_LIVE_MEETING_ROOM = "transferLiveMeetingRoom";

    @WupFunc(servant = "mfui", value = TRANSFER_LIVE_MEETING_ROOM)
    Observable<TransferLiveMeetingRoomRsp> transferLiveMeetingRoom(TransferLiveMeetingRoomReq req);


}
