/*
 * Sends a live meeting room transfer request built from the caller's parameters and reports every
 * outcome, success or error, as a RoomTransferCallback.TransferCallbackResult passed to
 * ArkUtils.call. The result carries the caller's sessionId, extra and mode alongside the code and
 * response.
 */
package app.core;

import com.android.volley.VolleyError;
import com.duowan.HUYA.TransferLiveMeetingRoomReq;
import com.duowan.HUYA.TransferLiveMeetingRoomRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.http.v2.wup.WupError;
import com.duowan.auk.util.L;
import com.dallevex.live.roomtransfer.event.RoomTransferCallback;
import com.dallevex.live.roomtransfer.event.RoomTransferInterface;
import com.dallevex.live.roomtransfer.wup.RoomTransferWup;

public class RoomTransferHelper {

    public static void transferRoom(final RoomTransferInterface.TransferRoomParams transferRoomParams) {
        // Fields are copied one to one: userId into tId, roomId into lSessionId, sessionId into
        // lToUid, mode into iAction.
        TransferLiveMeetingRoomReq transferLiveMeetingRoomReq = new TransferLiveMeetingRoomReq();
        transferLiveMeetingRoomReq.tId = transferRoomParams.userId;
        transferLiveMeetingRoomReq.lSessionId = transferRoomParams.roomId;
        transferLiveMeetingRoomReq.lToUid = transferRoomParams.sessionId;
        transferLiveMeetingRoomReq.iAction = transferRoomParams.mode;
        new RoomTransferWup.TransferLiveMeetingRoom(transferLiveMeetingRoomReq) {
            @Override
            public void onError(VolleyError volleyError) {
                TransferLiveMeetingRoomRsp transferLiveMeetingRoomRsp;
                int code;
                // A WupError carries the server's own code and response object, which are passed
                // on as they are.
                if (volleyError instanceof WupError) {
                    WupError wupError = (WupError) volleyError;
                    transferLiveMeetingRoomRsp = (TransferLiveMeetingRoomRsp) wupError.mResponse;
                    code = wupError.mCode;
                } else {
                    transferLiveMeetingRoomRsp = null;
                    // Other failures, such as network errors, are reported with code -901 and no
                    // response.
                    code = -901;
                }
                // The result is posted before the error is logged, so listeners see it even if
                // logging fails.
                ArkUtils.call(new RoomTransferCallback.TransferCallbackResult(code, transferLiveMeetingRoomRsp, transferRoomParams.sessionId, transferRoomParams.extra, transferRoomParams.mode));
                L.error("RoomTransferWupHelper", "onTransferLiveMeetingRoom error=%s", volleyError);
            }

            @Override
            public void onResponse(TransferLiveMeetingRoomRsp transferLiveMeetingRoomRsp, boolean fromCache) {
                L.info("RoomTransferWupHelper", "onTransferLiveMeetingRoom rsp=%s", transferLiveMeetingRoomRsp);
                // Success is always reported with code 0; the fromCache flag is not used.
                ArkUtils.call(new RoomTransferCallback.TransferCallbackResult(0, transferLiveMeetingRoomRsp, transferRoomParams.sessionId, transferRoomParams.extra, transferRoomParams.mode));
            }
        }.execute();
    }
}
