/*
 * Holds a user's online state (living and online flags, a pid and a last-active time) and moves it
 * between the JCE wire format and Android parcels. writeTo writes all four fields under tags 0 to
 * 3 with no null checks, because every field is a primitive, and readFrom reads them back under
 * the same tags. writeToParcel and CREATOR carry that same encoding as a byte array, so a parcel
 * round trip goes writeTo, then bytes, then readFrom into a new instance.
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

/**
 * 用户在线状态信息
 */
public class ACUserOnlineState extends JceStruct implements Cloneable, Parcelable {

    /**
     * Kept as an int rather than a boolean, so whatever value the peer sends is stored as it is.
     */
    public int iIsLiving = 0;

    public int iIsOnline = 0;

    public long lPid = 0L;

    /**
     * 上次活跃时间
     */
    public long lActiveTime = 0L;

    public ACUserOnlineState() {
    }

    public ACUserOnlineState(int iIsLiving, int iIsOnline, long lPid, long lActiveTime) {
        this.iIsLiving = iIsLiving;
        this.iIsOnline = iIsOnline;
        this.lPid = lPid;
        this.lActiveTime = lActiveTime;
    }

    /**
     * Every field is a primitive, so the shallow copy from super.clone shares no state with the
     * original. Null comes back only if super.clone throws.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACUserOnlineState";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUserOnlineState";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iIsLiving, "iIsLiving");
        displayer.display(this.iIsOnline, "iIsOnline");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lActiveTime, "lActiveTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class match makes a subclass instance unequal to a plain one with the same
        // fields.
        if (null != o && ACUserOnlineState.class == o.getClass()) {
            ACUserOnlineState that = (ACUserOnlineState) o;
            return JceUtil.equals(this.iIsLiving, that.iIsLiving)
                    && JceUtil.equals(this.iIsOnline, that.iIsOnline)
                    && JceUtil.equals(this.lPid, that.lPid)
                    && JceUtil.equals(this.lActiveTime, that.lActiveTime);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // JceUtil.hashCode folds each long to an int. Arrays.hashCode then combines the four
        // values in field order, matching the fields equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iIsLiving),
                JceUtil.hashCode(this.iIsOnline),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.lActiveTime)});
    }


    @Override
    public void readFrom(JceInputStream stream) {
        // Each read passes the field's current value as the fallback for an absent optional tag,
        // so a freshly created instance ends with 0 for any missing tag.
        this.iIsLiving = stream.read(this.iIsLiving, 0, false);
        this.iIsOnline = stream.read(this.iIsOnline, 1, false);
        this.lPid = stream.read(this.lPid, 2, false);
        this.lActiveTime = stream.read(this.lActiveTime, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // These tag numbers must match readFrom one for one. Changing a tag here alone would make
        // the other side decode values into the wrong fields.
        stream.write(this.iIsLiving, 0);
        stream.write(this.iIsOnline, 1);
        stream.write(this.lPid, 2);
        stream.write(this.lActiveTime, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<ACUserOnlineState> CREATOR = new Parcelable.Creator<ACUserOnlineState>() {
        @Override
        public ACUserOnlineState createFromParcel(Parcel parcel) {
            // Creates a default instance and fills it from the parcel's byte array through
            // readFrom, mirroring writeToParcel.
            final JceInputStream in = new JceInputStream();
            final byte[] ba = parcel.createByteArray();
            in.warp(ba);
            final ACUserOnlineState result = new ACUserOnlineState();
            result.readFrom(in);
            return result;
        }

        @Override
        public ACUserOnlineState[] newArray(int size) {
            return new ACUserOnlineState[size];
        }
    };
}
