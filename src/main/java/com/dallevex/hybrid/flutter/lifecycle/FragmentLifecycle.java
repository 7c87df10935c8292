/*
 * Adds view creation and teardown callbacks to the activity callbacks.
 */
package com.dallevex.hybrid.flutter.lifecycle;

public interface FragmentLifecycle extends ActivityLifecycle {
    void onCreateView();

    void onDestroyView();
}
