/*
 * Runs a primary and a secondary Lifecycle2 request as one Lifecycle2 and acts as the
 * ResourceCallback both report to, asking an optional parent callback before allowing starts or
 * stops. setRequests() must be called before any lifecycle or callback method, since those
 * dereference both requests. Completion of the primary is passed up to the parent; completion of
 * the secondary is ignored.
 */
package app.core;

/**
 * 两个资源的对象
 */
public class RequestPair implements Lifecycle2, ResourceCallback {

    public Lifecycle2 primary;
    public Lifecycle2 secondary;
    public ResourceCallback parent;

    public RequestPair() {
        this(null);
    }

    public RequestPair(ResourceCallback parent) {
        this.parent = parent;
    }

    public void setRequests(Lifecycle2 primary, Lifecycle2 secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public boolean canStart(Lifecycle2 request) {
        // The primary may always start if the parent agrees; the secondary may start only while
        // the primary is not paused.
        return parentAllowsSet() && (request.equals(primary) || !primary.isPaused());
    }

    @Override
    public boolean canStop(Lifecycle2 request) {
        // Only the primary may be stopped, and only while the parent has no result and neither
        // request is paused.
        return parentAllowsNotify() && request.equals(primary) && !isReady();
    }

    @Override
    public boolean isReady() {
        return parentHasResult() || isPaused();
    }

    public final boolean parentAllowsSet() {
        return parent == null || parent.canStart(this);
    }

    @Override
    public void start() {
        primary.start();
        secondary.start();
    }

    @Override
    public void stop() {
        // The secondary is stopped before the primary, and a request whose isReady2() is already
        // true is left alone.
        if (!secondary.isReady2()) {
            secondary.stop();
        }
        if (!primary.isReady2()) {
            primary.stop();
        }
    }

    @Override
    public void onCompleted(Lifecycle2 request) {
        if (request.equals(secondary)) {
            return;
        }

        if (parent != null) {
            parent.onCompleted(this);
        }
        if (!secondary.isRunning()) {
            secondary.pause();
        }
    }

    @Override
    public void resume() {
        primary.resume();
        secondary.resume();
    }

    @Override
    public boolean isReady2() {
        return primary.isReady2();
    }

    @Override
    public boolean isRunning() {
        return primary.isRunning() || secondary.isRunning();
    }

    @Override
    public boolean isPaused() {
        return primary.isPaused() || secondary.isPaused();
    }

    @Override
    public boolean isDestroyed() {
        return primary.isDestroyed();
    }

    @Override
    public void pause() {
        secondary.pause();
        primary.pause();
    }


    public final boolean parentAllowsNotify() {
        return parent == null || parent.canStop(this);
    }

    public final boolean parentHasResult() {
        return parent != null && parent.isReady();
    }

}
