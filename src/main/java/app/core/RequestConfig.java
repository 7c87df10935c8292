/*
 * Per-request record of a RequestInfo with its key and listener, plus handles for stopping the
 * work. The key is read from task.requestKey in the constructor, so task must be non-null. Both
 * cancel methods clear their handle after use, so repeat calls do nothing.
 */
package app.core;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class RequestConfig {

  public final String key;

  public final RequestInfo task;

  public volatile AtomicBoolean cancelled = new AtomicBoolean();

  public StreamCallback listener;


  public volatile CancelableTask cancelable = null;

  public volatile Future future = null;

  public RequestConfig(RequestInfo task, StreamCallback listener) {
    this.task = task;
    this.key = task.requestKey;
    this.listener = listener;
  }

  public void cancelFuture() {
    if (future != null) {
      future.cancel(true);
      future = null;
    }
  }

  public void cancelRequest() {
    if (cancelable != null) {
      cancelable.cancel();
      cancelable = null;
    }
  }
}
