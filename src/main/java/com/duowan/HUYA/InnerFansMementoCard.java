/*
 * Holds a user id plus two strings, and converts them to and from Jce bytes and Android Parcels.
 * writeTo encodes lUid as tag 0 and the strings as tags 1 and 2, omitting null strings; readFrom
 * decodes the same tags. writeToParcel and CREATOR ship the encoded bytes as one byte array and
 * rebuild a new instance from it.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class InnerFansMementoCard extends JceStruct implements Cloneable, Parcelable {
    /**
     * Always written as tag 0 because a long cannot be null.
     */
    public long lUid = 0L;

    @Nullable
    public String sNo = "";

    @Nullable
    public String sBottomImage = "";


    public InnerFansMementoCard() {
    }

    /**
     * Stores the arguments as given; a null sNo or sBottomImage is later skipped by writeTo.
     */
    public InnerFansMementoCard(long lUid, String sNo, String sBottomImage) {
        this.lUid = lUid;
        this.sNo = sNo;
        this.sBottomImage = sBottomImage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || InnerFansMementoCard.class != o.getClass()) {
            return false;
        }

        InnerFansMementoCard other = (InnerFansMementoCard) o;

        // All three fields must match; the string comparisons go through JceUtil.equals.
        return JceUtil.equals(this.lUid, other.lUid) &&
                JceUtil.equals(this.sNo, other.sNo) &&
                JceUtil.equals(this.sBottomImage, other.sBottomImage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sNo),
                JceUtil.hashCode(this.sBottomImage)});
    }


    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy through Object.clone; a CloneNotSupportedException is swallowed and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.InnerFansMementoCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InnerFansMementoCard";
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers here must match readFrom exactly, or old bytes decode into the wrong fields.
        _os.write(this.lUid, 0);
        if (null != this.sNo) {
            _os.write(this.sNo, 1);
        }
        if (null != this.sBottomImage) {
            _os.write(this.sBottomImage, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // lUid falls back to its current value when tag 0 is missing, while the strings take
        // readString's result directly.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNo = _is.readString(1, false);
        this.sBottomImage = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNo, "sNo");
        _ds.display(this.sBottomImage, "sBottomImage");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _oos = new JceOutputStream();
        this.writeTo(_oos);
        // The whole struct is stored as a single byte array, which CREATOR reads back with
        // createByteArray before decoding.
        out.writeByteArray(_oos.toByteArray());
    }

    public static final Creator<InnerFansMementoCard> CREATOR = new Creator<InnerFansMementoCard>() {
        @Override
        public InnerFansMementoCard createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _ios = new JceInputStream();
            _ios.warp(bytes);
            InnerFansMementoCard _result = new InnerFansMementoCard();
            _result.readFrom(_ios);
            return _result;
        }

        @Override
        public InnerFansMementoCard[] newArray(int size) {
            return new InnerFansMementoCard[size];
        }
    };


}
