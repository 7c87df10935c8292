/*
 * Ties a Disposable to a view's window attachment. handle checks that the view is attached, unless
 * detached views are allowed, and registers as an attach listener. Detaching the view then
 * disposes the work and unregisters. finish unregisters without disposing.
 */
package app.core;

import android.os.Build;
import android.view.View;

import com.rxjava.rxlife.OutsideScopeException;

public final class ViewDetachScope implements PlaybackCallback, View.OnAttachStateChangeListener {

    public final View view;
    public boolean allowDetached;
    public Disposable disposable;

    public ViewDetachScope(View view, boolean allowDetached) {
        this.view = view;
        this.allowDetached = allowDetached;
    }

    public static ViewDetachScope create(View view, boolean allowDetached) {
        return new ViewDetachScope(view, allowDetached);
    }

    @Override
    public void handle(Disposable disposable) {
        this.disposable = disposable;

        if (view == null) {
            throw new NullPointerException("view is null");
        }

        // The view counts as attached if it is attached to a window on KitKat and later, or if it
        // holds a window token on any version; && binds before ||.
        boolean attached = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && view.isAttachedToWindow() || view.getWindowToken() != null;

        if (!attached && !allowDetached) {
            throw new OutsideScopeException("View is not attached!");
        }

        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public void finish() {
        if (null == view)
            return;
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Requires handle to have run first, since that is where disposable is set.
        disposable.dispose();
        v.removeOnAttachStateChangeListener(this);
    }
}
