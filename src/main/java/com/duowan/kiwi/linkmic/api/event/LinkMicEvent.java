/*
 * Groups the event payload classes. They cover a match-list query for a presenter uid and show and
 * hide notices for the link-mic and multi-PK pop windows. The hide notices record whether an item
 * was clicked. A multiscreen change carries an optional title and item list.
 */
package com.duowan.kiwi.linkmic.api.event;

import androidx.annotation.Nullable;

import com.duowan.HUYA.SplitScreenItem;

import java.util.List;

public class LinkMicEvent {

    public static class QueryMatchPresenterList {

        public long pUid;

        public QueryMatchPresenterList(long pUid) {
            this.pUid = pUid;
        }
    }

    public static final class OnLinkMicPopWindowShow {
    }

    public static final class OnLinkMicPopWindowHide {
        public boolean hasClickItem;

        public OnLinkMicPopWindowHide(boolean hasClickItem) {
            this.hasClickItem = hasClickItem;
        }
    }

    public static final class OnMultiPkPopWindowShow {

    }

    public static final class OnMultiPkPopWindowHide {

        public boolean hasClickItem;

        public OnMultiPkPopWindowHide(boolean hasClickItem) {
            this.hasClickItem = hasClickItem;
        }
    }

    /**
     * GameLinkMicModule treats a null or empty list here as a reset of competition data.
     */
    public static final class OnMultiscreenListChanged {
        @Nullable
        public final String title;
        @Nullable
        public final List<SplitScreenItem> list;

        public OnMultiscreenListChanged(String title, List<SplitScreenItem> list) {
            this.title = title;
            this.list = list;
        }
    }

}
