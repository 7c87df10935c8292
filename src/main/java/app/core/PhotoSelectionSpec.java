/*
 * Photo picker settings kept in one process-wide instance held by SpecHolder. getInstance and
 * defaults both return that same object, so settings written by one caller are seen by every
 * other.
 */
package app.core;

import androidx.annotation.StyleRes;

import com.dallevex.live.rn.ui.photo.MimeType;
import com.dallevex.live.rn.ui.photo.listener.OnCheckedListener;
import com.dallevex.live.rn.ui.photo.listener.OnSelectedListener;

import java.util.List;
import java.util.Set;

public final class PhotoSelectionSpec {

    public Set<MimeType> mimeTypes;
    public boolean singleChoice;
    public boolean onlyImages;
    public int minWidth;
    public int minHeight;
    public List<BaseFilter> filters;
    public boolean filterEnabled;

    @StyleRes
    public int themeResId;

    public OnSelectedListener onSelectedListener;

    public DeEngine imageEngine;

    public boolean enabled;
    public boolean enableCapture;

    public int maxSelectable;
    public boolean enablePreview;

    public OnCheckedListener onCheckedListener;

    public int spanCount;
    public int gridSpacing;
    public float ratio;
    public int orientation;

    public int columnCount;

    public PhotoSelectionSpec() {
    }

    /**
     * isImageOnly and isVideoOnly both return false unless onlyImages is set, and then leave the
     * mime type check to SafeSetOps.containsAll.
     */
    public boolean isImageOnly() {
        return onlyImages && SafeSetOps.containsAll(MimeType.ofImage(), mimeTypes);
    }

    public boolean isVideoOnly() {
        return onlyImages && SafeSetOps.containsAll(MimeType.ofVideo(), mimeTypes);
    }

    public static PhotoSelectionSpec getInstance() {
        return SpecHolder.get();
    }

    /**
     * Resets and returns the shared instance, so earlier holders of it see the reset too.
     */
    public static PhotoSelectionSpec defaults() {
        PhotoSelectionSpec spec = getInstance();
        spec.reset();
        return spec;
    }

    /**
     * Restores only the mime, size, choice, filter and grid fields (spanCount 3, gridSpacing 0,
     * ratio 0.5). themeResId, listeners, imageEngine, enabled, capture, maxSelectable, preview,
     * orientation and columnCount keep their earlier values.
     */
    public final void reset() {
        this.mimeTypes = null;
        this.onlyImages = false;

        this.singleChoice = false;

        this.minWidth = 0;
        this.minHeight = 0;

        this.filters = null;
        this.filterEnabled = false;

        this.spanCount = 3;
        this.gridSpacing = 0;
        this.ratio = 0.5f;
    }

    public static final class SpecHolder {
        public static final PhotoSelectionSpec INSTANCE = new PhotoSelectionSpec();

        public static PhotoSelectionSpec get() {
            return SpecHolder.INSTANCE;
        }
    }
}
