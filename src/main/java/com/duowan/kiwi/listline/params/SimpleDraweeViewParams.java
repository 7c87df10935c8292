package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image url of a SimpleDraweeView, loaded through ImageLoader when bound. The display config is not
 * parcelled.
 */
public class SimpleDraweeViewParams extends BaseViewParams<SimpleDraweeView> implements Parcelable {

    public static final Creator<SimpleDraweeViewParams> CREATOR = new Creator<SimpleDraweeViewParams>() {
        @Override
        public SimpleDraweeViewParams createFromParcel(Parcel in) {
            return new SimpleDraweeViewParams(in);
        }

        @Override
        public SimpleDraweeViewParams[] newArray(int size) {
            return new SimpleDraweeViewParams[size];
        }
    };

    @NonNull
    public String mImageUrl = "";
    public IImageLoaderStrategy.ImageDisplayConfig config = null;

    public SimpleDraweeViewParams() {
        super();
    }

    public SimpleDraweeViewParams(Parcel in) {
        super(in);
        String url = in.readString();
        mImageUrl = url == null ? "" : url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mImageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setViewInner(SimpleDraweeView view) {
        super.setViewInner(view);
        // Without a display config the loader's default options are used.
        if (config != null) {
            ImageLoader.getInstance().displayImage(mImageUrl, view, config);
        } else {
            ImageLoader.getInstance().displayImage(mImageUrl, view);
        }
    }
}
