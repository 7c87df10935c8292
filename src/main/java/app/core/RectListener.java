/*
 * Callback that receives an updated float rectangle through onRectUpdated.
 */
package app.core;

import android.graphics.RectF;

public interface RectListener {
    void onRectUpdated(RectF rectF);
}
