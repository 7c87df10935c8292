/*
 * Wraps a single tip string, sTip, for the Jce wire format and for Android Parcels. sTip travels
 * under tag 0: writeTo leaves it out when it is null, and readFrom reads it back as optional.
 * Parceling stores the Jce bytes as one byte array, which CREATOR wraps in a JceInputStream and
 * decodes into a new instance.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FirstRechargeTips extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array written by writeToParcel into a fresh instance through readFrom.
     */
    public static final Creator<FirstRechargeTips> CREATOR = new Creator<FirstRechargeTips>() {
                                            @Override
                                            public FirstRechargeTips createFromParcel(Parcel parcel) {
                                                byte[] bytes = parcel.createByteArray();
                                                JceInputStream stream = new JceInputStream();
                                                stream.warp(bytes);
                                                FirstRechargeTips tips = new FirstRechargeTips();
                                                tips.readFrom(stream);
                                                return tips;
                                            }

                                            @Override
                                            public FirstRechargeTips[] newArray(int size) {
                                                return new FirstRechargeTips[size];
                                            }
                                        };
    @Nullable
    public String             sTip      = "";

    /**
     * CREATOR builds through this constructor, and readFrom then overwrites sTip.
     */
    public FirstRechargeTips() {
    }

    /**
     * Accepts null, in which case writeTo emits nothing for this struct.
     */
    public FirstRechargeTips(String sTip) {
        this.sTip = sTip;
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sTip, "sTip");
    }

    /**
     * Requires the exact runtime class, then compares sTip with JceUtil.equals; hashCode hashes
     * the same single field, so the two agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (FirstRechargeTips.class != o.getClass()) {
            return false;
        } else {
            FirstRechargeTips other = (FirstRechargeTips) o;
            return JceUtil.equals(this.sTip, other.sTip);
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTip)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // readString takes no fallback value, so the empty default is not kept when tag 0 is
        // absent.
        this.sTip = stream.readString(0, false);
    }

    /**
     * When sTip is null nothing is written, so the encoding is empty and the reader finds no tag
     * 0.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (null != this.sTip) {
            stream.write(this.sTip, 0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the Jce bytes as one array, the only thing CREATOR reads back; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Returns the name without the com.duowan prefix; fullClassName returns the fully qualified
     * form.
     */
    public String className() {
        return "HUYAWEB.FirstRechargeTips";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.FirstRechargeTips";
    }
}
