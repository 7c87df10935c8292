package com.duowan.kiwi.pay.entity;

import com.duowan.auk.NoProguard;

/**
 * The pay server's answer to getTimeSign, in the same status/msg/data form as PayInfoRsp: data
 * carries the order id, the time and the sign the pay request is then made with.
 */
public class GetTimeSignRsp implements NoProguard {

    public int status;

    public GetTimeSignRspData data;

    public String msg;

    public int getStatus() {
        return status;
    }

    public GetTimeSignRspData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "GetTimeSignRsp{status=" + status + ", msg='" + msg + "', data=" + data + '}';
    }

    public static class GetTimeSignRspData implements NoProguard {

        public String orderId;

        public long time;

        public String sign;

        public String getOrderId() {
            return orderId;
        }

        public long getTime() {
            return time;
        }

        public String getSign() {
            return sign;
        }

        @Override
        public String toString() {
            return "GetTimeSignRspData{orderId='" + orderId + "', time=" + time + ", sign='" + sign + "'}";
        }
    }
}
