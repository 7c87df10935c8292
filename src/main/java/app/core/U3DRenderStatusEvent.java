package app.core;

/**
 * Bus event read by PlayerFragment: value 1 shrinks the player container to 1x1 pixel, any other
 * value makes it fill its parent.
 */
public class U3DRenderStatusEvent {
    public int value;

    public U3DRenderStatusEvent(int value) {
        this.value = value;
    }
}
