/*
 * Holds two report values, a scene and a page topic id, both starting at -1, so they can travel in
 * an Android Parcel or through Java serialization.
 */
package com.duowan.kiwi.base.moment.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PublishReport implements Parcelable, Serializable {
    public static final int INVALID_ID = -1;

    public int iScene = -1;
    public long lPageTopicId = -1;

    public PublishReport() {
    }

    /**
     * Reads in the same order writeToParcel writes, int then long; changing one order without the
     * other swaps or corrupts the values.
     */
    public PublishReport(Parcel in) {
        this.iScene = in.readInt();
        this.lPageTopicId = in.readLong();
    }

    /**
     * Required by Parcelable; it rebuilds instances through the Parcel constructor.
     */
    public static final Creator<PublishReport> CREATOR = new Creator<PublishReport>() {
        @Override
        public PublishReport createFromParcel(Parcel in) {
            return new PublishReport(in);
        }

        @Override
        public PublishReport[] newArray(int size) {
            return new PublishReport[size];
        }
    };

    public int getIScene() {
        return this.iScene;
    }

    public long getLPageTopicId() {
        return this.lPageTopicId;
    }

    public void setIScene(int iScene) {
        this.iScene = iScene;
    }

    public void setLPageTopicId(long lPageTopicId) {
        this.lPageTopicId = lPageTopicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.iScene);
        parcel.writeLong(this.lPageTopicId);
    }
}
