/*
 * Shows each tag node in a TagItemView, adding text styling, margins and red-dot handling to the
 * base adapter. Text size and colour are applied only when a holder is created, so changing them
 * later affects only holders made afterwards, while the margin is applied on every bind. A click
 * reports the node to TagRedDotHelper, hides the red point and moves the selection, which rebinds
 * the old and new rows. Binding the selected row also reports its node to the helper.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.FilterTag;
import com.duowan.ark.app.BaseApp;

import app.core.DensityUtil;
import app.core.ListUtils;

public class NormalTagAdapter extends AbstractTagAdapter<NormalTagAdapter.TagViewHolder> {
    
    /**
     * Tag默认字体大小
     */
    public int mTextSizeInSp = 13;
    
    /**
     * Tag的文字颜色
     */
    public int mTextColorRes = R.color.selector_tag_color;
    
    /**
     * Tag的margin值
     */
    public int mMargin = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.margin_tag_item_default);
    
    public void setTagTextSize(int textSize) {
        mTextSizeInSp = textSize;
    }
    
    public void setTextColorRes(int textColorRes) {
        mTextColorRes = textColorRes;
    }
    
    public void setTextMargin(int margin) {
        // The argument is in dp and is converted to pixels, whereas the field's initial value
        // already comes from a pixel dimension resource.
        mMargin = DensityUtil.dp2px(margin);
    }
    
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // The base class sets the selected state and the click handler before the tag content is
        // bound.
        super.onBindViewHolder(holder, position);
        FilterTagNode node = ListUtils.get(mTagNodes, position, null);
        if (node == null) {
            return;
        }
        FilterTag tag = node.getFilterTag();
        if (tag == null) {
            return;
        }
        
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holder.tagItemView.getLayoutParams();
        if (lp == null) {
            // A view without layout params gets wrap-content params, so the margins below always
            // have a target.
            lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            holder.tagItemView.setLayoutParams(lp);
        }
        // Both horizontal margins become mMargin, and FlowLayoutManager counts them in each item's
        // width.
        lp.leftMargin = lp.rightMargin = mMargin;
        holder.tagItemView.updateTag(node);

        if(mCurSelectedIndex == position) {
            holder.tagItemView.setSelected(true);
            // The selected row reports its node on every bind, so each refresh of that row repeats
            // the call.
            TagRedDotHelper.getInstance().handleNodeClicked(node);
        } else {
            holder.tagItemView.setSelected(false);
        }
        
    }
    
    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public TagItemView tagItemView;
        
        public TagViewHolder(TagItemView itemView, int textSizeInSp, int textColorRes) {
            super(itemView);
            this.tagItemView = itemView;
            itemView.setTextSize(textSizeInSp);
            this.tagItemView.setTextColor(textColorRes);
        }
    }
    
    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(new TagItemView(parent.getContext()), mTextSizeInSp, mTextColorRes);
    }
    
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onItemClick(TagViewHolder holder, int position) {
        // The helper is told and the dot hidden first; updateSelectedIndex then rebinds the old
        // and new rows.
        TagRedDotHelper.getInstance().handleNodeClicked(ListUtils.get(mTagNodes, position, null));
        holder.tagItemView.showRedPoint(false);
        updateSelectedIndex(position);
    }
    
}
