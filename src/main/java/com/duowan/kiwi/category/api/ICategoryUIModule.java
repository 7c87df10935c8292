/*
 * Reports back-press handling and the fragment tag for the category screen.
 */
package com.duowan.kiwi.category.api;

import androidx.fragment.app.FragmentActivity;

public interface ICategoryUIModule {
    boolean isCategoryConsumeBackPressed(FragmentActivity activity);

    String getCategoryFragmentTag();
}
