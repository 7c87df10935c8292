/*
 * Contract for a handler that says whether it applies to a parent, builds the child view for a
 * flat list position, and gives the pointer-event configuration for a view.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.swmansion.gesturehandler.PointerEventsConfig;

public interface GestureViewHandler {

    boolean canHandle(ViewGroup parent);
    View createView(ViewGroup parent, int flatListPosition);
    PointerEventsConfig getPointerEventsConfig(View view);
}
