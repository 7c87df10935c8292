/*
 * Mutable record for one image view slot: a weak view reference that does not keep the view alive,
 * a tag (empty by default), position, view id and load time.
 */
package app.core;

import androidx.annotation.IdRes;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;

public class DraweeImageSlot {

    public WeakReference<SimpleDraweeView> viewRef;
    public String tag = "";
    public int position;
    public @IdRes
    int viewId;
    public long loadTime;
}
