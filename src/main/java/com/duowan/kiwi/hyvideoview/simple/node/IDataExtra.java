/*
 * Lets a node receive the video item it should display or report on.
 */
package com.duowan.kiwi.hyvideoview.simple.node;

import com.duowan.kiwi.floatingvideo.data.Model;

public interface IDataExtra {
    void setShowItem(Model.VideoShowItem data);
}
