/*
 * Base pull-to-refresh list fragment whose rows are LineItem objects shown through a
 * ListLineArkAdapter. When the adapter binds a row whose item has no line event, the fragment
 * calls the subclass hook updateLineEventOnRestoreIfNeed so the subclass can restore one. Item
 * layouts, item clicks and view holder creation and binding are final here, and they either pass
 * through to the superclass or do nothing. Subclasses therefore customize only through that hook
 * and startRefresh. onViewCreated hands the pull view to the adapter, so newAdapter must already
 * have run.
 */
package com.duowan.kiwi.listline;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

public abstract class BaseListLineFragment extends PullListFragment<LineItem> {

    /**
     * Assigned in newAdapter and used again in onViewCreated, which dereferences it.
     */
    public ListLineArkAdapter mListLineArkAdapter;

    @Override
    public ArkAdapter newAdapter() {
        // The bind callback is this fragment's only way into row binding, because onBindViewHolder
        // below is final and only defers to the superclass.
        mListLineArkAdapter = new ListLineArkAdapter(getActivity(), new ListLineArkAdapter.IBindViewHolderCallBack() {
            @Override
            public void onBindItem(ViewHolder holder, LineItem lineItem) {
                checkLineEvent(holder, lineItem);
            }
        });
        return mListLineArkAdapter;
    }

    @Override
    public final int[] getItemLayoutIds() {
        // Always an empty array, and final, so subclasses cannot declare item layouts through this
        // method.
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
        // Runs after super.onViewCreated so the superclass has had its chance to set up mPullView
        // before it is read.
        mListLineArkAdapter.setPullListView(mPullView.get());
    }

    @Override
    public final boolean adapterUseViewHolder() {
        return super.adapterUseViewHolder();
    }

    @Override
    public void endRefresh(List<? extends LineItem> data) {
        super.endRefresh(data);
    }

    private void checkLineEvent(ViewHolder holder, LineItem item) {
        // The hook runs only for a non-null holder and item whose line event is still null, so
        // items that already carry an event bind without it.
        if (item != null && holder != null && item.getLineEvent() == null) {
            updateLineEventOnRestoreIfNeed(holder, item);
        }
    }

    /**
     * Called during binding for items whose line event is null; implementations can attach one to
     * the item.
     */
    public abstract void updateLineEventOnRestoreIfNeed(ViewHolder holder, LineItem item);

    @Override
    public abstract void startRefresh(PullFragment.RefreshType type);
}
