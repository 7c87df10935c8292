/*
 * Builds one list item from a list of video topics. An item's click and show reports go to a
 * DiscoveryTopicEvent. The item's data travels as a Parcelable DiscoveryTopicInnerObject, which
 * saves its five fields to a Parcel and reads them back in one fixed order.
 */
package com.duowan.kiwi.discovery.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.VideoTopic;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

public interface IDiscoveryFactory {
    LineItem<? extends Parcelable, ? extends ItemClickCallback> parseDiscoveryTopic(List<VideoTopic> videoTopics, DiscoveryTopicEvent topicEvent);

    /**
     * Holds one topic's display data plus its list position, so that show and click reports know
     * where it was.
     */
    class DiscoveryTopicInnerObject implements Parcelable {
        public String coverUrl;
        public String title;
        public int topicId;
        public String gid;
        public int position;

        public static final Parcelable.Creator<DiscoveryTopicInnerObject> CREATOR = new Parcelable.Creator<DiscoveryTopicInnerObject>() {
            @Override
            public DiscoveryTopicInnerObject createFromParcel(Parcel source) {
                return new DiscoveryTopicInnerObject(source);
            }

            @Override
            public DiscoveryTopicInnerObject[] newArray(int size) {
                return new DiscoveryTopicInnerObject[size];
            }
        };

        /**
         * Reads the fields in the same order writeToParcel writes them: coverUrl, title, topicId,
         * gid, position. Changing either order alone garbles every value that follows.
         */
        public DiscoveryTopicInnerObject(Parcel source) {
            this.coverUrl = source.readString();
            this.title = source.readString();
            this.topicId = source.readInt();
            this.gid = source.readString();
            this.position = source.readInt();
        }

        @Override
        public int describeContents() {
            // Returns 0 because the object holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.coverUrl);
            dest.writeString(this.title);
            dest.writeInt(topicId);
            dest.writeString(gid);
            dest.writeInt(position);
        }

        /**
         * Leaves the strings null and the ints 0; callers fill the fields themselves.
         */
        public DiscoveryTopicInnerObject() {
        }
    }

    /**
     * Adds show and click reporting to the item callback, so the factory can report both through
     * one object.
     */
    abstract class DiscoveryTopicEvent extends ItemClickCallback {
        public abstract void reportTopicShow(DiscoveryTopicInnerObject innerObject);
        public abstract void reportTopicClick(DiscoveryTopicInnerObject innerObject);
    }

}
