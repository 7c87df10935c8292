/*
 * Pairs a subject with an ObserverHolder and an active flag that starts true; volatile makes a
 * change to it visible across threads without locking.
 */
package app.core;

public final class ObserverEntry {
    public final Object subject;
    public final ObserverHolder handler;
    public volatile boolean active;

    public ObserverEntry(Object subject, ObserverHolder handler) {
        this.subject = subject;
        this.handler = handler;
        this.active = true;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObserverEntry) {
            ObserverEntry e = (ObserverEntry)o;
            // Subjects are compared by identity, so two equal but distinct subjects give entries
            // that are not equal.
            return this.subject == e.subject &&handler.equals(e.handler);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return subject.hashCode() + handler.key.hashCode();
    }
}
