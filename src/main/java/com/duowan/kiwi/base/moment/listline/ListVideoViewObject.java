/*
 * Holds the binding parameters for each view of a video card in a list, plus the video item and
 * moment the card shows. The constructor tags each params object with a fixed viewKey under a
 * "VideoCardComponent-" prefix, pairing it with one view of the card. Only base class state
 * crosses a Parcel.
 */
package com.duowan.kiwi.base.moment.listline;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.MomentInfo;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;

public class ListVideoViewObject extends BaseViewObject implements Parcelable {

	/**
	 * The params objects are final and created per instance, so callers fill in their fields
	 * instead of replacing them.
	 */
	public final SimpleDraweeViewParams mIvAuthorAvatarParams = new SimpleDraweeViewParams();
	public final ImageViewParams mIvMoreStatusParams = new ImageViewParams();
	public final ViewParams mFlSinglePicImageContainerParams = new ViewParams();
	public final SimpleDraweeViewParams mIvSinglePicParams = new SimpleDraweeViewParams();
	public final TextViewParams mIvAuthorNameParams = new TextViewParams();
	public final ThumbUpButtonParams mTvFeedThumbUpParams = new ThumbUpButtonParams();
	public final TextViewParams mTvFeedControlCommentsParams = new TextViewParams();
	public final TextViewParams mTvFeedControlShareParams = new TextViewParams();
	public final ViewParams mLlListVideoContainerParams = new ViewParams();
	public final TextViewParams mTvMomentTopicWidgetParams = new TextViewParams();

	/**
	 * writeToParcel does not write videoShowItem or momentInfo, so an instance rebuilt from a
	 * Parcel has both set to null.
	 */
	public Model.VideoShowItem videoShowItem;
	public MomentInfo momentInfo;

	public ListVideoViewObject() {
		super();
		mIvAuthorAvatarParams.viewKey = "VideoCardComponent-IV_AUTHOR_AVATAR";
		mIvMoreStatusParams.viewKey = "VideoCardComponent-IV_MORE_STATUS";
		mFlSinglePicImageContainerParams.viewKey = "VideoCardComponent-FL_SINGLE_PIC_IMAGE_CONTAINER";
		mIvSinglePicParams.viewKey = "VideoCardComponent-IV_SINGLE_PIC";
		mIvAuthorNameParams.viewKey = "VideoCardComponent-IV_AUTHOR_NAME";
		mTvFeedThumbUpParams.viewKey = "VideoCardComponent-TV_FEED_THUMB_UP";
		mTvFeedControlCommentsParams.viewKey = "VideoCardComponent-TV_FEED_CONTROL_COMMENTS";
		mTvFeedControlShareParams.viewKey = "VideoCardComponent-TV_FEED_CONTROL_SHARE";
		mLlListVideoContainerParams.viewKey = "VideoCardComponent-LL_LIST_VIDEO_CONTAINER";
		mTvMomentTopicWidgetParams.viewKey = "VideoCardComponent-TV_MOMENT_TOPIC_WIDGET";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only base class state is written, and the Parcel constructor reads back only that, so
		// the two must stay in step if fields are added.
		super.writeToParcel(dest, flags);
	}

	public ListVideoViewObject(Parcel in) {
		super(in);
	}

	public static final Creator<ListVideoViewObject> CREATOR = new Creator<ListVideoViewObject>() {
		@Override
		public ListVideoViewObject createFromParcel(Parcel source) {
			return new ListVideoViewObject(source);
		}

		@Override
		public ListVideoViewObject[] newArray(int size) {
			return new ListVideoViewObject[size];
		}
	};
}
