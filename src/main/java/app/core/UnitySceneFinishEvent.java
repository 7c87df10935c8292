package app.core;

/**
 * Bus event: Unity quit its scene (the host side of onQuitUnity).
 */
public class UnitySceneFinishEvent {
}
