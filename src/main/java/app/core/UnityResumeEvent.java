package app.core;

/**
 * Bus event: the host asks the Unity activity to resume the player.
 */
public class UnityResumeEvent {
}
