package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSImplProtocol;

import java.util.Map;

/**
 * 长连接的网络工具：连接状态监听、信令 ping、本机 IP 协议栈
 */
@NSApi(NSImplProtocol.class)
public interface NSNetUtilApi {

    /**
     * 本机 IP 协议栈，序号与长连接 SDK 的取值一致
     */
    enum HySignalIPStack {
        None(0),
        IPv4(1),
        IPv6(2),
        Dual(3);

        public final int value;

        HySignalIPStack(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /**
     * 当前连接的服务端地址
     */
    class SignalLinkInfo {
        public String IP;
        public int port;

        public SignalLinkInfo(String ip, int port) {
            this.IP = ip;
            this.port = port;
        }
    }

    interface LinkStatusListener {
        void onLinkStateChange(int logicType, boolean isActive);
    }

    interface LinkStatusInfoListener {
        void onLinkStateChange(LinkType linkType, boolean isActive, SignalLinkInfo linkInfo);
    }

    interface NetworkChangeListener {
        void onNetworkChange();
    }

    interface PingCallBack {
        void onSuccess(Map<String, Long> tracePoint);

        void onFail(String reason);
    }

    boolean addLinkStatusListener(int logicType, LinkStatusListener linkStatusListener);

    boolean removeLinkStatusListener(int logicType, LinkStatusListener linkStatusListener);

    boolean isLongLinkConnected(LinkType linkType);

    void pingSignal(Map<String, Long> tracePoint, PingCallBack callBack);

    void pingSignal(String sWupServant, String sFuncName, Map<String, Long> tracePoint, PingCallBack callBack);

    String getNetStatusDesc();

    Boolean isInterNetConnect();

    Boolean isICMPConnect();

    boolean isLongLinkConnected(int logicType);

    int getLinkStatus(int logicType);

    SignalLinkInfo getLinkInfo(LinkType linkType);

    HySignalIPStack getLocalIPStack();

    HySignalIPStack getLocalIPStackFromCache();

    boolean addConnStateChangeListener(LinkType linkType, LinkStatusInfoListener linkStatusListener);

    boolean removeConnStateChangeListener(LinkType linkType, LinkStatusInfoListener linkStatusListener);
}
