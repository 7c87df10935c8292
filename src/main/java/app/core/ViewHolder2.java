/*
 * Holds one View, set in the constructor and publicly mutable.
 */
package app.core;

import android.view.View;

public class ViewHolder2 {

    public View view;

    public ViewHolder2(View holder) {
        this.view = holder;
    }
}
