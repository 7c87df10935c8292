/*
 * Holds one int result, iAuthRes, as a JCE struct that is also an Android Parcelable. writeTo and
 * readFrom both use tag 0 for it. The Parcel path reuses that encoding: writeToParcel stores the
 * JCE bytes as one byte array, and CREATOR decodes them back with readFrom into a new instance.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * rsp
 */
public class GetBarrageCopyAuthRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0, written on every writeTo even when it is 0, and kept at its current value when a
     * stream lacks the tag.
     */
    public int iAuthRes = 0;

    public GetBarrageCopyAuthRsp() {
    }

    @Override
    public Object clone() {
        // Stays null, and is returned as null, if the superclass clone throws
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(iAuthRes, "iAuthRes");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never compares equal.
        if (GetBarrageCopyAuthRsp.class != other.getClass()) {
            return false;
        }

        final GetBarrageCopyAuthRsp otherObj = (GetBarrageCopyAuthRsp) other;
        return JceUtil.equals(iAuthRes, otherObj.iAuthRes)
        ;
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares, so equal responses give equal hashes.
        int[] result = new int[]{
                JceUtil.hashCode(iAuthRes),
        };
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream istr) {
        // Passing the field itself as the fallback means that decoding into a fresh instance
        // yields 0 when tag 0 is missing.
        this.iAuthRes = istr.read(this.iAuthRes, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream ostr) {
        ostr.write(this.iAuthRes, 0);
    }

    public String className() {
        return "HUYA.GetBarrageCopyAuthRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBarrageCopyAuthRsp";
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public GetBarrageCopyAuthRsp(int iAuthRes) {
        this.iAuthRes = iAuthRes;
    }

    public static final Parcelable.Creator<GetBarrageCopyAuthRsp> CREATOR = new Parcelable.Creator<GetBarrageCopyAuthRsp>() {
        @Override
        public GetBarrageCopyAuthRsp createFromParcel(android.os.Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] data = p.createByteArray();
            // The stream must be pointed at the bytes before readFrom runs; createByteArray
            // returns the array that writeToParcel wrote.
            _is.warp(data);
            GetBarrageCopyAuthRsp _ret = new GetBarrageCopyAuthRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public GetBarrageCopyAuthRsp[] newArray(int size) {
            return new GetBarrageCopyAuthRsp[size];
        }
    };
}
