package com.duowan.networkmars.wup;

/**
 * Where the live modules' wup requests report their failures: the live SDK sets the callback at
 * start (KiwiWupFunction hands each failed request to it).
 */
public class HaWupFunction {

    public interface OnCallback {
        void onRespError(Throwable e);

        void onDecodePacketError(String serviceName, String function, byte[] wupRsp);
    }

    public static volatile OnCallback mCb;
}
