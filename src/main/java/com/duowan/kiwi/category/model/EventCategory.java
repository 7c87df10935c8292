/*
 * Groups the callback types for community and category search; the interface extends NoProguard.
 */
package com.duowan.kiwi.category.model;

import com.duowan.auk.NoProguard;

public interface EventCategory extends NoProguard {
    interface SearchCommunityCallBack {
    }

    interface SearchCategoryCallBack {
    }
}
