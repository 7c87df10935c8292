package com.duowan.kiwi.feedback.impl.rsp;

/**
 * Reply of the feedback server to the issue type query: status and message.
 */
public class GetMyQuestionTypeRsp {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
