/*
 * Binds list-line items to view holders and holds the state they share: a ListLineContext that
 * picks the component for each item, and one ListLineParams built by the subclass. bindViewHolder
 * restores the item's line event, fetches the component for the item and position, and passes it
 * the params. It then binds the component with a callback that routes clicks to
 * handlingClickCallBack. The context and the params are both created on first use and then reused.
 * validateSavedData decides whether saved adapter data may be restored.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listframe.component.IListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineContext;
import com.duowan.kiwi.listframe.component.ListLineParams;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

/**
 * Auto managed ListLine
 */
public abstract class AbstractListLineBinder extends LineEventRestorer {
    // listLine 依赖数据容器
    public ListLineContext mListLineContext;
    /**
     * Cached result of buildListLineParam, filled on the first getListLineParam call.
     */
    public ListLineParams mListLineParam;

    /**
     * 数据中没有lineEvent时，由此方法统一设置lineEvent.
     *
     * @param itemData 数据对象
     */
    private void checkLineEvent(ViewHolder holder, LineItem itemData) {
        // Only items with no line event are restored; a null holder or a null item is skipped.
        if (itemData != null && holder != null) {
            if (itemData.getLineEvent() == null) {
                updateLineEventOnRestoreIfNeed(holder, itemData);
            }
        }
    }

    /**
     * view holder bind listline at runtime
     *
     * @param currentActivity invoke bind activity
     * @param holder          listline container holder to be bound
     * @param itemData        data
     * @param position        data position
     */
    public void bindViewHolder(@Nullable final Activity currentActivity, @NonNull final ViewHolder holder, @NonNull final LineItem itemData, int position) {
        // Unlike checkLineEvent, this runs whether or not the item already has a line event.
        updateLineEventOnRestoreIfNeed(holder, itemData);
        final IListLineComponent saverLine = getListLineItemContext().getListLineComponent(itemData, position);
        saverLine.putCompactListParams(getListLineParam());
        // The holder must be a ListViewHolder, or this cast throws ClassCastException.
        saverLine.bindViewHolder(currentActivity, (ListViewHolder) holder, position, new ListLineCallback() {
            @Override
            public boolean onClick(ClickEvent clickEvent) {
                // Clicks that arrive after the activity is gone or finishing, and null click
                // events, are reported as not handled.
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    if (clickEvent != null) {
                        return handlingClickCallBack(clickEvent);
                    }
                }
                return false;
            }
        });
    }

    public ListLineContext getListLineItemContext() {
        if (mListLineContext == null) {
            mListLineContext = new ListLineContext();
        }
        return mListLineContext;
    }

    @Deprecated
    public ListLineParams getListLineParam() {
        // If buildListLineParam returns null, it is called again on the next lookup.
        if (mListLineParam == null) {
            mListLineParam = buildListLineParam();
        }
        return mListLineParam;
    }

    public abstract ListLineParams buildListLineParam();

    /**
     * handles list line click events
     *
     * @return whether the click was handled
     */
    @Deprecated
    public abstract boolean handlingClickCallBack(ListLineCallback.ClickEvent e);

    public RecyclerView.ViewHolder onCreateRecycleViewHolder(ViewGroup parent, int viewType) {
        return ListLineContext.createRecycleViewHolder(parent, viewType);
    }

    public ViewHolder onCreateViewHolder(LineItem lineItem, View v, int viewType) {
        // The view type is taken from lineItem, not from the viewType argument.
        return ListLineContext.createListViewHolder(v, lineItem.getListLineItemViewType());
    }

    /**
     * @return true 判定可以恢复
     */
    public boolean validateSavedData(ArrayList<Object> savedAdapterData) {
        if (FP.empty(savedAdapterData)) {
            return false;
        }
        // A single entry that is not a LineItem, or one that holds a fake object, rejects the
        // whole list; e.g. [item, "x"] fails on its second entry.
        for (final Object data : savedAdapterData) {
            if (!(data instanceof LineItem)) {
                return false;
            }
            if (((LineItem) data).getFakeObject() != null) {
                return false;
            }
        }
        return true;
    }
}
