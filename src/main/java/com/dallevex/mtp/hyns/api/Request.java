package com.dallevex.mtp.hyns.api;

/**
 * 长连接请求：命令字、cgi（/servant/func）、请求体和发送策略
 */
public class Request {
    public final int cmdId;
    public final String cgi;
    public final byte[] body;
    public final int channel;
    public final int retryCount;
    public final boolean limitFlow;
    public final boolean limitFrequency;
    public final boolean networkStatusSensitive;
    public final boolean encrypt;
    public final boolean sendOnly;
    public final int priority;
    public final int totalTimeout;
    public final String traceId;
    public boolean needStat = true;

    public Request(Builder builder) {
        cmdId = builder.cmdId;
        cgi = builder.cgi;
        body = builder.body;
        channel = builder.channel;
        retryCount = builder.retryCount;
        limitFlow = builder.limitFlow;
        limitFrequency = builder.limitFrequency;
        networkStatusSensitive = builder.networkStatusSensitive;
        encrypt = builder.encrypt;
        sendOnly = builder.sendOnly;
        priority = builder.priority;
        totalTimeout = builder.totalTimeout;
        traceId = builder.traceId;
    }

    public int cmdId() {
        return cmdId;
    }

    public String cgi() {
        return cgi;
    }

    public byte[] body() {
        return body;
    }

    public int channel() {
        return channel;
    }

    public int retryCount() {
        return retryCount;
    }

    public boolean limitFlow() {
        return limitFlow;
    }

    public boolean limitFrequency() {
        return limitFrequency;
    }

    public boolean networkStatusSensitive() {
        return networkStatusSensitive;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public boolean isSendOnly() {
        return sendOnly;
    }

    public int priority() {
        return priority;
    }

    public int totalTimeout() {
        return totalTimeout;
    }

    public String traceId() {
        return traceId;
    }

    public static class Builder {
        public int cmdId;
        public String cgi = "/";
        public byte[] body;
        public int channel;
        public int retryCount;
        public boolean limitFlow;
        public boolean limitFrequency;
        public boolean networkStatusSensitive;
        public boolean encrypt;
        public boolean sendOnly;
        public int priority;
        public int totalTimeout;
        public String traceId = "";

        public Builder cmdId(int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        public Builder cgi(String cgi) {
            this.cgi = cgi;
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder channel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder limitFlow(boolean limitFlow) {
            this.limitFlow = limitFlow;
            return this;
        }

        public Builder limitFrequency(boolean limitFrequency) {
            this.limitFrequency = limitFrequency;
            return this;
        }

        public Builder networkStatusSensitive(boolean networkStatusSensitive) {
            this.networkStatusSensitive = networkStatusSensitive;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder totalTimeout(int totalTimeout) {
            this.totalTimeout = totalTimeout;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
