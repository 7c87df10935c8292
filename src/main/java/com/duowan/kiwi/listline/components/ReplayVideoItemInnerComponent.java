/*
 * Renders one cell of the replay grid: cover, title, play and comment counts, duration and an
 * optional corner mark, all taken from the VideoInfo in ReplayVideoViewInnerObject. Binding hides
 * the cell when there is no VideoInfo. Otherwise it fills the views, sets a click that forwards
 * the view object in a Bundle under "viewObject", and reports the video when the line's
 * ReplayVideoReportFilter allows it. The filter is the line's callback type, so callers can
 * subclass it to suppress reports by video or position. The view object parcels its VideoInfo,
 * position string and corner marks in a fixed order.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.CornerMark;
import com.duowan.HUYA.VideoInfo;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.ui.widget.CornerMarkView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import java.util.List;

import app.core.ImageConfigConstants.DisplayConfigs;
import app.core.ItemClickCallback;
import app.core.ServiceCenter2;

@ViewComponent(208)
public class ReplayVideoItemInnerComponent extends BaseListLineComponent<ReplayVideoItemInnerComponent.ReplayVideoInnerHolder, ReplayVideoItemInnerComponent.ReplayVideoViewInnerObject, ReplayVideoItemInnerComponent.ReplayVideoReportFilter> implements BaseListLineComponent.IBindManual {

    public static final String TAG = "ReplayVideoItemComponent";

    /**
     * The base filter allows every report; a subclass overrides canReport to decide per video and
     * position.
     */
    public static class ReplayVideoReportFilter extends ItemClickCallback {
        public boolean canReport(VideoInfo videoInfo, String itemPosition) {
            return true;
        }
    }

    public ReplayVideoItemInnerComponent(@NonNull LineItem<ReplayVideoViewInnerObject, ReplayVideoItemInnerComponent.ReplayVideoReportFilter> item, int viewType) {
        super(item, viewType);
    }

    /**
     * Sends fixed page and section labels and the value 1, together with the item position and the
     * video's uid, vid and trace id; videoInfo must be non-null.
     */
    public static void report(@NonNull VideoInfo videoInfo, String itemPosition) {
        ServiceCenter2.getService(IReportToolModule.class).getHuyaReportHelper().reportVideoItem("直播间", "直播集锦", "直播回放", 1, itemPosition, videoInfo.lUid, videoInfo.lVid, videoInfo.sTraceId);
    }

    @Override
    public void bindViewHolderInner(@NonNull final Activity activity, @NonNull final ReplayVideoInnerHolder holder, @NonNull final ReplayVideoViewInnerObject object, @NonNull final ListLineCallback callback) {
        // Without a VideoInfo the cell is GONE and takes no space, and no click listener or report
        // is set up for this bind.
        if (object.videoInfo == null) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            VideoInfo videoInfo = object.videoInfo;
            holder.tvTitle.setText(videoInfo.sVideoTitle);
            ImageLoader.getInstance().displayImage(videoInfo.sVideoBigCover, holder.imageView, DisplayConfigs.getFadeInConfig(false));
            // Counts go through formatWithCHNUnit, and String.valueOf turns its result into the
            // text shown.
            holder.tvViewCount.setText(String.valueOf(DecimalFormatHelper.formatWithCHNUnit(videoInfo.lVideoPlayNum)));
            holder.tvComment.setText(String.valueOf(DecimalFormatHelper.formatWithCHNUnit(videoInfo.iCommentCount)));
            holder.tvDuration.setText(videoInfo.sVideoDuration);
            // Only a corner mark at position 2 is shown in this cell.
            CornerMark cornerMark = object.findCornerMark(2);
            if (cornerMark != null) {
                holder.cornerMarkView.setVisibility(View.VISIBLE);
                holder.cornerMarkView.update(cornerMark);
            } else {
                // INVISIBLE keeps the mark's space, so cells with and without a mark keep the same
                // layout.
                holder.cornerMarkView.setVisibility(View.INVISIBLE);
            }

            // Replaced on each bind and captures this bind's object, so a click always carries the
            // data now shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getLineEvent() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("viewObject", object);
                        getLineEvent().clickCallback(activity, holder.itemView, "", bundle, 0);
                    }
                }
            });
            // Runs on every bind with VideoInfo, so a cell that scrolls back into view is reported
            // again unless canReport filters it out.
            if(getLineEvent().canReport(videoInfo, ReplayVideoViewInnerObject.getItemPosition(object))) {
                report(videoInfo, ReplayVideoViewInnerObject.getItemPosition(object));
            }
        }
    }

    @ComponentViewHolder
    public static class ReplayVideoInnerHolder extends ListViewHolder {
        public TextView tvTitle;
        public AutoAdjustImageView imageView;
        public TextView tvViewCount;
        public TextView tvComment;
        public TextView tvDuration;
        public CornerMarkView cornerMarkView;

        public ReplayVideoInnerHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_replay_title);
            imageView = itemView.findViewById(R.id.iv_replay);
            tvViewCount = itemView.findViewById(R.id.tv_view_count_replay);
            tvComment = itemView.findViewById(R.id.tv_comment);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            cornerMarkView = itemView.findViewById(R.id.cm_icon);
        }
    }

    /**
     * Holds one cell's data; mItemPosition is only passed through to the filter and the report,
     * and is never parsed.
     */
    public static class ReplayVideoViewInnerObject extends BaseViewObject implements Parcelable {
        public VideoInfo videoInfo;
        public List<CornerMark> cornerMarkList;

        // 当前条目在整个list中的位置, 用于上报
        public String mItemPosition;

        public ReplayVideoViewInnerObject(VideoInfo videoInfo, String itemPosition, List<CornerMark> cornerMarkList) {
            this.videoInfo = videoInfo;
            this.mItemPosition = itemPosition;
            this.cornerMarkList = cornerMarkList;
        }

        public static String getItemPosition(ReplayVideoViewInnerObject object) {
            return object.mItemPosition;
        }

        /**
         * Scans the whole list, skipping null entries, so the last match wins: with marks at iPos
         * 1, 2, 2 it returns the second mark at 2. A null list, an empty list or no match returns
         * null.
         */
        public CornerMark findCornerMark(int iPos) {
            if (cornerMarkList != null && !cornerMarkList.isEmpty()) {
                CornerMark ret = null;
                for (CornerMark cornerMark : cornerMarkList) {
                    if (cornerMark != null && cornerMark.iPos == iPos) {
                        ret = cornerMark;
                    }
                }
                return ret;
            }
            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes base state, then videoInfo, mItemPosition and cornerMarkList, in the order
            // the Parcel constructor reads them.
            super.writeToParcel(dest, flags);
            dest.writeParcelable(videoInfo, flags);
            dest.writeString(mItemPosition);
            dest.writeList(cornerMarkList);
        }

        public ReplayVideoViewInnerObject(Parcel in) {
            super(in);
            videoInfo = in.readParcelable(VideoInfo.class.getClassLoader());
            mItemPosition = in.readString();
            cornerMarkList = in.readArrayList(VideoInfo.class.getClassLoader());
        }

        public static final Creator<ReplayVideoViewInnerObject> CREATOR = new Creator<ReplayVideoViewInnerObject>() {
            @Override
            public ReplayVideoViewInnerObject createFromParcel(Parcel source) {
                return new ReplayVideoViewInnerObject(source);
            }

            @Override
            public ReplayVideoViewInnerObject[] newArray(int size) {
                return new ReplayVideoViewInnerObject[size];
            }
        };
    }
}
