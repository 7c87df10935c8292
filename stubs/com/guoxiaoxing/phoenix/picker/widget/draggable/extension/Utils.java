// Stand-in for the Phoenix media picker's draggable-image helpers (library not served).
package com.guoxiaoxing.phoenix.picker.widget.draggable.extension;

import com.guoxiaoxing.phoenix.picker.model.ThumbnailEntity;
import com.guoxiaoxing.phoenix.picker.widget.draggable.core.DraggableParamsInfo;

public final class Utils {

    private Utils() {
    }

    public static DraggableParamsInfo createImageDraggableParamsWithWHRadio(ThumbnailEntity thumbnail, String url) {
        return new DraggableParamsInfo(url, thumbnail);
    }
}
