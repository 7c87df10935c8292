/*
 * Wraps the outcome of a room transfer request: a type code, the server response and a status, all
 * kept as public fields.
 */
package com.dallevex.live.roomtransfer.event;

import com.duowan.HUYA.TransferLiveMeetingRoomRsp;

public interface RoomTransferCallback {
    class TransferCallbackResult {
        public TransferCallbackResult(int type, TransferLiveMeetingRoomRsp rsp, long sessionId, String operation, int status) {
            super();
            this.rsp = rsp;
            this.type = type;
            this.status = status;
        }
        public int type;
        public TransferLiveMeetingRoomRsp rsp;
        public int status;
    }

}
