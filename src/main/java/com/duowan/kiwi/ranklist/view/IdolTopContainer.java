/*
 * Shows up to three top-ranked idol entries in a fixed row of item views, or a tip in their place.
 * Each constructor inflates the layout, looks up the child views and builds the three-slot array,
 * in that order, so setPreTopRankList and showTextTip depend on construction having finished. Each
 * of those calls switches between the rank container and the empty container. The rank container
 * is set INVISIBLE rather than GONE, so its space stays reserved while the tip shows.
 */
package com.duowan.kiwi.ranklist.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ranklist.api.data.BaseIdolRankItemBean;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ListUtils;

public class IdolTopContainer extends FrameLayout {
    public interface OnPreTopRankItemClickListener {
    }

    public IdolTopItemView mFirstItemView;
    public IdolTopItemView mSecondItemView;
    public IdolTopItemView mThirdItemView;
    public IdolTopItemView[] mItemViews;
    public View mAllRankContainer;
    public View mEmptyContainer;
    public TextView mEmptyTip;

    public IdolTopContainer(Context context) {
        this(context, null);
    }

    public IdolTopContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdolTopContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public final void findViews() {
        mFirstItemView = findViewById(R.id.view_first);
        mSecondItemView = findViewById(R.id.view_second);
        mThirdItemView = findViewById(R.id.view_third);
        mEmptyTip = findViewById(R.id.idol_list_pre_rank_tip);
        mAllRankContainer = findViewById(R.id.all_pre_rank_container);
        mEmptyContainer = findViewById(R.id.idol_pre_rank_empty_container);
    }

    public final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.idol_top_container, this);
        findViews();
        // Slot order matches list order: list item 0 binds to mFirstItemView, item 1 to the second
        // and item 2 to the third.
        mItemViews = new IdolTopItemView[] {mFirstItemView, mSecondItemView, mThirdItemView};
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setPreTopRankList(List<BaseIdolRankItemBean> itemList) {
        // When FP.empty reports the list as empty, the else branch shows the fixed empty-rank tip
        // instead.
        if (!FP.empty(itemList)) {
            // 有数据，则显示数据
            mEmptyContainer.setVisibility(View.GONE);
            mAllRankContainer.setVisibility(View.VISIBLE);

            // Binds at most three items, so a list of five fills slots 0 to 2 and ignores the
            // rest.
            for (int i = 0; i < itemList.size() && i < mItemViews.length; i++) {
                app.core.ArrayUtils2.get(mItemViews, i, null).bindData(ListUtils.get(itemList, i, null));
            }

            // 剩余位置置空
            for (int i = itemList.size(); i < mItemViews.length; i++) {
                // With a list of two, only slot 2 is cleared, which hides that view and drops its
                // click handler. With three or more items this loop does not run.
                app.core.ArrayUtils2.get(mItemViews, i, null).bindData(null);
            }
        } else {
            // 无数据，显示空提示
            mEmptyTip.setText(BaseApp.gContext.getString(R.string.idol_pre_rank_empty_tip));
            mEmptyContainer.setVisibility(View.VISIBLE);
            mAllRankContainer.setVisibility(View.INVISIBLE);
        }
    }

    public void showTextTip(String text) {
        // Null or empty text falls back to the network-error string. In every case the rank
        // container is hidden behind the tip.
        mEmptyTip.setText(TextUtils.isEmpty(text) ? BaseApp.gContext.getString(R.string.net_work_error) : text);
        mEmptyContainer.setVisibility(View.VISIBLE);
        mAllRankContainer.setVisibility(View.INVISIBLE);
    }
}
