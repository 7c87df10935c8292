package com.duowan.kiwi.feedback.impl.rsp;

/**
 * Reply of the feedback server to a new issue: status 200 on success, else message tells why.
 */
public class AddQuestionRsp {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
