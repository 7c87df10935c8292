/*
 * Packs a Surface built over a SurfaceTexture together with a texture view's width and height, a
 * tag, a layout id and an extra Bundle, so all of them can cross a Binder call or Intent as one
 * Parcelable object.
 */
package com.dallevex.sm.model;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Surface;


public class HSurfaceModel implements Parcelable{

    public Surface mSurface;
    public int mTextureViewWidth;
    public int mTextureViewHeight;
    public String mTag;
    public int mLayoutId;

    public Bundle mBundle;

    public HSurfaceModel(SurfaceTexture surfaceTexture, int layoutId, int textureViewWidth,
                         int textureViewHeight, String tag, Bundle bundle){
        // Each construction creates a new Surface over the given texture.
        this.mSurface = new Surface(surfaceTexture);
        this.mTextureViewWidth = textureViewWidth;
        this.mTextureViewHeight = textureViewHeight;
        this.mTag = tag;
        this.mLayoutId = layoutId;
        this.mBundle = bundle;
    }

    @Override
    public String toString(){
        // Leaves out mLayoutId and mBundle and puts no separator between the fields.
        StringBuilder stringBuilder = new StringBuilder().append("mSurface:").append(mSurface).
                append("mTextureViewWidth:").append(mTextureViewWidth).
                append("mTextureViewHeight:").append(mTextureViewHeight).
                append("mTag:").append(mTag);

        return stringBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the reading constructor exactly: surface, width, height, tag, layout
        // id, bundle; a mismatch shifts every later read.
        dest.writeParcelable(mSurface, flags);
        dest.writeInt(mTextureViewWidth);
        dest.writeInt(mTextureViewHeight);
        dest.writeString(mTag);
        dest.writeInt(mLayoutId);
        dest.writeBundle(mBundle);
    }

    public HSurfaceModel(Parcel in) {
        // Surface is itself Parcelable, so it is read back with its own class loader.
        mSurface = in.readParcelable(Surface.class.getClassLoader());
        mTextureViewWidth = in.readInt();
        mTextureViewHeight = in.readInt();
        mTag = in.readString();
        mLayoutId = in.readInt();
        mBundle = in.readBundle();
    }

    public static final Parcelable.Creator<HSurfaceModel> CREATOR = new Parcelable.Creator<HSurfaceModel>() {
        @Override
        public HSurfaceModel createFromParcel(Parcel in) {
            return new HSurfaceModel(in);
        }

        @Override
        public HSurfaceModel[] newArray(int size) {
            return new HSurfaceModel[size];
        }
    };
}
