/*
 * Runnable that asks the session center for a session to a URL, then records how long that took
 * and whether a session came back. It then has its owning PriorityTask2 settle the final session
 * and send the owner's configured request on it. All inputs are fixed at construction.
 */
package app.core;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

public class ConnectTask implements Runnable {
        public final SessionCenter center;
        public final HttpUrl url;
        public final boolean allowRetry;
        public final RequestStatistic statistic;
        public final HttpUrl fallbackUrl;
        public final PriorityTask2 owner;

        public ConnectTask(PriorityTask2 priorityTask, SessionCenter sessionCenter, HttpUrl httpUrl, RequestStatistic rs, HttpUrl fallbackUrl, boolean allowRetry) {
            this.owner = priorityTask;
            this.center = sessionCenter;
            this.url = httpUrl;
            this.statistic = rs;
            this.fallbackUrl = fallbackUrl;
            this.allowRetry = allowRetry;
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            // The wall-clock time spent inside this call becomes connWaitTime.
            Session session = this.center.get(this.url, anet.channel.entity.c.a, 3000L);
            this.statistic.connWaitTime = System.currentTimeMillis() - start;
            // Set true whenever get returned a session, even if resolveSession later replaces it.
            this.statistic.spdyRequestSend = session != null;
            // The session may still be null here; resolveSession also receives the fallback URL
            // and retry flag to decide what to send on.
            Session finalSession = PriorityTask2.resolveSession(this.owner, session, this.center, this.fallbackUrl, this.allowRetry);
            PriorityTask2.sendRequest(this.owner, finalSession, this.owner.requestContext.config.getRequest());
        }
    }
