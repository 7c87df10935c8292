package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSImplProtocol;

/**
 * 长连接：收推送、发请求、查连接状态
 */
@NSApi(NSImplProtocol.class)
public interface NSLongLinkApi {

    /**
     * 一条推送：uri、数据（JCE 编码）和所属的订阅组
     */
    class HySignalMessage {
        public int iUri;
        public byte[] sMsg;
        public String sGroupId = "";

        public HySignalMessage(int uri, byte[] msg, String groupId) {
            iUri = uri;
            sMsg = msg;
            sGroupId = groupId;
        }

        public int getIUri() {
            return iUri;
        }

        public byte[] getSMsg() {
            return sMsg;
        }

        public String getSGroupId() {
            return sGroupId;
        }
    }

    interface PushListener {
        void onPush(HySignalMessage message);

        void onLinkStateChange(int state);
    }

    interface PushStatListener {
        /**
         * 推送统计的类别，由长连接 SDK 定义
         */
        enum PushMsgType {
        }

        void onPushStatInfo(PushMsgType type, long time, long value, String streamName, long elapsedTime, long byteCount);
    }

    void addPushListener(PushListener listener);

    void removePushListener(PushListener listener);

    void addPushStatInfoListener(PushStatListener listener);

    int getLinkStatus();

    Call newCall(Request request);
}
