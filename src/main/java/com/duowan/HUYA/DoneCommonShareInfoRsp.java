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

/**
 * Response carrying a single optional string at tag 0. In a Parcel it is stored as its JCE bytes.
 */
public class DoneCommonShareInfoRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMsg = "";

    public DoneCommonShareInfoRsp() {
    }

    /**
     * Shallow copy. A String field needs nothing more, since strings are immutable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(null != object && object.getClass() == DoneCommonShareInfoRsp.class) {
            DoneCommonShareInfoRsp other = (DoneCommonShareInfoRsp)object;
            // Equality depends only on sMsg. A null sMsg equals another null sMsg only if
            // JceUtil.equals treats two nulls as equal.
            return JceUtil.equals(this.sMsg, other.sMsg);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DoneCommonShareInfoRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.sMsg);
        return Arrays.hashCode(hashes);
    }

    /**
     * Tag 0 is optional. If it is absent, sMsg is set from readString's result and the "" default
     * is not kept.
     */
    public void readFrom(JceInputStream stream) {
        this.sMsg = stream.readString(0, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null sMsg writes nothing, so the encoded struct can be empty.
        if(this.sMsg != null) {
            stream.write(this.sMsg, 0);
        }

    }

    public static final Parcelable.Creator<DoneCommonShareInfoRsp> CREATOR = new Parcelable.Creator<DoneCommonShareInfoRsp>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public DoneCommonShareInfoRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            DoneCommonShareInfoRsp _st = new DoneCommonShareInfoRsp();
            _st.readFrom(inputStream);
            return _st;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public DoneCommonShareInfoRsp[] newArray(int size) {
            return new DoneCommonShareInfoRsp[size];
        }

    };

    /**
     * The whole struct becomes one byte array. createFromParcel must read it back with
     * createByteArray in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        byte[] data = outputStream.toByteArray();
        dest.writeByteArray(data);
    }

    public String className() {
        return "HUYA.DoneCommonShareInfoRsp";
    }

    public DoneCommonShareInfoRsp(String sMsg) {
        this.sMsg = sMsg;
    }
}
