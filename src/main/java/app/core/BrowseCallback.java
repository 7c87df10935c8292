/*
 * Callback that gets a rotation angle and marker on each browse step, then a stop call.
 */
package app.core;

public interface BrowseCallback {

    void onBrowse(int curRotateAngle, AnimationMarker marker);

    void stopBrowse();
}
