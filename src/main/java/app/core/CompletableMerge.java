package app.core;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 合并多个 Completable，同时订阅，当全部完成时，向下游发送完成事件。<br/>
 * 其中有一个出现错误，则向下游发送错误事件。
 *
 * <pre class="prettyprint"><code>input -&gt; onComplete
 * input1 -&gt; onComplete
 * input2 -&gt; onComplete
 * input3 -&gt; onComplete
 * onComplete
 *
 * input -&gt; onError
 * input1 -&gt; onComplete
 * input2 -&gt; onComplete
 * - onError
 *
 * input -&gt; onError
 * input1 -&gt; onError
 * input2 -&gt; onError
 * - onError
 *
 * input -&gt; onError
 * input1 -&gt; onError
 * input2 -&gt; onComplete
 * input3 -&gt; onComplete
 * - onError
 *
 * input -&gt; onError
 * input1 -&gt; onError
 * input2 -&gt; onError
 * input3 -&gt; onError
 * - onError
 *
 * </code></pre>
 */
public final class CompletableMerge extends Completable {

    public final CompletableSource[] sources;

    public CompletableMerge(CompletableSource[] sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(final CompletableObserver observer) {
        final CompositeDisposable set = new CompositeDisposable();

        // One count per source plus one for this subscribing loop, so downstream cannot terminate
        // before every source is subscribed. For example, three sources start at 4.
        AtomicInteger wip = new AtomicInteger(sources.length + 1);

        final AtomicThrowable error = new AtomicThrowable();

        // Downstream receives the composite before any source subscribes, so disposing it mid-loop
        // stops the remaining subscriptions.
        observer.onSubscribe(set);

        for (CompletableSource c : sources) {
            if (set.isDisposed()) {
                return;
            }

            // A null source is stored as an error and counted as finished. The others still run,
            // and the error is delivered at the end.
            if (c == null) {
                error.addThrowable(new NullPointerException("A completable source is null"));
                wip.decrementAndGet();
                continue;
            }

            c.subscribe(new CompletableMergeObserver(observer, set, error, wip));
        }

        // Releases the loop's own count. Whoever brings it to zero emits the single terminal
        // event; with no sources this completes at once.
        if (wip.decrementAndGet() == 0) {
            Throwable ex = error.terminate();
            if (ex == null) {
                observer.onComplete();
            } else {
                observer.onError(ex);
            }
        }
    }

    public static final class CompletableMergeObserver implements CompletableObserver {
        public final CompositeDisposable set;
        public final CompletableObserver downstream;
        public final AtomicInteger remaining;
        public final AtomicThrowable errors;

        public CompletableMergeObserver(CompletableObserver s, CompositeDisposable set, AtomicThrowable error, AtomicInteger wip) {
            this.downstream = s;
            this.set = set;
            this.errors = error;
            this.remaining = wip;
        }

        public void tryTerminate() {
            if (remaining.decrementAndGet() == 0) {
                Throwable ex = errors.terminate();
                if (ex == null) {
                    downstream.onComplete();
                } else {
                    downstream.onError(ex);
                }
            }
        }

        @Override
        public void onComplete() {
            tryTerminate();
        }

        @Override
        public void onError(Throwable e) {
            // An error does not cancel the other sources; it is held until all finish. Errors
            // arriving after termination go to the global handler.
            if (errors.addThrowable(e)) {
                tryTerminate();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            set.add(d);
        }
    }
}
