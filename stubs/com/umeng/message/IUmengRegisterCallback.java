package com.umeng.message;

/** Umeng push's registration result (stand-in: see PushAgent). */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
