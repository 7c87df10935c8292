/*
 * Adapts the embedding's shim plugin registry so registrar-style plugins run against a given
 * engine while also reaching a module handler. Each registrarFor call wraps the parent's registrar
 * in a Registrar that forwards most calls to it, but takes the messenger and texture registry
 * straight from the engine and resolves the activity through the handler's current fragment. The
 * registry also implements the activity event listener interfaces, and each of them answers that
 * the event was not handled.
 */
package com.dallevex.hybrid.flutter.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.IFlutterModuleHandler;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterView;
import io.flutter.view.TextureRegistry;

/**
 * 适配插件获取 平台类
 */

public class HYFShimPluginRegistry extends ShimPluginRegistry implements
  PluginRegistry.RequestPermissionsResultListener, PluginRegistry.ActivityResultListener,
  PluginRegistry.NewIntentListener, PluginRegistry.UserLeaveHintListener, PluginRegistry.ViewDestroyListener {

  /**
   * Source of the messenger and renderer handed to every Registrar this registry builds.
   */
  public final FlutterEngine mEngine;
  public final IFlutterModuleHandler mModuleHandler;

  public HYFShimPluginRegistry(@NonNull FlutterEngine flutterEngine, @NonNull IFlutterModuleHandler moduleHandler) {
    super(flutterEngine);
    this.mEngine = flutterEngine;
    this.mModuleHandler = moduleHandler;
  }

  /**
   * A new wrapper is built on every call, each one sharing this registry's engine and handler.
   */
  @Override
  public Registrar registrarFor(String pluginKey) {
    return new Registrar(mEngine, mModuleHandler, super.registrarFor(pluginKey));
  }

  /**
   * Returns false, so the event is reported as not consumed by this registry.
   */
  @Override
  public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    return false;
  }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    return false;
  }

  @Override
  public boolean onNewIntent(Intent intent) {
    return false;
  }

  @Override
  public void onUserLeaveHint() {

  }

  @Override
  public boolean onViewDestroy(FlutterNativeView flutterNativeView) {
    return false;
  }

  /**
   * Registrar whose activity comes from the module handler instead of from the wrapped registrar.
   */
  public static class Registrar implements PluginRegistry.Registrar {
    public final PluginRegistry.Registrar mRegistrar;
    public final FlutterEngine mEngine;
    public final IFlutterModuleHandler mModuleHandler;

    public Registrar(@NonNull FlutterEngine flutterEngine,
      @NonNull IFlutterModuleHandler moduleHandler,
      @NonNull PluginRegistry.Registrar registrar) {
      this.mEngine = flutterEngine;
      this.mModuleHandler = moduleHandler;
      this.mRegistrar = registrar;
    }

    /**
     * Gives callers holding this Registrar type access to the handler it was built with.
     */
    @NonNull
    public IFlutterModuleHandler getModuleHandler() {
      return mModuleHandler;
    }

    /**
     * Walks from the handler to its view controller and then to the current fragment; returns null
     * when either link is missing, and otherwise the fragment's activity, which Android reports as
     * null while the fragment is detached.
     */
    @Override
    public Activity activity() {
      if (mModuleHandler.getViewController() == null) {
        return null;
      }
      if (mModuleHandler.getViewController().getCurrentFragment() == null) {
        return null;
      }
      return mModuleHandler.getViewController().getCurrentFragment().getActivity();
    }

    @Override
    public PluginRegistry.Registrar publish(Object value) {
      // Publishing and listener registration pass straight to the wrapped registrar.
      return mRegistrar.publish(value);
    }

    @Override
    public PluginRegistry.Registrar addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
      return mRegistrar.addRequestPermissionsResultListener(listener);
    }

    @Override
    public PluginRegistry.Registrar addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
      return mRegistrar.addActivityResultListener(listener);
    }

    @Override
    public PluginRegistry.Registrar addUserLeaveHintListener(PluginRegistry.UserLeaveHintListener listener) {
      return mRegistrar.addUserLeaveHintListener(listener);
    }

    @Override
    public PluginRegistry.Registrar addViewDestroyListener(PluginRegistry.ViewDestroyListener listener) {
      return mRegistrar.addViewDestroyListener(listener);
    }

    @Override
    public PluginRegistry.Registrar addNewIntentListener(PluginRegistry.NewIntentListener listener) {
      return mRegistrar.addNewIntentListener(listener);
    }


    @Override
    public String lookupKeyForAsset(String asset) {
      return mRegistrar.lookupKeyForAsset(asset);
    }

    @Override
    public String lookupKeyForAsset(String asset, String packageName) {
      return mRegistrar.lookupKeyForAsset(asset, packageName);
    }

    /**
     * Taken from the engine's Dart executor, not from the wrapped registrar.
     */
    @Override
    public BinaryMessenger messenger() {
      return mEngine.getDartExecutor();
    }

    @Override
    public TextureRegistry textures() {
      // The engine's renderer serves as the texture registry.
      return mEngine.getRenderer();
    }

    @Override
    public PlatformViewRegistry platformViewRegistry() {
      return mRegistrar.platformViewRegistry();
    }

    @Override
    public Context context() {
      return mRegistrar.context();
    }

    @Override
    public Context activeContext() {
      return mRegistrar.activeContext();
    }

    /**
     * Throws on every call; callers must use messenger, textures or platformViewRegistry instead
     * of a view.
     */
    @Override
    public FlutterView view() {
      throw new RuntimeException("should not used");
    }
  }
}
