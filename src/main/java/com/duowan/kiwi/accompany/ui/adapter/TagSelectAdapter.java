/*
 * Shows a list of toggleable text tags, each backed by a TagItem that stores its label and
 * selected flag. Binding puts the TagItem on the view as its tag and attaches one shared click
 * listener. That listener flips both the view's and the item's selected state and reports the
 * label, new state and list index to the OnTagSelectListener.
 */
package com.duowan.kiwi.accompany.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.accompany.ui.holder.CommonViewHolder;

import java.util.List;

import app.core.ListUtils;

public class TagSelectAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    public List<TagItem> mTags;
    public OnTagSelectListener mOnTagSelectListener;

    public TagSelectAdapter(OnTagSelectListener onTagSelectListener, List<TagItem> list) {
        mOnTagSelectListener = onTagSelectListener;
        mTags = list;
    }

    @Override
    public int getItemCount() {
        return mTags.size();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ac_item_evaluate_tag, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // An out-of-range position binds a blank, unselected placeholder item.
        TagSelectAdapter.TagItem tagItem = ListUtils.get(mTags, position, new TagItem(""));
        TextView tagView = (TextView) holder.get(R.id.evaluate_item);
        // The item is stored on the view so the shared click listener can tell which tag was
        // clicked.
        tagView.setTag(tagItem);

        tagView.setText(TagItem.getLabel(tagItem));
        tagView.setSelected(TagItem.isSelected(tagItem));
        tagView.setOnClickListener(mOnTagClickListener);
    }

    public List<TagItem> getTags() {
        return mTags;
    }

    public void setTags(List<TagItem> tags) {
        // Only swaps the list reference; callers must notify the adapter for the rows to redraw.
        this.mTags = tags;
    }

    public static class TagItem {
        public String label;
        public boolean selected;

        public TagItem(String label) {
            this.label = label;
        }

        public static boolean isSelected(TagItem tag) {
            return tag.selected;
        }

        public static boolean setSelected(TagItem tag, boolean isSelected) {
            tag.selected = isSelected;
            return isSelected;
        }

        public static String getLabel(TagItem tagItem) {
            return tagItem.label;
        }
    }

    /**
     * One listener serves every row. The new state is derived from the view and then copied into
     * the item, so view and model stay in step. The reported index comes from looking the item up
     * in mTags at click time.
     */
    public View.OnClickListener mOnTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            boolean selected = !view.isSelected();
            view.setSelected(selected);
            TagItem item = (TagItem) view.getTag();
            TagItem.setSelected(item, selected);
            if (mOnTagSelectListener != null) {
                mOnTagSelectListener.onTagSelected(TagItem.getLabel(item), TagItem.isSelected(item), ListUtils.indexOf(mTags, item));
            }
        }
    };
}
