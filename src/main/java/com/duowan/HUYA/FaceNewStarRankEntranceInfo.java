/*
 * Holds a single optional text and converts it to and from the JCE tagged binary format under tag
 * 0, with Parcelable support carrying the encoded bytes as one array. With only one field,
 * hashCode works out to 31 plus JceUtil's hash of sText. equals reduces to comparing sText for
 * objects of exactly this class.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class FaceNewStarRankEntranceInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<FaceNewStarRankEntranceInfo> CREATOR = new Parcelable.Creator<FaceNewStarRankEntranceInfo>() {
        @Override
        public FaceNewStarRankEntranceInfo[] newArray(int size) {
            return new FaceNewStarRankEntranceInfo[size];
        }

        @Override
        public FaceNewStarRankEntranceInfo createFromParcel(Parcel _in) {
            byte[] stream = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(stream);
            FaceNewStarRankEntranceInfo result = new FaceNewStarRankEntranceInfo();
            result.readFrom(_is);
            return result;
        }
    };

    /**
     * Nullable because readFrom stores readString's result for tag 0 directly and the constructor
     * accepts null.
     */
    @Nullable
    public String sText = "";

    public FaceNewStarRankEntranceInfo() {

    }

    public FaceNewStarRankEntranceInfo(String sText) {
        this.sText = sText;
    }

    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }
        if (null != _that && _that.getClass() == FaceNewStarRankEntranceInfo.class) {
            FaceNewStarRankEntranceInfo _o = (FaceNewStarRankEntranceInfo) _that;
            return JceUtil.equals(this.sText, _o.sText);
        }
        return false;
    }

    @Override
    public Object clone() {
        // The shallow copy shares only the immutable string, so changing one object's field never
        // affects the other.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return null;
    }

    @Override
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.sText);
        return ret;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.sText, "sText");
    }

    public String className() {
        return "HUYA.FaceNewStarRankEntranceInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaceNewStarRankEntranceInfo";
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.sText = _is.readString(0, false);
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // When sText is null nothing is written, so the encoded stream carries no tags at all.
        if (null != this.sText) {
            _os.write(this.sText, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Goes through writeTo, so the null-skipping rule applies to parceled objects too.
        com.duowan.taf.jce.JceOutputStream output = new com.duowan.taf.jce.JceOutputStream();
        writeTo(output);
        byte[] bytes = output.toByteArray();
        parcel.writeByteArray(bytes);
    }
}
