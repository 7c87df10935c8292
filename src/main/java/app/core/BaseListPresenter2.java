/*
 * Abstract list data source tied to a BaseRecycView. Subclasses load data through refresh and
 * loadFootMore and supply the item click callback, while isLoading and hasMoreData are flags that
 * subclasses and their callers read and write. When the list becomes visible while the view is
 * empty, it starts a refresh. The click, list-parameter and restore hooks default to doing
 * nothing.
 */
package app.core;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineParams;
import com.duowan.kiwi.listline.BaseRecycView;

import java.util.List;

/**
 * Desc:列表数据源
 * 1. {@link #refresh()} 刷新
 * 2. {@link #loadFootMore()} 加载更多
 */
public abstract class BaseListPresenter2 extends AbstractListLineBinder {
    public BaseRecycView mView;
    /**
     * Nothing in this class sets this to true; subclasses set it, and resetLoading puts it back to
     * false.
     */
    public boolean isLoading = false;
    public boolean hasMoreData = true;

    /**
     * 点击事件
     */
    public abstract ItemClickCallback getLineEvent();

    public BaseListPresenter2(BaseRecycView view) {
        mView = view;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean getIsLoading() {
        return isLoading;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public boolean getHasMoreData() {
        return hasMoreData;
    }

    /**
     * 加载更多
     */
    public abstract void loadFootMore();

    /**
     * 刷新
     */
    public abstract void refresh();

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Refreshes only when the view holds no items, so coming back to a list that already has
        // items keeps its current data.
        if (mView.getCount() == 0) {
            refresh();
        }
    }

    public void onLineItemListRestored(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> dataList) {
    }

    @Override
    public boolean handlingClickCallBack(ListLineCallback.ClickEvent event) {
        // Returning false leaves every click event unhandled at this level.
        return false;
    }

    @Override
    public ListLineParams buildListLineParam() {
        return null;
    }


    /**
     * 重置加载为默认可加载的状态
     */
    public void resetLoading() {
        isLoading = false;
    }
}
