package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.pitaya.R;

/**
 * The video of the publish list, laid out upright or wide after its thumbnail; clicks report the
 * position and the clicked view's id.
 */
public class VideoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public View verticalLayout;
    public ImageView verticalThumb;
    public View verticalPlayIcon;
    public TextView verticalDuration;
    public View horizontalLayout;
    public ImageView horizontalThumb;
    public View horizontalPlayIcon;
    public TextView horizontalDuration;
    public ItemSubViewListener clickListener;

    public VideoItemViewHolder(View itemView) {
        super(itemView);
        verticalLayout = itemView.findViewById(R.id.video_vertical_layout);
        verticalThumb = itemView.findViewById(R.id.video_vertical_thumb);
        verticalPlayIcon = itemView.findViewById(R.id.video_vertical_play);
        verticalDuration = itemView.findViewById(R.id.video_vertical_duration);
        horizontalLayout = itemView.findViewById(R.id.video_horizontal_layout);
        horizontalThumb = itemView.findViewById(R.id.video_horizontal_thumb);
        horizontalPlayIcon = itemView.findViewById(R.id.video_horizontal_play);
        horizontalDuration = itemView.findViewById(R.id.video_horizontal_duration);
        itemView.findViewById(R.id.mediaMask).setOnClickListener(this);
        itemView.findViewById(R.id.video_item_del).setOnClickListener(this);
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
}
