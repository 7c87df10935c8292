/*
 * Exposes a pull-to-refresh list to React Native as the RNRapidListView component.
 * createViewInstance builds a RapidPtrListView and wires its inner RapidListView to the shared
 * ReactInstanceManager. Prop setters forward sizes, module names and section data to that inner
 * list. The canRefresh and canLoadMore props fold into one stored pull mode, which is applied 30
 * ms later on the main looper. Imperative methods resolve a view by its React tag inside a UI
 * block before acting on it, and dropping a view clears cell root views from the instance manager.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.rapid;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.ReactRoot;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIBlock;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * One manager instance serves every list view it creates, so the pending mode task and its target
 * view in the fields below are shared across all of those views.
 */
public class RapidListViewManager extends SimpleViewManager<RapidPtrListView> {
    public static final String REACT_CLASS = "RNRapidListView";
    public static final String TAG = "RapidListViewManager";
    /**
     * Handed to every created list and used to reach the current React context for UI commands;
     * dispatchUICommand logs and returns when it is null.
     */
    public ReactInstanceManager mReactInstanceManager;
    /**
     * Bound to the main looper, so the delayed mode task runs on the UI thread whichever thread
     * posts it.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The last mode task posted; it is reset to null when a later prop for the same view cancels
     * it, but stays set after it has run.
     */
    public Runnable mSetRefreshModeTask = null;
    /**
     * The view the pending task was posted for, held weakly and compared by identity, so a new
     * mode prop only cancels a task meant for the same view.
     */
    private WeakReference<RapidPtrListView> mSetRefreshModeView = null;

    public RapidListViewManager(ReactInstanceManager reactInstanceManager) {
        this.mReactInstanceManager = reactInstanceManager;
    }

    /**
     * Work to run on the native view resolved from a React tag; dispatchUICommand casts the
     * resolved View to T, so T has to match the view type behind the tag.
     */
    public interface UiCommand<T extends View> {
        void execute(T view);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public RapidPtrListView createViewInstance(final ThemedReactContext reactContext) {
        RapidPtrListView ptrListView = new RapidPtrListView(reactContext);
        final ReactInstanceManager reactInstanceManager = mReactInstanceManager;
        // root views of list cells are marked as removable
        reactInstanceManager.setReactRootViewInterceptor(new ReactInstanceManager.IReactRootViewInterceptor() {
            @Override
            public boolean isToRemove(ReactRoot view) {
                return view instanceof RapidCellView;
            }
        });
        RapidListView refreshableView = ptrListView.getRefreshableView();
        // Hands the inner list the instance manager and a link back to its pull-to-refresh wrapper
        // before the view is returned to React.
        refreshableView.initWithBridge(reactInstanceManager);
        refreshableView.setParentView(ptrListView);
        return ptrListView;
    }

    @Override
    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Event names come from RapidListEventHelper, which also attaches the listeners in
        // addEventEmitters.
        return RapidListEventHelper.getExportedCustomDirectEventTypeConstants();
    }

    @Override
    public void addEventEmitters(ThemedReactContext reactContext, RapidPtrListView view) {
        RapidListEventHelper.bindEvents(reactContext, view);
    }

    // ReactProps
    @ReactProp(name = "isHorizontal")
    public void isHorizontal(RapidPtrListView view, boolean isHorizontal) {
        RapidListView refreshableView = view.getRefreshableView();
        refreshableView.setOrientation(isHorizontal);
    }

    // ReactProps
    @ReactProp(name = "showHorizontalScrollIndicator")
    public void showHorizontalScrollIndicator(RapidPtrListView view, boolean showScrollIndicator) {
        view.getRefreshableView().setHorizontalScrollBarEnabled(showScrollIndicator);
    }

    // ReactProps
    @ReactProp(name = "showVerticalScrollIndicator")
    public void showVerticalScrollIndicator(RapidPtrListView view, boolean showScrollIndicator) {
        view.getRefreshableView().setVerticalScrollBarEnabled(showScrollIndicator);
    }

    // ReactProps
    @ReactProp(name = "sectionHeaderHeight")
    public void sectionHeaderHeight(RapidPtrListView view, double height) {
        // setHeight takes cell, section header and section footer values in that order, as the
        // cellHeight and sectionFooterHeight setters show; this call fills only the header slot
        // and passes zero for the other two.
        view.getRefreshableView().setHeight(0, height, 0);
    }

    // ReactProps
    @ReactProp(name = "sectionHeaderWidth")
    public void sectionHeaderWidth(RapidPtrListView view, double width) {
        // Same slot order as setHeight: cell, section header, section footer; only the header
        // width is passed.
        view.getRefreshableView().setWidth(0, width, 0);
    }

    // ReactProps
    @ReactProp(name = "sectionFooterHeight")
    public void sectionFooterHeight(RapidPtrListView view, double height) {
        view.getRefreshableView().setHeight(0, 0, height);
    }

    // ReactProps
    @ReactProp(name = "sectionFooterWidth")
    public void sectionFooterWidth(RapidPtrListView view, double width) {
        view.getRefreshableView().setWidth(0, 0, width);
    }

    // ReactProps
    @ReactProp(name = "cellHeight")
    public void cellHeight(RapidPtrListView view, double height) {
        view.getRefreshableView().setHeight(height, 0, 0);
    }

    // ReactProps
    @ReactProp(name = "cellWidth")
    public void cellWidth(RapidPtrListView view, double width) {
        view.getRefreshableView().setWidth(width, 0, 0);
    }

    // ReactProps
    @ReactProp(name = "reactModuleForCell")
    public void reactModuleForCell(RapidPtrListView view, String module) {
        view.getRefreshableView().setCellModule(module);
    }

    // ReactProps
    @ReactProp(name = "reactModuleForSectionHeader")
    public void reactModuleForSectionHeader(RapidPtrListView view, String module) {
        view.getRefreshableView().setHeaderModule(module);
    }

    // ReactProps
    @ReactProp(name = "reactModuleForSectionFooter")
    public void reactModuleForSectionFooter(RapidPtrListView view, String module) {
        view.getRefreshableView().setFooterModule(module);
    }

    // ReactProps
    @ReactProp(name = "sections")
    public void sections(RapidPtrListView view, ReadableArray sections) {
        // The sections array is passed on unchanged; RapidListView decides how it is read.
        view.getRefreshableView().setSections(sections);
    }

    // ReactProps
    @ReactProp(name = "supportedModulesForCell")
    public void supportedModulesForCell(RapidPtrListView view, ReadableArray modules) {
        // Each prop update hands the whole module list to addCellModules.
        view.getRefreshableView().addCellModules(modules);
    }

    @ReactProp(name = "canRefresh")
    public void canRefresh(RapidPtrListView view, boolean canRefresh) {
        // A pending mode task for this view is cancelled first, so when canRefresh and canLoadMore
        // arrive in one prop batch only the last posted task runs and applies the combined mode once.
        if (mSetRefreshModeTask != null && mSetRefreshModeView.get() == view){
            mHandler.removeCallbacks(mSetRefreshModeTask);
            mSetRefreshModeTask = null;
        }
        // Only the cell's stored setting changes here, keeping the load-more half: DISABLED with
        // canRefresh true becomes PULL_FROM_START, PULL_FROM_END becomes BOTH, and BOTH with false
        // becomes PULL_FROM_END. Any other stored mode is left as is.
        PullToRefreshBase.Mode mode = view.getModeSetting();
        if (canRefresh) {
            if (mode.equals(PullToRefreshBase.Mode.DISABLED) || mode.equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
                view.setModeSetting(PullToRefreshBase.Mode.PULL_FROM_START);
            } else if (mode.equals(PullToRefreshBase.Mode.BOTH) || mode.equals(PullToRefreshBase.Mode.PULL_FROM_END)) {
                view.setModeSetting(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            if (mode.equals(PullToRefreshBase.Mode.DISABLED) || mode.equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
                view.setModeSetting(PullToRefreshBase.Mode.DISABLED);
            } else if (mode.equals(PullToRefreshBase.Mode.BOTH) || mode.equals(PullToRefreshBase.Mode.PULL_FROM_END)) {
                view.setModeSetting(PullToRefreshBase.Mode.PULL_FROM_END);
            }
        }
        // Held weakly so a posted task does not keep a dropped view alive; the task reads the
        // stored mode when it runs, so changes made within the delay are included.
        WeakReference<RapidPtrListView> viewRef = new WeakReference<>(view);
        mSetRefreshModeTask = new Runnable() {
            @Override
            public void run() {
                RapidPtrListView ptr = viewRef.get();
                if (ptr != null){
                    // Only this call changes the view's live pull mode; until it runs, the setting
                    // is just stored.
                    ptr.setMode(ptr.getModeSetting());
                }
            }
        };
        // A call for another list view within 30 ms leaves this view's task pending.
        mSetRefreshModeView = viewRef;
        mHandler.postDelayed(mSetRefreshModeTask, 30);
    }

    @ReactProp(name = "canLoadMore")
    public void canLoadMore(RapidPtrListView view, boolean canLoadMore) {
        // Same cancellation as in canRefresh, so the two props for one view settle into a single
        // task.
        if (mSetRefreshModeTask != null && mSetRefreshModeView.get() == view){
            mHandler.removeCallbacks(mSetRefreshModeTask);
            mSetRefreshModeTask = null;
        }

        // Worked order: on a new view, canRefresh true then canLoadMore true move the setting from
        // DISABLED to PULL_FROM_START to BOTH, and the first task is removed, so setMode(BOTH)
        // runs once after 30 ms.
        PullToRefreshBase.Mode mode = view.getModeSetting();
        // Mirror of canRefresh for the end side: PULL_FROM_START with canLoadMore true becomes
        // BOTH, and BOTH with false becomes PULL_FROM_START.
        if (canLoadMore) {
            if (mode.equals(PullToRefreshBase.Mode.DISABLED) || mode.equals(PullToRefreshBase.Mode.PULL_FROM_END)) {
                view.setModeSetting(PullToRefreshBase.Mode.PULL_FROM_END);
            } else if (mode.equals(PullToRefreshBase.Mode.BOTH) || mode.equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
                view.setModeSetting(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            if (mode.equals(PullToRefreshBase.Mode.DISABLED) || mode.equals(PullToRefreshBase.Mode.PULL_FROM_END)) {
                view.setModeSetting(PullToRefreshBase.Mode.DISABLED);
            } else if (mode.equals(PullToRefreshBase.Mode.BOTH) || mode.equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
                view.setModeSetting(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
        WeakReference<RapidPtrListView> viewRef = new WeakReference<>(view);
        mSetRefreshModeTask = new Runnable() {
            @Override
            public void run() {
                RapidPtrListView ptr = viewRef.get();
                if (ptr != null){
                    ptr.setMode(ptr.getModeSetting());
                }
            }
        };
        mSetRefreshModeView = viewRef;
        // The posted task is recorded in the shared fields, so a further mode prop for this view
        // within 30 ms can still remove it.
        mHandler.postDelayed(mSetRefreshModeTask, 30);
    }

    // ReactProps
    @ReactProp(name = "supportedModulesSectionHeader")
    public void supportedModulesForSectionHeader(RapidPtrListView view, ReadableArray modules) {
        view.getRefreshableView().addHeaderModules(modules);
    }

    // ReactProps
    @ReactProp(name = "supportedModulesSectionFooter")
    public void supportedModulesForSectionFooter(RapidPtrListView view, ReadableArray modules) {
        view.getRefreshableView().addFooterModules(modules);
    }

    /**
     * 暂时用不到
     */
    // ReactMethods
    @ReactMethod
    public void setHasMore(int tag, boolean hasMore) {
    }

    public void setScrollEnabled(int tag, boolean scrollEnabled) {
    }

    // ReactMethods
    @ReactMethod
    public void contentSize(int tag, final Callback callback) {
        dispatchUICommand(tag, new UiCommand<RapidPtrListView>() {
            @Override
            public void execute(RapidPtrListView view) {
                // callback may be null when JS passes none; the width is passed first, then the
                // height, both read from the inner list.
                if (callback != null) {
                    callback.invoke(view.getRefreshableView().getContentSizeWidth(), view.getRefreshableView().getContentSizeHeight());
                }
            }
        });
    }

    // ReactMethods
    @ReactMethod
    public void contentOffset(int tag, final Callback callback) {
        dispatchUICommand(tag, new UiCommand<RapidPtrListView>() {
            @Override
            public void execute(RapidPtrListView view) {
                if (callback != null) {
                    // The x offset is passed first, then the y offset, both read from the inner
                    // list at the time the UI block runs.
                    callback.invoke(view.getRefreshableView().getContentOffsetX(), view.getRefreshableView().getContentOffsetY());
                }
            }
        });
    }

    // ReactMethods
    @ReactMethod
    public void scrollTo(int tag, final Double x, final Double y, final boolean animated) {
        dispatchUICommand(tag, new UiCommand<RapidPtrListView>() {
            @Override
            public void execute(RapidPtrListView view) {
                if (animated) {
                    // Values are truncated to int; animated scrolling moves by the distance from
                    // the current pixel offset, so both paths aim at absolute coordinates.
                    view.getRefreshableView().smoothScrollBy(x.intValue() - view.getRefreshableView().mOffsetX,
                            y.intValue() - view.getRefreshableView().mOffsetY);
                } else {
                    view.getRefreshableView().scrollTo(x.intValue(), y.intValue());
                }
            }
        });
    }

    // ReactMethods
    @ReactMethod
    public void scrollToIndex(int tag, final int index, final int section, final boolean animated) {
        dispatchUICommand(tag, new UiCommand<RapidPtrListView>() {
            @Override
            public void execute(RapidPtrListView view) {
                // The inner list maps the section and index pair to one flat scroll position
                // before either scroll call.
                int scrollPosition = view.getRefreshableView().getScrollPosition(index, section);
                if (animated) {
                    view.getRefreshableView().smoothScrollToPosition(scrollPosition);
                } else {
                    view.getRefreshableView().scrollToPosition(scrollPosition);
                }
            }
        });
    }

    // ReactMethods
    @ReactMethod
    public void endRefresh(int tag) {
        dispatchUICommand(tag, new UiCommand<RapidPtrListView>() {
            @Override
            public void execute(RapidPtrListView view) {
                // Finishes the pull-to-refresh state through the wrapper's onRefreshComplete.
                view.onRefreshComplete();
            }
        });
    }

    // ReactMethods
    @ReactMethod
    public void endLoadMore(int tag) {
        dispatchUICommand(tag, new UiCommand<RapidPtrListView>() {
            @Override
            public void execute(RapidPtrListView view) {
                // Uses the same onRefreshComplete call as endRefresh, so the two commands have the
                // same effect on the view.
                view.onRefreshComplete();
            }
        });
    }

    private <T extends View> void dispatchUICommand(final int tag, final UiCommand<T> command) {
        // Without a current React context the UI manager cannot be reached, so the command is
        // dropped with a log entry and any JS callback is never invoked.
        if (mReactInstanceManager == null || mReactInstanceManager.getCurrentReactContext() == null) {
            ReactLog.error(TAG, "[contentSize] mReactContext or callback is null");
            return;
        }
        // run the command against the resolved view in a UI block
        UIManagerModule uiManager = mReactInstanceManager.getCurrentReactContext().getNativeModule(UIManagerModule.class);
        // addUIBlock queues the work with the UI manager's view operations and runs it on the UI
        // thread, where resolveView can look up the native view by its tag.
        uiManager.addUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                View target = nativeViewHierarchyManager.resolveView(tag);
                // An unknown tag ends here, so the command does not run and any callback inside it
                // is never invoked.
                if (target == null) {
                    ReactLog.error(TAG, "[contentSize] resolveView=%d failed", tag);
                    return;
                }
                command.execute((T) target);
            }
        });
    }

    @Override
    public void onDropViewInstance(RapidPtrListView view) {
        // The filter picks roots by type only and does not refer to the dropped list; the inner
        // view parameter is a root being tested, not the dropped view.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.clearAttachedRootViews(new ReactInstanceManager.IReactRootViewInterceptor() {
                @Override
                public boolean isToRemove(ReactRoot view) {
                    return view instanceof RapidCellView;
                }
            });
        }
    }
}
