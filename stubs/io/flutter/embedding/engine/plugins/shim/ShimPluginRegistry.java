// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: each registrar hands out the engine's messenger, renderer and
// context, keeps what plugins publish and the listeners they add, and has no activity or old view.
package io.flutter.embedding.engine.plugins.shim;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterView;
import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShimPluginRegistry implements PluginRegistry {
    private final FlutterEngine flutterEngine;
    private final Map<String, Object> pluginMap = new HashMap<>();

    public ShimPluginRegistry(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        pluginMap.put(pluginKey, null);
        return new ShimRegistrar(pluginKey);
    }

    private class ShimRegistrar implements Registrar {
        private final String pluginId;
        private final List<Object> listeners = new ArrayList<>();

        ShimRegistrar(String pluginId) {
            this.pluginId = pluginId;
        }

        @Override
        public Activity activity() {
            return null;
        }

        @Override
        public Context context() {
            return flutterEngine.getContext();
        }

        @Override
        public Context activeContext() {
            return flutterEngine.getContext();
        }

        @Override
        public BinaryMessenger messenger() {
            return flutterEngine.getDartExecutor();
        }

        @Override
        public TextureRegistry textures() {
            return flutterEngine.getRenderer();
        }

        @Override
        public PlatformViewRegistry platformViewRegistry() {
            return null;
        }

        @Override
        public FlutterView view() {
            return null;
        }

        @Override
        public String lookupKeyForAsset(String asset) {
            return "flutter_assets/" + asset;
        }

        @Override
        public String lookupKeyForAsset(String asset, String packageName) {
            return lookupKeyForAsset("packages/" + packageName + "/" + asset);
        }

        @Override
        public Registrar publish(Object value) {
            pluginMap.put(pluginId, value);
            return this;
        }

        @Override
        public Registrar addRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Registrar addActivityResultListener(ActivityResultListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Registrar addNewIntentListener(NewIntentListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Registrar addUserLeaveHintListener(UserLeaveHintListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Registrar addViewDestroyListener(ViewDestroyListener listener) {
            listeners.add(listener);
            return this;
        }
    }
}
