/*
 * Binds each Model.VideoShowItem in the list to a recommended-video row: the cover image,
 * duration, play count, title and a combined comment count. MultiPanelAdapter supplies the list
 * and calls getLayoutId, onCreateViewHolder and onBindViewHolder in turn. A single
 * RecommendItemListener, passed in at construction, gets a callback on every bind and on every row
 * tap.
 */
package com.duowan.kiwi.videocontroller.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.videocontroller.panel.MultiPanelAdapter;

import java.util.List;

import app.core.ImageConfigConstants;

public class RecommendAdapter extends MultiPanelAdapter<Model.VideoShowItem, RecommendAdapter.RecommendViewHolder> {
    /**
     * May be null; both the bind and click paths check it before use.
     */
    public RecommendItemListener mItemClickListener;

    public RecommendAdapter(List<Model.VideoShowItem> datas, RecommendItemListener itemClickListener) {
        super(datas);
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_item_video_detail_rec;
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(View view) {
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecommendViewHolder holder, final Model.VideoShowItem model, final int position) {
        ImageLoader.getInstance().displayImage(model.cover, holder.coverImage, ImageConfigConstants.DisplayConfigs.fadeOffConfig);
        ViewGroup.LayoutParams lp = holder.coverImage.getLayoutParams();
        // The cover size is set from dimension resources on every bind, so the values from the
        // layout file are always replaced.
        lp.height = (int) BaseApp.gContext.getResources().getDimension(R.dimen.video_detail_rec_height);
        lp.width = (int) BaseApp.gContext.getResources().getDimension(R.dimen.facade_clipper_content_max_w);
        holder.coverImage.setLayoutParams(lp);

        holder.durationText.setText(model.duration);
        holder.playCountText.setText(String.valueOf(DecimalFormatHelper.formatWithCHNUnit(model.play_sum)));
        holder.titleText.setText(model.video_title);
        // Barrage and comment counts are added together before formatting, so 30 barrages and 12
        // comments display as the formatted value of 42.
        holder.commentCountText.setText(String.valueOf(DecimalFormatHelper.formatWithCHNUnit(model.barrageCommentCount + model.comment_sum)));
        // The listener keeps the model and position from this bind, and mItemClickListener is read
        // only when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(model, position);
                }
            }
        });
        // This runs on every bind, so a row that is bound again reports onItemBind again for the
        // same item.
        if (mItemClickListener != null) {
            mItemClickListener.onItemBind(model, position);
        }
    }

    public interface RecommendItemListener {
        void onItemClick(Model.VideoShowItem model, int pos);

        void onItemBind(Model.VideoShowItem model, int pos);
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public final AutoAdjustImageView coverImage;
        public final TextView durationText;
        public final TextView playCountText;
        public final TextView titleText;
        public final TextView commentCountText;

        /**
         * Each view is looked up once here, so binding a recycled row needs no further lookups.
         */
        public RecommendViewHolder(View view) {
            super(view);
            coverImage = (AutoAdjustImageView) view.findViewById(R.id.iv_video_detail_rec_cover);
            durationText = (TextView) view.findViewById(R.id.tv_video_detail_rec_duration);
            playCountText = (TextView) view.findViewById(R.id.tv_video_detail_rec_play_count);
            titleText = (TextView) view.findViewById(R.id.tv_video_detail_rec_title);
            commentCountText = (TextView) view.findViewById(R.id.tv_video_detail_rec_comment_count);
        }
    }


}
