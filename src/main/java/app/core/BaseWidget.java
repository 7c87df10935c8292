package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.android.support.widget.WidgetHostCallback;
import com.dallevex.android.support.widget.WidgetState;

import java.util.UUID;

/**
 * 封装一些基础能力<br/>
 * 包括生命周期、数据存储与传递等
 */
public class BaseWidget {

    @IdRes
    public int getFragmentContainerViewId() {
        return R.id.widget_container;
    }

    @LayoutRes
    public int getFragmentContainerLayoutId() {
        return R.layout.liveroom_widget_container;
    }

    public WidgetHostCallback<?> hostCallback;

    @Nullable
    public Bundle arguments;


    public int containerId;

    /**
     * widget 的 标记
     */
    public String tag;


    /**
     * widget 的唯一标识符
     */
    @NonNull
    public String who = UUID.randomUUID().toString();

    /**
     * widget 的根 view
     */
    public View view;

    /**
     * 表示 widget 是否已 attach
     */
    public boolean attached = false;

    public BaseWidget() {
    }

    @NonNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Includes the identity string from Object, so two widgets with equal tags are still told
        // apart in logs.
        sb.append(super.toString());
        sb.append(" mWho=").append(who);
        sb.append(",mTag=").append(tag);
        sb.append(",mContainerId=").append(containerId);
        return sb.toString();
    }

    @NonNull
    public WidgetState saveState() {
        return new WidgetState(this);
    }

    /**
     * Hook invoked by {@link #performCreate()}.
     */
    public void onCreate() {
    }

    public void performCreate() {
        onCreate();
    }

    /**
     * Hook invoked by {@link #performDestroy()}.
     */
    public void onDestroy() {
    }

    public void performDestroy() {
        onDestroy();
    }

    /**
     * Hook invoked by {@link #performStart()}.
     */
    public void onStart() {
    }


    /**
     * 在创建根 view 之前调用
     */
    public void onBeforeCreateView() {

    }

    /**
     * Called to create the root view.<br/>
     *
     * 加载 {@link #getFragmentContainerLayoutId()} 对应的布局作为 widget 的根 view。
     * @param inflater The LayoutInflater object that is used to inflate the root view
     */
    public void performCreateView(LayoutInflater inflater) {
        // The hook runs before inflation, so a subclass can prepare state that
        // getFragmentContainerLayoutId depends on.
        onBeforeCreateView();
        // The layout is inflated without a parent, so root layout params from XML are not applied
        // until the view is added to a container.
        view = inflater.inflate(getFragmentContainerLayoutId(), null);
    }

    public void performStart() {
        onStart();
    }


    /**
     * Hook invoked by {@link #performResume()}.
     */
    public void onResume() {
    }


    public void performResume() {
        onResume();
    }


    /**
     * Set the arguments supplied when the widget was instantiated.
     */
    public void setArguments(@Nullable Bundle args) {

        this.arguments = args;
    }

    /**
     * Return the current condition of the widget's view.
     */
    @Nullable
    public final View getView() {
        return view;
    }


    /**
     * Return the view for the widget
     */
    @NonNull
    public final View requireView() {
        // Throws if called before performCreateView has assigned the root view.
        if (getView() == null) {
            throw new NullPointerException("mView has not created");
        }
        return getView();
    }


    /**
     * Hook invoked by {@link #performPause()}.
     */
    public void onPause() {
    }

    public void performPause() {
        onPause();
    }

    /**
     * Hook invoked by {@link #performStop()}.
     */
    public void onStop() {
    }

    public void performStop(){
        onStop();
    }


    /**
     * Return the Activity this widget is currently associated with.
     */
    @Nullable
    public final Activity getActivity() {
        // Returns null until a host callback is attached, or after it is cleared.
        return hostCallback == null ? null : hostCallback.getActivity();
    }

    /**
     * Return the arguments supplied when the widget was instantiated.
     */
    @Nullable
    public final Bundle getArguments() {
        return this.arguments;
    }

    /**
     * Return the host callback's {@link Context}.
     */
    @Nullable
    public final Context getContext() {
        return hostCallback == null ? null : hostCallback.getContext();
    }
}
