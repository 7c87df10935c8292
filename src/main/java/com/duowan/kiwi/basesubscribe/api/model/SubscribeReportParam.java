package com.duowan.kiwi.basesubscribe.api.model;

/**
 * What one click on a subscribe button reports: the event, where it was clicked and who.
 */
public class SubscribeReportParam {
    public final String eventId;
    public final String position;
    public final long loginUid;
    public final long presenterUid;
    public final String traceId;
    public final int gameId;

    private SubscribeReportParam(Builder builder) {
        eventId = builder.eventId;
        position = builder.position;
        loginUid = builder.loginUid;
        presenterUid = builder.presenterUid;
        traceId = builder.traceId;
        gameId = builder.gameId;
    }

    @Override
    public String toString() {
        return "SubscribeReportParam{eventId='" + eventId + "', position='" + position + "', loginUid=" + loginUid
                + ", presenterUid=" + presenterUid + ", traceId='" + traceId + "', gameId=" + gameId + '}';
    }

    public static class Builder {
        private String eventId;
        private String position;
        private long loginUid;
        private long presenterUid;
        private String traceId;
        private int gameId;

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setPosition(String position) {
            this.position = position;
            return this;
        }

        public Builder setLoginUid(long loginUid) {
            this.loginUid = loginUid;
            return this;
        }

        public Builder setPresenterUid(long presenterUid) {
            this.presenterUid = presenterUid;
            return this;
        }

        public Builder setTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public Builder setGameId(int gameId) {
            this.gameId = gameId;
            return this;
        }

        public SubscribeReportParam build() {
            return new SubscribeReportParam(this);
        }
    }
}
