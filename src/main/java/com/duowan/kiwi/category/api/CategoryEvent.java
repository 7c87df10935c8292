/*
 * Event payloads for category screens: an empty marker for a recommendation dialog opening, the
 * tag of a removed fragment, and a changed community favourite class.
 */
package com.duowan.kiwi.category.api;

import com.duowan.HUYA.ContentClass;

public class CategoryEvent {
    public static class RecommendDialogOpen {
    }

    public static class OnFragmentRemoved {
        public final String mTag;

        public OnFragmentRemoved(String tag) {
            mTag = tag;
        }
    }

    public static class OnCommunityFavorChanged {
        public final ContentClass mFavorClass;
        public OnCommunityFavorChanged(ContentClass favorClass) {
            mFavorClass = favorClass;
        }
    }
}
