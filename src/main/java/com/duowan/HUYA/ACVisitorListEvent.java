/*
 * Records one visitor-list event: when it happened, the kind of operation, and a skill id. writeTo
 * writes the three primitive fields under tags 0 to 2, and readFrom reads them back under the same
 * tags. The parcel methods carry that same JCE encoding as a byte array. equals and hashCode
 * compare and hash exactly these three fields.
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

public class ACVisitorListEvent extends JceStruct implements Cloneable, Parcelable {

    /**
     * 触发事件的时间
     */
    public long lTime = 0L;

    /**
     * 访客列表操作类型
     */
    public int iType = 0;

    /**
     * 技能ID
     */
    public int iSkid = 0;

    public ACVisitorListEvent() {
    }

    /**
     * Takes the time as a raw long. Nothing here checks its unit or range.
     */
    public ACVisitorListEvent(long lTime, int iType, int iSkid) {
        this.lTime = lTime;
        this.iType = iType;
        this.iSkid = iSkid;
    }

    /**
     * All three fields are primitives, so the shallow copy from super.clone is independent of the
     * original. Null is returned only if super.clone throws.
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
        return "HUYA.ACVisitorListEvent";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACVisitorListEvent";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lTime, "lTime");
        displayer.display(this.iType, "iType");
        displayer.display(this.iSkid, "iSkid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class comparison makes a subclass instance unequal to a plain one with the
        // same values.
        if (null != o && ACVisitorListEvent.class == o.getClass()) {
            ACVisitorListEvent that = (ACVisitorListEvent) o;
            return JceUtil.equals(this.lTime, that.lTime)
                    && JceUtil.equals(this.iType, that.iType)
                    && JceUtil.equals(this.iSkid, that.iSkid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lTime),
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.iSkid)});
    }


    @Override
    public void readFrom(JceInputStream stream) {
        // Each read passes the current field value as the fallback for a missing optional tag, so
        // a new instance keeps 0 for any tag not in the bytes.
        this.lTime = stream.read(this.lTime, 0, false);
        this.iType = stream.read(this.iType, 1, false);
        this.iSkid = stream.read(this.iSkid, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // The tags 0, 1 and 2 must match readFrom. All three are written unconditionally, since
        // primitives cannot be null.
        stream.write(this.lTime, 0);
        stream.write(this.iType, 1);
        stream.write(this.iSkid, 2);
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

    public static final Parcelable.Creator<ACVisitorListEvent> CREATOR = new Parcelable.Creator<ACVisitorListEvent>() {
        @Override
        public ACVisitorListEvent createFromParcel(Parcel parcel) {
            // Rebuilds the event by wrapping the parcel's byte array in a JceInputStream and
            // decoding it into a new instance through readFrom.
            final JceInputStream in = new JceInputStream();
            final byte[] ba = parcel.createByteArray();
            in.warp(ba);
            final ACVisitorListEvent result = new ACVisitorListEvent();
            result.readFrom(in);
            return result;
        }

        @Override
        public ACVisitorListEvent[] newArray(int size) {
            return new ACVisitorListEvent[size];
        }
    };
}
