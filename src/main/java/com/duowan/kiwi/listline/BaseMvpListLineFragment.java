/*
 * MVP variant of the list-line fragment: rows are LineItem objects in a ListLineArkAdapter, and
 * restoring a missing line event is delegated to the presenter, which must be a LineEventRestorer.
 * Layout ids, item clicks and view holder creation and binding are final and either pass through
 * or do nothing. Subclasses are left with startRefresh and the presenter. onViewCreated gives the
 * adapter the pull view and relies on newAdapter having set mListLineArkAdapter first.
 */
package com.duowan.kiwi.listline;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.common.base.fragment.BaseMvpPullListFragment;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.LineEventRestorer;

public abstract class BaseMvpListLineFragment<P extends LineEventRestorer> extends BaseMvpPullListFragment<LineItem, P> {

    /**
     * Set in newAdapter and read in onViewCreated, so it is null until the adapter has been
     * created.
     */
    public ListLineArkAdapter mListLineArkAdapter;

    @Override
    public ArkAdapter newAdapter() {
        mListLineArkAdapter = new ListLineArkAdapter(getActivity(), new ListLineArkAdapter.IBindViewHolderCallBack() {
            @Override
            public void onBindItem(ViewHolder holder, LineItem lineItem) {
                // Each bound row goes through checkLineEvent, which may forward it to the
                // presenter.
                checkLineEvent(holder, lineItem);
            }
        });
        return mListLineArkAdapter;
    }

    @Override
    public final int[] getItemLayoutIds() {
        // Final and always empty, so item layouts cannot be declared here.
        return new int[0];
    }

    @Override
    public final void onItemClick(@Nullable LineItem data) {
    }

    @Override
    public final ViewHolder onCreateViewHolder(View root, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(root, viewType);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, LineItem item, int position) {
        super.onBindViewHolder(viewHolder, item, position);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the superclass has set up the view, when mPullView is read.
        mListLineArkAdapter.setPullListView(mPullView.get());
    }

    @Override
    public void endRefresh(List<? extends LineItem> data) {
        super.endRefresh(data);
    }

    private void checkLineEvent(ViewHolder holder, LineItem item) {
        // Only rows with a non-null holder and item but no line event are passed on.
        if (item != null && holder != null && item.getLineEvent() == null) {
            // If the presenter is not attached yet, the row is bound without an event and nothing
            // is retried here.
            if (mPresenter != null) {
                mPresenter.updateLineEventOnRestoreIfNeed(holder, item);
            }
        }
    }

    @Override
    public abstract void startRefresh(PullFragment.RefreshType type);
}
