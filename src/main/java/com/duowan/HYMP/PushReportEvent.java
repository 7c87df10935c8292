/*
 * Records one push-related event as three numeric JCE fields: an id under tag 0 and two type codes
 * under tags 1 and 2. It moves the event through JCE streams or an Android Parcel. Because every
 * field is a primitive, writeTo always emits all three tags and readFrom needs no prototype
 * objects. The Parcel path stores the writeTo bytes as a byte array, which CREATOR wraps and
 * decodes with readFrom. equals and hashCode use all three fields.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PushReportEvent extends JceStruct  implements Cloneable, Parcelable {

    public static final Parcelable.Creator<PushReportEvent> CREATOR = new Parcelable.Creator<PushReportEvent>() {
        @Override
        public PushReportEvent createFromParcel(Parcel in) {
            byte[] bb = in.createByteArray();
            JceInputStream temp = new JceInputStream();
            temp.warp(bb);
            PushReportEvent r = new PushReportEvent();
            r.readFrom(temp);
            return r;
        }

        @Override
        public PushReportEvent[] newArray(int size) {
            return new PushReportEvent[size];
        }
    };
    /**
     * All fields start at zero, so a default instance encodes 0 in each of the three tags.
     */
    public PushReportEvent() {
        setLPushId(0L);
        setIType(0);
        setITokenType(0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flag Additional flags about how the object should be written.
     *              May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bb = os.toByteArray();
        out.writeByteArray(bb);
    }


    public long lPushId;

    public int iType;

    public int iTokenType;

    public void setLPushId(long lPushId) {
        this.lPushId = lPushId;
    }

    public long getLPushId() {
        return this.lPushId;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIType() {
        return this.iType;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public int getITokenType() {
        return this.iTokenType;
    }

    /**
     * iTokenType is not a parameter here. On a new object it stays 0, so an event built this way
     * sends 0 under tag 2.
     */
    public PushReportEvent(long lPushId, int iType) {
        setLPushId(lPushId);
        setIType(iType);
        setITokenType(iTokenType);
    }

    public String fullClassName() {
        return "com.duowan.HYMP.PushReportEvent";
    }

    public String className() {
        return "HYMP.PushReportEvent";
    }

    public void writeTo(JceOutputStream _os) {
        // The tag numbers must match those in readFrom, since values are matched by tag and not by
        // position.
        _os.write(lPushId, 0);
        _os.write(iType, 1);
        _os.write(iTokenType, 2);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lPushId, "lPushId");
        _ds.display(iType, "iType");
        _ds.display(iTokenType, "iTokenType");
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the default, so any tag missing from the
        // stream leaves that field unchanged rather than resetting it.
        setLPushId(_is.read(lPushId, 0, false));
        setIType(_is.read(iType, 1, false));
        setITokenType(_is.read(iTokenType, 2, false));
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Only the exact class matches, so a subclass instance is never equal.
        if (PushReportEvent.class != o.getClass ())
            return false;
        PushReportEvent obj = (PushReportEvent) o;
        if (!JceUtil.equals(this.lPushId, obj.lPushId))
            return false;
        if (!JceUtil.equals(this.iType, obj.iType))
            return false;
        if (!JceUtil.equals(this.iTokenType, obj.iTokenType))
            return false;
        return true;
    }

    public int hashCode() {
        // For field hashes 4, 5 and 6 the combination is 31*(31*(31+4)+5)+6 = 33796.
        int[] hash = new int[3];
        hash[0] = JceUtil.hashCode(this.lPushId);
        hash[1] = JceUtil.hashCode(this.iType);
        hash[2] = JceUtil.hashCode(this.iTokenType);
        return Arrays.hashCode(hash);
    }
}
