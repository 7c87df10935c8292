/*
 * Thin controller over the host callback's widget manager. attach registers the host with the
 * manager, detach asks the manager to reattach pending widgets, and state saving and restoring
 * pass straight through.
 */
package app.core;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.android.support.widget.WidgetHostCallback;

public class WidgetController {

    /**
     * Every method reads mWidgetManager from this host at call time instead of caching it.
     */
    public WidgetHostCallback<?> widgetHost;

    public WidgetController(@NonNull WidgetHostCallback<?> hostCallback) {
        this.widgetHost = hostCallback;
    }

    public static WidgetController createController(@NonNull WidgetHostCallback<?> hostCallback) {
        return new WidgetController(hostCallback);
    }

    public void attach() {
        widgetHost.mWidgetManager.attachController(widgetHost);
    }

    public void detach() {
        widgetHost.mWidgetManager.reattachPendingWidgets();
    }

    @Nullable
    public Parcelable saveAllState() {
        return widgetHost.mWidgetManager.saveManagerState();
    }

    public void restoreSaveState(@Nullable Parcelable state) {
        widgetHost.mWidgetManager.restoreSaveState(state);
    }

    @Nullable
    public WidgetManager getWidgetManager() {
        return widgetHost.mWidgetManager;
    }
}
