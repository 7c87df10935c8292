package com.duowan.kiwi.feedback.impl.rsp;

/**
 * Reply of the feedback server to the list of the user's issues: status and message.
 */
public class MyQuestionListRsp {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
