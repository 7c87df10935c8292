/*
 * Groups two request wrappers built on the networking library's KiwiWupFunction: one sends a chat
 * message, the other mutes a room user. Each supplies its function name, the servant name "liveui"
 * and a new empty response object, and leaves the response and error callbacks empty, so nothing
 * is handled through them.
 */
package com.dallevex.messageboard.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.MuteRoomUserReq;
import com.duowan.HUYA.MuteRoomUserRsp;
import com.duowan.HUYA.SendMessageReq;
import com.duowan.HUYA.SendMessageRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;

public interface MsgboardWupInterface {

    class SendMessage extends KiwiWupFunction<SendMessageReq, SendMessageRsp> {

        public SendMessage(SendMessageReq sendMessageReq) {
            super(sendMessageReq);
        }

        /**
         * An instance field, not a constant; getFuncName returns it.
         */
        public String SEND_MESSAGE = "sendMessage";

        @Override
        public String getFuncName() {
            return SEND_MESSAGE;
        }

        @Override
        public SendMessageRsp getRspProxy() {
            return new SendMessageRsp();
        }

        @Override
        public void onResponse(SendMessageRsp sendMessageRsp, boolean b) {

        }

        @Override
        public void onError(VolleyError volleyError) {

        }

        @Override
        public String getServantName() {
            return "liveui";
        }
    }

    class SendMuteRoomUserReq extends KiwiWupFunction<MuteRoomUserReq, MuteRoomUserRsp>{

        public SendMuteRoomUserReq(MuteRoomUserReq muteRoomUserReq) {
            super(muteRoomUserReq);
        }

        @Override
        public MuteRoomUserRsp getRspProxy() {
            return new MuteRoomUserRsp();
        }

        @Override
        public String getFuncName() {
            // Same function and servant names as the annotated sendMuteRoomUserReq in
            // IMsgboardWupApi.
            return "muteRoomUser";
        }

        @Override
        public String getServantName() {
            return "liveui";
        }

        @Override
        public void onResponse(MuteRoomUserRsp muteRoomUserRsp, boolean b) {

        }

        @Override
        public void onError(VolleyError volleyError) {

        }
    }
}
