/*
 * Callback receiving a view with horizontal and vertical float distances.
 */
package app.core;

import android.view.View;

public interface ViewMoveListener {
    void onMove(View view, float distanceX, float distanceY);
}
