/*
 * Keeps a list of tag nodes and the index of the selected one, and binds each row's selected state
 * and click handling from them. On bind, the row's view is marked selected when its position
 * equals the index, and it gets a debounced click handler. That handler re-reads the holder's
 * current position, runs the overridable onItemClick hook, then passes the node to the registered
 * listener. updateTags replaces the whole list and refreshes every row, while updateSelectedIndex
 * refreshes only the old and new rows. Subclasses bind their own content after calling super.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public abstract class AbstractTagAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    
    public List<FilterTagNode> mTagNodes = new ArrayList<>();
    public int mCurSelectedIndex;
    public OnTagClickListener mOnTagClickListener;

    @SuppressLint("AvoidExMethodDefaultNull")
    public String getCurTagId(){
        String curTagId = "";
        // Returns an empty string when there are no tags or the index is out of range; for
        // example, index 3 with three tags gives "".
        if(!mTagNodes.isEmpty() && mCurSelectedIndex >=0 && mCurSelectedIndex < mTagNodes.size()){
            FilterTagNode curNode = ListUtils.get(mTagNodes, mCurSelectedIndex, null);
            if(curNode != null)
                curTagId = curNode.getFilterId();
        }
        return curTagId;
    }
    
    @NonNull
    public List<FilterTagNode> getData() {
        // Returns a copy, so a caller that edits the result does not change the rows the adapter
        // shows.
        return new ArrayList<>(mTagNodes);
    }
    
    /**
     * onItemClick
     * @param holder
     * @param position position for action
     */
    public void onItemClick(VH holder, int position) { };
    
    @Override
    public int getItemCount() {
        return mTagNodes.size();
    }
    
    @SuppressLint("AvoidExMethodDefaultNull")
    @CallSuper
    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setSelected(position == mCurSelectedIndex);
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The position is read when the click happens, not taken from bind time, because
                // rows may have moved since binding; a position of -1 or one past the end is
                // logged and the click is dropped.
                int pos = holder.getAdapterPosition();
                if (pos < 0 || pos >= getItemCount()) {
                    KLog.warn("AbstractTagAdapter", "position(%d) invalid, itemCount=%d", pos, getItemCount());
                    return;
                }
                // The hook runs before the listener, so a subclass's reaction, such as changing
                // the selection, has already happened when the listener is called.
                AbstractTagAdapter.this.onItemClick(holder, holder.getAdapterPosition());
                if(mOnTagClickListener != null && ListUtils.get(mTagNodes, pos, null) != null){
                    mOnTagClickListener.onTagClick(ListUtils.get(mTagNodes, pos, null), pos);
                }
            }
        });
    }
    
    public void setOnTagClickListener(OnTagClickListener listener){
        this.mOnTagClickListener = listener;
    }

    /**
     * 更新选中的index
     *
     * @param curIndex
     */
    public void updateSelectedIndex(int curIndex) {
        // An unchanged index causes no refresh; otherwise only the two affected rows are rebound,
        // so a move from 2 to 5 refreshes rows 2 and 5.
        if (mCurSelectedIndex == curIndex) {
            return ;
        }
        int lastIndex = mCurSelectedIndex;
        mCurSelectedIndex = curIndex;
        notifyItemChanged(lastIndex);
        notifyItemChanged(mCurSelectedIndex);
    }

    /**
     * Clears first and then copies the input, so a null or empty list leaves the adapter empty;
     * the selected index is left as it was.
     */
    public void updateTags(List<FilterTagNode> filterTags){
        ListUtils.clear(mTagNodes);
        if(!FP.empty(filterTags)){
            ListUtils.addAll(mTagNodes, filterTags, false);
        }
        notifyDataSetChanged();
    }
}
