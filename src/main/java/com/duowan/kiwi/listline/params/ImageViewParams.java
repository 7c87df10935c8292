/*
 * Holds an image setting for an ImageView, either a drawable resource id or a Drawable object, and
 * applies it in setViewInner after the base class's own step. Only the resource id is written to
 * and read from a Parcel, after the base class's fields, so writing and reading must keep that
 * order.
 */
package com.duowan.kiwi.listline.params;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public class ImageViewParams extends BaseViewParams<ImageView> implements Parcelable {

    public static final Creator<ImageViewParams> CREATOR = new Creator<ImageViewParams>() {
        @Override
        public ImageViewParams createFromParcel(Parcel in) {
            return new ImageViewParams(in);
        }

        @Override
        public ImageViewParams[] newArray(int size) {
            return new ImageViewParams[size];
        }
    };

    @DrawableRes
    public int mDrawableRes = Integer.MIN_VALUE;
    public Drawable mDrawable = null;


    public ImageViewParams() {
        super();
    }

    public ImageViewParams(Parcel in) {
        super(in);
        mDrawableRes = in.readInt();
    }

    public void setImageDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    public void setImageResource(@DrawableRes int resId) {
        mDrawableRes = resId;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(mDrawableRes);
    }

    @Override
    public void setViewInner(ImageView imageView) {
        super.setViewInner(imageView);
        // With a resource and a null drawable, only setImageResource runs. With both set, the
        // resource is applied and then the drawable, so the drawable is what shows. With neither
        // set, setImageDrawable(null) runs and clears the view.
        if (mDrawableRes != Integer.MIN_VALUE) {
            imageView.setImageResource(mDrawableRes);
        }
        // a missing drawable must not wipe out the resource set above
        if (mDrawable != null || mDrawableRes == Integer.MIN_VALUE) {
            imageView.setImageDrawable(mDrawable);
        }
    }
}
