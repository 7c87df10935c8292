/*
 * Holds a video view through a weak reference, so the holder does not keep the view alive, and
 * carries a bit-flag set. equals compares the two referenced views. A holder whose view has been
 * cleared is equal only to itself, and hashCode follows whatever view is referenced now. Each
 * setFlag method sets one bit and clears its paired bit.
 */
package app.core;

import com.duowan.kiwi.hyvideoview.simple.IRNVideoView;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class VideoViewHolder {
    public final WeakReference<IRNVideoView> viewRef;
    public int flags = 0;

    public VideoViewHolder(IRNVideoView viewRef) {
        this.viewRef = new WeakReference<>(viewRef);
    }

    public IRNVideoView getView() {
        return viewRef.get();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof VideoViewHolder)) {
            return false;
        }

        VideoViewHolder holder = (VideoViewHolder) obj;
        IRNVideoView lRef = holder.viewRef.get();
        if (lRef != null) {
            return lRef.equals(viewRef.get());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // equals compares the referenced views, so the hash has to follow them too
        return Objects.hash(viewRef.get());
    }

    /**
     * Sets bit 4 (16) and clears bit 3 (8): flags 8 becomes 16.
     */
    public void setFlag10() {
        flags |= 1 << 4;
        flags &= ~(1 << 3);
    }

    /**
     * Sets bit 2 (4) and clears bit 1 (2). setFlag2 does the reverse, so after either call exactly
     * one of this pair is set.
     */
    public void setFlag4() {
        flags |= 1 << 2;
        flags &= ~(1 << 1);
    }

    public void setFlag2() {
        flags |= 1 << 1;
        flags &= ~(1 << 2);
    }

    /**
     * Reverse of setFlag10: sets bit 3 (8) and clears bit 4 (16).
     */
    public void setFlag8() {
        flags |= 1 << 3;
        flags &= ~(1 << 4);
    }
}
