package com.duowan.kiwi.feedback.impl.rsp;

/**
 * Self-help FAQ entries of one sub type, as the feedback server answers them (JSON).
 */
public class GetFaqListRsp {
    private int status;
    private String message;
    private GetListQuestionsData[] data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public GetListQuestionsData[] getData() {
        return data;
    }

    /**
     * One question and its answer.
     */
    public static class GetListQuestionsData {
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
