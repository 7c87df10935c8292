/*
 * Shared holder base for the section list. It keeps the cell's SectionItemView, the (section,
 * item) index pair stored on each bind, and the click listener that subclasses call on tap.
 * Subclasses size the cell and start or update its React content in bind.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.list.section;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactInstanceManager;

import java.util.Map;

public abstract class BaseSectionItemViewHolder extends RecyclerView.ViewHolder {

    public final SectionItemView sectionItemView;
    public Pair<Integer, Integer> sectionIndex;
    public OnItemClickListener onItemClickListener;

    public BaseSectionItemViewHolder(@NonNull View itemView, int viewType, int reactListViewTag) {
        super(itemView);
        // The item view must be a SectionItemView; any other view makes this cast throw.
        sectionItemView = (SectionItemView) itemView;
    }

    public abstract void bind(ReactInstanceManager manager, String moduleName, int containerWidthDp, int containerHeightDp, Map<String, Object> data);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateIndex(Pair<Integer, Integer> sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    /**
     * Valid only after updateIndex has stored a non-null pair; first is the section index and
     * second the item index.
     */
    public int getSectionIndex() {
        return sectionIndex.first;
    }

    public int getItemIndex() {
        return sectionIndex.second;
    }

    public interface OnItemClickListener {

        void onItemClick(int sectionIndex, int itemIndex, int reactListViewTag);

    }

    public interface OnGestureListener {
        void onTap();
    }

}
