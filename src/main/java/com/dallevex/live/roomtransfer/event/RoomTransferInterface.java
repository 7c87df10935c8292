/*
 * Parameters for a room transfer request, held in public fields.
 */
package com.dallevex.live.roomtransfer.event;

import com.duowan.HUYA.UserId;

public interface RoomTransferInterface {
    class TransferRoomParams {
        /**
         * Arguments are renamed on storage: sessionId goes to roomId, moduleId to sessionId,
         * status to mode and operation to extra.
         */
        public TransferRoomParams(UserId userId, long sessionId, long moduleId, String operation, int status) {
            super();
            this.userId = userId;
            this.roomId = sessionId;
            this.sessionId = moduleId;
            this.mode = status;
            this.extra = operation;
        }
        public UserId userId;
        public long roomId;
        public long sessionId;
        public int mode;
        public String extra;
    }

}
