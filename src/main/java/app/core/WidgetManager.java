/*
 * Attaches widgets to container views of a host and binds their lifecycle to those containers,
 * keeping every added widget in addedWidgets in insertion order. A host must be attached once
 * through attachController before add or move, because container lookup and view inflation go
 * through it. Saving turns each added widget into a WidgetState. Restoring rebuilds widgets by
 * class name, marks them attached and replaces the list, after which reattachPendingWidgets adds
 * each back to its saved container id.
 */
package app.core;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.android.support.widget.WidgetHostCallback;
import com.dallevex.android.support.widget.WidgetManagerState;
import com.dallevex.android.support.widget.WidgetState;
import com.dallevex.android.support.widget.util.ViewHelper;

import java.util.ArrayList;

public class WidgetManager {

    /**
     * Order matters: saving follows it, and findWidgetByTag searches it from the end.
     */
    public final ArrayList<BaseWidget> addedWidgets = new ArrayList<>();
    public WidgetHostCallback<?> host;

    /**
     * Static accessor the anonymous callbacks use to hand the manager's current host to a widget.
     */
    public static WidgetHostCallback getHostCallback(WidgetManager manager) {
        return manager.host;
    }

    /**
     * 将一个Widget添加到指定的父容器(parent container),
     * widget的lifecycle与父容器绑定
     * add时，将widget以及其生命周期提升到与父容器同一级
     *
     * @param containerId 父容器id
     * @param widget      子widget
     * @param tag         子widget的tag
     */
    @SuppressWarnings("unused")
    public void add(@IdRes int containerId, @NonNull BaseWidget widget, @NonNull String tag) {
        // With no host attached this line throws before the container check, so attachController
        // must be called first.
        View parent = host.onFindViewById(containerId);
        if (parent == null) {
            throw new NullPointerException(String.format("can not find container view with id=%s", containerId));
        }
        add(parent, widget, tag);
    }

    @SuppressWarnings("unused")
    public void attachController(@NonNull WidgetHostCallback<?> host) {
        // A second attach is rejected even with the same host; nothing here clears host again.
        if (this.host != null) {
            throw new IllegalStateException("Already attached");
        }
        this.host = host;
    }

    @SuppressWarnings("unused")
    public void reattachPendingWidgets() {
        // The loop runs over a copy, so the adds below cannot disturb the iteration.
        ArrayList<BaseWidget> temp = new ArrayList<>(addedWidgets);
        for (BaseWidget widget : temp) {
            // Here attached marks a widget rebuilt by restoreSaveState that is still waiting to be
            // placed. The flag is cleared only after the add succeeds, and an add that throws
            // leaves it set and ends the loop.
            if (widget.attached) {
                add(widget.containerId, widget, widget.tag);
                widget.attached = false;
            }
        }
    }

    public Parcelable saveManagerState() {
        WidgetManagerState savedState = new WidgetManagerState();
        // States are saved in addedWidgets order, and restoreSaveState keeps that order.
        savedState.mAdded = saveAddedFragments();
        return savedState;
    }

    public BaseWidget findWidgetByTag(@NonNull String tag) {
        final int size = addedWidgets.size();
        // Scanning from the end returns the most recently added widget when two share a tag; no
        // match gives null.
        for (int i = size - 1; i >= 0; i--) {
            BaseWidget widget = addedWidgets.get(i);
            if (widget != null && tag.equals(widget.tag)) {
                return widget;
            }
        }
        return null;
    }

    /**
     * 将一个Widget从一个父容器移动到另一个父容器，<br>
     * 并绑定到新的父容器的重建生命周期
     *
     * @param containerId 父容器id
     * @param widget      子widget
     */
    @SuppressWarnings("unused")
    public void move(@IdRes int containerId, @NonNull BaseWidget widget) {
        View parent = host.onFindViewById(containerId);
        if (parent == null) {
            throw new NullPointerException(String.format("can not find container view with id=%s", containerId));
        }
        move(parent, widget);
    }

    /**
     * 将一个widget从当前父容器中移除，
     * 移除后widget的onDestroy(), onCreateView(), onViewCreated()方法不会被回调
     * 只有onStop(),onStart()继续被回调,以及ApplicationCallback仍然继续被执行
     *
     * @param widget 已经destroy view的Widget
     */
    public void remove(@NonNull BaseWidget widget) {
        // Checked before anything changes, so an untagged widget leaves both the list and the view
        // untouched.
        if (widget.tag == null) {
            throw new IllegalStateException(String.format("widget=%s must have tag", widget));
        }
        addedWidgets.remove(widget);

        ViewHelper.removeFromParent(widget.getView(), new ViewHelper.Callback() {
            @Override
            public void onCallback() {
                // Stop is followed straight by start, and the host callback is cleared so the
                // widget no longer reaches the host.
                widget.performStop();
                widget.performStart();// keep working
                widget.hostCallback = null;

            }
        });
    }

    public void restoreSaveState(@Nullable Parcelable savedState) {
        if (savedState == null) {
            return;
        }

        WidgetManagerState state = (WidgetManagerState) savedState;
        // A missing or empty list returns early and keeps the current widgets. Otherwise the list
        // is replaced whole below, dropping any widget added before the restore.
        if (state.mAdded == null || state.mAdded.isEmpty()) {
            return;
        }
        ArrayList<BaseWidget> widgets = new ArrayList<>(state.mAdded.size());

        for (final WidgetState widgetState : state.mAdded) {
            recreateWidget(widgetState, widgets);
        }

        addedWidgets.clear();
        addedWidgets.addAll(widgets);
    }

    private void recreateWidget(WidgetState widgetState, ArrayList<BaseWidget> widgets) {
        // A state lacking a class name, tag or who is skipped and is simply absent from the
        // restored list.
        if (widgetState == null) {
            return;
        }

        if (widgetState.mClassName == null) {
            return;
        }

        if (widgetState.mTag == null) {
            return;
        }

        if (widgetState.mWho == null) {
            return;
        }

        try {
            // Needs an accessible no-argument constructor. Any failure, such as an unknown class,
            // is printed and the widget is left out.
            BaseWidget widget = (BaseWidget) Class.forName(widgetState.mClassName).newInstance();
            widget.tag = widgetState.mTag;
            widget.who = widgetState.mWho;
            widget.containerId = widgetState.mContainerId;

            if (widgetState.mArguments != null) {
                // Arguments get the host context's class loader so their contents can be
                // unparcelled with app classes; without a host this step is skipped.
                Context context = host != null ? host.getContext() : null;
                if (context != null) {
                    widgetState.mArguments.setClassLoader(context.getClassLoader());
                }
            }
            widget.arguments = widgetState.mArguments;

            // Flags the widget for reattachPendingWidgets.
            widget.attached = true;
            widgets.add(widget);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private ArrayList<WidgetState> saveAddedFragments() {
        ArrayList<WidgetState> states = new ArrayList<>(addedWidgets.size());
        for (BaseWidget widget : addedWidgets) {
            states.add(widget.saveState());
        }
        return states;
    }

    private void add(@Nullable View parent, @NonNull BaseWidget widget, @NonNull String tag) {
        if (parent == null) {
            throw new NullPointerException("container can not be null");
        }
        // A container must carry a real id because only the id is stored and later used to find
        // the container again on reattach.
        if (parent.getId() == 0 || parent.getId() == View.NO_ID) {
            throw new NullPointerException("container id can not be null");
        }
        // A widget may be re-added under its existing tag but never under a different one.
        if (widget.tag != null && !widget.tag.equals(tag)) {
            throw new IllegalStateException(String.format("widget=%s already had tag=%s", widget, widget.tag));
        }

        widget.tag = tag;
        // The contains check prevents duplicate entries when an already added widget is added
        // again.
        if (!addedWidgets.contains(widget)) {
            addedWidgets.add(widget);
        }
        widget.containerId = parent.getId();
        // The view is created with the host's inflater before it is attached to the parent.
        widget.performCreateView(host.onGetLayoutInflater());

        // The first callback stops the widget and drops its host; the second hands it the
        // manager's host and runs destroy followed by create.
        ViewHelper.addToParent(widget.getView(), parent, new ViewHelper.Callback() {
                    @Override
                    public void onCallback() {
                        widget.performStop();
                        widget.hostCallback = null;
                    }
                },
                new ViewHelper.Callback() {
                    @Override
                    public void onCallback() {
                        widget.hostCallback = getHostCallback(WidgetManager.this);
                        widget.performDestroy();
                        widget.performCreate();
                    }
                });
    }

    /**
     * @param parent 已经Add过的父容器
     * @param widget 一个需要移动到parent的Widget
     */
    private void move(@Nullable View parent, @NonNull BaseWidget widget) {
        if (parent == null) {
            throw new NullPointerException("container can not be null");
        }

        // Unlike add, move neither touches addedWidgets nor recreates the view, and in its second
        // callback it runs create before handing over the host.
        if (widget.tag == null) {
            throw new IllegalStateException(String.format("widget=%s must have tag", widget));
        }

        // to recreate the lifecycle bind with new container
        ViewHelper.addToParent(widget.getView(), parent, new ViewHelper.Callback() {
                    @Override
                    public void onCallback() {
                        widget.performStop();
                        widget.hostCallback = null;
                    }
                },
                new ViewHelper.Callback() {
                    @Override
                    public void onCallback() {
                        widget.performCreate();
                        widget.hostCallback = getHostCallback(WidgetManager.this);
                    }
                });
    }

}
