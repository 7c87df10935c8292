/*
 * Stores a level number and a lit flag for an AbsLevelView and pushes both to the view in one
 * setLevel call during setViewInner, after the base class's step. Both values travel in a Parcel
 * after the base fields.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.kiwi.ui.widget.AbsLevelView;

public class LevelTagViewParams extends BaseViewParams<AbsLevelView> implements Parcelable {

    public static final Creator<LevelTagViewParams> CREATOR = new Creator<LevelTagViewParams>() {
        @Override
        public LevelTagViewParams createFromParcel(Parcel in) {
            return new LevelTagViewParams(in);
        }

        @Override
        public LevelTagViewParams[] newArray(int size) {
            return new LevelTagViewParams[size];
        }
    };

    public int level;
    public boolean isLightUp;


    public LevelTagViewParams() {
        super();
    }

    public void setLevel(int level, boolean isLightUp) {
        this.level = level;
        this.isLightUp = isLightUp;
    }

    public LevelTagViewParams(Parcel in) {
        super(in);
        this.level = in.readInt();
        // The flag is stored as an int, and only 1 reads back as true, matching the 1 or 0 that
        // writeToParcel writes.
        this.isLightUp = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(level);
        out.writeInt(isLightUp ? 1 : 0);
    }

    @Override
    public void setViewInner(AbsLevelView view) {
        super.setViewInner(view);
        // If setLevel was never called, this passes level 0 and unlit.
        view.setLevel(level, isLightUp);
    }
}
