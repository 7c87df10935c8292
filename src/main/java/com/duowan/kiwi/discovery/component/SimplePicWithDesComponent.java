/*
 * Renders a card made of twelve child views. Each child view is paired with one params object held
 * in ViewObject. Holder finds the views through the ids collected in ViewId. bindViewHolder binds
 * every view to its params object, passing the same line event, extraData and componentPosition to
 * each. ViewObject is Parcelable: it writes its twelve params after the base state in one fixed
 * order, which the Parcel constructor reads back in the same order.
 */
package com.duowan.kiwi.discovery.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.LinearLayoutParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.pitaya.R;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import ryxq.ItemPresenter;

@ViewComponent(layoutResId = R.string.active_view)
public class SimplePicWithDesComponent extends BaseListLineComponent<SimplePicWithDesComponent.Holder, SimplePicWithDesComponent.ViewObject, SimplePicWithDesComponent.SimplePicExtra> {
    public SimplePicWithDesComponent(@NonNull LineItem<ViewObject, SimplePicExtra> lineItem, int position) {
        super(lineItem, position);
    }
    @Override
    public void bindViewHolder(@NonNull Activity activity, @NonNull SimplePicWithDesComponent.Holder holder, @NonNull SimplePicWithDesComponent.ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // Binds in ViewObject field order. Each params object only reaches the single view it is
        // paired with here, so adding a view means adding a field, a Holder lookup and a call
        // here.
        viewObject.itemParams.bindView(activity, holder.itemView, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.contentParams.bindView(activity, holder.contentContainer, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.imageContainerParams.bindView(activity, holder.imageContainer, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.videoImageParams.bindView(activity, holder.videoImage, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.videoShadowParams.bindView(activity, holder.videoShadow, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.durationParams.bindView(activity, holder.videoDuration, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.descriptionParams.bindView(activity, holder.descriptionContainer, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.titleParams.bindView(activity, holder.videoTitle, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.authorParams.bindView(activity, holder.videoAuthorName, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.numContainerParams.bindView(activity, holder.videoNumContainer, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.viewerParams.bindView(activity, holder.videoViewer, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.commentParams.bindView(activity, holder.videoComment, getLineEvent(), viewObject.extraData, componentPosition);
    }

    @ComponentViewHolder
    public static class Holder extends ViewHolder {
        public LinearLayout itemView;
        public FrameLayout contentContainer;
        public RelativeLayout imageContainer;
        public AutoAdjustImageView videoImage ;
        public ImageView videoShadow ;
        public TextView videoDuration ;
        public LinearLayout descriptionContainer ;
        public TextView videoTitle ;
        public TextView videoAuthorName ;
        public LinearLayout videoNumContainer ;
        public TextView videoViewer ;
        public TextView videoComment;

        public Holder(View convertView){
            super(convertView);
            itemView = (LinearLayout)convertView.findViewById(ViewId.ITEM_VIEW);
            contentContainer = (FrameLayout)convertView.findViewById(ViewId.CONTENT_CONTAINER);
            imageContainer = (RelativeLayout)convertView.findViewById(ViewId.IMAGE_CONTAINER);
            videoImage = (AutoAdjustImageView)convertView.findViewById(ViewId.VIDEO_IMAGE);
            videoShadow = (ImageView)convertView.findViewById(ViewId.VIDEO_SHADOW);
            videoDuration = (TextView)convertView.findViewById(ViewId.VIDEO_DURATION);
            descriptionContainer = (LinearLayout)convertView.findViewById(ViewId.DESCRIPTION_CONTAINER);
            videoTitle = (TextView)convertView.findViewById(ViewId.VIDEO_TITLE);
            videoAuthorName = (TextView)convertView.findViewById(ViewId.VIDEO_AUTHOR_NAME);
            videoNumContainer = (LinearLayout)convertView.findViewById(ViewId.VIDEO_NUM_CONTAINER);
            videoViewer = (TextView)convertView.findViewById(ViewId.VIDEO_VIEWER);
            videoComment = (TextView)convertView.findViewById(ViewId.VIDEO_COMMENT);
        }
    }
    /**
     * Holds one params object per Holder view. The fields start as fresh instances, so
     * bindViewHolder never finds a null params object on a ViewObject built with the no-arg
     * constructor.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        public LinearLayoutParams itemParams = new LinearLayoutParams();
        public ViewParams contentParams = new ViewParams();
        public ViewParams imageContainerParams = new ViewParams();
        public SimpleDraweeViewParams videoImageParams = new SimpleDraweeViewParams();
        public ImageViewParams videoShadowParams = new ImageViewParams();
        public TextViewParams durationParams = new TextViewParams();
        public ViewParams descriptionParams = new ViewParams();
        public TextViewParams titleParams = new TextViewParams();
        public TextViewParams authorParams = new TextViewParams();
        public ViewParams numContainerParams = new ViewParams();
        public TextViewParams viewerParams = new TextViewParams();
        public TextViewParams commentParams = new TextViewParams();

        /**
         * Restores the base state first, then the twelve params in the order writeToParcel writes
         * them. A new field must be added at the same position in both methods, or every later
         * read gets the wrong object.
         */
        protected ViewObject(Parcel in) {
            super(in);
            itemParams = in.readParcelable(LinearLayoutParams.class.getClassLoader());
            contentParams = in.readParcelable(ViewParams.class.getClassLoader());
            imageContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            videoImageParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            videoShadowParams = in.readParcelable(ImageViewParams.class.getClassLoader());
            durationParams = in.readParcelable(TextViewParams.class.getClassLoader());
            descriptionParams = in.readParcelable(ViewParams.class.getClassLoader());
            titleParams = in.readParcelable(TextViewParams.class.getClassLoader());
            authorParams = in.readParcelable(TextViewParams.class.getClassLoader());
            numContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            viewerParams = in.readParcelable(TextViewParams.class.getClassLoader());
            commentParams = in.readParcelable(TextViewParams.class.getClassLoader());
        }

        /**
         * Assigns no viewKey to any params object; the params keep whatever their own constructors
         * give them.
         */
        public ViewObject() {
        }

        /**
         * Required by Parcelable so the platform can rebuild ViewObject instances and arrays from
         * a Parcel.
         */
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Base state goes first, so super(in) in the Parcel constructor consumes it before the
            // params are read.
            super.writeToParcel(dest, flags);
            dest.writeParcelable(itemParams, flags);
            dest.writeParcelable(contentParams, flags);
            dest.writeParcelable(imageContainerParams, flags);
            dest.writeParcelable(videoImageParams, flags);
            dest.writeParcelable(videoShadowParams, flags);
            dest.writeParcelable(durationParams, flags);
            dest.writeParcelable(descriptionParams, flags);
            dest.writeParcelable(titleParams, flags);
            dest.writeParcelable(authorParams, flags);
            dest.writeParcelable(numContainerParams, flags);
            dest.writeParcelable(viewerParams, flags);
            dest.writeParcelable(commentParams, flags);
        }
    }

    /**
     * Empty subclass used as the component's extra type parameter; it adds nothing to
     * ItemPresenter.
     */
    public static class SimplePicExtra extends ItemPresenter {

    }


    /**
     * Ids from the discovery impl module's R, gathered so that Holder's lookups read by name.
     * Fields of an interface are implicitly public static final, so these are constants.
     */
    public interface ViewId {
        int ITEM_VIEW = com.duowan.kiwi.discovery.impl.R.id.item_view;
        int CONTENT_CONTAINER = com.duowan.kiwi.discovery.impl.R.id.content_container;
        int IMAGE_CONTAINER = com.duowan.kiwi.discovery.impl.R.id.image_container;
        int VIDEO_IMAGE = com.duowan.kiwi.discovery.impl.R.id.video_image;
        int VIDEO_SHADOW = com.duowan.kiwi.discovery.impl.R.id.video_shadow;
        int VIDEO_DURATION = com.duowan.kiwi.discovery.impl.R.id.video_duration;
        int DESCRIPTION_CONTAINER = com.duowan.kiwi.discovery.impl.R.id.description_container;
        int VIDEO_TITLE = com.duowan.kiwi.discovery.impl.R.id.video_title;
        int VIDEO_AUTHOR_NAME = com.duowan.kiwi.discovery.impl.R.id.video_author_name;
        int VIDEO_NUM_CONTAINER = com.duowan.kiwi.discovery.impl.R.id.video_num_container;
        int VIDEO_VIEWER = com.duowan.kiwi.discovery.impl.R.id.video_viewer;
        int VIDEO_COMMENT = com.duowan.kiwi.discovery.impl.R.id.video_comment;
    }
}
