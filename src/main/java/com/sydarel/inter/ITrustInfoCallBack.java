/*
 * Reports a code with a message, a bind flag with a session, or a per-app Boolean.
 */
package com.sydarel.inter;

public interface ITrustInfoCallBack {
    void verifyResultCallback(int code, String message);
    void unVerifyResultCallback(boolean isBind, String session);
    void infoRet(long appId, Boolean trustInfoRet);
}
