/*
 * A BaseRunnable tied to a Context whose run method does nothing.
 */
package app.core;

import android.content.Context;

public class PlaceholderTask extends BaseRunnable {

    public PlaceholderTask(Context context) {
        super(context);
    }

    @Override
    public void run() {

    }
}
