// Stand-in for the long-link client's request settings (com.dallevex.hysignal.core.Request; its
// package is absent and not served), with the builder's members as the app calls them: the channel,
// flow and frequency limits, network sensitivity, priority, retries and total timeout of one cgi.
package com.dallevex.hysignal.core;

public class Request {

    public static class a {
        public int channelSelect;
        public boolean limitFlow;
        public boolean limitFrequency;
        public boolean networkStatusSensitive;
        public int priority;
        public int retryCount;
        public int totalTimeout;

        public a d(int channelSelect) {
            this.channelSelect = channelSelect;
            return this;
        }

        public a g(boolean limitFlow) {
            this.limitFlow = limitFlow;
            return this;
        }

        public a h(boolean limitFrequency) {
            this.limitFrequency = limitFrequency;
            return this;
        }

        public a i(boolean networkStatusSensitive) {
            this.networkStatusSensitive = networkStatusSensitive;
            return this;
        }

        public a j(int priority) {
            this.priority = priority;
            return this;
        }

        public a k(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public a l(int totalTimeout) {
            this.totalTimeout = totalTimeout;
            return this;
        }

        @Override
        public String toString() {
            return "Request.a{channel=" + channelSelect + ", limitFlow=" + limitFlow + ", limitFrequency=" + limitFrequency
                    + ", netSensitive=" + networkStatusSensitive + ", priority=" + priority + ", retry=" + retryCount
                    + ", totalTimeout=" + totalTimeout + "}";
        }
    }
}
