package com.duowan.kiwi.feedback.impl.rsp;

/**
 * One feedback issue with its exchange of messages, as the feedback server answers it (JSON).
 */
public class GetQuestionDetailRsp {
    private int status;
    private String message;
    private GetQuestionDetailRspData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public GetQuestionDetailRspData getData() {
        return data;
    }

    public static class GetQuestionDetailRspData {
        private CommunicationVOs[] communicationVOs;

        public CommunicationVOs[] getCommunicationVOs() {
            return communicationVOs;
        }
    }

    /**
     * One entry of the exchange: the user's detail, the service's reply, or both.
     */
    public static class CommunicationVOs {
        private String detail;
        private String reply;
        private String postTimeStr;

        public String getDetail() {
            return detail;
        }

        public String getReply() {
            return reply;
        }

        public String getPostTimeStr() {
            return postTimeStr;
        }
    }
}
