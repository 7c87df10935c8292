/*
 * Sends requests through a shared SharkManager on behalf of one user id. The static register and
 * initAsync methods set the manager up once, guarded by static flags, while each instance fetches
 * the manager lazily. The shorter sendRequest overloads fill in defaults and call the full one.
 * The full overload either forwards the request or, when RequestGate blocks the flags, cancels
 * requests and returns null.
 */
package app.core;

import java.lang.ref.WeakReference;

import pelmelix.common.dual.creator.ManagerCreatorC;

import pelmelix.dual.by;

public class SharkRequestManager {
    public long userId;
    public SharkManager manager;
    /**
     * The flag is set before the init task is queued, so later initAsync calls return at once even
     * while init is still running.
     */
    public static boolean initialized;

    public SharkRequestManager(long userId) {
        this.userId = userId;
    }

    /**
     * Synchronized on the class; a reporter is registered only while TcpConnector.registered is
     * false, and the flag is set right after, so later calls are ignored.
     */
    public synchronized static void register(AbstractStatsReporter reporter) {
        if (!TcpConnector.registered) {
            ManagerCreatorC.getManager(SharkManager.class).register(reporter);
            TcpConnector.registered = true;
        }
    }

    /**
     * Init runs on a background executor under a task label, so callers cannot assume the manager
     * is ready when this returns.
     */
    public synchronized static void initAsync() {
        if (!initialized) {
            initialized = true;
            ((TaskExecutor) ExecutorProvider.getExecutor(4)).execute(new Runnable() {
                @Override
                public void run() {
                    ManagerCreatorC.getManager(SharkManager.class).init();
                }
            }, "init SharkProtocolQueue async");
        }
    }

    /**
     * Fetches the manager on first use under the instance lock and keeps it for later calls.
     */
    public final SharkManager getManager() {
        synchronized (this) {
            if (null == manager) {
                manager = ManagerCreatorC.getManager(SharkManager.class);
            }
        }
        return manager;
    }


    public String getSessionId() {
        return getManager().getSessionId();
    }

    /**
     * Each shorter overload supplies zero for every timeout it lacks, so a call here passes a
     * callback timeout and a timeout of 0.
     */
    public WeakReference<AtomicCounter> sendRequest(final int reason,
                                                    by request,
                                                    by response,
                                                    int flags,
                                                    final OnTreasureEventListener listener) {
        return sendRequest(reason, request, response, flags, listener, 0L);
    }

    public WeakReference<AtomicCounter> sendRequest(final int reason,
                                                    by request,
                                                    by response,
                                                    int flags,
                                                    final OnTreasureEventListener listener,
                                                    long callbackTimeout) {
        return sendRequest(reason, request, response, flags, listener, callbackTimeout, 0L);
    }

    public WeakReference<AtomicCounter> sendRequest(final int reason,
                                                    by request,
                                                    by response,
                                                    int flags,
                                                    final OnTreasureEventListener listener,
                                                    long callbackTimeout,
                                                    long timeout) {
        // Fills in this process id, zero for business id, sub id and cookie, this instance's
        // userId as the destination, and null for the extra data and the frame listener.
        return sendRequest(android.os.Process.myPid(), 0, 0, 0L, userId, reason, request, null, response, flags, listener, null, callbackTimeout, timeout);
    }

    public WeakReference<AtomicCounter> sendRequest(final int pid,
                                                    final int bussinessId,
                                                    final int subId,
                                                    final long cookie,
                                                    final long desUid,
                                                    final int reason,
                                                    by request,
                                                    byte[] extraData,
                                                    by response,
                                                    int flags,
                                                    final OnTreasureEventListener listener,
                                                    final FrameDataListener frameListener,
                                                    long callbackTimeout,
                                                    long timeout) {
        // When the flags are blocked the request is not sent; the manager's cancelRequests is
        // called instead and null is returned, so callers must handle a null result.
        if (!RequestGate.isBlocked(flags)) {
            return getManager().sendRequest(pid,
                    bussinessId,
                    subId,
                    cookie,
                    desUid,
                    reason,
                    request,
                    extraData,
                    response,
                    flags,
                    listener,
                    frameListener,
                    callbackTimeout,
                    timeout);
        } else {
            getManager().cancelRequests();
            return null;
        }
    }

}
