package app.core;

/**
 * Bus event: Unity finished loading a scene's resources (the game switched).
 */
public class HyUnityGameSwitchEvent {
}
