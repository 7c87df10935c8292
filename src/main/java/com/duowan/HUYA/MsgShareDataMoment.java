/*
 * Wraps a single MomentInfo at tag 0 and converts it between the JCE tagged encoding, Android
 * parcels and text. writeToParcel encodes through writeTo into one byte array. CREATOR rebuilds a
 * new instance by wrapping those bytes and calling readFrom, which stores the result through
 * setTMoment.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgShareDataMoment extends JceStruct implements  Cloneable,Parcelable
{
    public MomentInfo getTMoment() {
        return this.tMoment;
    }

    public void setTMoment(final MomentInfo tMoment) {
        this.tMoment = tMoment;
    }

    public MomentInfo tMoment = null;

    /**
     * Re-assigns the null initializer through the setter, so a new instance holds no moment.
     */
    public MsgShareDataMoment() {
        this.setTMoment(this.tMoment);
    }

    public MsgShareDataMoment(final MomentInfo tMoment) {
        this.setTMoment(tMoment);
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The encoded bytes are written as a single array, so createFromParcel can read them back
        // with one createByteArray call.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<MsgShareDataMoment> CREATOR = new Creator<MsgShareDataMoment>()
    {
        @Override
        public MsgShareDataMoment[] newArray(final int n) {
            return new MsgShareDataMoment[n];
        }

        @Override
        public MsgShareDataMoment createFromParcel(final Parcel parcel) {
            final byte[] createByteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            final MsgShareDataMoment msgShareDataMoment = new MsgShareDataMoment();
            msgShareDataMoment.readFrom(jceInputStream);
            return msgShareDataMoment;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    @Override
    public void display(final StringBuilder sb, final int n) {
        new JceDisplayer(sb, n).display(this.tMoment, "tMoment");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact same class, so subclass instances never compare equal to this class.
        if (MsgShareDataMoment.class != o.getClass()) {
            return false;
        }
        final MsgShareDataMoment msgShareDataMoment = (MsgShareDataMoment)o;
        return JceUtil.equals(this.tMoment, msgShareDataMoment.tMoment);
    }

    @Override
    public int hashCode() {
        // Wraps the moment's JceUtil hash in a one-element array so the result follows the same
        // Arrays.hashCode scheme as the multi-field structs.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tMoment) });
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // The static sample's type selects the struct overload of read. It is created on the first
        // read and then shared by every instance of this class.
        if (MsgShareDataMoment.cache_tMoment == null) {
            MsgShareDataMoment.cache_tMoment = new MomentInfo();
        }
        this.setTMoment(jceInputStream.read(MsgShareDataMoment.cache_tMoment, 0, false));
    }

    public static MomentInfo cache_tMoment;

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // When tMoment is null, nothing is written to the stream at all.
        if (this.tMoment != null) {
            jceOutputStream.write(this.tMoment, 0);
        }
    }

    public String className() {
        return "HUYA.MsgShareDataMoment";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgShareDataMoment";
    }
}
