/*
 * Exposes the section list to React Native as RNSectionListView. Each instance is a
 * SectionPtrListView container whose inner SectionListView receives the props below. Commands go
 * to SectionListCommandHelper, and events are wired up and declared by SectionListEventHelper. The
 * two @ReactMethod queries run as UI blocks that resolve the view tag and answer through a
 * callback. The shared ReactInstanceManager gets a root-view interceptor whenever a view is
 * created and has its SectionCellView roots cleared whenever one is dropped.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.list.section;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.ReactRoot;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIBlock;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dallevex.hybrid.react.ReactLog;

import java.util.Map;

import app.core.SectionListCommandHelper;

public class SectionListViewManager extends SimpleViewManager<SectionPtrListView> {
    public static final String TAG = "SectionListViewManager";

    /**
     * This instance is used for view creation, bridge hand-off and UI block dispatch. A null value
     * makes createViewInstance throw on its first call into it and makes dispatchUICommand drop
     * requests.
     */
    public SectionListViewManager(ReactInstanceManager instanceManager) {
        mReactInstanceManager = instanceManager;
    }

    /**
     * RN端View 实例的名称
     */
    public static final String REACT_CLASS = "RNSectionListView";
    public ReactInstanceManager mReactInstanceManager;

    @Override
    @Nullable
    public Map<String, Integer> getCommandsMap() {
        return SectionListCommandHelper.getCommandsMap();
    }

    @Override
    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return SectionListEventHelper.getExportedCustomDirectEventTypeConstants();
    }

    @Override
    public void receiveCommand(SectionPtrListView root, int command, @Nullable ReadableArray args) {
        SectionListCommandHelper.receiveCommand(mReactInstanceManager, root, command, args);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }


    @Override
    public void addEventEmitters(ThemedReactContext reactContext, SectionPtrListView view) {
        SectionListEventHelper.registerEventListeners(reactContext, view);
    }

    @Override
    public SectionPtrListView createViewInstance(ThemedReactContext reactContext) {
        SectionPtrListView viewContainer = new SectionPtrListView(reactContext);
        ReactInstanceManager instanceManager = mReactInstanceManager;

        // Sets an interceptor on the shared manager that matches SectionCellView roots; each newly
        // created list sets it again.
        instanceManager.setReactRootViewInterceptor(new ReactInstanceManager.IReactRootViewInterceptor() {
            @Override
            public boolean isToRemove(ReactRoot rootView) {
                return (rootView instanceof SectionCellView);
            }
        });

        // Hands the bridge to the inner list and links the list back to the container, so
        // getReactListViewTag can read the container's id.
        viewContainer.getRefreshableView().initWithBridge(instanceManager);
        viewContainer.getRefreshableView().setParentView(viewContainer);
        return viewContainer;
    }

    @Override
    public void onDropViewInstance(SectionPtrListView view) {
        ReactInstanceManager instanceManager = mReactInstanceManager;
        if (instanceManager != null) {
            // The predicate checks only the type, so SectionCellView roots are matched no matter
            // which list created them.
            instanceManager.clearAttachedRootViews(new ReactInstanceManager.IReactRootViewInterceptor() {
                @Override
                public boolean isToRemove(ReactRoot rootView) {
                    return (rootView instanceof SectionCellView);
                }
            });
        }
    }


    /**
     * Base for work that must run against a resolved native view. A tag that no longer resolves is
     * logged and skipped, so subclasses never receive null.
     */
    public abstract static class ViewUIBlock<T extends View> implements UIBlock {

        public final int mViewTag;

        public ViewUIBlock(int viewTag) {
            mViewTag = viewTag;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
            final View view = nativeViewHierarchyManager.resolveView(mViewTag);
            if (view == null) {
                ReactLog.error(TAG, "[contentSize] resolveView=%d failed", mViewTag);

                return;
            }

            // Unchecked cast: if the tag belongs to a different view type, this throws
            // ClassCastException when the subclass's execute is called.
            execute((T) view);
        }

        public abstract void execute(T view);
    }

    @ReactMethod
    public void contentSize(final int viewTag, Callback callback) {
        dispatchUICommand(new ViewUIBlock<SectionPtrListView>(viewTag) {
            @Override
            public void execute(SectionPtrListView view) {
                WritableMap params = Arguments.createMap();
                params.putDouble("width", view.getRefreshableView().getContentSizeWidth());
                params.putDouble("height", view.getRefreshableView().getContentSizeHeight());
                if (callback != null) {
                    callback.invoke(null, params);
                }
            }
        });
    }

    @ReactMethod
    public void contentOffset(final int viewTag, Callback callback) {
        dispatchUICommand(new ViewUIBlock<SectionPtrListView>(viewTag) {
            @Override
            public void execute(SectionPtrListView view) {
                if (callback != null) {
                    WritableMap params = Arguments.createMap();
                    params.putDouble("offsetX", view.getRefreshableView().getContentOffsetX());
                    params.putDouble("offsetY", view.getRefreshableView().getContentOffsetY());
                    callback.invoke(null, params);
                }
            }
        });
    }

    /**
     * Queues the block on UIManagerModule so it runs on the UI thread in the next batch of view
     * operations. With no manager or no current context, the request is logged and dropped, and
     * the callback is never called.
     */
    private <T extends View> void dispatchUICommand(ViewUIBlock<T> viewUIBlock) {
        if (mReactInstanceManager == null || mReactInstanceManager.getCurrentReactContext() == null) {
            ReactLog.error(TAG, "[contentSize] mReactContext or callback is null");
            return;
        }
        UIManagerModule uiManagerModule = mReactInstanceManager.getCurrentReactContext().getNativeModule(UIManagerModule.class);
        uiManagerModule.addUIBlock(viewUIBlock);
    }

    @ReactProp(name = "itemHeight")
    public void itemHeight(SectionPtrListView sectionListView, double height) {
        // The zeros for header and footer leave those sizes untouched, because setHeight ignores
        // zero.
        sectionListView.getRefreshableView().setHeight(height, 0, 0);
    }

    @ReactProp(name = "itemWidth")
    public void itemWidth(SectionPtrListView sectionListView, double width) {
        sectionListView.getRefreshableView().setWidth(width);
    }

    @ReactProp(name = "sectionHeaderHeight")
    public void sectionHeaderHeight(SectionPtrListView sectionListView, double height) {
        sectionListView.getRefreshableView().setHeight(0, height, 0);
    }

    @ReactProp(name = "sectionFooterHeight")
    public void sectionFooterHeight(SectionPtrListView sectionListView, double height) {
        sectionListView.getRefreshableView().setHeight(0, 0, height);
    }

    @ReactProp(name = "reactModuleForItem")
    public void reactModuleForItem(SectionPtrListView sectionListView, String module) {
        // The setter ignores null or empty names, so a module already set cannot be cleared from
        // JS.
        sectionListView.getRefreshableView().setCellModule(module);
    }

    @ReactProp(name = "reactModuleForSectionHeader")
    public void reactModuleForSectionHeader(SectionPtrListView sectionListView, String module) {
        sectionListView.getRefreshableView().setHeaderModule(module);
    }

    @ReactProp(name = "reactModuleForSectionFooter")
    public void reactModuleForSectionFooter(SectionPtrListView sectionListView, String module) {
        sectionListView.getRefreshableView().setFooterModule(module);
    }

    @ReactProp(name = "sections")
    public void sections(SectionPtrListView sectionListView, ReadableArray sections) {
        // Each new array rebuilds the section data and schedules the span count to be computed
        // again.
        sectionListView.getRefreshableView().setSections(sections);
    }

    @ReactProp(name = "showScrollIndicator")
    public void showScrollIndicator(SectionPtrListView sectionListView, boolean showScrollIndicator) {
        sectionListView.getRefreshableView().setVerticalScrollBarEnabled(showScrollIndicator);
    }

    @ReactProp(name = "refreshMode")
    public void refreshMode(SectionPtrListView sectionListView, int mode) {
        // Mapping: 0 disables pulling, 2 allows pulling from the start only, 1 from the end only,
        // and any other value, e.g. 3 or -1, enables both.
        if (mode == 0) {
            sectionListView.postMode(PullToRefreshBase.Mode.DISABLED);
        } else if (mode == 2) {
            sectionListView.postMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else if (mode == 1) {
            sectionListView.postMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            sectionListView.postMode(PullToRefreshBase.Mode.BOTH);
        }

    }
}
