/*
 * Carries one Android KeyEvent as a single object in a public field.
 */
package app.core;

import android.view.KeyEvent;

public class KeyEventWrapper {
    public KeyEvent event;
    public KeyEventWrapper(KeyEvent event) {
        this.event = event;
    }

}
