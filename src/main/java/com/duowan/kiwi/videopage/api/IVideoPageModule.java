package com.duowan.kiwi.videopage.api;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;

import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.listframe.component.LineItem;

import app.core.ItemClickCallback;

/**
 * Builds and binds feed items for the video page and converts related videos into list items.
 */
public interface IVideoPageModule {
    /**
     * 创建关联的FeedItem
     * @param activity activity
     */
    void createAndBindFeedComponent(LineItem lineItem, Activity activity, View itemView);

    /**
     * check whether the view type is a feed video component type
     * @param viewType viewType
     * @return true if it is a feed video component type
     */
    boolean isFeedVideoComponentType(int viewType);

    /**
     * Wraps a related video in a list item; clicks and binds on it are passed to the given
     * callback.
     */
    LineItem<? extends Parcelable, ? extends ItemClickCallback> parseRelateItem(Model.VideoShowItem item,ICallbackEvent callback);

    /**
     * Sets the video shown as the latest record.
     */
    void setRecordVideo(Model.VideoShowItem recordVideo);

    /**
     * Empty implementation of ItemClickCallback; override only the events you need.
     */
    class FeedRelateVideoEvent extends ItemClickCallback {
        /**
         * Does nothing here.
         */
        public void onItemClick(Model.VideoShowItem item, int pos) {

        }

        /**
         * Does nothing here.
         */
        public void onBindItem(Model.VideoShowItem item, int pos) {

        }
    }
    /**
     * Callback that a caller gives to parseRelateItem.
     */
    abstract class ICallbackEvent{
        /**
         * Called with the clicked item and its position in the list.
         */
        public abstract void onItemClick(Model.VideoShowItem item, int pos);

        /**
         * Called when an item at the given position is bound to its view.
         */
        public abstract void onItemBind(Model.VideoShowItem item, int pos);
    }
}
