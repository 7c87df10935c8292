package com.duowan.ark.http.v2.wup;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;

/**
 * 经 NS 发送 WupFunction：请求包和返回包的编解码都由 WupFunction 自己完成
 */
@NSApi(KiwiWupProtocol.class)
public interface KiwiServant {

    NSCall<Object> request(WupFunction<?, ?> function);
}
