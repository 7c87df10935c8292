/*
 * Wraps an mDNS MessageListener for one query, holding the query, listener, target and querier
 * only through weak references, so the wrapper keeps none of them alive. A reply that passes the
 * header checks and MessageMatcher, or an error for the matching target, is forwarded to the
 * wrapped listener. After forwarding, the wrapper unregisters itself from the querier, so it
 * delivers at most once. equals and hashCode follow the wrapped listener.
 */
package app.core;

import com.hpplay.sdk.source.mdns.MulticastDNSMulticastOnlyQuerier;
import com.hpplay.sdk.source.mdns.xbill.dns.Header;
import com.hpplay.sdk.source.mdns.xbill.dns.Message;

import java.lang.ref.WeakReference;

public class WeakMdnsListener implements MessageListener {
    public WeakReference<Message> message;
    public WeakReference<MessageListener> listener;
    public WeakReference<Object> target;
    public WeakReference<MulticastDNSMulticastOnlyQuerier> querier;

    public WeakMdnsListener(Object serverid, Message message, MessageListener listener, MulticastDNSMulticastOnlyQuerier querier) {
        this.target = new WeakReference<>(serverid);
        this.message = new WeakReference<>(message);
        this.listener = new WeakReference<>(listener);
        this.querier = new WeakReference<>(querier);
    }


    @Override
    public void onError(Object serverid, Exception e) {
        // Forwards when the target matches the given server id or has already been collected; in
        // the collected case the listener receives null as the server id.
        if (this.target.get() == null || this.target.get().equals(serverid)) {
            if (this.listener.get() != null) {
                this.listener.get().onError(this.target.get(), e);
            }
            if (this.querier != null && this.querier.get() != null) {
                this.querier.get().unregisterListener(this);
            }
            return;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equal to the raw listener as well as to itself, and below to any wrapper of the same
        // live listener.
        if (this == o || this.listener.get() == o) {
            return true;
        }

        if (o instanceof WeakMdnsListener) {
            if (this.listener.get() == null) {
                return false;
            }
            return this.listener.get() == ((WeakMdnsListener) o).listener.get();
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Once the listener is collected, the hash becomes 0.
        if (this.listener.get() != null) {
            return this.listener.get().hashCode();
        }
        return 0;
    }

    @Override
    public void receiveMessage(Object serverid, Message message) {
        if (message == null) {
            return;
        }

        Header header = message.getHeader();
        // Passes only if header flag 0 or 5 is set, or if flag 10 is set while the original query
        // is still reachable.
        if (header.getFlag(0) || header.getFlag(5) || (header.getFlag(10) && this.message.get() != null && message != null)) {

            if (!MessageMatcher.matches(this.message.get(), message)) {
                return;
            }
            // If the target was collected, nothing is delivered and the wrapper stays registered.
            if (this.target.get() != null) {
                MessageListener current = this.listener.get();
                if (current != null) {
                    current.receiveMessage(this.target.get(), message);
                }

                if (this.querier != null && this.querier.get() != null) {
                    this.querier.get().unregisterListener(this);
                }
                return;
            }
        }
    }
}
