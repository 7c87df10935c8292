package app.core;

import android.view.KeyEvent;

/**
 * Bus event carrying a key event relayed from the host to the Unity activity.
 */
public class KeyEventHolder {
    public KeyEvent event;

    public KeyEventHolder(KeyEvent event) {
        this.event = event;
    }
}
