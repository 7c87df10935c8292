/*
 * Wraps another RecyclerView adapter and shows header views before its items and footer views
 * after them. getItemViewType packs the section into the view type: headers count up from
 * Integer.MIN_VALUE, footers from Integer.MIN_VALUE + 1, and inner types are shifted up by
 * Integer.MAX_VALUE >> 1. onCreateViewHolder and isDataType decode those ranges. An observer on
 * the inner adapter shifts its change notices past the headers. An inner adapter must be set
 * before the RecyclerView queries this one, because the counts read it without a null check.
 */
package com.duowan.kiwi.inputbar.impl.punchline;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.duowan.ark.ArkUtils;

import java.util.ArrayList;

import app.core.ListUtils;
import app.core.ViewInflater;

/**
 * 为RecyclerView提供header和footer
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Bases of the view-type ranges: a header at index i gets TYPE_HEADER_VIEW + i, and footer
	 * index j gets TYPE_FOOTER_VIEW + j.
	 */
	public static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;
	public static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE + 1;

	public ArrayList<View> mHeaderViews = new ArrayList<View>();
	public ArrayList<View> mFooterViews = new ArrayList<View>();
	public RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;

	public HeaderAndFooterRecyclerViewAdapter() {

	}

	/**
	 * mDataObserver is a field initializer, so it is already set when this constructor body calls
	 * setAdapter and registers it.
	 */
	public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter adapter) {
		setAdapter(adapter);
	}

	public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
		if (adapter != null && !(adapter instanceof RecyclerView.Adapter)) {
			ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("your adapter must be a RecyclerView.Adapter"));
			return;
		}

		// The old adapter's rows are announced as removed and its observer detached before the
		// swap, so its later changes no longer reach this adapter.
		if (mInnerAdapter != null) {
			notifyItemRangeRemoved(getHeaderViewsCount(), mInnerAdapter.getItemCount());
			mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
		}

		mInnerAdapter = adapter;
		if (mInnerAdapter != null) {
			mInnerAdapter.registerAdapterDataObserver(mDataObserver);
			notifyItemRangeInserted(getHeaderViewsCount(), mInnerAdapter.getItemCount());
		}
	}

	public void addHeaderView(View header) {
		if (header == null) {
			ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("header is null"));
			return;
		}
		ListUtils.add(mHeaderViews, header);
		notifyDataSetChanged();
	}

	public void clearHeaderViews() {
		ListUtils.clear(mHeaderViews);
		notifyDataSetChanged();
	}

	public void removeHeaderView(View header) {
		ListUtils.remove(mHeaderViews, header);
		notifyDataSetChanged();
	}

	@SuppressLint("AvoidExMethodDefaultNull")
	public View getHeaderView() {
		return getHeaderViewsCount() > 0 ? ListUtils.get(mHeaderViews, 0, null) : null;
	}

	public void addFooterView(View footer) {
		if (footer == null) {
			ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("footer is null"));
			return;
		}

		ListUtils.add(mFooterViews, footer);
		// Posted after adding, so getItemCount() already counts the new footer and the new
		// footer sits at the last index.
		notifyItemInserted(getItemCount() - 1);
	}

	/**
	 * The index is read before removal because the view can no longer be found afterwards; a view
	 * not in the list gives -1 and no notice. With 1 header, 3 inner items and footer index 0, the
	 * removed position is 4.
	 */
	public void removeFooterView(View footer) {
		int index = mFooterViews.indexOf(footer);
		ListUtils.remove(mFooterViews, footer);
		if (index >= 0) {
			notifyItemRemoved(getHeaderViewsCount() + mInnerAdapter.getItemCount() + index);
		}
	}

	public void clearFooterViews() {
		ListUtils.clear(mFooterViews);
		notifyDataSetChanged();
	}

	@SuppressLint("AvoidExMethodDefaultNull")
	public View getFooterView() {
		return getFooterViewsCount() > 0 ? ListUtils.get(mFooterViews, 0, null) : null;
	}

	public int getHeaderViewsCount() {
		return mHeaderViews.size();
	}

	public int getFooterViewsCount() {
		return mFooterViews.size();
	}

	@SuppressLint("AvoidExMethodDefaultNull")
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Each header position gets its own empty FrameLayout, and onBindViewHolder moves the
		// header view into it. A footer holder wraps the footer view directly at index viewType -
		// TYPE_FOOTER_VIEW. Anything else goes to the inner adapter with the shift removed.
		if (viewType < TYPE_HEADER_VIEW + getHeaderViewsCount()) {
			return new HeaderViewHolder(new FrameLayout(parent.getContext()));
		} else if (viewType >= TYPE_FOOTER_VIEW && viewType < (Integer.MAX_VALUE >> 1)) {
			return new ViewHolder(ListUtils.get(mFooterViews, viewType - TYPE_FOOTER_VIEW, null));
		}
		return mInnerAdapter.onCreateViewHolder(parent, viewType - (Integer.MAX_VALUE >> 1));

	}

	/**
	 * Example with 1 header, 3 inner items and 1 footer: position 0 gives Integer.MIN_VALUE. An
	 * inner item of type 2 gives 1073741823 + 2. Position 4 gives 4 - Integer.MAX_VALUE - 4, which
	 * equals TYPE_FOOTER_VIEW.
	 */
	@Override
	public int getItemViewType(int position) {
		int numHeaders = getHeaderViewsCount();
		int adjAdapterItemCount = mInnerAdapter.getItemCount();

		if (position < numHeaders) {
			return position + TYPE_HEADER_VIEW;
		} else if (numHeaders <= position && position < numHeaders + adjAdapterItemCount) {
			int innType = mInnerAdapter.getItemViewType(position - numHeaders);
			// Inner types at or above Integer.MAX_VALUE >> 1 do not fit the shifted range, so they
			// are rejected and 0 is returned instead.
			if (innType >= (Integer.MAX_VALUE >> 1)) {
				ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("your adapter's return value of getViewTypeCount() must < Integer.MAX_VALUE / 2"));
				return 0;
			}
			return (Integer.MAX_VALUE >> 1) + innType;
		} else {
			return position - Integer.MAX_VALUE - numHeaders - adjAdapterItemCount;
		}
	}

	/**
	 * 判断是否是可以正常显示<code>position</code>的位置，排除加的头部以及尾部
	 */
	public boolean isDataType(int position) {
		int type = getItemViewType(position);
		if (type < TYPE_HEADER_VIEW + getHeaderViewsCount()) {
			return false;
		} else if (type < TYPE_FOOTER_VIEW) {
			return true;
		} else if (type >= (Integer.MAX_VALUE >> 1)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Only position 0 and the last position count, so with several headers or footers the other
	 * header and footer positions return false here.
	 */
	public boolean isHeader(int position) {
		return getHeaderViewsCount() > 0 && position == 0;
	}

	public boolean isFooter(int position) {
		int lastPosition = getItemCount() - 1;
		return getFooterViewsCount() > 0 && position == lastPosition;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int numHeaders = getHeaderViewsCount();
		if (position >= numHeaders && position < numHeaders + mInnerAdapter.getItemCount()) {
			mInnerAdapter.onBindViewHolder(holder, position - numHeaders);
		} else if (position < numHeaders) {
			if (holder instanceof HeaderViewHolder) {
				((HeaderViewHolder) holder).updateInnerView(ListUtils.get(mHeaderViews, position, null));
			}
		} else {
			// Footers fill the whole row in a staggered grid instead of one column.
			ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
			if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
				((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
			}
		}
	}

	@Override
	public int getItemCount() {
		return getHeaderViewsCount() + getFooterViewsCount() + mInnerAdapter.getItemCount();
	}

	/**
	 * Inner positions are offset by the current header count. A move is reported as a change
	 * covering both ends: moving 1 item from 5 to 2 with 1 header refreshes 4 rows from position
	 * 3.
	 */
	public RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			notifyDataSetChanged();

		}

		@Override
		public void onItemRangeChanged(int positionStart, int itemCount) {
			super.onItemRangeChanged(positionStart, itemCount);
			notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);

		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			super.onItemRangeInserted(positionStart, itemCount);
			notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);

		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			super.onItemRangeRemoved(positionStart, itemCount);
			notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);

		}

		@Override
		public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
			super.onItemRangeMoved(fromPosition, toPosition, itemCount);
			int headerCount = getHeaderViewsCount();
			notifyItemRangeChanged(Math.min(fromPosition, toPosition) + headerCount,
					Math.abs(toPosition - fromPosition) + itemCount);

		}
	};

	public RecyclerView.Adapter getInnerAdapter() {
		return mInnerAdapter;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

	public static class HeaderViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

		public HeaderViewHolder(View itemView) {
			super(itemView);
		}

		public void updateInnerView(View view) {
			if (view == null) {
				return;
			}
			// A view can have only one parent, so it is detached from its old one before being
			// added to this wrapper.
			if (itemView instanceof ViewGroup) {
				((ViewGroup) itemView).removeAllViews();
				ViewInflater.removeFromParent(view);
				((ViewGroup) itemView).addView(view);
			}
		}
	}
}
