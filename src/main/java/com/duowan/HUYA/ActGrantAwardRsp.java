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
 * Reply holding a status code and a message, encoded as Jce tags 0 and 1.
 */
public class ActGrantAwardRsp extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Tag 0, always written. A stream that lacks it leaves the default 0.
     */
    public int iStatus = 0;

    /**
     * Tag 1. May be null, and a null message is not written at all.
     */
    @Nullable
    public String sMsg = "";

    public ActGrantAwardRsp() {
    }

    public ActGrantAwardRsp(int iStatus, String sMsg) {
        this.iStatus = iStatus;
        this.sMsg = sMsg;
    }

    /**
     * Shallow copy; both fields are immutable values, so sharing between copies has no effect.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.sMsg, "sMsg");
    }

    /**
     * Compares exact class, then both fields through JceUtil.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (ActGrantAwardRsp.class != object.getClass()) {
            return false;
        } else {
            ActGrantAwardRsp other = (ActGrantAwardRsp) object;
            return JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.sMsg, other.sMsg);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActGrantAwardRsp";
    }

    public String className() {
        return "HUYA.ActGrantAwardRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sMsg)});
    }

    /**
     * Tag order must match writeTo. Optional reads let older or shorter payloads decode without an
     * error.
     */
    public void readFrom(JceInputStream stream) {
        this.iStatus = stream.read(this.iStatus, 0, false);
        this.sMsg = stream.readString(1, false);
    }

    /**
     * Only sMsg can be skipped; iStatus is written even when it is 0.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iStatus, 0);
        if (this.sMsg != null) {
            stream.write(this.sMsg, 1);
        }
    }


    /**
     * return flags bitmask
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcel content is the Jce encoding produced by writeTo.
        JceOutputStream tJceOutputStream = new JceOutputStream();
        writeTo(tJceOutputStream);
        out.writeByteArray(tJceOutputStream.toByteArray());
    }

    public static final Creator<ActGrantAwardRsp> CREATOR = new Creator<ActGrantAwardRsp>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public ActGrantAwardRsp createFromParcel(Parcel source) {
            // Counterpart of writeToParcel; reads exactly one byte array.
            byte[] b = source.createByteArray();
            JceInputStream tJceInputStream = new JceInputStream();
            tJceInputStream.warp(b);
            ActGrantAwardRsp result = new ActGrantAwardRsp();
            result.readFrom(tJceInputStream);
            return result;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public ActGrantAwardRsp[] newArray(int size) {
            return new ActGrantAwardRsp[size];
        }
    };
}
