package com.duowan.ark.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * ListView 的列表适配器：每种 viewType 对应构造时给出的一个布局。
 * useNewFeature 为 true 时用 onCreateViewHolder / onBindViewHolder（ViewHolder 存在 View 的 tag 中），
 * 否则用 bindView 直接填充 View。数据变化默认立即刷新（setNotifyOnChange 可关闭）。
 */
public abstract class ArkAdapter<T, VH extends ViewHolder> extends BaseAdapter implements Filterable {

    public final Context mContext;
    public final LayoutInflater mInflater;
    public final int[] mLayoutIds;
    public final List<T> mObjects = new ArrayList<>();
    public boolean mNotifyOnChange = true;

    public ArkAdapter(Context context, int... layoutIds) {
        this(context, null, layoutIds);
    }

    public ArkAdapter(Context context, List<T> items, int... layoutIds) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutIds = layoutIds == null ? new int[0] : layoutIds;
        if (items != null) {
            mObjects.addAll(items);
        }
    }

    public boolean useNewFeature() {
        return false;
    }

    public void bindView(View view, T item, int position) {
    }

    public VH onCreateViewHolder(View view, int position) {
        return null;
    }

    public void onBindViewHolder(VH viewHolder, T item, int position) {
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < mObjects.size() ? mObjects.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, mLayoutIds.length);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(mLayoutIds[viewType < mLayoutIds.length ? viewType : 0], parent, false);
        }
        T item = getItem(position);
        if (useNewFeature()) {
            VH holder = (VH) view.getTag();
            if (holder == null) {
                holder = onCreateViewHolder(view, position);
                view.setTag(holder);
            }
            if (holder != null) {
                holder.mItemViewType = viewType;
                holder.mPosition = position;
            }
            onBindViewHolder(holder, item, position);
        } else {
            bindView(view, item, position);
        }
        return view;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mNotifyOnChange = true;
    }

    private void changed() {
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void add(T item) {
        synchronized (mObjects) {
            mObjects.add(item);
            if (mOriginalValues != null) {
                mOriginalValues.add(item);
            }
        }
        changed();
    }

    public void addAll(Collection<? extends T> items) {
        synchronized (mObjects) {
            if (items != null) {
                mObjects.addAll(items);
                if (mOriginalValues != null) {
                    mOriginalValues.addAll(items);
                }
            }
        }
        changed();
    }

    public void insert(T item, int index) {
        synchronized (mObjects) {
            mObjects.add(index, item);
        }
        changed();
    }

    public void remove(T item) {
        synchronized (mObjects) {
            mObjects.remove(item);
            if (mOriginalValues != null) {
                mOriginalValues.remove(item);
            }
        }
        changed();
    }

    public void clear() {
        synchronized (mObjects) {
            mObjects.clear();
            mOriginalValues = null;
        }
        changed();
    }

    /**
     * 用 items 替换全部数据
     */
    public void replace(Collection<? extends T> items) {
        synchronized (mObjects) {
            mObjects.clear();
            mOriginalValues = null;
            if (items != null) {
                mObjects.addAll(items);
            }
        }
        changed();
    }

    public void sort(Comparator<? super T> comparator) {
        synchronized (mObjects) {
            Collections.sort(mObjects, comparator);
        }
        changed();
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    public List<T> getDataSource() {
        return mObjects;
    }

    public List<T> getDataSourceCopy() {
        return new ArrayList<>(mObjects);
    }

    /**
     * 按前缀过滤：保留 toString()（或其中某个单词）以前缀开头的项，空前缀恢复全部数据
     */
    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new PrefixFilter();
        }
        return mFilter;
    }

    private Filter mFilter;
    /**
     * 首次过滤前的完整数据；为 null 表示尚未过滤过
     */
    private List<T> mOriginalValues;

    private class PrefixFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            final List<T> values;
            synchronized (mObjects) {
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<>(mObjects);
                }
                values = new ArrayList<>(mOriginalValues);
            }
            FilterResults results = new FilterResults();
            if (prefix == null || prefix.length() == 0) {
                results.values = values;
                results.count = values.size();
                return results;
            }
            final String prefixString = prefix.toString().toLowerCase(Locale.getDefault());
            final List<T> newValues = new ArrayList<>();
            for (T value : values) {
                final String valueText = String.valueOf(value).toLowerCase(Locale.getDefault());
                if (valueText.startsWith(prefixString)) {
                    newValues.add(value);
                    continue;
                }
                for (String word : valueText.split(" ")) {
                    if (word.startsWith(prefixString)) {
                        newValues.add(value);
                        break;
                    }
                }
            }
            results.values = newValues;
            results.count = newValues.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mObjects.clear();
            mObjects.addAll((List<T>) results.values);
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
