/*
 * Callback contract for receiving a KeyEvent.
 */
package app.core;

import android.view.KeyEvent;

public interface KeyEventListener {
    public void onKeyEvent(KeyEvent keyEvent);
}
