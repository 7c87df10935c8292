package com.duowan.kiwi.listframe.lizard;

import android.app.Activity;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.duowan.kiwi.lizard.LZCommonItem;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.IListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;

import app.core.ItemClickCallback;

/**
 * Creates the view holders and components of Lizard list items: the holder's view is an
 * LZCommonItem loaded with the item's template, and the component binds the item's dynamic data
 * into it.
 */
public class LZListFrameCreator {

    public static ListViewHolder createViewHolder(ViewGroup parent, String url, int viewType, ILZViewCallBack callBack) {
        LZCommonItem item = new LZCommonItem(parent.getContext(), (ILZNodeContextDelegate) null);
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        item.loadContext(url, false);
        LZListViewHolder holder = new LZListViewHolder(item);
        holder.mItemViewType = viewType;
        return holder;
    }

    public static IListLineComponent createComponent(LineItem item, int position) {
        return new LZListLineComponent(item, position);
    }

    public static class LZListViewHolder extends ListViewHolder {
        public final LZCommonItem mItem;

        public LZListViewHolder(LZCommonItem item) {
            super(item);
            mItem = item;
        }
    }

    public static class LZListLineComponent extends BaseListLineComponent<ListViewHolder, Parcelable, ItemClickCallback>
            implements BaseListLineComponent.IBindManual {

        public LZListLineComponent(@NonNull LineItem lineItem, int position) {
            super(lineItem, position);
        }

        @Override
        public void bindViewHolderInner(@NonNull Activity activity, @NonNull ListViewHolder viewHolder, @NonNull Parcelable viewObject,
                                        @NonNull ListLineCallback callback) {
            if (viewHolder instanceof LZListViewHolder && viewObject instanceof ILZDynamicVO) {
                ((LZListViewHolder) viewHolder).mItem.bindData(((ILZDynamicVO) viewObject).getDynamicData());
            }
        }
    }
}
