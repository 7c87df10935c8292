// Stand-in for the Phoenix media picker's draggable-image parameters (library not served): the image and the
// thumbnail it opens from.
package com.guoxiaoxing.phoenix.picker.widget.draggable.core;

import com.guoxiaoxing.phoenix.picker.model.ThumbnailEntity;

public class DraggableParamsInfo {

    public final String url;
    public final ThumbnailEntity thumbnail;

    public DraggableParamsInfo(String url, ThumbnailEntity thumbnail) {
        this.url = url;
        this.thumbnail = thumbnail;
    }
}
