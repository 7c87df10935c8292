/*
 * Placeholder component and holder factories that ListLineContext falls back on when it cannot get
 * a real component or view holder. Binding the component, or creating either kind of holder, calls
 * ArkUtils.crashIfDebug, so debug builds fail at that point. Other builds continue with a
 * NoneComponentViewHolder, and binding does nothing beyond that check. Both factories take a view
 * type only to include it in the debug message.
 */
package com.duowan.kiwi.listframe.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

import app.core.ItemClickCallback;

/**
 * 占位组件，在无法创建对应的组件或 ViewHolder 时使用。
 */
public class NoneComponent extends BaseListLineComponent<NoneComponent.NoneComponentViewHolder, LineItem.FakeObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    public NoneComponent(@NonNull LineItem item, int position) {
        super(item, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull NoneComponentViewHolder viewHolder, @NonNull LineItem.FakeObject item, @NonNull ListLineCallback lineCallback) {
        ArkUtils.crashIfDebug("NoneComponent#bindViewHolderInner");
    }

    /**
     * This subclass adds nothing. Its class name is what BindWatcher.onCreateEnd receives whenever
     * a placeholder holder is returned.
     */
    public static class NoneComponentViewHolder extends ListViewHolder {
        public NoneComponentViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps the caller's view unchanged; viewType is used only in the debug message.
     */
    public static ListViewHolder createNoneListViewHolder(View view, int viewType){
        ArkUtils.crashIfDebug("NoneComponent#createNoneListViewHolder,view type:"+viewType);
        return  new NoneComponent.NoneComponentViewHolder(view);
    }
    /**
     * A blank view created from the parent's context becomes the itemView, so a null parent produces
     * a holder without a view.
     */
    public static ListViewHolder createNoneRecyclerViewHolder(ViewGroup viewGroup, int viewType){
        ArkUtils.crashIfDebug("NoneComponent#createNoneRecyclerViewHolder,view type:"+viewType);
        return  new NoneComponent.NoneComponentViewHolder(viewGroup == null ? null : new View(viewGroup.getContext()));
    }
}
