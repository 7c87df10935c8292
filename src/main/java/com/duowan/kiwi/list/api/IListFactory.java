/*
 * Declares bundle argument keys and a parser that turns a VideoAlbumModule into a list LineItem.
 */
package com.duowan.kiwi.list.api;

import android.os.Parcelable;

import com.duowan.HUYA.VideoAlbumModule;
import com.duowan.kiwi.listframe.component.LineItem;

import app.core.ItemClickCallback;

public interface IListFactory {

    public final static String ARG_VIDEO_MODULE_ID = "videoModuleId";
    public final static String ARG_POS             = "pos";
    public final static String ARG_TITLE           = "title";
    public final static String ARG_ALBUM_ID        = "albumId";

    public abstract class ClassificationLabelEvent extends ItemClickCallback {
    }

    /**
     * Builds one line item from the album module, its title, position and item type, and wires in
     * the given callback.
     */
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> parseClassificationLabel(VideoAlbumModule labelInfo, String title, int position, int itemType, ClassificationLabelEvent callback);
}
