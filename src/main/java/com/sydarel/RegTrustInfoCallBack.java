package com.sydarel;

//用于注册设备信息
public interface RegTrustInfoCallBack {
    //当连接成功的时候，回调
    void regTrustInfo();
}
