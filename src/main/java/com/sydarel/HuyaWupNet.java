/*
 * Posts request bytes over HTTP on a new thread per call and hands the response bytes to the
 * callback on that thread. The target address is chosen on each call: the dev address when
 * HuyaAuth reports developer mode, the normal one otherwise.
 */
package com.sydarel;

import com.sydarel.util.HuyaWupUrlUtil;

/**
 * 用于去Wup通道上请求
 */
public class HuyaWupNet {
    public interface HttpUtilCallBack {
        void response(byte[] bs);
    }

    static String url = "http://wup.example";
    static String urlDev = "http://203.0.113.10:8084";

    static void sendWup(final byte[] requestData, final HttpUtilCallBack callBack) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                String u = url;
                if (HuyaAuth.getInstance().isDeveloper()) {
                    u = urlDev;
                }
                byte[] result = HuyaWupUrlUtil.post(u, requestData);


                if (callBack != null) {
                    callBack.response(result);
                }
            }
        }).start();


    }
}
