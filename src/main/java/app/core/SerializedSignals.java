/*
 * Static helpers that serialize onNext, onError and onComplete arriving from different threads
 * onto one Subscriber or Observer, with matching overloads for each. wip acts as a gate: onNext
 * runs only if it can move wip from 0 to 1. A terminal call increments wip; it delivers
 * immediately when wip was 0, and otherwise leaves delivery to the onNext in progress. Errors are
 * collected in the shared AtomicThrowable, and terminate() hands the collected error to whichever
 * call delivers the terminal event.
 */
package app.core;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;
import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;

public final class SerializedSignals {

    /**
     * Throws so that this static-only class cannot be instantiated.
     */
    public SerializedSignals() {
        throw new IllegalStateException("No instances!");
    }

    public static void onComplete(Subscriber<?> subscriber,
                           AtomicInteger wip, AtomicThrowable error) {
        // Only the call that finds wip at 0 delivers the terminal event. If wip is non-zero, an
        // onNext in progress will deliver it after it finishes.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                subscriber.onError(ex);
            } else {
                subscriber.onComplete();
            }
        }
    }

    public static void onError(Subscriber<?> subscriber, Throwable ex,
                        AtomicInteger wip, AtomicThrowable error) {
        // addThrowable fails once the error holder has been terminated, so late errors go to the
        // global RxJavaPlugins handler instead.
        if (error.addThrowable(ex)) {
            if (wip.getAndIncrement() == 0) {
                subscriber.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    public static <T> void onNext(Subscriber<? super T> subscriber,
                           T value, AtomicInteger wip, AtomicThrowable error) {
        // The plain get() check skips the CAS when another signal is in progress or termination
        // has begun; a value arriving then is not delivered.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            subscriber.onNext(value);

            // A non-zero result means a terminal call incremented wip during onNext, so its error
            // or completion is emitted here. Example: onNext sets wip to 1, a concurrent
            // onComplete raises it to 2, the decrement leaves 1, and this branch calls onComplete.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    subscriber.onError(ex);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }

    public static void onComplete(Observer<?> observer,
                           AtomicInteger wip, AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    public static void onError(Observer<?> observer, Throwable ex,
                        AtomicInteger wip, AtomicThrowable error) {
        if (error.addThrowable(ex)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    public static <T> void onNext(Observer<? super T> observer,
                           T value, AtomicInteger wip, AtomicThrowable error) {
        // Same gate as the Subscriber overload: one CAS from 0 to 1 admits the value, and a
        // leftover count after the decrement delivers the terminal event.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);

            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
            }
        }
    }
}
