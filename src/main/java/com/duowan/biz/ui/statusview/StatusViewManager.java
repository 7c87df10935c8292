/*
 * Shows one state view at a time inside a container ViewGroup. bind stores the container, creates
 * a default status view for it and registers on the event bus. setStatus clears the container,
 * asks the status view for the view of the chosen state and adds it, or hides the container when
 * no view matches. unBind clears those references and unregisters, after which setStatus returns
 * without doing anything. A network-available event from the bus reaches the listener given to
 * bind or set later.
 */
package com.duowan.biz.ui.statusview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ViewInflater;
import app.core.DefaultStatusView;

public class StatusViewManager<V extends ViewGroup> {

    /**
     * Codes passed to setStatus; STATUS_NORMAL has no state view, so it hides the container.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_NET_ERROR = 2;
    public static final int STATUS_LOADING = 3;
    public static final int STATUS_STATUS_ERROR = 4;//状态异常
    public static final int STATUS_ORDER_STATUS_ERROR = 5;

    /**
     * 联网事件
     */
    public interface OnNetWorkAvailableListener {
        void onNetWorkAvailable();
    }

    /**
     * Null before bind and after unBind; setStatus checks this and mStatusView first.
     */
    public V mContainer;
    public int mStatus = STATUS_NORMAL;

    public OnNetWorkAvailableListener mOnNetWorkAvailableListener;

    public IStatusView mStatusView;

    /**
     * 绑定
     */
    public void bind(@NonNull V container, OnNetWorkAvailableListener listener) {
        mContainer = container;
        mStatusView = new DefaultStatusView(mContainer.getContext(), mContainer);
        mOnNetWorkAvailableListener = listener;
        // Registration lets onNetworkAvailable receive bus events until unBind unregisters.
        ArkUtils.register(this);
    }

    /**
     * 解绑
     */
    public void unBind() {
        mContainer = null;
        mStatusView = null;
        mOnNetWorkAvailableListener = null;
        ArkUtils.unregister(this);
    }


    public int getStatus() {
        return mStatus;
    }

    public void setStatusErrorText(@NonNull CharSequence text) {
        if (mStatusView != null) {
            mStatusView.setStatusErrorText(text);
        }
    }

    public void setEmptyText(CharSequence sequence) {
        mStatusView.setEmptyText(sequence);
    }

    /**
     * 设置状态
     */
    public void setStatus(int status) {
        // Without a bound container nothing is updated, and mStatus keeps its old value.
        if (mContainer == null || mStatusView == null) {
            return;
        }
        // Clearing first means at most one state view is in the container at a time.
        mContainer.removeAllViews();
        mStatus = status;
        View childView = getStatusView(mStatus);
        // STATUS_NORMAL and any code without a case yield null here, so the container is hidden
        // rather than left visible and empty.
        if (childView == null) {
            mContainer.setVisibility(View.GONE);
            return;
        }
        // A view can have only one parent, so a state view still attached elsewhere is detached
        // before it is added.
        if (childView.getParent() != null) {
            ViewInflater.removeFromParent(childView);
        }
        addStatusViewToContainer(childView, mContainer);
        mContainer.setVisibility(View.VISIBLE);
    }

    /**
     * bind overwrites mStatusView with a new default view, so call this after bind.
     */
    public void setStatusView(@NonNull IStatusView view) {
        this.mStatusView = view;
    }

    public void setOnNetWorkAvailableListener(OnNetWorkAvailableListener listener) {
        this.mOnNetWorkAvailableListener = listener;
    }

    @Nullable
    private View getStatusView(int status) {
        // The two status-error codes both use getStatusErrorView and differ only in the resource
        // id passed.
        switch (status) {
            case STATUS_LOADING:
                return mStatusView.getLoadingView();
            case STATUS_EMPTY:
                return mStatusView.getEmptyView();
            case STATUS_NET_ERROR:
                return mStatusView.getNetErrorView();
            case STATUS_ORDER_STATUS_ERROR:
                return mStatusView.getStatusErrorView(2131825006);

            case STATUS_STATUS_ERROR:
                return mStatusView.getStatusErrorView(2131825928);

            default:
                break;
        }
        return null;
    }

    private void addStatusViewToContainer(View childView, V container) {
        // Only FrameLayout containers receive the view, filled to match the parent. setStatus
        // still makes other container types visible.
        if (container instanceof FrameLayout) {
            container.addView(childView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Only a change to available (newValue true) notifies the listener; a change to unavailable is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> networkState) {
        if (networkState.newValue) {
            if (mOnNetWorkAvailableListener != null) {
                mOnNetWorkAvailableListener.onNetWorkAvailable();
            }

        }
    }
}
