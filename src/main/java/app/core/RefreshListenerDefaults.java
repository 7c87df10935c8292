/*
 * Supplies an empty static body for the listener's startRefreshIfRequestErrorBefore, taking the
 * listener as an explicit $this.
 */
package app.core;

import com.duowan.kiwi.listframe.RefreshListener;

public final class RefreshListenerDefaults {
  public static void startRefreshIfRequestErrorBefore(RefreshListener $this, RefreshListener.RefreshMode refreshMode, RefreshListener.RefreshOrigin refreshType) {
  }
}
