/*
 * Adapts a list of LineItem entries to rows for ArkAdapter, taking each row's view type from its
 * item and handing the binding to a list-line component found through a ListLineContext. Each bind
 * runs in a fixed order. First, the optional IBindViewHolderCallBack runs for items that have no
 * line event of their own. Next, the row height may be forced from the item's BaseViewObject.
 * Last, the component binds with the stored Activity and a callback that reports every click as
 * handled. Heights are forced only after setPullListView has supplied the parent view.
 */
package com.duowan.kiwi.listline;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineContext;
import com.duowan.kiwi.listframe.component.ListLineParams;
import com.duowan.kiwi.listframe.component.ListViewHolder;

import java.util.List;

import app.core.ItemClickCallback;

/**
 * Adapter for LineItem based ArrayList
 */
public class ListLineArkAdapter extends ArkAdapter<LineItem<? extends Parcelable, ? extends ItemClickCallback>, ViewHolder> {
    public static final String TAG = "ListLineArkAdapter";
    @NonNull
    public ListLineContext mListLineContext = new ListLineContext();
    /**
     * Only the two Activity constructors set this and mActivity; the other constructors leave both
     * null.
     */
    public IBindViewHolderCallBack mBindViewHolderCallBack;
    public Activity mActivity;
    public View mParentView;

    /**
     * bind callback
     */
    public static interface IBindViewHolderCallBack {
        void onBindItem(ViewHolder vh, LineItem lineItem);
    }

    public ListLineArkAdapter(Context context, int viewType, @NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        super(context, data, viewType);
    }

    public ListLineArkAdapter(Context context, int... resIds) {
        super(context, resIds);
    }

    public ListLineArkAdapter(Context context, @NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, int... resIds) {
        super(context, data, resIds);
    }

    public ListLineArkAdapter(@NonNull Activity context, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, IBindViewHolderCallBack bindViewHolderCallBack) {
        // Layout ids come from ListLineContext rather than the caller, so every registered
        // component layout is available to this adapter.
        super(context, data, ListLineContext.getListResourceIds());
        mBindViewHolderCallBack = bindViewHolderCallBack;
        mActivity = context;
    }

    public ListLineArkAdapter(@NonNull Activity context, IBindViewHolderCallBack bindViewHolderCallBack) {
        super(context, ListLineContext.getListResourceIds());
        mBindViewHolderCallBack = bindViewHolderCallBack;
        mActivity = context;
    }

    @Override
    public boolean useNewFeature() {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item itself, so one adapter can mix several component kinds
        // in the same list.
        return getItem(position).getListLineItemViewType();
    }


    @Override
    public ViewHolder onCreateViewHolder(View view, int viewType) {
        return ListLineContext.createListViewHolder(view, getItemViewType(viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, LineItem viewObject, int position) {
        // Items that carry their own line event skip the external callback, so it only sees items
        // without one.
        if (viewObject.getLineEvent() == null && mBindViewHolderCallBack != null) {
            mBindViewHolderCallBack.onBindItem(vh, viewObject);
        }
        // Height is forced before the component binds, so a component that sets its own height in
        // bindViewHolder wins.
        tryBindItemHeight(vh, viewObject);
        // The ListViewHolder cast relies on holders coming from
        // ListLineContext.createListViewHolder in onCreateViewHolder.
        mListLineContext.getListLineComponent(viewObject, position).bindViewHolder(mActivity, (ListViewHolder) vh, position, createEmptyListLineCallback());
    }

    private ListLineCallback createEmptyListLineCallback() {
        // The onClick returns true for every event without acting on it.
        return new ListLineCallback() {
            @Override
            public boolean onClick(ClickEvent event) {
                return true;
            }
        };
    }

    private ListLineParams createEmptyListLineParams() {
        ListLineParams.Builder builder = new ListLineParams.Builder();
        builder.setPageName("");
        builder.setSectionName("");
        builder.setColumnName("");
        builder.setReportTag("");
        return builder.build();
    }

    /**
     * Changes the height only when a parent view is set, the payload is a BaseViewObject and its
     * itemHeight is not the Integer.MIN_VALUE "unset" marker.
     */
    private void tryBindItemHeight(ViewHolder vh, LineItem viewObject) {
        if (mParentView == null) {
            return;
        }

        if (!(viewObject.getLineItem() instanceof BaseViewObject)) {
            return;
        }
        int listHeight = ((BaseViewObject) viewObject.getLineItem()).itemHeight;
        if (listHeight == Integer.MIN_VALUE) {
            return;
        }
        // MATCH_PARENT is replaced by the parent's measured height; for example, itemHeight -1
        // with a parent measured at 1200 px gives a 1200 px row.
        if (listHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
            listHeight = mParentView.getMeasuredHeight();
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "tryBindItemHeight,item class:%s,height:%s", viewObject.getLineItem().getClass().getName(), listHeight);
        }
        // The layout params are edited in place without calling setLayoutParams, so the new height
        // is picked up on the row's next layout pass.
        vh.itemView.getLayoutParams().height = listHeight;
    }

    /**
     * Must be called before rows bind for item heights to take effect, because tryBindItemHeight
     * returns early while this is null.
     */
    public void setPullListView(View pullListView) {
        mParentView = pullListView;
    }
}
