package com.unity3d.player;

/** Stand-in for the Unity engine's player lifecycle callback (the engine is not rebuilt). */
public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
