/*
 * Starts androidx transitions on a React Native view before pending layout changes are applied.
 * beginTransitions queues a UIBlock; when it runs it resolves the view by id and calls
 * beginDelayedTransition once for each entry in config's "transitions" array, which
 * ReactTransitionInflater turns into a Transition.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionManager;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIBlock;
import com.facebook.react.uimanager.UIManagerModule;

public class LayoutTransitionHelper {
    public final UIManagerModule uiManager;

    public LayoutTransitionHelper(UIManagerModule uiManager) {
        this.uiManager = uiManager;
    }

    public void beginTransitions(final int viewId, final ReadableMap config) {
        // prependUIBlock puts this block ahead of the blocks already queued for the batch, so the
        // transition captures the start state before the layout updates in that batch run.
        uiManager.prependUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                try {
                    View view = nativeViewHierarchyManager.resolveView(viewId);
                    // Transitions need a ViewGroup scene root; any other view type is skipped
                    // silently.
                    if (view instanceof ViewGroup) {
                        ReadableArray array = config.getArray("transitions");
                        for (int i = 0, count = array.size(); i < count; i++) {
                            ReadableMap ts = array.getMap(i);
                            TransitionManager.beginDelayedTransition((ViewGroup) view, ReactTransitionInflater.inflate(ts));

                        }
                    }
                } catch (IllegalViewOperationException e) {
                    // ignore
                }
            }
        });
    }
}
