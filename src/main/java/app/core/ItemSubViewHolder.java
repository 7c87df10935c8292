/*
 * Binds a RecyclerView row's icon and action view and forwards a click on either to one listener,
 * with the row's layout position and the clicked view's id, so the listener can tell both the row
 * and the target apart.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSubViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView iconView;
    public View actionView;
    public ItemSubViewListener clickListener;

    public ItemSubViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.character_select_iv);
        actionView = itemView.findViewById(R.id.bg_more);
        actionView.setClickable(true);
        iconView.setOnClickListener(this);
        actionView.setOnClickListener(this);
    }

    public void setClickListener(ItemSubViewListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // Clicks are dropped until setClickListener has been given a non-null listener.
            clickListener.onItemSubViewClick(getLayoutPosition(), v.getId());
        }
    }
}
