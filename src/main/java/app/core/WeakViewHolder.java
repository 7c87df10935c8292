/*
 * Holds a text view, a view and a button through weak references, plus checked and selected flags.
 * All setters return this for chaining. The references do not keep views alive, so get() can
 * return null once a view is collected.
 */
package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class WeakViewHolder {

    /**
     * Each reference starts out holding null, so get() returns null before a setter runs; the
     * field itself is never null.
     */
    public WeakReference<TextView> textView = new WeakReference<>(null);
    public WeakReference<View> view = new WeakReference<>(null);
    public WeakReference<Button> button = new WeakReference<>(null);

    public boolean checked = false;
    public boolean selected = false;

    public boolean isChecked() {
        return this.checked;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public WeakViewHolder setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public WeakViewHolder setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public WeakViewHolder setButton(Button button) {
        // Each setter replaces the reference object with a new one rather than reusing the old
        // reference.
        this.button = new WeakReference<>(button);
        return this;
    }

    public WeakViewHolder setView(View view) {
        this.view = new WeakReference<>(view);
        return this;
    }

    public WeakViewHolder setTextView(TextView textView) {
        this.textView = new WeakReference<>(textView);
        return this;
    }
}
