package com.duowan.kiwi.feedback.impl.rsp;

/**
 * The hot FAQ entries, as the feedback server answers them (JSON).
 */
public class GetHotFaqRsp {
    private int status;
    private String message;
    private GetHotFaqRspData[] data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public GetHotFaqRspData[] getData() {
        return data;
    }

    /**
     * One hot question and its answer.
     */
    public static class GetHotFaqRspData {
        private String content;
        private String answer;

        public String getContent() {
            return content;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
