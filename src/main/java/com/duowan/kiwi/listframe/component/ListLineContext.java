/*
 * Caches one list-line component per adapter position and creates row view holders, handing most
 * of the work to the IViewComponentContext singleton. getListLineComponent reuses the cached
 * component while its view type still matches the item; otherwise it builds a new one and then
 * pushes the item's data into it. createRecycleViewHolder builds three specific view types from
 * code through reflectively created IXmlToJavaBuilder instances, then falls back to the context's
 * generic creation and finally to a NoneComponent placeholder. destroyComponents calls onDestroy
 * on every cached component and empties the cache.
 */
package com.duowan.kiwi.listframe.component;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.lizard.ILZDynamicVO;
import com.duowan.kiwi.listframe.lizard.LZListFrameCreator;
import com.dallevex.mtp.utils.FP;

import app.core.BindWatcher;

public class ListLineContext {
    /**
     * Keyed by adapter position, so each position holds at most one component;
     * getListLineComponent fills it and destroyComponents clears it.
     */
    public SparseArray<IListLineComponent> mComponents = new SparseArray<>();
    /**
     * These Class fields are static and shared by every instance; each is loaded on the first
     * matching view type. A failed lookup leaves the field null, so the lookup is retried next
     * time.
     */
    public static Class mixItemViewHolderClass = null;
    public static Class mixVideoItemViewHolderClass = null;
    public static Class guessYouLikeViewHolderClass = null;

    public static int[] getListResourceIds() {
        return IViewComponentContext.getInstance().getListResourceIds();
    }

    @NonNull
    private IListLineComponent createEmptyComponent(int position) {
        // The placeholder wraps a FakeObject under the NoneComponent type. getListLineComponent
        // never caches it, so the next call for that position tries real creation again.
        LineItem item = new LineItemBuilder<>()
                .setLineViewType(NoneComponent.class)
                .setViewObject(new LineItem.FakeObject()).build();
        return new NoneComponent(item, position);
    }

    @NonNull
    public static ListViewHolder createListViewHolder(View view, int viewType) {
        // onCreateStart here is paired with onCreateEnd below, and both receive the same viewType.
        BindWatcher.getWatcher().onCreateStart(viewType);
        ListViewHolder listViewHolder = (ListViewHolder) IViewComponentContext.getInstance().createListViewHolder(view, viewType);
        // In release builds a null result is replaced by a NoneComponentViewHolder wrapping the
        // same view, so the caller still gets a non-null holder.
        if (listViewHolder == null) {
            ArkUtils.crashIfDebug("createListViewHolder return null when view type is " + viewType);
            listViewHolder = NoneComponent.createNoneListViewHolder(view, viewType);
        }
        BindWatcher.getWatcher().onCreateEnd(viewType, listViewHolder.getClass().getName());
        return listViewHolder;
    }

    @NonNull
    public static ListViewHolder createRecycleViewHolder(ViewGroup parent, int viewType) {
        BindWatcher.getWatcher().onCreateStart(viewType);
        // Without a parent, views are inflated with the application context.
        Context context = null;
        if (parent == null) {
            context = BaseApp.gContext;
        } else {
            context = parent.getContext();
        }
        ListViewHolder viewHolder = null;

        // Each call resolves the type ids from component class names and compares viewType against
        // them, trying up to three names in turn.
        int type = IViewComponentContext.getInstance().getTypeFromName("com.duowan.kiwi.list.component.LiveGridComponent");
        if (viewType == type) {
            // Any Throwable is logged and leaves viewHolder null, including a missing class,
            // failed instantiation or failed cast. The generic creation path below then takes
            // over.
            try {
                if(guessYouLikeViewHolderClass == null){
                    guessYouLikeViewHolderClass = Class.forName("com.duowan.kiwi.list.component.LiveListComponentJavaViewHolderGuessyouLike2");
                }
                // newInstance needs an accessible no-argument constructor on the loaded class.
                IXmlToJavaBuilder builder = (IXmlToJavaBuilder) guessYouLikeViewHolderClass.newInstance();
                View view = builder.createView(context);
                viewHolder = (ListViewHolder) IViewComponentContext.getInstance().createListViewHolder(view, viewType);
            } catch (Throwable throwable) {
                KLog.error("ListLineContext", throwable);
            }
        } else {
            type = IViewComponentContext.getInstance().getTypeFromName("com.duowan.kiwi.list.component.MixItemComponent");
            if (viewType == type) {
                try {
                    if(mixItemViewHolderClass == null){
                        mixItemViewHolderClass = Class.forName("com.duowan.kiwi.list.component.MixItemComponentJavaViewHolder");
                    }
                    IXmlToJavaBuilder builder = (IXmlToJavaBuilder) mixItemViewHolderClass.newInstance();
                    View view = builder.createView(context);
                    viewHolder = (ListViewHolder) IViewComponentContext.getInstance().createListViewHolder(view, viewType);
                } catch (Throwable throwable) {
                    KLog.error("ListLineContext", throwable);
                }
            } else {
                type = IViewComponentContext.getInstance().getTypeFromName("com.duowan.kiwi.list.component.MixVideoItemComponent");
                if (viewType == type) {
                    try {
                        if(mixVideoItemViewHolderClass == null){
                            mixVideoItemViewHolderClass = Class.forName("com.duowan.kiwi.list.component.MixVideoItemComponentJavaViewHolder");
                        }
                        IXmlToJavaBuilder builder = (IXmlToJavaBuilder) mixVideoItemViewHolderClass.newInstance();
                        View view = builder.createView(context);
                        viewHolder = (ListViewHolder) IViewComponentContext.getInstance().createListViewHolder(view, viewType);
                    } catch (Throwable throwable) {
                        KLog.error("ListLineContext", throwable);
                    }
                }
            }
        }
        // Every other view type goes through this generic path, as does any reflective build that
        // failed above.
        if (viewHolder == null) {
            viewHolder = (ListViewHolder) IViewComponentContext.getInstance().createRecycleViewHolder(context, parent, viewType);
        }
        if (viewHolder == null) {
            ArkUtils.crashIfDebug("createRecycleViewHolder return null when view type is " + viewType);
            // Debug builds crash first; otherwise a blank view becomes the placeholder's itemView.
            viewHolder = NoneComponent.createNoneRecyclerViewHolder(parent, viewType);
        }
        // An itemView that already has a parent is detached here, so the caller always receives an
        // unattached view; the event is logged as an illegal-state trace.
        if (viewHolder.itemView.getParent() != null) {
            KLog.error("TraceIllegalState", "createRecycleViewHolder itemView has a parent.");
            ((ViewGroup) viewHolder.itemView.getParent()).removeView(viewHolder.itemView);
        }
        // The reported class name is NoneComponentViewHolder whenever the placeholder fallback was
        // used.
        BindWatcher.getWatcher().onCreateEnd(viewType, viewHolder.getClass().getName());
        return viewHolder;
    }

    /**
     * On an empty cache this does nothing.
     */
    public final void destroyComponents() {
        if (!FP.empty(mComponents)) {
            for (int i = 0; i < mComponents.size(); i++) {
                IListLineComponent listLineComponent = mComponents.valueAt(i);
                if (listLineComponent != null) {
                    listLineComponent.onDestroy();
                }
            }
            // The cache is cleared only after every component has been destroyed, so the next
            // getListLineComponent builds fresh components.
            mComponents.clear();
        }
    }

    @NonNull
    public IListLineComponent getListLineComponent(LineItem item, int position) {
        IListLineComponent listLineComponent = mComponents.get(position);
        if (item != null) {
            // A component is rebuilt when none is cached or its type differs. For example, a
            // cached type 5 at position 3 with an item now of type 7 is replaced at key 3.
            if (listLineComponent == null || listLineComponent.getViewTypeFromLineItem() != item.getListLineItemViewType()) {
                if (item.getLineItem() instanceof ILZDynamicVO) {
                    listLineComponent = null;
                    // A dynamic VO whose dynamic data is empty gets no component, which leads to
                    // the uncached placeholder below.
                    if (!FP.empty(((ILZDynamicVO) item.getLineItem()).getDynamicData())) {
                        listLineComponent = LZListFrameCreator.createComponent(item, position);
                    }
                } else {
                    listLineComponent = IViewComponentContext.getInstance().createLineItemStrategy(item, position);
                }
                if (listLineComponent != null) {
                    // Only real components are cached; the placeholder from createEmptyComponent
                    // never is.
                    mComponents.put(position, listLineComponent);
                } else {
                    ArkUtils.crashIfDebug("getListLineComponent return null when position is " + position);
                    listLineComponent = createEmptyComponent(position);
                }
            }
            // Data is refreshed on every call, including when a cached component is reused
            // unchanged.
            listLineComponent.updateData(item);
        }
        return listLineComponent;
    }

    @Deprecated
    public void onDestroy() {
        destroyComponents();
    }

    /**
     * 对缓存中指定类型的组件回调监听器，由监听器更新数据
     */
    public <T> void updateComponent(Class componentClass, OnComponentUpdateListener<T> listener) {
        // Matching uses exact class equality, so subclasses of componentClass are skipped. The
        // component is passed to the listener through an unchecked cast to T.
        for (int i = 0; i < mComponents.size(); i++) {
            int position = mComponents.keyAt(i);
            IListLineComponent listLineComponent = mComponents.get(position);
            if (listLineComponent.getClass().equals(componentClass)) {
                listener.onComponentUpdate(position, (T) listLineComponent);
            }
        }
    }

    public interface OnComponentUpdateListener<T> {
        void onComponentUpdate(int position, T listLineComponent);
    }
}
