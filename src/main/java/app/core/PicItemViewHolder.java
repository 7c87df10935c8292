package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.pitaya.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One picture of the publish grid, or the add tile: clicks report the position and the clicked
 * view's id, a long press on the picture starts a drag.
 */
public class PicItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public SimpleDraweeView picView;
    public View addMoreView;
    public View deleteView;
    public ItemSubViewListener clickListener;

    public PicItemViewHolder(View itemView) {
        super(itemView);
        picView = itemView.findViewById(R.id.ivPic);
        addMoreView = itemView.findViewById(R.id.media_item_preview);
        deleteView = itemView.findViewById(R.id.media_item_del);
        picView.setOnClickListener(this);
        picView.setOnLongClickListener(this);
        addMoreView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
    }

    public void setClickListener(ItemSubViewListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemSubViewClick(getLayoutPosition(), v.getId());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (clickListener != null) {
            clickListener.onItemSubViewLongClick(getLayoutPosition(), v.getId(), this);
        }
        return true;
    }
}
