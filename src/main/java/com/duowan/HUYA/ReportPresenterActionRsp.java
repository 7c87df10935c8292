/*
 * Holds one optional message string under JCE tag 0, and passes it through an Android Parcel by
 * storing its JCE encoding as a byte array. writeToParcel encodes with writeTo, and CREATOR
 * rebuilds a fresh instance with readFrom, so both paths share one tag layout.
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

public class ReportPresenterActionRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    public ReportPresenterActionRsp() {
    }

    public ReportPresenterActionRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Shallow copy via Object.clone; the String is shared, and null is returned if super.clone
     * throws.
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

    public String className() {
        return "HUYA.ReportPresenterActionRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportPresenterActionRsp";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && ReportPresenterActionRsp.class == o.getClass()) {
            ReportPresenterActionRsp other = (ReportPresenterActionRsp) o;
            // Equality rests only on sMessage, compared through JceUtil.equals, and the classes
            // must match exactly, so a subclass never equals this type.
            return JceUtil.equals(this.sMessage, other.sMessage);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.sMessage)};
        // With a single field Arrays.hashCode gives 31 + h; for example a field hash of 5 yields
        // 36.
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // Tag 0 is read as optional, so missing input does not throw and sMessage takes whatever
        // the stream returns for an absent tag.
        this.sMessage = stream.readString(0, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null message writes nothing, so its tag is absent from the output instead of being
        // encoded as an empty string.
        if (null != this.sMessage) {
            stream.write(this.sMessage, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the Parcel holds only the byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<ReportPresenterActionRsp> CREATOR = new Creator<ReportPresenterActionRsp>() {
        // Reverses writeToParcel: take the byte array, wrap it in a stream, and fill a new default
        // instance.
        public ReportPresenterActionRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ReportPresenterActionRsp rsp = new ReportPresenterActionRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public ReportPresenterActionRsp[] newArray(int size) {
            return new ReportPresenterActionRsp[size];
        }
    };
}
