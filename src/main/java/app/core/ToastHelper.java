package app.core;

/**
 * Shows a plain system toast, for messages that must appear even when no activity can host the
 * top snack bar; type 1 (warning) is shown centred.
 */
public class ToastHelper {

    public static void show(CharSequence text, boolean longDuration, int type) {
        if (type == 1) {
            ToastUtil3.showWarning(text);
        } else {
            ToastUtil3.show(text, longDuration);
        }
    }
}
