/*
 * Creates the mini-app module, global extender and UI object lazily, once per instance, each on
 * its first request. Double-checked locking on this object makes concurrent first calls share a
 * single instance.
 */
package app.core;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.IOAKGlobalMiniAppExtender;
import com.dallevex.oak.miniapp.IOAKMiniAppComponent;
import com.dallevex.oak.miniapp.IOAKMiniAppModule;
import com.dallevex.oak.miniapp.IOAKMiniAppUI;
import com.dallevex.oak.miniapp.impl.internal.OAKGlobalMiniAppExtender;

public final class MiniAppComponentImpl implements IOAKMiniAppComponent {

  @NonNull
  @Override
  public IOAKMiniAppModule getMiniAppModule() {
    if (miniAppModule == null) {
      synchronized (this) {
        if (miniAppModule == null) {
          miniAppModule = new MiniAppModule();
        }
      }
    }
    return miniAppModule;
  }

  @Override
  @NonNull
  public synchronized IOAKGlobalMiniAppExtender getGlobalMiniAppExtender() {
    if (globalExtender == null) {
      synchronized (this) {
        if (globalExtender == null) {
          globalExtender = new OAKGlobalMiniAppExtender();
        }
      }
    }
    return globalExtender;
  }

  public MiniAppComponentImpl() {
  }

  @NonNull
  @Override
  public IOAKMiniAppUI getMiniAppUI() {
    if (miniAppUI == null) {
      synchronized (this) {
        if (miniAppUI == null) {
          miniAppUI = new MiniAppUiImpl();
        }
      }
    }
    return miniAppUI;
  }

  /**
   * Volatile so that a thread reading outside the lock sees a fully constructed object.
   */
  public volatile IOAKMiniAppModule miniAppModule;
  public volatile IOAKGlobalMiniAppExtender globalExtender;
  public volatile IOAKMiniAppUI miniAppUI;
}
