/*
 * Contract reporting readiness and deciding on start, stop and completion for a Lifecycle2.
 */
package app.core;

public interface ResourceCallback {
    boolean isReady();

    void onCompleted(Lifecycle2 lifecycle);

    boolean canStop(Lifecycle2 lifecycle);

    boolean canStart(Lifecycle2 lifecycle);

}
