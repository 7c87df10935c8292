package app.core;

import android.os.Binder;

/**
 * Handed to the image preview in its arguments ("operate_callback") as a binder: the preview
 * tells it each page the user turns to. Within the process the bundle returns this same object.
 */
public abstract class PreviewOperateCallback extends Binder {

    public abstract void onPageSelected(int position);
}
