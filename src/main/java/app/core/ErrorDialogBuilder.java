/*
 * Holds the resources and resource ids for an error dialog and picks a message id for a given
 * exception. Mappings added through the chainable addMapping are consulted first, and
 * getMessageResId falls back to defaultMessageResId when none matches.
 */
package app.core;

import android.content.res.Resources;

import de.greenrobot.event.EventBus;

public class ErrorDialogBuilder {

    public final Resources resources;
    public final ExceptionMessageMapper mappings;
    public final int titleResId;
    public final int defaultMessageResId;
    public int iconResId;
    public Class<?> defaultEventType;
    public boolean enabled = true;
    public EventBus eventBus;
    public String tag;

    public ErrorDialogBuilder(Resources resources, int titleResId,
                              int defaultMessageResId) {
        this.resources = resources;
        this.titleResId = titleResId;
        this.defaultMessageResId = defaultMessageResId;
        mappings = new ExceptionMessageMapper();
    }

    public EventBus getEventBus() {
        // A bus set on the builder wins; otherwise the process-wide default EventBus is used.
        return eventBus != null ? eventBus : EventBus.getDefault();
    }

    public ErrorDialogBuilder addMapping(Class<? extends Throwable> clazz,
                                         int messageResId) {
        mappings.addMapping(clazz, messageResId);
        return this;
    }

    public int getMessageResId(Throwable ex) {
        // A null result means no mapping applies to this exception, which leads to the default
        // message.
        Integer resId = mappings.resolveMessageResId(ex);
        if (resId != null) {
            return resId;
        }
        String logTag = EventBus.TAG;
        new StringBuilder().append("No specific message ressource ID found for ").append(ex);
        return defaultMessageResId;
    }

    public void setDefaultEventTypeOnDialogClosed(Class<?> defaultEventType) {
        this.defaultEventType = defaultEventType;
    }
}
