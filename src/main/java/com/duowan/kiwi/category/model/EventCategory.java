package com.duowan.kiwi.category.model;

import com.duowan.ark.NoProguard;

/**
 * Callback types for searches. Kept out of Proguard renaming through NoProguard.
 */
public interface EventCategory extends NoProguard {
    interface SearchCommunityCallBack {
    }

    interface SearchCategoryCallBack {
    }
}
