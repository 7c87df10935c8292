/*
 * Pairs a list view contract with an abstract presenter that gates loading on network
 * availability. IView exposes the current items and its loading, error and load-more-finished
 * hooks. Presenter keeps the view and chooses between a loading view, an error view or a toast,
 * depending on whether that item list is empty. Subclasses do the actual fetching in refreshInner
 * and loadMoreInner. A main-thread subscription to network changes refreshes again once
 * connectivity returns while the list is still empty.
 */
package com.duowan.kiwi.base.moment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.listframe.component.LineItem;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import app.core.BaseLifeCycleComponent;
import app.core.ItemClickCallback;

public interface SimpleRecyclerViewContact {

    interface IView {
        void showLoading();

        void showNetError();

        void finishLoadMore();

        @NonNull
        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getData();
    }

    abstract class Presenter<V extends SimpleRecyclerViewContact.IView> extends BaseLifeCycleComponent {
        public V mView;

        public Presenter(V view) {
            mView = view;
        }

        /**
         * With network, the loading view appears only for an empty list, so existing items stay
         * visible during a refresh. Without network, an empty list shows the error view, while a
         * non-empty list keeps its items and only shows a toast.
         */
        public void refresh() {
            if (ArkUtils.networkAvailable()) {
                if (isDataEmpty()) {
                    mView.showLoading();
                }
                refreshInner();
            } else {
                if (isDataEmpty()) {
                    mView.showNetError();
                } else {
                    ToastUtil.showToastResId(2131824796);
                }
            }
        }

        public void loadMore() {
            if (ArkUtils.networkAvailable()) {
                loadMoreInner();
            } else {
                // Finishing load-more here stops the load-more indicator even though no request is
                // sent.
                mView.finishLoadMore();
                ToastUtil.showToastResId(2131824796);
            }
        }

        public void onLoadMoreFail() {
            mView.finishLoadMore();
            ToastUtil.showToastResId(2131826681);
        }

        public boolean isDataEmpty() {
            return mView.getData().size() == 0;
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
            if (event.newValue) {
                if (isDataEmpty()) {
                    refreshInner();
                }
            }
        }

        public abstract void parseArgs(@Nullable Bundle arguments);

        public abstract void refreshInner();

        public abstract void loadMoreInner();

        public abstract int getEmptyResId();

        public void setItemDecoration(RecyclerView view) {
        }
    }
}
