package com.duowan.kiwi.feedback.impl.rsp;

/**
 * Reply of the feedback server to the VIP-user query: status and message.
 */
public class IsVipUserRsp {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
