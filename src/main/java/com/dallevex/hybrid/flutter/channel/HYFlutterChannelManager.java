/*
 * Keeps one HYFlutterMethodChannel per engine name, reached through a lazily created process-wide
 * singleton. getMethodChannel builds and stores a channel the first time a name is requested and
 * returns the same channel afterwards. removeMethodChannel drops it and destroys its native
 * modules, so a later request builds a fresh one.
 */
package com.dallevex.hybrid.flutter.channel;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HYFlutterChannelManager {

    /**
     * The nested holder class is initialised on the first call to singleton(), which gives lazy
     * creation that the JVM's class initialisation makes thread-safe.
     */
    public static class Holder {

        public static final HYFlutterChannelManager INSTANCE = new HYFlutterChannelManager();
    }

    public static HYFlutterChannelManager singleton() {
        return Holder.INSTANCE;
    }

    public static synchronized HYFlutterMethodChannel createMethodChannel(FlutterEngine engine) {
        return new HYFlutterMethodChannel(engine);
    }


    public final Map<String, HYFlutterMethodChannel> mFlutterMethodChannelMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * The map is keyed by the engine's name, not the engine object, so two engines reporting the
     * same name share one channel.
     */
    public synchronized HYFlutterMethodChannel getMethodChannel(@NonNull HYFlutterEngine engine) {
        String engineName = engine.getEngineName();
        HYFlutterMethodChannel channel = mFlutterMethodChannelMap.get(engineName);
        if (channel == null) {
            channel = createMethodChannel(engine);
            mFlutterMethodChannelMap.put(engineName, channel);
        }
        return channel;
    }

    public synchronized void removeMethodChannel(@NonNull HYFlutterEngine engine) {
        String engineName = engine.getEngineName();
        HYFlutterMethodChannel channel = mFlutterMethodChannelMap.remove(engineName);
        if (channel != null) {
            channel.destroy();
        }
    }
}
