package com.duowan.kiwi.listframe.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineContext;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.ItemClickCallback;
import app.core.ListUtils;

/**
 * LineItem Adapter base on BaseAdapter to display list
 * Support muti view type
 *
 */
public class ListLineListViewAdapter<VH extends ListViewHolder> extends BaseAdapter {

    public static final String TAG = "ListLineListViewAdapter";

    public WeakReference<Activity> mActivity;

    /**
     * Contains the list of objects that represent the data of this adapter.
     */
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> mObjects;

    /**
     * Lock used to modify the content of {@link #mObjects}. Any write operation
     * performed on the array should be synchronized on this lock.
     */
    public final Object mLock = new Object();

    /**
     * Indicates whether or not {@link #notifyDataSetChanged()} must be called whenever
     * {@link #mObjects} is modified.
     */
    public boolean mNotifyOnChange = true;

	/**
     * The resource indicating what views to inflate to display the content of this
     * array adapter.
     */
    public int[] mResources;

    @NonNull
    public ListLineContext mListLineContext = new ListLineContext();
	
	public LayoutInflater mInflater;

	/**
	 * 当前item内部的view是否可以绑定item的高度，由于Listview内部有假设，例如itemview的高度可以一样的，所以这个变量如果开启，将item的高度值绑定到ListView的实际高度
	 * 
	 */
	public View mParentView;

    // When set, this list is used instead of mObjects as the list that modifications apply to.
    public ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>> mOriginalValues;

    /**
     * The layout id argument is ignored; view layouts always come from
     * ListLineContext.getLayoutIds().
     */
    public ListLineListViewAdapter(Activity activity, int textViewResourceId, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> objects) {
		this(activity, objects);
    }

    public ListLineListViewAdapter(Activity activity) {
        this(activity, new ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>>());
    }

    /**
     * The activity is held weakly, but it is dereferenced here at once, so it must be non-null
     * when the adapter is built.
     */
    public ListLineListViewAdapter(Activity activity, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> objects) {
        mActivity = new WeakReference<>(activity);
		mInflater = (LayoutInflater) mActivity.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mResources = ListLineContext.getListResourceIds();
		mObjects = objects;
	}

	/**
	 * Writes go to mOriginalValues when it is set, while getCount, getItem and getPosition always
	 * read mObjects, so edits made then are not shown until the two lists are reconciled.
	 */
	private List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getAvailableList() {
		return (mOriginalValues == null)?mObjects:mOriginalValues;
	}

	/**
	 * Adds the specified object at the end of the array.
	 * 
	 * @param object
	 *            The object to add at the end of the array.
	 */
	public void add(LineItem<? extends Parcelable, ? extends ItemClickCallback> object) {
		synchronized (mLock) {
			List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> availableList = getAvailableList();
			if(availableList != null) {
				ListUtils.add(availableList, object);
			}
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

	/**
	 * Adds the specified Collection at the end of the array.
	 * 
	 * @param collection
	 *            The Collection to add at the end of the array.
	 */
	public void addAll(Collection<LineItem<? extends Parcelable, ? extends ItemClickCallback>> collection) {
		synchronized (mLock) {
			addAllIfNotEmpty(collection);
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

	/**
	 * Adds the specified items at the end of the array.
	 * 
	 * @param items
	 *            The items to add at the end of the array.
	 */
	public void addAll(LineItem<? extends Parcelable, ? extends ItemClickCallback>... items) {
		synchronized (mLock) {
			addAllIfNotEmpty(items);
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

	/**
	 * item是否可以绑定ListView的高度
	 * @param boolean_
	 */
	public void setListView(View boolean_) {
		mParentView = boolean_ ;
	}
	/**
	 * Inserts the specified object at the specified index in the array.
	 * 
	 * @param object
	 *            The object to insert into the array.
	 * @param index
	 *            The index at which the object must be inserted.
	 */
	public void insert(LineItem<? extends Parcelable, ? extends ItemClickCallback> object, int index) {
		synchronized (mLock) {
			List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> availableList = getAvailableList();
			if(availableList != null) {
				// A negative index becomes 0 and an index past the end becomes size, so the item
				// always lands at one end of the list instead of throwing.
				if(index < 0) {
					index = 0;
				}
				ListUtils.add(availableList, (index > availableList.size()) ? availableList.size() : index, object);
			}
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

	/**
	 * 在指定位置插入多个
	 * 
	 * @param list
	 * @param index
	 */
	public void insert(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list, int index) {
		synchronized (mLock) {
			// Unlike the single-item insert, the index is passed through unclamped, and there is
			// no null check on the available list.
			ListUtils.addAll(getAvailableList(), index, list, false);
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

	/**
	 * Removes the specified object from the array.
	 * 
	 * @param object
	 *            The object to remove.
	 */
	public void remove(LineItem<? extends Parcelable, ? extends ItemClickCallback> object) {
		synchronized (mLock) {
			List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> availableList = getAvailableList();
			if (availableList != null) {
				ListUtils.remove(availableList, object);
			}
        }
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

	/**
	 * Removes the given objects without notifying; the caller refreshes the list afterwards.
	 */
	public void removeAllOnly(Collection<LineItem<? extends Parcelable, ? extends ItemClickCallback>> collection) {
		synchronized (mLock) {
			List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> availableList = getAvailableList();
			if (availableList != null && collection != null) {
				availableList.removeAll(collection);
			}
		}
	}

	/**
	 * 替换数据 底层直接调用 clear addAll,尽量做到原子操作
	 * 
	 * @param list
	 */
	public void replace(Collection<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list) {
		// Clear and refill happen under one hold of mLock, so no other locked writer sees the list
		// empty between the two steps.
		synchronized (mLock) {
			clearAllData();
			// An empty or null list leaves the adapter empty, since the clear has already run.
			addAllIfNotEmpty(list);
		}

		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

    /**
     * Remove all elements from the list.
     */
    public void clear() {
		synchronized (mLock) {
			clearAllData();
        }
		if (mNotifyOnChange)
			notifyDataSetChanged();
    }

    /**
     * Sorts the content of this adapter using the specified comparator.
     *
     * @param comparator The comparator used to sort the objects contained
     *                   in this adapter.
     */
    public void sort(Comparator<LineItem<? extends Parcelable, ? extends ItemClickCallback>> comparator) {
        synchronized (mLock) {
			List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> availableList = getAvailableList();
			if(availableList != null) {
				Collections.sort(availableList, comparator);
			}
        }
		if (mNotifyOnChange)
			notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void notifyDataSetChanged() {
		// Every notify re-enables automatic notification, so setNotifyOnChange(false) covers only
		// the edits made before the next notify.
		super.notifyDataSetChanged();
        mNotifyOnChange = true;
    }

    /**
     * 批量替换数据
     *
     * @param list
     */
    public void setObjects(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list) throws IllegalArgumentException {
        if (list == null) {
			ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("objects cannot be null"));
            return;
        }
		mObjects = list;
    }

    /**
     * Control whether methods that change the list ({@link #add},
     * {@link #insert}, {@link #remove}, {@link #clear}) automatically call
     * {@link #notifyDataSetChanged}.  If set to false, caller must
     * manually call notifyDataSetChanged() to have the changes
     * reflected in the attached view.
     *
     * The default is true, and calling notifyDataSetChanged()
     * resets the flag to true.
     *
     * @param notifyOnChange if true, modifications to the list will
     *                       automatically call {@link
     *                       #notifyDataSetChanged}
     */
    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    private void addAllIfNotEmpty(Collection<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list) {
        if(FP.empty(list)) {
            return;
        }

		List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> availableList = getAvailableList();
		if(availableList != null) {
			ListUtils.addAll(availableList, list, false);
		}
    }

    /**
     * Items are appended with a plain add, so a null element in the array is added as is.
     */
    private void addAllIfNotEmpty(LineItem<? extends Parcelable, ? extends ItemClickCallback> ...items) {
        if(FP.empty(items)) {
            return;
        }

		List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> availableList = getAvailableList();
		if(availableList != null) {
			for(LineItem<? extends Parcelable, ? extends ItemClickCallback> value : items) {
				availableList.add(value);
			}
        }
    }

    private void clearAllData() {
		List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> availableList = getAvailableList();
		if(availableList != null) {
			ListUtils.clear(availableList);
		}

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
		// The count comes from mObjects only, never from mOriginalValues.
		return mObjects == null ? 0 : mObjects.size();
	}

    /**
     * {@inheritDoc}
     */
    @SuppressLint("AvoidExMethodDefaultNull")
	@Override
	public LineItem<? extends Parcelable, ? extends ItemClickCallback> getItem(final int position) {
		// Out-of-range positions give null rather than throwing; getItemViewType maps such a null
		// to type 0.
		if (mObjects==null || position > (mObjects.size() - 1) || position < 0) {
			return null;
		}
		return ListUtils.get(mObjects, position, null);
	}

	@Deprecated
	public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource() {
		return getAvailableList();
	}

	/**
	 * 获取数据源的拷贝,防止外界直接修改列表导致的并发异常
	 *
	 * @return
	 */
	public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSourceCopy() {
		synchronized (mLock) {
			List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> availableList = getAvailableList();
			if (availableList != null) {
				return new ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>>(availableList);
			}
		}

		return null;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public int getItemViewType(int position) {
		return (getItem(position) == null) ? 0 : getItem(position).getListLineItemViewType();
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the position of the specified item in the array.
	 *
	 * @param item The item to retrieve the position of.
	 * @return The position of the specified item.
	 */
	public int getPosition(LineItem<? extends Parcelable, ? extends ItemClickCallback> item) {
		return mObjects == null ? -1 : ListUtils.indexOf(mObjects, item);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The view type indexes mResources; a type outside the array falls back to layout id 0.
		return createViewFromResource(position, convertView, parent, ArrayUtils2.getInt(mResources, getItemViewType(position), 0));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getViewTypeCount() {
		// The number of view types equals the number of layout ids, so every type from
		// getListLineItemViewType must be below mResources.length.
		return mResources.length;
	}

	private View createViewFromResource(int position, View convertView, ViewGroup parent,
			int resource) {
		View view;
		ListViewHolder holder;
		if (convertView == null) {
			view = mInflater.inflate(resource, parent, false);
			// The position is passed as the view-type argument; createViewHolder and
			// onCreateViewHolder turn it back into a type via getItemViewType.
			holder = createViewHolder(view, position);
			// The holder is stored under a dedicated tag id so recycled views can recover it; a
			// recycled view without that tag yields a null holder, and binding is skipped.
			view.setTag(R.id.listline_holder, holder);
		} else {
			view = convertView;
			holder = (ListViewHolder) view.getTag(R.id.listline_holder);
		}
		bindViewHolder((VH) holder, getItem(position), position);

		return view;
	}

	private void bindViewHolder(VH holder, LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem, int pos) {
		if (holder != null) {
			holder.mPosition = pos;
			onBindViewHolder(holder, lineItem, pos);
		}
	}

	private VH createViewHolder(android.view.View itemView, int viewType) {
		VH holder = onCreateViewHolder(itemView, viewType);
		if (holder != null) {
			holder.mItemViewType = this.getItemViewType(viewType);
		}
		return holder;
	}

	/**
	 * Integer.MIN_VALUE in itemHeight means leave the layout height alone, and -1 means use the
	 * parent view's measured height. For a parent measured at 1200 px, an item with -1 gets a
	 * height of 1200.
	 */
	private void tryBindItemHeight(ListViewHolder holder, LineItem item) {
		if ((mParentView == null) || !(item.getLineItem() instanceof BaseViewObject)) {
			return;
		}
		int itemViewHeight = ((BaseViewObject) item.getLineItem()).itemHeight;
		if (itemViewHeight == Integer.MIN_VALUE) {
			return;
		} else if (itemViewHeight == -1) {
			itemViewHeight = mParentView.getMeasuredHeight();
		}
		String className = item.getLineItem().getClass().getName();
		if (ArkValue.debuggable()) {
			KLog.debug(TAG, "tryBindItemHeight,item class:%s,height:%s",
					className, itemViewHeight);
		}
		// This changes the layout params in place without requesting a new layout.
		holder.itemView.getLayoutParams().height = itemViewHeight;
	}

	/**
	 * holder初始化,默认不进行findviewbyId操作,在需要的条目额外实现该方法进行一次性findviewbyId
	 * 
	 * @param v
	 * @param position
	 * @return
	 */
	public VH onCreateViewHolder(View v, int position) {
		return (VH) ListLineContext.createListViewHolder(v, getItemViewType(position));
	}

	public void onBindViewHolder(VH holder, LineItem<? extends Parcelable, ? extends ItemClickCallback> item,
			int position) {
		tryBindItemHeight(holder, item);
		// Clicks from ListView items go to a callback that reports every click as handled and does
		// nothing else.
		mListLineContext.getListLineComponent(item, position)
				.bindViewHolder(mActivity.get(), holder, position, createEmptyListLineCallback());
	}

	private ListLineCallback createEmptyListLineCallback() {
		return new ListLineCallback() {
			@Override
			public boolean onClick(ClickEvent event) {
				return true;
			}
		};
	}
}
