package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSMnaProtocol;

@NSApi(NSMnaProtocol.class)
public interface NSMnaApi {

    /**
     * 用于QOS开启时的回调
     *
     */
    interface StartQosCallback {
        /**
         * @param errCode              具体错误码
         * @param desc             描述
         * @param timeToStartOpenQos    从请求开启qos到开启成功耗时 ms
         */
        void onStartQos(boolean isOpen, NSQosErrCode errCode, String desc, int timeToStartOpenQos);
    }

    interface StopQosCallback {
        /**
         * @param errCode              具体错误码
         * @param desc             描述
         */
        void onStopQos(boolean isOpen, NSQosErrCode errCode, String desc);
    }

    /**
     * The ints are the codes reported to callers. Code 0 means success, and the values are not
     * contiguous: 2 through 9 are skipped.
     */
    @SuppressWarnings("MagicNumber")
    enum NSQosErrCode {
        /***
         * @Details： QoS请求成功
         */
        SUCCESS(0),
        /**
         * @Details：
         * 对应场景: 服务器返回失败
         */
        SERVER_RETURN_FAIL(0x00000001),
        /**
         * @Details：
         * 对应场景: 当前链路未连接，无法使用qos功能
         */
        LINK_NOT_CONNECTED_FOR_MNA(0x0000000A),
        /**
         * @Details：
         * 对应场景: 无法获取当前链路的IP
         */
        GET_LINK_CURRENT_IP_NULL(0x0000000B),
        /**
         * @Details：
         * 对应场景: 当前连接网络类型为WIFI，不支持qos功能
         */
        CURRENT_NET_WIFI_NOT_SUPPORT(0x0000000C),

        /**
         * @Details
         * 对应场景: 建立连接查询qos token时 MalformedURLException 异常导致流程失败
         */
        QUERY_TOKEN_MALFORMED_URL_EXCEPTION(0x0000000D),
        /**
         * @Details
         * 对应场景: 建立查询qos token时 openConnection 失败
         */
        QUERY_TOKEN_OPEN_CONNECTION_ERR(0x0000000E),

        /**
         * @Details
         * 对应场景: 建立查询qos token时 设置请求协议格式失败
         */
        QUERY_TOKEN_SET_PROTOCOL_ERR(0x0000000F),

        /**
         * @Details
         * 对应场景: 建立查询qos token时 connect 失败
         */
        QUERY_TOKEN_CONNECT_ERR(0x00000010),

        /**
         * @Details
         * 对应场景: 建立查询qos token时 get resp code 失败
         */
        QUERY_TOKEN_GET_RESP_CODE_ERR(0x00000011),

        /**
         * @Details
         * 对应场景: 建立查询qos token时 http 返回码不是200
         */
        QUERY_TOKEN_HTTP_RESP_NOT_200(0x00000012),

        /**
         * @Details
         * 对应场景: 建立查询qos token时 readResponse 失败
         */
        QUERY_TOKEN_READ_RESP_FAIL(0x00000013),

        /**
         * @Details
         * 对应场景: 建立查询qos token时 http response 解码失败
         */
        QUERY_TOKEN_DECODE_HTTP_RESP_FAIL(0x00000014),

        /**
         * @Details
         * 对应场景: 建立查询qos token时 http response 解码 json 数据失败
         */
        QUERY_TOKEN_DECODE_JSON_FAIL(0x00000015),

        /**
         * @Details
         * 对应场景: 建立查询qos token时 通过 http 服务器返回消息为空
         */
        QUERY_TOKEN_SERVER_RESP_EMPTY(0x00000016),

        /**
         * @Details
         * 对应场景: 建立查询qos token时 通过 http 服务器返回错误
         */
        QUERY_TOKEN_SERVER_RETURN_ERR(0x00000017),

        /**
         * @Details
         * 对应场景: 建立查询qos token时 服务器返回的消息,没有包含 result
         */
        QUERY_TOKEN_SERVER_RESP_NOT_CONTAIN_RESULT(0x00000018),


        /**
         * @Details
         * 对应场景: 申请qos时,信令服务器返回错误
         */
        QOS_SIGNAL_SERVER_RETURN_ERR(0x00000019),

        /**
         * @Details
         * 对应场景: 申请qos时,ns 返回错误
         */
        QOS_NS_ERROR(0x0000001A),
        /**
         * @Details
         * 对应场景: 未开启QOS，不需要关闭
         */
        CLOSE_LINK_QOS_NOT_OPENED(0x0000001B),
        /**
         * @Details
         * 对应场景: 配置错误
         */
        CONFIG_ERROR(0x0000001C);

        public final int index;

        NSQosErrCode(int index) {
            this.index = index;
        }

        /**
         * Returns the int code, not an enum constant; it does not work like the static
         * Enum.valueOf(String).
         */
        public int valueOf() {
            return index;
        }
    }

    /**
     * Values follow a T, BD or BU prefix with a 100K to 4M size. Their meaning is defined by the
     * protocol that consumes them.
     */
    enum NSMnaQosMenu {
        T100K, T200K, T400K, BD1M, BD2M, BD4M,BU2M,BU4M;
    }

    /**
     * Lifecycle of QoS on one link. getQosStatus reports it per LinkType.
     */
    enum NSMnaQosStatus {
        OPENING, OPENED, STOPPING, STOPPED;
    }

    /**
     * Mutable request object for startMnaQos. All fields are public and have setters, so it can
     * change after being passed in.
     */
    class NSMnaQosConfig {
        public NSMnaQosMenu mnaQosMenu;
        public LinkType linkType;
        /**
         * The initializer is always overwritten by the constructor argument.
         */
        public boolean autoRenewLease = true;//是否自动续约

        /**
         * No null checks; mnaQosMenu and linkType may be null.
         */
        public NSMnaQosConfig(NSMnaQosMenu mnaQosMenu, LinkType linkType,  boolean autoRenewLease) {
            this.mnaQosMenu = mnaQosMenu;
            this.linkType = linkType;
            this.autoRenewLease = autoRenewLease;
        }


        public LinkType getLinkType() {
            return linkType;
        }

        public NSMnaQosMenu getMnaQosMenu() {
            return mnaQosMenu;
        }


        public boolean isAutoRenewLease() {
            return autoRenewLease;
        }

        public void setAutoRenewLease(boolean autoRenewLease) {
            this.autoRenewLease = autoRenewLease;
        }


        public void setLinkType(LinkType linkType) {
            this.linkType = linkType;
        }

        public void setMnaQosMenu(NSMnaQosMenu mnaQosMenu) {
            this.mnaQosMenu = mnaQosMenu;
        }
    }


    /**
     * <p>
     * 开始QOS
     *
     * @param mnaQosConfig 配置
     * @param callBack     配置结果回调
     */
    void startMnaQos(NSMnaQosConfig mnaQosConfig, StartQosCallback callBack);

    /**
     * <p>
     * 关闭QOS
     *
     * @param callBack 配置结果回调
     */
    void stopMnaQos(LinkType linkType ,StopQosCallback callBack);

    /**
     * <p>
     * 获取QOS状态
     *
     */
    NSMnaQosStatus getQosStatus(LinkType linkType );

}
