package app.core;

/**
 * Load state of the Unity (3D) scene over the player: -1 failed, 1 shown.
 */
public class U3DLoadStatusEvent {
    public final int status;

    public U3DLoadStatusEvent(int status) {
        this.status = status;
    }
}
