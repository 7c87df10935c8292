package com.duowan.kiwi.feedback.impl.rsp;

/**
 * Reply of the feedback server to extra detail sent for an issue: status 200 on success, else message tells why.
 */
public class AddMoreQuestionRsp {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
