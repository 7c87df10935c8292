package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSImplProtocol;

import java.util.List;

/**
 * 订阅 / 退订推送组
 */
@NSApi(NSImplProtocol.class)
public interface NSRegisterApi {

    class RegistResultInfo {
        public final String groupId;
        public final int status;

        public RegistResultInfo(String groupId, int status) {
            this.groupId = groupId;
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public String getGroupId() {
            return groupId;
        }

        @Override
        public String toString() {
            return "RegistResultInfo{status=" + status + ", groupId=" + groupId + "}";
        }
    }

    interface RegisterPushMsgListener {
        void onRegisterSucceed(RegistResultInfo info);

        void onRegisterFailed(RegistResultInfo info);
    }

    interface UnRegisterPushMsgListener {
        void onUnRegisterSucceed(RegistResultInfo info);

        void onUnRegisterFailed(RegistResultInfo info);
    }

    interface JoinChannelListener {
        void onJoinSucceed();

        void onJoinFailed();

        /**
         * 加密频道（slive 组）的口令校验结果
         */
        void onJoinPasswordSucceed();

        void onJoinPasswordFailed();
    }

    void registerGroup(List<String> groups, RegisterPushMsgListener listener);

    void unRegisterGroup(List<String> groups, UnRegisterPushMsgListener listener);

    void registerGroupWithChanSel(List<String> groups, int channelType, RegisterPushMsgListener listener);

    void unRegisterGroupWithChanSel(List<String> groups, int channelType, UnRegisterPushMsgListener listener);

    void registerLiveGroup(long channel, String channelImId, JoinChannelListener listener);

    void unRegisterLiveGroup(long channel, UnRegisterPushMsgListener listener);
}
