/*
 * Defines a KiwiWupFunction request for the transfer-meeting-room call. It wraps a request and
 * reports the mfui servant, the function name and a fresh response object through overrides.
 */
package com.dallevex.live.roomtransfer.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.TransferLiveMeetingRoomReq;
import com.duowan.HUYA.TransferLiveMeetingRoomRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;

public interface RoomTransferWup {

    class TransferLiveMeetingRoom extends KiwiWupFunction<TransferLiveMeetingRoomReq, TransferLiveMeetingRoomRsp> {

        /**
         * 根据请求参数生成对应的网络请求对象
         *
         * @param transferLiveMeetingRoomReq 请求参数
         */
        public TransferLiveMeetingRoom(TransferLiveMeetingRoomReq transferLiveMeetingRoomReq) {
            super(transferLiveMeetingRoomReq);
        }

        @Override
        public void onError(VolleyError volleyError) {

        }

        @Override
        public void onResponse(TransferLiveMeetingRoomRsp transferLiveMeetingRoomRsp, boolean b) {
        }

        /**
         * 返回目标服务函数名称
         *
         * @return 服务函数名称
         */
        @Override
        public String getFuncName() {
            // Reads the instance field declared at the bottom of this class, not the interface
            // constant in IRoomTransferWupApi; both hold the same text.
            return TRANSFER_LIVE_MEETING_ROOM;
        }

        /**
         * 返回wup请求结果对应的实例
         *
         * @return wup请求结果的实例
         */
        @Override
        public TransferLiveMeetingRoomRsp getRspProxy() {
            // Returns a new, empty response on each call, so no response object is shared between
            // calls.
            return new TransferLiveMeetingRoomRsp();
        }

        /**
         * 返回服务名称
         *
         * @return 服务名称
         */
        @Override
        public String getServantName() {
            return "mfui";
        }

        public String TRANSFER_LIVE_MEETING_ROOM = "transferLiveMeetingRoom";
    }

}
