/*
 * Turns a GeneralViewModel's raw objects into GeneralItem rows and serves them to an Android list
 * view. setData builds one item per object through reflection and appends the items to mList,
 * removeItem and clear shrink mList, and getView inflates or reuses a row and lets the item bind
 * itself. The adapter hands the click handler stored by setGeneralClickEvent to each row as it is
 * bound.
 */
package com.duowan.live.common.generallistcenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import app.core.GeneralItem;

/**
 * 通用的listView
 */
public class GeneralAdapter<T extends GeneralItem> extends BaseAdapter {
    public Context mContext;
    public int mLayoutId;
    public List<GeneralItem> mList = new ArrayList<>();
    public Class<T> mModelClass;
    public GeneralClickEvent mClickEvent;

    public GeneralAdapter(Context context, Class<T> modelCls, int layoutId) {
        mContext = context;
        mModelClass = modelCls;
        mLayoutId = layoutId;
    }

    /**
     * The model class must have a public constructor taking (int, boolean, int, int, Object), or
     * getConstructor throws NoSuchMethodException. For three objects the items get positions 0, 1
     * and 2, each with count 3. Items are appended to the rows already held, and no notify call is
     * made here.
     */
    public void setData(GeneralViewModel viewModel) throws NoSuchMethodException,
            IllegalAccessException, InvocationTargetException, InstantiationException {
        List<GeneralItem> datas = new ArrayList<>();
        int listSize = viewModel.viewData.size();
        Constructor<T> constructor = mModelClass.getConstructor(int.class, boolean.class, int.class, int.class, Object.class);
        for (int i = 0; i < listSize; i++) {
            datas.add(constructor.newInstance(viewModel.mViewType, viewModel.mInEdit, i, listSize, viewModel.viewData.get(i)));
        }
        if (datas.size() > 0) {
            mList.addAll(datas);
        }
    }

    /**
     * The probe item is matched through the items' equals method, so whether a row is found
     * depends on how GeneralItem compares view type and object.
     */
    public void removeItem(int viewType, Object o) {
        GeneralViewModelImp viewModelImp = new GeneralViewModelImp(viewType, o);
        if (mList == null || !mList.contains(viewModelImp)) {
            return;
        }
        mList.remove(mList.indexOf(viewModelImp));
        notifyDataSetChanged();
    }

    public List<GeneralItem> getDatas() {
        return mList;
    }

    public void clear() {
        mList.clear();
        // Invalidated rather than changed, so the list treats the old data as no longer valid.
        notifyDataSetInvalidated();
    }

    public void setGeneralClickEvent(GeneralClickEvent eventHandler) {
        mClickEvent = eventHandler;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public GeneralItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused; a new one is inflated from mLayoutId only when none is
        // passed in.
        if (convertView == null) {
            convertView = View.inflate(mContext, mLayoutId, null);
        }
        getItem(position).setGeneralClickEvent(mClickEvent);
        // The item receives the whole list along with the row view.
        getItem(position).setViewData(convertView, mList);
        return convertView;
    }

}
