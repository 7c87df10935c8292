/*
 * Shows a list card of favor items in a four-column grid, keeps a count of selected items to
 * enable the confirm button, and on confirm gathers the selected names and tags, saves the tags
 * and passes both to the line event. bindViewHolder connects the grid adapter and the close, more
 * and confirm actions to the event returned by getCallback. ViewObject carries the item list
 * through a Parcel. ViewHolder finds its three views and adds a spacing decoration that splits the
 * gap between grid columns.
 */
package com.duowan.kiwi.listactivity.favoritem;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.NewComerFavorTag;
import com.duowan.kiwi.listactivity.favoritem.widget.FavorItemViewObject;
import com.duowan.kiwi.listactivity.favoritem.widget.SelectFavorBWrapper;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import java.util.ArrayList;
import java.util.List;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import app.core.DensityUtil;
import kiwi.FavorCardEvent;
import kiwi.FavorItemAdapter;
import kiwi.FavorTagHelper;
import app.core.ListUtils;
import kiwi.SelectFavorModule;

@ViewComponent(value = com.dallevex.pitaya.R.string.ac_im_response)
public class FavorCardComponent extends BaseListLineComponent<FavorCardComponent.ViewHolder, FavorCardComponent.ViewObject, FavorCardEvent> {

    /**
     * Used both as the grid's column count and by the spacing decoration to work out each item's
     * column, so the two layouts stay in step only while both read this value.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * Count of selected items, moved up or down by one on each selection callback; it lives on the
     * component, not the view holder, so it is kept across binds.
     */
    private int selectedCount;

    public FavorCardComponent(@NonNull LineItem<ViewObject, FavorCardEvent> item, int index) {
        super(item, index);
    }

    @Override
    public void bindViewHolder(@NonNull final Activity activity, @NonNull final ViewHolder holder, @NonNull final ViewObject object, @NonNull final ListLineCallback callback) {
        // Runs on every bind, so the module hears about each time the card is bound, not only the
        // first.
        SelectFavorModule.getInstance().onFavorCardShown();

        final GridLayoutManager layoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(new FavorItemAdapter(object.items, new SelectFavorBWrapper.OnItemSelectListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemSelected(FavorItemViewObject viewObject) {
                // The item's selected flag is read as its state after the toggle: true adds one to
                // the count, false takes one away.
                if (viewObject.selected) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }

                // Confirm is enabled only while at least one item is counted as selected.
                holder.confirmButton.setEnabled(selectedCount > 0);
            }

            @Override
            public void onMoreClick() {
                getCallback().showMore(activity);
            }
        }));
        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCallback().onClose();
            }
        });
        holder.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // collectSelected also saves the tags as a side effect before onConfirm receives
                // the two lists.
                Pair<List<String>, List<NewComerFavorTag>> selected = collectSelected(object.items);
                getCallback().onConfirm(selected.first, selected.second);
            }
        });
    }

    /**
     * Walks the items in list order and fills two parallel lists, names and tags, from the
     * selected entries only. With nothing selected it returns two empty lists, and the empty tag
     * list is still passed to saveSelectedTags.
     */
    private Pair<List<String>, List<NewComerFavorTag>> collectSelected(List<FavorItemViewObject> data) {

        List<String> names = new ArrayList<>();
        List<NewComerFavorTag> tags = new ArrayList<>();

        for (FavorItemViewObject object : data) {
            if (object.selected) {
                ListUtils.add(names, object.name);
                ListUtils.add(tags, object.tag);
            }
        }

        FavorTagHelper.saveSelectedTags(tags);

        return new Pair<>(names, tags);
    }

    private FavorCardEvent getCallback() {
        // When the line item has no event, each call builds a fresh FavorCardEvent, so close, more
        // and confirm go to a new default instance that keeps nothing between calls.
        return lineItem.getLineEvent() == null ? new FavorCardEvent() : lineItem.getLineEvent();
    }

    public static class ViewObject extends BaseViewObject {

        public List<FavorItemViewObject> items = new ArrayList<>();

        public ViewObject(List<FavorItemViewObject> items) {
            this.items = items;
        }

        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {

            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        /**
         * Must read in the same order writeToParcel writes: base fields first, then the typed item
         * list.
         */
        protected ViewObject(Parcel in) {
            super(in);
            items = in.createTypedArrayList(FavorItemViewObject.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(items);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public RecyclerView recyclerView;
        public ImageView closeButton;
        public TextView confirmButton;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View itemView) {
            closeButton = (ImageView) itemView.findViewById(R.id.iv_close_bnt);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.favor_card_recycler);
            confirmButton = (TextView) itemView.findViewById(R.id.favor_card_confirm);
            // Spacing is 12 dp turned into pixels with no outer edge. bindViews adds a decoration
            // each time it runs, and the constructor runs it once per holder.
            recyclerView.addItemDecoration(new ItemSpacingDecoration(SPAN_COUNT, DensityUtil.dpToPx(12.0), false));
        }
    }


    /**
     * Splits a fixed gap between grid columns so every column ends up with the same total
     * horizontal inset.
     */
    public static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public ItemSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column comes from the adapter position modulo the span count, which holds only
            // while each item takes exactly one span.
            int column = parent.getChildAdapterPosition(view) % spanCount;
            if (includeEdge) {
                // With edges included, spacing 12 over 4 columns gives left/right of 12/3, 9/6,
                // 6/9 and 3/12, so both outer edges get the full 12 and each inner gap is 3+9, 6+6
                // or 9+3.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            } else {
                // Without edges, spacing 12 over 4 columns gives left/right of 0/9, 3/6, 6/3 and
                // 9/0, so each gap between neighbours adds up to 12 while the outer edges get 0.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
        }
    }
}
