/*
 * Factory and control surface for category UI. It builds drag helpers, tips and a layout manager
 * for the favourite list. It also shows, hides or sets up the recommend dialog and the category
 * managers for a given activity or context.
 */
package com.duowan.kiwi.category.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.ui.widget.TipWithIconView;

public interface ICategoryUI {
    IDragHelper newDragHelper(FragmentActivity activity, ICategoryTip categoryTip, ICategoryView categoryView);

    ICategoryTip newCategoryTip(TipWithIconView tipView);

    void dismissRecommendGameDialog(FragmentActivity activity);

    void hideCommunityCategoryManager();

    void showCommunityCategoryManager(Context context);

    RecyclerView.LayoutManager newCategoryFavorLayoutManager();

    void initCategoryManagerFragment(boolean isShow, FragmentActivity activity);
}
