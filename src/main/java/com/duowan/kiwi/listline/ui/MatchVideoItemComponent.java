/*
 * Binds one list line for a video item with six views: a cover image, a shadow image, a duration
 * text, a title, a container view and a viewer text. When the ViewHolder is built it finds all six
 * views by id. bindViewHolderInner then gives each view to its own params object in the
 * ViewObject, picking the params type to match the widget kind. The ViewObject's no-argument
 * constructor assigns each params object a viewKey. Writing to or reading from a Parcel covers
 * only the BaseViewObject state.
 */
package com.duowan.kiwi.listline.ui;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewGroupParams;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import app.core.ItemClickCallback;

@ViewComponent(199)
public class MatchVideoItemComponent extends BaseListLineComponent<MatchVideoItemComponent.ViewHolder, MatchVideoItemComponent.ViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_match_video_item;

    public MatchVideoItemComponent(@NonNull LineItem<ViewObject, ItemClickCallback> lineItem, int position) {
        super(lineItem, position);
    }


    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback recycleAdapter) {
            // Each of the six calls passes the same activity, line event, extra bundle and
            // component position; only the params object and its view change from call to call.
            viewObject.mVideoCoverParams.bindViewInner(activity, holder.mVideoCover, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

            viewObject.mShadowParams.bindViewInner(activity, holder.mShadow, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

            viewObject.mVideoDurationParams.bindViewInner(activity, holder.mVideoDuration, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

            // The title view is an EditText. It can go to TextViewParams because EditText is a
            // subclass of TextView.
            viewObject.mVideoTitleParams.bindViewInner(activity, holder.mVideoTitle, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

            // The container is held as a plain View but bound through ViewGroupParams.
            viewObject.mFlItemMatchVideoParams.bindViewInner(activity, holder.mFlItemMatchVideo, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

            viewObject.mVideoViewerParams.bindViewInner(activity, holder.mVideoViewer, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

    }

    /**
     * Holds six final params objects, one per view. Three are TextViewParams, for the duration,
     * title and viewer texts, and each keeps its own state.
     */
    static public class ViewObject extends BaseViewObject implements android.os.Parcelable {
        public final SimpleDraweeViewParams mVideoCoverParams = new SimpleDraweeViewParams();

        public final ImageViewParams mShadowParams = new ImageViewParams();

        public final TextViewParams mVideoDurationParams = new TextViewParams();

        public final TextViewParams mVideoTitleParams = new TextViewParams();

        public final ViewGroupParams mFlItemMatchVideoParams = new ViewGroupParams();

        public final TextViewParams mVideoViewerParams = new TextViewParams();

        
        /**
         * Each key is "MatchVideoItemComponent-" followed by the view's upper-case name. The keys
         * are set only here, not in the Parcel constructor.
         */
        public ViewObject() {
            this.mVideoCoverParams.viewKey = "MatchVideoItemComponent-VIDEO_COVER";
            this.mShadowParams.viewKey = "MatchVideoItemComponent-SHADOW";
            this.mVideoDurationParams.viewKey = "MatchVideoItemComponent-VIDEO_DURATION";
            this.mVideoTitleParams.viewKey = "MatchVideoItemComponent-VIDEO_TITLE";
            this.mFlItemMatchVideoParams.viewKey = "MatchVideoItemComponent-FL_ITEM_MATCH_VIDEO";
            this.mVideoViewerParams.viewKey = "MatchVideoItemComponent-VIDEO_VIEWER";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Restores only what BaseViewObject wrote, so the six params objects start fresh after
         * unparceling.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Builds instances through the Parcel constructor; newArray returns a null-filled array of
         * the requested size.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        /**
         * Zero marks that the parcel contains no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public AutoAdjustImageView mVideoCover;

        public ImageView mShadow;

        public TextView mVideoDuration;

        public EditText mVideoTitle;

        public View mFlItemMatchVideo;

        public TextView mVideoViewer;

        /**
         * Looks up the views during construction so that all six fields are ready before
         * bindViewHolderInner first uses them.
         */
        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * Each cast expects the layout to use the matching widget type for its id; otherwise it
         * throws ClassCastException. A missing id leaves the field null. The container view is not
         * cast, so any view type works for that id.
         */
        public void findViewHolderInner(View view) {
            mVideoCover = (AutoAdjustImageView) view.findViewById(R.id.video_cover);
            mShadow = (ImageView) view.findViewById(R.id.shadow);
            mVideoDuration = (TextView) view.findViewById(R.id.video_duration);
            mVideoTitle = (EditText) view.findViewById(R.id.video_title);
            mFlItemMatchVideo = view.findViewById(R.id.fl_item_match_video);
            mVideoViewer = (TextView) view.findViewById(R.id.video_viewer);

        }
    }
}
